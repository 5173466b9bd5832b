/*
 * Connects the fields of CompanyBankCardAddActivity to the views in its layout and later releases
 * them. The constructor finds each view by id under a root view, by default the window's decor
 * view, and stores it in the matching activity field. unbind nulls those fields and detaches the
 * activity, which lets this object be unbound once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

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

public class CompanyBankCardAddActivity_ViewBinding implements Unbinder {
  private CompanyBankCardAddActivity target;

  @UiThread
  public CompanyBankCardAddActivity_ViewBinding(CompanyBankCardAddActivity target) {
    // Searching from the decor view needs the activity's layout to be in place already, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBankCardAddActivity_ViewBinding(CompanyBankCardAddActivity target, View source) {
    this.target = target;

    // Every field is bound through a required lookup, so a layout without one of these ids fails
    // here with the field name. A view of the wrong class also fails here.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.nextBankCard = Utils.findRequiredViewAsType(source, R.id.nextBankCard, "field 'nextBankCard'", Button.class);
    target.cardNametv = Utils.findRequiredViewAsType(source, R.id.cardNametv, "field 'cardNametv'", TextView.class);
    target.cardNumbertv = Utils.findRequiredViewAsType(source, R.id.cardNumbertv, "field 'cardNumbertv'", EditText.class);
    target.bank_address = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bank_address'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBankCardAddActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.nextBankCard = null;
    target.cardNametv = null;
    target.cardNumbertv = null;
    target.bank_address = null;
    target.code = null;
    target.send_code = null;
    target.phone = null;
  }
}
