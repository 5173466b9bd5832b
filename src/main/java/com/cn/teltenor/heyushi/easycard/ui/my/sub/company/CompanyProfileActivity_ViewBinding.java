/*
 * Binds the five views of CompanyProfileActivity to its fields, searching the window's decor view
 * unless a root view is given, and nulls them again on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  private CompanyProfileActivity target;

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes construction throw.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.companyInformation = Utils.findRequiredViewAsType(source, R.id.companyInformation, "field 'companyInformation'", TextView.class);
    target.imageCompany = Utils.findRequiredViewAsType(source, R.id.imageCompany, "field 'imageCompany'", ImageView.class);
    // subitBtn is looked up under the subitecompanyInformation id.
    target.subitBtn = Utils.findRequiredViewAsType(source, R.id.subitecompanyInformation, "field 'subitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields must not be used.
    target.img_back = null;
    target.title = null;
    target.companyInformation = null;
    target.imageCompany = null;
    target.subitBtn = null;
  }
}
