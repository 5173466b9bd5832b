/*
 * Connects the four view fields of WalletMyBankCardListActivity to views found by id, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the root to search.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class WalletMyBankCardListActivity_ViewBinding implements Unbinder {
  private WalletMyBankCardListActivity target;

  @UiThread
  public WalletMyBankCardListActivity_ViewBinding(WalletMyBankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMyBankCardListActivity_ViewBinding(WalletMyBankCardListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or has another
    // view type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.wallectBankRecyclerList, "field 'mRecyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMyBankCardListActivity target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_more = null;
    target.title = null;
    target.mRecyclerList = null;
  }
}
