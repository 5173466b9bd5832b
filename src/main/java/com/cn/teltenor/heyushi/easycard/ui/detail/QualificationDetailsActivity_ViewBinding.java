/*
 * Connects the activity's view fields to views in its window. The constructors look up each id
 * under the given root, check its class and store it in the matching field; unbind clears those
 * fields again. The one-argument form uses the window's decor view as the root. unbind may run
 * once per instance.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class QualificationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private QualificationDetailsActivity target;

  @UiThread
  public QualificationDetailsActivity_ViewBinding(QualificationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationDetailsActivity_ViewBinding(QualificationDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another class.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_infortion_list, "field 'mGridView'", GridView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.tradeCompanyName, "field 'CompanyName'", TextView.class);
    target.certificatNumber = Utils.findRequiredViewAsType(source, R.id.certificatNumber, "field 'certificatNumber'", TextView.class);
    target.certificatcategory = Utils.findRequiredViewAsType(source, R.id.certificatcategory, "field 'certificatcategory'", TextView.class);
    target.Dateissuing = Utils.findRequiredViewAsType(source, R.id.Dateissuing, "field 'Dateissuing'", TextView.class);
    target.EffectiveData = Utils.findRequiredViewAsType(source, R.id.EffectiveData, "field 'EffectiveData'", TextView.class);
    target.CertificateLevel = Utils.findRequiredViewAsType(source, R.id.CertificateLevel, "field 'CertificateLevel'", TextView.class);
    target.Department = Utils.findRequiredViewAsType(source, R.id.Department, "field 'Department'", TextView.class);
    target.Marker = Utils.findRequiredViewAsType(source, R.id.Marker, "field 'Marker'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance counts as unbound while the local still reaches the
    // activity.
    this.target = null;

    // From here on the activity's view fields are null, so any use of them must happen before
    // unbind.
    target.img_back = null;
    target.title = null;
    target.mGridView = null;
    target.CompanyName = null;
    target.certificatNumber = null;
    target.certificatcategory = null;
    target.Dateissuing = null;
    target.EffectiveData = null;
    target.CertificateLevel = null;
    target.Department = null;
    target.Marker = null;
  }
}
