/*
 * Base for screens. onCreate hides the support action bar, sets the subclass layout, binds its
 * annotated fields, then calls initViews, initListener and initDatas in that order, so listener
 * and data setup can rely on the bound views. Each instance is registered with Tools under its
 * simple class name on create and removed under the same key on destroy. isForeground follows
 * onResume and onPause. initActionBar later brings the bar back with a custom title layout.
 */
package com.cn.teltenor.heyushi.easycard.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

import butterknife.ButterKnife;

/**
 * 界面基类：onCreate 中 setContentView(getLayoutId())、绑定控件，再依次 initViews、initListener、initDatas。
 * 标题栏默认隐藏，需要时由 initActionBar 显示。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    // 界面在前台（onResume 到 onPause 之间）时为 true
    protected boolean isForeground;

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListener();

    public abstract void initDatas();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The same key is passed to removeActivity in onDestroy, so the two calls must stay in
        // step.
        Tools.addActivity(getClass().getSimpleName(), this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);
        initViews();
        initListener();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so code run during the pause no longer sees the screen as
        // foreground.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Tools.removeActivity(getClass().getSimpleName(), this);
        super.onDestroy();
    }

    // 显示标题栏：标题 title，isBack 为 true 时左侧返回键关闭界面
    protected void initActionBar(boolean isBack, String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        View bar = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        actionBar.setCustomView(bar, params);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Zeroing the Toolbar's content insets lets the custom view span the full width instead of
        // leaving a gap at the start.
        if (bar.getParent() instanceof Toolbar) {
            ((Toolbar) bar.getParent()).setContentInsetsAbsolute(0, 0);
        }
        ((TextView) bar.findViewById(R.id.titleTextView)).setText(title);
        // The three right-side icons of the shared title layout are hidden here in every case.
        for (int id : new int[]{R.id.img_more, R.id.img_share, R.id.img_message}) {
            bar.findViewById(id).setVisibility(View.GONE);
        }
        View back = bar.findViewById(R.id.img_back);
        back.setVisibility(isBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needed because onCreate hid the bar; without it the custom title would stay invisible.
        actionBar.show();
    }
}
