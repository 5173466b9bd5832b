/*
 * Connects the view fields of MianGuanQuanTransferDetailActivity to real views. The constructor
 * looks up each id under a source view and writes the result into the matching field, and unbind
 * sets those fields back to null. The one-argument constructor uses the activity's window decor
 * view as the source. A binding can be cleared only once, because the stored target is the marker
 * for whether it is still active.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MianGuanQuanTransferDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared.
   */
  private MianGuanQuanTransferDetailActivity target;

  @UiThread
  public MianGuanQuanTransferDetailActivity_ViewBinding(MianGuanQuanTransferDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field in the target is assigned here, in the same set that unbind later clears; keep the
   * two lists in step when adding a view.
   */
  @UiThread
  public MianGuanQuanTransferDetailActivity_ViewBinding(MianGuanQuanTransferDetailActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // the id is missing under source or the view is not of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.chatfriend = Utils.findRequiredViewAsType(source, R.id.chatfriend, "field 'chatfriend'", Button.class);
    target.callphoinenumber = Utils.findRequiredViewAsType(source, R.id.callphoinenumber, "field 'callphoinenumber'", Button.class);
    target.quanbuxininforamtionLayout = Utils.findRequiredViewAsType(source, R.id.quanbuxininforamtionLayout, "field 'quanbuxininforamtionLayout'", LinearLayout.class);
    target.baseinforamtionLayout = Utils.findRequiredViewAsType(source, R.id.baseinforamtionLayout, "field 'baseinforamtionLayout'", LinearLayout.class);
    target.gongshanginformationLayout = Utils.findRequiredViewAsType(source, R.id.gongshanginformationLayout, "field 'gongshanginformationLayout'", LinearLayout.class);
    target.shuiwuinformationLayout = Utils.findRequiredViewAsType(source, R.id.shuiwuinformationLayout, "field 'shuiwuinformationLayout'", LinearLayout.class);
    target.texuinformationLayout = Utils.findRequiredViewAsType(source, R.id.texuinformationLayout, "field 'texuinformationLayout'", LinearLayout.class);
    target.otherinformationLayout = Utils.findRequiredViewAsType(source, R.id.otherinformationLayout, "field 'otherinformationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be nulled before the fields are
    // cleared.
    MianGuanQuanTransferDetailActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null, so any listener or callback that still reads
    // them would hit a NullPointerException.
    target.title = null;
    target.img_back = null;
    target.img_more = null;
    target.img_share = null;
    target.chatfriend = null;
    target.callphoinenumber = null;
    target.quanbuxininforamtionLayout = null;
    target.baseinforamtionLayout = null;
    target.gongshanginformationLayout = null;
    target.shuiwuinformationLayout = null;
    target.texuinformationLayout = null;
    target.otherinformationLayout = null;
  }
}
