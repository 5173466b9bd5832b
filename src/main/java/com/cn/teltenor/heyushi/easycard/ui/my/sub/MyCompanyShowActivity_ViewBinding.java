/*
 * Connects the fourteen view fields of MyCompanyShowActivity to views looked up by id, and clears
 * them on unbind. The one-argument constructor searches the window decor view, and the other
 * searches a given root. Each lookup fails when its id is absent or has another class. Two names
 * are easy to confuse: companyLogoImageView holds the clickable LinearLayout row (id
 * companyLogoImageview), while companylogo is the ImageView that the picked logo is drawn into.
 * Field names in the error strings match the activity's fields, which helps trace a failed lookup.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MyCompanyShowActivity_ViewBinding implements Unbinder {
  private MyCompanyShowActivity target;

  @UiThread
  public MyCompanyShowActivity_ViewBinding(MyCompanyShowActivity target) {
    // Using the decor view means the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyShowActivity_ViewBinding(MyCompanyShowActivity target, View source) {
    this.target = target;

    // The field is called title but is looked up by the titleTextView id.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // This row is declared as LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass, or the lookup fails.
    target.companyLogoImageView = Utils.findRequiredViewAsType(source, R.id.companyLogoImageview, "field 'companyLogoImageView'", LinearLayout.class);
    target.companylogo = Utils.findRequiredViewAsType(source, R.id.companylogo, "field 'companylogo'", ImageView.class);
    target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.companyNameLayout, "field 'companyNameLayout'", LinearLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.companyTypeLayout = Utils.findRequiredViewAsType(source, R.id.companyTypeLayout, "field 'companyTypeLayout'", LinearLayout.class);
    target.companyTypeTv = Utils.findRequiredViewAsType(source, R.id.companyTypeTv, "field 'companyTypeTv'", TextView.class);
    target.companyTaxLayout = Utils.findRequiredViewAsType(source, R.id.companyTaxLayout, "field 'companyTaxLayout'", LinearLayout.class);
    target.companyTaxTv = Utils.findRequiredViewAsType(source, R.id.companyTaxTv, "field 'companyTaxTv'", TextView.class);
    target.companyQualificationLayout = Utils.findRequiredViewAsType(source, R.id.companyQualificationLayout, "field 'companyQualificationLayout'", LinearLayout.class);
    target.companyQualificationTv = Utils.findRequiredViewAsType(source, R.id.companyQualificationTv, "field 'companyQualificationTv'", TextView.class);
    target.companyEmployeeLayout = Utils.findRequiredViewAsType(source, R.id.companyEmployeeLayout, "field 'companyEmployeeLayout'", LinearLayout.class);
    target.companyEmployeeTv = Utils.findRequiredViewAsType(source, R.id.companyEmployeeTv, "field 'companyEmployeeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompanyShowActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once bindings end.
    target.title = null;
    target.img_back = null;
    target.companyLogoImageView = null;
    target.companylogo = null;
    target.companyNameLayout = null;
    target.companyNameTv = null;
    target.companyTypeLayout = null;
    target.companyTypeTv = null;
    target.companyTaxLayout = null;
    target.companyTaxTv = null;
    target.companyQualificationLayout = null;
    target.companyQualificationTv = null;
    target.companyEmployeeLayout = null;
    target.companyEmployeeTv = null;
  }
}
