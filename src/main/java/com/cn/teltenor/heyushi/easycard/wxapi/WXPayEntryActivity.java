/*
 * Receives the payment callback the WeChat SDK sends to this activity: onCreate and onNewIntent
 * both hand the intent to IWXAPI.handleIntent, which calls back onReq or onResp. Only pay
 * responses become a broadcast, limited to this app's package; a user cancel gives "支付取消" and any
 * other non-OK code gives "支付失败". The activity finishes after any response, or at once when
 * handleIntent rejects the intent.
 */
package com.cn.teltenor.heyushi.easycard.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：把结果作为 com.example.test.isPayResult 广播（extra data，成功为"支付成功"）转给等待的界面，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest callback intent rather than the one
        // the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.example.test.isPayResult");
            intent.putExtra("data", resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付取消" : "支付失败");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }
}
