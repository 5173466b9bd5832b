/*
 * Fills CompanyTrantionEditActivity's Submission, img_back and title fields from the views
 * img_more, img_back and titleTextView. The search runs under the passed root or the window's
 * decor view. Submission is looked up as a TextView, so the img_more view in this screen's layout
 * must be one.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class CompanyTrantionEditActivity_ViewBinding implements Unbinder {
  private CompanyTrantionEditActivity target;

  @UiThread
  public CompanyTrantionEditActivity_ViewBinding(CompanyTrantionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyTrantionEditActivity_ViewBinding(CompanyTrantionEditActivity target, View source) {
    this.target = target;

    target.Submission = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'Submission'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyTrantionEditActivity target = this.target;
    // Unbinding works only once: the target is cleared first, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Submission = null;
    target.img_back = null;
    target.title = null;
  }
}
