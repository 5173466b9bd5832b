/*
 * Binds CollectionSerciveFragment's two view fields from an inflated layout and clears them again.
 * The constructor finds the SwipeRecyclerView and the bottom LinearLayout by id, and fails if
 * either is missing or of the wrong type. unbind nulls both fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class CollectionSerciveFragment_ViewBinding implements Unbinder {
  private CollectionSerciveFragment target;

  @UiThread
  public CollectionSerciveFragment_ViewBinding(CollectionSerciveFragment target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewsAgemntList, "field 'recyclerList'", SwipeRecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.AgemntlayoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionSerciveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.layoutBottom = null;
  }
}
