/*
 * Connects ShowAlreadyAuthentionActivity's annotated view fields to the views of its layout
 * through ButterKnife and releases them on unbind. The constructor finds each id in the source
 * view and assigns the cast view to its field. unbind then nulls the same eighteen fields.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ShowAlreadyAuthentionActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private ShowAlreadyAuthentionActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set
   * before this runs.
   */
  @UiThread
  public ShowAlreadyAuthentionActivity_ViewBinding(ShowAlreadyAuthentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing under source or of another class makes the lookup throw with a message naming
   * the field; companyName and companyType read ids ending in Tv, unlike their field names, and
   * startimeTv is bound last.
   */
  @UiThread
  public ShowAlreadyAuthentionActivity_ViewBinding(ShowAlreadyAuthentionActivity target,
      View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyName'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.companyTypeTv, "field 'companyType'", TextView.class);
    target.companyzhucheTv = Utils.findRequiredViewAsType(source, R.id.companyzhucheTv, "field 'companyzhucheTv'", TextView.class);
    target.companyzoneTv = Utils.findRequiredViewAsType(source, R.id.companyzoneTv, "field 'companyzoneTv'", TextView.class);
    target.companyaddressTv = Utils.findRequiredViewAsType(source, R.id.companyaddressTv, "field 'companyaddressTv'", TextView.class);
    target.opnetimeTv = Utils.findRequiredViewAsType(source, R.id.opnetimeTv, "field 'opnetimeTv'", TextView.class);
    target.Remarksrang = Utils.findRequiredViewAsType(source, R.id.Remarksrang, "field 'Remarksrang'", TextView.class);
    target.companystateTv = Utils.findRequiredViewAsType(source, R.id.companystateTv, "field 'companystateTv'", TextView.class);
    target.companylogo = Utils.findRequiredViewAsType(source, R.id.companylogo, "field 'companylogo'", ImageView.class);
    target.companyjieshouTv = Utils.findRequiredViewAsType(source, R.id.companyjieshouTv, "field 'companyjieshouTv'", TextView.class);
    target.companyzhiziTv = Utils.findRequiredViewAsType(source, R.id.companyzhiziTv, "field 'companyzhiziTv'", TextView.class);
    target.companyyuangongTv = Utils.findRequiredViewAsType(source, R.id.companyyuangongTv, "field 'companyyuangongTv'", TextView.class);
    target.companyintroductionLayout = Utils.findRequiredViewAsType(source, R.id.companyintroductionLayout, "field 'companyintroductionLayout'", LinearLayout.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", LinearLayout.class);
    target.companyEmployeeLayout = Utils.findRequiredViewAsType(source, R.id.companyEmployeeLayout, "field 'companyEmployeeLayout'", LinearLayout.class);
    target.psersionalSerivceLayout = Utils.findRequiredViewAsType(source, R.id.psersionalSerivceLayout, "field 'psersionalSerivceLayout'", LinearLayout.class);
    target.psersionalSerivceTv = Utils.findRequiredViewAsType(source, R.id.psersionalSerivceTv, "field 'psersionalSerivceTv'", TextView.class);
    target.startimeTv = Utils.findRequiredViewAsType(source, R.id.startimeTv, "field 'startimeTv'", TextView.class);
  }

  /**
   * Taking the target into a local and nulling the field first means a second call throws
   * IllegalStateException; every field bound above is then set to null, so the activity holds no
   * views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAlreadyAuthentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.companyType = null;
    target.companyzhucheTv = null;
    target.companyzoneTv = null;
    target.companyaddressTv = null;
    target.opnetimeTv = null;
    target.Remarksrang = null;
    target.companystateTv = null;
    target.companylogo = null;
    target.companyjieshouTv = null;
    target.companyzhiziTv = null;
    target.companyyuangongTv = null;
    target.companyintroductionLayout = null;
    target.companyLayout = null;
    target.companyEmployeeLayout = null;
    target.psersionalSerivceLayout = null;
    target.psersionalSerivceTv = null;
    target.startimeTv = null;
  }
}
