/*
 * Binds SpecialDataListActicity's title text, back image and companyotherList list fields to views
 * found by id, and nulls them again on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class SpecialDataListActicity_ViewBinding implements Unbinder {
  private SpecialDataListActicity target;

  /**
   * Uses the decor view as the search root, so the activity's layout must already be inflated into
   * its window.
   */
  @UiThread
  public SpecialDataListActicity_ViewBinding(SpecialDataListActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDataListActicity_ViewBinding(SpecialDataListActicity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The view under companyotherList must be a SwipeRecyclerView. A view of another class under
    // that id fails the type check and throws.
    target.companyotherList = Utils.findRequiredViewAsType(source, R.id.companyotherList, "field 'companyotherList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and cleared first, so the fields can still be nulled while any
    // later unbind call fails.
    SpecialDataListActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.companyotherList = null;
  }
}
