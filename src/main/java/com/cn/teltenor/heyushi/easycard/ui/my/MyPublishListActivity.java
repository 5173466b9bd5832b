/*
 * Shows a paged list of entries fetched through SerivceFactory.myPublish, narrowed by two spinners
 * (service type and time range), where a row can open a detail screen or be deleted. Every load
 * goes through getMyPublish, which sends numberPager, a page size of 10 and the two filter
 * strings. A page-1 response replaces mData and builds a new adapter, while a later page is
 * appended to it. Filter changes, a successful delete and onResume set numberPager back to 1
 * before loading, and load-more raises it by one. All these calls share requestSeq, so a response
 * that comes back after a newer request was sent is dropped.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.MyPubLishDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.MyPublishBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.MyPublishListview;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.MyPublishListRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发布（列表）
 */
public class MyPublishListActivity extends BaseActivity {
    // Page of the newest list request; a reload goes back to 1 and each load-more asks the next.
    int numberPager = 1;
    // Incremented for every list request; only the newest response is shown.
    private int requestSeq = 0;
    @BindView(R.id.recyclerViewmypublish)
    SwipeRecyclerView recyclerList;
    /**
     * Null until the first successful response. It is replaced on each page-1 response and kept
     * for later pages.
     */
    MyPublishListRecyclerViewAdapter adapter;
    /**
     * Rows shown by the adapter. Every new adapter is given this same list object, so clearing and
     * refilling it is what changes the displayed rows.
     */
    private List<MyPublishListview> mData;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    /**
     * Labels for spinner. Its listener matches the chosen label by text, so a label with no
     * matching case there would leave server_id unchanged.
     */
    private List<String> sp = new ArrayList<>();
    /**
     * Labels for spinner2, matched by text in its listener to a time_frame code.
     */
    private List<String> sp1 = new ArrayList<>();
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    //时间范围
    private String time_frame = "";
    //服务类型id
    private String server_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.mypublishview;
    }

    @Override
    protected void initViews() {
        // The title is fixed text and does not change with the filters.
        title.setText("我的发布");

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only load-more does anything. onRefresh is empty because refresh is disabled in
        // initDatas.
        recyclerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so getMyPublish reads the new value; e.g. with pages 1
                // and 2 shown, this asks for page 3.
                numberPager++;
                getMyPublish();
            }
        });
    }

    @Override
    public void initDatas() {

        // Pull-to-refresh is off, so the list reloads from page 1 only on a filter change, after a
        // deletion and in onResume; scrolling to the end loads the next page.
        recyclerList.setLoadMoreEnable(true);
        recyclerList.setRefreshEnable(false);

        // Created before the first request so that success() has a list to clear and fill.
        mData = new ArrayList<MyPublishListview>();
        // First page-1 request. Android spinners report their initial selection once laid out,
        // which starts more page-1 requests through the listeners below, and onResume starts
        // another, so only the newest response fills the list.
        getMyPublish();


        // Position 0 ("不限") means no service filter.
        sp.add("不限");
        sp.add("企业转让");
        sp.add("律师服务");
        sp.add("建筑资质");
        sp.add("金融服务");
        sp.add("资产评估");
        sp.add("会计服务");
        sp.add("知识产权");
        sp.add("工商办理");
        sp.add("证书挂靠");
        sp.add("综合服务");

        // Position 0 ("不限") means no time filter.
        sp1.add("不限");
        sp1.add("最近三天");
        sp1.add("一周内");
        sp1.add("一月内");
        sp1.add("三月内");
        sp1.add("半年内");
        sp1.add("一年内");

        // Each adapter shows its label list using the spinner_layout2 row layout.
        ArrayAdapter<String> source = new ArrayAdapter<String>(this, R.layout.spinner_layout2, sp);
        ArrayAdapter<String> source1 = new ArrayAdapter<String>(this, R.layout.spinner_layout2, sp1);
        spinner.setBackgroundColor(Color.WHITE);
        spinner.setAdapter(source);
        spinner2.setBackgroundColor(Color.WHITE);
        spinner2.setAdapter(source1);

        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                              @Override
                                              public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                  // Maps the chosen label to the server_id code the
                                                  // request sends; e.g. picking 律师服务 (position 2) sets
                                                  // server_id to "6", and 不限 sets it to "" so no
                                                  // service filter is applied.
                                                  String item = sp.get(i);
                                                  switch (item) {
                                                      case "不限":
                                                          server_id = "";
                                                          break;
                                                      case "企业转让":
                                                          server_id = "1";
                                                          break;
                                                      case "律师服务":
                                                          server_id = "6";
                                                          break;
                                                      case "建筑资质":
                                                          server_id = "11";
                                                          break;
                                                      case "金融服务":
                                                          server_id = "16";
                                                          break;
                                                      case "资产评估":
                                                          server_id = "20";
                                                          break;
                                                      case "会计服务":
                                                          server_id = "25";
                                                          break;
                                                      case "知识产权":
                                                          server_id = "30";
                                                          break;
                                                      case "工商办理":
                                                          server_id = "44";
                                                          break;
                                                      case "证书挂靠":
                                                          server_id = "52";
                                                          break;
                                                      case "综合服务":
                                                          server_id = "53";
                                                          break;
                                                  }

                                                  // Switches to the dingdan_icon_xia arrow, then
                                                  // reloads from page 1 so results for the new filter
                                                  // replace the old rows instead of being appended.
                                                  img_1.setImageResource(R.mipmap.dingdan_icon_xia);
                                                  numberPager = 1;
                                                  getMyPublish();
                                              }

                                              @Override
                                              public void onNothingSelected(AdapterView<?> adapterView) {
                                                  // With nothing selected, the arrow switches to
                                                  // dingdan_icon_shang and no request is made.
                                                  img_1.setImageResource(R.mipmap.dingdan_icon_shang);
                                              }
                                          }
        );

        spinner2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                               @Override
                                               public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                   // Same pattern for the time range; e.g. 一周内
                                                   // (position 2) sets time_frame to "2", and 不限 clears
                                                   // it.
                                                   String item = sp1.get(i);
                                                   switch (item) {
                                                       case "不限":
                                                           time_frame = "";
                                                           break;
                                                       case "最近三天":
                                                           time_frame = "1";
                                                           break;
                                                       case "一周内":
                                                           time_frame = "2";
                                                           break;
                                                       case "一月内":
                                                           time_frame = "3";
                                                           break;
                                                       case "三月内":
                                                           time_frame = "4";
                                                           break;
                                                       case "半年内":
                                                           time_frame = "5";
                                                           break;
                                                       case "一年内":
                                                           time_frame = "6";
                                                           break;
                                                   }
                                                   // Both filters are sent on every request, so this
                                                   // reload keeps the service type chosen in the other
                                                   // spinner.
                                                   img_2.setImageResource(R.mipmap.dingdan_icon_xia);
                                                   numberPager = 1;
                                                   getMyPublish();
                                               }

                                               @Override
                                               public void onNothingSelected(AdapterView<?> adapterView) {
                                                   img_2.setImageResource(R.mipmap.dingdan_icon_shang);
                                               }
                                           }
        );
    }

    //请求（列表）
    private void getMyPublish() {
        Map<String, Object> map = new HashMap<>();
        // Requests page numberPager with 10 per page. time_frame and server_id are sent as they
        // are, so an empty string stands for no filter.
        map.put("page", String.valueOf(numberPager));
        map.put("perpage", "10");
        map.put("time_frame", time_frame);
        map.put("server_id", server_id);
        // Taken before the call so the callbacks can tell whether a newer request started
        // meanwhile; e.g. if seq is 3 but requestSeq has reached 4, success() discards this
        // response.
        final int seq = ++requestSeq;
        // A new SerivceFactory is made for each request and given this activity.
        SerivceFactory serivceFactory = new SerivceFactory(MyPublishListActivity.this);
        serivceFactory.myPublish(map, new INetCallBack() {
            @Override
            public void fail(Object object) {
                Gson gson = new Gson();
                // Logs the failure object as JSON before it is handled.
                Logger.json(gson.toJson(object));
                // A failed page is asked for again by the next load-more.
                if (recyclerList.isLoadingMore()) {
                    numberPager--;
                }
                recyclerList.complete();
                // The failure object is cast to MyPublishBean and its msg is toasted; a null msg
                // shows as "null" because of the + "" concatenation.
                MyPublishBean login = (MyPublishBean) object;

                UIHelper.showToast(MyPublishListActivity.this, login.msg + "");
            }

            @Override
            public void success(Object object) {
                Gson gson = new Gson();
                Logger.json(gson.toJson(object));
                final MyPublishBean login = (MyPublishBean) object;
                // This check runs after logging, so stale responses are still logged, but their
                // rows never reach mData.
                if (seq != requestSeq) {
                    return;
                }
                // Called only for the current request, so an older response cannot end the list's
                // state for a newer one.
                recyclerList.complete();
                // Cleared before refilling page 1 so rows from an earlier filter do not pile up
                // across reloads; a later page is added below the rows already shown.
                if (numberPager == 1) {
                    mData.clear();
                }
                // Rows are copied field by field from the response items: update_date goes to
                // date, end_time to yx_date and sale_price to price. If data is null, nothing is
                // added and the adapter is not touched.
                if (login.data != null) {
                    if (login.data.list != null) {
                        for (int i = 0; i < login.data.list.size(); i++) {
                            MyPublishListview myPublishListview = new MyPublishListview();
                            myPublishListview.title = login.data.list.get(i).title;
                            myPublishListview.id = login.data.list.get(i).id;
                            myPublishListview.date = login.data.list.get(i).update_date;
                            myPublishListview.yx_date = login.data.list.get(i).end_time;
                            myPublishListview.price = login.data.list.get(i).sale_price;
                            myPublishListview.server_id = login.data.list.get(i).server_id;
                            myPublishListview.tindex = login.data.list.get(i).tindex;

                            // Rows are added in the order the server returns them, after any rows
                            // already on screen.
                            mData.add(myPublishListview);

                        }
                    }

                    // A new adapter is made for page 1; a later page keeps it, so the list stays
                    // where it was scrolled. The listeners read mData, which holds every row shown.
                    if (numberPager == 1) {
                        adapter = new MyPublishListRecyclerViewAdapter(MyPublishListActivity.this, mData);
                        recyclerList.setAdapter(adapter);
                        // The layout manager and the refresh colour scheme are set again each time
                        // a new adapter is attached.
                        recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(MyPublishListActivity.this));
                        recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
                    }
                    // Needed for later pages, where the adapter is reused and mData has grown
                    // under it.
                    adapter.notifyDataSetChanged();
                    // Both the click and delete listeners are set again after every successful
                    // load, for page 1 and for later pages alike.
                    adapter.setOnItemClickListenerAdapter(new MyPublishListRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // The position indexes mData, the list the adapter shows.
                            String server_idp = mData.get(point).server_id;
                            // Routing by the row's server_id: "2" opens
                            // MyPubCompanyTransferInforamtionActivity, "4" opens
                            // MyPubEquitTransferActivity, and the ids listed below open
                            // MyPubHotInforDetailActivity. Any other id opens nothing. Each screen
                            // receives project_id, server_id and tindex.
                            if (server_idp.equals("2")) {
                                Intent intent = new Intent(MyPublishListActivity.this, MyPubCompanyTransferInforamtionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", mData.get(point).id);
                                bundle.putString("server_id", mData.get(point).server_id);
                                bundle.putString("tindex", mData.get(point).tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (server_idp.equals("4")) {
                                Intent intent = new Intent(MyPublishListActivity.this, MyPubEquitTransferActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", mData.get(point).id);
                                bundle.putString("server_id", mData.get(point).server_id);
                                bundle.putString("tindex", mData.get(point).tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            // E.g. a row with server_id "19" matches this list and opens the
                            // detail screen, while "1" matches none of the three checks.
                            if (server_idp.equals("3") || server_idp.equals("6") || server_idp.equals("19") || server_idp.equals("25") ||
                                    server_idp.equals("11") || server_idp.equals("31") || server_idp.equals("32") || server_idp.equals("51") ||
                                    server_idp.equals("45") || server_idp.equals("52") || server_idp.equals("20") || server_idp.equals("53") ||
                                    server_idp.equals("47") || server_idp.equals("48") || server_idp.equals("46") || server_idp.equals("17") ||
                                    server_idp.equals("18") || server_idp.equals("34") || server_idp.equals("33") || server_idp.equals("49") ||
                                    server_idp.equals("50")
                                    ) {
                                Intent intent = new Intent(MyPublishListActivity.this, MyPubHotInforDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", mData.get(point).id);
                                bundle.putString("server_id", mData.get(point).server_id);
                                bundle.putString("tindex", mData.get(point).tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    adapter.setOnItemClickDeteleEditListenerAdapter(new MyPublishListRecyclerViewAdapter.OnItemClickDeteleEditListener() {
                        @Override
                        public void onClickDetele(int point, String mode) {
                            // Asks for confirmation first. Only the dialog's success callback
                            // deletes, and its fail and complete callbacks do nothing.
                            String title = "删除提示";
                            String text = "您确定要删除该发布信息吗？";
                            new PopWindowEvent().ShowDeteleDialogFragment(MyPublishListActivity.this, text, title, new INetCallBack() {
                                @Override
                                public void success(Object object) {
                                    // The row is read from mData when the dialog confirms, so it
                                    // uses whatever row holds that position at that moment.
                                    deleteMyPublish(mData.get(point).server_id, mData.get(point).id, mData.get(point).tindex);
                                }

                                @Override
                                public void fail(Object object) {

                                }

                                @Override
                                public void complete(Object object) {

                                }
                            });
                        }
                    });

                }

            }


            @Override
            public void complete(Object object) {

            }
        });

    }

    /**
     * 删除发布
     */
    private void deleteMyPublish(String server_id, String project_id, String tindex) {
        // Identifies the entry by the same server_id, id (sent as project_id) and tindex that the
        // detail screens receive.
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("project_id", project_id);
        map.put("tindex", tindex);
        SerivceFactory serivceFactory = new SerivceFactory(MyPublishListActivity.this);
        serivceFactory.deletePublish(map, new INetCallBack() {
            @Override
            public void fail(Object object) {
                Gson gson = new Gson();
                Logger.json(gson.toJson(object));

                // On failure, only the response msg is shown and the list is left as it is.
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) object;

                UIHelper.showToast(MyPublishListActivity.this, login.msg + "");

            }

            @Override
            public void success(Object object) {
                Gson gson = new Gson();
                Logger.json(gson.toJson(object));

                MyPubLishDetaileBean login = (MyPubLishDetaileBean) object;


                UIHelper.showToast(MyPublishListActivity.this, login.msg + "");
                // After a delete, the list reloads from page 1, so the removed row disappears and
                // paging starts over with the current filters.
                numberPager = 1;
                getMyPublish();
            }

            @Override
            public void complete(Object object) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the front, so the list is fetched again
        // after coming back from a detail screen.
        numberPager = 1;
        getMyPublish();
    }
}
