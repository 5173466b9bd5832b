/*
 * Connects CollectionAgentFragment's two annotated view fields to views under the inflated layout
 * passed in as source, and nulls them again on unbind. ButterKnife.bind(this, view) in
 * onCreateView leads here. Both lookups are required, so a missing id or a wrong view type fails
 * during onCreateView.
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

public class CollectionAgentFragment_ViewBinding implements Unbinder {
  private CollectionAgentFragment target;

  @UiThread
  public CollectionAgentFragment_ViewBinding(CollectionAgentFragment target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewsAgemntList, "field 'recyclerList'", SwipeRecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.AgemntlayoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAgentFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.layoutBottom = null;
  }
}
