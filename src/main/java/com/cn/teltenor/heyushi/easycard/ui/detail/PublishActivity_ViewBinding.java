/*
 * Binds PublishActivity's demand list, title, back and more images, user image, and name and num
 * texts to views found by id, and nulls them on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Uses the window's decor view as the root. setContentView must come first, or the seven
   * required lookups throw IllegalStateException.
   */
  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // recyclerList comes from recyclerViewsdemandList, a different id from the one the
    // CompanyProjectListActivity binding uses for its field of the same name.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewsdemandList, "field 'recyclerList'", SwipeRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  /**
   * Copies target to a local, clears it, and then nulls all seven fields, so only the first call
   * succeeds.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.title = null;
    target.img_back = null;
    target.img_more = null;
    target.userImageView = null;
    target.name = null;
    target.num = null;
  }
}
