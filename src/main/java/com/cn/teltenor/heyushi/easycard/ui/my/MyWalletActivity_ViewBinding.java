/*
 * Connects the wallet screen's views to fields of a MyWalletActivity and later releases them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root and stores the result in the matching field. unbind clears
 * those fields and drops the target, so a binding can be unbound only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup fails at construction if source holds no view with that id or the view is of
    // another class; the quoted field name goes into that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.myBZJLayout = Utils.findRequiredViewAsType(source, R.id.myBZJLayout, "field 'myBZJLayout'", LinearLayout.class);
    target.CashLayout = Utils.findRequiredViewAsType(source, R.id.CashLayout, "field 'CashLayout'", LinearLayout.class);
    // The layout must declare the app's FontTextView here; a plain TextView would fail the typed
    // lookup.
    target.myWalletPrice = Utils.findRequiredViewAsType(source, R.id.myWalletPrice, "field 'myWalletPrice'", FontTextView.class);
    target.myBillLayout = Utils.findRequiredViewAsType(source, R.id.myBillLayout, "field 'myBillLayout'", LinearLayout.class);
    target.myBankCardLayout = Utils.findRequiredViewAsType(source, R.id.myBankCardLayout, "field 'myBankCardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.myBZJLayout = null;
    target.CashLayout = null;
    target.myWalletPrice = null;
    target.myBillLayout = null;
    target.myBankCardLayout = null;
  }
}
