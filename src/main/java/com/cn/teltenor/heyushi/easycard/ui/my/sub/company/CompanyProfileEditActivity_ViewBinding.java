/*
 * Puts the views of CompanyProfileEditActivity's layout into its fields, matched by id, and unbind
 * sets those fields back to null.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class CompanyProfileEditActivity_ViewBinding implements Unbinder {
  private CompanyProfileEditActivity target;

  @UiThread
  public CompanyProfileEditActivity_ViewBinding(CompanyProfileEditActivity target) {
    // This form looks up views under the activity's window decor view, so it must run after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProfileEditActivity_ViewBinding(CompanyProfileEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given type. The
    // quoted field name is used in that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.companyinforName = Utils.findRequiredViewAsType(source, R.id.companyinforName, "field 'companyinforName'", TextView.class);
    target.subitBtn = Utils.findRequiredViewAsType(source, R.id.subitcompanyinfor, "field 'subitBtn'", Button.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_company_infortion_ca, "field 'mGridView'", GridView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileEditActivity target = this.target;
    // unbind works only once: it clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.companyinforName = null;
    target.subitBtn = null;
    target.mGridView = null;
    target.line = null;
  }
}
