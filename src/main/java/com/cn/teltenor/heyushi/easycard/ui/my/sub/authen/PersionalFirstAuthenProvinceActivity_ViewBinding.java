/*
 * Finds the nine views that PersionalFirstAuthenProvinceActivity uses by resource ID and stores
 * each into the matching activity field, then sets those fields back to null when unbind is
 * called. Binding runs in a constructor on the UI thread, and each instance can be unbound once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.authen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class PersionalFirstAuthenProvinceActivity_ViewBinding implements Unbinder {
  private PersionalFirstAuthenProvinceActivity target;

  @UiThread
  public PersionalFirstAuthenProvinceActivity_ViewBinding(PersionalFirstAuthenProvinceActivity target) {
    // With no root view given, the search starts at the activity window's decor view, so the
    // activity's content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionalFirstAuthenProvinceActivity_ViewBinding(PersionalFirstAuthenProvinceActivity target,
          View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the ID is missing from the source
    // tree or the view is not the requested class, so a layout edit that drops or retypes one of
    // these views fails here at binding time.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.subitProduct = Utils.findRequiredViewAsType(source, R.id.subitProduct, "field 'subitProduct'", Button.class);
    target.serivceimage1 = Utils.findRequiredViewAsType(source, R.id.serivceimage1, "field 'serivceimage1'", ImageView.class);
    target.serivceimage2 = Utils.findRequiredViewAsType(source, R.id.serivceimage2, "field 'serivceimage2'", ImageView.class);
    target.serivceimage3 = Utils.findRequiredViewAsType(source, R.id.serivceimage3, "field 'serivceimage3'", ImageView.class);
    target.data_card = Utils.findRequiredViewAsType(source, R.id.data_card, "field 'data_card'", TextView.class);
    target.cardNametv = Utils.findRequiredViewAsType(source, R.id.cardNametv, "field 'cardNametv'", EditText.class);
    target.CadrIDNumber = Utils.findRequiredViewAsType(source, R.id.CadrIDNumber, "field 'CadrIDNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionalFirstAuthenProvinceActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once the bindings
    // are released.
    target.title = null;
    target.img_back = null;
    target.subitProduct = null;
    target.serivceimage1 = null;
    target.serivceimage2 = null;
    target.serivceimage3 = null;
    target.data_card = null;
    target.cardNametv = null;
    target.CadrIDNumber = null;
  }
}
