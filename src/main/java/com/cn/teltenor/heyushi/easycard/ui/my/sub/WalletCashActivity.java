/*
 * Shows the withdrawable amount passed in through the intent and loads the user's bank cards into
 * a horizontal list so one can be picked. Picking a card stores its id in bank_id, which the
 * submit button later reads. On submit, the button checks that the amount field is filled and a
 * card is picked, then opens one of two code-entry dialogs depending on type. The code that dialog
 * returns is sent with bank_id to the bzjTx request, and the screen closes when that request
 * succeeds.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.WallectCashEntity;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBankListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.WallectCashRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包提现
 */
public class WalletCashActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tx_blance)
    TextView tx_blance;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.wallectRecycler_view)
    RecyclerView mRecyclerList;
    @BindView(R.id.wallect)
    Button wallect;
    @BindView(R.id.ketx)
    TextView ketx;
    @BindView(R.id.yesNametv)
    TextView yesNametv;

    /**
     * Backs the card adapter; a click position from the adapter is used directly as an index into
     * this list.
     */
    List<WallectCashEntity> mDatas  = new ArrayList<>();
    /**
     * Stays null until the card list request succeeds and this is created in that callback.
     */
    WallectCashRecyclerViewAdapter WallectAdapter;
    private String bank_id; //正在选择的银行卡Id
    private String bzj; //可提现金额
    private String type; //保证金  1  预付费 2


    @Override
    public int getLayoutId() {
        return R.layout.walletcashview;

    }

    @Override
    protected void initViews() {
        title.setText("提现");
        // Both extras are read as strings; bzj is shown as is and is never parsed as a number
        // here.
        bzj = getIntent().getStringExtra("bzj");
        type = getIntent().getStringExtra("type");
        tx_blance.setText(bzj);
        // The request is asynchronous, so the card list is filled later in its callback, after the
        // rest of initViews has run.
        getData();
        // The label prefix is exactly five characters, so the span starting at index 5 colors only
        // the amount; for bzj "100.00" the text is 11 characters and the span covers 5 to 11.
        SpannableString spannableString = new SpannableString("可提现金额" + bzj);
        ForegroundColorSpan colorSpan  = new ForegroundColorSpan(Color.parseColor("#0088FF"));
        spannableString.setSpan(colorSpan, 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ketx.setText(spannableString);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wallect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the text in tx_blance, which holds bzj after initViews and after the
                // yesNametv tap; tx sends only bank_id and code, not this text.
                if(StringUtils.isEmpty(tx_blance.getText().toString())){
                    UIHelper.showToast(WalletCashActivity.this,"请输入提现金额");
                }else {
                    // bank_id is set only by a card click, so this toast shows until a card has
                    // been tapped.
                    if(StringUtils.isEmpty(bank_id)){
                        UIHelper.showToast(WalletCashActivity.this,"请选择提现银行卡");
                    }else {
                        // Type "1" uses the getCode2 dialog and type "2" the getCode dialog; any
                        // other value makes the click do nothing.
                        if(type.equals("1")){
                        getCode2();

                        }else if(type.equals("2")){

                        getCode();

                        }
                    }
                }

            }
        });


        yesNametv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the full withdrawable amount back into the amount field.
                tx_blance.setText(bzj);
            }
        });



    }

    @Override
    public void initDatas() {

    }

    /**
     * Posts an empty parameter map and turns each returned card into a WallectCashEntity with an
     * empty logo URL. It then attaches the adapter, a horizontal layout manager and the click
     * handler. If data is null, no adapter is set, so no card can be picked and submit keeps
     * asking for one.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        new SerivceFactory(this).myBankList(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                MyBankListBean bean = (MyBankListBean) o;
                if (bean.data != null) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        WallectCashEntity wallect = new WallectCashEntity();
                        wallect.backLogoUrl = "";
                        wallect.backName = bean.data.get(i).bank_name;
                        wallect.backNumber = bean.data.get(i).bank_account;
                        wallect.backType = bean.data.get(i).bank_type;
                        wallect.id = bean.data.get(i).bank_id;
                        // mDatas is not cleared first; in this class getData runs only from
                        // initViews, so the list is filled once.
                        mDatas.add(wallect);
                    }
                    WallectAdapter = new WallectCashRecyclerViewAdapter(WalletCashActivity.this, mDatas);
                    mRecyclerList.setAdapter(WallectAdapter);
                    LinearLayoutManager ms = new LinearLayoutManager(WalletCashActivity.this);
                    ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerList.setLayoutManager(ms);
                    WallectAdapter.setOnItemClickListenerAdapter(new WallectCashRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // Each tap overwrites bank_id, so the last card tapped is the one
                            // withdrawn to.
                            bank_id = mDatas.get(point).id;
                            UIHelper.showToast(WalletCashActivity.this, "您选择了尾号" + mDatas.get(point).backNumber + "的" + mDatas.get(point).backName + mDatas.get(point).backType);
                        }
                    });
                }
            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                // The failure payload is also read as a MyBankListBean so its msg can be shown.
                MyBankListBean bean = (MyBankListBean) o;
                UIHelper.showToast(WalletCashActivity.this, bean.msg);
            }

            @Override
            public void complete(Object o) {

            }
        });
    }

    /**
     * Sends the selected card id and the dialog's code. On success it shows the server message and
     * closes the screen; on failure it shows a long toast and keeps the screen open so the user
     * can try again.
     */
    private void tx(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("bank_id", bank_id);
        map.put("code", code);
        new SerivceFactory(this).bzjTx(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                Bean bean = (Bean) o;
                UIHelper.showToast(WalletCashActivity.this, bean.msg);
                // Closing here returns the user to the previous screen only after the server has
                // accepted the request.
                finish();
            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                Bean bean = (Bean) o;
                UIHelper.showToastLong(WalletCashActivity.this, bean.msg);

            }

            @Override
            public void complete(Object o) {

            }
        });
    }

    /**
     * Used when type is "2". A value passed to the dialog's success callback is turned into the
     * code with toString; the empty fail and complete callbacks mean that closing the dialog
     * without a code does nothing.
     */
    private void getCode(){
        PopWindowEvent pop = new PopWindowEvent();
        pop.SendMsgTxDialogFragment(this, new INetCallBack() {
            @Override
            public void success(Object o) {
                tx(o.toString());
            }

            @Override
            public void fail(Object o) {

            }

            @Override
            public void complete(Object o) {

            }
        });
    }

    /**
     * Used when type is "1". It works like getCode but opens the SendMsgYuEDialogFragment dialog
     * instead.
     */
    private void getCode2(){
        PopWindowEvent pop = new PopWindowEvent();
        pop.SendMsgYuEDialogFragment(this, new INetCallBack() {
            @Override
            public void success(Object o) {
                tx(o.toString());
            }

            @Override
            public void fail(Object o) {

            }

            @Override
            public void complete(Object o) {

            }
        });
    }

}
