/*
 * Shows the page at the url extra in a WebView with JavaScript and DOM storage on. The back icon
 * and the system back key both go through onBackPressed. That method walks back through the page
 * history first and only then leaves the screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

/**
 * des:广告页，WebView 打开 extra url。启动页打开它后已关闭，所以它是任务里唯一的界面时返回首页。
 */
public class AdWebAcitvity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adweb;
    }

    @Override
    protected void initViews() {
        title.setText("详情");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed gives the icon the same history-first behaviour as
                // the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return;
        }
        // When no activity sits below this one in the task, MainActivity is started before
        // finishing, so leaving lands on the main screen rather than closing the task.
        if (isTaskRoot()) {
            SkipActivityUtils.skipActivity(this, MainActivity.class);
        }
        finish();
    }
}
