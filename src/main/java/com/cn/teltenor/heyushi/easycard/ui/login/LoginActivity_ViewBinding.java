/*
 * Binds LoginActivity's nine annotated view fields to views found by id, the way ButterKnife does,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view;
 * the two-argument one searches a given root. Each lookup throws if the id is missing or the view
 * has the wrong type.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.umeng_socialize_qq = Utils.findRequiredViewAsType(source, R.id.umeng_socialize_qq, "field 'umeng_socialize_qq'", ImageView.class);
    target.umeng_socialize_wechat = Utils.findRequiredViewAsType(source, R.id.umeng_socialize_wechat, "field 'umeng_socialize_wechat'", ImageView.class);
    target.umeng_socialize_sina = Utils.findRequiredViewAsType(source, R.id.umeng_socialize_sina, "field 'umeng_socialize_sina'", ImageView.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tvRegist, "field 'tvRegist'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'tvPhone'", TextView.class);
    target.tvPassWord = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'tvPassWord'", TextView.class);
    target.forgetPasswrod = Utils.findRequiredViewAsType(source, R.id.forgetPasswrod, "field 'forgetPasswrod'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'btnLogin'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.umeng_socialize_qq = null;
    target.umeng_socialize_wechat = null;
    target.umeng_socialize_sina = null;
    target.tvRegist = null;
    target.tvPhone = null;
    target.tvPassWord = null;
    target.forgetPasswrod = null;
    target.btnLogin = null;
    target.img_back = null;
  }
}
