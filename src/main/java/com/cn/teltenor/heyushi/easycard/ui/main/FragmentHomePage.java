/*
 * Shows the app's home page inside a WebView and bridges that page to native screens, location,
 * push aliasing, image upload and payments. The page calls methods of WebViewOnItemClick through
 * the JavaScript name "index"; the fragment answers by loading javascript: URLs that call page
 * functions such as getToken, getUnreadNumBlock, CallBackMultivalue, CallBackVague and
 * Companies_checkCallBack. initView, run from onCreateView, sets up location, the push alias, the
 * WebView and its clients, the broadcast receivers and the permission requests, and counts unread
 * messages. onResume repeats the token, alias and unread-count work, and onDestroy stops location,
 * cancels the report timer, unregisters receivers and clears cookies and cache. Shared fields such
 * as messageNum, order_sn, leftOverIcon and isFirst carry state between these callbacks.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alipay.sdk.app.PayTask;
import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.GeneralAdapter;
import com.cn.teltenor.heyushi.easycard.bean.QiCCApiBean;
import com.cn.teltenor.heyushi.easycard.bean.QiCCWxBean;
import com.cn.teltenor.heyushi.easycard.bean.QiCCYLBean;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.pay.PayResult;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.MianGuanQuanTransferDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.other.AdWebAcitvity;
import com.cn.teltenor.heyushi.easycard.ui.other.BaiDuMapActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ChoseImgActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.ui.utils.YinL.DemoUIUtils;
import com.cn.teltenor.heyushi.easycard.utils.ExampleUtil;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.LoadingDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the fragmentation library's SupportFragment; the bridge methods toFirst_level and
 * toSecond_level assume the parent fragment is a MainFragment.
 */
public class FragmentHomePage extends me.yokeyword.fragmentation.SupportFragment {
    /**
     * Value of Message.what used to hand the Alipay result map from the payment thread to
     * mHandler; it is the only case mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Takes no inputs, so the arguments Bundle is always empty; everything the fragment needs is
     * read from stored preferences through Tools.
     */
    public static FragmentHomePage newInstance() {
        Bundle args = new Bundle();
        FragmentHomePage fragment = new FragmentHomePage();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound by ButterKnife in onCreateView, so every view field is null until bind has run;
     * initView relies on that order.
     */
    @BindView(R.id.webviewHomePage)
    WebView mWebView;
    /**
     * Drawing surface whose save() returns a file path or null; the save button picks its upload
     * path from that result.
     */
    @BindView(R.id.mosaic)
    MosaicView mosaic;
    @BindView(R.id.bt_clear)
    Button btClear;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Panel holding the mosaic tools; it starts hidden, and both the clear and save buttons hide
     * it again and show the WebView.
     */
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    /**
     * Loading indicator, hidden once the page reports 100% progress or straight away when there is
     * no network.
     */
    @BindView(R.id.load)
    LinearLayout load;
    /**
     * Fallback upload path for the save button when mosaic.save() returns null; at that point it
     * must be non-null, or replaceAll throws a NullPointerException.
     */
    String imagepath_mosic;
    /**
     * Paths last handed to senderImageView, replaced by a new list on each save and by the picker
     * result in onActivityResult.
     */
    private ArrayList<String> imagePaths;
    /**
     * Created in initView and read again in onResume and ChatMsgReceiver, so those depend on
     * initView having run first.
     */
    ChatDbManager mChatDbManager;
    /**
     * Receiver fields double as "registered" flags: non-null means registered, which is how
     * onResume avoids registering twice and onDestroy knows what to unregister.
     */
    ChatMsgReceiver chatMsgReceiver;
    ChatMsgReceiverPayResult chatMsgReceiverPayResult;
    /**
     * Order number of the payment in progress; the WeChat and Alipay flows store it, and the
     * success paths pass it to the page's Companies_checkCallBack.
     */
    private String order_sn;
    /**
     * Count of unread messages sent to the page; initView, onResume and ChatMsgReceiver each reset
     * it to 0 and recount.
     */
    private int messageNum = 0;
    private GeneralAdapter baseAdapter;
    // 绑定WebSocket服务
    public WebSocketClientService.SosWebSocketClientBinder binder;
    /**
     * Created again for each WeChat payment in recharge_wx with the appid returned by the server.
     */
    private IWXAPI api;
    /**
     * Label the user chose in the payment dialog; it must match one entry of items exactly to
     * start a payment.
     */
    private String pay_type;


    // 绑定WebSocket服务
    public ServiceConnection conn;

    /**
     * Timer that repeats the location report; position replaces it on every successful report and
     * onDestroy cancels it.
     */
    private Timer timer;

    /**
     * Each time the fragment is hidden the home route is loaded again, so the page the user sees
     * next starts from home instead of wherever they had navigated; onPageFinished then pushes the
     * token and unread count once more.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mWebView.loadUrl("https://api.cardapp.example/index.html#/home");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound before initView, because initView touches the bound
        // views straight away.
        View view = inflater.inflate(R.layout.fragment_hoempage, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Cached user_id; null means no logged-in user, which disables the receivers and gives an
     * empty push alias. onResume refreshes it.
     */
    private String id;


    /**
     * Does all setup in one pass: network check, agreement dialog, location, unread count, push
     * alias, WebView settings and clients, first page load, permission requests, mosaic buttons
     * and receivers. The WebView is loaded before the receivers are registered, and the chrome
     * client is set last, replacing the one set earlier.
     */
    private void initView(View view) {
        //判断网络连接
        if (!Tools.isNetworkConnected(getActivity())) {
            UIHelper.showToast(getActivity(), "网络异常");
            load.setVisibility(View.GONE);
        }
        //协议
        if (Tools.getYiZhengParam(getActivity(), "login_secrect") == null) {
            //加载弹框
            new PopWindowEvent();
            PopWindowEvent.login_secrect(getActivity(), new INetCallBack() {
                @Override
                public void success(Object value) {
                    Tools.updateXinDuSp(getActivity(), "login_secrect", "1");
                }

                @Override
                public void fail(Object value) {
                    getActivity().finish();
                }

                @Override
                public void complete(Object value) {

                }
            });
        }


        //初始化图片适配器
        baseAdapter = new PushImageAdapter(getActivity());

        //定位
        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        initLocation();
        // 开启定位
        mLocClient.start();

        // Counts unread messages from the local chat store: getPagesRoom with page size 10 gives
        // the page number, and loadPagesRoom returns that page for this user; entries whose
        // messagetype is 0 are counted. Each loop pass loads the page again, so the result follows
        // the store at each call.
        messageNum = 0;
        mChatDbManager = new ChatDbManager();

        if (Tools.getYiZhengParam(getActivity(), "user_id") != null) {
            int pages = (int) mChatDbManager.getPagesRoom(10, Tools.getYiZhengParam(getActivity(), "user_id"));
            for (int i = 0; i < mChatDbManager.loadPagesRoom(pages,10,Tools.getYiZhengParam(getActivity(), "user_id")).size(); i++) {
                if (mChatDbManager.loadPagesRoom(pages,10,Tools.getYiZhengParam(getActivity(), "user_id")).get(i).getMessagetype() == 0) {
                    messageNum++;
                }
            }
        }

        // With a user id the alias is set twice: once with the number parsed from the id as
        // sequence and once with a logging callback. A non-numeric user_id makes Integer.parseInt
        // throw NumberFormatException here. Without a user id an empty alias is set.
        id = Tools.getYiZhengParam(getActivity(), "user_id");
        if (id != null) {
            //极光推送设置别名
            JPushInterface.setAlias(getActivity(), Integer.parseInt(id), id);
            JPushInterface.setAlias(getActivity(), id, new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.e("alias", "set alias result is" + i);
                }
            });
        } else {
            //在其他地方调用极光推送无参数别名
            JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.e("alias", "set alias result is" + i);
                }
            });
        }

        // JavaScript must be on both for the page to call the "index" bridge and for the
        // javascript: URLs the fragment loads.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);

        //将java代码里面的对象与JS对象绑定
        mWebView.addJavascriptInterface(new WebViewOnItemClick(), "index");

        //重写WebViewClient,限制打开浏览器打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());//支持有些标签要触发一些事件，如alter弹提示框
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Active client: returning true from shouldOverrideUrlLoading marks every navigation the
        // page triggers as handled, and nothing else is done with it, so links neither open a
        // browser nor load in this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 拦截 url 跳转
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
            // After each page load, pushes the location once, then the token and the unread badge,
            // so a reload (for example from ChatMsgReceiver) resends all three.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // 使用 post() 方法(让h5 先运行代码，后触发方法)
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        String token = Tools.getYiZhengParam(getActivity(), "token");
                        String l = Tools.getYiZhengParam(getActivity(), "l");
                        //获取地址
                        if (isFirst && l != null) {
                            Log.e("----loc", "1111");
                            mWebView.loadUrl("javascript:getAddress('" + l + "')");
                            isFirst = false;
                        }

                        //传递token
                        if (token != null) {
                            Log.e("---token", "set");
                            mWebView.loadUrl("javascript:getToken('" + token + "')");

                        } else {
                            Log.e("---token", "");
                            // With no token the page still gets a call, with an empty string, so
                            // it can treat the user as logged out.
                            mWebView.loadUrl("javascript:getToken('')");
                        }

                        //消息未读红点
                        if (messageNum != 0) {
                            mWebView.loadUrl("javascript:getUnreadNumBlock('" + String.valueOf(messageNum) + "')");
                        } else {
                            mWebView.loadUrl("javascript:getUnreadNumBlock('')");
                        }
                    }
                });
            }
        });

        //进行打开WEB
        Log.e("--home", "https://api.cardapp.example/index.html#/home");
        // First load of the home route; the mosaic panel is then hidden and permissions are
        // requested.
        mWebView.loadUrl("https://api.cardapp.example/index.html#/home");
        ll_options.setVisibility(View.GONE);
        initDatas();

        // Leaves the mosaic panel without uploading anything.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.setVisibility(View.VISIBLE);
                ll_options.setVisibility(View.GONE);
            }
        });
        //保存图片
        btSave.setOnClickListener(new View.OnClickListener() {
            // Uploads either the mosaic's saved image or, when save() returns null,
            // imagepath_mosic. For the fallback, doubled slashes are collapsed first, e.g.
            // "/sdcard//pic.jpg" becomes "/sdcard/pic.jpg". In a Java replacement string a
            // backslash escapes the next character, so the second replaceAll writes a plain slash
            // for each slash. Either way one path goes to senderImageView.
            @Override
            public void onClick(View view) {
                String path = mosaic.save();
                if (path == null) {
                    imagePaths = new ArrayList<String>();
                    String p = imagepath_mosic.replaceAll("//", "/");
                    Log.e("---path1", p);
                    String p1 = p.replaceAll("/", "\\/");
                    Log.e("---path2", p1);
                    imagePaths.add(p1);
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);
                } else {
                    imagePaths = new ArrayList<String>();
                    Log.e("---path", path);
                    imagePaths.add(path);
                    mWebView.setVisibility(View.VISIBLE);
                    ll_options.setVisibility(View.GONE);
                    senderImageView(imagePaths);
                }
            }
        });
        // 注册支付结果与消息广播
        if (id != null) {
            chatMsgReceiverPayResult = new ChatMsgReceiverPayResult();
            IntentFilter intentFilterPayResult = new IntentFilter();
            intentFilterPayResult.addAction("com.example.test.isPayResult");
            Tools.registerOwnReceiver(getActivity(), chatMsgReceiverPayResult, intentFilterPayResult);

            // 注册广播
            chatMsgReceiver = new ChatMsgReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.ALARM_RECEIVER");
            Tools.registerOwnReceiver(getActivity(), chatMsgReceiver, intentFilter);

        }

        //进度条变化拦截
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("----progress", String.valueOf(newProgress));
                if (newProgress == 100) {
                    load.setVisibility(View.GONE);//加载完网页进度条消失
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    // 新消息广播：重新统计未读消息数
    public class ChatMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            messageNum = 0;
            for (int i = 0; i < mChatDbManager.loadAll().size(); i++) {
                if (mChatDbManager.loadAll().get(i).getMessagetype() == 0) {
                    if (mChatDbManager.loadAll().get(i).getRoomid() != null) {
                        if (mChatDbManager.loadAll().get(i).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                            messageNum++;
                        }
                    }
                }
            }
            if (messageNum != 0) {
                mWebView.loadUrl("javascript:getUnreadNumBlock('" + String.valueOf(messageNum) + "')");
            } else {
                mWebView.loadUrl("javascript:getUnreadNumBlock('')");
                mWebView.reload();
            }
        }
    }

    // 微信支付结果广播
    public class ChatMsgReceiverPayResult extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (arg1.getStringExtra("data").equals("支付成功") && !StringUtils.isEmpty(order_sn)) {
                Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                Log.e("---微信订单号", order_sn);
                mWebView.loadUrl("javascript:Companies_checkCallBack('" + order_sn + "')");
            }
        }
    }

    /************************************************************
     * MAP BEGIN
     ************************************************************/
    //定位
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Last location string built by MyLocationListenner, also stored under "l" for the page.
     */
    String locationInfo;
    /**
     * True until the location has been pushed to the page once by onPageFinished.
     */
    private boolean isFirst = true;

    // 定位回调函数
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.json(new Gson().toJson(location));
                    locationInfo = location.getProvince() + "," + location.getCity() + ","
                            + location.getLongitude() + "," + location
                            .getLatitude() + "," + location.getAddrStr()+","
                            + location.getDistrict();
                    if (location.getProvince() != null) {
                        Tools.updateXinDuSp(getActivity(), "l", locationInfo);
                        //上报地理位置
                        position(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                    } else {
                        Tools.updateXinDuSp(getActivity(), "l", null);
                    }
                }
            });
        }
    }

    //定位设置
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        // 可选，设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(0);
        // 可选，设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);
        // 可选，设置是否使用地址信息，默认false
        // 设置是否需要地址信息，默认不需要

        option.setOpenGps(true);
        // 可选，设置是否使用gps，默认false
        // 使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);
        // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);
        // 可选，设置是否收集Poi信息，默认不收集

        option.setIgnoreKillProcess(true);
        // 可选，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);
        // 可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setEnableSimulateGps(false);
        // 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        mLocClient.setLocOption(option);
    }

    /**
     * Created in initView and stopped in onDestroy.
     */
    LocationClient mLocClient;


    /************************************************************
     * MAP END
     ************************************************************/
    private String TAG = "alias";
    /**
     * Maps push alias result codes to log text: 0 is success, 6002 the timeout message, anything
     * else is logged with its code, and each result is also shown as a toast.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
            ExampleUtil.showToast(logs, getActivity());
        }
    };

    /**
     * Labels offered in the payment dialog; Companies_check compares the chosen value to these
     * exact strings, so changing one stops its payment from starting.
     */
    String[] items = {"银联", "支付宝", "微信"};

    /**
     * Handler with no message handling of its own; it is used only to delay dismissing the loading
     * dialogs. It binds to the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Request code of the batch permission request in initDatas; onRequestPermissionsResult
     * matches it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;

    /**
     * Bridge object the page calls as "index". Methods run off the main thread; most parse a JSON
     * string from the page and start a native screen with some of its fields as extras, and any
     * missing key throws JSONException, which is caught and only printed, so nothing opens.
     */
    public class WebViewOnItemClick {
        /**
         * 热门信息
         */
        @JavascriptInterface
        public void homeHotInf_web(final String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                Log.e("server_id", jsonObject.getString("server_id"));
                String server_id = jsonObject.getString("server_id");
                //存储跳转类别
                Tools.updateXinDuSp(getActivity(),"server_id",server_id);
                if (server_id.equals("2")) {
                    //公司转让详情
                    Intent intent = new Intent(getActivity(), CompanyTransferInforamtionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("4")) {
                    //股权转让
                    Intent intent = new Intent(getActivity(), EquitTransferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("3") || server_id.equals("6") || server_id.equals("19") || server_id.equals("25") || server_id.equals("11") || server_id.equals("31")
                        || server_id.equals("32") || server_id.equals("51") || server_id.equals("45") || server_id.equals("52")
                        || server_id.equals("20") || server_id.equals("53") || server_id.equals("47") || server_id.equals("48") || server_id.equals("46") || server_id.equals("17")
                        || server_id.equals("18") || server_id.equals("34") || server_id.equals("33")
                        || server_id.equals("49") || server_id.equals("50")
                        ) {
                    //通用热门详情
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

        /**
         * 首页热门服务点击进去
         * 详情
         *
         */
        @JavascriptInterface
        public void HotServiceDetail(String i) {
            Log.e("----", "2");
            try {
                JSONObject jsonObject = new JSONObject(i);
                //跳转到服务详情
                Intent intent = new Intent(getActivity(), AgentServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", jsonObject.getString("list_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         *
         * 实名认证
         */
        @JavascriptInterface
        public void certification() {
            final String  personal_status = Tools.getYiZhengParam(getActivity(), "personal_status");
            //1是已认证
            if ("1".equals(personal_status)) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:getCertification('" + personal_status + "')");
                    }
                });
            } else {
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                popWindowEvent.ShowRZDialogFragment(getActivity(), "为提高示例平台内的信息真实可靠性，根据示例平台要求，需要您完成相关身份认证，以确保信息来源的真实性。", "温馨提示", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        SkipActivityUtils.skipActivityIsLogin(getActivity(), MyMessageActivity.class);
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
         * 显示tab底部
         */
        @JavascriptInterface
        public void toFirst_level() {
            // Casts the parent fragment to MainFragment; hosted under any other parent, or none,
            // this throws.
            Log.e("------", "----显示tab底部按钮");
            ((MainFragment)getParentFragment()).Visi_Bar();
        }

        /**
         * 隐藏tab底部
         */
        @JavascriptInterface
        public void toSecond_level() {
            Log.e("------", "----隐藏tab底部按钮");
            ((MainFragment)getParentFragment()).Gone_Bar();
        }

        /**
         * 代办详情
         */
        @JavascriptInterface
        public void AgentOnItemDetail(String i) {
            // The page sends list_id, which is passed on as service_id; AgentOnItemDetailD opens
            // the same screen but reads service_id from the JSON instead.
            Log.e("----", "3");
            try {
                JSONObject jsonObject = new JSONObject(i);
                //跳转到代办详情
                Intent intent = new Intent(getActivity(), AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", jsonObject.getString("list_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 代办详情
         */
        @JavascriptInterface
        public void AgentOnItemDetailD(String i) {
            Log.e("----", "4");
            try {
                JSONObject jsonObject = new JSONObject(i);
                //跳转到代办详情
                Intent intent = new Intent(getActivity(), AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", jsonObject.getString("service_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 热门信息详情 全部
         */
        @JavascriptInterface
        public void HotInformationDetailD(final String params) {
            // Routes exactly like homeHotInf_web, including storing server_id and opening nothing
            // for an unlisted id.
            try {
                JSONObject jsonObject = new JSONObject(params);
                Log.e("server_id", jsonObject.getString("server_id"));
                String server_id = jsonObject.getString("server_id");
                Tools.updateXinDuSp(getActivity(),"server_id",server_id);
                if (server_id.equals("2")) {
                    //公司转让详情
                    Intent intent = new Intent(getActivity(), CompanyTransferInforamtionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("4")) {
                    //股权转让
                    Intent intent = new Intent(getActivity(), EquitTransferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("project_id", jsonObject.getString("project_id"));
                    bundle.putString("server_id", jsonObject.getString("server_id"));
                    bundle.putString("tindex", jsonObject.getString("tindex"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if (server_id.equals("3") || server_id.equals("6") || server_id.equals("19") || server_id.equals("25") || server_id.equals("11") || server_id.equals("31")
                        || server_id.equals("32") || server_id.equals("51") || server_id.equals("45") || server_id.equals("52")
                        || server_id.equals("20") || server_id.equals("53") || server_id.equals("47") || server_id.equals("48") || server_id.equals("46") || server_id.equals("17")
                        || server_id.equals("18") || server_id.equals("34") || server_id.equals("33")
                        || server_id.equals("49") || server_id.equals("50")
                        ) {
                    //通用热门详情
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

        @JavascriptInterface
        public void HotServiceDetailD(String i) {
            // Same target as HotServiceDetail, but the JSON key is product_id instead of list_id.
            Log.e("----", "6");
            try {
                JSONObject jsonObject = new JSONObject(i);
                //跳转到服务详情
                Intent intent = new Intent(getActivity(), AgentServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", jsonObject.getString("product_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void AgentOnItemDetailS(String i) {
            // Shows the raw string sent by the page as a toast, without parsing it.
            UIHelper.showToast(getActivity(), i);
        }

        /**
         * 地图定位
         */
        @JavascriptInterface
        public void ServerMap(String i) {
            // Passes server_name and city from the JSON to the map screen.
            try {
                JSONObject jsonObject = new JSONObject(i);
                //跳转到地图定位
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
         * 公司转让详情
         */
        @JavascriptInterface
        public void companySaleDetail(String data) {
            //跳转到公司转让详情
            UIHelper.showToast(getActivity(), data);
            // The page's data is only shown as a toast; the transfer screen is opened with no
            // extras.
            SkipActivityUtils.skipActivity(getActivity(), CompanyTransferInforamtionActivity.class);
        }


        /**
         * 大厅 免关权转让详情
         */
        @JavascriptInterface
        public void companySaleDetailZR(String data) {
            //跳转到免关权转让
            SkipActivityUtils.skipActivity(getActivity(), MianGuanQuanTransferDetailActivity.class);
        }


        /**
         * 大厅 全权代办详情
         */
        @JavascriptInterface
        public void companySaleDetailQG(String data) {
            //跳转到全权代办详情
            SkipActivityUtils.skipActivity(getActivity(), CompanyInforDetailActivity.class);
        }

        /**
         * 首页跳转消息
         */
        @JavascriptInterface
        public void homeGetMsgFun() {
            // Shows a non-cancellable loading dialog that the handler dismisses after 2000 ms
            // whatever happens next. A logged-in user goes to the notice list with num1 "0";
            // otherwise the login screen opens. This local id shadows the field id.
            String id = Tools.getYiZhengParam(getActivity(), "user_id");
            com.android.tu.loadingdialog.LoadingDialog.Builder builder1 = new com.android.tu.loadingdialog.LoadingDialog.Builder(getActivity())
                    .setMessage("加载中...")
                    .setCancelable(false);
            final com.android.tu.loadingdialog.LoadingDialog dialog1 = builder1.create();
            dialog1.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog1.dismiss();
                }
            }, 2000);
            if (id != null) {
                Intent intent0 = new Intent(getActivity(), NoticeMessageActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putString("num1", "0");
                intent0.putExtras(bundle0);
                startActivity(intent0);
            } else {
                SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
            }
        }

        /**
         * 投诉建议
         */
        @JavascriptInterface
        public void adviseApp() {
            //跳转到投诉建议
            Intent intent2 = new Intent(getActivity(), ComplaintProposalActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", "5");
            intent2.putExtras(bundle2);
            startActivity(intent2);
        }


        /**
         * 返回首页
         */
        @JavascriptInterface
        public void goBackHome() {
            SkipActivityUtils.skipActivity(getActivity(), MainActivity.class);
        }



        @JavascriptInterface
        public void WebViewClearImg() {
        }

        /**
         * 首页消息系统消息获取
         */
        @JavascriptInterface
        public void GetMsgFun() {
            // Same behaviour as homeGetMsgFun: 2000 ms loading dialog, then the notice list or the
            // login screen.
            String id = Tools.getYiZhengParam(getActivity(), "user_id");
            com.android.tu.loadingdialog.LoadingDialog.Builder builder1 = new com.android.tu.loadingdialog.LoadingDialog.Builder(getActivity())
                    .setMessage("加载中...")
                    .setCancelable(false);
            final com.android.tu.loadingdialog.LoadingDialog dialog1 = builder1.create();
            dialog1.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog1.dismiss();
                }
            }, 2000);
            if (id != null) {
                Intent intent0 = new Intent(getActivity(), NoticeMessageActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putString("num1", "0");
                intent0.putExtras(bundle0);
                startActivity(intent0);
            } else {
                SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
            }
        }

        /**
         *
         * 获取本地图片
         */
        @JavascriptInterface
        public void WebViewVagueImg() {
            // Request code 10; onActivityResult acts only when the result code is also 10, then
            // passes the "img" extra to the page.
            Intent intent = new Intent(getActivity(), ChoseImgActivity.class);
            startActivityForResult(intent, 10);
        }

        /**
         *
         * 多选照片选择上传
         */
        @JavascriptInterface
        public void WebViewSelection(String data) {
            // The page's data argument is ignored. leftOverIcon must be set before
            // startImageSelectActivity, because it sets the picker's maximum count of 6, and
            // onActivityResult only takes the result while it equals 6. isStopCompress stays true
            // until the picker result arrives.
            leftOverIcon = 6;
            startImageSelectActivity();
            isStopCompress = true;
        }

        /**
         * 广告跳转
         */
        @JavascriptInterface
        public void skipAd(final String params) {
            // Opens the ad screen with the url from the JSON.
            try {
                JSONObject jsonObject = new JSONObject(params);
                //跳转到广告
                Intent intent0 = new Intent(getActivity(), AdWebAcitvity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putString("url", jsonObject.getString("url"));
                intent0.putExtras(bundle0);
                startActivity(intent0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 判断用户是否登录
         */
        @JavascriptInterface
        public void isLogin() {
            // Returns nothing to the page; only a logged-out user is sent to the login screen.
            boolean islog = Tools.isLogin(getActivity());
            if (!islog) {
                SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
            }
        }

        /**
         * 充值 支付
         */
        @JavascriptInterface
        public void Companies_check() {
            // Shows the payment choice dialog and starts a flow from the chosen label: Alipay
            // calls getPay("2"), WeChat calls recharge_wx("3") and UnionPay calls getPay("1"). The
            // label is also shown as a toast.
            Logger.json(new Gson().toJson(items));
            //加载弹框
            PopWindowEvent.ShowDilogPayList(getActivity(), "", items, new INetCallBack() {
                @Override
                public void success(Object value) {
                    pay_type = value + "";
                    UIHelper.showToast(getActivity(), value + "");
                    if (pay_type.equals("支付宝")) {
                        //支付宝
                        getPay("2");
                    } else if (pay_type.equals("微信")) {
                        //微信
                        recharge_wx("3");
                    } else if (pay_type.equals("银联")) {
                        //银联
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
     * Request code of the separate storage permission request at the end of initDatas.
     */
    int REQUEST_TAKE_PHOTO_PERMISSION = 1;

    /**
     * 微信支付
     */
    private void recharge_wx(String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pay_type", type);
        new SerivceFactory(getActivity()).pay_QiCCWX(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                QiCCWxBean login = (QiCCWxBean) value;
                Logger.json(new Gson().toJson(value));
                if (login.code.equals("200")) {
                    QiCCWxBean qiCCWxBean = (QiCCWxBean) value;
                    if (qiCCWxBean.data.pay != null) {
                        try {
                            order_sn = qiCCWxBean.data.order_sn;
                            api = WXAPIFactory.createWXAPI(getActivity(), null);
                            api.registerApp(qiCCWxBean.data.pay.appid);
                            PayReq req = new PayReq();
                            req.appId = qiCCWxBean.data.pay.appid;
                            req.partnerId = qiCCWxBean.data.pay.partnerid;
                            req.prepayId = qiCCWxBean.data.pay.prepayid;
                            req.nonceStr = qiCCWxBean.data.pay.noncestr;
                            req.timeStamp = qiCCWxBean.data.pay.timestamp;
                            req.packageValue = "Sign=WXPay";
                            req.sign = qiCCWxBean.data.pay.sign;
                            api.sendReq(req);
                        } catch (Exception e) {
                            Log.e("PAY_GET", "异常：" + e.getMessage());
                            Toast.makeText(getActivity(), "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // The failure value is cast to QiCCWxBean, so the callback must deliver that type; its
            // msg is shown.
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

    /**
     * 获取预支付订单
     */
    private void getPay(final String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pay_type", type);
        if (type.equals("1")) {
            //银联
            new SerivceFactory(getActivity()).pay_QiCCYL(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    QiCCYLBean loginEntity = (QiCCYLBean) value;
                    Logger.json(new Gson().toJson(value));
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
            //支付宝
            new SerivceFactory(getActivity()).pay_QiCCApi(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    QiCCApiBean login = (QiCCApiBean) value;
                    Logger.json(new Gson().toJson(value));
                    if (login.code.equals("200")) {
                        switch (type) {
                            case "1":
                                //银联
                                String pay = login.data.pay;
                                break;
                            case "2":
                                //支付宝
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(getActivity());
                                        Map<String, String> result = alipay.payV2(login.data.pay, true);
                                        Log.i("msp", result.toString());
                                        Log.i("resultStatus", result.get("resultStatus"));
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
     * Receives the Alipay result from the payment thread on the thread this handler was created
     * on. A resultStatus of "9000" shows the success toast and passes order_sn to the page's
     * Companies_checkCallBack; every other status only shows the failure toast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("---支付宝订单号", order_sn);
                        mWebView.loadUrl("javascript:Companies_checkCallBack('" + order_sn + "')");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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
     * 银联支付
     */
    private void startUnpay() {
        DemoUIUtils.showCustomProgressDialog(getActivity());
    }

    private long exitTime = 0;


    private String mode = "00";

    /***
     * 图库选择图片
     */
    private ArrayList<String> images;
    /**
     * URL of the last single upload, sent to the page through CallBackVague.
     */
    String imagePath;
    /**
     * URLs returned by the last multi-image upload.
     */
    public String imagurl[];

    /**
     * Repeats the per-user setup each time the fragment resumes: it registers receivers still null
     * (for example after a login), resends the token when present, sets the push alias again and
     * recounts unread messages across all stored messages. Zero is sent as '0' here. It uses
     * mChatDbManager, so initView must have run first.
     */
    @Override
    public void onResume() {
        super.onResume();
        String token = Tools.getYiZhengParam(getActivity(), "token");
        id = Tools.getYiZhengParam(getActivity(), "user_id");
        if (id != null) {
            if (chatMsgReceiverPayResult == null) {
                chatMsgReceiverPayResult = new ChatMsgReceiverPayResult();
                // 注册广播
                IntentFilter intentFilterPayResult = new IntentFilter();
                intentFilterPayResult.addAction("com.example.test.isPayResult");
                Tools.registerOwnReceiver(getActivity(), chatMsgReceiverPayResult, intentFilterPayResult);
            }
            if (chatMsgReceiver == null) {
                chatMsgReceiver = new ChatMsgReceiver();
                // 注册广播
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.ALARM_RECEIVER");
                Tools.registerOwnReceiver(getActivity(), chatMsgReceiver, intentFilter);
            }
        }
        //传递token
        if (token != null) {
            Log.e("---token", "set");
            mWebView.loadUrl("javascript:getToken('" + token + "')");

        }
        Log.e("---aliasonResume", "1111");
        //重连时重新设置别名
        if (id != null) {
            //极光推送设置别名
            JPushInterface.setAlias(getActivity(), Integer.parseInt(id), id);
            JPushInterface.setAlias(getActivity(), id, new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.e("alias", "set alias result is" + i);
                }
            });
        } else {
            //在其他地方调用极光推送无参数别名
            JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.e("alias", "set alias result is" + i);
                }
            });
        }
        messageNum = 0;
        for (int i = 0; i < mChatDbManager.loadAll().size(); i++) {
            if (mChatDbManager.loadAll().get(i).getMessagetype() == 0) {
                Logger.json(new Gson().toJson(mChatDbManager.loadAll()));
                if (mChatDbManager.loadAll().get(i).getRoomid() != null) {
                    if (mChatDbManager.loadAll().get(i).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                        messageNum++;
                    }
                }

            }
        }
        //消息未读红点
        if (messageNum != 0) {
            mWebView.loadUrl("javascript:getUnreadNumBlock('" + String.valueOf(messageNum) + "')");
        } else {
            mWebView.loadUrl("javascript:getUnreadNumBlock('0')");
        }
    }


    /**
     * leftOverIcon is both the picker's maximum and the flag onActivityResult checks (must be 6);
     * compressIndex is reset to 0 after a multi-selection; isStopCompress is true while the picker
     * is open.
     */
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<String>();
    private int compressIndex;
    private boolean isStopCompress;
    private int leftOverIcon;

    /**
     * Stops location and cancels the timer so no report runs after destruction. Receivers are
     * unregistered from the activity only if their fields are set, then nulled. CookieManager is a
     * process-wide singleton, so removeAllCookie clears cookies for every WebView in the app.
     * Clients are detached, JavaScript is disabled and the cache, including disk files, is
     * cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocClient.stop();
        if (timer != null) {
            timer.cancel();
        }
        if (chatMsgReceiverPayResult != null) {
            getActivity().unregisterReceiver(chatMsgReceiverPayResult);
            chatMsgReceiverPayResult = null;
        }
        if (chatMsgReceiver != null) {
            getActivity().unregisterReceiver(chatMsgReceiver);
            chatMsgReceiver = null;
        }
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();


        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
    }

    /**
     * Permissions checked one by one in initDatas; any that are not granted are requested
     * together.
     */
    String permissions[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS,
            Manifest.permission.CAMERA
    };
    /**
     * Filled by initDatas and never cleared, so entries from an earlier call on the same instance
     * remain.
     */
    List<String> mPermissionList = new ArrayList<>();

    //动态获取权限
    public void initDatas() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0才用动态权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    //记录未授权的权限
                    mPermissionList.add(permissions[i]);
                }
            }
            //如果有未授予的权限则申请权限
            if (!mPermissionList.isEmpty()) {
                // This local array shadows the permissions field and holds only the missing ones.
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                ActivityCompat.requestPermissions(getActivity(), permissions, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
            }
        }

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    /**
     * For the batch request, each denied permission for which the system still allows showing a
     * rationale gives one toast, so three such denials show three. For the storage request, any
     * result other than a first grant shows the failure toast; a grant does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                    if (showRequestPermission) {
                        UIHelper.showToast(getActivity(), "权限未申请");
                    }
                }
            }
        }
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //拍照
            } else {
                Toast.makeText(getActivity(), "拍照权限获取失败 ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Three separate result paths. Request and result code 10 pass the "img" extra to
     * CallBackMultivalue. Request 2 with data uploads a single selected image through
     * showSenderImageView. Request 1002 with RESULT_OK takes the selection only while leftOverIcon
     * is 6: it refreshes the adapter, uploads all paths and resets compressIndex. isStopCompress
     * is cleared for any 1002 result, including a cancelled one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("-----多张", String.valueOf(requestCode) + "   " + String.valueOf(requestCode));
        // data is read without a null check in this branch, so this path expects the screen to
        // return an intent with an "img" extra.
        if (resultCode == 10 && requestCode == 10) {
            Bundle extras = data.getExtras();
            Log.e("---fanhuide img", extras.getString("img"));
            mWebView.loadUrl("javascript:CallBackMultivalue('" + extras.getString("img") + "')");
        }
        Log.e("-----多张", "1");
        if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Only a selection of exactly one image is uploaded; a larger or empty list is
            // ignored.
            if (images.size() == 1) {
                String image = images.get(0);
                showSenderImageView(image, 2);
            }
        }
        //选择图库多张图片
        if (requestCode == 1002) {
            Log.e("-----多张", "2");
            if (resultCode == Activity.RESULT_OK && data != null) {
                Log.e("-----多张", "3");
                if (leftOverIcon == 6) {
                    Log.e("-----多张", "4");
                    imagePaths = data.getStringArrayListExtra("select_result");
                    baseAdapter.onRefresh(imagePaths, true);
                    senderImageView(imagePaths);
                    compressIndex = 0;
                }
            }
            isStopCompress = false;
        }
    }

    /**
     * Configures the picker with white title bar, black text, a camera entry and captured files
     * under the app's image folder. mutiSelectMaxSize reads leftOverIcon, so the field must be set
     * before this is called.
     */
    private void startImageSelectActivity() {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 如果在 4.4 以上，则修改状态栏颜色 （默认黑色）
                .steepToolBarColor(getResources().getColor(android.R.color.white))
                // 标题的背景颜色 （默认黑色）
                .titleBgColor(getResources().getColor(android.R.color.white))
                .titleSubmitTextColor(getResources().getColor(android.R.color.black))
                // 提交按钮字体的颜色  （默认白色）
                .titleTextColor(getResources().getColor(android.R.color.black))
                // 标题颜色 （默认白色）
                .mutiSelectMaxSize(leftOverIcon)
                // 最大选择图片数量 默认 9 张
                .showCamera()
                // 显示拍照 默认显示
                .filePath("/cardapp/image/")
                .build();
        //进入相册
        ImageSelector.open(this, imageConfig);
    }

    /**
     * Dialog shown by showDialog and removed by dismissDialog. A second showDialog replaces this
     * reference, so dismissDialog then reaches only the newest dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state, where commit would throw.
     */
    public void showDialog(FragmentManager fm, boolean isCancleable) {
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(isCancleable);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(loadingDialog, "loadingDialog");
        ft.commitAllowingStateLoss();
    }


    /**
     * 当Dialog存在时，取消掉Dialog
     */
    public void dismissDialog() {
        // A null field means nothing is showing, so calling this twice is harmless.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }


    /**
     *  多个图片上传
     * @param data
     */
    private void senderImageView(final List<String> data) {
        final Map<String, Object> datas = new HashMap<String, Object>();
        new SerivceFactory(getActivity()).doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));
                imagurl = user.data.img_url;
                images = new ArrayList<String>();
                for (int o = 0; o < imagurl.length; o++) {

                    images.add(imagurl[o]);

                }
                Gson gson = new Gson();
                String img = gson.toJson(images);
                Log.e("-----多张", img);
                mWebView.loadUrl("javascript:CallBackMultivalue('" + img + "')");
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                UIHelper.showToast(getActivity(), user.code + "");
            }

            @Override
            public void complete(Object value) {
            }
        });

    }

    /**
     * 图片虚化
     * @param path
     * @param code
     */
    private void showSenderImageView(final String path, final int code) {
        new SerivceFactory(getActivity()).doUpLoadImage(path, "serivcetypeadd", new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageEntity user = (UpLoadImageEntity) value;
                if (code == 2) {
                    imagePath = user.data.img_url;
                    mWebView.loadUrl("javascript:CallBackVague('" + imagePath + "')");
                }
            }

            @Override
            public void fail(Object value) {
                UIHelper.showToast(getActivity(), "图片上传失败");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * 上报接口
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void position(final String latitude, final String longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", longitude);
        map.put("lat", latitude);
        map.put("status", "1");
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(getActivity()).position(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity paramEntity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                //定时器
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.w("---", "计时器");
                        timer.cancel();
                        position(latitude, longitude);
                    }
                }, 180000, 180000);//3分钟
            }

            @Override
            public void fail(Object value) {
                ParamEntity paramEntity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
