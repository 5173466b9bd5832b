/*
 * Lists the user's bank cards vertically. The add icon opens the add-card screen through
 * skipActivityIsLogin, and tapping any card after the first opens WalletBankDetailActivity for
 * that card. getData runs from initViews and again on every onResume, so coming back from the add
 * or detail screens fetches the list again. Each load clears the list and builds a new adapter
 * over it.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.WallectCashEntity;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBankListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.WallectMyBankRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.money.CompanyWallectionBankAddActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的银行卡
 */
public class WalletMyBankCardListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.wallectBankRecyclerList)
    RecyclerView mRecyclerList;
    WallectMyBankRecyclerViewAdapter adapter;
    /**
     * Rebuilt on each load; a click position indexes it, and position 0 is the card that cannot be
     * opened.
     */
    List<WallectCashEntity> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.walletmybankcardview;
    }

    @Override
    protected void initViews() {
        title.setText("银行卡");
        // The shared title bar's right icon is changed to an add icon and shown, because it is
        // hidden by default in the layout.
        img_more.setImageResource(R.mipmap.titleadd);
        img_more.setVisibility(View.VISIBLE);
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

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivityIsLogin(WalletMyBankCardListActivity.this, CompanyWallectionBankAddActivity.class);
            }
        });
    }

    @Override
    public void initDatas() {

    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        new SerivceFactory(this).myBankList(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                // Clearing first keeps repeated loads from onResume from adding the same cards
                // twice.
                mData.clear();
                MyBankListBean bean = (MyBankListBean) o;
                if (bean.data != null) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        WallectCashEntity wallect = new WallectCashEntity();
                        wallect.backLogoUrl = "";
                        wallect.backName = bean.data.get(i).bank_name;
                        wallect.backNumber = bean.data.get(i).bank_account;
                        wallect.backType = bean.data.get(i).bank_type;
                        wallect.id = bean.data.get(i).bank_id;
                        mData.add(wallect);
                    }
                    // A new adapter and layout manager are attached on every successful load
                    // instead of reusing the old ones.
                    adapter = new WallectMyBankRecyclerViewAdapter(WalletMyBankCardListActivity.this, mData);
                    mRecyclerList.setAdapter(adapter);
                    mRecyclerList.setLayoutManager(new LinearLayoutManager(WalletMyBankCardListActivity.this));
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClickListenerAdapter(new WallectMyBankRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // 第一张卡为商家绑定的卡，不能进入详情
                            if (point != 0) {
                                WallectCashEntity Wallect = mData.get(point);
                                Intent intent = new Intent(WalletMyBankCardListActivity.this, WalletBankDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // The detail screen gets the card id together with the fixed
                                // markers "wallet" and "0".
                                bundle.putString("bank_id",Wallect.id);
                                bundle.putString("way", "wallet");
                                bundle.putString("list","0");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                UIHelper.showToast(WalletMyBankCardListActivity.this, " 该卡为商家绑定银行卡,无法解绑");
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                // The failure payload is read as a MyBankListBean so the server message can be
                // shown.
                MyBankListBean bean = (MyBankListBean) o;
                UIHelper.showToast(WalletMyBankCardListActivity.this, bean.msg);
            }

            @Override
            public void complete(Object o) {

            }
        });
    }

    /**
     * The list is fetched again here so cards added or removed on other screens appear when the
     * user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
