/*
 * Connects the view fields of CreateOrderActivity to views in its layout and later releases them.
 * The one-argument constructor uses the activity's window decor view as root; the two-argument one
 * looks up each id under the given root, checks its type and assigns the field. The fields must
 * therefore be visible within this package. unbind nulls every field the constructor set, after
 * first dropping its own target reference so that repeated calls fail loudly.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.MyEditText;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // The decor view is only a usable root once the activity's content view has been set; called
    // earlier, every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException whose message includes the quoted field description, so layout and
    // field types must change together.
    target.sure_order = Utils.findRequiredViewAsType(source, R.id.sure_order, "field 'sure_order'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Field names do not always match ids: title is bound to titleTextView. Renaming either side
    // means editing this quoted pair as well.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    // AgentShopping is bound to the id addAgentShopping.
    target.AgentShopping = Utils.findRequiredViewAsType(source, R.id.addAgentShopping, "field 'AgentShopping'", TextView.class);
    target.dl_company = Utils.findRequiredViewAsType(source, R.id.dl_company, "field 'dl_company'", LinearLayout.class);
    target.ht = Utils.findRequiredViewAsType(source, R.id.ht, "field 'ht'", LinearLayout.class);
    target.need_title = Utils.findRequiredViewAsType(source, R.id.need_title, "field 'need_title'", TextView.class);
    target.need_price = Utils.findRequiredViewAsType(source, R.id.need_price, "field 'need_price'", TextView.class);
    target.need_type = Utils.findRequiredViewAsType(source, R.id.need_type, "field 'need_type'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", EditText.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", EditText.class);
    // order_info must be a MyEditText in the layout, not a plain EditText, or the type check
    // fails.
    target.order_info = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'order_info'", MyEditText.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.lin_gridview = Utils.findRequiredViewAsType(source, R.id.lin_gridview, "field 'lin_gridview'", LinearLayout.class);
    target.text_gf = Utils.findRequiredViewAsType(source, R.id.text_gf, "field 'text_gf'", TextView.class);
    target.cb_rule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cb_rule'", CheckBox.class);
    target.basic_title = Utils.findRequiredViewAsType(source, R.id.basic_title, "field 'basic_title'", LinearLayout.class);
    // The two grid views use the ids activity_produ_infortion_ca and activity_produ_infortion_ca1;
    // swapping the ids would swap the fields.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_produ_infortion_ca, "field 'mGridView'", GridView.class);
    target.mGridView1 = Utils.findRequiredViewAsType(source, R.id.activity_produ_infortion_ca1, "field 'mGridView1'", GridView.class);
    target.line_comsale = Utils.findRequiredViewAsType(source, R.id.line_comsale, "field 'line_comsale'", LinearLayout.class);
    target.noline_comsale = Utils.findRequiredViewAsType(source, R.id.noline_comsale, "field 'noline_comsale'", LinearLayout.class);
    target.regist_money = Utils.findRequiredViewAsType(source, R.id.regist_money, "field 'regist_money'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.tax_type = Utils.findRequiredViewAsType(source, R.id.tax_type, "field 'tax_type'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.company_number = Utils.findRequiredViewAsType(source, R.id.company_number, "field 'company_number'", TextView.class);
    target.update_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'update_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity. Any code reading these fields after
    // unbind sees null.
    target.sure_order = null;
    target.img_back = null;
    target.title = null;
    target.totalprice = null;
    target.AgentShopping = null;
    target.dl_company = null;
    target.ht = null;
    target.need_title = null;
    target.need_price = null;
    target.need_type = null;
    target.order_title = null;
    target.order_type = null;
    target.order_price = null;
    target.order_info = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.content = null;
    target.lin_gridview = null;
    target.text_gf = null;
    target.cb_rule = null;
    target.basic_title = null;
    target.mGridView = null;
    target.mGridView1 = null;
    target.line_comsale = null;
    target.noline_comsale = null;
    target.regist_money = null;
    target.create_time = null;
    target.tax_type = null;
    target.address = null;
    target.company_number = null;
    target.update_time = null;
  }
}
