/*
 * Binds MypersionalListActivity's refresh container, list, back icon, title and more icon by
 * resource id, and releases them on unbind. It looks up the same ids as the company list screen,
 * so both screens can share one layout shape.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.teltenor.heyushi.easycard.R;

public class MypersionalListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which makes a repeated unbind detectable.
   */
  private MypersionalListActivity target;

  /**
   * The decor view covers the whole window, so every id in the activity's content view can be
   * reached from it.
   */
  @UiThread
  public MypersionalListActivity_ViewBinding(MypersionalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MypersionalListActivity_ViewBinding(MypersionalListActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw, naming the field.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.companyInfotmationList, "field 'recyclerView'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MypersionalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so the guard above catches any later call.
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.img_back = null;
    target.title = null;
    target.img_more = null;
  }
}
