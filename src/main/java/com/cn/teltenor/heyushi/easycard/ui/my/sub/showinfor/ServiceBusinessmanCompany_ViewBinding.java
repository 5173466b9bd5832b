/*
 * Looks up the back button, title, three status text views and three clickable row layouts of
 * ServiceBusinessmanCompany by id under a root view, and sets those fields back to null on unbind.
 * The one-argument constructor searches the activity's decor view, so the content view has to be
 * set first. Each binding can be unbound only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ServiceBusinessmanCompany_ViewBinding implements Unbinder {
  private ServiceBusinessmanCompany target;

  @UiThread
  public ServiceBusinessmanCompany_ViewBinding(ServiceBusinessmanCompany target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBusinessmanCompany_ViewBinding(ServiceBusinessmanCompany target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here with the field's name, so every id below
    // must exist in the layout with the listed type.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.companystateTvstate = Utils.findRequiredViewAsType(source, R.id.companystateTvstate, "field 'companystateTvstate'", TextView.class);
    target.companylegistTvstate = Utils.findRequiredViewAsType(source, R.id.companylegistTvstate, "field 'companylegistTvstate'", TextView.class);
    target.companybankTvstate = Utils.findRequiredViewAsType(source, R.id.companybankTvstate, "field 'companybankTvstate'", TextView.class);
    // The bank row's field and id have different names: companybankLayout is bound from
    // companybankstateLayout.
    target.companybankLayout = Utils.findRequiredViewAsType(source, R.id.companybankstateLayout, "field 'companybankLayout'", LinearLayout.class);
    target.companylegiststateLayout = Utils.findRequiredViewAsType(source, R.id.companylegiststateLayout, "field 'companylegiststateLayout'", LinearLayout.class);
    target.companystatestateLayout = Utils.findRequiredViewAsType(source, R.id.companystatestateLayout, "field 'companystatestateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBusinessmanCompany target = this.target;
    // A second unbind finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.companystateTvstate = null;
    target.companylegistTvstate = null;
    target.companybankTvstate = null;
    target.companybankLayout = null;
    target.companylegiststateLayout = null;
    target.companystatestateLayout = null;
  }
}
