/*
 * Finds the four views PayresultActivity uses in a root view, writes them into its fields, and
 * sets them back to null in unbind, which may run only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class PayresultActivity_ViewBinding implements Unbinder {
  private PayresultActivity target;

  @UiThread
  public PayresultActivity_ViewBinding(PayresultActivity target) {
    // For an activity, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayresultActivity_ViewBinding(PayresultActivity target, View source) {
    this.target = target;

    target.check_order = Utils.findRequiredViewAsType(source, R.id.check_order, "field 'check_order'", TextView.class);
    target.back_mian = Utils.findRequiredViewAsType(source, R.id.back_mian, "field 'back_mian'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // title is looked up by the titleTextView id rather than by an id of its own name.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayresultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the exception above.
    this.target = null;

    target.check_order = null;
    target.back_mian = null;
    target.img_back = null;
    target.title = null;
  }
}
