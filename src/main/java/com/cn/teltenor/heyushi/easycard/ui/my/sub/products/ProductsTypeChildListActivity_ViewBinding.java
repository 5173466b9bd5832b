/*
 * Assigns the screen's back and more images, title, RecyclerView and XRefreshView from a root
 * view, by default the decor view, and sets all five back to null on unbind. Every id must exist
 * in the layout with the listed class, or the constructor throws.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.teltenor.heyushi.easycard.R;

public class ProductsTypeChildListActivity_ViewBinding implements Unbinder {
  private ProductsTypeChildListActivity target;

  @UiThread
  public ProductsTypeChildListActivity_ViewBinding(ProductsTypeChildListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsTypeChildListActivity_ViewBinding(ProductsTypeChildListActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerView'", RecyclerView.class);
    // The refresh container is looked up as XRefreshView from the refreshview library.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsTypeChildListActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_more = null;
    target.title = null;
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
