/*
 * Shows a deposit amount handed over by the calling screen and offers three ways on: back, top-up
 * and withdrawal. The amount arrives as the "bzj" string extra in initViews. It is shown in
 * text_bzj and also kept in the bzj field so the withdrawal path can forward it. Top-up opens
 * WalletRechargeActivity and closes this screen. Withdrawal first shows a confirmation through
 * PopWindowEvent and opens WalletCashActivity only from that dialog's success callback. The
 * "needread" text opens a separate notes dialog.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

public class MyBZJActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.Bttonwallect)
    Button Bttonwallect;
    @BindView(R.id.Bttonwallect_tx)
    Button Bttonwallect_tx;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_bzj)
    FontTextView text_bzj;
    @BindView(R.id.needread)
    TextView needread;

    // 保证金的数字
    private String bzj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bzj;
    }

    @Override
    protected void initViews() {

        // Read once here, so the label and the forwarded value do not change if the deposit
        // changes while this screen stays open.
        bzj = getIntent().getStringExtra("bzj");
        text_bzj.setText(bzj);

    }

    @Override
    protected void initListener() {
        // The three buttons share this activity's onClick, which tells them apart by view id;
        // needread has its own listener below.
        Bttonwallect.setOnClickListener(this);
        Bttonwallect_tx.setOnClickListener(this);
        back.setOnClickListener(this);
        needread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                popWindowEvent.showDateBZJNotesDialog(MyBZJActivity.this, new INetCallBack() {
                    @Override
                    public void success(Object value) {

                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {
                    }
                });
            }

        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Bttonwallect:
                // 充值
                Intent intent = new Intent(MyBZJActivity.this, WalletRechargeActivity.class);
                startActivity(intent);
                // Closing after starting the recharge screen means pressing back there skips this
                // screen.
                finish();
                break;
            case R.id.Bttonwallect_tx:

                PopWindowEvent popWindowEvent = new PopWindowEvent();
                // WalletCashActivity is started only from success; fail and complete start
                // nothing, so the user stays here unless the dialog reports success.
                popWindowEvent.ShowDeteleDialogFragment(this, "提现后，保证金将为零元", "确认将保证金提现吗？", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // 提现
                        Intent intent = new Intent(MyBZJActivity.this, WalletCashActivity.class);
                        Bundle bundle = new Bundle();
                        // The extra name "bzj" matches the one this screen reads, so the amount
                        // shown here is passed on unchanged; no finish follows, so this screen
                        // remains underneath with its old amount.
                        bundle.putString("bzj", bzj);
                        bundle.putString("type","2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });

                break;
        }
    }
}
