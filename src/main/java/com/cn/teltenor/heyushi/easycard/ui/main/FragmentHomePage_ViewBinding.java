/*
 * Finds six views in a fragment's inflated layout and stores them in that fragment's fields, then
 * nulls the same fields on unbind. Create it on the UI thread after inflation; unbind works only
 * once.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;

public class FragmentHomePage_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. Unbind sets it to null, which is how a second unbind is detected.
   */
  private FragmentHomePage target;

  @UiThread
  public FragmentHomePage_ViewBinding(FragmentHomePage target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or if that view is not of the given
    // class. The quoted text names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webviewHomePage, "field 'mWebView'", WebView.class);
    target.mosaic = Utils.findRequiredViewAsType(source, R.id.mosaic, "field 'mosaic'", MosaicView.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    target.btClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'btClear'", Button.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so any later unbind reaches the exception above.
    this.target = null;

    target.mWebView = null;
    target.mosaic = null;
    target.ll_options = null;
    target.btClear = null;
    target.btSave = null;
    target.load = null;
  }
}
