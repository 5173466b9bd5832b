/*
 * Connects WalletRechargeActivity's seven @BindView fields to their views and clears them,
 * following the same pattern as the bill-detail binding. Each id must resolve to a view of the
 * stated type, either under the decor view or under a given root. unbind may run only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  private WalletRechargeActivity target;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // The activity's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The field, id and message name are all spelled Bttonwallect, so they must change together.
    target.Bttonwallect = Utils.findRequiredViewAsType(source, R.id.Bttonwallect, "field 'Bttonwallect'", Button.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.alipaycheckBox = Utils.findRequiredViewAsType(source, R.id.alipaycheckBox, "field 'alipaycheckBox'", CheckBox.class);
    target.weixincheckBox = Utils.findRequiredViewAsType(source, R.id.weixincheckBox, "field 'weixincheckBox'", CheckBox.class);
    target.paycheckBox = Utils.findRequiredViewAsType(source, R.id.paycheckBox, "field 'paycheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeActivity target = this.target;
    // Rejects a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.img_back = null;
    target.title = null;
    target.Bttonwallect = null;
    target.edit_price = null;
    target.alipaycheckBox = null;
    target.weixincheckBox = null;
    target.paycheckBox = null;
  }
}
