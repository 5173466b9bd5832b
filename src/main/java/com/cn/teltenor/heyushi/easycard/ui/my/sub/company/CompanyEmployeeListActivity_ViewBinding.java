/*
 * Finds the four views that CompanyEmployeeListActivity uses by resource ID, including its
 * SwipeRecyclerView, stores them in its fields, and sets those fields back to null when unbind is
 * called.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class CompanyEmployeeListActivity_ViewBinding implements Unbinder {
  private CompanyEmployeeListActivity target;

  @UiThread
  public CompanyEmployeeListActivity_ViewBinding(CompanyEmployeeListActivity target) {
    // The decor view of the activity's window is the root searched, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEmployeeListActivity_ViewBinding(CompanyEmployeeListActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    // The view with this ID must be a SwipeRecyclerView; a plain RecyclerView in the layout would
    // fail this lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewcompanyemployeeList, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEmployeeListActivity target = this.target;
    // Throwing here blocks a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.img_more = null;
    target.mRecyclerView = null;
  }
}
