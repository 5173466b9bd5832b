/*
 * Fills the activity's ten view fields by looking up each view by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup is required and typed, so a missing id or a wrong view class fails at binding
 * time. unbind may run only once; a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ServiceDetailesActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the binding as cleared.
   */
  private ServiceDetailesActivity target;

  @UiThread
  public ServiceDetailesActivity_ViewBinding(ServiceDetailesActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailesActivity_ViewBinding(ServiceDetailesActivity target, View source) {
    this.target = target;

    target.mshelfProduct = Utils.findRequiredViewAsType(source, R.id.shelfProduct, "field 'mshelfProduct'", Button.class);
    target.shelfProductDetele = Utils.findRequiredViewAsType(source, R.id.shelfProductDetele, "field 'shelfProductDetele'", Button.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    // The tradeCompanyName id is bound to the field CompanyName; here the id and the field name
    // differ.
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.tradeCompanyName, "field 'CompanyName'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", TextView.class);
    target.tradePrice = Utils.findRequiredViewAsType(source, R.id.tradePrice, "field 'tradePrice'", TextView.class);
    target.goods_intro = Utils.findRequiredViewAsType(source, R.id.goods_intro, "field 'goods_intro'", TextView.class);
    target.selectStandards = Utils.findRequiredViewAsType(source, R.id.selectStandards, "field 'selectStandards'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewSerivceDetail, "field 'imageView'", ImageView.class);
    target.agentdetail_pager_view = Utils.findRequiredViewAsType(source, R.id.agentdetail_pager_view, "field 'agentdetail_pager_view'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailesActivity target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mshelfProduct = null;
    target.shelfProductDetele = null;
    target.categoryName = null;
    target.CompanyName = null;
    target.tradeType = null;
    target.tradePrice = null;
    target.goods_intro = null;
    target.selectStandards = null;
    target.imageView = null;
    target.agentdetail_pager_view = null;
  }
}
