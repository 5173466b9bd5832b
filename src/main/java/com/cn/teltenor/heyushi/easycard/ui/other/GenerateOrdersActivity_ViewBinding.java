/*
 * Butter Knife view binding for GenerateOrdersActivity that looks up the list, back image and
 * title views by id in a source view and assigns them to the activity's fields; unbind sets those
 * fields back to null.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class GenerateOrdersActivity_ViewBinding implements Unbinder {
  private GenerateOrdersActivity target;

  @UiThread
  public GenerateOrdersActivity_ViewBinding(GenerateOrdersActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateOrdersActivity_ViewBinding(GenerateOrdersActivity target, View source) {
    this.target = target;

    target.recyclerViewsAgemntList = Utils.findRequiredViewAsType(source, R.id.recyclerViewsAgemntList, "field 'recyclerViewsAgemntList'", SwipeRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerateOrdersActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewsAgemntList = null;
    target.back = null;
    target.title = null;
  }
}
