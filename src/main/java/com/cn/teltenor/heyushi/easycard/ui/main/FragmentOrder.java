/*
 * Hosts the order list as a web page inside a WebView and connects that page to native screens and
 * order actions. The stored token is pushed into the page through its getToken function after each
 * page load, on resume, and whenever the fragment is shown again. Navigation is kept to the order
 * site's host. The page calls back through the object registered as index. Its methods parse a
 * JSON string and then either open a detail, payment, refund or feedback activity with those
 * values as extras, or first ask the user to confirm. Confirmed receipt, cancellation and refund
 * decisions go to the server through SerivceFactory; on success the new order state is written
 * back into the page by calling a page function with a JSON string.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderDetailNeedActiivty;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ApplyPriceActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.ToolJsonArray;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A SupportFragment from the fragmentation library, so it can be hidden and shown instead of being
 * recreated; onHiddenChanged relies on that.
 */
public class FragmentOrder extends SupportFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView; it is null before then, so nothing may touch it
     * earlier.
     */
    @BindView(R.id.webviewOrder)
    WebView mWebView;
    private Handler mHandler = new Handler();


    /**
     * The argument bundle is empty and nothing in this class reads it back.
     */
    public static FragmentOrder newInstance() {
        Bundle args = new Bundle();
        FragmentOrder fragment = new FragmentOrder();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding has to come before initView, which reads mWebView straight away.
        ButterKnife.bind(this, view);
        initView(view);
        return  view;
    }

    private void initView(View view) {
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Lets the page use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // 注入一个类到JS环境中
        mWebView.addJavascriptInterface(new WebViewOnItemClick(), "index");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        // This client replaces the plain WebViewClient set just above and is the one that stays
        // active.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //别的站点的页面不在此打开，拿不到 token 和 index
                return !"api.orders.example".equals(Uri.parse(url).getHost());
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                //注意调用的JS方法名要对应上
                String token = Tools.getYiZhengParam(getActivity(),"token");
                mWebView.loadUrl("javascript:getToken('"+token+"')");
            }
        });
        // The fragment starts on the orderList route of the single-page app; onHiddenChanged
        // reloads the same URL.
        mWebView.loadUrl("https://api.orders.example/index.html#/orderList");



    }

    //返回钩子函数
    @Override
    public void onResume() {
        super.onResume();
        String type  = Tools.getYiZhengParam(getActivity(),"token");
        if(type!=null){
            Log.e("---token","token present");
            mWebView.loadUrl("javascript:getToken('"+type+"')");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        CookieSyncManager.getInstance().sync();

        // Once the clients are detached, the overridden onPageFinished no longer runs, so a load
        // that finishes late cannot push a token into the page.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        // Passing true also deletes the disk cache, not only the in-memory one.
        mWebView.clearCache(true);
    }

    /**
     * Sends only order_id to the server; the other three arguments are just echoed back to the
     * page. On success the server message is shown and the page's dealOrderSure receives the order
     * with order_status "3". On failure only the message is shown and the page is left unchanged.
     */
    private void sureOrder(String order_id,String order_type,String order_name,String order_index){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);

        SerivceFactory sf = new SerivceFactory(getActivity());
        sf.sureOrder(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                // The callback hands back an Object; this path expects a ParamEntity. The + ""
                // turns a null msg into the text null instead of passing null to the toast.
                ParamEntity parenEnty  = ((ParamEntity) o);
                UIHelper.showToast(getActivity(),parenEnty.msg+"");

                // A new map shadows the request map; these keys are the ones the page function
                // reads.
                Map<String,Object> map = new HashMap<>();
                map.put("order_id",order_id);
                map.put("order_type",order_type);
                map.put("order_name",order_name);
                map.put("order_index",order_index);
                map.put("order_status","3");
                String userInfo= ToolJsonArray.mapTooJson(map);
                // The JSON text is placed inside single quotes, so the page receives it as a
                // string argument.
                mWebView.loadUrl("javascript:dealOrderSure('"+userInfo+"')");

            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                ParamEntity parenEnty  = ((ParamEntity) o);
                UIHelper.showToast(getActivity(),parenEnty.msg+"");
            }

            @Override
            public void complete(Object o) {

            }
        });
    }

    /**
     * Same flow as sureOrder but for cancellation: only order_id goes to the server, order_name is
     * not part of the reply, and on success the page's dealOrderCallback receives order_status
     * "2".
     */
    private void cacleOrder(String order_id,String order_type,String order_index){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);

        SerivceFactory sf = new SerivceFactory(getActivity());
        sf.cancleOrder(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                ParamEntity parenEnty  = ((ParamEntity) o);
                UIHelper.showToast(getActivity(),parenEnty.msg+"");

                Map<String,Object> map = new HashMap<>();
                map.put("order_id",order_id);
                map.put("order_type",order_type);
                map.put("order_index",order_index);
                map.put("order_status","2");
                String userInfo= ToolJsonArray.mapTooJson(map);
                mWebView.loadUrl("javascript:dealOrderCallback('"+userInfo+"')");

            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                ParamEntity parenEnty  = ((ParamEntity) o);
                UIHelper.showToast(getActivity(),parenEnty.msg+"");
            }

            @Override
            public void complete(Object o) {

            }
        });
    }



    /**
     * agreeid is "1" or "0", chosen in the refund dialog opened by WebViewOrderDelClick, and is
     * sent as is_agree. The response here is a Bean rather than a ParamEntity. On success the
     * page's dealManOrder receives is_refund "3" and order_status "3" whichever answer was sent.
     */
    private void isAgree(String order_id,String order_type,String type,String order_index,String agreeid){
        Map<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);
        map.put("is_agree",agreeid);

        SerivceFactory sf = new SerivceFactory(getActivity());
        sf.isAgreeRefund(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                Logger.json(new Gson().toJson(o));
                Bean parenEnty  = ((Bean) o);
                UIHelper.showToast(getActivity(),parenEnty.msg+"");

                Map<String,Object> map = new HashMap<>();
                map.put("order_id",order_id);
                map.put("order_type",order_type);
                map.put("type",type);
                map.put("order_index",order_index);
                map.put("is_refund","3");
                map.put("order_status","3");
                String userInfo= ToolJsonArray.mapTooJson(map);
                mWebView.loadUrl("javascript:dealManOrder('"+userInfo+"')");

            }

            @Override
            public void fail(Object o) {
                Logger.json(new Gson().toJson(o));
                Bean parenEnty  = ((Bean) o);
                UIHelper.showToast(getActivity(),parenEnty.msg+"");
            }

            @Override
            public void complete(Object o) {

            }
        });
    }




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
       if(!hidden){
           mWebView.setWebViewClient(new WebViewClient() {
               @Override
               public boolean shouldOverrideUrlLoading(WebView view, String url) {
                   //别的站点的页面不在此打开，拿不到 token 和 index
                   return !"api.orders.example".equals(Uri.parse(url).getHost());
               }
               @Override
               public void onPageFinished(WebView view, String url) {
                   //注意调用的JS方法名要对应上
                   String token = Tools.getYiZhengParam(getActivity(),"token");
                   mWebView.loadUrl("javascript:getToken('"+token+"')");
               }
           });
           mWebView.loadUrl("https://api.orders.example/index.html#/orderList");
       }
    }


    public class WebViewOnItemClick{



        @JavascriptInterface
        public void WebViewOrderClick(String parms) {
            Toast.makeText(getActivity(), parms, Toast.LENGTH_SHORT).show();
            SkipActivityUtils.skipActivityIsLogin(getActivity(),OrderProductDetaileActivity.class);
        }

        @JavascriptInterface
        public void WebViewOrderDetailClick(String parms) {
            try {
                JSONObject json = new JSONObject(parms);
                String order_id = json.getString("order_id");
                String order_type = json.getString("order_type");
                String type = json.getString("type");
                String order_index = json.getString("order_index");
                Log.e("-----",order_type);
                Log.e("-----",order_id);
                Log.e("-----",type);
                Log.e("-----",order_index);
                Intent intent;
                Bundle bundle;
                switch (order_type){
                    case "1":
                        intent = new Intent().setClass(getActivity(), OrderProductDetaileActivity.class);
                        bundle = new Bundle();
                        bundle.putString("order_id",order_id);
                        bundle.putString("order_type",order_type);
                        bundle.putString("type",type);
                        bundle.putString("order_index",order_index);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent().setClass(getActivity(), OrderDetailNeedActiivty.class);
                        bundle = new Bundle();
                        bundle.putString("order_id",order_id);
                        bundle.putString("order_type",order_type);
                        bundle.putString("type",type);
                        bundle.putString("order_index",order_index);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent().setClass(getActivity(), OrderDetailNeedActiivty.class);
                        bundle = new Bundle();
                        bundle.putString("order_id",order_id);
                        bundle.putString("order_type",order_type);
                        bundle.putString("type",type);
                        bundle.putString("order_index",order_index);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void WebViewOrder_receiptGoods(String parms){
            Toast.makeText(getActivity(), parms, Toast.LENGTH_SHORT).show();
            SkipActivityUtils.skipActivityIsLogin(getActivity(),OrderSuccessActivity.class);
        }

        @JavascriptInterface
        public void WebViewOrderDetailClickFW(String parms) {
            SkipActivityUtils.skipActivityIsLogin(getActivity(), OrderProductDetaileActivity.class);
        }

        @JavascriptInterface
        public void WebViewOrderDetailClickSG(String parms) {
            SkipActivityUtils.skipActivityIsLogin(getActivity(), OrderDetailNeedActiivty.class);
        }


        @JavascriptInterface
        public void WebViewOrderDetailSureClick(String parms) {
            try {
                JSONObject json = new JSONObject(parms);
                final String order_id = json.getString("order_id");
                final String order_type = json.getString("order_type");
                final String order_name = json.getString("order_name");
                final String order_index = json.getString("order_index");
                final String btStr = "确认收货";
                final String text = "您确定收货吗？";
                final PopWindowEvent popWindow = new PopWindowEvent();
                //显示Fragment提示框
                popWindow.ShowDeteleDialogFragment(getActivity(), text, btStr, new INetCallBack() {
                    @Override
                    public void success(Object o) {
                        sureOrder(order_id,order_type,order_name,order_index);
                    }

                    @Override
                    public void fail(Object o) {

                    }

                    @Override
                    public void complete(Object o) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderDetailDeleteClick(String parms) {
            try {
                JSONObject json = new JSONObject(parms);
                final String order_id = json.getString("order_id");
                final String order_type = json.getString("order_type");
                final String order_index = json.getString("order_index");
                final String btStr = "取消订单";
                final String text = "您确定取消订单吗？";
                final PopWindowEvent popWindow = new PopWindowEvent();
                //显示Fragment提示框
                popWindow.ShowDeteleDialogFragment(getActivity(), text, btStr, new INetCallBack() {
                    @Override
                    public void success(Object o) {
                        cacleOrder(order_id,order_type,order_index);
                    }

                    @Override
                    public void fail(Object o) {

                    }

                    @Override
                    public void complete(Object o) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderAdviseClick(String parms) {
            try {
                JSONObject json = new JSONObject(parms);
                String order_id = json.getString("order_id");
                Intent intent;
                Bundle bundle;
                intent = new Intent().setClass(getActivity(), ComplaintProposalActivity.class);
                bundle = new Bundle();
                bundle.putString("id","4");
                bundle.putString("order_id",order_id);
                intent.putExtras(bundle);
                startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderDetailCommentClick(String parms) {
            try {
                JSONObject json = new JSONObject(parms);
                String order_id = json.getString("order_id");
                String order_type = json.getString("order_type");
                String order_name = json.getString("order_name");
                String order_index = json.getString("order_index");
                Intent intent;
                Bundle bundle;
                intent = new Intent().setClass(getActivity(), OrderSuccessActivity.class);
                bundle = new Bundle();
                bundle.putString("order_id",order_id);
                bundle.putString("order_type",order_type);
                bundle.putString("order_name",order_name);
                bundle.putString("order_index",order_index);
                intent.putExtras(bundle);
                startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderDetailLookComment(String parms) {
            try {
                JSONObject json = new JSONObject(parms);
                String order_id = json.getString("order_id");
                String order_type = json.getString("order_type");
                String order_name = json.getString("order_name");
                String order_index = json.getString("order_index");
                Intent intent;
                Bundle bundle;
                intent = new Intent().setClass(getActivity(), OrderSuccessDetaileActivity.class);
                bundle = new Bundle();
                bundle.putString("order_id",order_id);
                bundle.putString("order_type",order_type);
                bundle.putString("order_name",order_name);
                bundle.putString("order_index",order_index);
                intent.putExtras(bundle);
                startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void AgentOnItemDetailD(String parms) {
            Log.e("----","4");
            try {
                JSONObject json = new JSONObject(parms);
                Intent intent = new Intent().setClass(getActivity(), AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id",json.getString("service_id"));
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderDetailPayClick(String parms) {

            try {
                JSONObject json = new JSONObject(parms);
                String order_id = json.getString("order_id");
                String order_type = json.getString("order_type");
                String order_price = json.getString("order_price");
                String order_index = json.getString("order_index");
                Intent intent;
                Bundle bundle;
                intent = new Intent().setClass(getActivity(), PayOrderActivity.class);
                bundle = new Bundle();
                bundle.putString("ac","1");
                bundle.putString("order_id",order_id);
                bundle.putString("order_type",order_type);
                bundle.putString("order_price",order_price);
                bundle.putString("order_index",order_index);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderDetailApplyClick(String parms) {

            try {
                JSONObject json = new JSONObject(parms);
                final String order_id = json.getString("order_id");
                final String order_type = json.getString("order_type");
                final String order_price = json.getString("order_price");
                final String order_index = json.getString("order_index");
                final String btStr = "消息提示";
                final String text = "您确定要申请退款吗？";
                final PopWindowEvent popWindow = new PopWindowEvent();
                //显示Fragment提示框
                popWindow.ShowDeteleDialogFragment(getActivity(), text, btStr, new INetCallBack() {
                    @Override
                    public void success(Object o) {
                        Intent intent;
                        Bundle bundle;
                        intent = new Intent().setClass(getActivity(), ApplyPriceActivity.class);
                        bundle = new Bundle();
                        bundle.putString("order_id",order_id);
                        bundle.putString("order_type",order_type);
                        bundle.putString("order_price",order_price);
                        bundle.putString("order_index",order_index);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(Object o) {

                    }

                    @Override
                    public void complete(Object o) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void WebViewOrderDelClick(String parms) {

            try {
                JSONObject json = new JSONObject(parms);
                final String order_id = json.getString("order_id");
                final String order_type = json.getString("order_type");
                final String type = json.getString("type");
                final String order_index = json.getString("order_index");
                final String btStr = "退款提示";
                final String text = "您是否同意退款吗？";
                final PopWindowEvent popWindow = new PopWindowEvent();
                //显示Fragment提示框
                popWindow.ShowIsAgreeDialogFragment(getActivity(), text, btStr, new INetCallBack() {
                    @Override
                    public void success(Object o) {
                        isAgree(order_id,order_type,type,order_index,"1");
                    }

                    @Override
                    public void fail(Object o) {
                        isAgree(order_id,order_type,type,order_index,"0");
                    }

                    @Override
                    public void complete(Object o) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
