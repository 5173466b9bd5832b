/*
 * Shows a company's "other information" entries in a SwipeRecyclerView with pull-to-refresh turned
 * off. initDatas first builds the data list with getVirData, then wraps it in a
 * CompanyotherAdapter and sets up the list's layout manager and refresh colours. initViews sets
 * the title, and initListener makes the back icon close the screen.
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

public class OtherDetailListActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.companyotherList)
    SwipeRecyclerView companyotherList;
    CompanyotherAdapter adapter;
    /**
     * Assigned by getVirData; the adapter is built from this same list reference.
     */
    List<CompanyTranDetailEntity> data;

    @Override
    public int getLayoutId() {
        return R.layout.otherdataview;
    }

    @Override
    public void initDatas() {
        // This call must come before the adapter is built, because data stays null until
        // getVirData assigns it.
        getVirData();
        adapter = new CompanyotherAdapter(this,data);
        companyotherList.setAdapter(adapter);
        // A vertical LinearLayoutManager is attached to the SwipeRecyclerView's inner
        // RecyclerView. Refresh is disabled two lines down, so the list does not reload by
        // swiping.
        companyotherList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        companyotherList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
        companyotherList.setRefreshEnable(false);
    }

    @Override
    protected void initViews() {
        title.setText("其他资料");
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
     * Replaces data with a new list of three default-constructed CompanyTranDetailEntity objects
     * and also returns it. initDatas ignores the return value and reads the field.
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
