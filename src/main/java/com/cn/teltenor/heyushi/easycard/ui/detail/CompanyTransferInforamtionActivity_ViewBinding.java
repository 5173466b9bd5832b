/*
 * Connects the fields of CompanyTransferInforamtionActivity to views in its layout and later
 * releases them. The constructors look up each view by resource id, check its type and assign it
 * to the matching activity field. unbind sets each of those fields back to null and forgets the
 * target. Each field assigned in the constructor is cleared in unbind, so adding a bound view
 * means editing both lists. unbind works once per binding object, and a second call throws.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

/**
 * Implementing Unbinder lets the holder of this object release all view references with a single
 * unbind call.
 */
public class CompanyTransferInforamtionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound is set in the constructor and cleared by unbind. A null value here is
   * how a repeated unbind is detected.
   */
  private CompanyTransferInforamtionActivity target;

  /**
   * Searches the activity's whole window, using the decor view as the root so any view in the
   * content layout can be found.
   */
  @UiThread
  public CompanyTransferInforamtionActivity_ViewBinding(
      CompanyTransferInforamtionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so all the views must already exist under it when
   * this runs.
   */
  @UiThread
  public CompanyTransferInforamtionActivity_ViewBinding(
      CompanyTransferInforamtionActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent or the view is not of the
    // given class, and the quoted description names the field in the message. The layout must
    // therefore contain every id below with the listed type.
    target.callphoneNumber = Utils.findRequiredViewAsType(source, R.id.callphoneNumber, "field 'callphoneNumber'", Button.class);
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
    target.up_date = Utils.findRequiredViewAsType(source, R.id.up_date, "field 'up_date'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.chatMemberHead = Utils.findRequiredViewAsType(source, R.id.chatMemberHead, "field 'chatMemberHead'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    // sale_price is looked up as FontTextView rather than TextView, so the layout element with
    // this id must be of that class.
    target.sale_price = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'sale_price'", FontTextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    // Apart from basic_inforLine, each ...Line container here has a TextView with the same stem,
    // for example special_permLine and special_perm.
    target.basic_inforLine = Utils.findRequiredViewAsType(source, R.id.basic_inforLine, "field 'basic_inforLine'", LinearLayout.class);
    target.project_inforLine = Utils.findRequiredViewAsType(source, R.id.project_inforLine, "field 'project_inforLine'", LinearLayout.class);
    target.project_infor = Utils.findRequiredViewAsType(source, R.id.project_infor, "field 'project_infor'", TextView.class);
    target.special_permLine = Utils.findRequiredViewAsType(source, R.id.special_permLine, "field 'special_permLine'", LinearLayout.class);
    target.special_perm = Utils.findRequiredViewAsType(source, R.id.special_perm, "field 'special_perm'", TextView.class);
    target.company_infoLine = Utils.findRequiredViewAsType(source, R.id.company_infoLine, "field 'company_infoLine'", LinearLayout.class);
    target.company_info = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'company_info'", TextView.class);
    target.taxation_inforLine = Utils.findRequiredViewAsType(source, R.id.taxation_inforLine, "field 'taxation_inforLine'", LinearLayout.class);
    target.taxation_infor = Utils.findRequiredViewAsType(source, R.id.taxation_infor, "field 'taxation_infor'", TextView.class);
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
    // line_1 through line_21 are bound one by one in numeric order. Removing one of these ids from
    // the layout means deleting both its lookup here and its null assignment in unbind.
    target.line_1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line_1'", LinearLayout.class);
    target.line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line_2'", LinearLayout.class);
    target.line_3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line_3'", LinearLayout.class);
    target.line_4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line_4'", LinearLayout.class);
    target.line_5 = Utils.findRequiredViewAsType(source, R.id.line_5, "field 'line_5'", LinearLayout.class);
    target.line_6 = Utils.findRequiredViewAsType(source, R.id.line_6, "field 'line_6'", LinearLayout.class);
    target.line_7 = Utils.findRequiredViewAsType(source, R.id.line_7, "field 'line_7'", LinearLayout.class);
    target.line_8 = Utils.findRequiredViewAsType(source, R.id.line_8, "field 'line_8'", LinearLayout.class);
    target.line_9 = Utils.findRequiredViewAsType(source, R.id.line_9, "field 'line_9'", LinearLayout.class);
    target.line_10 = Utils.findRequiredViewAsType(source, R.id.line_10, "field 'line_10'", LinearLayout.class);
    target.line_11 = Utils.findRequiredViewAsType(source, R.id.line_11, "field 'line_11'", LinearLayout.class);
    target.line_12 = Utils.findRequiredViewAsType(source, R.id.line_12, "field 'line_12'", LinearLayout.class);
    target.line_13 = Utils.findRequiredViewAsType(source, R.id.line_13, "field 'line_13'", LinearLayout.class);
    target.line_14 = Utils.findRequiredViewAsType(source, R.id.line_14, "field 'line_14'", LinearLayout.class);
    target.line_15 = Utils.findRequiredViewAsType(source, R.id.line_15, "field 'line_15'", LinearLayout.class);
    target.line_16 = Utils.findRequiredViewAsType(source, R.id.line_16, "field 'line_16'", LinearLayout.class);
    target.line_17 = Utils.findRequiredViewAsType(source, R.id.line_17, "field 'line_17'", LinearLayout.class);
    target.line_18 = Utils.findRequiredViewAsType(source, R.id.line_18, "field 'line_18'", LinearLayout.class);
    target.line_19 = Utils.findRequiredViewAsType(source, R.id.line_19, "field 'line_19'", LinearLayout.class);
    target.line_20 = Utils.findRequiredViewAsType(source, R.id.line_20, "field 'line_20'", LinearLayout.class);
    target.line_21 = Utils.findRequiredViewAsType(source, R.id.line_21, "field 'line_21'", LinearLayout.class);
    target.line_qcc = Utils.findRequiredViewAsType(source, R.id.line_qcc, "field 'line_qcc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyTransferInforamtionActivity target = this.target;
    // target is nulled just below, so a repeat call finds null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This binding drops its reference to the activity first, and the fields are then cleared
    // through the local copy.
    this.target = null;

    // Nulling each field releases the views the activity holds. After this, any activity code that
    // reads these fields gets null.
    target.callphoneNumber = null;
    target.chatfriend = null;
    target.up_date = null;
    target.local = null;
    target.chatMemberHead = null;
    target.user_name = null;
    target.instruction = null;
    target.sale_price = null;
    target.view = null;
    target.contact_name = null;
    target.phoneNumber = null;
    target.basic_inforLine = null;
    target.project_inforLine = null;
    target.project_infor = null;
    target.special_permLine = null;
    target.special_perm = null;
    target.company_infoLine = null;
    target.company_info = null;
    target.taxation_inforLine = null;
    target.taxation_infor = null;
    target.hotCheckBox = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.line_4 = null;
    target.line_5 = null;
    target.line_6 = null;
    target.line_7 = null;
    target.line_8 = null;
    target.line_9 = null;
    target.line_10 = null;
    target.line_11 = null;
    target.line_12 = null;
    target.line_13 = null;
    target.line_14 = null;
    target.line_15 = null;
    target.line_16 = null;
    target.line_17 = null;
    target.line_18 = null;
    target.line_19 = null;
    target.line_20 = null;
    target.line_21 = null;
    target.line_qcc = null;
  }
}
