/*
 * Pages through a server list of nearby service providers and shows them in a load-more list. The
 * query is built from the launching intent's "lng", "lat" and "server_name" extras. initViews ties
 * the adapter to the shared data list, initListener adds the back, item-click and load-more
 * handlers, and initDatas fetches the first page. Each response is turned into AgentEntity objects
 * appended to data, so the list grows across pages. page tracks the last requested page and is
 * rolled back when a request fails.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.AgentEntity;
import com.cn.teltenor.heyushi.easycard.bean.SearchCompanyListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgentRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.NoticeChatAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:地图页“更多”：按分类和位置分页列出服务商，extras server_name, lng, lat
 */
public class More_AgentActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.recyclerList)
    SwipeRecyclerView recyclerList;

    /**
     * Shared by reference with the adapter, so appending here and then calling
     * notifyDataSetChanged is how new rows appear. Item clicks index into this list by position.
     */
    List<AgentEntity> data = new ArrayList<>();
    AgentRecyclerViewAdapter adapter;
    /**
     * One-based number of the most recent request. It is raised before each load-more call and
     * lowered again if that call fails, so the next attempt asks for the same page.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_agent;
    }

    @Override
    protected void initViews() {
        title.setText("更多服务商");
        adapter = new AgentRecyclerViewAdapter(this, data);
        recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
        // Pull-to-refresh is off, which is why onRefresh below stays empty; only loading further
        // pages is supported.
        recyclerList.setRefreshEnable(false);
        recyclerList.setLoadMoreEnable(true);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListenerAdapter(new NoticeChatAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                Intent intent = new Intent(More_AgentActivity.this, AgentProductActivity.class);
                // The clicked row's company name and id go to the product screen as "title" and
                // "id".
                intent.putExtra("title", data.get(point).companyName);
                intent.putExtra("id", data.get(point).id);
                startActivity(intent);
            }
        });
        recyclerList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raised before the request because getCompanyList reads page when it builds the
                // query; after the first page, the next scroll asks for page 2.
                page++;
                getCompanyList();
            }
        });
    }

    @Override
    public void initDatas() {
        getCompanyList();
    }

    private void getCompanyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", "" + getIntent().getStringExtra("lng"));
        map.put("lat", "" + getIntent().getStringExtra("lat"));
        map.put("server_name", "" + getIntent().getStringExtra("server_name"));
        map.put("page", "" + page);
        // Ten rows per page. Load-more stays on until a page comes back empty, so a last page of
        // fewer than ten rows still leads to one more request, which returns nothing and turns
        // loading off.
        map.put("perpage", "10");
        new SerivceFactory(this).search_CompanyList(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                SearchCompanyListBean model = (SearchCompanyListBean) value;
                // Called on both the success and the failure path, and here before the early
                // return, so the list's loading state ends whatever the response holds.
                recyclerList.complete();
                // 没有下一页时不再加载
                if (model.data == null || model.data.size() == 0) {
                    recyclerList.setLoadMoreEnable(false);
                    return;
                }
                for (SearchCompanyListBean.Data d : model.data) {
                    AgentEntity entity = new AgentEntity();
                    entity.companyName = d.company_name;
                    entity.companyLogo_Url = d.logo;
                    entity.type = d.type;
                    entity.have_caution = d.have_caution;
                    entity.id = d.id;
                    entity.transactions = d.transactions;
                    entity.p_count = d.product_amount;
                    entity.city = d.city;
                    entity.area = d.area;
                    entity.favorable = d.favorable;
                    entity.dic = d.distance;
                    entity.lon = d.lng;
                    entity.lat = d.lat;
                    data.add(entity);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(Object value) {
                recyclerList.complete();
                // A failed first page is never rolled back below 1, so page stays a valid
                // one-based number.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
