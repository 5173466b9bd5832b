/*
 * Connects the activity's view fields to the views in its layout and later disconnects them.
 * Construction looks up each view by id under a root view, which is the window's decor view by
 * default, checks it against the field's declared type and assigns it to the activity's field.
 * unbind sets every one of those fields back to null and clears the stored activity, so it can run
 * only once per binding. The views must exist under the root when the binding is created.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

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

public class MyPubCompanyTransferInforamtionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MyPubCompanyTransferInforamtionActivity target;

  @UiThread
  public MyPubCompanyTransferInforamtionActivity_ViewBinding(MyPubCompanyTransferInforamtionActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or
    // every lookup below finds nothing and fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPubCompanyTransferInforamtionActivity_ViewBinding(MyPubCompanyTransferInforamtionActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and returns it as the given class; the
    // quoted field name appears in the exception thrown when the view is absent or of another
    // type, so one missing id stops the whole constructor.
    target.callphoneNumber = Utils.findRequiredViewAsType(source, R.id.callphoneNumber, "field 'callphoneNumber'", Button.class);
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
    target.up_date = Utils.findRequiredViewAsType(source, R.id.up_date, "field 'up_date'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.chatMemberHead = Utils.findRequiredViewAsType(source, R.id.chatMemberHead, "field 'chatMemberHead'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.sale_price = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'sale_price'", TextView.class);
    // Despite its name, this field holds a TextView, so the layout's view with this id must be a
    // TextView or the lookup throws.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.basic_inforLine = Utils.findRequiredViewAsType(source, R.id.basic_inforLine, "field 'basic_inforLine'", LinearLayout.class);
    target.project_inforLine = Utils.findRequiredViewAsType(source, R.id.project_inforLine, "field 'project_inforLine'", LinearLayout.class);
    target.project_infor = Utils.findRequiredViewAsType(source, R.id.project_infor, "field 'project_infor'", TextView.class);
    target.special_permLine = Utils.findRequiredViewAsType(source, R.id.special_permLine, "field 'special_permLine'", LinearLayout.class);
    target.special_perm = Utils.findRequiredViewAsType(source, R.id.special_perm, "field 'special_perm'", TextView.class);
    target.company_infoLine = Utils.findRequiredViewAsType(source, R.id.company_infoLine, "field 'company_infoLine'", LinearLayout.class);
    target.company_info = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'company_info'", TextView.class);
    target.taxation_inforLine = Utils.findRequiredViewAsType(source, R.id.taxation_inforLine, "field 'taxation_inforLine'", LinearLayout.class);
    target.taxation_infor = Utils.findRequiredViewAsType(source, R.id.taxation_infor, "field 'taxation_infor'", TextView.class);
    target.line_mypub = Utils.findRequiredViewAsType(source, R.id.line_mypub, "field 'line_mypub'", LinearLayout.class);
    target.line_normal = Utils.findRequiredViewAsType(source, R.id.line_normal, "field 'line_normal'", LinearLayout.class);
    target.shelfProductDetele = Utils.findRequiredViewAsType(source, R.id.shelfProductDetele, "field 'shelfProductDetele'", Button.class);
    target.shelfProduct = Utils.findRequiredViewAsType(source, R.id.shelfProduct, "field 'shelfProduct'", Button.class);
    // hotCheckBox is the only CheckBox looked up; the preceding Button, TextView, ImageView and
    // LinearLayout fields follow the same pattern.
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing lets the fields be nulled on the activity while
    // this.target already reads as null.
    MyPubCompanyTransferInforamtionActivity target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be released even if the activity object outlives its
    // layout; every field set in the constructor is cleared here.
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
    target.line_mypub = null;
    target.line_normal = null;
    target.shelfProductDetele = null;
    target.shelfProduct = null;
    // A field added to the constructor must also be nulled here, or its view stays reachable after
    // unbind.
    target.hotCheckBox = null;
  }
}
