/*
 * View binding for MyPublishEitor. The constructors look up the five annotated views by id under a
 * root view and assign them to the activity's fields, and unbind clears those fields. The
 * one-argument constructor uses the window's decor view as root, so it only finds the views once
 * the layout has been set.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;

public class MyPublishEitor_ViewBinding implements Unbinder {
    private MyPublishEitor target;

    @UiThread
    public MyPublishEitor_ViewBinding(MyPublishEitor target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPublishEitor_ViewBinding(MyPublishEitor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if an id is missing from the layout
        // or its view has the wrong type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webviewNotice, "field 'mWebView'", WebView.class);
        target.mosaic = Utils.findRequiredViewAsType(source, R.id.mosaic, "field 'mosaic'", MosaicView.class);
        target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
        target.btClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'btClear'", Button.class);
        target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPublishEitor target = this.target;
        // target is nulled below, so a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mosaic = null;
        target.ll_options = null;
        target.btClear = null;
        target.btSave = null;
    }
}
