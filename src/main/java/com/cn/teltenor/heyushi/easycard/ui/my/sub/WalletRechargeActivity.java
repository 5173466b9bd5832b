/*
 * Tops up the wallet: three check boxes act as a single-choice selector for the method, and the
 * button sends the trimmed amount. The Alipay path calls walletRecharge, runs PayTask.payV2 on the
 * returned order string in a new thread, and posts the result map to mHandler, which toasts the
 * outcome. The WeChat path calls walletRechargeWx and turns the returned fields into a PayReq sent
 * through the WeChat OpenSDK. The type field records the method code that the last button click
 * chose.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRecharge;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRechargeWx;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.pay.PayResult;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 充值
 */
public class WalletRechargeActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.Bttonwallect)
    Button Bttonwallect;
    @BindView(R.id.edit_price)
    EditText edit_price;

    @BindView(R.id.alipaycheckBox)
    CheckBox alipaycheckBox;
    @BindView(R.id.weixincheckBox)
    CheckBox weixincheckBox;
    @BindView(R.id.paycheckBox)
    CheckBox paycheckBox;

    /**
     * The method code sent to the server: "2" for the Alipay box, "3" for the WeChat box and "1"
     * for the third box. It is set on each button click.
     */
    private String type;
    /**
     * Created anew for every WeChat payment that gets a non-null pay object, and kept after
     * sendReq returns.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.walletrechargeview;
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void initViews() {
        title.setText("充值");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each box forces itself checked and clears the other two. Clicking an already checked box
        // therefore leaves it checked instead of toggling it off, so at most one method stays
        // selected.
        alipaycheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipaycheckBox.setChecked(true);
                weixincheckBox.setChecked(false);
                paycheckBox.setChecked(false);
            }
        });
        weixincheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipaycheckBox.setChecked(false);
                weixincheckBox.setChecked(true);
                paycheckBox.setChecked(false);
            }
        });

        paycheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipaycheckBox.setChecked(false);
                weixincheckBox.setChecked(false);
                paycheckBox.setChecked(true);
            }
        });

        Bttonwallect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that is empty or only whitespace is rejected with a toast before any
                // method is considered. The trimmed text is what gets sent.
                if (!edit_price.getText().toString().trim().equals("")) {
                    if (alipaycheckBox.isChecked()) { //支付宝
                        type = "2";
                        recharge(type, edit_price.getText().toString().trim());
                    } else if (weixincheckBox.isChecked()) { //微信
                        type = "3";
                        recharge_wx(type, edit_price.getText().toString().trim());
                    } else if (paycheckBox.isChecked()) {
                        type = "1";

                    } else { //请选择充值方式
                        UIHelper.showToast(WalletRechargeActivity.this, "请选择充值方式");
                    }

                } else {
                    UIHelper.showToast(WalletRechargeActivity.this, "充值金额不能为空");
                }
            }
        });
    }

    private void recharge(String type, String price) {
        // The amount must pass StringUtils.isNumeric before any request is made; otherwise the
        // user sees a payment error toast.
        if (StringUtils.isNumeric(price)) {
            new SerivceFactory(this).walletRecharge(type,price, new INetCallBack() {
                @Override
                public void success(Object value) {
                    WalletRecharge bean = (WalletRecharge) value;
                    Logger.json(new Gson().toJson(value));
                    // Only a "200" code starts the payment; any other code delivered to success
                    // ends silently.
                    if (bean.code.equals("200")) {
                        // login is the same object as bean, cast again.
                        WalletRecharge login = (WalletRecharge) value;
                        if (login.data.pay != null) {
                            // payV2 returns only when the payment flow finishes, so it runs on its
                            // own thread rather than on the UI thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(WalletRechargeActivity.this);
                                    //调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(login.data.pay, true);
                                    Log.i("msp", result.toString());
                                    // The result goes back through mHandler, which was created
                                    // together with the activity on the UI thread, so
                                    // handleMessage can show toasts and finish the activity.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                }

                @Override
                public void fail(Object value) {
                    WalletRecharge bean = (WalletRecharge) value;
                    UIHelper.showToast(WalletRechargeActivity.this, "" + bean.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });

        } else {
            UIHelper.showToast(WalletRechargeActivity.this,"支付异常");
        }
    }

    private void recharge_wx(String type, String price) {
        if (StringUtils.isNumeric(price)) {
            new SerivceFactory(this).walletRechargeWx(type,price, new INetCallBack() {
                @Override
                public void success(Object value) {
                    WalletRechargeWx bean = (WalletRechargeWx) value;
                    Logger.json(new Gson().toJson(value));
                    if (bean.code.equals("200")) {
                        WalletRechargeWx login = (WalletRechargeWx) value;
                        // Proceeds only when the server returned a pay object. Its appid is used
                        // both to register the app and to fill the request.
                        if (login.data.pay != null) {
                            try {
                                // The API object is created without an app id; registerApp with
                                // the server's appid supplies it just before sending.
                                api = WXAPIFactory.createWXAPI(WalletRechargeActivity.this, null);
                                api.registerApp(login.data.pay.appid);
                                PayReq req = new PayReq();
                                req.appId = login.data.pay.appid;
                                req.partnerId = login.data.pay.partnerid;
                                req.prepayId = login.data.pay.prepayid;
                                req.nonceStr = login.data.pay.noncestr;
                                req.timeStamp = login.data.pay.timestamp;
                                // packageValue is a fixed literal. The other six request fields
                                // come straight from the server's data.pay object.
                                req.packageValue = "Sign=WXPay";
                                req.sign = login.data.pay.sign;
                                api.sendReq(req);
                            } catch (Exception e) {
                                Log.e("PAY_GET", "异常：" + e.getMessage());
                                Toast.makeText(WalletRechargeActivity.this, "异常：" + e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }

                @Override
                public void fail(Object value) {
                    // The failure payload is cast to the same response type, and its msg is
                    // toasted; concatenating with "" turns a null msg into the text "null".
                    WalletRechargeWx bean = (WalletRechargeWx) value;
                    UIHelper.showToast(WalletRechargeActivity.this, "" + bean.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });

        } else {
            UIHelper.showToast(WalletRechargeActivity.this,"支付异常");
        }
    }


    /**
     * 支付宝支付业务
     *
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Alipay result map on the UI thread. Only messages tagged SDK_PAY_FLAG, which is
     * 1, are acted on.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals tolerates a null status, and a null status falls into the
                    // failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(WalletRechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only after a 9000 status, so after a failure the user
                        // stays here and can try again.
                        WalletRechargeActivity.this.finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(WalletRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        };
    };
}
