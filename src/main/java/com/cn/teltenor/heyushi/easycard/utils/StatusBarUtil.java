/*
 * Hides the status and navigation bars and lays the content out behind them, giving an Activity an
 * immersive full-screen window.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {
    /**
     * 隐藏状态栏和导航栏（沉浸式全屏）
     */
    public static void NavigationBarStatusBar(Activity activity, boolean hasFocus) {
        // Does nothing when the window lacks focus or the device is below KitKat; the sticky
        // immersive flag lets a swipe show the bars briefly before they hide again.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(option);
        }
    }
}
