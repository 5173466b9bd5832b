/*
 * Attaches the view fields of an AgentServiceDetailActivity to views found by resource id, and
 * detaches them again. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor fills twenty-four fields in a fixed order, and unbind clears exactly
 * those fields. After unbind the stored target is null, so a second unbind throws.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.MyScrollview;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class AgentServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to reject a repeated call.
   */
  private AgentServiceDetailActivity target;

  @UiThread
  public AgentServiceDetailActivity_ViewBinding(AgentServiceDetailActivity target) {
    // Searches the whole window hierarchy, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentServiceDetailActivity_ViewBinding(AgentServiceDetailActivity target, View source) {
    this.target = target;

    // title is read from the id titleTextView, and imageView and CompanyName also come from ids
    // with other names. Renaming a field does not change which view it gets; only the id argument
    // does.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    // Requires the app's FontTextView class at tradePrice; a plain TextView there fails the type
    // check.
    target.tradePrice = Utils.findRequiredViewAsType(source, R.id.tradePrice, "field 'tradePrice'", FontTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewSerivceDetail, "field 'imageView'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.tradeCompanyName, "field 'CompanyName'", TextView.class);
    target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", TextView.class);
    target.goods_intro = Utils.findRequiredViewAsType(source, R.id.goods_intro, "field 'goods_intro'", TextView.class);
    target.selectStandards = Utils.findRequiredViewAsType(source, R.id.selectStandards, "field 'selectStandards'", TextView.class);
    target.chatabout = Utils.findRequiredViewAsType(source, R.id.chatabout, "field 'chatabout'", Button.class);
    target.addorder = Utils.findRequiredViewAsType(source, R.id.addorder, "field 'addorder'", Button.class);
    target.sercive_logo = Utils.findRequiredViewAsType(source, R.id.sercive_logo, "field 'sercive_logo'", ImageView.class);
    target.SerivceCheckBox = Utils.findRequiredViewAsType(source, R.id.SerivceCheckBox, "field 'SerivceCheckBox'", CheckBox.class);
    // Requires the app's MyScrollview class at this id; a plain ScrollView would fail the type
    // check and throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    // Six required SubsamplingScaleImageView slots, image1 to image6. A layout missing any of
    // these ids makes binding throw.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", SubsamplingScaleImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", SubsamplingScaleImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", SubsamplingScaleImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", SubsamplingScaleImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", SubsamplingScaleImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentServiceDetailActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same twenty-four fields the constructor assigned, so the activity stops referring
    // to its views.
    target.title = null;
    target.img_back = null;
    target.img_message = null;
    target.view = null;
    target.img_more = null;
    target.img_share = null;
    target.tradePrice = null;
    target.imageView = null;
    target.categoryName = null;
    target.CompanyName = null;
    target.tradeType = null;
    target.goods_intro = null;
    target.selectStandards = null;
    target.chatabout = null;
    target.addorder = null;
    target.sercive_logo = null;
    target.SerivceCheckBox = null;
    target.scrollView = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
  }
}
