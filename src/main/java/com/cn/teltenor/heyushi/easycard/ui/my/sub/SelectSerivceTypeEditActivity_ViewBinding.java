/*
 * Binds SelectSerivceTypeEditActivity's four view fields to views in its layout, and clears them
 * again. Each findRequiredViewAsType lookup throws with the quoted field name if the id is absent
 * or the view has another type. unbind drops the target and nulls every field.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class SelectSerivceTypeEditActivity_ViewBinding implements Unbinder {
  private SelectSerivceTypeEditActivity target;

  @UiThread
  public SelectSerivceTypeEditActivity_ViewBinding(SelectSerivceTypeEditActivity target) {
    // Searches the activity's window decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSerivceTypeEditActivity_ViewBinding(SelectSerivceTypeEditActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.subittypeNext = Utils.findRequiredViewAsType(source, R.id.subittypeNext, "field 'subittypeNext'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ListviewRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSerivceTypeEditActivity target = this.target;
    // After the first unbind the target is null, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.subittypeNext = null;
    target.mRecyclerView = null;
  }
}
