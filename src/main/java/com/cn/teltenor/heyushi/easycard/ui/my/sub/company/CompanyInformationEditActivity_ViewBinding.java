/*
 * Binds the views of CompanyInformationEditActivity's layout to its fields, and clears them again.
 * The constructor looks up fifteen ids under a root view and stores each cast result in the
 * matching activity field. unbind nulls the same fields, so the activity can use them only between
 * construction and unbind. Both steps are meant to run on the UI thread.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class CompanyInformationEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks bindings that were already
   * released.
   */
  private CompanyInformationEditActivity target;

  @UiThread
  public CompanyInformationEditActivity_ViewBinding(CompanyInformationEditActivity target) {
    // The root is the window's decor view, so every id is searched across the whole activity
    // window. The content view must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInformationEditActivity_ViewBinding(CompanyInformationEditActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout change that drops or retypes a view fails here, not later.
    target.subitProduct = Utils.findRequiredViewAsType(source, R.id.subitProductNext, "field 'subitProduct'", Button.class);
    // Field and id names differ in places: companyTv comes from companyNameTv and subitProduct
    // from subitProductNext.
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyTv'", EditText.class);
    target.companyTypeLayout = Utils.findRequiredViewAsType(source, R.id.companyTypeLayout, "field 'companyTypeLayout'", LinearLayout.class);
    target.companyTypeTv = Utils.findRequiredViewAsType(source, R.id.companyTypeTv, "field 'companyTypeTv'", TextView.class);
    target.companyzhucheTv = Utils.findRequiredViewAsType(source, R.id.companyzhucheTv, "field 'companyzhucheTv'", EditText.class);
    target.companyzoneTv = Utils.findRequiredViewAsType(source, R.id.companyzoneTv, "field 'companyzoneTv'", TextView.class);
    target.companyaddressTv = Utils.findRequiredViewAsType(source, R.id.companyaddressTv, "field 'companyaddressTv'", EditText.class);
    target.opnetimeTv = Utils.findRequiredViewAsType(source, R.id.opnetimeTv, "field 'opnetimeTv'", TextView.class);
    target.opnetimeTv2 = Utils.findRequiredViewAsType(source, R.id.opnetimeTv2, "field 'opnetimeTv2'", TextView.class);
    target.Remarksrang = Utils.findRequiredViewAsType(source, R.id.Remarksrang, "field 'Remarksrang'", TextView.class);
    target.Businesslicense = Utils.findRequiredViewAsType(source, R.id.Businesslicense, "field 'Businesslicense'", ImageView.class);
    // mRecyclerList is filled from the recyclerViewswalletbillList id and must be a
    // SwipeRecyclerView.
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewswalletbillList, "field 'mRecyclerList'", SwipeRecyclerView.class);
    target.swiperecyclerview = Utils.findRequiredViewAsType(source, R.id.swiperecyclerview, "field 'swiperecyclerview'", LinearLayout.class);
    target.showsrcoll = Utils.findRequiredViewAsType(source, R.id.showsrcoll, "field 'showsrcoll'", ScrollView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInformationEditActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so afterwards it can no
    // longer reach the activity.
    this.target = null;

    // After this, every bound view field on the activity is null.
    target.subitProduct = null;
    target.companyTv = null;
    target.companyTypeLayout = null;
    target.companyTypeTv = null;
    target.companyzhucheTv = null;
    target.companyzoneTv = null;
    target.companyaddressTv = null;
    target.opnetimeTv = null;
    target.opnetimeTv2 = null;
    target.Remarksrang = null;
    target.Businesslicense = null;
    target.mRecyclerList = null;
    target.swiperecyclerview = null;
    target.showsrcoll = null;
    target.line = null;
  }
}
