/*
 * Shows an agent product list as a web page in a WebView and lets that page's script open native
 * screens. initViews reads "title" and "id" from the launching intent, turns on JavaScript and DOM
 * storage, and registers a WebViewOnItemClick under the name "index". It then clears cached data
 * and loads a fixed page with both values encoded into the query after the '#'. The page calls
 * methods on "index" to open a product detail, the complaint or notice screen or the main screen,
 * or to close this activity.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代办产品列表
 */

public class AgentProductActivity extends BaseActivity {

    /**
     * Set by AgentProductActivity_ViewBinding from the view with id webviewOrder, and nulled again
     * on unbind.
     */
    @BindView(R.id.webviewOrder)
    WebView mWebView;

    private String title;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        // Both extras are used only to build the page address below.
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The page reaches these methods as "index"; only methods marked @JavascriptInterface are
        // visible to it.
        mWebView.addJavascriptInterface(new WebViewOnItemClick(), "index");
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Clearing the cache here and setting LOAD_NO_CACHE below makes every load fetch the page
        // from the network.
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Log.e("-----moreAgent", "https://api.cardservice.example/index.html#/home/agentProductList?title=" + Uri.encode(title) + "&id=" + Uri.encode(id));
        // Uri.encode escapes reserved characters so a value cannot split the query; for example, a
        // title of "A&B" is sent as "A%26B".
        mWebView.loadUrl("https://api.cardservice.example/index.html#/home/agentProductList?title=" + Uri.encode(title) + "&id=" + Uri.encode(id));
    }

    @Override
    protected void initListener() {

    }



    @Override
    public void initDatas() {

    }

    /**
     * WebView内部点击接口
     */
    public class WebViewOnItemClick {
        /**
         * The argument is a JSON string, not a bare id: '{"list_id":"12"}' opens
         * AgentServiceDetailActivity with product_id "12". If parsing fails or list_id is missing,
         * the JSONException is caught and nothing opens.
         */
        @JavascriptInterface
        public void HotServiceDetail(String id) {
            Log.e("----","2");
            try {
                JSONObject json = new JSONObject(id);
                Intent shopText = new Intent(AgentProductActivity.this, AgentServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", json.getString("list_id"));
                shopText.putExtras(bundle);
                startActivity(shopText);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * backHomePage, backMapAgent and toFirst_level all only close this activity; they differ
         * just in the name the page calls. finish is posted through a Handler rather than called
         * inside the bridge call.
         */
        @JavascriptInterface
        public void backHomePage() {
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            });
        }

        @JavascriptInterface
        public void backMapAgent() {
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            });
        }


        @JavascriptInterface
        public void toFirst_level() {
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            });
        }


        /**
         * Always sends a fixed "id" of "5" to ComplaintProposalActivity.
         */
        @JavascriptInterface
        public void adviseApp() { // 我要维权

            Intent shopText = new Intent(AgentProductActivity.this, ComplaintProposalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", "5");
            shopText.putExtras(bundle);
            startActivity(shopText);

        }

        /**
         * Whether this activity stays on the stack is left to SkipActivityUtils.
         */
        @JavascriptInterface
        public void goBackHome(){
            SkipActivityUtils.skipActivity(AgentProductActivity.this, MainActivity.class);
        }


        @JavascriptInterface
        public void GetMsgFun() { // 系统消息
            SkipActivityUtils.skipActivity(AgentProductActivity.this, NoticeMessageActivity.class);
        }

    }

}
