/*
 * Connects the fields of EquitTransferActivity to its layout views and releases them, in the same
 * pattern as the company transfer binding: the constructors look each view up by id and type, and
 * unbind nulls the same fields and clears the target. Unlike that binding, sale_price is bound as
 * a plain TextView here. The sections are inforLine with pro_num, then basic, gs, sw, tz and
 * other, each a LinearLayout container plus a TextView.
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

/**
 * One instance binds one activity and can be unbound once.
 */
public class EquitTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what makes a second unbind throw.
   */
  private EquitTransferActivity target;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content can be found.
   */
  @UiThread
  public EquitTransferActivity_ViewBinding(EquitTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run against source. Each id below must be present under it with the listed type,
   * or construction fails with an IllegalStateException that names the field.
   */
  @UiThread
  public EquitTransferActivity_ViewBinding(EquitTransferActivity target, View source) {
    this.target = target;

    target.callphoneNumber = Utils.findRequiredViewAsType(source, R.id.callphoneNumber, "field 'callphoneNumber'", Button.class);
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
    target.up_date = Utils.findRequiredViewAsType(source, R.id.up_date, "field 'up_date'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.chatMemberHead = Utils.findRequiredViewAsType(source, R.id.chatMemberHead, "field 'chatMemberHead'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.sale_price = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'sale_price'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    // inforLine has no text field with the same stem and pro_num follows it, whereas the later
    // containers, such as gs_inforLine, have a matching text such as gs_infor.
    target.inforLine = Utils.findRequiredViewAsType(source, R.id.inforLine, "field 'inforLine'", LinearLayout.class);
    target.pro_num = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'pro_num'", TextView.class);
    target.basic_inforLine = Utils.findRequiredViewAsType(source, R.id.basic_inforLine, "field 'basic_inforLine'", LinearLayout.class);
    target.basic_infor = Utils.findRequiredViewAsType(source, R.id.basic_infor, "field 'basic_infor'", TextView.class);
    target.gs_inforLine = Utils.findRequiredViewAsType(source, R.id.gs_inforLine, "field 'gs_inforLine'", LinearLayout.class);
    target.gs_infor = Utils.findRequiredViewAsType(source, R.id.gs_infor, "field 'gs_infor'", TextView.class);
    target.sw_permLine = Utils.findRequiredViewAsType(source, R.id.sw_permLine, "field 'sw_permLine'", LinearLayout.class);
    target.sw_perm = Utils.findRequiredViewAsType(source, R.id.sw_perm, "field 'sw_perm'", TextView.class);
    target.tz_infoLine = Utils.findRequiredViewAsType(source, R.id.tz_infoLine, "field 'tz_infoLine'", LinearLayout.class);
    target.tz_info = Utils.findRequiredViewAsType(source, R.id.tz_info, "field 'tz_info'", TextView.class);
    target.other_inforLine = Utils.findRequiredViewAsType(source, R.id.other_inforLine, "field 'other_inforLine'", LinearLayout.class);
    target.other_infor = Utils.findRequiredViewAsType(source, R.id.other_infor, "field 'other_infor'", TextView.class);
    // hotCheckBox is the only CheckBox bound, and it is also the last field cleared in unbind.
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquitTransferActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set to null, in the same order, so the activity
    // holds no view references afterwards. Adding a binding above needs a matching line here.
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
    target.inforLine = null;
    target.pro_num = null;
    target.basic_inforLine = null;
    target.basic_infor = null;
    target.gs_inforLine = null;
    target.gs_infor = null;
    target.sw_permLine = null;
    target.sw_perm = null;
    target.tz_infoLine = null;
    target.tz_info = null;
    target.other_inforLine = null;
    target.other_infor = null;
    target.hotCheckBox = null;
  }
}
