/*
 * Shows a screen titled "搜索" that lists five locally built AgentEntity rows in a SwipeRecyclerView
 * with a back button. initViews fills the shared data field first, then hands that same list to
 * AgentShoppingAddAdapter and sets a vertical LinearLayoutManager and the refresh spinner colour.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.AgentEntity;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgentShoppingAddAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgentShoppListActivity extends BaseActivity {
    @BindView(R.id.recyclerViewsAgemntListview)
    SwipeRecyclerView recyclerList;
    List<AgentEntity> data;
    AgentShoppingAddAdapter adapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    int numberPager = 1;

    @Override
    public int getLayoutId() {
        return R.layout.agentlistview;
    }

    @Override
    protected void initViews() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("搜索");
        // Must run before the adapter is built on the next line, because it is what assigns the
        // data field; with the order swapped the adapter would receive null.
        getVirData();
        adapter = new AgentShoppingAddAdapter(this, data);
        recyclerList.setAdapter(adapter);
        recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initDatas() {

    }

    /**
     * Replaces the data field with a new list on each call and returns that same list, so callers
     * and the field share one instance; entries get companyName suffixed 0 to 4.
     */
    public List<AgentEntity> getVirData() {//模拟数据
        data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AgentEntity entity = new AgentEntity();
            entity.companyName = "需要一个5年经验的合同律师" + i;
            data.add(entity);
        }
        return data;
    }
}
