/*
 * Looks up the thirteen view fields of OrderSuccessDetaileActivity in a given root view and writes
 * them straight into the activity, then sets them back to null on unbind. Every lookup is
 * required, so each id must exist, with a matching widget type, in the view tree passed in. unbind
 * works only once per binding.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.RatingBar;

public class OrderSuccessDetaileActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null here means the binding was already cleared.
   */
  private OrderSuccessDetaileActivity target;

  @UiThread
  public OrderSuccessDetaileActivity_ViewBinding(OrderSuccessDetaileActivity target) {
    // For an activity, the search covers its whole window decor view, which contains the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessDetaileActivity_ViewBinding(OrderSuccessDetaileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field text names the field in that error.
    target.submit1 = Utils.findRequiredViewAsType(source, R.id.submit1, "field 'submit1'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The title field is bound to the shared titleTextView id, not to an id of its own name.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.rat_01 = Utils.findRequiredViewAsType(source, R.id.rat_01, "field 'rat_01'", RatingBar.class);
    target.rat_02 = Utils.findRequiredViewAsType(source, R.id.rat_02, "field 'rat_02'", RatingBar.class);
    target.rat_03 = Utils.findRequiredViewAsType(source, R.id.rat_03, "field 'rat_03'", RatingBar.class);
    target.rat_04 = Utils.findRequiredViewAsType(source, R.id.rat_04, "field 'rat_04'", RatingBar.class);
    target.image_t = Utils.findRequiredViewAsType(source, R.id.image_t, "field 'image_t'", ImageView.class);
    target.text_t = Utils.findRequiredViewAsType(source, R.id.text_t, "field 'text_t'", TextView.class);
    target.producttypeName1 = Utils.findRequiredViewAsType(source, R.id.producttypeName1, "field 'producttypeName1'", TextView.class);
    // producttypeName is an EditText while producttypeName1 is a TextView, so the layout must give
    // the two ids those widget types.
    target.producttypeName = Utils.findRequiredViewAsType(source, R.id.producttypeName, "field 'producttypeName'", EditText.class);
    target.activity_produ_infortion_ca = Utils.findRequiredViewAsType(source, R.id.activity_produ_infortion_ca, "field 'activity_produ_infortion_ca'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessDetaileActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit1 = null;
    target.img_back = null;
    target.title = null;
    target.company_name = null;
    target.rat_01 = null;
    target.rat_02 = null;
    target.rat_03 = null;
    target.rat_04 = null;
    target.image_t = null;
    target.text_t = null;
    target.producttypeName1 = null;
    target.producttypeName = null;
    target.activity_produ_infortion_ca = null;
  }
}
