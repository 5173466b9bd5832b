/*
 * Assigns the fragment's text field from the given root view by id and sets it back to null on
 * unbind. The caller must pass the inflated view, since only the two-argument constructor exists.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class NoticeSystemFragment_ViewBinding implements Unbinder {
  private NoticeSystemFragment target;

  @UiThread
  public NoticeSystemFragment_ViewBinding(NoticeSystemFragment target, View source) {
    this.target = target;

    // Throws if the root lacks R.id.text or if that view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used up.
    this.target = null;

    target.text = null;
  }
}
