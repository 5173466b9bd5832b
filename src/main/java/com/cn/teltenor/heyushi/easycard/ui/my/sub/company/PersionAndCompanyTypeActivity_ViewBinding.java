/*
 * Puts the views of PersionAndCompanyTypeActivity's layout into its fields, matched by id, and
 * sets them back to null on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class PersionAndCompanyTypeActivity_ViewBinding implements Unbinder {
  private PersionAndCompanyTypeActivity target;

  @UiThread
  public PersionAndCompanyTypeActivity_ViewBinding(PersionAndCompanyTypeActivity target) {
    // Uses the window decor view as the root for the lookups, so it must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionAndCompanyTypeActivity_ViewBinding(PersionAndCompanyTypeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or a view has another type, and names the
    // quoted field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.periosnlshopping = Utils.findRequiredViewAsType(source, R.id.persionalShoppingLayout, "field 'periosnlshopping'", LinearLayout.class);
    target.agentShoppingLayout = Utils.findRequiredViewAsType(source, R.id.agentShoppingLayout, "field 'agentShoppingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionAndCompanyTypeActivity target = this.target;
    // unbind can succeed only once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.periosnlshopping = null;
    target.agentShoppingLayout = null;
  }
}
