/*
 * Opens an agent selection web page in a WebView with JavaScript and DOM storage enabled and
 * exposes WebViewOnItemClick to it under the name "index". The page reports a choice by calling
 * selectOrderAgent with a JSON string; agent_id and agent_name are saved with Tools.updateXinDuSp
 * and the screen closes. Calling it with no argument only closes the screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseAgentsActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choseagents;
    }

    @Override
    protected void initViews() {
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        // Every page loaded into this WebView can call the methods of this object.
        webView.addJavascriptInterface(new WebViewOnItemClick(), "index");//绑定js方法
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //别的站点的页面不在此打开，拿不到 index
                return !"203.0.113.10".equals(Uri.parse(url).getHost());
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        //设置控件自适应屏幕大小
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //访问网页
        webView.loadUrl("http://203.0.113.10:34555/index.html#/selectAgent");
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initDatas() {

    }

    /**
     * 供网页 js 调用的接口
     */
    public class WebViewOnItemClick {//与js交互时用到的方法，在js里直接调用的
        //选择代办人的方法，bean 为 js 传回的 json
        @JavascriptInterface
        public void selectOrderAgent(String bean) {
            // A missing agent_id or agent_name throws JSONException before either value is saved;
            // the exception is printed and the screen stays open.
            try {
                JSONObject json_product = new JSONObject(bean);
                Log.e("agent_id", json_product.getString("agent_id"));
                Log.e("agent_name", json_product.getString("agent_name"));
                String agent_id = json_product.getString("agent_id");
                String agent_name = json_product.getString("agent_name");
                // Both values are stored before finish so they exist once the screen has closed.
                Tools.updateXinDuSp(ChoseAgentsActivity.this, "agent_id", agent_id);
                Tools.updateXinDuSp(ChoseAgentsActivity.this, "agent_name", agent_name);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //不选择代办人，直接关闭页面
        @JavascriptInterface
        public void selectOrderAgent() {
            // Overload without a payload: closes the screen and leaves stored agent values
            // unchanged.
            finish();
        }

    }
}
