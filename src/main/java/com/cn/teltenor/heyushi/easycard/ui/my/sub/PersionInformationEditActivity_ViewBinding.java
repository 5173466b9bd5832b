/*
 * Binds the four views of PersionInformationEditActivity by id and clears them again. The
 * one-argument constructor searches under the window's decor view; each lookup fails if the id is
 * missing or has another view type, and the quoted string names the field in that error. unbind
 * may run only once: a second call throws IllegalStateException because target is already null.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class PersionInformationEditActivity_ViewBinding implements Unbinder {
  private PersionInformationEditActivity target;

  @UiThread
  public PersionInformationEditActivity_ViewBinding(PersionInformationEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionInformationEditActivity_ViewBinding(PersionInformationEditActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.Submission = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'Submission'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.editPersion = Utils.findRequiredViewAsType(source, R.id.editPersion, "field 'editPersion'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionInformationEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.Submission = null;
    target.title = null;
    target.editPersion = null;
  }
}
