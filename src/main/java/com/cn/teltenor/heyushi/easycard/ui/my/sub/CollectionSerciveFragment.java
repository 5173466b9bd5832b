/*
 * Shows the user's collected service items and lets the user remove several at once, following the
 * same flow as the demand tab. onCreateView binds the views, initViews requests the collection
 * with type "2" through getMyCollectionSer, and initListener wires the bottom bar and the swipe
 * listener. The success callback creates data afresh, fills it with SerciveEntity rows and builds
 * the adapter over it. A tap opens AgentServiceDetailActivity with that item's product_id. The
 * bottom bar removes the adapter's returned entries from data and sends one request per
 * product_id, showing each reply's message as a toast.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.SerciveEntity;
import com.cn.teltenor.heyushi.easycard.bean.SerciveList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.NoticeChatAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.SerciveRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionSerciveFragment extends Fragment {

    @BindView(R.id.recyclerViewsAgemntList)
    SwipeRecyclerView recyclerList;
    @BindView(R.id.AgemntlayoutBottom)
    LinearLayout layoutBottom;
    /**
     * Assigned a new list on each load that has data, and shared with the adapter built over it.
     */
    List<SerciveEntity> data;
    int numberPager = 1;

    /**
     * Created in the success callback; it stays null until a response with non-null data arrives.
     */
    SerciveRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.agent_list, container, false);
        ButterKnife.bind(this, view);
        final FragmentActivity activity = super.getActivity();
        initViews(activity, view);
        initListener();
        return view;
    }

    /**
     * The request is asynchronous, so data and adapter are still unset when this method returns.
     */
    private void initViews(FragmentActivity activity, View view) {
        getMyCollection("2");
        recyclerList.setLoadMoreEnable(false);
        recyclerList.setRefreshEnable(false);
    }

    private void initListener() {
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries the adapter returns from retruenDate. Every equal element is removed
                // from data, which the adapter also displays.
                ArrayList<SerciveEntity> mdata = adapter.retruenDate();
                data.removeAll(mdata);
                // The empty case is handled here because AgentApply returns early on an empty list
                // after only showing a toast.
                if (data.isEmpty()) {
                    layoutBottom.setVisibility(View.GONE);
                    adapter.ShowType(false);
                }
                AgentApply(false);
                // Each request is keyed only by product_id, and each reply's msg is shown as a
                // toast, so removing three items can show three toasts.
                for (int i = 0; i < mdata.size(); i++) {
                    getSerivceCollectionSerivce(mdata.get(i).product_id);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // If a load or refresh is running, this only stops the indicator. Otherwise it
                // resets paging and clears the shared list first.
                if (recyclerList.isLoadingMore() || recyclerList.isRefreshing()) {
                    recyclerList.complete();
                } else {
                    numberPager = 1;
                    data.clear();
                    recyclerList.complete();
                }
            }

            @Override
            public void onLoadMore() {

                if (recyclerList.isLoadingMore() || recyclerList.isRefreshing()) {
                    recyclerList.complete();
                } else {
                    // Stops the load-more indicator after a fixed 2000 ms delay on a Handler bound
                    // to the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerList.complete();
                        }
                    }, 2000);
                }
            }
        });
    }


    /**
     * Turns selection mode on or off. It shows or hides the bar, clears isShow and isSelect on
     * every entry, notifies the adapter and passes the flag to ShowType. With data null or empty
     * it only shows a toast.
     */
    public void AgentApply(boolean isflage) {
        if (data == null || data.size() == 0) {
            UIHelper.showToast(getActivity(), "暂无数据");
            return;
        } else {
            if (isflage) {
                layoutBottom.setVisibility(View.VISIBLE);
            } else {
                layoutBottom.setVisibility(View.GONE);
            }
        }
        for (SerciveEntity mdata : data) {
            mdata.isShow = false;
            mdata.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        adapter.ShowType(isflage);
    }


    /**
     * Fetches the service collection for type and rebuilds the list and adapter on success.
     */
    private void getMyCollection(String type) {
        new SerivceFactory(getActivity()).getMyCollectionSer(type, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                SerciveList model = (SerciveList) value;
                // data is replaced rather than appended to, so a repeated load does not duplicate
                // rows.
                if (model.data != null) {
                    data = new ArrayList<>();
                    for (int i = 0; i < model.data.size(); i++) {
                        SerciveEntity entity = new SerciveEntity();
                        entity.companylogo = model.data.get(i).goods_images;
                        entity.companyTitle = model.data.get(i).goods_name;
                        // For example, server_name "X", volume 3 and views 10 give "X | 成交3笔 |
                        // 10次浏览".
                        entity.content = model.data.get(i).server_name + " | 成交" + model.data.get(i).volume + "笔 | " + model.data.get(i).views + "次浏览";
                        entity.price = model.data.get(i).goods_price;
                        entity.company = model.data.get(i).company_name;
                        // City and area are concatenated with no separator, unlike the demand
                        // tab's " | ".
                        entity.address = model.data.get(i).city + model.data.get(i).area;
                        entity.product_id = model.data.get(i).product_id;
                        data.add(entity);
                    }
                    adapter = new SerciveRecyclerViewAdapter(getActivity(), data);
                    recyclerList.setAdapter(adapter);
                    recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                    layoutBottom.setVisibility(View.GONE);
                    // The listener passed here has the type NoticeChatAdapter.OnItemClickListener.
                    adapter.setOnItemClickListenerAdapter(new NoticeChatAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            Intent intent = new Intent(getActivity(), AgentServiceDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // point indexes the adapter's list, which is data.
                            bundle.putString("product_id", data.get(point).product_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            }

            // Failures and completion are ignored here, with no log and no message.
            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Sends one collection-change request for product_id with an isCollection value of "1". Both
     * the success and the failure replies are cast to ParamEntity and their msg is toasted.
     */
    private void getSerivceCollectionSerivce(String product_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("isCollection", "1");
        new SerivceFactory(getActivity()).getSerivceCollectionSerivce(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity user = (ParamEntity) value;
                UIHelper.showToast(getActivity(), user.msg);
            }

            @Override
            public void fail(Object value) {
                ParamEntity user = (ParamEntity) value;
                UIHelper.showToast(getActivity(), user.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });

    }
}
