/*
 * Connects the fields of LegistAuthentActivity to the views in its layout and later releases them.
 * The constructor looks up each view by id under a root view, by default the window's decor view,
 * and stores it. unbind nulls those fields and detaches the activity.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class LegistAuthentActivity_ViewBinding implements Unbinder {
  private LegistAuthentActivity target;

  @UiThread
  public LegistAuthentActivity_ViewBinding(LegistAuthentActivity target) {
    // The decor view is the window's root, so the activity's layout must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegistAuthentActivity_ViewBinding(LegistAuthentActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class throws, with the quoted
    // field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.userProvinceNumber = Utils.findRequiredViewAsType(source, R.id.userProvinceNumber, "field 'userProvinceNumber'", TextView.class);
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    target.companynextEditsEdits = Utils.findRequiredViewAsType(source, R.id.companynextEditsEdits, "field 'companynextEditsEdits'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegistAuthentActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.userProvinceNumber = null;
    target.truename = null;
    target.companynextEditsEdits = null;
  }
}
