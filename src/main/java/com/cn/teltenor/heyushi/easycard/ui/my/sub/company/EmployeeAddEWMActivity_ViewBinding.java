/*
 * Assigns six view fields of the screen from a root view: back image, title, image, name text, and
 * the baocun_ewm and shar_ewm buttons. unbind sets all six back to null. The one-argument form
 * searches the window's decor view.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class EmployeeAddEWMActivity_ViewBinding implements Unbinder {
  private EmployeeAddEWMActivity target;

  @UiThread
  public EmployeeAddEWMActivity_ViewBinding(EmployeeAddEWMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeAddEWMActivity_ViewBinding(EmployeeAddEWMActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Both buttons must be Button views. Another widget class under these ids makes the lookup
    // throw.
    target.baocun_ewm = Utils.findRequiredViewAsType(source, R.id.baocun_ewm, "field 'baocun_ewm'", Button.class);
    target.shar_ewm = Utils.findRequiredViewAsType(source, R.id.shar_ewm, "field 'shar_ewm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAddEWMActivity target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.image = null;
    target.name = null;
    target.baocun_ewm = null;
    target.shar_ewm = null;
  }
}
