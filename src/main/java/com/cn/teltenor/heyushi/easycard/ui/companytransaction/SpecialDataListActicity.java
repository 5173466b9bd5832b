/*
 * Lists a company's special licence entries in a SwipeRecyclerView. initDatas builds the data list
 * with getVirData, hands it to a CompanySpecialAdapter, then sets a linear layout manager and
 * refresh colours and disables refresh. initViews sets the title, and initListener makes the back
 * icon close the screen. Items have no click action.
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
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanySpecialAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

//特种许可
public class SpecialDataListActicity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.companyotherList)
    SwipeRecyclerView companyotherList;
    CompanySpecialAdapter adapter;
    /**
     * Set by getVirData; the adapter is built over this same list reference.
     */
    List<CompanyTranDetailEntity> data;


    @Override
    public int getLayoutId() {
        return R.layout.specitialdataview;
    }

    @Override
    public void initDatas() {
        // Must precede the adapter construction, because data is null until this assigns it.
        getVirData();
        adapter = new CompanySpecialAdapter(this,data);
        companyotherList.setAdapter(adapter);
        companyotherList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        companyotherList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
        // With refresh disabled, the colour scheme set above has no visible effect unless refresh
        // is re-enabled.
        companyotherList.setRefreshEnable(false);
    }

    @Override
    protected void initViews() {
        title.setText("特种许可");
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
     * Each call discards any earlier list and returns a new one with three default-constructed
     * entities, also stored in data.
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
