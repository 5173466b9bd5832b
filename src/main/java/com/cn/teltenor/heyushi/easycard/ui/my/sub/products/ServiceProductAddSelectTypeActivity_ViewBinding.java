/*
 * Ties five fields of ServiceProductAddSelectTypeActivity to views in its layout and detaches them
 * again, following ButterKnife's Unbinder contract. The constructor looks each view up by resource
 * id and stores it on the activity; unbind clears the same fields and the held activity, and may
 * run only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ServiceProductAddSelectTypeActivity_ViewBinding implements Unbinder {
  private ServiceProductAddSelectTypeActivity target;

  @UiThread
  public ServiceProductAddSelectTypeActivity_ViewBinding(
      ServiceProductAddSelectTypeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProductAddSelectTypeActivity_ViewBinding(ServiceProductAddSelectTypeActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // source or the view has another class, so layout edits must keep these ids and types.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.producttypeName = Utils.findRequiredViewAsType(source, R.id.producttypeName, "field 'producttypeName'", EditText.class);
    target.imageproducttype = Utils.findRequiredViewAsType(source, R.id.imageproducttype, "field 'imageproducttype'", ImageView.class);
    target.subitProducttypeadd = Utils.findRequiredViewAsType(source, R.id.subitProducttypeadd, "field 'subitProducttypeadd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProductAddSelectTypeActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind does not pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.producttypeName = null;
    target.imageproducttype = null;
    target.subitProducttypeadd = null;
  }
}
