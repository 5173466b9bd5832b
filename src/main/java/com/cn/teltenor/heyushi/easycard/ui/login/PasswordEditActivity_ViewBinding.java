/*
 * Binds the views of PasswordEditActivity with Butter Knife. The constructor looks up each
 * required view by id under a source view and stores it in the activity field of the same name.
 * unbind drops the target and nulls those fields. Call it at most once per instance.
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

public class PasswordEditActivity_ViewBinding implements Unbinder {
  private PasswordEditActivity target;

  @UiThread
  public PasswordEditActivity_ViewBinding(PasswordEditActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordEditActivity_ViewBinding(PasswordEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // missing or the view has another type. A layout without any of these eight ids therefore
    // fails here, before any listener is set.
    target.UserNamel = Utils.findRequiredViewAsType(source, R.id.editTextForgetUserName, "field 'UserNamel'", EditText.class);
    target.VerificationCode = Utils.findRequiredViewAsType(source, R.id.editTextVerificationCode, "field 'VerificationCode'", EditText.class);
    target.buttonForgetYanZhenma = Utils.findRequiredViewAsType(source, R.id.buttonForgetYanZhenma, "field 'buttonForgetYanZhenma'", Button.class);
    target.editTextForgetPassword = Utils.findRequiredViewAsType(source, R.id.editTextForgetPassword, "field 'editTextForgetPassword'", EditText.class);
    target.editConfirmTextPassword = Utils.findRequiredViewAsType(source, R.id.editConfirmTextPassword, "field 'editConfirmTextPassword'", EditText.class);
    target.buttonForget = Utils.findRequiredViewAsType(source, R.id.buttonForget, "field 'buttonForget'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordEditActivity target = this.target;
    // A second call throws, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; any code that touches
    // them afterwards gets a NullPointerException.
    target.UserNamel = null;
    target.VerificationCode = null;
    target.buttonForgetYanZhenma = null;
    target.editTextForgetPassword = null;
    target.editConfirmTextPassword = null;
    target.buttonForget = null;
    target.title = null;
    target.img_back = null;
  }
}
