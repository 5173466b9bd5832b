/*
 * Connects the five annotated fields of CompanyTranDetailListActivity to views found by id and
 * disconnects them on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * the wrong type, naming the field in its message. The one-argument constructor searches the
 * window's decor view.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class CompanyTranDetailListActivity_ViewBinding implements Unbinder {
  private CompanyTranDetailListActivity target;

  @UiThread
  public CompanyTranDetailListActivity_ViewBinding(CompanyTranDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyTranDetailListActivity_ViewBinding(CompanyTranDetailListActivity target,
      View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.systemList = Utils.findRequiredViewAsType(source, R.id.companytranList, "field 'systemList'", SwipeRecyclerView.class);
    target.addpinglun = Utils.findRequiredViewAsType(source, R.id.addpinglun, "field 'addpinglun'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyTranDetailListActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views after unbinding.
    target.img_back = null;
    target.img_more = null;
    target.title = null;
    target.systemList = null;
    target.addpinglun = null;
  }
}
