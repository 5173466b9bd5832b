/*
 * Connects MySystemSettingActivity's annotated view fields to the views in its layout and clears
 * them again on unbind.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MySystemSettingActivity_ViewBinding implements Unbinder {
  private MySystemSettingActivity target;

  /**
   * The one-argument form searches the activity's decor view, so the layout must already be set
   * before binding.
   */
  @UiThread
  public MySystemSettingActivity_ViewBinding(MySystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySystemSettingActivity_ViewBinding(MySystemSettingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by resource id and casts it, and uses the quoted field name in
    // the error raised when the view is missing or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.isNoticeLayout = Utils.findRequiredViewAsType(source, R.id.isNoticeLayout, "field 'isNoticeLayout'", LinearLayout.class);
    target.checkBoxSetting = Utils.findRequiredViewAsType(source, R.id.checkBoxSetting, "field 'checkBoxSetting'", CheckBox.class);
    target.clearCacheLayout = Utils.findRequiredViewAsType(source, R.id.clearCacheLayout, "field 'clearCacheLayout'", LinearLayout.class);
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.clearCacheTv, "field 'clearCacheTv'", TextView.class);
    target.versionAppLayout = Utils.findRequiredViewAsType(source, R.id.VersionAppLayout, "field 'versionAppLayout'", LinearLayout.class);
    target.VersionAppTv = Utils.findRequiredViewAsType(source, R.id.VersionAppTv, "field 'VersionAppTv'", TextView.class);
    target.BtnExit = Utils.findRequiredViewAsType(source, R.id.userExitNumber, "field 'BtnExit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws. Clearing target first marks this binder as used, and nulling each
    // field drops the activity's references to its views.
    MySystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_back = null;
    target.isNoticeLayout = null;
    target.checkBoxSetting = null;
    target.clearCacheLayout = null;
    target.clearCacheTv = null;
    target.versionAppLayout = null;
    target.VersionAppTv = null;
    target.BtnExit = null;
  }
}
