/*
 * Binds CompanyNeedDetaileFActivity's title and back image, the in_title and introduction texts,
 * and its PListView to views found by id. It nulls them on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.ListView.PListView;

public class CompanyNeedDetaileFActivity_ViewBinding implements Unbinder {
  private CompanyNeedDetaileFActivity target;

  /**
   * Binds against the decor view. It needs setContentView done, or the first missing id throws
   * IllegalStateException.
   */
  @UiThread
  public CompanyNeedDetaileFActivity_ViewBinding(CompanyNeedDetaileFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. If one throws, the fields assigned before it keep their views and
   * the rest stay as they were.
   */
  @UiThread
  public CompanyNeedDetaileFActivity_ViewBinding(CompanyNeedDetaileFActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.in_title = Utils.findRequiredViewAsType(source, R.id.in_title, "field 'in_title'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    // listview must be a PListView. Any other view class under R.id.listview fails the type check
    // and throws.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNeedDetaileFActivity target = this.target;
    // Fails on a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.in_title = null;
    target.introduction = null;
    target.listview = null;
  }
}
