/*
 * Lists the user's collected agents in a SwipeRecyclerView and lets the user remove several of
 * them at once. onCreateView binds the views, requests the collection with type "3" and wires the
 * listeners. Both data and adapter are created in the success callback, so they stay null until
 * that response arrives. AgentApply switches between normal and multi-select mode. The bottom bar
 * removes the selected items from the local list, then sends one edit request per removed id. The
 * refresh and load-more listeners only reset or end the loading indicator; neither fetches
 * anything.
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
import com.cn.teltenor.heyushi.easycard.bean.AgentEntity;
import com.cn.teltenor.heyushi.easycard.bean.AgentList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgentRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.NoticeChatAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionAgentFragment extends Fragment {

    @BindView(R.id.AgemntlayoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recyclerViewsAgemntList)
    SwipeRecyclerView recyclerList;

    /**
     * Filled by the load callback and passed to the adapter; the removal handler edits this list
     * in place and then notifies the adapter.
     */
    List<AgentEntity> data;
    AgentRecyclerViewAdapter adapter;
    /**
     * Page number, set back to 1 by onRefresh.
     */
    int numberPager = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agent_list, container, false);
        ButterKnife.bind(this, view);
        FragmentActivity activity = super.getActivity();
        initViews(activity, view);
        initListener();

        return view;
    }

    private void initViews(FragmentActivity activity, View view) {
        // The request is asynchronous and the adapter is built in its callback, so code that runs
        // before the reply sees a null adapter and a null data.
        getMyCollection("3");
        recyclerList.setRefreshEnable(false);
        recyclerList.setLoadMoreEnable(false);

    }

    private void initListener() {
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消收藏
                ArrayList<AgentEntity> mdata = adapter.retruenDate();
                // Local removal happens before the requests, so the list updates without waiting
                // for the server. If every item was removed, the bar is hidden here and AgentApply
                // only shows the empty toast.
                data.removeAll(mdata);
                // removeAll matches the selected entities against data using AgentEntity.equals.
                if (data.isEmpty()) {
                    layoutBottom.setVisibility(View.GONE);
                    adapter.ShowType(false);
                }
                // Clears isShow and isSelect on every remaining entity, so no old selection
                // carries into the next multi-select session.
                AgentApply(false);
                for (int i = 0; i < mdata.size(); i++) {
                    // Each removed id gets its own request; the responses are only logged, so the
                    // local list stays as it is whatever the server answers.
                    getEditCollection(mdata.get(i).id);
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A swipe while a load is already running only ends the indicator; it does not
                // start another load.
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
                    // Nothing is fetched for load-more; the indicator is simply cleared after 2000
                    // ms.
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
     * isflage true enters multi-select mode and shows the bottom action bar; false leaves that
     * mode and hides the bar. In both cases every entity's isShow and isSelect flags are reset
     * first. With no list loaded, or an empty one, it only shows a toast and changes nothing.
     */
    public void AgentApply(boolean isflage) {
        if (data == null || data.size() == 0) {
            UIHelper.showToast(getActivity(), "暂无数据");
        } else {
            if (isflage) {
                //监听多选
                layoutBottom.setVisibility(View.VISIBLE);
            } else {
                layoutBottom.setVisibility(View.GONE);
            }

            for (AgentEntity mdata : data) {
                mdata.isShow = false;
                mdata.isSelect = false;
            }
            adapter.notifyDataSetChanged();
            adapter.ShowType(isflage);

        }
    }

    /**
     * Replaces data with five new entities; only companyName is set, as a fixed text followed by 0
     * to 4. The adapter is not touched.
     */
    public List<AgentEntity> getVirData() {
        data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AgentEntity entity = new AgentEntity();
            entity.companyName = "需要一个5年经验的合同律师" + i;
            data.add(entity);
        }
        return data;
    }

    //我的收藏
    private void getMyCollection(String type) {
        new SerivceFactory(getActivity()).getMyCollectionAg(type, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                AgentList model = (AgentList) value;
                // A null data list leaves everything as it was, including a null adapter on the
                // first load.
                if (model.data != null) {
                    // A fresh list on every success, so earlier entries and their selection flags
                    // are dropped.
                    data = new ArrayList<>();
                    for (int i = 0; i < model.data.size(); i++) {
                        AgentEntity entity = new AgentEntity();
                        entity.companyName = model.data.get(i).company_name;
                        entity.companyLogo_Url = model.data.get(i).logo;
                        entity.type = model.data.get(i).type;
                        entity.have_caution = model.data.get(i).have_caution;
                        entity.transactions = model.data.get(i).transactions;
                        entity.p_count = model.data.get(i).p_count;
                        entity.city = model.data.get(i).city;
                        entity.area = model.data.get(i).area;
                        entity.favorable = model.data.get(i).favorable;
                        // company_id becomes the entity id, which both the detail screen and the
                        // removal request send as service_id.
                        entity.id = model.data.get(i).company_id;
                        entity.dic = model.data.get(i).distance;
                        data.add(entity);
                    }
                    // The adapter, layout manager and refresh color are set up here, not in
                    // initViews, because they depend on the loaded list.
                    adapter = new AgentRecyclerViewAdapter(getActivity(), data);
                    recyclerList.setAdapter(adapter);
                    recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                    // Every load starts outside multi-select mode.
                    layoutBottom.setVisibility(View.GONE);
                    adapter.setOnItemClickListenerAdapter(new NoticeChatAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            Intent intent = new Intent(getActivity(), AgentDetailActvity.class);
                            Bundle bundle = new Bundle();
                            // point is used as an index into data, so it relies on the adapter's
                            // positions following data's order.
                            bundle.putString("service_id", data.get(point).id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }

            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    private void getEditCollection(String service_id) {

        Map<String, Object> map = new HashMap<>();
        map.put("service_id", service_id);
        // The same "1" is sent on every call; the bottom-bar click handler is the only caller of
        // this method.
        map.put("isCollection", "1");
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(getActivity()).editAgmentState(map, new INetCallBack() {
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
