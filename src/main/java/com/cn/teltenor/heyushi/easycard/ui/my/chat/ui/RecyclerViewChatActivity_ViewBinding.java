/*
 * Fills the chat screen's eight view fields from a root view: back image, title, more image,
 * message list, input box, and the send, order and image buttons. unbind sets them back to null.
 * Each lookup throws if its id is absent or holds another view class, so the layout must contain
 * all eight.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class RecyclerViewChatActivity_ViewBinding implements Unbinder {
  private RecyclerViewChatActivity target;

  @UiThread
  public RecyclerViewChatActivity_ViewBinding(RecyclerViewChatActivity target) {
    // With no explicit root, the search runs in the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewChatActivity_ViewBinding(RecyclerViewChatActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", RecyclerView.class);
    target.chat_edit = Utils.findRequiredViewAsType(source, R.id.chat_edit, "field 'chat_edit'", EditText.class);
    target.chat_send = Utils.findRequiredViewAsType(source, R.id.chat_send, "field 'chat_send'", TextView.class);
    target.chat_order = Utils.findRequiredViewAsType(source, R.id.chat_order, "field 'chat_order'", TextView.class);
    // chat_image is looked up as a TextView, the same type as the activity's field.
    target.chat_image = Utils.findRequiredViewAsType(source, R.id.chat_image, "field 'chat_image'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewChatActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.img_more = null;
    target.chat_list = null;
    target.chat_edit = null;
    target.chat_send = null;
    target.chat_order = null;
    target.chat_image = null;
  }
}
