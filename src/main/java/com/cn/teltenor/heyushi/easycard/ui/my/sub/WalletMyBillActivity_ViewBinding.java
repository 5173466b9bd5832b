/*
 * Assigns the bill screen's back image, title text and SwipeRecyclerView from a root view, by
 * default the decor view, and sets all three back to null on unbind.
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
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class WalletMyBillActivity_ViewBinding implements Unbinder {
  private WalletMyBillActivity target;

  @UiThread
  public WalletMyBillActivity_ViewBinding(WalletMyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMyBillActivity_ViewBinding(WalletMyBillActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The list is looked up as SwipeRecyclerView. A plain RecyclerView under this id would make
    // the lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewswalletbillList, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMyBillActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.mRecyclerView = null;
  }
}
