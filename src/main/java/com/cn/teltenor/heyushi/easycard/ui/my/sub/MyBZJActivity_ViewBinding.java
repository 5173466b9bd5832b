/*
 * Connects the five view fields of MyBZJActivity to views looked up by id, and later clears them.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Utils.findRequiredViewAsType fails when an id is missing or has another
 * widget type, so the layout must keep all five ids with matching classes. unbind nulls every
 * field and the stored target.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

public class MyBZJActivity_ViewBinding implements Unbinder {
  private MyBZJActivity target;

  @UiThread
  public MyBZJActivity_ViewBinding(MyBZJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBZJActivity_ViewBinding(MyBZJActivity target, View source) {
    this.target = target;

    target.Bttonwallect = Utils.findRequiredViewAsType(source, R.id.Bttonwallect, "field 'Bttonwallect'", Button.class);
    target.Bttonwallect_tx = Utils.findRequiredViewAsType(source, R.id.Bttonwallect_tx, "field 'Bttonwallect_tx'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.text_bzj = Utils.findRequiredViewAsType(source, R.id.text_bzj, "field 'text_bzj'", FontTextView.class);
    target.needread = Utils.findRequiredViewAsType(source, R.id.needread, "field 'needread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBZJActivity target = this.target;
    // Because target is nulled below, a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Bttonwallect = null;
    target.Bttonwallect_tx = null;
    target.back = null;
    target.text_bzj = null;
    target.needread = null;
  }
}
