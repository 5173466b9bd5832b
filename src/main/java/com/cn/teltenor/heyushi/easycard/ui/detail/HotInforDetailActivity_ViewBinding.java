/*
 * Wires the view fields of HotInforDetailActivity to views found by id in a layout tree, and
 * releases them again on unbind. The fields span plain text and image views, buttons, linear
 * layouts, a check box, a CircleImageView, a FontTextView and six SubsamplingScaleImageView
 * instances. Every field is resolved in the constructor and checked against its declared class,
 * and no click listeners are attached here. unbind may run once, after which the activity must not
 * read these fields.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.CircleImageView;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class HotInforDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, any further unbind throws.
   */
  private HotInforDetailActivity target;

  @UiThread
  public HotInforDetailActivity_ViewBinding(HotInforDetailActivity target) {
    // Searches from the decor view, so the content view must already be set; otherwise each lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotInforDetailActivity_ViewBinding(HotInforDetailActivity target, View source) {
    this.target = target;

    // The title field takes the titleTextView id; title1 further down is a separate view with its
    // own id.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", ImageView.class);
    // Lookups with a custom class such as CircleImageView or FontTextView throw
    // IllegalStateException if the layout holds a different widget type at that id. The layout and
    // the field types must therefore change together.
    target.chatMemberHead = Utils.findRequiredViewAsType(source, R.id.chatMemberHead, "field 'chatMemberHead'", CircleImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", FontTextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.pro_title = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'pro_title'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.chatabout = Utils.findRequiredViewAsType(source, R.id.chatabout, "field 'chatabout'", Button.class);
    target.addorder = Utils.findRequiredViewAsType(source, R.id.addorder, "field 'addorder'", Button.class);
    target.line_01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'line_01'", LinearLayout.class);
    target.line_contact = Utils.findRequiredViewAsType(source, R.id.line_contact, "field 'line_contact'", LinearLayout.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextView.class);
    target.second_title = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'second_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    // Bound as a CheckBox, so the view at hotCheckBox must be a CheckBox or a subclass of it.
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
    target.photo_line = Utils.findRequiredViewAsType(source, R.id.photo_line, "field 'photo_line'", LinearLayout.class);
    target.agentdetail_pager_view = Utils.findRequiredViewAsType(source, R.id.agentdetail_pager_view, "field 'agentdetail_pager_view'", LinearLayout.class);
    // The six zoomable images are bound to separate ids, image1 to image6. Adding a seventh needs
    // a new field, a lookup here and a matching null in unbind.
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
    HotInforDetailActivity target = this.target;
    // Rejects a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here. A field added to the constructor but not to this
    // list would keep its view referenced after unbind.
    target.title = null;
    target.img_message = null;
    target.chatMemberHead = null;
    target.user = null;
    target.balance = null;
    target.local = null;
    target.data = null;
    target.pro_title = null;
    target.views = null;
    target.introduction = null;
    target.img_back = null;
    target.img_more = null;
    target.img_share = null;
    target.chatabout = null;
    target.addorder = null;
    target.line_01 = null;
    target.line_contact = null;
    target.contact_name = null;
    target.contact_phone = null;
    target.second_title = null;
    target.image = null;
    target.title1 = null;
    target.hotCheckBox = null;
    target.photo_line = null;
    target.agentdetail_pager_view = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
  }
}
