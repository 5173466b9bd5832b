/*
 * Shows a publisher's page: a header with avatar, name and post count, and a paged list of that
 * user's posts. initViews reads the user id from the launching intent and requests page 1 through
 * SerivceFactory.myNeed. Each successful response updates the header and appends the converted
 * rows to the shared data list. The adapter is created on the first page and notified on later
 * ones. Scrolling to the end raises numberPager and requests again; a failed load-more lowers it
 * back. Tapping a row opens a detail screen chosen by the row's server_id.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.DemandEntity;
import com.cn.teltenor.heyushi.easycard.bean.PublsihList;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DemandRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivity extends BaseActivity {

    /**
     * Only load-more is turned on for this list; refresh is switched off in initViews, which is
     * why onRefresh below is empty.
     */
    @BindView(R.id.recyclerViewsdemandList)
    SwipeRecyclerView recyclerList;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;


    @BindView(R.id.img_more)
    ImageView img_more;
    /**
     * Stays null until a first page returns a non-zero count. After that it is kept and only
     * notified.
     */
    DemandRecyclerViewAdapter adapter;

    /**
     * The single list handed to the adapter. Rows are only appended, never cleared, and the click
     * listener indexes into this same list.
     */
    List<DemandEntity> data;
    @BindView(R.id.userImageView)
    ImageView userImageView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;

    /**
     * Read from the "service_id" extra and sent to the server under the "user_id" key.
     */
    private String user_id;
    // Page of the newest request; each load-more asks the next.
    int numberPager = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activitypublish;
    }

    @Override
    protected void initViews() {
        // The value is passed unchanged as the user_id request parameter.
        user_id=getIntent().getStringExtra("service_id");
        title.setText("发布人主页");
        img_more.setVisibility(View.VISIBLE);
        data=new ArrayList<>();
        recyclerList.setLoadMoreEnable(true);
        recyclerList.setRefreshEnable(false);
        // The first request goes out with numberPager still at 1.
        myNeed();

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup object is built on every tap and anchored to img_more.
                PopWindowEvent popwindowEvent=new PopWindowEvent();
                popwindowEvent.showPopBottom(PublishActivity.this,img_more);
            }
        });
        recyclerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request goes out. If the request fails, fail()
                // rolls it back.
                numberPager++;
                myNeed();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Builds the query parameters for the current page and sends them. Page and perpage travel as
     * strings, and perpage is fixed at 20. The result arrives in the callback, which fills the
     * header, the rows and the adapter.
     */
    private void myNeed() {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("page", String.valueOf(numberPager));
            map.put("perpage", "20");
            // Logs the outgoing parameters as JSON before the call.
            Logger.json(new Gson().toJson(map));
            new SerivceFactory(PublishActivity.this).myNeed(map, new INetCallBack() {
                @Override
                public void success(Object o) {
                    Logger.json(new Gson().toJson(o));
                    // The success payload is handled as a PublsihList.
                    PublsihList product = (PublsihList) o;
                    // complete() runs before any check on the data, so the loading indicator stops
                    // even when data is null.
                    recyclerList.complete();
                    if (product.data != null) {
                        // count is compared as text with "0". When it is anything else, the header
                        // is rewritten on every page, not only the first.
                        if (!product.data.count.equals("0")) {
                            new GlideLoader().displayImage50(PublishActivity.this, product.data.avatar, userImageView);
                            name.setText(product.data.name);
                            num.setText(product.data.count + "篇发布");
                            // Each server item becomes one DemandEntity. The address joins city
                            // and area with " | ", so city "A" with area "B" gives "A | B".
                            for (int i = 0; i < product.data.list.size(); i++) {
                                DemandEntity demandEntity = new DemandEntity();
                                demandEntity.companyLogo_Url = product.data.list.get(i).avatar;
                                demandEntity.companyName = product.data.list.get(i).nickname;
                                demandEntity.deman_data = product.data.list.get(i).friend_time;
                                demandEntity.companyRemarks = product.data.list.get(i).title;
                                demandEntity.companyPrice = product.data.list.get(i).sale_price;
                                demandEntity.companyAddress = product.data.list.get(i).city + " | " + product.data.list.get(i).area;
                                demandEntity.deman_view = product.data.list.get(i).views;
                                demandEntity.sercive_name = product.data.list.get(i).server_name;
                                demandEntity.server_id = product.data.list.get(i).server_id;
                                demandEntity.tindex = product.data.list.get(i).tindex;
                                demandEntity.project_id = product.data.list.get(i).id;

                                data.add(demandEntity);
                            }

                            // A later page keeps the adapter and is added below the rows shown;
                            // the listener reads data, which holds every row.
                            if (numberPager == 1) {
                                // First page only: the adapter is bound to data, then the layout
                                // manager and the loader's colour are set.
                                adapter = new DemandRecyclerViewAdapter(PublishActivity.this, data);
                                recyclerList.setAdapter(adapter);
                                recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(PublishActivity.this));
                                recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // The listener is registered again after every successful page. It
                            // reads row i from data at the time of the tap.
                            adapter.setOnItemClickListenerAdapter(new DemandRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int i) {
                                    // server_id picks the target. "2" opens company transfer and
                                    // "4" opens equity transfer. Each id in the long list opens
                                    // HotInforDetailActivity. Any other id does nothing. Because
                                    // the checks test distinct values, at most one branch starts
                                    // an activity.
                                    String server_id = data.get(i).server_id;

                                    //企业转让
                                    if (server_id.equals("2")) {
                                        Intent intent1 = new Intent(PublishActivity.this, CompanyTransferInforamtionActivity.class);
                                        // All three targets receive the same three keys:
                                        // project_id, server_id and tindex.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("project_id", data.get(i).project_id);
                                        bundle.putString("server_id", data.get(i).server_id);
                                        bundle.putString("tindex",  data.get(i).tindex);
                                        intent1.putExtras(bundle);
                                        startActivity(intent1);
                                    }
                                    //股权转让
                                    if (server_id.equals("4")) {
                                        Intent intent1 = new Intent(PublishActivity.this, EquitTransferActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("project_id", data.get(i).project_id);
                                        bundle.putString("server_id", data.get(i).server_id);
                                        bundle.putString("tindex", data.get(i).tindex);
                                        intent1.putExtras(bundle);
                                        startActivity(intent1);
                                    }
                                    //其余类型进入通用详情页
                                    if (server_id.equals("3")
                                            || server_id.equals("6")
                                            || server_id.equals("19")
                                            || server_id.equals("25")
                                            || server_id.equals("11")
                                            || server_id.equals("31")
                                            || server_id.equals("32")
                                            || server_id.equals("51")
                                            || server_id.equals("45")
                                            || server_id.equals("52")
                                            || server_id.equals("20")
                                            || server_id.equals("53")
                                            || server_id.equals("47")
                                            || server_id.equals("48")
                                            || server_id.equals("46")
                                            || server_id.equals("17")
                                            || server_id.equals("18")
                                            || server_id.equals("34")
                                            || server_id.equals("33")
                                            || server_id.equals("49")
                                            || server_id.equals("50")
                                            ) {
                                        Intent intent1 = new Intent(PublishActivity.this, HotInforDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("project_id", data.get(i).project_id);
                                        bundle.putString("server_id", data.get(i).server_id);
                                        bundle.putString("tindex", data.get(i).tindex);
                                        intent1.putExtras(bundle);
                                        startActivity(intent1);
                                    }
                                }
                            });

                        } else {
                            UIHelper.showToast(PublishActivity.this, "该用户暂无需求信息");
                            new GlideLoader().displayImage50(PublishActivity.this, product.data.avatar, userImageView);
                            name.setText(product.data.name);
                            num.setText("0篇发布");
                        }
                    }
                }
                @Override
                public void fail(Object e) {
                    // isLoadingMore tells a failed load-more apart from the first load. For
                    // example, if page 3 fails, numberPager returns to 2, and the next load-more
                    // asks for page 3 again. A failed first load leaves it at 1.
                    if (recyclerList.isLoadingMore()) {
                        numberPager--;
                    }
                    recyclerList.complete();
                    // The failure object is also handled as a PublsihList, and its msg is shown in
                    // a toast.
                    PublsihList product = (PublsihList) e;
                    UIHelper.showToast(PublishActivity.this, "" + product.msg);
                }

                @Override
                public void complete(Object o) {
                }
            });
    }
}
