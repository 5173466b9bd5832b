/*
 * Shows a project-information list of entries through CompanyotherAdapter inside a
 * SwipeRecyclerView, with a back arrow that finishes the activity. initDatas first fills data
 * through getVirData, then builds the adapter on that list. It also sets a LinearLayoutManager on
 * the inner RecyclerView and a refresh colour, with pull-to-refresh turned off.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyTranDetailEntity;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyotherAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuQuanActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.guquandataview;
    }

    @Override
    protected void initViews() {
        title.setText("项目信息");
    }

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    CompanyotherAdapter adapter;
    List<CompanyTranDetailEntity> data;
    @BindView(R.id.companyotherList)
    SwipeRecyclerView companyotherList;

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
        // Has to run before the adapter is created, because it sets the data field passed to the
        // adapter, which would otherwise still be null.
        getVirData();
        adapter = new CompanyotherAdapter(this,data);
        companyotherList.setAdapter(adapter);
        companyotherList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        companyotherList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
        companyotherList.setRefreshEnable(false); //下拉刷新关闭
    }

    /**
     * Assigns a new list of three default-constructed entities to data and returns that same list.
     */
    public List<CompanyTranDetailEntity> getVirData() {
        data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CompanyTranDetailEntity entity = new CompanyTranDetailEntity();
            data.add(entity);
        }
        return data;
    }
}
