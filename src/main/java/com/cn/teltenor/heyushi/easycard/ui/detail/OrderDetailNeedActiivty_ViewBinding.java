/*
 * Connects the @BindView fields of OrderDetailNeedActiivty to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor takes the activity window's decor
 * view as root, while the two-argument one takes any root. All thirty-five lookups are required,
 * so a layout missing any of these ids fails construction with an exception. unbind nulls the same
 * thirty-five fields and the target, and can run only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.MyGridView;

public class OrderDetailNeedActiivty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OrderDetailNeedActiivty target;

  @UiThread
  public OrderDetailNeedActiivty_ViewBinding(OrderDetailNeedActiivty target) {
    // The decor view contains the activity layout only after its content view is set, so construct
    // this binding after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailNeedActiivty_ViewBinding(OrderDetailNeedActiivty target, View source) {
    // Each call passes the field's declared class, so a view's type in the layout and the field's
    // type must be changed together.
    this.target = target;

    // gridview and gridview2 are typed as the app's MyGridView, so the layout must use that class
    // for both ids.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.get_goods = Utils.findRequiredViewAsType(source, R.id.get_goods, "field 'get_goods'", TextView.class);
    target.get_goods1 = Utils.findRequiredViewAsType(source, R.id.get_goods1, "field 'get_goods1'", TextView.class);
    target.get_goods2 = Utils.findRequiredViewAsType(source, R.id.get_goods2, "field 'get_goods2'", TextView.class);
    target.head_line = Utils.findRequiredViewAsType(source, R.id.head_line, "field 'head_line'", LinearLayout.class);
    // The title field reads the view with id titleTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.zuizong = Utils.findRequiredViewAsType(source, R.id.zuizong, "field 'zuizong'", TextView.class);
    // remarkRecyclerList is the support-library RecyclerView, matching the import above.
    target.remarkRecyclerList = Utils.findRequiredViewAsType(source, R.id.remarkRecyclerList, "field 'remarkRecyclerList'", RecyclerView.class);
    // Field showInformation is bound to id showItemInformation; the two names differ.
    target.showInformation = Utils.findRequiredViewAsType(source, R.id.showItemInformation, "field 'showInformation'", TextView.class);
    // realpay_price is requested as a FontTextView, so that id in the layout must hold a
    // FontTextView.
    target.realpay_price = Utils.findRequiredViewAsType(source, R.id.realpay_price, "field 'realpay_price'", FontTextView.class);
    target.order_sn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'order_sn'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.regist_price = Utils.findRequiredViewAsType(source, R.id.regist_price, "field 'regist_price'", TextView.class);
    target.sercive = Utils.findRequiredViewAsType(source, R.id.sercive, "field 'sercive'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.fb_date = Utils.findRequiredViewAsType(source, R.id.fb_date, "field 'fb_date'", TextView.class);
    target.sercive_name = Utils.findRequiredViewAsType(source, R.id.sercive_name, "field 'sercive_name'", TextView.class);
    target.ins = Utils.findRequiredViewAsType(source, R.id.ins, "field 'ins'", TextView.class);
    target.fp_type = Utils.findRequiredViewAsType(source, R.id.fp_type, "field 'fp_type'", TextView.class);
    // noline_comsale and line_comsale are bound as LinearLayout containers, not as text views.
    target.noline_comsale = Utils.findRequiredViewAsType(source, R.id.noline_comsale, "field 'noline_comsale'", LinearLayout.class);
    target.line_comsale = Utils.findRequiredViewAsType(source, R.id.line_comsale, "field 'line_comsale'", LinearLayout.class);
    target.regist_money = Utils.findRequiredViewAsType(source, R.id.regist_money, "field 'regist_money'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.tax_type = Utils.findRequiredViewAsType(source, R.id.tax_type, "field 'tax_type'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.company_number = Utils.findRequiredViewAsType(source, R.id.company_number, "field 'company_number'", TextView.class);
    target.update_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'update_time'", TextView.class);
    // chatfriend is bound as a Button.
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.qicc = Utils.findRequiredViewAsType(source, R.id.qicc, "field 'qicc'", TextView.class);
    // Field order_statusT reads the view with id order_status.
    target.order_statusT = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_statusT'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailNeedActiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, so the activity keeps no reference to
    // any of these views.
    target.gridview = null;
    target.gridview2 = null;
    target.refund = null;
    target.get_goods = null;
    target.get_goods1 = null;
    target.get_goods2 = null;
    target.head_line = null;
    target.title = null;
    target.img_back = null;
    target.zuizong = null;
    target.remarkRecyclerList = null;
    target.showInformation = null;
    target.realpay_price = null;
    target.order_sn = null;
    target.company_name = null;
    target.regist_price = null;
    target.sercive = null;
    target.title_name = null;
    target.fb_date = null;
    target.sercive_name = null;
    target.ins = null;
    target.fp_type = null;
    target.noline_comsale = null;
    target.line_comsale = null;
    target.regist_money = null;
    target.create_time = null;
    target.tax_type = null;
    target.address = null;
    target.company_number = null;
    target.update_time = null;
    target.chatfriend = null;
    target.status = null;
    target.qicc = null;
    target.order_statusT = null;
    target.bianhao = null;
  }
}
