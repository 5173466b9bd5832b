/*
 * Wires the activity's view fields to the layout and clears them again. The constructor looks up
 * each view by id in the given root and assigns it to its field; the one-argument form uses the
 * window's decor view as that root. unbind nulls every field, so the activity no longer holds the
 * views.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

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

public class ProvinceNumberActivity_ViewBinding implements Unbinder {
  private ProvinceNumberActivity target;

  @UiThread
  public ProvinceNumberActivity_ViewBinding(ProvinceNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceNumberActivity_ViewBinding(ProvinceNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if a view id is absent or the
    // view is not of the requested type, so layout ids and field types must stay in step.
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
    ProvinceNumberActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
