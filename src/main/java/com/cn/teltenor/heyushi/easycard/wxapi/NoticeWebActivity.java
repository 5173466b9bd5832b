/*
 * Hosts a notice-publishing web page in a WebView and serves it through a JavaScript bridge named
 * "index". The page asks for login, image picking, image blurring, group-chat creation and
 * payment, and the activity answers by calling page functions such as getToken, CallBackVague,
 * CallBackMultivalue and Companies_checkCallBack. Picked images go through onActivityResult,
 * sometimes through the mosaic editor panel that takes the WebView's place, and then to an upload
 * service whose returned URLs are handed back to the page. Payment choices create an order on the
 * server and keep its number in a shared field. Success is reported to the page either from the
 * Alipay result handler or from a payment-result broadcast.
 */
package com.cn.teltenor.heyushi.easycard.wxapi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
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
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.utils.YinL.DemoUIUtils;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AACom;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AACommon;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AADate;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 公告 发布
 **/

public class NoticeWebActivity extends BaseActivity {
    private String id;
    @BindView(R.id.webviewNotice)
    WebView mWebView;
    @BindView(R.id.mosaic)
    MosaicView mosaic;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.bt_clear)
    Button btClear;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * URL of the last blurred single-image upload, set only when showSenderImageView succeeds with
     * code 2.
     */
    String imagePath;
    /**
     * Local path of the image chosen for the mosaic editor, with "/raw" removed; the save button
     * falls back to it when the editor returns no saved path, so a request-10 result must have set
     * it before that button is used.
     */
    String imagepath_mosic;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();
    private boolean isStopCompress;
    private int compressIndex;
    private ArrayList<String> imagePaths;
    private GeneralAdapter baseAdapter;
    /**
     * Set to 1 by the single blur pick and to 6 by the multi-image pick; 6 is also the selector's
     * maximum count, and the request-1002 result is applied only while the value is 6.
     */
    private int leftOverIcon; //图片来源
    ChatMsgReceiverPayResult chatMsgReceiver;
    /**
     * The order of entries is the order shown in the payment dialog; Companies_check compares the
     * chosen text against these same strings, so renaming one here needs the same change there.
     */
    String[] items = {"银联", "支付宝", "微信"};
    private String pay_type;
    private IWXAPI api;
    private String mode = "00";
    /**
     * Order number of the latest payment request, written by each payment path and read by both
     * the Alipay handler and the broadcast receiver when they report success to the page; the
     * receiver ignores success while it is empty.
     */
    private String order_sn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_view;
    }

    /**
     * Makes the status and navigation bars translucent on API 19 and above; older versions keep
     * their default bars.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void initViews() {
        initState();
        // Starts in web mode; the mosaic editor panel stays hidden until an image is picked for
        // blurring.
        mWebView.setVisibility(View.VISIBLE);
        ll_options.setVisibility(View.GONE);


        chatMsgReceiver = new ChatMsgReceiverPayResult();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.test.isPayResult");
        // Payment-result broadcasts with this action reach ChatMsgReceiverPayResult for as long as
        // this registration lasts.
        Tools.registerOwnReceiver(this, chatMsgReceiver, filter);


        //适配器
        baseAdapter = new PushImageAdapter(mContext);

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for both the page and the bridge registered next to work.
        webSettings.setJavaScriptEnabled(true);

        // Methods of WebViewOnItemClick marked @JavascriptInterface become callable from the page
        // as index.methodName(...).
        mWebView.addJavascriptInterface(new WebViewOnItemClick(), "index");

        mWebView.getSettings().setLayoutAlgorithm
                (WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Cache, form data and cache mode are all reset so each load fetches the page fresh
        // instead of from storage.
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl("http://api.notice-portal.example/index.html#/releaseClass");

        // The client keeps navigation on the page's own host and hands the token to the page each
        // time a load finishes.
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the link and nothing else opens it, so
            // the user stays on the current page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //别的站点的页面不在此打开，拿不到 token 和 index
                return !"api.notice-portal.example".equals(Uri.parse(url).getHost());
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // With no stored token the page still gets a getToken call, with an empty string.
                String token = Tools.getYiZhengParam(NoticeWebActivity.this, "token");
                if (token != null) {
                    Log.e("---token", token);
                    // The token is spliced into a single-quoted JavaScript string literal; for
                    // example, the token abc yields javascript:getToken('abc').
                    mWebView.loadUrl("javascript:getToken('" + token + "')");
                } else {
                    Log.e("---token", "");
                    mWebView.loadUrl("javascript:getToken('')");
                }
            }
        });

        // This second load starts after the client is attached, so its onPageFinished goes through
        // the client above and delivers the token.
        mWebView.loadUrl("http://api.notice-portal.example/index.html#/releaseClass");

        btClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing discards the edits on the current image and leaves erase mode off.
                mosaic.clear();
                mosaic.setErase(false);

            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // save() returns the edited image's file path or null; when it returns null, the
                // unedited source path is uploaded instead.
                String path = mosaic.save();

                if (path == null) {
                    imagePaths = new ArrayList<>();
                    // Collapses doubled slashes in the source path; for example, /storage//x.jpg
                    // becomes /storage/x.jpg.
                    String p = imagepath_mosic.replaceAll("//", "/");
                    Log.e("---path1", p);
                    String p1 = p.replaceAll("/", "\\/");
                    Log.e("---path2", p1);
                    imagePaths.add(p1);
                    // Both branches return to web mode before uploading; the upload result reaches
                    // the page through CallBackMultivalue.
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);

                    senderImageView(imagePaths);
                } else {
                    imagePaths = new ArrayList<>();
                    Log.e("---path", path);
                    imagePaths.add(path);
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);
                }
            }
        });
    }

    //接受广播
    public class ChatMsgReceiverPayResult extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the broadcast's data extra is exactly "支付成功" and a payment request
            // has stored an order number; other broadcasts with this action are ignored.
            if (intent.getStringExtra("data").equals("支付成功") && !StringUtils.isEmpty(order_sn)) {
                Toast.makeText(NoticeWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                Log.e("---微信订单号", order_sn);
                // This is the same page callback the Alipay handler uses, so the page sees one
                // success call whichever payment path ended.
                mWebView.loadUrl("javascript:Companies_checkCallBack('" + order_sn + "')");
            }

        }

    }

    /**
     * Bridge object exposed to the page as "index"; calls into it arrive on a thread owned by the
     * WebView, not on the main thread.
     */
    public class WebViewOnItemClick {
        @JavascriptInterface
        public void toFirst_level() {
            // Finishing is posted to a Handler instead of running inline, so it happens after this
            // bridge call has returned to the page.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    NoticeWebActivity.this.finish();
                }
            });
        }

        @JavascriptInterface
        public void toSecond_level() {
        }

        @JavascriptInterface
        public void AgentOnItemDetailS(String text) {

            UIHelper.showToast(NoticeWebActivity.this, text);
            SkipActivityUtils.skipActivity(NoticeWebActivity.this, AgentDetailActvity.class);
        }

        @JavascriptInterface
        public void backHome_forWeb() {

        }

        @JavascriptInterface
        public void WebViewClearImg() {
            // Each target is null-checked because imagePaths stays null until a first pick or save
            // sets it.
            if (baseAdapter != null) baseAdapter.clear();
            if (imagePaths != null) imagePaths.clear();
        }

        @JavascriptInterface
        public void WebViewVagueImg() {
            // Marks the single-image blur flow; the system picker result comes back with request
            // code 10, which switches the screen to the mosaic editor.
            leftOverIcon = 1;

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 10);
        }

        @JavascriptInterface
        public void WebViewSelection(String number) {
            // 6 is both the selector's maximum selection and the marker that the request-1002
            // result checks before uploading.
            leftOverIcon = 6;

            startImageSelectActivity();
        }

        @JavascriptInterface
        public void isLogin() {
            // Opens the login screen only when no login is stored; after login, onResume pushes
            // the new token to the page.
            boolean islog = Tools.isLogin(NoticeWebActivity.this);
            if (!islog) {
                //去登录
                SkipActivityUtils.skipActivityIsLogin(NoticeWebActivity.this, LoginActivity.class);
            }

        }

        @JavascriptInterface
        public void webCreate_chat(String message) {
            Log.e("-----message", message);
            // Expects message to hold group_chat and project entries, each one JSON text or an
            // object; group_chat supplies id and title, and project supplies server_id, tindex and
            // project_id.
            JSONObject json = JSONObject.parseObject(message);
            JSONObject jsongrp1 = JSONObject.parseObject(json.getString("group_chat"));
            String token_one = jsongrp1.getString("id");
            // The alias is the title with every "群聊" removed; for example, the title "销售群聊" gives
            // the alias "销售".
            String toalias = jsongrp1.getString("title").replace("群聊", "");

            //项目参数
            JSONObject jsonproject1 = JSONObject.parseObject(json.getString("project"));
            String server_id = jsonproject1.getString("server_id");
            String tindex = jsonproject1.getString("tindex");
            String project_id = jsonproject1.getString("project_id");

            // The REID and the owner come from stored parameters, not from the page.
            String ChatUserbean_reid = Tools.getYiZhengParam(NoticeWebActivity.this, "ChatUserbean_reid");
            String toUserid = Tools.getYiZhengParam(NoticeWebActivity.this, "user_id");
            org.json.JSONObject jsonhead1 = new org.json.JSONObject();
            org.json.JSONObject MianJosn = new org.json.JSONObject();
            // Builds {header:{MODE:"Group/create",REID}, body:{owner, group_name, group_alias,
            // ext_data:{project_id, tindex, server_id}}} as the request text for the chat
            // connection.
            try {
                jsonhead1.put("MODE", "Group/create");
                jsonhead1.put("REID", "" + ChatUserbean_reid + "");
                MianJosn.put("header", jsonhead1);
                org.json.JSONObject ClientHead1 = new org.json.JSONObject();
                ClientHead1.put("owner", toUserid);
                ClientHead1.put("group_name", "" + token_one + "");
                ClientHead1.put("group_alias", toalias);
                org.json.JSONObject jsonproject = new org.json.JSONObject();
                jsonproject.put("project_id", project_id);
                jsonproject.put("tindex", tindex);
                jsonproject.put("server_id", server_id);
                ClientHead1.put("ext_data", jsonproject);
                MianJosn.put("body", ClientHead1);
                String msgs = MianJosn.toString();
                Log.w("---创建群组", msgs);

                // With no bound chat binder, the request is only logged and dropped, and the page
                // gets no reply either way.
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }

        //支付方式
        @JavascriptInterface
        public void Companies_check() {
            // Shows the payment list and dispatches on the chosen label: 支付宝 goes to getPay("2"),
            // 微信 to recharge_wx("3") and 银联 to getPay("1"); any other value does nothing beyond
            // the toast.
            Logger.json(new Gson().toJson(items));
            PopWindowEvent.ShowDilogPayList(NoticeWebActivity.this, "", items, new INetCallBack() {
                @Override
                public void success(Object value) {
                    pay_type = value + "";
                    UIHelper.showToast(NoticeWebActivity.this, value + "");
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
    }

    /**
     * Message code that the Alipay worker thread uses to hand its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is built on the main thread, so the result toast and the page
     * callback run there rather than on the payment thread.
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
                    // Only the status code decides between the success path, which reports
                    // order_sn to the page, and the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(NoticeWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("---支付宝订单号", order_sn);
                        mWebView.loadUrl("javascript:Companies_checkCallBack('" + order_sn + "')");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(NoticeWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Type "1" creates an order through pay_QiCCYL, then stores order_sn and shows a progress
     * dialog; any other type goes through pay_QiCCApi, where type "2" launches the Alipay payment.
     */
    private void getPay(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", type);
        if (type.equals("1")) {
            //生成预订单
            new SerivceFactory(this).pay_QiCCYL(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    QiCCYLBean login = (QiCCYLBean) value;
                    Logger.json(new Gson().toJson(value));
                    // order_sn is stored before the dialog appears, so a later success report can
                    // name this order.
                    order_sn = login.data.order_sn;
                    startUnpay();
                }

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    QiCCYLBean login = (QiCCYLBean) value;
                    UIHelper.showToast(NoticeWebActivity.this, "" + login.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        } else {
            new SerivceFactory(this).pay_QiCCApi(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    QiCCApiBean login = (QiCCApiBean) value;
                    Logger.json(new Gson().toJson(value));
                    // Acts only on a "200" code; any other code in a success response is ignored
                    // without a message.
                    if (login.code.equals("200")) {
                        switch (type) {
                            case "1":
                                String pay = login.data.pay;
                                break;
                            case "2":
                                // PayTask.payV2 blocks until the payment screen closes, so it runs
                                // on a new thread and posts its result map to mHandler.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(NoticeWebActivity.this);
                                        // login.data.pay is the order string from the server; the
                                        // second argument true lets the SDK show its own loading
                                        // indicator.
                                        Map<String, String> result = alipay.payV2(login.data.pay, true);
                                        Log.i("msp", result.toString());
                                        Log.i("resultStatus", result.get("resultStatus"));
                                        // order_sn is written on this worker thread before the
                                        // message is sent, so the handler reads this order's
                                        // number.
                                        order_sn = login.data.order_sn;
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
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

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    // A failure value is cast to the same bean type as a success value, and its
                    // msg is shown as a toast.
                    QiCCApiBean login = (QiCCApiBean) value;
                    UIHelper.showToast(NoticeWebActivity.this, "" + login.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        }

    }

    /**
     * 显示银联支付进度对话框
     */
    private void startUnpay() {
        DemoUIUtils.showCustomProgressDialog(this);

    }

    //微信调起支付
    private void recharge_wx(String type) {
        // Creates an order through pay_QiCCWX and, when the response has code "200" and a pay
        // block, sends a WeChat PayReq built from that block; the payment outcome is not awaited
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", type);
        //生成预订单
        new SerivceFactory(this).pay_QiCCWX(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                QiCCWxBean login = (QiCCWxBean) value;
                Logger.json(new Gson().toJson(value));

                if (login.code.equals("200")) {
                    final QiCCWxBean bean = (QiCCWxBean) value;
                    if (bean.data.pay != null) {

                        try {
                            order_sn = bean.data.order_sn;
                            // The WeChat API object is created and registered with the
                            // server-supplied app id before the request goes out.
                            api = WXAPIFactory.createWXAPI(NoticeWebActivity.this, null);
                            api.registerApp(bean.data.pay.appid);

                            PayReq req = new PayReq();

                            req.appId = bean.data.pay.appid;
                            req.partnerId = bean.data.pay.partnerid;
                            req.prepayId = bean.data.pay.prepayid;
                            req.nonceStr = bean.data.pay.noncestr;
                            req.timeStamp = bean.data.pay.timestamp;
                            // packageValue is the fixed text that the WeChat SDK expects for app
                            // payments; the other fields are copied from the server's prepay data.
                            req.packageValue = "Sign=WXPay";
                            req.sign = bean.data.pay.sign;

                            api.sendReq(req);

                        } catch (Exception e) {
                            // Any failure while building or sending the request is logged and
                            // shown as a toast instead of escaping the callback.
                            Log.e("PAY_GET", "异常：" + e.getMessage());
                            Toast.makeText(NoticeWebActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                QiCCWxBean login = (QiCCWxBean) value;
                UIHelper.showToast(NoticeWebActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles four request codes: 10 is a single pick for the mosaic editor, 9 a camera photo
        // for the editor, 2 a single selection for blurring and 1002 a multi-selection for upload.
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("-----多张", requestCode + "   " + requestCode + "");
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {

                // Switches to editor mode: the WebView hides and the mosaic panel with its clear
                // and save buttons appears.
                mWebView.setVisibility(View.GONE);
                ll_options.setVisibility(View.VISIBLE);

                //图片路径
                Uri uri = data.getData();
                String imgPath = uri.getPath();
                try {
                    //getPath() 得到的不一定是真实文件，文件不存在时从媒体库查询路径
                    if (!AACom.isFileExist(imgPath)) {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Queries the media store's DATA column for this URI; any failure here
                        // falls through to the stream fallback below, because imgPath becomes
                        // null.
                        Cursor cursor = managedQuery(uri, proj, null, null, null);
                        //获得图片路径列的索引
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        //最后根据索引值获取图片路径
                        imgPath = cursor.getString(column_index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Null here routes the image through the decode-and-cache branch.
                    imgPath = null;
                }

                //仍无路径时，从内容流解码图片并存入缓存
                if (imgPath == null) {
                    ContentResolver cr = this.getContentResolver();
                    Bitmap bmp = null;
                    try {
                        bmp = BitmapFactory.decodeStream(cr.openInputStream(uri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    //创建文件 默认文件名
                    String mypathName = AADate.getDateStrName();
                    //创建缓存文件
                    AACom.saveChoiceImage(AACommon.getCacheFilesPath(), mypathName, bmp);
                    // The editor then reads the cached copy, whose path is the cache directory, a
                    // separator and the date-based name.
                    imgPath = AACommon.getCacheFilesPath() + File.separator + mypathName;
                }
                //设置图片
                imagepath_mosic = imgPath.replace("/raw", "");
        // imagepath_mosic, set just above, drops every "/raw" segment (for example,
        // /raw/storage/x.jpg becomes /storage/x.jpg), while the editor itself gets the unaltered
        // path.
        mosaic.setSrcPath(imgPath);

            } else if (requestCode == 9) {
                // Request 9 loads the photo at AACommon's fixed photo path into the editor.
                mosaic.setSrcPath(AACommon.getPathPhoto1());

            }
        }

        Log.e("-----多张", "1");

        // Request 2 is checked whatever the resultCode; only a non-null result with exactly one
        // selected image starts the blur upload.
        if (requestCode == 2) {

            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");

                if (images.size() == 1) {
                    String image = images.get(0);

                    //模糊
                    showSenderImageView(image, 2);
                }
            }

        }


        if (requestCode == 1002) {
            Log.e("-----多张", "2");
            if (resultCode == RESULT_OK && data != null) {
                Log.e("-----多张", "3");

                // Applied only in the multi-image flow started by WebViewSelection; the returned
                // list replaces imagePaths, refreshes the adapter and is uploaded as a whole.
                if (leftOverIcon == 6) {
                    Log.e("-----多张", "4");
                    imagePaths = data.getStringArrayListExtra("select_result");
                    baseAdapter.onRefresh(imagePaths, true);

                    //网络请求
                    senderImageView(imagePaths);

                    compressIndex = 0;
                }
            }

            isStopCompress = false;
        }
    }

    private void startImageSelectActivity() {
        // Selector style: white bars with black title text, a camera entry, at most leftOverIcon
        // images, and captures kept under /yizheng/image/.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(Color.WHITE)
                .titleBgColor(Color.WHITE)
                .titleSubmitTextColor(Color.BLACK)
                .titleTextColor(Color.BLACK)
                .mutiSelectMaxSize(leftOverIcon)
                .showCamera()
                .filePath("/yizheng/image/")
                .build();
        ImageSelector.open(this, imageConfig);
    }

    /**
     * Rebuilt from imagurl on each successful multi-upload.
     */
    private ArrayList<String> images;
    public String imagurl[];

    //上传多张
    private void senderImageView(List<String> data) {
        // Sends all local paths in one request, together with an empty extra-parameter map.
        Map<String, Object> datas = new HashMap<>();
        Logger.json(new Gson().toJson(data));
        new SerivceFactory(this).doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));

                imagurl = user.data.img_url;

                //手动添加到列表中
                images = new ArrayList<>();
                // Copies the returned URL array into a list so that Gson writes it as a JSON
                // array.
                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }

                Gson gson = new Gson();
                String img = gson.toJson(images);
                Log.e("-----多张", img);

                // The JSON array text goes inside single quotes; for example, the URLs a and b
                // give javascript:CallBackMultivalue('["a","b"]').
                mWebView.loadUrl("javascript:CallBackMultivalue('" + img + "')");


            }

            @Override
            public void fail(Object value) {

                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                // Only the response code is shown on failure.
                UIHelper.showToast(NoticeWebActivity.this, "" + user.code);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    //上传单张图片，回传模糊图片的URL
    private void showSenderImageView(String path, final int code) {

        // serivcetypeadd is passed through as the upload's type tag; code decides what success
        // does, and only code 2, the blur flow, calls the page.
        new SerivceFactory(this).doUpLoadImage(path, "serivcetypeadd", new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageEntity user = (UpLoadImageEntity) value;
                if (code == 2) {
                    //模糊
                    imagePath = user.data.img_url;
                    mWebView.loadUrl("javascript:CallBackVague('" + imagePath + "')");
                }
            }

            // Failures are silent, and the page receives no CallBackVague.
            @Override
            public void fail(Object value) {
            }

            @Override
            public void complete(Object value) {
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initDatas() {

    }

    //再次刷新
    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the token on each resume, for example after LoginActivity returns; with no
        // stored token the page is not called, unlike onPageFinished, which sends an empty one.
        String token = Tools.getYiZhengParam(this, "token");
        if (token != null) {
            Log.e("---token", token);
            mWebView.loadUrl("javascript:getToken('" + token + "')");
        }
    }

    @Override
    public void onDestroy() {
        // Cookies are cleared so the next WebView session starts without this session's cookies;
        // detaching the clients and turning JavaScript off stops further page callbacks into this
        // activity.
        super.onDestroy();

        // CookieSyncManager has to be created before getInstance and sync are used on it.
        CookieSyncManager.createInstance(NoticeWebActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }

    @SuppressLint("InflateParams")
    private void createAndStart() {
        final View view = LayoutInflater.from(this).inflate(R.layout.view_top_msg, null);
        // Both animations move the view 80 dp vertically over 500 ms, which is 240 px on a screen
        // with density 3.0.
        ObjectAnimator bottomToTop = ObjectAnimator.ofFloat(view, "translationY", 0, -dp2px(80)).setDuration(500);
        ObjectAnimator topToBottom = ObjectAnimator.ofFloat(view, "translationY", -dp2px(80), 0).setDuration(500);

        final AnimatorSet animator = new AnimatorSet();
        // topToBottom slides the view in first; bottomToTop starts once that has ended and 2000 ms
        // have passed from the start, so the view stays down until 2000 ms and has slid away by
        // 2500 ms.
        animator.play(bottomToTop).after(topToBottom).after(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is removed only at the end of the whole set, after the slide back up.
                CardApplication.instance().hideView(view);
            }
        });
        CardApplication.instance().showView(view);
        animator.start();
    }

    private int dp2px(int dp) {
        // Uses the system display density and truncates the result; for example, 80 dp at density
        // 2.625 is 210 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
