/*
 * Forwards a click to onNoDoubleClick only when the timing check passes; the timing is kept per
 * listener instance.
 */
package com.cn.teltenor.heyushi.easycard.listener;

import android.view.View;

/**
 * 防止连续点击：距上次有效点击不足 1 秒的点击被忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Ignored clicks do not move lastClickTime. With clicks at 5000, 5600 and 6000 ms, the
        // first and third are forwarded.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
