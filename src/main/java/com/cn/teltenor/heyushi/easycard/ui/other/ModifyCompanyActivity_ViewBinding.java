/*
 * Binds ModifyCompanyActivity's back icon, submit view, title and edit field by resource id and
 * nulls them on unbind. The binding must exist before those fields are used, and it may be unbound
 * only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ModifyCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and then cleared to mark the binding as spent.
   */
  private ModifyCompanyActivity target;

  /**
   * Uses the decor view, so the content view has to be set first.
   */
  @UiThread
  public ModifyCompanyActivity_ViewBinding(ModifyCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCompanyActivity_ViewBinding(ModifyCompanyActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // The img_more id is expected to be a TextView in this layout; an ImageView there would make
    // the typed lookup throw.
    target.Submission = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'Submission'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.editPersion = Utils.findRequiredViewAsType(source, R.id.editPersion, "field 'editPersion'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCompanyActivity target = this.target;
    // Unbinding a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.Submission = null;
    target.title = null;
    target.editPersion = null;
  }
}
