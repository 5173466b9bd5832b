/*
 * Looks up the text, title and back-button views of SerivceAgreementActivity by layout id and
 * stores them in its fields; unbind clears the same fields. Binding from the activity alone
 * searches its window's decor view. Every lookup is required and throws when the view is missing
 * or has the wrong type.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class SerivceAgreementActivity_ViewBinding implements Unbinder {
  private SerivceAgreementActivity target;

  @UiThread
  public SerivceAgreementActivity_ViewBinding(SerivceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerivceAgreementActivity_ViewBinding(SerivceAgreementActivity target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerivceAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.text = null;
    target.title = null;
    target.img_back = null;
  }
}
