/*
 * Wires the order confirmation screen of ChatSureOrderActivity: title, order title, time, agent
 * and description texts, a MyGridView, the pay button, the price text and the back icon are found
 * by id and stored in its fields. unbind sets all nine back to null and can run only once per
 * binding.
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
import com.cn.teltenor.heyushi.easycard.view.MyGridView;

public class ChatSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind.
   */
  private ChatSureOrderActivity target;

  /**
   * Starts the lookup from the window's decor view, so it only works once the activity's content
   * view is in place.
   */
  @UiThread
  public ChatSureOrderActivity_ViewBinding(ChatSureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSureOrderActivity_ViewBinding(ChatSureOrderActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another type stops the binding with an
    // IllegalStateException that names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_agent = Utils.findRequiredViewAsType(source, R.id.order_agent, "field 'order_agent'", TextView.class);
    target.order_des = Utils.findRequiredViewAsType(source, R.id.order_des, "field 'order_des'", TextView.class);
    // Typed as the project's MyGridView rather than a plain GridView, so the layout must declare
    // that exact class.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.sure_pay = Utils.findRequiredViewAsType(source, R.id.sure_pay, "field 'sure_pay'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSureOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected with the activity even if the binding
    // object lives on.
    target.title = null;
    target.order_title = null;
    target.order_time = null;
    target.order_agent = null;
    target.order_des = null;
    target.gridview = null;
    target.sure_pay = null;
    target.price = null;
    target.img_back = null;
  }
}
