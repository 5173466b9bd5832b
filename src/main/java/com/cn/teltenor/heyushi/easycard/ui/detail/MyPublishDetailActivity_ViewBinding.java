/*
 * Binds MyPublishDetailActivity's twelve view fields to views found by id: the title, content,
 * date, user and price texts, the two shelf buttons, and the back, more, share and member-head
 * images. unbind nulls all twelve.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MyPublishDetailActivity_ViewBinding implements Unbinder {
  private MyPublishDetailActivity target;

  /**
   * Searches under the window's decor view. All twelve ids must be present once the content view
   * is set, or construction throws IllegalStateException at the first missing one.
   */
  @UiThread
  public MyPublishDetailActivity_ViewBinding(MyPublishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishDetailActivity_ViewBinding(MyPublishDetailActivity target, View source) {
    this.target = target;

    // Unlike the other screens' bindings shown, title comes from R.id.title, not
    // R.id.titleTextView, so the layout needs that id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The field mshelfProduct is bound to R.id.shelfProduct. The exception text names the field
    // 'mshelfProduct', not the id.
    target.mshelfProduct = Utils.findRequiredViewAsType(source, R.id.shelfProduct, "field 'mshelfProduct'", Button.class);
    target.shelfProductDetele = Utils.findRequiredViewAsType(source, R.id.shelfProductDetele, "field 'shelfProductDetele'", Button.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.chatMemberHead = Utils.findRequiredViewAsType(source, R.id.chatMemberHead, "field 'chatMemberHead'", ImageView.class);
    target.up_date = Utils.findRequiredViewAsType(source, R.id.up_date, "field 'up_date'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_address = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity keeps no views after teardown. The activity's code
   * must not use them afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPublishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind again throws instead of repeating.
    this.target = null;

    target.title = null;
    target.content = null;
    target.mshelfProduct = null;
    target.shelfProductDetele = null;
    target.img_back = null;
    target.img_more = null;
    target.img_share = null;
    target.chatMemberHead = null;
    target.up_date = null;
    target.user_name = null;
    target.user_address = null;
    target.price = null;
  }
}
