/*
 * Butter Knife binding for ChoseImgActivity: finds six views under the given root, or the window's
 * decor view by default, and assigns them to the activity's fields. findRequiredViewAsType fails
 * if any id is missing or has a different class, so the layout must hold all six. unbind nulls the
 * same fields, after which the activity must not use them.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;

public class ChoseImgActivity_ViewBinding implements Unbinder {
  private ChoseImgActivity target;

  @UiThread
  public ChoseImgActivity_ViewBinding(ChoseImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseImgActivity_ViewBinding(ChoseImgActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The field is named title but is bound to the id titleTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.mosaic = Utils.findRequiredViewAsType(source, R.id.mosaic, "field 'mosaic'", MosaicView.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    target.btClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'btClear'", Button.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.mosaic = null;
    target.ll_options = null;
    target.btClear = null;
    target.btSave = null;
  }
}
