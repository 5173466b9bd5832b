/*
 * Binds the views of an invoice-detail screen to fields of an OrderBillDetailActivity and clears
 * them again through ButterKnife's Unbinder. The constructor looks up each view by id in a source
 * view, casts it and assigns it to the activity's field. unbind() drops the activity reference,
 * then nulls the same fields, and it may run only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class OrderBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind() has run, which marks the binding as cleared.
   */
  private OrderBillDetailActivity target;

  @UiThread
  public OrderBillDetailActivity_ViewBinding(OrderBillDetailActivity target) {
    // The decor view covers the whole window, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBillDetailActivity_ViewBinding(OrderBillDetailActivity target, View source) {
    // Kept so unbind() can find the fields to clear.
    this.target = target;

    // Each required lookup throws if the id is absent or the view cannot be cast to the named
    // class; the quoted text identifies the field in that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.personl_num = Utils.findRequiredViewAsType(source, R.id.personl_num, "field 'personl_num'", TextView.class);
    target.regist_address = Utils.findRequiredViewAsType(source, R.id.regist_address, "field 'regist_address'", TextView.class);
    target.regist_phone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'regist_phone'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.personl_phone = Utils.findRequiredViewAsType(source, R.id.personl_phone, "field 'personl_phone'", TextView.class);
    target.personl_email = Utils.findRequiredViewAsType(source, R.id.personl_email, "field 'personl_email'", TextView.class);
    target.personl_address = Utils.findRequiredViewAsType(source, R.id.personl_address, "field 'personl_address'", TextView.class);
    target.bill_content = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'bill_content'", TextView.class);
    target.personl_addressd = Utils.findRequiredViewAsType(source, R.id.personl_addressd, "field 'personl_addressd'", TextView.class);
    // The view with id img_more is cast to TextView, so the layout must declare it as one.
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object stops holding the activity.
    this.target = null;

    // After these assignments, activity code that reads a bound field gets null.
    target.img_back = null;
    target.title = null;
    target.status = null;
    target.type = null;
    target.header = null;
    target.companyname = null;
    target.personl_num = null;
    target.regist_address = null;
    target.regist_phone = null;
    target.bank = null;
    target.bank_num = null;
    target.personl_phone = null;
    target.personl_email = null;
    target.personl_address = null;
    target.bill_content = null;
    target.personl_addressd = null;
    target.img_more = null;
  }
}
