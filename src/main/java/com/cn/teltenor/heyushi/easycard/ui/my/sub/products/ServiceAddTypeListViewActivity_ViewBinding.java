/*
 * Assigns the screen's SwipeRecyclerView, back and more images, title and text field from a root
 * view, by default the decor view, and sets all five back to null on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class ServiceAddTypeListViewActivity_ViewBinding implements Unbinder {
  private ServiceAddTypeListViewActivity target;

  @UiThread
  public ServiceAddTypeListViewActivity_ViewBinding(ServiceAddTypeListViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAddTypeListViewActivity_ViewBinding(ServiceAddTypeListViewActivity target, View source) {
    this.target = target;

    // The lookups run one after another. If one throws, the fields already assigned stay set and
    // the later ones stay unassigned.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.serivceaddtypeview, "field 'recyclerList'", SwipeRecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAddTypeListViewActivity target = this.target;
    // Only the first unbind succeeds. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.img_back = null;
    target.img_more = null;
    target.title = null;
    target.text = null;
  }
}
