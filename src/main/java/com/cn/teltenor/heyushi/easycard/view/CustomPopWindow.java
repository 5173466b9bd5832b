/*
 * Holds one PopupWindow that only PopupWindowBuilder.create() can make, since the constructor is
 * private, so mPopupWindow is set before any caller sees the object. The builder collects the
 * content view and two flags, and create() builds a wrap-content window from them. showAsDropDown
 * places it under an anchor and returns this for chaining, and dissmiss closes it.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow around a content view, configured through PopupWindowBuilder.
 */
public class CustomPopWindow {
    private PopupWindow mPopupWindow;

    private CustomPopWindow() {
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        // Does nothing when the window is not showing, so a second call has no effect.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private View view;
        /**
         * Both flags default to true, so unless a setter changes them the popup takes focus and a
         * touch outside closes it.
         */
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        /** The popup takes its context from the content view. */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            CustomPopWindow window = new CustomPopWindow();
            window.mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            // A background is needed for outside touches to dismiss the window on older platforms.
            window.mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.mPopupWindow.setOutsideTouchable(outsideTouchable);
            return window;
        }
    }
}
