/*
 * Connects each of PhoneEditNewActivity's six view fields to the view with its layout id, and
 * clears them all again on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class PhoneEditNewActivity_ViewBinding implements Unbinder {
  private PhoneEditNewActivity target;

  @UiThread
  public PhoneEditNewActivity_ViewBinding(PhoneEditNewActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneEditNewActivity_ViewBinding(PhoneEditNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.editsNextTextPasswordPhone, "field 'mobile'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.editNextTextPassword, "field 'code'", EditText.class);
    target.Subit = Utils.findRequiredViewAsType(source, R.id.nextPhoneEdits, "field 'Subit'", Button.class);
    target.NextYanZhenma = Utils.findRequiredViewAsType(source, R.id.buttonNextYanZhenma, "field 'NextYanZhenma'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneEditNewActivity target = this.target;
    // A second unbind call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.img_back = null;
    target.title = null;
    target.mobile = null;
    target.code = null;
    target.Subit = null;
    target.NextYanZhenma = null;
  }
}
