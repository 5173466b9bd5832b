/*
 * Connects every @BindView field of MerchantsBasicActivity to its view, found by id under a root
 * view, and later clears those references. The one-argument constructor uses the activity window's
 * decor view as that root, while the two-argument one accepts any root. unbind nulls all nineteen
 * fields and the stored target.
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

public class MerchantsBasicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the binding as cleared.
   */
  private MerchantsBasicActivity target;

  @UiThread
  public MerchantsBasicActivity_ViewBinding(MerchantsBasicActivity target) {
    // The decor view holds these views only once the activity's content layout is set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsBasicActivity_ViewBinding(MerchantsBasicActivity target, View source) {
    this.target = target;

    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.provice = Utils.findRequiredViewAsType(source, R.id.provice, "field 'provice'", TextView.class);
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    target.create_date = Utils.findRequiredViewAsType(source, R.id.create_date, "field 'create_date'", TextView.class);
    target.regist_price = Utils.findRequiredViewAsType(source, R.id.regist_price, "field 'regist_price'", TextView.class);
    target.real_price = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'real_price'", TextView.class);
    target.regist_num = Utils.findRequiredViewAsType(source, R.id.regist_num, "field 'regist_num'", TextView.class);
    target.lience_image = Utils.findRequiredViewAsType(source, R.id.lience_image, "field 'lience_image'", ImageView.class);
    target.company_type = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'company_type'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.tax_type = Utils.findRequiredViewAsType(source, R.id.tax_type, "field 'tax_type'", TextView.class);
    target.for_invoice = Utils.findRequiredViewAsType(source, R.id.for_invoice, "field 'for_invoice'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.invoice_type = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'invoice_type'", TextView.class);
    target.invoice_num = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'invoice_num'", TextView.class);
    target.legalperson = Utils.findRequiredViewAsType(source, R.id.legalperson, "field 'legalperson'", TextView.class);
    // The title field is bound to the view with id titleTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsBasicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind stops at the check above.
    this.target = null;

    // Dropping these references means the activity object no longer points at its views.
    target.company_name = null;
    target.provice = null;
    target.hangye = null;
    target.create_date = null;
    target.regist_price = null;
    target.real_price = null;
    target.regist_num = null;
    target.lience_image = null;
    target.company_type = null;
    target.scope = null;
    target.intro = null;
    target.tax_type = null;
    target.for_invoice = null;
    target.bank_num = null;
    target.invoice_type = null;
    target.invoice_num = null;
    target.legalperson = null;
    target.title = null;
    target.img_back = null;
  }
}
