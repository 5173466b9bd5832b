/*
 * Puts the views of EmployeeAddMoblieActivity's layout into its fields, matched by id, and sets
 * them back to null on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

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

public class EmployeeAddMoblieActivity_ViewBinding implements Unbinder {
  private EmployeeAddMoblieActivity target;

  @UiThread
  public EmployeeAddMoblieActivity_ViewBinding(EmployeeAddMoblieActivity target) {
    // Looks up views under the window decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeAddMoblieActivity_ViewBinding(EmployeeAddMoblieActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.addMoblie = Utils.findRequiredViewAsType(source, R.id.addMoblie, "field 'addMoblie'", EditText.class);
    target.subitProducttypeadd = Utils.findRequiredViewAsType(source, R.id.subitProducttypeadd, "field 'subitProducttypeadd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAddMoblieActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.addMoblie = null;
    target.subitProducttypeadd = null;
  }
}
