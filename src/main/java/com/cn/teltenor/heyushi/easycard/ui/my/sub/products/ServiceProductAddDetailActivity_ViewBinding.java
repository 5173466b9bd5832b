/*
 * Binds the views of ServiceProductAddDetailActivity for Butter Knife. The constructor looks up
 * each id in the source view and stores the view in the matching activity field, and unbind clears
 * those fields again. The one-argument constructor uses the window's decor view as the source.
 * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
 * has another type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ServiceProductAddDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private ServiceProductAddDetailActivity target;

  @UiThread
  public ServiceProductAddDetailActivity_ViewBinding(ServiceProductAddDetailActivity target) {
    // The decor view holds the whole window's layout, so every id is searched in the activity's
    // full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProductAddDetailActivity_ViewBinding(ServiceProductAddDetailActivity target,
      View source) {
    this.target = target;

    // The string names the field for the error message, and the class argument is the type the
    // found view is cast to.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.subitProduct = Utils.findRequiredViewAsType(source, R.id.subitProduct, "field 'subitProduct'", Button.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_produ_infortion_ca, "field 'mGridView'", GridView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
    target.goods_category_name = Utils.findRequiredViewAsType(source, R.id.goods_category_name, "field 'goods_category_name'", TextView.class);
    target.server_name = Utils.findRequiredViewAsType(source, R.id.server_name, "field 'server_name'", TextView.class);
    target.zoneAddress = Utils.findRequiredViewAsType(source, R.id.zoneAddress, "field 'zoneAddress'", TextView.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", EditText.class);
    target.selectShelf = Utils.findRequiredViewAsType(source, R.id.selectShelf, "field 'selectShelf'", TextView.class);
    target.selectDown = Utils.findRequiredViewAsType(source, R.id.selectDown, "field 'selectDown'", TextView.class);
    target.productInformationMarker = Utils.findRequiredViewAsType(source, R.id.productInformationMarker, "field 'productInformationMarker'", EditText.class);
    target.checkBoxyes = Utils.findRequiredViewAsType(source, R.id.checkBoxyes, "field 'checkBoxyes'", CheckBox.class);
    target.checkBoxno = Utils.findRequiredViewAsType(source, R.id.checkBoxno, "field 'checkBoxno'", CheckBox.class);
    target.checkonetime = Utils.findRequiredViewAsType(source, R.id.checkonetime, "field 'checkonetime'", CheckBox.class);
    target.checkmoretime = Utils.findRequiredViewAsType(source, R.id.checkmoretime, "field 'checkmoretime'", CheckBox.class);
    target.selectfm = Utils.findRequiredViewAsType(source, R.id.selectfm, "field 'selectfm'", ImageView.class);
    // Field names and ids differ here: CheckboxAddOther is bound to checkboxsiginal and
    // addHotelNameView to ll_addView, so a renamed id must be changed on the id side.
    target.CheckboxAddOther = Utils.findRequiredViewAsType(source, R.id.checkboxsiginal, "field 'CheckboxAddOther'", CheckBox.class);
    target.addSingle = Utils.findRequiredViewAsType(source, R.id.addSingle, "field 'addSingle'", TextView.class);
    target.addHotelNameView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'addHotelNameView'", LinearLayout.class);
    target.ParentScroll = Utils.findRequiredViewAsType(source, R.id.ParentViewScrollview, "field 'ParentScroll'", ScrollView.class);
    target.ChiledScroll = Utils.findRequiredViewAsType(source, R.id.chiledViewScrollview, "field 'ChiledScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProductAddDetailActivity target = this.target;
    // Guards against a second unbind on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binder no longer holds the activity.
    this.target = null;

    // Nulling each field releases the activity's references to the views of its layout.
    target.title = null;
    target.img_back = null;
    target.subitProduct = null;
    target.mGridView = null;
    target.productName = null;
    target.goods_category_name = null;
    target.server_name = null;
    target.zoneAddress = null;
    target.goodprice = null;
    target.selectShelf = null;
    target.selectDown = null;
    target.productInformationMarker = null;
    target.checkBoxyes = null;
    target.checkBoxno = null;
    target.checkonetime = null;
    target.checkmoretime = null;
    target.selectfm = null;
    target.CheckboxAddOther = null;
    target.addSingle = null;
    target.addHotelNameView = null;
    target.ParentScroll = null;
    target.ChiledScroll = null;
  }
}
