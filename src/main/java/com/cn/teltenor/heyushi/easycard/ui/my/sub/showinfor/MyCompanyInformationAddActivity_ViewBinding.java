/*
 * Ties fifteen fields of MyCompanyInformationAddActivity to views in its layout and later detaches
 * them, following ButterKnife's Unbinder contract. The two-argument constructor does the lookups
 * against a given root view, and the one-argument form passes the activity window's decor view as
 * that root. unbind nulls the same fifteen fields and the stored target, and a repeat call throws.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MyCompanyInformationAddActivity_ViewBinding implements Unbinder {
  private MyCompanyInformationAddActivity target;

  @UiThread
  public MyCompanyInformationAddActivity_ViewBinding(MyCompanyInformationAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyInformationAddActivity_ViewBinding(MyCompanyInformationAddActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an exception
    // carrying the quoted field description, so the activity does not receive a null or miscast
    // view from here.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.subitProduct = Utils.findRequiredViewAsType(source, R.id.subitProduct, "field 'subitProduct'", Button.class);
    target.cardNametv = Utils.findRequiredViewAsType(source, R.id.cardNametv, "field 'cardNametv'", EditText.class);
    target.certificateNumber = Utils.findRequiredViewAsType(source, R.id.certificateNumber, "field 'certificateNumber'", EditText.class);
    target.certificateType = Utils.findRequiredViewAsType(source, R.id.certificateType, "field 'certificateType'", EditText.class);
    // certificateDate and EffectiveDate are bound as TextView, unlike the EditText fields around
    // them, so the activity's declared field types must accept these classes.
    target.certificateDate = Utils.findRequiredViewAsType(source, R.id.certificateDate, "field 'certificateDate'", TextView.class);
    target.EffectiveDate = Utils.findRequiredViewAsType(source, R.id.EffectiveDate, "field 'EffectiveDate'", TextView.class);
    target.ExportDepartment = Utils.findRequiredViewAsType(source, R.id.ExportDepartment, "field 'ExportDepartment'", EditText.class);
    target.Remarks = Utils.findRequiredViewAsType(source, R.id.Remarks, "field 'Remarks'", EditText.class);
    target.companylevelLayout = Utils.findRequiredViewAsType(source, R.id.companylevelLayout, "field 'companylevelLayout'", LinearLayout.class);
    target.certificatelevel = Utils.findRequiredViewAsType(source, R.id.certificatelevel, "field 'certificatelevel'", EditText.class);
    target.companyTypelayout = Utils.findRequiredViewAsType(source, R.id.companyTypelayout, "field 'companyTypelayout'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // mGridView is found under the id activity_company_infortion_add, whose name differs from the
    // field's, so a rename on either side must keep this pairing.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_company_infortion_add, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompanyInformationAddActivity target = this.target;
    // Reading target into a local before nulling the member lets the fields below still be cleared
    // after this binding stops holding the activity; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views, so the activity
    // must not use these fields after unbind.
    target.title = null;
    target.img_back = null;
    target.subitProduct = null;
    target.cardNametv = null;
    target.certificateNumber = null;
    target.certificateType = null;
    target.certificateDate = null;
    target.EffectiveDate = null;
    target.ExportDepartment = null;
    target.Remarks = null;
    target.companylevelLayout = null;
    target.certificatelevel = null;
    target.companyTypelayout = null;
    target.line = null;
    target.mGridView = null;
  }
}
