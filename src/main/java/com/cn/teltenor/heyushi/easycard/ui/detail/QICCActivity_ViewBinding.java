/*
 * Binds QICCActivity's back image and WebView fields to views found by id, and nulls both on
 * unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class QICCActivity_ViewBinding implements Unbinder {
  private QICCActivity target;

  @UiThread
  public QICCActivity_ViewBinding(QICCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * mWebView comes from R.id.webview and must be an android.webkit.WebView. A missing or
   * differently typed view throws IllegalStateException.
   */
  @UiThread
  public QICCActivity_ViewBinding(QICCActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this, mWebView is null in the activity, so its code must not use the field once
    // unbound.
    QICCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mWebView = null;
  }
}
