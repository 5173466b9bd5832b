/*
 * Binds CompanyProjectListActivity's list, back image and title fields to views found by id, and
 * clears them on unbind.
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
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class CompanyProjectListActivity_ViewBinding implements Unbinder {
  private CompanyProjectListActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set or the lookups throw
   * IllegalStateException.
   */
  @UiThread
  public CompanyProjectListActivity_ViewBinding(CompanyProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProjectListActivity_ViewBinding(CompanyProjectListActivity target, View source) {
    this.target = target;

    // The field and its id differ: recyclerList comes from recyclerViewmypublish. The error
    // message for a missing or wrongly typed view names the field 'recyclerList'.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewmypublish, "field 'recyclerList'", SwipeRecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is taken into a local and cleared first, so the nulling below still works while any
    // later unbind throws.
    CompanyProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.img_back = null;
    target.title = null;
  }
}
