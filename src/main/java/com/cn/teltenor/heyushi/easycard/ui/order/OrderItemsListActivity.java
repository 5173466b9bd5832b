/*
 * Lists the orders related to one project token, one page of 10 at a time, and opens a detail
 * screen when an order is tapped. initViews reads "order_index" from the intent, creates the
 * shared data list and asks for page 1 through getVirData. The success callback appends converted
 * items to data, creates the adapter on the first response or notifies it on later ones, and sets
 * the click and load-more listeners again. Load-more increments page and calls getVirData again,
 * so page, data and the adapter form state shared by every request.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.OrderItemsEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.RelevantOrdersBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.OrderItemsListAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderDetailNeedActiivty;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderItemsListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.orderItemList)
    SwipeRecyclerView orderItemList;
     @BindView(R.id.text)
     TextView text;

    /**
     * Null until the first successful response creates it over data.
     */
    OrderItemsListAdapter OrderItemsList;
    /**
     * Backs the adapter and only grows: each successful page is appended and nothing here removes
     * items.
     */
    List<OrderItemsEntity> data;
    /**
     * Sent as project_token and passed on to the detail screens.
     */
    private String order_index;
    /**
     * Page number starting at 1; load-more raises it before each request, and nothing here lowers
     * it again.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.orderdetailistview;
    }

    @Override
    protected void initViews() {
        title.setText("相关订单");
        order_index = getIntent().getStringExtra("order_index");
        // Only load-more is enabled, so the empty onRefresh below is not reached by a pull
        // gesture.
        orderItemList.setRefreshEnable(false);
        orderItemList.setLoadMoreEnable(true);
        // Must exist before getVirData, because the callback appends to it.
        data = new ArrayList<>();
        getVirData();
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initDatas() {

    }

    /**
     * Returns the shared data list itself; the items of this request are added to it inside the
     * success callback.
     */
    public List<OrderItemsEntity> getVirData() {

        Map<String, Object> map = new HashMap<>();
        map.put("project_token", order_index);
        map.put("time_frame", "0");
        map.put("page", page);
        // Page size 10: with page 3 the request asks for the third block of 10 orders.
        map.put("perpage", 10);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).relevantOrders(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The success value must be a RelevantOrdersBean, or this cast throws.
                RelevantOrdersBean login = (RelevantOrdersBean) value;
                if (login.data != null) {
                    // Copies eight fields of each returned order into a new OrderItemsEntity and
                    // appends it, so the list keeps the server's order.
                    for (int i = 0; i < login.data.size(); i++) {
                        OrderItemsEntity heyushiOrderItemsEntity = new OrderItemsEntity();
                        heyushiOrderItemsEntity.add_time = login.data.get(i).add_time;
                        heyushiOrderItemsEntity.order_sn = login.data.get(i).order_sn;
                        heyushiOrderItemsEntity.total_money = login.data.get(i).total_money;
                        heyushiOrderItemsEntity.order_status = login.data.get(i).order_status;
                        heyushiOrderItemsEntity.left_name = login.data.get(i).left_name;
                        heyushiOrderItemsEntity.id = login.data.get(i).id;
                        heyushiOrderItemsEntity.title = login.data.get(i).title;
                        heyushiOrderItemsEntity.order_type = login.data.get(i).order_type;
                        data.add(heyushiOrderItemsEntity);
                    }

                } else {
                        // Here login.data is already null, so only page decides: on page 2 or
                        // later a toast appears and complete() stops loading, while on page 1 the
                        // list is hidden and the empty-state text is shown.
                        if (login.data == null && page > 1) {
                            UIHelper.showToast(OrderItemsListActivity.this, "暂无更多订单数据");
                            orderItemList.complete();
                        } else {
                            orderItemList.setVisibility(View.GONE);
                            text.setVisibility(View.VISIBLE);
                        }
                    }

                // The adapter is built once over the same list and notified after later responses,
                // and the click and load listeners are set again. The list therefore shows every
                // page loaded so far.
                if (OrderItemsList == null) {
                    OrderItemsList = new OrderItemsListAdapter(OrderItemsListActivity.this, data);
                    orderItemList.setAdapter(OrderItemsList);
                    // The layout manager and the refresh colour are set only along with the first
                    // adapter.
                    orderItemList.getRecyclerView().setLayoutManager(new LinearLayoutManager(OrderItemsListActivity.this));
                    orderItemList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                } else {
                    // This is the same adapter as OrderItemsList, so the items appended above
                    // become visible.
                    orderItemList.getRecyclerView().getAdapter().notifyDataSetChanged();
                }
                OrderItemsList.setOnItemClickListenerAdapter(new OrderItemsListAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int point, String type) {
                        // "add" opens CreateOrderActivity with an empty state_order; "item" treats
                        // point as an index into data.
                        if(type.equals("add")){
                            Intent intent = new Intent(OrderItemsListActivity.this, CreateOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("state_order", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if(type.equals("item")){
                            String order_type = data.get(point).order_type;
                            String order_id = data.get(point).id;
                            // order_type "1" opens the product detail screen, "2" and "3" open
                            // OrderDetailNeedActiivty, and any other value opens nothing.
                            switch (order_type) {
                                case "1":
                                    Intent intent = new Intent(OrderItemsListActivity.this, OrderProductDetaileActivity.class);
                                    Bundle bundle = new Bundle();
                                    // All three cases pass the same three extras: order_id,
                                    // order_type and order_index.
                                    bundle.putString("order_id", order_id);
                                    bundle.putString("order_type", order_type);
                                    bundle.putString("order_index", order_index);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                                case "2":
                                    Intent intent1 = new Intent(OrderItemsListActivity.this, OrderDetailNeedActiivty.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("order_id", order_id);
                                    bundle1.putString("order_type", order_type);
                                    bundle1.putString("order_index", order_index);
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                    break;
                                case "3":
                                    Intent intent2 = new Intent(OrderItemsListActivity.this, OrderDetailNeedActiivty.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("order_id", order_id);
                                    bundle2.putString("order_type", order_type);
                                    bundle2.putString("order_index", order_index);
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                    break;
                            }
                        }

                    }
                });
                orderItemList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore() {
                        // While a load or refresh is already running, only the indicator is
                        // completed, so no second page is requested at the same time.
                        if (orderItemList.isLoadingMore() || orderItemList.isRefreshing()) {
                            orderItemList.complete();

                        } else {
                            // The page number is raised first so that getVirData requests the next
                            // page; complete() then runs as soon as getVirData returns.
                            page++;
                            getVirData();
                            orderItemList.complete();
                        }
                    }
                });
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // The failure value is cast to RelevantOrdersBean too, and its msg is shown; the
                // "" + prefix turns a null msg into the text "null".
                RelevantOrdersBean login = (RelevantOrdersBean) value;
                UIHelper.showToast(OrderItemsListActivity.this, "" + login.msg);

            }

            @Override
            public void complete(Object value) {

            }


        });

        // The caller gets the live list, which later responses keep extending.
        return data;
    }

}
