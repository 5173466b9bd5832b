/*
 * Shows an order's price and lets the user pick one of four payment methods and see the invoice
 * choice before paying. Order fields, and invoice fields when the extra "ac" is "2", are read from
 * the intent in initListener; the check boxes act as a single choice, and the pay button sends
 * WeChat to recharge_wx and the other three methods to getPay. getPay builds a request map, adding
 * invoice fields only when the invoice label is not the no-invoice text, and sends it through
 * SerivceFactory. Alipay runs on a worker thread and reports back through mHandler, while the
 * fourth method and any broadcast with action com.example.test.isPayResult go through
 * ChatMsgReceiverPayResult, which saves the order keys and opens PayresultActivity. The receiver
 * is registered in initViews and unregistered in onDestroy.
 */
package com.cn.teltenor.heyushi.easycard.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRecharge;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRechargeWx;
import com.cn.teltenor.heyushi.easycard.bean.wallet.WalletRechargeYL;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.pay.PayResult;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderBillActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.PayresultActivity;
import com.cn.teltenor.heyushi.easycard.ui.utils.YinL.DemoUIUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.checkboxyinlianpay)
    CheckBox checkboxyinlianpay;
    @BindView(R.id.sure_pay)
    TextView sure_pay;
    /**
     * Payment method code set in onClick: "1" UnionPay, "2" Alipay, "3" WeChat, "4" the other
     * method; it picks the request in getPay and is saved under the key "type" after a successful
     * payment.
     */
    private String type;
    private String mode = "00";
    @BindView(R.id.checkboxweixinpay)
    CheckBox checkboxweixinpay;

    @BindView(R.id.checkboxOtherpay)
    CheckBox checkboxOtherpay;
    @BindView(R.id.checkboxzhifubaopay)
    CheckBox checkboxzhifubaopay;
    /**
     * Shows order_price; recharge_wx reads the amount back from this view's trimmed text rather
     * than from order_price.
     */
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.img_back)
    ImageView img_back;
    private String order_type;
    private String order_id;
    /**
     * WeChat API handle, created anew and registered on each successful response in recharge_wx.
     */
    private IWXAPI api;
    @BindView(R.id.invoiceRadio)
    RadioGroup radioGroup;

    @BindView(R.id.specialInvoice)
    RadioButton specialInvoice;
    @BindView(R.id.GeneralInvoice)
    RadioButton GeneralInvoice;
    @BindView(R.id.ElectronicInvoice)
    RadioButton ElectronicInvoice;
    private String order_price;
    private String order_index;
    @BindView(R.id.titleTextView)
    TextView title;
    /**
     * Intent extra that decides whether invoice details are read; only the value "2" reads them.
     */
    private String ac;
    private String invoice_type;//1:普通发票 ，2：电子普通发票 3:增值税专用发票
    private String invoice_head;//1:个人  2：单位
    private String invoice_name;
    private String invoice_number;
    private String phone;
    private String e_mail;
    private String content_type;//1:商品明细  2：商品类型
    private String registration;
    private String registrationCall;
    private String bankAccount;
    private String bankNumber;
    private String location;
    private String address;
    /**
     * Message code that mHandler matches so it can treat msg.obj as the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    protected void initViews() {
        title.setText("订单支付");
        //注册广播接收器
        chatMsgReceiver = new ChatMsgReceiverPayResult();
        // Only this action reaches the receiver, and a sender must put a "data" string extra,
        // because onReceive calls equals on it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.test.isPayResult");
        Tools.registerOwnReceiver(this, chatMsgReceiver, filter);


    }

    @Override
    protected void initListener() {
        // The intent must carry "ac", since equals is called on it directly.
        ac = getIntent().getStringExtra("ac");
        if (ac.equals("2")) {
            order_id = getIntent().getStringExtra("order_id");
            order_type = getIntent().getStringExtra("order_type");
            order_price = getIntent().getStringExtra("order_price");
            order_index = getIntent().getStringExtra("order_index");

            invoice_type = getIntent().getStringExtra("invoice_type");
            invoice_head = getIntent().getStringExtra("invoice_head");
            invoice_name = getIntent().getStringExtra("invoice_name");
            invoice_number = getIntent().getStringExtra("invoice_number");
            phone = getIntent().getStringExtra("phone");
            e_mail = getIntent().getStringExtra("e_mail");
            content_type = getIntent().getStringExtra("content_type");
            registration = getIntent().getStringExtra("registration");
            registrationCall = getIntent().getStringExtra("registrationCall");
            bankAccount = getIntent().getStringExtra("bankAccount");
            bankNumber = getIntent().getStringExtra("bankNumber");
            location = getIntent().getStringExtra("location");
            address = getIntent().getStringExtra("address");
            // The label shows the invoice type unless StringUtils.isEmpty reports content_type
            // empty or it equals the no-invoice text; getPay later reads this label to choose its
            // branch. Example: content_type "商品明细" and invoice_type "普通发票" give the label "
            // 普通发票", which getPay trims to "普通发票", so it differs from "不开发票" and the invoice
            // fields are sent.
            if (!StringUtils.isEmpty(content_type)) {
                if (!content_type.equals("不开发票")) {
                    text_fp.setText("  " + invoice_type);
                } else {
                    text_fp.setText("不开发票");
                }
            } else {
                text_fp.setText("不开发票");
            }
        } else {
            // No invoice fields are read on this path, so they stay null and text_fp is not set
            // here.
            order_id = getIntent().getStringExtra("order_id");
            order_type = getIntent().getStringExtra("order_type");
            order_price = getIntent().getStringExtra("order_price");
            order_index = getIntent().getStringExtra("order_index");
        }

        sure_pay.setOnClickListener(this);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three options are reset to black first, so only the newly checked one keeps the main
        // colour and the previous choice loses it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                GeneralInvoice.setTextColor(getResources().getColor(R.color.black));
                ElectronicInvoice.setTextColor(getResources().getColor(R.color.black));
                specialInvoice.setTextColor(getResources().getColor(R.color.black));
                if (checkedId == R.id.GeneralInvoice) {
                    GeneralInvoice.setTextColor(getResources().getColor(R.color.maincolor));
                } else if (checkedId == R.id.specialInvoice) {
                    specialInvoice.setTextColor(getResources().getColor(R.color.maincolor));

                } else if (checkedId == R.id.ElectronicInvoice) {
                    ElectronicInvoice.setTextColor(getResources().getColor(R.color.maincolor));

                }
            }
        });
        // Each method box routes to onClick, which unchecks the others so at most one stays
        // checked.
        checkboxOtherpay.setOnClickListener(this);
        checkboxyinlianpay.setOnClickListener(this);
        checkboxweixinpay.setOnClickListener(this);
        checkboxzhifubaopay.setOnClickListener(this);
        price.setText(order_price);
        // Opens OrderBillActivity with only the four order fields in the bundle.
        line_fp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayOrderActivity.this, OrderBillActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                bundle.putString("order_type", order_type);
                bundle.putString("order_price", order_price);
                bundle.putString("order_index", order_index);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Unchecks every method; onClick calls it before checking the tapped box, which makes the four
     * boxes behave like a radio group.
     */
    private void InitPayView() {
        checkboxOtherpay.setChecked(false);
        checkboxyinlianpay.setChecked(false);
        checkboxweixinpay.setChecked(false);
        checkboxzhifubaopay.setChecked(false);
    }

    @Override
    public void initDatas() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_pay:
                if (checkboxzhifubaopay.isChecked()) {
                    type = "2";
                    getPay(type);
                } else if (checkboxweixinpay.isChecked()) {
                    type = "3";
                    // WeChat uses its own request, which takes the displayed price and the order
                    // id instead of the map that getPay builds.
                    recharge_wx(type, price.getText().toString().trim(), order_id);
                } else if (checkboxyinlianpay.isChecked()) {
                    type = "1";
                    getPay(type);
                } else if (checkboxOtherpay.isChecked()) {
                    type = "4";
                    getPay(type);
                } else {
                    UIHelper.showToast(PayOrderActivity.this, "请选择充值方式");
                }
                break;
            case R.id.checkboxzhifubaopay:
                InitPayView();
                checkboxzhifubaopay.setChecked(true);
                break;
            case R.id.checkboxweixinpay:
                InitPayView();
                checkboxweixinpay.setChecked(true);
                break;
            case R.id.checkboxyinlianpay:
                InitPayView();
                checkboxyinlianpay.setChecked(true);
                break;
            case R.id.checkboxOtherpay:
                InitPayView();
                checkboxOtherpay.setChecked(true);
                break;
            default:

                break;
        }

    }

    /**
     * Builds the request map from the order and invoice fields, then sends it: type "1" goes to
     * pay_productYL and every other type to pay_product.
     */
    private void getPay(final String type) {
        Map<String, Object> map = new HashMap<>();
        // When the label reads the no-invoice text, only pay_type and order_id are sent, each left
        // out if empty; otherwise the invoice branch below sends the invoice fields too, with
        // need_invoice set to "1".
        if (text_fp.getText().toString().trim().equals("不开发票")) {
            if (!StringUtils.isEmpty(type)) {
                map.put("pay_type", type);
            }
            if (!StringUtils.isEmpty(order_id)) {
                map.put("order_id", order_id);
            }
        } else {
            // This branch calls equals on invoice_type, invoice_head and content_type, so all
            // three must be non-null; a value matching none of the listed labels leaves that key
            // out. invoice_type is sent as an Integer, while invoice_head and content_type are
            // sent as the strings "1" or "2", for example "单位" becomes "2".
            map.put("pay_type", type);
            map.put("order_id", order_id);
            if (invoice_type.equals("普通发票")) {
                map.put("invoice_type", 1);//1:普通发票 ，2：电子普通发票 3:增值税专用发票
            } else if (invoice_type.equals("电子普通发票")) {
                map.put("invoice_type", 2);//1:普通发票 ，2：电子普通发票 3:增值税专用发票
            } else if (invoice_type.equals("增值税专用发票")) {
                map.put("invoice_type", 3);//1:普通发票 ，2：电子普通发票 3:增值税专用发票
            }

            if (invoice_head.equals("个人")) {
                map.put("invoice_head", "1");
            } else if (invoice_head.equals("单位")) {
                map.put("invoice_head", "2");
            }
            if (invoice_name != null) {
                map.put("invoice_name", invoice_name);
            }
            if (invoice_number != null) {
                map.put("invoice_number", invoice_number);
            }
            // phone is put even when null, unlike the fields below, which are added only when
            // non-null.
            map.put("phone", phone);
            if (e_mail != null) {
                map.put("e_mail", e_mail);
            }

            if (content_type.equals("商品明细")) {
                map.put("content_type", "1");//1:商品明细  2：商品类型
            } else if (content_type.equals("商品类型")) {
                map.put("content_type", "2");//1:商品明细  2：商品类型
            }
            map.put("need_invoice", "1");//是否需要
            if (registration != null) {
                map.put("registration", registration);
            }
            if (registrationCall != null) {
                map.put("registrationCall", registrationCall);
            }
            if (bankAccount != null) {
                map.put("bankAccount", bankAccount);
            }
            if (bankNumber != null) {
                map.put("bankNumber", bankNumber);
            }
            if (location != null) {
                map.put("location", location);
            }
            if (address != null) {
                map.put("address", address);
            }

        }


        // For UnionPay a success only opens the progress dialog through startUnpay.
        if (type.equals("1")) {
            new SerivceFactory(this).pay_productYL(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    WalletRechargeYL yl = (WalletRechargeYL) value;
                    Logger.json(new Gson().toJson(value));
                    startUnpay();
                }

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    WalletRechargeYL login = (WalletRechargeYL) value;
                    UIHelper.showToast(PayOrderActivity.this, "" + login.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        } else {
            new SerivceFactory(this).pay_product(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    final WalletRecharge login = (WalletRecharge) value;
                    Logger.json(new Gson().toJson(value));
                    // Only a "200" code dispatches on type; any other code does nothing here.
                    if (login.code.equals("200")) {
                        switch (type) {
                            case "1":   //银联支付
                                final String pay = login.data.pay;
                                break;
                            case "2":   //支付宝支付
                                // payV2 is called on a new thread, and its result map is posted to
                                // mHandler under SDK_PAY_FLAG, so it is handled on the thread that
                                // created the handler.
                                final Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayOrderActivity.this);
                                        Map<String, String> result = alipay.payV2(login.data.pay, true);
                                        Log.i("msp", result.toString());
                                        Log.i("resultStatus", result.get("resultStatus"));
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                break;
                            // onClick sends type "3" through recharge_wx, never through getPay, so
                            // this case is not reached from this class.
                            case "3":   //微信支付
                                break;
                            case "4":   //Other
                                // The fourth method counts as paid as soon as the server returns
                                // "200": it calls the receiver directly with an intent carrying
                                // the success text, which saves the keys, opens PayresultActivity
                                // and finishes this screen.
                                chatMsgReceiver.onReceive(PayOrderActivity.this, new Intent().putExtra("data", "支付成功"));
                                break;
                        }
                    }
                }

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    WalletRecharge login = (WalletRecharge) value;
                    UIHelper.showToast(PayOrderActivity.this, "" + login.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        }


    }

    /**
     * Asks the server for WeChat payment parameters; on code "200" with a non-null pay block it
     * copies them into a PayReq and passes it to the WeChat app with sendReq.
     */
    private void recharge_wx(String type, String price, String order_id) {
        new SerivceFactory(this).wx_payProduct(type, price, order_id, new INetCallBack() {
            @Override
            public void success(Object value) {
                WalletRechargeWx login = (WalletRechargeWx) value;
                Logger.json(new Gson().toJson(value));
                if (login.code.equals("200")) {
                    WalletRechargeWx bean = (WalletRechargeWx) value;
                    if (bean.data.pay != null) {
                        try {
                            // A new API instance is created on each call and registered with the
                            // appid from the response before the request is sent.
                            api = WXAPIFactory.createWXAPI(PayOrderActivity.this, null);
                            api.registerApp(bean.data.pay.appid);
                            PayReq req = new PayReq();
                            req.appId = bean.data.pay.appid;
                            req.partnerId = bean.data.pay.partnerid;
                            req.prepayId = bean.data.pay.prepayid;
                            req.nonceStr = bean.data.pay.noncestr;
                            req.timeStamp = bean.data.pay.timestamp;
                            req.packageValue = "Sign=WXPay";
                            req.sign = bean.data.pay.sign;
                            api.sendReq(req);
                        } catch (Exception e) {
                            Log.e("PAY_GET", "异常：" + e.getMessage());
                            Toast.makeText(PayOrderActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                WalletRechargeWx login = (WalletRechargeWx) value;
                UIHelper.showToast(PayOrderActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Only shows the custom progress dialog; this is the whole UnionPay success handling in this
     * class.
     */
    private void startUnpay() {
        DemoUIUtils.showCustomProgressDialog(this);

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in initViews; the field must still hold that same
        // object for this to match.
        unregisterReceiver(chatMsgReceiver);
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there even though the Alipay result is posted from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2, and PayResult wraps it so the status
                    // and result text can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("----zhifubao", resultInfo + "  " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Saves the same four keys as ChatMsgReceiverPayResult before opening
                        // PayresultActivity, but this path leaves the activity open.
                        Tools.updateXinDuSp(PayOrderActivity.this,"order_id",order_id);
                        Tools.updateXinDuSp(PayOrderActivity.this,"order_type",order_type);
                        Tools.updateXinDuSp(PayOrderActivity.this, "type", type);
                        Tools.updateXinDuSp(PayOrderActivity.this,"order_index",order_index);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(PayOrderActivity.this, PayresultActivity.class);
                                startActivity(intent);
                            }
                        });


                    } else {
                        // Any status other than "9000", including null, counts as a failure, and
                        // no keys are saved.
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Kept in a field so that onDestroy can unregister it and getPay can call it directly for the
     * fourth method.
     */
    private ChatMsgReceiverPayResult chatMsgReceiver;
    @BindView(R.id.text_fp)
    TextView text_fp;
    @BindView(R.id.line_fp)
    LinearLayout line_fp;

    /**
     * Treats an intent whose "data" extra equals the success text as a finished payment: it saves
     * order_id, order_type, type and order_index, opens PayresultActivity and finishes this
     * screen. Any other non-null text does nothing.
     */
    public class ChatMsgReceiverPayResult extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("data").equals("支付成功")) {
                Tools.updateXinDuSp(PayOrderActivity.this, "order_id", order_id);
                Tools.updateXinDuSp(PayOrderActivity.this, "order_type", order_type);
                Tools.updateXinDuSp(PayOrderActivity.this, "type", type);
                Tools.updateXinDuSp(PayOrderActivity.this, "order_index", order_index);
                Intent intent1 = new Intent(PayOrderActivity.this, PayresultActivity.class);
                startActivity(intent1);
                finish();
            }
        }
    }
}
