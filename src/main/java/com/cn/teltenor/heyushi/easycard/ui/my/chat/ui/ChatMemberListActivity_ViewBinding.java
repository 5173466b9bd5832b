/*
 * Looks up the member-list screen's back image, title text, exit button and RecyclerView by id,
 * assigns them to the activity's fields, and sets them back to null on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.chat.ui;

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

public class ChatMemberListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the bindings as cleared.
   */
  private ChatMemberListActivity target;

  @UiThread
  public ChatMemberListActivity_ViewBinding(ChatMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMemberListActivity_ViewBinding(ChatMemberListActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or if the view is not of the given class. The
    // message names the field.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", Button.class);
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.chatMemberRecyclerList, "field 'mRecyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMemberListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.exit = null;
    target.mRecyclerList = null;
  }
}
