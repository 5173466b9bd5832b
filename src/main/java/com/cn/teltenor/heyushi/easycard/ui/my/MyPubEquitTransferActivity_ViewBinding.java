/*
 * Looks up views in a layout by resource id and stores each one in a field of
 * MyPubEquitTransferActivity, then clears those same fields on unbind. The one-argument
 * constructor passes the activity's window decor view to the two-argument one, which does every
 * lookup. The shared target reference is the only state: it is set at construction, and unbind
 * uses it to detect a second call. Between the two calls the activity can treat these fields as
 * non-null views.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MyPubEquitTransferActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and nulled by unbind, so null here means the bindings
   * were already cleared.
   */
  private MyPubEquitTransferActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set, or the required
   * lookups below find nothing and throw.
   */
  @UiThread
  public MyPubEquitTransferActivity_ViewBinding(MyPubEquitTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against source, so any view tree that holds these ids can serve as the root.
   */
  @UiThread
  public MyPubEquitTransferActivity_ViewBinding(MyPubEquitTransferActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view is not of the given class, and the quoted text names the field in that error. A failure
    // stops the remaining lookups and leaves the earlier fields already assigned.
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
    target.line_mypub = Utils.findRequiredViewAsType(source, R.id.line_mypub, "field 'line_mypub'", LinearLayout.class);
    target.line_normal = Utils.findRequiredViewAsType(source, R.id.line_normal, "field 'line_normal'", LinearLayout.class);
    target.shelfProductDetele = Utils.findRequiredViewAsType(source, R.id.shelfProductDetele, "field 'shelfProductDetele'", Button.class);
    target.shelfProduct = Utils.findRequiredViewAsType(source, R.id.shelfProduct, "field 'shelfProduct'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPubEquitTransferActivity target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above.
    this.target = null;

    // Nulls each field set in the constructor, one for one, so the activity no longer holds its
    // views; a binding added above needs a matching line here.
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
    target.line_mypub = null;
    target.line_normal = null;
    target.shelfProductDetele = null;
    target.shelfProduct = null;
  }
}
