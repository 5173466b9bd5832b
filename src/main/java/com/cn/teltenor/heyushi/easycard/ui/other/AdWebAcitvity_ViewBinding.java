/*
 * Looks up AdWebAcitvity's back icon, title and WebView by id from the window's view tree and
 * nulls them on unbind. Each binding may be unbound only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class AdWebAcitvity_ViewBinding implements Unbinder {
  private AdWebAcitvity target;

  /**
   * The decor view must already hold the activity's content view when this is called.
   */
  @UiThread
  public AdWebAcitvity_ViewBinding(AdWebAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWebAcitvity_ViewBinding(AdWebAcitvity target, View source) {
    this.target = target;

    // A missing id or mismatched view type throws an IllegalStateException naming the field.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebAcitvity target = this.target;
    // Repeated unbinding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.webview = null;
  }
}
