/*
 * Binds the views of RegisterActivity with Butter Knife. The constructor resolves each required
 * view by id under a source view and assigns it to the activity's package-private field of the
 * same name. unbind releases the target and nulls those fields. A second unbind is refused.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field if the id is absent or the
    // view has another type. All nine ids must exist in the layout.
    target.btnResg = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'btnResg'", Button.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editPhone'", EditText.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editPass'", EditText.class);
    target.buttonYanZhenma = Utils.findRequiredViewAsType(source, R.id.buttonYanZhenma, "field 'buttonYanZhenma'", Button.class);
    target.passEdit = Utils.findRequiredViewAsType(source, R.id.login_pass_edit, "field 'passEdit'", EditText.class);
    target.login_eye_cb = Utils.findRequiredViewAsType(source, R.id.activity_login_eye_cb, "field 'login_eye_cb'", CheckBox.class);
    target.cbRuleBox = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRuleBox'", CheckBox.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before the fields are nulled, so any later call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and listeners that still run would hit a
    // NullPointerException.
    target.btnResg = null;
    target.editPhone = null;
    target.editPass = null;
    target.buttonYanZhenma = null;
    target.passEdit = null;
    target.login_eye_cb = null;
    target.cbRuleBox = null;
    target.tv_rule = null;
    target.img_back = null;
  }
}
