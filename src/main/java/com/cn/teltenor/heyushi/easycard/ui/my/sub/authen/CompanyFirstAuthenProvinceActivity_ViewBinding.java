/*
 * Connects the eight view fields of CompanyFirstAuthenProvinceActivity to the views in its layout,
 * and detaches them again. Each field is looked up by resource ID under a source view and cast to
 * its declared type. unbind sets every one of them back to null.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.authen;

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

public class CompanyFirstAuthenProvinceActivity_ViewBinding implements Unbinder {
  private CompanyFirstAuthenProvinceActivity target;

  @UiThread
  public CompanyFirstAuthenProvinceActivity_ViewBinding(CompanyFirstAuthenProvinceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyFirstAuthenProvinceActivity_ViewBinding(CompanyFirstAuthenProvinceActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is absent or the view has a different type. A
    // layout that lacks any of these eight views therefore fails here, at binding time.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.subitProduct = Utils.findRequiredViewAsType(source, R.id.subitProduct, "field 'subitProduct'", Button.class);
    target.serivceimage1 = Utils.findRequiredViewAsType(source, R.id.serivceimage1, "field 'serivceimage1'", ImageView.class);
    target.serivceimage2 = Utils.findRequiredViewAsType(source, R.id.serivceimage2, "field 'serivceimage2'", ImageView.class);
    target.serivceimage3 = Utils.findRequiredViewAsType(source, R.id.serivceimage3, "field 'serivceimage3'", ImageView.class);
    target.cardNametv = Utils.findRequiredViewAsType(source, R.id.cardNametv, "field 'cardNametv'", EditText.class);
    target.CadrIDNumber = Utils.findRequiredViewAsType(source, R.id.CadrIDNumber, "field 'CadrIDNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFirstAuthenProvinceActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields are, so
    // that check holds on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.subitProduct = null;
    target.serivceimage1 = null;
    target.serivceimage2 = null;
    target.serivceimage3 = null;
    target.cardNametv = null;
    target.CadrIDNumber = null;
  }
}
