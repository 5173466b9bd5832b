/*
 * Binds CompanyInforDetailActivity's title text, back, share and more images, and the chatfriend
 * and callphoinenumber buttons to views found by id. unbind sets all six back to null.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class CompanyInforDetailActivity_ViewBinding implements Unbinder {
  private CompanyInforDetailActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first. Any of the six ids
   * missing there throws IllegalStateException.
   */
  @UiThread
  public CompanyInforDetailActivity_ViewBinding(CompanyInforDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInforDetailActivity_ViewBinding(CompanyInforDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    // Both buttons are checked against Button. If a layout puts another view class under these
    // ids, the binding fails when it is built, not later on a click.
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
    target.callphoinenumber = Utils.findRequiredViewAsType(source, R.id.callphoinenumber, "field 'callphoinenumber'", Button.class);
  }

  /**
   * Nulls every field so the activity holds no view references after teardown. After this, the
   * activity's code must not touch those fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyInforDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.img_share = null;
    target.img_more = null;
    target.chatfriend = null;
    target.callphoinenumber = null;
  }
}
