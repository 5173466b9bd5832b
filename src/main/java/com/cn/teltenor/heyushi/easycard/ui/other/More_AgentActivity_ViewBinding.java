/*
 * Binds the three views of More_AgentActivity by layout id into the activity's fields, and unbind
 * sets those fields back to null. The one-argument constructor looks the views up in the window's
 * decor view. Each lookup is required, so a missing id or a view of another type fails at bind
 * time.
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

public class More_AgentActivity_ViewBinding implements Unbinder {
  private More_AgentActivity target;

  @UiThread
  public More_AgentActivity_ViewBinding(More_AgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public More_AgentActivity_ViewBinding(More_AgentActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'recyclerList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    More_AgentActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.recyclerList = null;
  }
}
