/*
 * Shows one enterprise-information web page in a WebView and tears the WebView down when the
 * activity is destroyed. The "id" extra chooses which page loads, and the "registId" extra is
 * appended to the page address as its id parameter. JavaScript is enabled and a bridge object is
 * exposed to the page. Most of the bridge's callbacks close the activity. onDestroy clears the
 * WebView cookies, detaches the bridge and clients, and destroys the view.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

public class QICCActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;


    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Chooses the page in init(); it is compared as a string.
     */
    private String id;

    /**
     * Passed through to the loaded page as its id query parameter.
     */
    private String registId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qicc;
    }

    @Override
    protected void initViews() {
        // Both values come from the intent extras before init() uses them.
        id = getIntent().getExtras().getString("id");
        registId = getIntent().getExtras().getString("registId");

        WebSettings webSettings = mWebView.getSettings();
        // Without JavaScript the page's scripts could not reach the bridge added next.
        webSettings.setJavaScriptEnabled(true);
        //js调用java方法
        mWebView.addJavascriptInterface(new WebViewOnItemClick(), "index");

        // Single-column layout and overview mode fit the page to the screen width.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // The cache and form data are cleared and caching is turned off, so every opening fetches
        // the page from the network.
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        init(id);
    }

    /**
     * Each case appends registId to a fixed page address and loads it. For example, id "2" with
     * registId "R" loads enterpriseReport.html?id=R. Id "3" and any unlisted id load nothing,
     * which leaves the WebView empty.
     */
    private void init(String id){
        switch (id){
            case "1":
                // 1.基本信息
              mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/enterpriseDetail.html?id="+registId);
                break;


            case  "17":
//               工商信息history
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/enterpriseDetailHistory.html?id=" + registId);
              break;
            case "2":
                // 2.年报
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/enterpriseReport.html?id=" + registId);
               break;
            case "3":
                break;

            case "4":
                // 4.失信名单
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/shiXin.html?id="+registId);
                break;

            case "19":
                //    失信历史
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/shiXinHistory.html?id="+registId);
                break;


            case "5":
       //        5.执行名单
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/zhiXing.html?id="+registId);
                break;

            case "20":
                // 执行历史
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/zhiXingHistory.html?id="+registId);

                break;


            case "6":
                // 6.法庭公告
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/courtAnnouncement.html?id="+registId);
                break;

            case "21":
                //    法庭公告历史
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/courtAnnouncementHistory.html?id="+registId);
                break;


            case "7":
                // 7.裁判文书
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/judgmentDoc.html?id="+registId);
                break;

            case "8":
                //    8.经营异常
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/enterpriseOpException.html?id="+registId);
                break;

            case "9":
                //  9.法院开庭公告
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/courtNotice.html?id="+registId);
                break;

            case "10":
                // 10.专利
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/patentCompany.html?id="+registId);
                break;

            case "11":
                // 11.商标信息
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/brand.html?id="+registId);
                break;


            case "12":
                //   12.著作权
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/copyRight.html?id="+registId);
                break;

            // Loads the enterpriseCertification page for registId.
            case "13":
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/enterpriseCertification.html?id="+registId);
                break;

            case "14":
                //14.财务信息
                mWebView.loadUrl("http://203.0.113.10:34555/yizheng/html/finance.html?id="+registId);
                break;

        }
    }


    @Override
    public void initDatas() {

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The superclass runs first, then the WebView cleanup follows.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // createInstance must run before getInstance().sync(). CookieManager is process-wide, so
        // removeAllCookie clears the cookies of every WebView in the app, not only this one.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // The clients are cleared, JavaScript is disabled, the bridge is removed and loading is
        // stopped. This keeps the page from reaching the activity while it is being torn down.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearCache(true);
        mWebView.removeJavascriptInterface("index");
        mWebView.stopLoading();
        // The WebView is detached from its parent before destroy(), because a WebView must be out
        // of the view hierarchy when it is destroyed.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }
        mWebView.destroy();
    }


    // 供页面 JS 调用（名为 "index"），多数回调只是关闭当前页
    public class WebViewOnItemClick {
        @JavascriptInterface
        public void backHomePage() {
            Log.e("---", "1111");
            // WebView calls bridge methods on its own thread rather than the main thread. finish()
            // is posted through a Handler instead of being called inside the bridge call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }


        @JavascriptInterface
        public void backMapAgent() {
            Log.e("---", "2222");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void toFirst_level() {
            Log.e("---", "3333");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void backHome_forWeb() {
            Log.e("---", "444");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        /**
         * This callback only logs; it leaves the activity open.
         */
        @JavascriptInterface
        public void WebViewClearImg() {
            Log.e("---", "555");
        }


        /**
         * Shows the toast first, then closes the page the same way as the other callbacks.
         */
        @JavascriptInterface
        public void updateSend() {
            UIHelper.showToast(QICCActivity.this, "修改成功");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }


        /**
         * Like backHomePage, this logs and then posts finish().
         */
        @JavascriptInterface
        public void backUserList() {
            Log.e("---", "999");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }


    }
}
