/*
 * Shows a cancelable progress dialog with a fixed loading message on the given context. The dialog
 * is not returned, so only cancelling it closes it.
 */
package com.cn.teltenor.heyushi.easycard.ui.utils.YinL;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 银联支付界面辅助
 */
public class DemoUIUtils {

    // 银联支付处理中的等待框（可取消）
    public static void showCustomProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在加载，请稍候...");
        dialog.setCancelable(true);
        dialog.show();
    }
}
