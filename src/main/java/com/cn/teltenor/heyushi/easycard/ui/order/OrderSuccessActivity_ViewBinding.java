/*
 * Fills OrderSuccessActivity's back icon, title, company name, four Android RatingBars, comment
 * EditText and submit button by resource id, and nulls them again on unbind. The binding has to be
 * built before the activity touches any of these fields, and it must be unbound only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Reference kept so unbind can reach the fields; cleared there to mark the binding as spent.
   */
  private OrderSuccessActivity target;

  /**
   * The decor view is the root for all lookups, so the activity's layout must already be set.
   */
  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    // These must be android.widget.RatingBar in the layout; a different rating class there makes
    // the typed lookup throw.
    target.rat_01 = Utils.findRequiredViewAsType(source, R.id.rat_01, "field 'rat_01'", RatingBar.class);
    target.rat_02 = Utils.findRequiredViewAsType(source, R.id.rat_02, "field 'rat_02'", RatingBar.class);
    target.rat_03 = Utils.findRequiredViewAsType(source, R.id.rat_03, "field 'rat_03'", RatingBar.class);
    target.rat_04 = Utils.findRequiredViewAsType(source, R.id.rat_04, "field 'rat_04'", RatingBar.class);
    // The comment input must be an EditText, since the activity reads its text when submitting.
    target.producttypeName = Utils.findRequiredViewAsType(source, R.id.producttypeName, "field 'producttypeName'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A second unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not touch them.
    target.img_back = null;
    target.title = null;
    target.company_name = null;
    target.rat_01 = null;
    target.rat_02 = null;
    target.rat_03 = null;
    target.rat_04 = null;
    target.producttypeName = null;
    target.submit = null;
  }
}
