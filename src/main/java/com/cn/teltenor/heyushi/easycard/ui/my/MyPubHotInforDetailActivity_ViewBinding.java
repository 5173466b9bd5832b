/*
 * Connects MyPubHotInforDetailActivity to its layout. The constructors find each view by resource
 * id and write it into a field of the activity, including a CircleImageView and six
 * SubsamplingScaleImageView slots, and unbind later sets every one of those fields back to null.
 * The one-argument constructor delegates with the window decor view as the search root. The target
 * reference is the only state shared between construction and unbind, and unbind can succeed only
 * once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.CircleImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class MyPubHotInforDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; a null value marks the bindings as cleared, which unbind checks before doing
   * anything.
   */
  private MyPubHotInforDetailActivity target;

  /**
   * Uses the window decor view as the root, so the content view must already be set, or the
   * required lookups throw.
   */
  @UiThread
  public MyPubHotInforDetailActivity_ViewBinding(MyPubHotInforDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against source, so the caller chooses which view tree must contain all of
   * these ids.
   */
  @UiThread
  public MyPubHotInforDetailActivity_ViewBinding(MyPubHotInforDetailActivity target, View source) {
    this.target = target;

    // The field title is filled from R.id.titleTextView, the one binding here whose id differs
    // from its field name, so renaming either side must keep this pairing.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The view at chatMemberHead must be a CircleImageView or a subclass; a plain ImageView in the
    // layout fails the type check and throws.
    target.chatMemberHead = Utils.findRequiredViewAsType(source, R.id.chatMemberHead, "field 'chatMemberHead'", CircleImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.pro_title = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'pro_title'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    // Each lookup is required: a missing id or a wrong view class throws IllegalStateException,
    // naming the quoted field and stopping the lookups that follow.
    target.chatabout = Utils.findRequiredViewAsType(source, R.id.chatabout, "field 'chatabout'", Button.class);
    target.addorder = Utils.findRequiredViewAsType(source, R.id.addorder, "field 'addorder'", Button.class);
    target.line_01 = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'line_01'", LinearLayout.class);
    target.line_contact = Utils.findRequiredViewAsType(source, R.id.line_contact, "field 'line_contact'", LinearLayout.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextView.class);
    target.second_title = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'second_title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.line_mypub = Utils.findRequiredViewAsType(source, R.id.line_mypub, "field 'line_mypub'", LinearLayout.class);
    target.line_normal = Utils.findRequiredViewAsType(source, R.id.line_normal, "field 'line_normal'", LinearLayout.class);
    target.shelfProductDetele = Utils.findRequiredViewAsType(source, R.id.shelfProductDetele, "field 'shelfProductDetele'", Button.class);
    target.shelfProduct = Utils.findRequiredViewAsType(source, R.id.shelfProduct, "field 'shelfProduct'", Button.class);
    // The six image slots are bound one by one, and image1 to image6 must all exist in the layout,
    // because none of these lookups is optional.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", SubsamplingScaleImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", SubsamplingScaleImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", SubsamplingScaleImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", SubsamplingScaleImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", SubsamplingScaleImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", SubsamplingScaleImageView.class);
    target.photo_line = Utils.findRequiredViewAsType(source, R.id.photo_line, "field 'photo_line'", LinearLayout.class);
    // The last binding; a failure anywhere above leaves this field and the others after the
    // failing line unset.
    target.agentdetail_pager_view = Utils.findRequiredViewAsType(source, R.id.agentdetail_pager_view, "field 'agentdetail_pager_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPubHotInforDetailActivity target = this.target;
    // Calling unbind twice throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any repeated call.
    this.target = null;

    // Mirrors the constructor field for field; a new binding needs a matching null here, or the
    // activity keeps that view after unbind.
    target.title = null;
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
    target.line_mypub = null;
    target.line_normal = null;
    target.shelfProductDetele = null;
    target.shelfProduct = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.photo_line = null;
    target.agentdetail_pager_view = null;
  }
}
