/*
 * Binds WalletBankDetailActivity's nine view fields to views in its layout, and releases them
 * again. These include the unbind button and the container whose background the detail callbacks
 * tint. Lookups go through findRequiredViewAsType, which throws with the quoted field name if an
 * id is absent or the view is of another type, so layout ids and field types must stay in step.
 * The one-argument constructor searches the window decor view, so the layout must already be set.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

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

public class WalletBankDetailActivity_ViewBinding implements Unbinder {
  private WalletBankDetailActivity target;

  @UiThread
  public WalletBankDetailActivity_ViewBinding(WalletBankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBankDetailActivity_ViewBinding(WalletBankDetailActivity target, View source) {
    // The target is stored before the lookups so that unbind can later clear the same activity's
    // fields.
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.CardNumber = Utils.findRequiredViewAsType(source, R.id.backCardNumbertv, "field 'CardNumber'", TextView.class);
    target.trueNametv = Utils.findRequiredViewAsType(source, R.id.trueNametv, "field 'trueNametv'", TextView.class);
    target.backName = Utils.findRequiredViewAsType(source, R.id.backName, "field 'backName'", TextView.class);
    target.backCardType = Utils.findRequiredViewAsType(source, R.id.backCardType, "field 'backCardType'", TextView.class);
    target.backCardNumber = Utils.findRequiredViewAsType(source, R.id.backCardNumber, "field 'backCardNumber'", TextView.class);
    target.cancle_bind = Utils.findRequiredViewAsType(source, R.id.cancle_bind, "field 'cancle_bind'", Button.class);
    target.onItemClick = Utils.findRequiredViewAsType(source, R.id.onItemClick, "field 'onItemClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBankDetailActivity target = this.target;
    // unbind clears the target reference before nulling the fields, so a repeated call finds null
    // here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.CardNumber = null;
    target.trueNametv = null;
    target.backName = null;
    target.backCardType = null;
    target.backCardNumber = null;
    target.cancle_bind = null;
    target.onItemClick = null;
  }
}
