/*
 * Shows a short toast from any thread by posting it to the main looper. Even when called on the
 * main thread, the toast appears on a later pass of the loop, not during the call.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ExampleUtil {

    // 可在任意线程调用，在主线程显示
    public static void showToast(final String toast, final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
