/*
 * Fetches the wallet bill list once, turns each record into a WallectMyBillEntity and shows them
 * in a SwipeRecyclerView. Tapping a bill opens WalletMyBillDetailActivity with its id and
 * order_sn. Pull-to-refresh and load-more are switched off at start. Their listeners only reset
 * local state or end the loading indicator; they send no request.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.WallectMyBillEntity;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBillListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.WalletMyBillAdapter;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包账单
 */
public class WalletMyBillActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.recyclerViewswalletbillList)
    SwipeRecyclerView mRecyclerView;
    /**
     * Reset to 1 by onRefresh.
     */
    int numberPager  = 1;
    /**
     * Null until the first successful load, then replaced with a new list on each success.
     */
    List<WallectMyBillEntity> data;

    WalletMyBillAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.walletmybillview;
    }

    @Override
    protected void initViews() {
        // Both swipe gestures are turned off before the first load.
        mRecyclerView.setRefreshEnable(false);
        mRecyclerView.setLoadMoreEnable(false);
        title.setText("账单");
        getData();

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // If a load or refresh is already running, the indicator is just ended and nothing
                // else changes.
                if(mRecyclerView.isLoadingMore()||mRecyclerView.isRefreshing()){
                    mRecyclerView.complete();
                }else {
                    // Resets the page counter and empties the bill list, then ends the indicator
                    // without requesting data.
                    numberPager = 1;
                    data.clear();
                    mRecyclerView.complete();
                }
            }

            @Override
            public void onLoadMore() {
                if(mRecyclerView.isLoadingMore()||mRecyclerView.isRefreshing()){
                    mRecyclerView.complete();
                }else {
                    // Ends the load-more indicator after 2000 ms without fetching another page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.complete();
                        }
                    },2000);
                }

            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Posts an empty parameter map; on success it builds a new list, adapter and vertical layout
     * and sets the click handler. When data is null nothing is shown, and on failure only the
     * server message is shown.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        new SerivceFactory(this).myBillList(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                MyBillListBean bean = (MyBillListBean) o;
                if (bean.data != null) {
                    data = new ArrayList<>();
                    for (int i = 0; i < bean.data.size(); i++) {
                        WallectMyBillEntity entity = new WallectMyBillEntity();
                        entity.id = bean.data.get(i).id;
                        // The date and time fields both take the first element of add_time, so a
                        // record with an empty add_time array would throw here.
                        entity.billData = bean.data.get(i).add_time[0];
                        entity.billTime = bean.data.get(i).add_time[0];
                        entity.billPrice =  bean.data.get(i).money;
                        entity.billType = bean.data.get(i).pay_code;
                        entity.introduction =bean.data.get(i).introduction ;
                        entity.company = bean.data.get(i).company_name;
                        entity.order_sn = bean.data.get(i).order_sn;
                        data.add(entity);
                    }
                    mAdapter = new WalletMyBillAdapter(WalletMyBillActivity.this,data);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(WalletMyBillActivity.this));
                    // The refresh spinner uses the app's main color.
                    mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                    // Ends any running loading indicator once the adapter is in place.
                    mRecyclerView.complete();
                    mAdapter.setOnItemClickListenerAdapter(new WalletMyBillAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            Intent intent = new Intent(WalletMyBillActivity.this, WalletMyBillDetailActivity.class);
                            Bundle bundles = new Bundle();
                            // point indexes data, the same list the adapter was built from.
                            bundles.putString("id",data.get(point).id);
                            bundles.putString("order_sn",data.get(point).order_sn);
                            intent.putExtras(bundles);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                MyBillListBean bean = (MyBillListBean) o;
                UIHelper.showToast(WalletMyBillActivity.this, bean.msg);
            }

            @Override
            public void complete(Object o) {

            }
        });
    }
}
