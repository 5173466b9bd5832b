/*
 * Connects MyBindAccountActivity's @BindView fields to views in a layout. The constructor finds
 * each id under a source view, which is the window's decor view by default, and stores the typed
 * view in the matching field. Missing or wrongly typed views fail at once instead of leaving a
 * null. unbind reverses this by clearing every field and the stored target.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MyBindAccountActivity_ViewBinding implements Unbinder {
  private MyBindAccountActivity target;

  @UiThread
  public MyBindAccountActivity_ViewBinding(MyBindAccountActivity target) {
    // The decor view is the root of the activity's whole window, so the lookups can only succeed
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindAccountActivity_ViewBinding(MyBindAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its description text, if the id is absent or the
    // view is not of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.BindingWeiXinLayout = Utils.findRequiredViewAsType(source, R.id.BindingWeiXinLayout, "field 'BindingWeiXinLayout'", LinearLayout.class);
    target.BindingWeiXinTv = Utils.findRequiredViewAsType(source, R.id.BindingWeiXinTv, "field 'BindingWeiXinTv'", TextView.class);
    target.BindingQQLayout = Utils.findRequiredViewAsType(source, R.id.BindingQQLayout, "field 'BindingQQLayout'", LinearLayout.class);
    target.BindingQQTv = Utils.findRequiredViewAsType(source, R.id.BindingQQTv, "field 'BindingQQTv'", TextView.class);
    target.BindingWeiboLayout = Utils.findRequiredViewAsType(source, R.id.BindingWeiboLayout, "field 'BindingWeiboLayout'", LinearLayout.class);
    target.BindingWeiboTv = Utils.findRequiredViewAsType(source, R.id.BindingWeiboTv, "field 'BindingWeiboTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindAccountActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means this binder keeps no reference to the activity once
    // unbind returns.
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.BindingWeiXinLayout = null;
    target.BindingWeiXinTv = null;
    target.BindingQQLayout = null;
    target.BindingQQTv = null;
    target.BindingWeiboLayout = null;
    target.BindingWeiboTv = null;
  }
}
