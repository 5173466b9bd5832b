/*
 * Lists a company's project entries and opens ProjectDetailActivity when one is clicked. initDatas
 * fills data through getVirData, builds a CompanyProjectAdapter over it, configures the
 * SwipeRecyclerView with refresh disabled, and registers the adapter's item click callback.
 * initViews sets the title, and initListener makes the back icon finish the screen.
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
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyProjectAdapter;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProjectListDataActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.companyotherList)
    SwipeRecyclerView companyotherList;
    CompanyProjectAdapter adapter;
    /**
     * Filled by getVirData; the adapter holds this same list.
     */
    List<CompanyTranDetailEntity> data;

    @Override
    public int getLayoutId() {
        return R.layout.projectdataview;
    }

    @Override
    public void initDatas() {
        // This must run first; without it data is null when the adapter is constructed.
        getVirData();
        adapter = new CompanyProjectAdapter(this,data);
        companyotherList.setAdapter(adapter);
        companyotherList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        companyotherList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
        // Pull-to-refresh is off, so the three entries shown never reload on this screen.
        companyotherList.setRefreshEnable(false);
        //点击跳转详情
        adapter.setOnItemClickListenerAdapter(new CompanyProjectAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point, String type) {
                // Every item, whatever its point or type, opens the same ProjectDetailActivity.
                // Neither value is passed on, so the detail page cannot tell which project was
                // chosen.
                SkipActivityUtils.skipActivity(ProjectListDataActivity.this, ProjectDetailActivity.class);
            }
        });
    }

    @Override
    protected void initViews() {
        title.setText("项目信息");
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
     * Builds a new list of three default-constructed entities, stores it in data and returns it.
     * The caller uses only the field.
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
