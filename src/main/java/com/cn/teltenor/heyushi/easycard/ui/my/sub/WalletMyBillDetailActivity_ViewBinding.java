/*
 * Connects each @BindView field of WalletMyBillDetailActivity to the view with the matching id,
 * and later clears them. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches any root it is given. Each lookup fails immediately if the id is
 * missing or the view has another type. unbind nulls the same thirteen fields and the stored
 * target, so bindings can be cleared only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class WalletMyBillDetailActivity_ViewBinding implements Unbinder {
  private WalletMyBillDetailActivity target;

  @UiThread
  public WalletMyBillDetailActivity_ViewBinding(WalletMyBillDetailActivity target) {
    // Uses the whole window's decor view as the search root, so every id in the activity layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMyBillDetailActivity_ViewBinding(WalletMyBillDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view cannot be found
    // or cast.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_type = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'company_type'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.jy_order = Utils.findRequiredViewAsType(source, R.id.jy_order, "field 'jy_order'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMyBillDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call hits the guard above.
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.logo = null;
    target.companyname = null;
    target.price = null;
    target.pay_status = null;
    target.product_name = null;
    target.company_name = null;
    target.company_type = null;
    target.pay_time = null;
    target.pay_type = null;
    target.jy_order = null;
    target.order_num = null;
  }
}
