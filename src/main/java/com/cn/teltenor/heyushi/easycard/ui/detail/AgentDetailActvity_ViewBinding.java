/*
 * Connects each view field of an AgentDetailActvity to the view with the matching resource id, and
 * later cuts those links. The one-argument constructor passes the window's decor view to the
 * two-argument constructor, which assigns every field in turn. unbind then sets the same fields
 * back to null. The stored target also serves as the bound flag: it is non-null from construction
 * until the first unbind. Binding must happen after the activity's layout is inflated, because
 * each lookup requires its view to be present.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.ChildViewPager;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.ObservableScrollView;

public class AgentDetailActvity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after the first unbind, which is how a
   * repeated unbind is detected.
   */
  private AgentDetailActvity target;

  @UiThread
  public AgentDetailActvity_ViewBinding(AgentDetailActvity target) {
    // The decor view is the root of the whole window, so the lookups can reach every view in the
    // content layout. It must already contain the inflated layout, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDetailActvity_ViewBinding(AgentDetailActvity target, View source) {
    // Kept so that unbind can clear exactly the fields this constructor sets.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, it throws, and the quoted field name appears in the
    // error message. Fields are assigned one by one, so a failure part-way leaves the earlier
    // fields set and the later ones untouched.
    target.userHeadImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userHeadImageView'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.companyUnit = Utils.findRequiredViewAsType(source, R.id.companyUnit, "field 'companyUnit'", TextView.class);
    target.companyserivcetype = Utils.findRequiredViewAsType(source, R.id.companyserivcetype, "field 'companyserivcetype'", TextView.class);
    target.companyUnitDeatil = Utils.findRequiredViewAsType(source, R.id.companyUnitDeatil, "field 'companyUnitDeatil'", TextView.class);
    target.myCollectionTv = Utils.findRequiredViewAsType(source, R.id.myCollectionTv, "field 'myCollectionTv'", FontTextView.class);
    target.transactionsNumber = Utils.findRequiredViewAsType(source, R.id.transactionsNumber, "field 'transactionsNumber'", FontTextView.class);
    target.CollectionNumber = Utils.findRequiredViewAsType(source, R.id.CollectionNumber, "field 'CollectionNumber'", FontTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.agentdetail_pager_view, "field 'mViewPager'", ChildViewPager.class);
    // Field names and ids need not match. Here four TextView fields come from ids ending in
    // Layout, so the layout must declare those ids on TextView elements or the type check fails.
    target.companyProductTv = Utils.findRequiredViewAsType(source, R.id.companyProductLayout, "field 'companyProductTv'", TextView.class);
    target.companyIntroductionTv = Utils.findRequiredViewAsType(source, R.id.companyIntroductionLayout, "field 'companyIntroductionTv'", TextView.class);
    target.companysintroductionTv = Utils.findRequiredViewAsType(source, R.id.companysintroductionLayout, "field 'companysintroductionTv'", TextView.class);
    target.employerEvaluationTv = Utils.findRequiredViewAsType(source, R.id.employerEvaluationLayout, "field 'employerEvaluationTv'", TextView.class);
    target.CustomerServiceLayout = Utils.findRequiredViewAsType(source, R.id.CustomerServiceLayout, "field 'CustomerServiceLayout'", TextView.class);
    // Five cursor images are read from ids cursor_iv1 to cursor_iv5. A second set with ids ending
    // in 2 is bound further down, so the layout needs both sets of ids.
    target.cursor_iv1 = Utils.findRequiredViewAsType(source, R.id.cursor_iv1, "field 'cursor_iv1'", ImageView.class);
    target.cursor_iv2 = Utils.findRequiredViewAsType(source, R.id.cursor_iv2, "field 'cursor_iv2'", ImageView.class);
    target.cursor_iv3 = Utils.findRequiredViewAsType(source, R.id.cursor_iv3, "field 'cursor_iv3'", ImageView.class);
    target.cursor_iv4 = Utils.findRequiredViewAsType(source, R.id.cursor_iv4, "field 'cursor_iv4'", ImageView.class);
    target.cursor_iv5 = Utils.findRequiredViewAsType(source, R.id.cursor_iv5, "field 'cursor_iv5'", ImageView.class);
    // priceCount is read from the id textShopCount, not from an id of its own name.
    target.priceCount = Utils.findRequiredViewAsType(source, R.id.textShopCount, "field 'priceCount'", TextView.class);
    target.hotCheckBox = Utils.findRequiredViewAsType(source, R.id.hotCheckBox, "field 'hotCheckBox'", CheckBox.class);
    target.chatabout = Utils.findRequiredViewAsType(source, R.id.chatabout, "field 'chatabout'", Button.class);
    target.addorder = Utils.findRequiredViewAsType(source, R.id.addorder, "field 'addorder'", Button.class);
    target.user_price = Utils.findRequiredViewAsType(source, R.id.user_price, "field 'user_price'", TextView.class);
    // Typed as the app's ObservableScrollView, so the view with id MaxScrollView must be that
    // class or a subclass.
    target.MaxScrollView = Utils.findRequiredViewAsType(source, R.id.MaxScrollView, "field 'MaxScrollView'", ObservableScrollView.class);
    target.topline = Utils.findRequiredViewAsType(source, R.id.topline, "field 'topline'", LinearLayout.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.img_loc = Utils.findRequiredViewAsType(source, R.id.img_loc, "field 'img_loc'", ImageView.class);
    target.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", LinearLayout.class);
    target.top2 = Utils.findRequiredViewAsType(source, R.id.top2, "field 'top2'", LinearLayout.class);
    // Second group of tab texts and cursor images. Every lookup here is required, so each of these
    // ids must exist in the layout alongside the first group.
    target.companyProductLayout2 = Utils.findRequiredViewAsType(source, R.id.companyProductLayout2, "field 'companyProductLayout2'", TextView.class);
    target.companyIntroductionLayout2 = Utils.findRequiredViewAsType(source, R.id.companyIntroductionLayout2, "field 'companyIntroductionLayout2'", TextView.class);
    target.companysintroductionLayout2 = Utils.findRequiredViewAsType(source, R.id.companysintroductionLayout2, "field 'companysintroductionLayout2'", TextView.class);
    target.employerEvaluationLayout2 = Utils.findRequiredViewAsType(source, R.id.employerEvaluationLayout2, "field 'employerEvaluationLayout2'", TextView.class);
    target.CustomerServiceLayout2 = Utils.findRequiredViewAsType(source, R.id.CustomerServiceLayout2, "field 'CustomerServiceLayout2'", TextView.class);
    target.cursor_iv12 = Utils.findRequiredViewAsType(source, R.id.cursor_iv12, "field 'cursor_iv12'", ImageView.class);
    target.cursor_iv22 = Utils.findRequiredViewAsType(source, R.id.cursor_iv22, "field 'cursor_iv22'", ImageView.class);
    target.cursor_iv32 = Utils.findRequiredViewAsType(source, R.id.cursor_iv32, "field 'cursor_iv32'", ImageView.class);
    target.cursor_iv42 = Utils.findRequiredViewAsType(source, R.id.cursor_iv42, "field 'cursor_iv42'", ImageView.class);
    target.cursor_iv52 = Utils.findRequiredViewAsType(source, R.id.cursor_iv52, "field 'cursor_iv52'", ImageView.class);
    target.h = Utils.findRequiredViewAsType(source, R.id.h, "field 'h'", RelativeLayout.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailActvity target = this.target;
    // A second unbind is treated as an error. The first call nulls target, so any later call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference means this binder no longer keeps the activity reachable.
    this.target = null;

    // Every field assigned in the constructor is reset here. After unbind the activity holds no
    // view references, and dereferencing any of these fields raises a NullPointerException.
    target.userHeadImageView = null;
    target.companyNameTv = null;
    target.companyUnit = null;
    target.companyserivcetype = null;
    target.companyUnitDeatil = null;
    target.myCollectionTv = null;
    target.transactionsNumber = null;
    target.CollectionNumber = null;
    target.mViewPager = null;
    target.companyProductTv = null;
    target.companyIntroductionTv = null;
    target.companysintroductionTv = null;
    target.employerEvaluationTv = null;
    target.CustomerServiceLayout = null;
    target.cursor_iv1 = null;
    target.cursor_iv2 = null;
    target.cursor_iv3 = null;
    target.cursor_iv4 = null;
    target.cursor_iv5 = null;
    target.priceCount = null;
    target.hotCheckBox = null;
    target.chatabout = null;
    target.addorder = null;
    target.user_price = null;
    target.MaxScrollView = null;
    target.topline = null;
    target.local = null;
    target.img_loc = null;
    target.top1 = null;
    target.top2 = null;
    target.companyProductLayout2 = null;
    target.companyIntroductionLayout2 = null;
    target.companysintroductionLayout2 = null;
    target.employerEvaluationLayout2 = null;
    target.CustomerServiceLayout2 = null;
    target.cursor_iv12 = null;
    target.cursor_iv22 = null;
    target.cursor_iv32 = null;
    target.cursor_iv42 = null;
    target.cursor_iv52 = null;
    target.h = null;
    target.copy = null;
  }
}
