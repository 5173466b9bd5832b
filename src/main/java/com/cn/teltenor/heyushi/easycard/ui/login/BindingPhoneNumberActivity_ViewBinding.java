/*
 * Connects BindingPhoneNumberActivity's annotated view fields to the views of its layout, and
 * clears them again. The two-argument constructor fills each field by id. Butter Knife's
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type. unbind nulls the same eight fields and the target reference, so a second call
 * throws IllegalStateException.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class BindingPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindingPhoneNumberActivity target;

  @UiThread
  public BindingPhoneNumberActivity_ViewBinding(BindingPhoneNumberActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneNumberActivity_ViewBinding(BindingPhoneNumberActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.bindingPhoneEdits = Utils.findRequiredViewAsType(source, R.id.bindingPhoneEdits, "field 'bindingPhoneEdits'", Button.class);
    // The phone field is bound to editsbindingTextPassword and the code field to
    // editbindingTextPassword; the two ids differ by one letter.
    target.phone = Utils.findRequiredViewAsType(source, R.id.editsbindingTextPassword, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.editbindingTextPassword, "field 'code'", EditText.class);
    target.setting_password = Utils.findRequiredViewAsType(source, R.id.setting_password, "field 'setting_password'", EditText.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.buttonbindingYanZhenma, "field 'getcode'", Button.class);
    target.line_setpassword = Utils.findRequiredViewAsType(source, R.id.line_setpassword, "field 'line_setpassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.bindingPhoneEdits = null;
    target.phone = null;
    target.code = null;
    target.setting_password = null;
    target.getcode = null;
    target.line_setpassword = null;
  }
}
