/*
 * Binds LaunchActivity's activity_launcher_ad_iv image and skipActivity text to views found by id,
 * and nulls both on unbind.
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

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Searches the window's decor view, so the content view must be set first or both lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    // skipActivity must be a TextView. Another view class under that id fails the type check with
    // IllegalStateException.
    target.activity_launcher_ad_iv = Utils.findRequiredViewAsType(source, R.id.activity_launcher_ad_iv, "field 'activity_launcher_ad_iv'", ImageView.class);
    target.skipActivity = Utils.findRequiredViewAsType(source, R.id.skipActivity, "field 'skipActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // target was cleared by the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_launcher_ad_iv = null;
    target.skipActivity = null;
  }
}
