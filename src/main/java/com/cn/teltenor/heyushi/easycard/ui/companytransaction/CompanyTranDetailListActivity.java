/*
 * Shows a list of transaction entries with a back arrow, a more icon that opens a popup, and a
 * button that opens the comment editor. initDatas builds the entry list with getVirData and wraps
 * it in a CompanyTranDetailAdapter. It then configures the SwipeRecyclerView's inner RecyclerView
 * and refresh colour, with pull-to-refresh turned off.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyTranDetailEntity;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyTranDetailAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyTranDetailListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.companytrandetailview;
    }

    @BindView(R.id.addpinglun)
    Button addpinglun;

    @Override
    protected void initViews() {
        title.setText("交易情况");
        // img_more is made visible here because the tap handler in initListener uses it both as
        // the button and as the popup's anchor.
        img_more.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.companytranList)
    SwipeRecyclerView systemList;

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowEvent pop = new PopWindowEvent();
                // A new popup helper is created on each tap and shown anchored to img_more.
                pop.showPopBottom(CompanyTranDetailListActivity.this,img_more);
            }
        });
        addpinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the editor without finishing this screen. The editor's submit then starts
                // a new CompanyTranDetailListActivity rather than returning to this one.
                SkipActivityUtils.skipActivity(CompanyTranDetailListActivity.this, CompanyTrantionEditActivity.class);
            }
        });

    }

    CompanyTranDetailAdapter adapter;
    List<CompanyTranDetailEntity> data;
    int numberPager = 1;

    @Override
    public void initDatas() {
        // Must run before the adapter is built, because it assigns the data field that the adapter
        // receives.
        getVirData();
        adapter = new CompanyTranDetailAdapter(this, data);
        systemList.setAdapter(adapter);
        systemList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        systemList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
        systemList.setRefreshEnable(false); //下拉刷新关闭
    }

    /**
     * Replaces data with a new list of three default-constructed entries and also returns it. The
     * caller here uses the field, not the return value.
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
