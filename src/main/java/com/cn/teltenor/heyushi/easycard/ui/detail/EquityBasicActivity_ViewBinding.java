/*
 * Wires the view fields of EquityBasicActivity to views looked up by resource id in a layout tree,
 * and clears them again on unbind. The constructor resolves every field in one pass, so a missing
 * or wrongly typed view fails the whole bind. unbind drops the activity reference and nulls each
 * field, and it may run only once per binding object.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class EquityBasicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EquityBasicActivity target;

  @UiThread
  public EquityBasicActivity_ViewBinding(EquityBasicActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs, or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquityBasicActivity_ViewBinding(EquityBasicActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted string, if the id
    // is absent under source or the view is not of the given class; fields assigned before the
    // failure stay set.
    target.line_name = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'line_name'", LinearLayout.class);
    target.line_phone = Utils.findRequiredViewAsType(source, R.id.line_phone, "field 'line_phone'", LinearLayout.class);
    target.line_email = Utils.findRequiredViewAsType(source, R.id.line_email, "field 'line_email'", LinearLayout.class);
    target.line_web = Utils.findRequiredViewAsType(source, R.id.line_web, "field 'line_web'", LinearLayout.class);
    target.line_adress = Utils.findRequiredViewAsType(source, R.id.line_adress, "field 'line_adress'", LinearLayout.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    // The title field is read from the titleTextView id, not from an id named after the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityBasicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity must not read these fields, or it gets a null view.
    target.line_name = null;
    target.line_phone = null;
    target.line_email = null;
    target.line_web = null;
    target.line_adress = null;
    target.company_name = null;
    target.phone = null;
    target.email = null;
    target.web = null;
    target.adress = null;
    target.title = null;
    target.img_back = null;
  }
}
