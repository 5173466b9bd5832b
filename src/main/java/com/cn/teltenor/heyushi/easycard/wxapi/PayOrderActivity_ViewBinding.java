/*
 * Binds fourteen views from the PayOrderActivity layout into the activity's fields, and later
 * clears them. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches a given root view and fills every field. Any missing id throws. unbind
 * releases the activity, nulls each field, and may run only once per binding.
 */
package com.cn.teltenor.heyushi.easycard.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private PayOrderActivity target;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.sure_pay = Utils.findRequiredViewAsType(source, R.id.sure_pay, "field 'sure_pay'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Field and id names differ here (title from titleTextView, and radioGroup from invoiceRadio
    // below), so match on the id when editing the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.GeneralInvoice = Utils.findRequiredViewAsType(source, R.id.GeneralInvoice, "field 'GeneralInvoice'", RadioButton.class);
    target.ElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.ElectronicInvoice, "field 'ElectronicInvoice'", RadioButton.class);
    target.specialInvoice = Utils.findRequiredViewAsType(source, R.id.specialInvoice, "field 'specialInvoice'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.invoiceRadio, "field 'radioGroup'", RadioGroup.class);
    target.checkboxOtherpay = Utils.findRequiredViewAsType(source, R.id.checkboxOtherpay, "field 'checkboxOtherpay'", CheckBox.class);
    target.checkboxyinlianpay = Utils.findRequiredViewAsType(source, R.id.checkboxyinlianpay, "field 'checkboxyinlianpay'", CheckBox.class);
    target.checkboxweixinpay = Utils.findRequiredViewAsType(source, R.id.checkboxweixinpay, "field 'checkboxweixinpay'", CheckBox.class);
    target.checkboxzhifubaopay = Utils.findRequiredViewAsType(source, R.id.checkboxzhifubaopay, "field 'checkboxzhifubaopay'", CheckBox.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.line_fp = Utils.findRequiredViewAsType(source, R.id.line_fp, "field 'line_fp'", LinearLayout.class);
    target.text_fp = Utils.findRequiredViewAsType(source, R.id.text_fp, "field 'text_fp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor must also be nulled here so the activity drops its view
    // references.
    target.sure_pay = null;
    target.img_back = null;
    target.title = null;
    target.GeneralInvoice = null;
    target.ElectronicInvoice = null;
    target.specialInvoice = null;
    target.radioGroup = null;
    target.checkboxOtherpay = null;
    target.checkboxyinlianpay = null;
    target.checkboxweixinpay = null;
    target.checkboxzhifubaopay = null;
    target.price = null;
    target.line_fp = null;
    target.text_fp = null;
  }
}
