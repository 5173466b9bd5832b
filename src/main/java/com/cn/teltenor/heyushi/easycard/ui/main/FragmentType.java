/*
 * Hosts the classification web page in a WebView and bridges it to native code. Page JavaScript
 * calls methods on the "index" object to open native detail screens, toggle the parent's bottom
 * bar, pick or blur images, and start a payment. Native code answers by calling global JavaScript
 * functions such as getToken, CallBackMultivalue, CallBackVague and Companies_checkCallBack.
 * order_sn is shared between the payment paths and the two places that report success: the Alipay
 * handler and the broadcast receiver used for WeChat. Uploaded image URLs return to the page the
 * same way, after the image picker, the blur screen or the mosaic editor finishes.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.GeneralAdapter;
import com.cn.teltenor.heyushi.easycard.bean.QiCCApiBean;
import com.cn.teltenor.heyushi.easycard.bean.QiCCWxBean;
import com.cn.teltenor.heyushi.easycard.bean.QiCCYLBean;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.pay.PayResult;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.MianGuanQuanTransferDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.BaiDuMapActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ChoseImgActivity;
import com.cn.teltenor.heyushi.easycard.ui.utils.YinL.DemoUIUtils;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

//分类界面
public class FragmentType extends SupportFragment {

    /**
     * Starts hidden and is shown once loading reaches 100%, swapping places with the load view.
     */
    @BindView(R.id.webviewType)
    WebView mWebView;


    /**
     * Mosaic editor whose result is uploaded by the save button; it sits inside ll_options, which
     * save hides again.
     */
    @BindView(R.id.mosaic)
    MosaicView mosaic;
    /**
     * Message.what used by the Alipay worker thread so mHandler can recognise its result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.bt_clear)
    Button btClear;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Container for the mosaic clear and save buttons; save hides it and reveals the WebView
     * again.
     */
    @BindView(R.id.ll_options)
    LinearLayout ll_options;

    /**
     * Created for each WeChat payment in recharge_wx, registered with the app id that the server
     * returned.
     */
    private IWXAPI api;
    private String id;
    /**
     * Holds the label the user picked in the payment dialog, one of the entries of items.
     */
    private String pay_type;
    /**
     * Labels shown in the payment dialog, in this order; Companies_check compares the picked value
     * against these exact strings.
     */
    String[] items = {"银联","支付宝","微信"};
    /**
     * Loading indicator shown until the page reports 100% progress.
     */
    @BindView(R.id.load)
    LinearLayout load;
    /**
     * Order number of the payment in progress; it is set just before the SDK is called so that
     * either success path can pass it to Companies_checkCallBack.
     */
    private String order_sn;


    /**
     * Builds the fragment with an empty argument Bundle; it needs no arguments.
     */
    public static FragmentType newInstance() {

        Bundle args = new Bundle();

        FragmentType fragment = new FragmentType();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView runs, because initView uses the bound fields
        // straight away.
        View view = inflater.inflate(R.layout.fragment_type, container, false);
        ButterKnife.bind(this, view);
        // Listeners, the WebView setup and the receiver registration all happen here, so they are
        // set up again each time the view is created.
        initView(view);
        return view;
    }

    private String mode = "00";
    String imagepath_mosic;


    /**
     * Configures the WebView and loads the page, wires the mosaic buttons, and registers the
     * payment result receiver.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView(View view) {
        // Spinner first and WebView hidden; onProgressChanged swaps them once the page is fully
        // loaded.
        load.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持js
        // The bridge is attached before loadUrl, so the page can call index.* methods as soon as
        // it runs.
        mWebView.addJavascriptInterface(new WebViewTypeOnItemClick(), "index");//关联js和本地方法
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应屏幕，内容将自动缩放
        mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Cache and form data are cleared and caching is turned off, so each load fetches the page
        // from the network.
        mWebView.clearCache(true);//清除缓存
        mWebView.clearFormData();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl("https://api.cardservice.example/index.html#/home/classIfication");
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true means the WebView does not itself load any URL passed here, so link
            // navigations never replace the classification page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在此处做拦截处理，
                return true;//true表示处理跳转事件，否则intercept为false
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Posting defers the call until the current WebView callback has returned, so
                // getToken runs against the finished page.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The stored login token is handed to the page; if none is stored the page
                        // still receives a call, with an empty string.
                        String token = Tools.getYiZhengParam(getActivity(), "token");
                        if (token != null) {
                            Log.e("---token", "***");
                            mWebView.loadUrl("javascript:getToken('" + token + "')");
                        }else {
                            Log.e("---token", "");
                            mWebView.loadUrl("javascript:getToken('')");
                        }
                    }
                });
            }
        });
        // Created here because onActivityResult refreshes it with the selected paths after a
        // multi-image pick.
        baseAdapter = new PushImageAdapter(getActivity());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("----progress", String.valueOf(newProgress));

                // Only a full 100 swaps the views, so a load that stalls below 100 keeps the
                // spinner visible.
                if (newProgress == 100) {
                    load.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });


        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes the mosaic strokes and turns erase mode off, so the next stroke paints
                // again.
                mosaic.clear();
                mosaic.setErase(false);
            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save() returns the saved image path, or null; on null the code falls back to
                // imagepath_mosic.
                String path = mosaic.save();
                if (path == null) {
                    // With no saved path and no fallback path the click does nothing, and the
                    // options stay on screen.
                    if (imagepath_mosic == null) {
                        return;
                    }
                    imagePaths = new ArrayList<>();
                    // Collapses each "//" to "/" in one pass: "/sdcard//a.jpg" becomes
                    // "/sdcard/a.jpg", while "a///b" becomes "a//b", because matches do not
                    // overlap.
                    String path1 = imagepath_mosic.replaceAll("//", "/");
                    Log.e("---path1", path1);
                    String path2 = path1.replaceAll("/", "\\/");
                    Log.e("---path2", path2);
                    imagePaths.add(path2);
                    // The WebView is shown and the options hidden before the upload starts; the
                    // page receives the URL later through CallBackMultivalue.
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);
                } else {
                    // A single-element list is sent through the multi-image upload, so the page
                    // gets a one-element JSON array.
                    imagePaths = new ArrayList<>();
                    Log.e("---path", path);
                    imagePaths.add(path);
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);
                }
            }
        });
        //注册支付完成的广播接收器
        chatMsgReceiver = new ChatMsgReceiverPayResult();
        // This action string must match the one the payment code broadcasts; otherwise onReceive
        // never fires.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.test.isPayResult");
        // Registered through a helper; onDestroyView unregisters it directly on the activity.
        Tools.registerOwnReceiver(getActivity(), chatMsgReceiver, intentFilter);
    }

    /**
     * Nulled after it is unregistered, so onDestroyView does not unregister it twice.
     */
    ChatMsgReceiverPayResult chatMsgReceiver;

    //接收到支付返回结果的广播
    public class ChatMsgReceiverPayResult extends BroadcastReceiver {

        /**
         * Reports success to the page only when the broadcast says "支付成功" and an order number has
         * been stored by recharge_wx or the Alipay thread; otherwise nothing happens.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The StringUtils.isEmpty check skips broadcasts that arrive when no order is pending.
            if (intent.getStringExtra("data").equals("支付成功") && !StringUtils.isEmpty(order_sn)) {
                Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                Log.e("---微信订单号", order_sn);
                mWebView.loadUrl("javascript:Companies_checkCallBack('" + order_sn + "')");
            }
        }
    }

    /**
     * Reloads the classification URL each time the fragment is hidden, so the page starts from
     * that route when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && mWebView != null) {
            Log.e("====", "https://api.cardservice.example/index.html#/home/classIfication");
            mWebView.loadUrl("https://api.cardservice.example/index.html#/home/classIfication");
        }
    }


    //----------------------------支付宝支付-----------------------------------------------
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the fragment, so the worker thread's Alipay result can
        // update the Toast and the WebView here.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success shows a Toast and passes the stored order_sn to the page; any
                        // other status shows only the failure Toast.
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("---支付宝订单号", order_sn);
                        mWebView.loadUrl("javascript:Companies_checkCallBack('" + order_sn + "')");
                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts a payment for the given type code: "1" goes to the pay_QiCCYL request, and any other
     * code goes to the pay_QiCCApi request.
     */
    private void getPay(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", type);
        // Type "1" takes the separate pay_QiCCYL request, and on success only opens the progress
        // dialog.
        if (type.equals("1")) {
            new SerivceFactory(getActivity()).pay_QiCCYL(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    QiCCYLBean bean = (QiCCYLBean) value;
                    Logger.json(new Gson().toJson(value));
                    // The response bean is not used further; success just shows the progress
                    // dialog.
                    startUnpay();
                }

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    QiCCYLBean login = (QiCCYLBean) value;
                    UIHelper.showToast(getActivity(), "" + login.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        } else {
            // The request body carries only pay_type; the server decides amount and order and
            // returns them in the bean.
            new SerivceFactory(getActivity()).pay_QiCCApi(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    QiCCApiBean login = (QiCCApiBean) value;
                    Logger.json(new Gson().toJson(value));
                    // Non-"200" codes delivered through success are logged and ignored.
                    if (login.code.equals("200")) {
                        // In this branch only "2" starts a payment; the other cases do nothing.
                        switch (type) {
                            case "1":
                                String pay = login.data.pay;
                                break;
                            case "2":
                                // payV2 returns its result Map directly, so it has to wait for the
                                // user; running it on a new thread keeps that wait off the
                                // callback thread.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(getActivity());
                                        // login.data.pay is the order string from the server; true
                                        // lets the SDK show its own loading UI.
                                        Map<String, String> result = alipay.payV2(login.data.pay, true);
                                        Log.i("msp", result.toString());
                                        Log.i("resultStatus", result.get("resultStatus"));

                                        // Assigned before the message is sent, so the handler sees
                                        // the order number when it reports success.
                                        order_sn = login.data.order_sn;
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // A new thread per payment; its result returns only through
                                // mHandler.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                break;
                            case "3":
                                break;
                            case "4":
                                break;
                        }
                    }
                }

                // Failure casts the value to QiCCApiBean and toasts its msg.
                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    QiCCApiBean login = (QiCCApiBean) value;
                    UIHelper.showToast(getActivity(), "" + login.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        }
    }


    /**
     * Opens the progress dialog from DemoUIUtils; this is all the "1" path does after a successful
     * request.
     */
    private void startUnpay() {
        DemoUIUtils.showCustomProgressDialog(getActivity());
    }


    /**
     * Requests a WeChat prepay order from the server, then fills in a PayReq from it and sends it
     * through the WeChat open SDK; the result comes back later through the broadcast receiver.
     */
    private void recharge_wx(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", type);
        new SerivceFactory(getActivity()).pay_QiCCWX(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                QiCCWxBean login = (QiCCWxBean) value;
                Logger.json(new Gson().toJson(value));
                // Anything other than code "200", or a null pay block, ends the flow silently.
                if (login.code.equals("200")) {
                    QiCCWxBean bean = (QiCCWxBean) value;
                    if (bean.data.pay != null) {
                        try {
                            // Stored before sendReq so that ChatMsgReceiverPayResult can report
                            // this order once the success broadcast arrives.
                            order_sn = bean.data.order_sn;
                            // A null app id is passed at creation; registerApp then registers the
                            // app id returned by the server.
                            api = WXAPIFactory.createWXAPI(getActivity(), null);
                            api.registerApp(bean.data.pay.appid);
                            PayReq req = new PayReq();
                            req.appId = bean.data.pay.appid;
                            req.partnerId = bean.data.pay.partnerid;
                            req.prepayId = bean.data.pay.prepayid;
                            req.nonceStr = bean.data.pay.noncestr;
                            req.timeStamp = bean.data.pay.timestamp;
                            // The package value is the fixed literal "Sign=WXPay"; every other
                            // field comes from the server response.
                            req.packageValue = "Sign=WXPay";
                            req.sign = bean.data.pay.sign;
                            api.sendReq(req);
                        } catch (Exception e) {
                            // Any exception while building or sending the request is logged and
                            // shown to the user as a Toast.
                            Log.e("PAY_GET", "异常：" + e.getMessage());
                            Toast.makeText(getActivity(), "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                QiCCWxBean login = (QiCCWxBean) value;
                UIHelper.showToast(getActivity(), "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    public class WebViewTypeOnItemClick {
        //----------------------WebView-------------------------------


        @JavascriptInterface
        public void homeHotInf_web(String name) {
            // Routes on server_id: "2" opens CompanyTransferInforamtionActivity, "4" opens
            // EquitTransferActivity, any id in the long list opens HotInforDetailActivity, and any
            // other id does nothing. Example: {"server_id":"19",...} opens HotInforDetailActivity.
            try {
                JSONObject jsonObject = new JSONObject(name);
                Log.e("server_id", jsonObject.getString("server_id"));
                String server_id = jsonObject.getString("server_id");
                // The three ifs are independent, but their id sets do not overlap, so at most one
                // screen opens per call.
                if (server_id.equals("2")) {
                    Intent intent = new Intent(getActivity(), CompanyTransferInforamtionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("4")) {
                    Intent intent = new Intent(getActivity(), EquitTransferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Every branch forwards project_id, server_id and tindex; a missing key throws
                // JSONException, which is caught, so nothing opens.
                if (server_id.equals("3") || server_id.equals("6") || server_id.equals("19") || server_id.equals("25") || server_id.equals("11") || server_id.equals("31") || server_id.equals("32") ||
                        server_id.equals("51") || server_id.equals("45") || server_id.equals("52") || server_id.equals("20") || server_id.equals("53") || server_id.equals("47") || server_id.equals("48") ||
                        server_id.equals("46") || server_id.equals("17") || server_id.equals("18") || server_id.equals("34") || server_id.equals("33") || server_id.equals("49") || server_id.equals("50")) {
                    Intent intent = new Intent(getActivity(), HotInforDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //-----------------------------首页热点服务区的热点服务-----------------------
        @JavascriptInterface
        public void HotServiceDetail(String name) {
            // The page's list_id is forwarded under the extra name product_id.
            Log.e("----", "2");
            try {
                JSONObject jsonObject = new JSONObject(name);
                Intent intent = new Intent(getActivity(), AgentServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", jsonObject.getString("list_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        //----------------隐藏和显示底部控件-------------
        @JavascriptInterface
        public void toFirst_level() {
            // Shows the parent's bottom bar; the cast assumes this fragment is a child of
            // MainFragment and throws ClassCastException otherwise.
            Log.e("------", "----显示tab底部按钮");
            ((MainFragment) getParentFragment()).Visi_Bar();
        }

        /**
         * Hides the parent's bottom bar, with the same MainFragment parent assumption as
         * toFirst_level.
         */
        @JavascriptInterface
        public void toSecond_level() {
            Log.e("------", "----隐藏tab底部按钮");
            ((MainFragment) getParentFragment()).Gone_Bar();
        }


        //-----------------------------热点服务区和发现区筛选代理服务------------------
        @JavascriptInterface
        public void AgentOnItemDetail(String name) {
            // Parses with fastjson rather than org.json and sends list_id as service_id; a Toast
            // shows the raw payload first.
            Log.e("----", "3");
            UIHelper.showToast(getActivity(), name);
            startActivity(new Intent(getActivity(), AgentDetailActvity.class).putExtra("service_id", com.alibaba.fastjson.JSON.parseObject(name).getString("list_id")));
        }


        @JavascriptInterface
        public void AgentOnItemDetailD(String name) {
            Log.e("----", "4");
            try {
                // Unlike AgentOnItemDetail, this reads service_id directly from the payload.
                JSONObject jsonObject = new JSONObject(name);
                Intent intent = new Intent(getActivity(), AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", jsonObject.getString("service_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        //------------------------------------热点信息的详情---------------------
        @JavascriptInterface
        public void HotInformationDetailD(String name) {
            // Same server_id routing and extras as homeHotInf_web.
            try {
                JSONObject jsonObject = new JSONObject(name);
                Log.e("server_id", jsonObject.getString("server_id"));
                String server_id = jsonObject.getString("server_id");
                if (server_id.equals("2")) {
                    Intent intent = new Intent(getActivity(), CompanyTransferInforamtionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("4")) {
                    Intent intent = new Intent(getActivity(), EquitTransferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("3") || server_id.equals("6") || server_id.equals("19") || server_id.equals("25") || server_id.equals("11") || server_id.equals("31") || server_id.equals("32") ||
                        server_id.equals("51") || server_id.equals("45") || server_id.equals("52") || server_id.equals("20") || server_id.equals("53") || server_id.equals("47") || server_id.equals("48") ||
                        server_id.equals("46") || server_id.equals("17") || server_id.equals("18") || server_id.equals("34") || server_id.equals("33") || server_id.equals("49") || server_id.equals("50")) {
                    Intent intent = new Intent(getActivity(), HotInforDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //-----------------------------热点服务的详情---------------------------------
        @JavascriptInterface
        public void HotServiceDetailD(String name) {
            // Reads product_id directly, whereas HotServiceDetail maps list_id to product_id.
            Log.e("----", "6");
            try {
                JSONObject jsonObject = new JSONObject(name);
                Intent intent = new Intent(getActivity(), AgentServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", jsonObject.getString("product_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Only shows the raw payload as a Toast; no screen opens.
         */
        @JavascriptInterface
        public void AgentOnItemDetailS(String name) {
            UIHelper.showToast(getActivity(), name);
        }

        /**
         * Opens the detail screen without passing anything from the payload; the payload is only
         * shown as a Toast.
         */
        @JavascriptInterface
        public void companySaleDetail(String name) {
            UIHelper.showToast(getActivity(), name);
            SkipActivityUtils.skipActivity(getActivity(), CompanyTransferInforamtionActivity.class);
        }

        /**
         * Ignores its argument and opens MianGuanQuanTransferDetailActivity.
         */
        @JavascriptInterface
        public void companySaleDetailZR(String name) {
            SkipActivityUtils.skipActivity(getActivity(), MianGuanQuanTransferDetailActivity.class);
        }

        /**
         * Ignores its argument and opens CompanyInforDetailActivity.
         */
        @JavascriptInterface
        public void companySaleDetailQG(String name) {
            SkipActivityUtils.skipActivity(getActivity(), CompanyInforDetailActivity.class);
        }

        //---------------------------------通知消息---------------------------
        @JavascriptInterface
        public void homeGetMsgFun() {
            // Opens the notice screen through skipActivity.
            SkipActivityUtils.skipActivity(getActivity(), NoticeMessageActivity.class);
        }

        /**
         * Differs from homeGetMsgFun only in going through skipActivityIsLogin.
         */
        @JavascriptInterface
        public void GetMsgFun() {
            SkipActivityUtils.skipActivityIsLogin(getActivity(), NoticeMessageActivity.class);
        }


        //----------------------发布--------------------------

        @JavascriptInterface
        public void WebViewClearImg() {
        }

        /**
         * Opens the blur screen with request code 10; onActivityResult expects result code 10 as
         * well and passes its "img" extra to CallBackMultivalue.
         */
        @JavascriptInterface
        public void WebViewVagueImg() { //模糊
            Intent intent = new Intent(getActivity(), ChoseImgActivity.class);
            startActivityForResult(intent, 10);
        }

        /**
         * 可以多张图片,不是必须上传6张
         */
        @JavascriptInterface
        public void WebViewSelection(String s) {
            // Allows up to 6 images, not exactly 6; the string argument is not read.
            Log.e("-----dduozhang", "11111111111111");
            // Must be set before startImageSelectActivity, which reads it as the selection limit;
            // onActivityResult also processes a 1002 result only when it equals 6.
            leftOverIcon = 6;
            startImageSelectActivity();
            // Set after the picker is launched and cleared when the 1002 result comes back.
            isStopCompress = true;
        }

        /**
         * Opens the map screen with server_name and city taken from the page's JSON; a missing key
         * opens nothing.
         */
        @JavascriptInterface
        public void ServerMap(String text) {
            try {
                JSONObject jsonObject = new JSONObject(text);
                Intent intent = new Intent(getActivity(), BaiDuMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("server_name", jsonObject.getString("server_name"));
                bundle.putString("city", jsonObject.getString("city"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the payment-method dialog and dispatches on the chosen label: "支付宝" calls
         * getPay("2"), "微信" calls recharge_wx("3"), "银联" calls getPay("1").
         */
        @JavascriptInterface
        public void Companies_check() {
            Logger.json(new Gson().toJson(items));
            PopWindowEvent.ShowDilogPayList(getActivity(), "", items, new INetCallBack() {
                @Override
                public void success(Object value) {
                    // The dialog returns the chosen label itself, not an index, so the comparisons
                    // below match the strings in items.
                    pay_type = "" + value;
                    UIHelper.showToast(getActivity(), "" + value);
                    if (pay_type.equals("支付宝")) {
                        getPay("2");
                    } else if (pay_type.equals("微信")) {
                        recharge_wx("3");
                    } else if (pay_type.equals("银联")) {
                        getPay("1");
                    }
                }

                @Override
                public void fail(Object value) {

                }

                @Override
                public void complete(Object value) {

                }
            });
        }

        /**
         * Only acts when the user is not logged in, opening LoginActivity; a logged-in user sees
         * no change.
         */
        @JavascriptInterface
        public void isLogin() {
            boolean islog = Tools.isLogin(getActivity());
            if (!islog) {
                SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
            }
        }
    }

    /**
     * Sends the token again on each resume so the page picks up a login made in another screen;
     * unlike onPageFinished, nothing is sent when no token is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        String token = Tools.getYiZhengParam(getActivity(), "token");
        if (token != null) {
            Log.e("---token", "***");
            mWebView.loadUrl("javascript:getToken('" + token + "')");
        }
    }

    @Override
    public void onDestroyView() {
        // The null check and the null assignment together keep a repeated call from unregistering
        // twice.
        if (chatMsgReceiver != null) {
            getActivity().unregisterReceiver(chatMsgReceiver);
            chatMsgReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Clears every cookie in the process-wide CookieManager, detaches both WebView clients,
     * disables JavaScript and clears the cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // createInstance is called before getInstance().sync(), because the sync manager must
        // exist first.
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Clients are detached so no page callback reaches this fragment after it is destroyed.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }


    /**
     * URL of the last blurred image upload, passed to CallBackVague.
     */
    String imagePath;

    /**
     * URLs returned by the last multi-image upload; senderImageView copies them into images.
     */
    public String[] imagurl;
    private ArrayList<String> images;

    /**
     * Three independent checks: request 10 with result 10 (blur screen), request 2 (single image
     * to upload) and request 1002 (multi-image picker). One result can match more than one check
     * only if the codes coincide.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("-----多张", requestCode + "   " + requestCode);
        // Both codes must be 10; the blur screen's "img" extra is passed to the page without
        // uploading it.
        if (resultCode == 10 && requestCode == 10) {
            Bundle bundle = data.getExtras();
            Log.e("---fanhuide img", bundle.getString("img"));
            mWebView.loadUrl("javascript:CallBackMultivalue('" + bundle.getString("img") + "')");
        }
        Log.e("-----多张", "1");
        //------------模糊的图片返回-----------------
        if (requestCode == 2 && data != null) {
            // Only a selection of exactly one image is uploaded; empty or larger selections are
            // ignored.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                String image = images.get(0);
                showSenderImageView(image, 2);
            }
        }
        //--------------多张-------------------------
        if (requestCode == 1002) {
            // isStopCompress is cleared for every 1002 result, including a cancelled pick.
            Log.e("-----多张", "2");
            if (resultCode == Activity.RESULT_OK && data != null) {
                Log.e("-----多张", "3");
                // Results are used only when the last launch came from WebViewSelection, which set
                // the limit to 6.
                if (leftOverIcon == 6) {
                    Log.e("-----多张", "4");
                    // Replaces any earlier list; the adapter is refreshed with the same list
                    // before all of it is uploaded in one request.
                    imagePaths = data.getStringArrayListExtra("select_result");
                    baseAdapter.onRefresh(imagePaths, true);
                    senderImageView(imagePaths);
                    // Reset so a later pass over the selection starts from the first image.
                    compressIndex = 0;
                }
            }
            isStopCompress = false;
        }
    }

    /**
     * Paths of the current upload batch, from the picker or from a mosaic save.
     */
    private ArrayList<String> imagePaths;
    /************PushImages********************/
    private GeneralAdapter baseAdapter;
    /**
     * Maximum number of images the picker allows; WebViewSelection sets it to 6.
     */
    private int leftOverIcon;
    /**
     * True while the picker launched by WebViewSelection is open.
     */
    private boolean isStopCompress;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();
    /**
     * Index into the current selection, reset to 0 after each multi-image pick.
     */
    private int compressIndex;

    /**
     * 启动图片选择器
     */
    private void startImageSelectActivity() {
        // Relative folder passed to the picker as its file path.
        String path = "/yizheng/image/";
        // White toolbar and title with black text; the selection limit comes from leftOverIcon,
        // and a camera entry is shown.
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(Color.WHITE)
                        .titleBgColor(Color.WHITE)
                        .titleSubmitTextColor(Color.BLACK)
                        .titleTextColor(Color.BLACK)

                        .mutiSelectMaxSize(leftOverIcon)
                        .showCamera()
                        .filePath(path)
                        .build();
        // Opened with the fragment, so the result arrives in this fragment's onActivityResult
        // under the picker's request code.
        ImageSelector.open(this, imageConfig);
    }

    /**
     * Uploads all given paths in one request and returns the resulting URLs to the page as a JSON
     * array string.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<>();
        // The extra-fields map is empty; only the files are sent.
        new SerivceFactory(getActivity()).doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));
                imagurl = user.data.img_url;
                images = new ArrayList<>();
                // Copies the array into a list so Gson writes a JSON array: two URLs u1 and u2
                // become ["u1","u2"].
                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }
                Gson gson = new Gson();
                String img = gson.toJson(images);
                Log.e("-----多张", img);
                // The JSON is wrapped in single quotes, so the page receives it as a string
                // argument and must parse it itself.
                mWebView.loadUrl("javascript:CallBackMultivalue('" + img + "')");
            }

            // Failure shows the response code, not a message.
            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                UIHelper.showToast(getActivity(), "" + user.code);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Uploads one image under the "serivcetypeadd" tag; only code 2 (the blurred-image path)
     * reports the URL to the page.
     */
    private void showSenderImageView(String path, final int code) {
        new SerivceFactory(getActivity()).doUpLoadImage(path, "serivcetypeadd", new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageEntity user = (UpLoadImageEntity) value;
                // Any other code uploads but discards the returned URL.
                if (code == 2) {
                    imagePath = user.data.img_url;
                    mWebView.loadUrl("javascript:CallBackVague('" + imagePath + "')");
                }
            }

            // Any failure shows the same fixed Toast, whatever the server returned.
            @Override
            public void fail(Object value) {
                UIHelper.showToast(getActivity(), "图片上传失败");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
