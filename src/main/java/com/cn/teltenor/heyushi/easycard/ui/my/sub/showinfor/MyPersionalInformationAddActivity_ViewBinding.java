/*
 * Looks up each view of the certificate add or edit screen under a root view and stores it in the
 * matching field of MyPersionalInformationAddActivity, then sets those fields back to null on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view has to be set before it runs. The target is held from construction until unbind, and unbind
 * may be called only once.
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

public class MyPersionalInformationAddActivity_ViewBinding implements Unbinder {
  private MyPersionalInformationAddActivity target;

  @UiThread
  public MyPersionalInformationAddActivity_ViewBinding(MyPersionalInformationAddActivity target) {
    // Searching from the decor view covers the whole window, so every id below has to be present
    // in the layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersionalInformationAddActivity_ViewBinding(MyPersionalInformationAddActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view is not
    // of the given class, so dropping or retyping one of these views in the layout fails here at
    // bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.subitProduct = Utils.findRequiredViewAsType(source, R.id.subitProduct, "field 'subitProduct'", Button.class);
    target.cardNametv = Utils.findRequiredViewAsType(source, R.id.cardNametv, "field 'cardNametv'", EditText.class);
    target.certificateNumber = Utils.findRequiredViewAsType(source, R.id.certificateNumber, "field 'certificateNumber'", EditText.class);
    target.certificateType = Utils.findRequiredViewAsType(source, R.id.certificateType, "field 'certificateType'", TextView.class);
    target.certificateDate = Utils.findRequiredViewAsType(source, R.id.certificateDate, "field 'certificateDate'", TextView.class);
    target.EffectiveDate = Utils.findRequiredViewAsType(source, R.id.EffectiveDate, "field 'EffectiveDate'", TextView.class);
    target.ExportDepartment = Utils.findRequiredViewAsType(source, R.id.ExportDepartment, "field 'ExportDepartment'", EditText.class);
    target.Remarks = Utils.findRequiredViewAsType(source, R.id.Remarks, "field 'Remarks'", EditText.class);
    target.companyTypelayout = Utils.findRequiredViewAsType(source, R.id.companyTypelayout, "field 'companyTypelayout'", LinearLayout.class);
    // The grid's id is activity_company_infortion_add, not a name that matches the field, so the
    // layout must put a GridView under that id.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_company_infortion_add, "field 'mGridView'", GridView.class);
    target.certificatelevel = Utils.findRequiredViewAsType(source, R.id.certificatelevel, "field 'certificatelevel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPersionalInformationAddActivity target = this.target;
    // Setting this.target to null before clearing the fields marks the binding as spent, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments remove the activity's references to its views once unbinding has run.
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
    target.companyTypelayout = null;
    target.mGridView = null;
    target.certificatelevel = null;
  }
}
