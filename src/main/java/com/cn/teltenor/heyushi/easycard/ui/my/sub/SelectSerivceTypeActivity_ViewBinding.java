/*
 * Binds the four view fields of SelectSerivceTypeActivity from its layout and clears them on
 * unbind. Each lookup throws if its id is absent or the view has another type. A second unbind
 * throws IllegalStateException because target is already null.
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

public class SelectSerivceTypeActivity_ViewBinding implements Unbinder {
  private SelectSerivceTypeActivity target;

  @UiThread
  public SelectSerivceTypeActivity_ViewBinding(SelectSerivceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSerivceTypeActivity_ViewBinding(SelectSerivceTypeActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.subittypeNext = Utils.findRequiredViewAsType(source, R.id.subittypeNext, "field 'subittypeNext'", Button.class);
    // The RecyclerView field name differs from its layout id ListviewRecyclerView, so renaming
    // either side means changing this lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ListviewRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSerivceTypeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.subittypeNext = null;
    target.mRecyclerView = null;
  }
}
