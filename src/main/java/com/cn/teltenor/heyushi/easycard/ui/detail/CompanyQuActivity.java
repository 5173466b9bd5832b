/*
 * Displays a list of company qualification entries that the caller passes as a Serializable
 * ArrayList under the "qul" extra, with no network request. initViews reads the list, wraps it in
 * CompanyQulAdapter and attaches it with a vertical LinearLayoutManager. The back image just
 * finishes the activity.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyQulListBean;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyQulAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;

public class CompanyQuActivity extends BaseActivity {
    @BindView(R.id.recyclerViewmypublish)
    SwipeRecyclerView recyclerList;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Holds the caller's list as read back from the intent. It is null when the extra is missing,
     * and that null is passed on to the adapter.
     */
    private ArrayList<CompanyQulListBean> mData;
    CompanyQulAdapter adapter;
    @BindView(R.id.titleTextView)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_companyqul;
    }

    @Override
    protected void initViews() {
        title.setText("公司资质");
        Intent intent=getIntent();
        if (intent!=null){
              // The runtime check covers only ArrayList, so elements of the wrong type surface
              // later, when the adapter reads them.
              mData= (ArrayList<CompanyQulListBean>) intent.getSerializableExtra("qul");
        }
        adapter=new CompanyQulAdapter(this,mData);
        recyclerList.setAdapter(adapter);
        recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        adapter.notifyDataSetChanged();
        // Refresh and load-more are off because the caller fixes the list and there is nothing to
        // reload.
        recyclerList.setLoadMoreEnable(false);
        recyclerList.setRefreshEnable(false);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }
}
