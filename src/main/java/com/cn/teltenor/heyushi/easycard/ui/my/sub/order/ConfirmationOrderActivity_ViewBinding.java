/*
 * Fills the view fields of ConfirmationOrderActivity by looking up each layout id under a source
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the source, so it must run after the activity's layout has been set. Each lookup
 * through Butter Knife's findRequiredViewAsType throws when an id is missing or its view is not of
 * the given class. The exception message carries the quoted field description.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  private ConfirmationOrderActivity target;

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.namephone = Utils.findRequiredViewAsType(source, R.id.namephone, "field 'namephone'", EditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.Selectzone = Utils.findRequiredViewAsType(source, R.id.Selectzone, "field 'Selectzone'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", EditText.class);
    target.moneyproce = Utils.findRequiredViewAsType(source, R.id.moneyproce, "field 'moneyproce'", TextView.class);
    target.RecyclerList = Utils.findRequiredViewAsType(source, R.id.configorderRecyclerList, "field 'RecyclerList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmationOrderActivity target = this.target;
    // unbind may run only once. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the activity no longer holds any of the bound views
    // once unbind returns.
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.namephone = null;
    target.phonenumber = null;
    target.Selectzone = null;
    target.addressDetail = null;
    target.moneyproce = null;
    target.RecyclerList = null;
  }
}
