/*
 * Connects AgmentAuthentResultActivity's six annotated view fields to views in its layout, and
 * clears them again. The fields are package-private, so this same-package class can assign them
 * directly. Every lookup is required, so a missing id or a wrong view type fails at bind time,
 * with the field name in the message.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class AgmentAuthentResultActivity_ViewBinding implements Unbinder {
  private AgmentAuthentResultActivity target;

  @UiThread
  public AgmentAuthentResultActivity_ViewBinding(AgmentAuthentResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgmentAuthentResultActivity_ViewBinding(AgmentAuthentResultActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.userProvinceNumber = Utils.findRequiredViewAsType(source, R.id.userProvinceNumber, "field 'userProvinceNumber'", TextView.class);
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    target.subit = Utils.findRequiredViewAsType(source, R.id.companynextEditsEdits, "field 'subit'", Button.class);
    target.statepersional = Utils.findRequiredViewAsType(source, R.id.statepersional, "field 'statepersional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgmentAuthentResultActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the activity's view fields are null, and touching them after unbind throws a
    // NullPointerException.
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.userProvinceNumber = null;
    target.truename = null;
    target.subit = null;
    target.statepersional = null;
  }
}
