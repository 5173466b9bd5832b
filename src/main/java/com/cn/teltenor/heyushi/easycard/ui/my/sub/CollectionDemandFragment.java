/*
 * Shows the user's collected demand items in a SwipeRecyclerView and lets the user remove several
 * at once. onCreateView binds the views. initViews then starts the collection request with type
 * "1", and initListener wires the bottom bar and the swipe listener. The success callback turns
 * each response row into a DemandEntity and appends it to data. It then builds the adapter over
 * that same list and sends item taps to a detail screen chosen by server_id. The bottom bar
 * removes the adapter's returned entries from data and sends one collection request per removed
 * entry. data, adapter and layoutBottom are shared by these paths, and adapter exists only after a
 * successful load with data.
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
import com.cn.teltenor.heyushi.easycard.bean.DemandEntity;
import com.cn.teltenor.heyushi.easycard.bean.ProductList;
import com.cn.teltenor.heyushi.easycard.bean.ProductListData;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DemandRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list content arrives asynchronously, so the screen stays empty until getMyCollection's
 * success callback builds the adapter.
 */
public class CollectionDemandFragment extends Fragment {


    /**
     * Bound in onCreateView. Both load-more and refresh are switched off on it in initViews.
     */
    @BindView(R.id.recyclerViewsdemandList)
    SwipeRecyclerView recyclerList;
    /**
     * Bottom action bar. It is hidden after each load and after a delete, and shown only by
     * DemandApply(true).
     */
    @BindView(R.id.relativelayoutBottom)
    LinearLayout layoutBottom;
    /**
     * Backing list shared with the adapter, which is built over this same instance. Removals and
     * clears here show up after notifyDataSetChanged.
     */
    List<DemandEntity> data;
    /**
     * Page number, reset to 1 by onRefresh.
     */
    int numberPager = 1;
    /**
     * Created in getMyCollection's success callback; it stays null until a response with a
     * non-null data list arrives.
     */
    DemandRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.demand_list, container, false);
        // Binding must come first, since initViews and initListener both use recyclerList and
        // layoutBottom.
        ButterKnife.bind(this, view);
        final FragmentActivity activity = super.getActivity();
        initViews(activity, view);
        initListener();
        return view;
    }

    /**
     * data is created before the request so the callback can append to it. The request is
     * asynchronous, so the two disable calls run before any result arrives.
     */
    private void initViews(FragmentActivity activity, View view) {
        data = new ArrayList<>();
        // Type "1" goes to getMyCollection; CollectionSerciveFragment passes "2" to
        // getMyCollectionSer instead.
        getMyCollection("1");
        recyclerList.setLoadMoreEnable(false);
        recyclerList.setRefreshEnable(false);
    }

    private void initListener() {
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the list the adapter returns from retruenDate. removeAll then drops every
                // element of data that equals one of its entries.
                ArrayList<DemandEntity> mdata = adapter.retruenDate();
                data.removeAll(mdata);
                // If nothing remains, the bar is hidden and the adapter's mode is turned off here.
                // DemandApply below returns early on an empty list after only showing a toast.
                if (data.isEmpty()) {
                    layoutBottom.setVisibility(View.GONE);
                    adapter.ShowType(false);
                }
                // Leaves selection mode for the remaining rows: it hides the bar and clears isShow
                // and isSelect on each of them.
                DemandApply(false);
                // Sends one request per removed entry, keyed by its server_id, tindex and
                // project_id; the replies are only logged.
                for (int i = 0; i < mdata.size(); i++) {
                    iscollection(mdata.get(i).server_id, mdata.get(i).tindex, mdata.get(i).project_id, "1");
                }
                // Redraws after the removal; in the empty case DemandApply returned before its own
                // notify.
                adapter.notifyDataSetChanged();

            }
        });
        recyclerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // If a load or refresh is already running, this only stops the indicator.
                // Otherwise it resets paging and empties the shared list before stopping.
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
                    // Stops the load-more indicator after a fixed 2000 ms delay, using a Handler
                    // bound to the calling thread's looper.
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
     * Turns selection mode on (true) or off (false). It shows or hides the bottom bar, resets
     * every entry's flags, notifies the adapter and passes the flag to ShowType. With data null or
     * empty it only shows a toast and changes nothing else.
     */
    public void DemandApply(boolean isflage) {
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
        // Flags are cleared both when entering and when leaving the mode, so each new selection
        // starts with nothing ticked.
        for (DemandEntity mdata : data) {
            mdata.isShow = false;
            mdata.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        adapter.ShowType(isflage);

    }


    /**
     * Fetches the collection for type through SerivceFactory and fills the list in success. fail
     * and complete only log their payload as JSON.
     */
    private void getMyCollection(String type) {
        new SerivceFactory(getActivity()).getMyCollection(type, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The success value is cast to ProductList; a value of any other type would throw
                // ClassCastException.
                ProductList model = (ProductList) value;
                // A null data list leaves the screen without an adapter, while an empty one still
                // yields an adapter over an empty list.
                if (model.getData() != null) {
                    for (int i = 0; i < model.getData().size(); i++) {
                        DemandEntity entity = new DemandEntity();
                        entity.companyLogo_Url = model.getData().get(i).getAvatar();
                        entity.companyName = model.getData().get(i).getNickname();
                        entity.deman_data = model.getData().get(i).getUpdate_date();
                        entity.companyRemarks = model.getData().get(i).getTitle();
                        entity.companyPrice = model.getData().get(i).getSale_price();
                        // City and area are joined with " | ", so city "A" and area "B" give "A |
                        // B".
                        entity.companyAddress = model.getData().get(i).getCity() + " | " + model.getData().get(i).getArea();
                        entity.deman_view = model.getData().get(i).getViews();
                        entity.sercive_name = model.getData().get(i).getServer_name();
                        entity.server_id = model.getData().get(i).getServer_id();
                        entity.tindex = model.getData().get(i).getTindex();
                        entity.project_id = model.getData().get(i).getProject_id();
                        // Rows are appended to data, which is not cleared here.
                        data.add(entity);
                    }
                    // The adapter wraps data itself rather than a copy made here, which is why the
                    // click handler can index data by the adapter position.
                    adapter = new DemandRecyclerViewAdapter(getActivity(), data);
                    recyclerList.setAdapter(adapter);
                    recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                    // The bar starts hidden until DemandApply(true) is called.
                    layoutBottom.setVisibility(View.GONE);
                    // point is looked up in data, the same list the adapter displays.
                    adapter.setOnItemClickListenerAdapter(new DemandRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // open the detail screen that matches the item's service type
                            String server_id = data.get(point).server_id;
                            // "2" opens CompanyTransferInforamtionActivity, "4" opens
                            // EquitTransferActivity and the ids listed below open
                            // HotInforDetailActivity. Each gets project_id, server_id and tindex
                            // in a Bundle. The ids are distinct, so at most one activity starts,
                            // and any other id opens nothing.
                            if (server_id.equals("2")) {
                                Intent intent = new Intent(getActivity(), CompanyTransferInforamtionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", data.get(point).project_id);
                                bundle.putString("server_id", data.get(point).server_id);
                                bundle.putString("tindex", data.get(point).tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (server_id.equals("4")) {
                                Intent intent = new Intent(getActivity(), EquitTransferActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", data.get(point).project_id);
                                bundle.putString("server_id", data.get(point).server_id);
                                bundle.putString("tindex", data.get(point).tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            // For example, server_id "19" matches here and opens
                            // HotInforDetailActivity, while "5" matches no branch at all.
                            if (server_id.equals("3") ||
                                    server_id.equals("6") ||
                                    server_id.equals("19") ||
                                    server_id.equals("25") ||
                                    server_id.equals("11") ||
                                    server_id.equals("31") ||
                                    server_id.equals("32") ||
                                    server_id.equals("51") ||
                                    server_id.equals("45") ||
                                    server_id.equals("52") ||
                                    server_id.equals("20") ||
                                    server_id.equals("53") ||
                                    server_id.equals("47") ||
                                    server_id.equals("48") ||
                                    server_id.equals("46") ||
                                    server_id.equals("17") ||
                                    server_id.equals("18") ||
                                    server_id.equals("34") ||
                                    server_id.equals("33") ||
                                    server_id.equals("49") ||
                                    server_id.equals("50")

                                    ) {
                                Intent intent = new Intent(getActivity(), HotInforDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", data.get(point).project_id);
                                bundle.putString("server_id", data.get(point).server_id);
                                bundle.putString("tindex", data.get(point).tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                    });
                }
            }

            @Override
            public void fail(Object value) {
                // Failures are only logged; the list stays as it was.
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {
                Logger.json(new Gson().toJson(value));
            }
        });
    }


    /**
     * Sends one collection-change request with server_id, tindex, project_id and an isCollection
     * value of "1". Both the success and the failure payloads are cast to ParamEntity and logged.
     */
    private void iscollection(String server_id, String tindex, String project_id, String collect) {
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        map.put("project_id", project_id);
        map.put("isCollection", "1");
        // Logs the request map as JSON before sending it.
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(getActivity()).iscollection(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void fail(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
