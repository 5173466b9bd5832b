/*
 * Connects the view fields of ComfirmOrderActivity to views in its layout and clears them again.
 * The one-argument constructor searches from the activity's window decor view; the two-argument
 * one looks up each id under the given root and assigns the matching field. unbind nulls its own
 * target reference first, then every field it assigned.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class ComfirmOrderActivity_ViewBinding implements Unbinder {
  private ComfirmOrderActivity target;

  @UiThread
  public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted field name is used in that error message.
    target.recyclerViewmypublish = Utils.findRequiredViewAsType(source, R.id.recyclerViewmypublish, "field 'recyclerViewmypublish'", SwipeRecyclerView.class);
    target.sure_pay = Utils.findRequiredViewAsType(source, R.id.sure_pay, "field 'sure_pay'", TextView.class);
    target.loc = Utils.findRequiredViewAsType(source, R.id.loc, "field 'loc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.ed_contact_name = Utils.findRequiredViewAsType(source, R.id.ed_contact_name, "field 'ed_contact_name'", EditText.class);
    target.ed_contact_phone = Utils.findRequiredViewAsType(source, R.id.ed_contact_phone, "field 'ed_contact_phone'", EditText.class);
    target.all_loc = Utils.findRequiredViewAsType(source, R.id.all_loc, "field 'all_loc'", EditText.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfirmOrderActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewmypublish = null;
    target.sure_pay = null;
    target.loc = null;
    target.price = null;
    target.ed_contact_name = null;
    target.ed_contact_phone = null;
    target.all_loc = null;
    target.img_back = null;
    target.titleTextView = null;
  }
}
