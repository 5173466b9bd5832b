/*
 * Gives CompanyMsgActivity its recyclerList, title and img_back fields from the views
 * recyclerViewmypublish, titleTextView and img_back. The lookup searches the passed root or, from
 * the one-argument constructor, the window's decor view. A view that is absent or of the wrong
 * type makes the lookup throw.
 */
package com.cn.teltenor.heyushi.easycard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class CompanyMsgActivity_ViewBinding implements Unbinder {
  private CompanyMsgActivity target;

  @UiThread
  public CompanyMsgActivity_ViewBinding(CompanyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMsgActivity_ViewBinding(CompanyMsgActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewmypublish, "field 'recyclerList'", SwipeRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMsgActivity target = this.target;
    // The target is dropped before the fields are cleared, so unbind can run only once; a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.title = null;
    target.img_back = null;
  }
}
