/*
 * Binds the views of an order-bill screen to fields of an OrderBillActivity and later clears them,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by resource id inside
 * a source view, casts it to the field's declared type and stores it in the activity. unbind()
 * releases the activity and nulls every bound field, and it can succeed only once per binding. The
 * field list in the constructor and the one in unbind() must stay in step, so a view added to one
 * also needs adding to the other.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class OrderBillActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind(), which is also how a second
   * unbind() call is detected.
   */
  private OrderBillActivity target;

  @UiThread
  public OrderBillActivity_ViewBinding(OrderBillActivity target) {
    // Uses the window's decor view as the search root, so every view in the window can be found;
    // the activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBillActivity_ViewBinding(OrderBillActivity target, View source) {
    // Stored before the lookups so that unbind() can later reach the same activity.
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; if the id is missing or
    // the view has another type, ButterKnife throws, and the quoted field description goes into
    // that error message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The view with id img_more must be a TextView in the layout, because the lookup casts to
    // TextView.
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", TextView.class);
    // These three RadioButtons and the CheckBoxes below are bound only; their checked state is
    // read elsewhere through the activity's fields.
    target.GeneralInvoice = Utils.findRequiredViewAsType(source, R.id.GeneralInvoice, "field 'GeneralInvoice'", RadioButton.class);
    target.ElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.ElectronicInvoice, "field 'ElectronicInvoice'", RadioButton.class);
    target.specialInvoice = Utils.findRequiredViewAsType(source, R.id.specialInvoice, "field 'specialInvoice'", RadioButton.class);
    target.checkpaypersional = Utils.findRequiredViewAsType(source, R.id.checkpaypersional, "field 'checkpaypersional'", CheckBox.class);
    target.checkpayunit = Utils.findRequiredViewAsType(source, R.id.checkpayunit, "field 'checkpayunit'", CheckBox.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RadioButton.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", RadioButton.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.companypersonl_num = Utils.findRequiredViewAsType(source, R.id.companypersonl_num, "field 'companypersonl_num'", EditText.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", EditText.class);
    target.company_number = Utils.findRequiredViewAsType(source, R.id.company_number, "field 'company_number'", EditText.class);
    target.company_bank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'company_bank'", EditText.class);
    target.company_banknum = Utils.findRequiredViewAsType(source, R.id.company_banknum, "field 'company_banknum'", EditText.class);
    target.personl_phone = Utils.findRequiredViewAsType(source, R.id.personl_phone, "field 'personl_phone'", EditText.class);
    target.personl_email = Utils.findRequiredViewAsType(source, R.id.personl_email, "field 'personl_email'", EditText.class);
    target.personl_loc = Utils.findRequiredViewAsType(source, R.id.personl_loc, "field 'personl_loc'", TextView.class);
    target.personl_address = Utils.findRequiredViewAsType(source, R.id.personl_address, "field 'personl_address'", EditText.class);
    target.text_companypersonal_num = Utils.findRequiredViewAsType(source, R.id.text_companypersonal_num, "field 'text_companypersonal_num'", TextView.class);
    target.text_company_address = Utils.findRequiredViewAsType(source, R.id.text_company_address, "field 'text_company_address'", TextView.class);
    target.text_company_number = Utils.findRequiredViewAsType(source, R.id.text_company_number, "field 'text_company_number'", TextView.class);
    target.text_company_bank = Utils.findRequiredViewAsType(source, R.id.text_company_bank, "field 'text_company_bank'", TextView.class);
    target.text_company_banknum = Utils.findRequiredViewAsType(source, R.id.text_company_banknum, "field 'text_company_banknum'", TextView.class);
    target.text_personl_loc = Utils.findRequiredViewAsType(source, R.id.text_personl_loc, "field 'text_personl_loc'", TextView.class);
    target.text_personl_address = Utils.findRequiredViewAsType(source, R.id.text_personl_address, "field 'text_personl_address'", TextView.class);
    // Both chose and line_company are bound as LinearLayout, so the layout must use that class or
    // a subclass for these ids.
    target.chose = Utils.findRequiredViewAsType(source, R.id.chose, "field 'chose'", LinearLayout.class);
    target.line_company = Utils.findRequiredViewAsType(source, R.id.line_company, "field 'line_company'", LinearLayout.class);
    // Last lookup; a failure at any earlier line throws before this one, leaving the activity only
    // partly bound.
    target.orderSubitBut = Utils.findRequiredViewAsType(source, R.id.orderSubitBut, "field 'orderSubitBut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity even while
    // the rest of the method runs.
    this.target = null;

    // Each field is set to null, so any activity code that touches these views after unbind() sees
    // null rather than a stale view.
    target.img_back = null;
    target.title = null;
    target.img_more = null;
    target.GeneralInvoice = null;
    target.ElectronicInvoice = null;
    target.specialInvoice = null;
    target.checkpaypersional = null;
    target.checkpayunit = null;
    target.no = null;
    target.one = null;
    target.two = null;
    target.company_name = null;
    target.text_name = null;
    target.companypersonl_num = null;
    target.company_address = null;
    target.company_number = null;
    target.company_bank = null;
    target.company_banknum = null;
    target.personl_phone = null;
    target.personl_email = null;
    target.personl_loc = null;
    target.personl_address = null;
    target.text_companypersonal_num = null;
    target.text_company_address = null;
    target.text_company_number = null;
    target.text_company_bank = null;
    target.text_company_banknum = null;
    target.text_personl_loc = null;
    target.text_personl_address = null;
    target.chose = null;
    target.line_company = null;
    target.orderSubitBut = null;
  }
}
