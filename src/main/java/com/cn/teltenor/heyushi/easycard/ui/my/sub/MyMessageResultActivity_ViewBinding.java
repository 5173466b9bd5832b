/*
 * Connects the five view fields of MyMessageResultActivity to views looked up by id, either under
 * the window decor view or under a given root. Each lookup fails if its id is missing or its class
 * differs. unbind nulls the fields and the stored target, and a second call throws.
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

public class MyMessageResultActivity_ViewBinding implements Unbinder {
  private MyMessageResultActivity target;

  @UiThread
  public MyMessageResultActivity_ViewBinding(MyMessageResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageResultActivity_ViewBinding(MyMessageResultActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.userProvinceNumber = Utils.findRequiredViewAsType(source, R.id.userProvinceNumber, "field 'userProvinceNumber'", TextView.class);
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    // The submit button field subit is looked up by the companynextEditsEdits id, so renaming that
    // id in the layout breaks this lookup.
    target.subit = Utils.findRequiredViewAsType(source, R.id.companynextEditsEdits, "field 'subit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.userProvinceNumber = null;
    target.truename = null;
    target.subit = null;
  }
}
