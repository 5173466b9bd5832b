/*
 * Binds BigImageActivity's six view fields by id and clears them again in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one accepts any root view.
 */
package com.cn.teltenor.heyushi.easycard.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The quoted field
    // name appears in that error message.
    target.exitBt = Utils.findRequiredViewAsType(source, R.id.activity_big_image_cancel_bt, "field 'exitBt'", Button.class);
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.activity_big_image_delete_bt, "field 'deleteBt'", Button.class);
    target.enterBt = Utils.findRequiredViewAsType(source, R.id.activity_big_image_confirm_bt, "field 'enterBt'", Button.class);
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.activity_big_image_page_tv, "field 'pageTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_big_image_vp, "field 'viewPager'", ViewPager.class);
    // bgView is declared as a plain View, so no type check or cast is needed.
    target.bgView = Utils.findRequiredView(source, R.id.activity_big_image_content_layout, "field 'bgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw rather than
    // silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBt = null;
    target.deleteBt = null;
    target.enterBt = null;
    target.pageTv = null;
    target.viewPager = null;
    target.bgView = null;
  }
}
