/*
 * Finds the four views that CompanyEmployeeAddActivity uses by resource ID, stores them in its
 * @BindView fields, and sets them to null again on unbind, which may be called once per instance.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class CompanyEmployeeAddActivity_ViewBinding implements Unbinder {
  private CompanyEmployeeAddActivity target;

  @UiThread
  public CompanyEmployeeAddActivity_ViewBinding(CompanyEmployeeAddActivity target) {
    // Without an explicit root the lookup starts at the window's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEmployeeAddActivity_ViewBinding(CompanyEmployeeAddActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The layout ID titleTextView goes into the field named title, and the error text uses the
    // field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.employeeerLayout = Utils.findRequiredViewAsType(source, R.id.employeeerLayout, "field 'employeeerLayout'", LinearLayout.class);
    target.employeeAddLayout = Utils.findRequiredViewAsType(source, R.id.employeeAddLayout, "field 'employeeAddLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEmployeeAddActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.employeeerLayout = null;
    target.employeeAddLayout = null;
  }
}
