/*
 * Binds the views of an OrderProductDetaileActivity layout to the activity's fields and later
 * releases them. The constructor looks up each required view by id under a root view, casts it to
 * the field's type and assigns it. unbind() drops the stored target and sets every bound field
 * back to null. It must be called at most once per instance.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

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
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

/**
 * Holds the activity between binding and unbinding. A null target marks the bindings as already
 * cleared.
 */
public class OrderProductDetaileActivity_ViewBinding implements Unbinder {
  private OrderProductDetaileActivity target;

  /**
   * With no root given, views are searched for under the window's decor view, so the lookup covers
   * the activity's whole content.
   */
  @UiThread
  public OrderProductDetaileActivity_ViewBinding(OrderProductDetaileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class. Butter Knife
   * throws if an id is absent, and the quoted field name goes into that error. Two field names
   * differ from their ids: title binds R.id.titleTextView and order_statusT binds
   * R.id.order_status.
   */
  @UiThread
  public OrderProductDetaileActivity_ViewBinding(OrderProductDetaileActivity target, View source) {
    this.target = target;

    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.get_goods = Utils.findRequiredViewAsType(source, R.id.get_goods, "field 'get_goods'", TextView.class);
    target.get_goods1 = Utils.findRequiredViewAsType(source, R.id.get_goods1, "field 'get_goods1'", TextView.class);
    target.get_goods2 = Utils.findRequiredViewAsType(source, R.id.get_goods2, "field 'get_goods2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.zuizong = Utils.findRequiredViewAsType(source, R.id.zuizong, "field 'zuizong'", TextView.class);
    target.order_sn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'order_sn'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.place_time = Utils.findRequiredViewAsType(source, R.id.place_time, "field 'place_time'", TextView.class);
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.fp_type = Utils.findRequiredViewAsType(source, R.id.fp_type, "field 'fp_type'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", FontTextView.class);
    target.orderdetailRecyclerList = Utils.findRequiredViewAsType(source, R.id.orderdetailRecyclerList, "field 'orderdetailRecyclerList'", RecyclerView.class);
    target.remarkRecyclerList = Utils.findRequiredViewAsType(source, R.id.remarkRecyclerList, "field 'remarkRecyclerList'", RecyclerView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.order_statusT = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_statusT'", TextView.class);
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductDetaileActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeat call fails at the check above.
    this.target = null;

    // Clearing each field removes the activity's references to the views that were bound.
    target.refund = null;
    target.get_goods = null;
    target.get_goods1 = null;
    target.get_goods2 = null;
    target.title = null;
    target.img_back = null;
    target.zuizong = null;
    target.order_sn = null;
    target.company_name = null;
    target.name = null;
    target.phone = null;
    target.bianhao = null;
    target.place_time = null;
    target.pay_type = null;
    target.fp_type = null;
    target.total_price = null;
    target.orderdetailRecyclerList = null;
    target.remarkRecyclerList = null;
    target.status = null;
    target.order_statusT = null;
    target.chatfriend = null;
  }
}
