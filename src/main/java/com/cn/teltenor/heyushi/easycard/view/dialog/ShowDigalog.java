package com.cn.teltenor.heyushi.easycard.view.dialog;

import android.app.Activity;

import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;

/**
 * Single-choice list dialog that answers the chosen item's text. It shows the app's list picker
 * (PopWindowEvent.ShowDilogListFragment), which answers an index, and maps that index back to the
 * item.
 */
public class ShowDigalog {

    public static void ShowDialog(Activity activity, String title, final String[] items, final DialogItemClickListener listener) {
        PopWindowEvent.ShowDilogListFragment(activity, title, items, new INetCallBack() {
            @Override
            public void success(Object o) {
                if (listener != null) {
                    listener.confirm(items[(Integer) o]);
                }
            }

            @Override
            public void fail(Object o) {
            }

            @Override
            public void complete(Object o) {
            }
        });
    }

    public interface DialogItemClickListener {
        void confirm(String item);
    }
}
