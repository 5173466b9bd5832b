/*
 * Connects CompanyWallectionBankAddActivity's nine view fields to its layout and later releases
 * them. The constructor looks up each view id under a root view, checks its type and assigns it to
 * the matching activity field; a lookup fails when a view is missing or of the wrong type. unbind
 * sets the same fields to null and may be called only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.money;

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

public class CompanyWallectionBankAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is cleared by unbind, which marks the bindings as
   * released.
   */
  private CompanyWallectionBankAddActivity target;

  @UiThread
  public CompanyWallectionBankAddActivity_ViewBinding(CompanyWallectionBankAddActivity target) {
    // Uses the window's decor view as the root, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWallectionBankAddActivity_ViewBinding(CompanyWallectionBankAddActivity target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has another type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.nextBankCard = Utils.findRequiredViewAsType(source, R.id.nextBankCard, "field 'nextBankCard'", Button.class);
    target.cardNametv = Utils.findRequiredViewAsType(source, R.id.cardNametv, "field 'cardNametv'", TextView.class);
    target.cardNumbertv = Utils.findRequiredViewAsType(source, R.id.cardNumbertv, "field 'cardNumbertv'", EditText.class);
    target.bank_phone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'bank_phone'", EditText.class);
    target.bank_code = Utils.findRequiredViewAsType(source, R.id.bank_code, "field 'bank_code'", EditText.class);
    target.bank_address = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bank_address'", EditText.class);
    target.buttonYanZhenma = Utils.findRequiredViewAsType(source, R.id.buttonYanZhenma, "field 'buttonYanZhenma'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyWallectionBankAddActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views once the bindings
    // are released.
    target.img_back = null;
    target.title = null;
    target.nextBankCard = null;
    target.cardNametv = null;
    target.cardNumbertv = null;
    target.bank_phone = null;
    target.bank_code = null;
    target.bank_address = null;
    target.buttonYanZhenma = null;
  }
}
