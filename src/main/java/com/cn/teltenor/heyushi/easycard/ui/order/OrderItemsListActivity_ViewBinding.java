/*
 * Finds the back icon, title, SwipeRecyclerView order list and a plain text view of
 * OrderItemsListActivity by id and stores them in its fields. unbind later nulls all four, and it
 * may be called only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class OrderItemsListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrderItemsListActivity target;

  /**
   * Delegates with the decor view as root, which requires the content view to be set already.
   */
  @UiThread
  public OrderItemsListActivity_ViewBinding(OrderItemsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderItemsListActivity_ViewBinding(OrderItemsListActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The list must be the project's SwipeRecyclerView, or the typed lookup throws.
    target.orderItemList = Utils.findRequiredViewAsType(source, R.id.orderItemList, "field 'orderItemList'", SwipeRecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemsListActivity target = this.target;
    // Repeated unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.orderItemList = null;
    target.text = null;
  }
}
