/*
 * Fills the activity's annotated view fields by looking up each id in the window's view tree, and
 * unbind clears them again.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ComplaintProposalActivity_ViewBinding implements Unbinder {
  private ComplaintProposalActivity target;

  @UiThread
  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target) {
    // Searches the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong widget type, and the quoted field
    // name is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.persionhone = Utils.findRequiredViewAsType(source, R.id.persionhonetvTextView, "field 'persionhone'", EditText.class);
    target.persiontypequestion = Utils.findRequiredViewAsType(source, R.id.persiontypequestion, "field 'persiontypequestion'", TextView.class);
    target.producttypeName = Utils.findRequiredViewAsType(source, R.id.producttypeName, "field 'producttypeName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.subitProducttypeadd = Utils.findRequiredViewAsType(source, R.id.subitProducttypeadd, "field 'subitProducttypeadd'", Button.class);
    target.activity_produ_infortion_ca = Utils.findRequiredViewAsType(source, R.id.activity_produ_infortion_ca, "field 'activity_produ_infortion_ca'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintProposalActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is already null
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from keeping its views after unbinding.
    target.title = null;
    target.img_back = null;
    target.persionhone = null;
    target.persiontypequestion = null;
    target.producttypeName = null;
    target.content = null;
    target.subitProducttypeadd = null;
    target.activity_produ_infortion_ca = null;
  }
}
