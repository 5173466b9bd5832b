/*
 * Butter Knife binding for AgentProductActivity: looks up the WebView with id webviewOrder under
 * the given root, or under the window's decor view by default, and stores it in mWebView until
 * unbind clears it.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class AgentProductActivity_ViewBinding implements Unbinder {
  private AgentProductActivity target;

  @UiThread
  public AgentProductActivity_ViewBinding(AgentProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentProductActivity_ViewBinding(AgentProductActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webviewOrder, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentProductActivity target = this.target;
    // Unbind works once; because target is cleared first, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
