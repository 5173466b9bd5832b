/*
 * Binds the ten views of CompanyLegalPersionActivity's layout to its fields when constructed, and
 * nulls them again on unbind. The activity's setup and click handlers read these fields, so the
 * fields are valid only between construction and unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class CompanyLegalPersionActivity_ViewBinding implements Unbinder {
  private CompanyLegalPersionActivity target;

  @UiThread
  public CompanyLegalPersionActivity_ViewBinding(CompanyLegalPersionActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLegalPersionActivity_ViewBinding(CompanyLegalPersionActivity target,
      View source) {
    this.target = target;

    // Any id that is absent from the layout, or bound to a view of another type, makes
    // construction throw an exception naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", EditText.class);
    // Here companyTypeTv must be an EditText, while the company edit binding accepts a plain
    // TextView under the same id.
    target.companyTypeTv = Utils.findRequiredViewAsType(source, R.id.companyTypeTv, "field 'companyTypeTv'", EditText.class);
    target.companyzhucheTv = Utils.findRequiredViewAsType(source, R.id.companyzhucheTv, "field 'companyzhucheTv'", EditText.class);
    target.companyTimeTv = Utils.findRequiredViewAsType(source, R.id.companyTimeTv, "field 'companyTimeTv'", EditText.class);
    target.serivceimagelegal1 = Utils.findRequiredViewAsType(source, R.id.serivceimagelegal1, "field 'serivceimagelegal1'", ImageView.class);
    target.serivceimagelegal2 = Utils.findRequiredViewAsType(source, R.id.serivceimagelegal2, "field 'serivceimagelegal2'", ImageView.class);
    target.serivceimage3 = Utils.findRequiredViewAsType(source, R.id.serivceimage3, "field 'serivceimage3'", ImageView.class);
    target.subitnextlegalProduct = Utils.findRequiredViewAsType(source, R.id.subitnextlegalProduct, "field 'subitnextlegalProduct'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLegalPersionActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null.
    target.title = null;
    target.img_back = null;
    target.companyNameTv = null;
    target.companyTypeTv = null;
    target.companyzhucheTv = null;
    target.companyTimeTv = null;
    target.serivceimagelegal1 = null;
    target.serivceimagelegal2 = null;
    target.serivceimage3 = null;
    target.subitnextlegalProduct = null;
  }
}
