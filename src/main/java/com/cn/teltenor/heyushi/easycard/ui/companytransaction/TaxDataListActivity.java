/*
 * Lists a company's tax records in a SwipeRecyclerView. The sequence matches the other list
 * screens: getVirData fills data, a CompanyTaxAdapter wraps it, and the list gets a linear layout
 * manager with refresh turned off. initViews sets the title, and the back icon finishes the
 * activity. List items have no click handling.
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
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyTaxAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TaxDataListActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.companyotherList)
    SwipeRecyclerView companyotherList;
    CompanyTaxAdapter adapter;
    /**
     * Assigned in getVirData and passed by reference to the adapter.
     */
    List<CompanyTranDetailEntity> data;

    @Override
    public int getLayoutId() {
        return R.layout.taxdataview;
    }

    @Override
    public void initDatas() {
        // Called before building the adapter so it receives a non-null list.
        getVirData();
        adapter = new CompanyTaxAdapter(this,data);
        companyotherList.setAdapter(adapter);
        companyotherList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        companyotherList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
        // Turning refresh off means the list shows exactly the entries built at start-up.
        companyotherList.setRefreshEnable(false);
    }

    @Override
    protected void initViews() {
        title.setText("税务资料");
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

    /**
     * Replaces data with three default-constructed CompanyTranDetailEntity objects and returns
     * that list; the return value is unused by initDatas.
     */
    public List<CompanyTranDetailEntity> getVirData(){
        data = new ArrayList<>();
        for(int i =0;i<3;i++){
            CompanyTranDetailEntity entity = new CompanyTranDetailEntity();
            data.add(entity);
        }
        return data;
    }
}
