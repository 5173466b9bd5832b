/*
 * Connects the seven view fields of WalletCashActivity to views found by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class WalletCashActivity_ViewBinding implements Unbinder {
  private WalletCashActivity target;

  @UiThread
  public WalletCashActivity_ViewBinding(WalletCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCashActivity_ViewBinding(WalletCashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name in the message shows which binding failed.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tx_blance = Utils.findRequiredViewAsType(source, R.id.tx_blance, "field 'tx_blance'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.wallectRecycler_view, "field 'mRecyclerList'", RecyclerView.class);
    target.wallect = Utils.findRequiredViewAsType(source, R.id.wallect, "field 'wallect'", Button.class);
    target.ketx = Utils.findRequiredViewAsType(source, R.id.ketx, "field 'ketx'", TextView.class);
    target.yesNametv = Utils.findRequiredViewAsType(source, R.id.yesNametv, "field 'yesNametv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCashActivity target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.img_back = null;
    target.tx_blance = null;
    target.title = null;
    target.mRecyclerList = null;
    target.wallect = null;
    target.ketx = null;
    target.yesNametv = null;
  }
}
