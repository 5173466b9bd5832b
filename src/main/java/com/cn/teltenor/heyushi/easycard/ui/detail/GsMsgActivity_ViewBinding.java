/*
 * Wires all 23 view fields of GsMsgActivity to views found by id in a layout tree and clears them
 * on unbind. Binding must happen before GsMsgActivity.initViews, which writes text into these
 * fields and would fail on a null one. The constructor resolves every field in one pass and stops
 * at the first id that is missing or of the wrong type. unbind drops the activity reference and
 * nulls the same fields, once per binding object.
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

public class GsMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks the binding as spent.
   */
  private GsMsgActivity target;

  @UiThread
  public GsMsgActivity_ViewBinding(GsMsgActivity target) {
    // Uses the decor view as the search root, so it expects the activity's content view to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsMsgActivity_ViewBinding(GsMsgActivity target, View source) {
    this.target = target;

    // The order of lookups does not change the result. A failing lookup throws
    // IllegalStateException, leaving the earlier fields assigned and the later ones null.
    target.legalperson = Utils.findRequiredViewAsType(source, R.id.legalperson, "field 'legalperson'", TextView.class);
    target.regist_price = Utils.findRequiredViewAsType(source, R.id.regist_price, "field 'regist_price'", TextView.class);
    target.real_price = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'real_price'", TextView.class);
    target.operate_state = Utils.findRequiredViewAsType(source, R.id.operate_state, "field 'operate_state'", TextView.class);
    target.create_date = Utils.findRequiredViewAsType(source, R.id.create_date, "field 'create_date'", TextView.class);
    target.regist_num = Utils.findRequiredViewAsType(source, R.id.regist_num, "field 'regist_num'", TextView.class);
    target.organizate_code = Utils.findRequiredViewAsType(source, R.id.organizate_code, "field 'organizate_code'", TextView.class);
    target.tax_num = Utils.findRequiredViewAsType(source, R.id.tax_num, "field 'tax_num'", TextView.class);
    target.social_code = Utils.findRequiredViewAsType(source, R.id.social_code, "field 'social_code'", TextView.class);
    target.company_type = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'company_type'", TextView.class);
    target.subordinate_industry = Utils.findRequiredViewAsType(source, R.id.subordinate_industry, "field 'subordinate_industry'", TextView.class);
    target.h_date = Utils.findRequiredViewAsType(source, R.id.h_date, "field 'h_date'", TextView.class);
    target.registration_authority = Utils.findRequiredViewAsType(source, R.id.registration_authority, "field 'registration_authority'", TextView.class);
    target.each_district = Utils.findRequiredViewAsType(source, R.id.each_district, "field 'each_district'", TextView.class);
    target.eng_name = Utils.findRequiredViewAsType(source, R.id.eng_name, "field 'eng_name'", TextView.class);
    target.former_name = Utils.findRequiredViewAsType(source, R.id.former_name, "field 'former_name'", TextView.class);
    target.mode_operation = Utils.findRequiredViewAsType(source, R.id.mode_operation, "field 'mode_operation'", TextView.class);
    target.staff_size = Utils.findRequiredViewAsType(source, R.id.staff_size, "field 'staff_size'", TextView.class);
    target.time_limit = Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'time_limit'", TextView.class);
    target.company_adress = Utils.findRequiredViewAsType(source, R.id.company_adress, "field 'company_adress'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    // title reads the shared titleTextView id and img_back the back image; GsMsgActivity uses
    // both, in initViews and initListener.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsMsgActivity target = this.target;
    // Throws on a second unbind rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. The activity must not touch any of them
    // after this, or it hits a null view.
    target.legalperson = null;
    target.regist_price = null;
    target.real_price = null;
    target.operate_state = null;
    target.create_date = null;
    target.regist_num = null;
    target.organizate_code = null;
    target.tax_num = null;
    target.social_code = null;
    target.company_type = null;
    target.subordinate_industry = null;
    target.h_date = null;
    target.registration_authority = null;
    target.each_district = null;
    target.eng_name = null;
    target.former_name = null;
    target.mode_operation = null;
    target.staff_size = null;
    target.time_limit = null;
    target.company_adress = null;
    target.scope = null;
    target.title = null;
    target.img_back = null;
  }
}
