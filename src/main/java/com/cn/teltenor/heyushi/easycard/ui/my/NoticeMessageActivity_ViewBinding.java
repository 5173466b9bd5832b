/*
 * Connects NoticeMessageActivity's nine view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given root. A missing id or a view of the wrong class makes construction fail, with
 * the quoted field name in the error. unbind nulls every field and forgets the target, so a second
 * call throws.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.ViewPagerSlide;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  private NoticeMessageActivity target;

  @UiThread
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target) {
    // The activity's content view must already be set, since lookups run against the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The layout must declare the app's ViewPagerSlide at this id, because the typed lookup
    // rejects a plain ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.notice_pager_view, "field 'viewPager'", ViewPagerSlide.class);
    target.chatTv = Utils.findRequiredViewAsType(source, R.id.chatTv, "field 'chatTv'", TextView.class);
    // The id SystemTv, with a capital S, feeds the field systemTv.
    target.systemTv = Utils.findRequiredViewAsType(source, R.id.SystemTv, "field 'systemTv'", TextView.class);
    target.chat_cursor_iv = Utils.findRequiredViewAsType(source, R.id.chat_cursor_iv, "field 'chat_cursor_iv'", ImageView.class);
    target.system_cursor_iv = Utils.findRequiredViewAsType(source, R.id.system_cursor_iv, "field 'system_cursor_iv'", ImageView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chatLayout, "field 'chatLayout'", LinearLayout.class);
    target.systemLayout = Utils.findRequiredViewAsType(source, R.id.systemLayout, "field 'systemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so a repeat unbind fails at
    // the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.img_back = null;
    target.title = null;
    target.viewPager = null;
    target.chatTv = null;
    target.systemTv = null;
    target.chat_cursor_iv = null;
    target.system_cursor_iv = null;
    target.chatLayout = null;
    target.systemLayout = null;
  }
}
