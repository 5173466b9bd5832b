/*
 * Binds ForgetPasswordActivity's four text inputs, its two buttons, and its title and back image
 * to views found by id. unbind nulls all eight fields.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The decor view is the search root, so this must run after setContentView. Otherwise the first
   * lookup throws IllegalStateException.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // The field UserNamel is bound to R.id.editTextForgetUserName. Exception messages use the
    // field name given in quotes.
    target.UserNamel = Utils.findRequiredViewAsType(source, R.id.editTextForgetUserName, "field 'UserNamel'", EditText.class);
    target.editConfirmTextPassword = Utils.findRequiredViewAsType(source, R.id.editConfirmTextPassword, "field 'editConfirmTextPassword'", EditText.class);
    target.editTextForgetPassword = Utils.findRequiredViewAsType(source, R.id.editTextForgetPassword, "field 'editTextForgetPassword'", EditText.class);
    // VerificationCode comes from R.id.editTextVerificationCode and, like the other inputs, must
    // be an EditText or the type check throws.
    target.VerificationCode = Utils.findRequiredViewAsType(source, R.id.editTextVerificationCode, "field 'VerificationCode'", EditText.class);
    target.buttonForget = Utils.findRequiredViewAsType(source, R.id.buttonForget, "field 'buttonForget'", Button.class);
    target.buttonForgetYanZhenma = Utils.findRequiredViewAsType(source, R.id.buttonForgetYanZhenma, "field 'buttonForgetYanZhenma'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  /**
   * Releases all eight view references held by the activity. The form fields cannot be read
   * through these members afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared ahead of the fields, so a repeated unbind throws "Bindings already cleared."
    this.target = null;

    target.UserNamel = null;
    target.editConfirmTextPassword = null;
    target.editTextForgetPassword = null;
    target.VerificationCode = null;
    target.buttonForget = null;
    target.buttonForgetYanZhenma = null;
    target.title = null;
    target.img_back = null;
  }
}
