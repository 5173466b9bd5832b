/*
 * Assigns the detail screen's back image and title text from a root view, by default the window's
 * decor view, and sets both back to null on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class NoticeSyatemDetailActivity_ViewBinding implements Unbinder {
  private NoticeSyatemDetailActivity target;

  @UiThread
  public NoticeSyatemDetailActivity_ViewBinding(NoticeSyatemDetailActivity target) {
    // The decor view only contains these views once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSyatemDetailActivity_ViewBinding(NoticeSyatemDetailActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Each lookup throws if the id is missing or holds another view class.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSyatemDetailActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
  }
}
