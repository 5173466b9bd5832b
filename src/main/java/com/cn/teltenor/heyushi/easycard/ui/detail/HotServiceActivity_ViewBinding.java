/*
 * ButterKnife binding for HotServiceActivity. The constructor looks up each view in the source by
 * id and assigns it, cast to the declared type, to the matching activity field. unbind sets those
 * fields back to null.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class HotServiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HotServiceActivity target;@UiThread

  public HotServiceActivity_ViewBinding(HotServiceActivity target) {
    // Uses the window's decor view as the source, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotServiceActivity_ViewBinding(HotServiceActivity target, View source) {
    // Kept so unbind can reach the same fields later.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", ImageView.class);
    target.tradePrice = Utils.findRequiredViewAsType(source, R.id.tradePrice, "field 'tradePrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewSerivceDetail, "field 'imageView'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.tradeCompanyName, "field 'CompanyName'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", TextView.class);
    target.goods_intro = Utils.findRequiredViewAsType(source, R.id.goods_intro, "field 'goods_intro'", TextView.class);
    target.selectStandards = Utils.findRequiredViewAsType(source, R.id.selectStandards, "field 'selectStandards'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", ImageView.class);
    target.chatabout = Utils.findRequiredViewAsType(source, R.id.chatabout, "field 'chatabout'", Button.class);
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
    target.agentdetail_pager_view = Utils.findRequiredViewAsType(source, R.id.agentdetail_pager_view, "field 'agentdetail_pager_view'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotServiceActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that this check catches every later call.
    this.target = null;

    // Nulling each view field lets the activity stop holding views after unbind; any code that
    // uses them afterwards finds null.
    target.title = null;
    target.img_back = null;
    target.views = null;
    target.img_more = null;
    target.img_share = null;
    target.img_message = null;
    target.tradePrice = null;
    target.imageView = null;
    target.categoryName = null;
    target.CompanyName = null;
    target.tradeType = null;
    target.goods_intro = null;
    target.selectStandards = null;
    target.user_icon = null;
    target.chatabout = null;
    target.hotCheckBox = null;
    target.agentdetail_pager_view = null;
  }
}
