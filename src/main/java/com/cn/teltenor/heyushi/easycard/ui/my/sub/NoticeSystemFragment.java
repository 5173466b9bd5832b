/*
 * Shows the locally stored system messages for the current user in a pull-refresh list, in reverse
 * of the order the DAO returns them, and reacts to taps and swipe deletes. onCreateView binds the
 * views, then initViews loads messages through getVirData and wires the list, then initListener
 * attaches the adapter's tap handler, so the adapter must exist before initListener runs. The data
 * list is shared by the adapter and every handler: a delete or a tap changes it in place, writes
 * the change through the DAO, then calls notifyDataSetChanged. Tapping one of the order notices
 * opens the order detail screen, and tapping a service-staff invitation opens a popup whose answer
 * is posted to the server through isAddKf.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.NoticeSystemAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhl.CBPullRefresh.CBPullRefreshListView;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenu;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuCreator;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeSystemFragment extends Fragment {
    @BindView(R.id.text)
    TextView text;
    private CBPullRefreshListView mListView;
    /**
     * Backing list shared with the adapter; the handlers index it by list position, so its order
     * must match the rows the adapter shows.
     */
    List<SysMsgBean> data;
    NoticeSystemAdapter adapter;
    int numberPager = 1;
    private SysMSgDao sysMSgDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.noticesystem_list, container, false);
        ButterKnife.bind(this, view);
        FragmentActivity context = super.getActivity();
        initViews(context, view);
        initListener();
        return view;
    }

    private void initViews(FragmentActivity c, View v) {


        // The DAO has to be set before getVirData runs, because getVirData reads from it.
        sysMSgDao = SysMSgDao.getInstance(getActivity());
        data = getVirData();
        mListView = (CBPullRefreshListView) v.findViewById(R.id.listview);
        // The empty-state text replaces the list when no message is stored; this check runs only
        // here, so removing rows later does not switch the empty text back on.
        if (data.size() == 0) {
            text.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Reversal happens in place on the same list the adapter receives, so rows returned as A,
        // B, C are shown as C, B, A.
        Collections.reverse(data);
        adapter = new NoticeSystemAdapter(getActivity(), data);
        mListView.setAdapter(adapter);

        // Only pull-down refresh and swipe menus are turned on; load-more and the top search bar
        // are off.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadMoreEnable(false);
        mListView.setSwipeEnable(true);
        mListView.showTopSearchBar(false);
        mListView.setOnPullRefreshListener(new CBPullRefreshListView.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads nothing: it only hides the refresh indicator after 3000 ms.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 结束刷新
                        mListView.stopRefresh();
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 结束加载
                        mListView.stopLoadMore();
                    }
                }, 3000);

            }

            @Override
            public void onUpdateRefreshTime(long refreshTime) {
            }
        });
        // 添加滑动删除
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(final SwipeMenu menu) {

                // A single red delete button, 90 dp wide after conversion with dp2px, so menu
                // index is always 0.
                SwipeMenuItem openItem = new SwipeMenuItem(CardApplication.getInstance());
                openItem.setBackground(R.color.red);
                openItem.setWidth(dp2px(getActivity(), 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);


            }
        };

        // set MenuCreator
        mListView.setMenuCreator(creator);
        // listener item click event
        mListView.setOnMenuItemClickListener(new CBPullRefreshListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The stored row is deleted by the message's time value before the list entry is
                // removed, since the entry is needed to read that value.
                sysMSgDao.deleteBlackNum(data.get(position).time);
                data.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        mListView.setOnItemClickListener(new CBPullRefreshListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                // Setting type to "1" and saving it through the DAO is the same step the adapter
                // tap handler in initListener performs.
                data.get(position).type = "1";
                sysMSgDao.updata(data.get(position));
                adapter.notifyDataSetChanged();

            }
        });


    }

    private void initListener() {
        adapter.setOnItemClickListenerAdapter(new NoticeSystemAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {

                // The tapped message gets type "1" and is saved before any navigation or popup
                // happens.
                SysMsgBean sysMsgBean = data.get(point);
                sysMsgBean.type = "1";
                sysMSgDao.updata(sysMsgBean);
                adapter.notifyDataSetChanged();

                // Four fixed titles mark order notices; title must not be null, or equals throws
                // here.
                if (data.get(point).title.equals("接到一条新订单") ||
                        data.get(point).title.equals("您有一条新订单") ||
                        data.get(point).title.equals("您有一条退款订单") ||
                        data.get(point).title.equals("新的订单跟踪信息")) {

                    // Order types "1", "2" and "3" open the same detail screen with the same
                    // extras; any other value does nothing, and a null order_type throws
                    // NullPointerException from the string switch.
                    switch (data.get(point).order_type) {
                        case "1": {
                            Intent intent3 = new Intent(getActivity(), OrderProductDetaileActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", data.get(point).order_id);
                            bundle.putString("order_type", data.get(point).order_type);
                            bundle.putString("type", "1");
                            bundle.putString("order_index", "");
                            intent3.putExtras(bundle);
                            startActivity(intent3);
                            break;
                        }
                        case "2": {
                            Intent intent3 = new Intent(getActivity(), OrderProductDetaileActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", data.get(point).order_id);
                            bundle.putString("order_type", data.get(point).order_type);
                            bundle.putString("type", "1");
                            bundle.putString("order_index", "");
                            intent3.putExtras(bundle);
                            startActivity(intent3);
                            break;
                        }
                        case "3": {
                            Intent intent3 = new Intent(getActivity(), OrderProductDetaileActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", data.get(point).order_id);
                            bundle.putString("order_type", data.get(point).order_type);
                            bundle.putString("type", "1");
                            bundle.putString("order_index", "");
                            intent3.putExtras(bundle);
                            startActivity(intent3);
                            break;
                        }
                    }

                } else {
                    if (data.get(point).title.contains("邀请您成为客服")) {
                        // For an invitation the order_id field carries the company id that is sent
                        // to the server.
                        final String company_id = data.get(point).order_id;
                        String content = data.get(point).content;
                        // The popup's success callback answers the invitation with "1" and its
                        // fail callback with "0".
                        new PopWindowEvent().addKF(getActivity(), content, new INetCallBack() {
                            @Override
                            public void success(Object o) {
                                isAddKf("1", company_id);
                            }

                            @Override
                            public void fail(Object o) {
                                isAddKf("0", company_id);
                            }

                            @Override
                            public void complete(Object o) {

                            }
                        });

                    }
                }
                // This runs after the title branch, so any message whose content exceeds 50
                // characters also gets a popup with the full text; a 60-character invitation, for
                // example, shows both popups.
                if (data.get(point).content.length() > 50) {
                    new PopWindowEvent().systemMsg(getActivity(), data.get(point).content, new INetCallBack() {
                        @Override
                        public void success(Object o) {
                        }

                        @Override
                        public void fail(Object o) {

                        }

                        @Override
                        public void complete(Object o) {

                        }
                    });
                }
            }
        });
    }

    public List<SysMsgBean> getVirData() {
        // Builds a fresh list and also stores it in the data field, so the caller and the field
        // hold the same list.
        data = new ArrayList<>();

        sysMSgDao.getBlackNumCount();
        // Loads messages through the DAO with the arguments 0 and 20 and the user_id value read by
        // Tools.getYiZhengParam.
        data.addAll(sysMSgDao.getBlackNumByPageRoom(0, 20, Tools.getYiZhengParam(getActivity(), "user_id")));
        return data;
    }

    /**
     * Converts dp to pixels using the display density; for example 90 dp at density 2.0 gives 180,
     * and the int cast drops any fraction.
     */
    public int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Posts the invitation answer; both callbacks cast the result to ParamEntity and show its msg
     * in a toast.
     */
    private void isAddKf(String is_agree, String company_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_agree", is_agree);
        map.put("company_id", company_id);
        // The request body is logged as JSON before it is sent.
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(getActivity()).isAddKf(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                ParamEntity  model= (ParamEntity) o;
                Logger.json(new Gson().toJson(o));
                UIHelper.showToast(getActivity(), "" + model.msg);
            }

            @Override
            public void fail(Object o) {
                ParamEntity  model= (ParamEntity) o;
                Logger.json(new Gson().toJson(o));
                UIHelper.showToast(getActivity(), "" + model.msg);
            }

            @Override
            public void complete(Object o) {

            }
        });


    }

}
