/*
 * Connects the view fields of AgmentProductsTypeListActivity to the views in its layout and later
 * releases them. The constructor looks up each view by id under a root view and stores it in the
 * activity's field. The root is the window's decor view unless a view is passed in. unbind clears
 * the same fields and detaches the activity, so this binding can be used once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.teltenor.heyushi.easycard.R;

public class AgmentProductsTypeListActivity_ViewBinding implements Unbinder {
  private AgmentProductsTypeListActivity target;

  @UiThread
  public AgmentProductsTypeListActivity_ViewBinding(AgmentProductsTypeListActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set when
    // this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgmentProductsTypeListActivity_ViewBinding(AgmentProductsTypeListActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, throws an error
    // naming the quoted field instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
    target.textShopCount = Utils.findRequiredViewAsType(source, R.id.textShopCount, "field 'textShopCount'", TextView.class);
    target.chatabout = Utils.findRequiredViewAsType(source, R.id.chatabout, "field 'chatabout'", Button.class);
    target.addorder = Utils.findRequiredViewAsType(source, R.id.addorder, "field 'addorder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgmentProductsTypeListActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target before it nulled the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.img_more = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.hotCheckBox = null;
    target.textShopCount = null;
    target.chatabout = null;
    target.addorder = null;
  }
}
