/*
 * Connects a MyMessageActivity's view fields to the views in its layout, and later releases them.
 * A constructor looks up each view by resource id under a root view and assigns it to a field,
 * cast to that field's type. unbind then sets every one of those fields back to null. The binding
 * is meant to be built once and unbound once, since a second unbind call throws.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

/**
 * Holds the activity between binding and unbinding. The ButterKnife Unbinder interface lets the
 * caller release the views without knowing the concrete fields.
 */
public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value doubles as the already-unbound
   * marker.
   */
  private MyMessageActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. The window must already have its content set, or the required lookups fail.
   */
  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only below source, so every id must exist in that view tree with the matching widget
   * type. Otherwise findRequiredViewAsType throws, and the fields assigned before the failing
   * lookup stay set.
   */
  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message thrown when the view is missing
    // or has another type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.NameLayout = Utils.findRequiredViewAsType(source, R.id.NameLayout, "field 'NameLayout'", LinearLayout.class);
    target.Nametv = Utils.findRequiredViewAsType(source, R.id.Nametv, "field 'Nametv'", TextView.class);
    // Several field names differ from their ids (nameLayout is bound to yesNameLayout, title to
    // titleTextView, datebirthtv to Datebirthtv), so search by id, not by field name, when editing
    // the layout.
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.yesNameLayout, "field 'nameLayout'", LinearLayout.class);
    target.yesNametv = Utils.findRequiredViewAsType(source, R.id.yesNametv, "field 'yesNametv'", TextView.class);
    target.ProvinceNumberLayout = Utils.findRequiredViewAsType(source, R.id.ProvinceNumberLayout, "field 'ProvinceNumberLayout'", LinearLayout.class);
    target.ProvinceNumbertv = Utils.findRequiredViewAsType(source, R.id.ProvinceNumbertv, "field 'ProvinceNumbertv'", TextView.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'", LinearLayout.class);
    target.phoneNumbertv = Utils.findRequiredViewAsType(source, R.id.phoneNumbertv, "field 'phoneNumbertv'", TextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.emailtv = Utils.findRequiredViewAsType(source, R.id.emailtv, "field 'emailtv'", TextView.class);
    target.DatebirthLayout = Utils.findRequiredViewAsType(source, R.id.DatebirthLayout, "field 'DatebirthLayout'", LinearLayout.class);
    target.datebirthtv = Utils.findRequiredViewAsType(source, R.id.Datebirthtv, "field 'datebirthtv'", TextView.class);
    target.AreaLayout = Utils.findRequiredViewAsType(source, R.id.AreaLayout, "field 'AreaLayout'", LinearLayout.class);
    target.Areatv = Utils.findRequiredViewAsType(source, R.id.Areatv, "field 'Areatv'", TextView.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ImageView.class);
    target.companyAddressLayout = Utils.findRequiredViewAsType(source, R.id.companyAddressLayout, "field 'companyAddressLayout'", LinearLayout.class);
    target.companyAddresstv = Utils.findRequiredViewAsType(source, R.id.companyAddresstv, "field 'companyAddresstv'", TextView.class);
    target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.companyNameLayout, "field 'companyNameLayout'", LinearLayout.class);
    target.companyNametv = Utils.findRequiredViewAsType(source, R.id.companyNametv, "field 'companyNametv'", TextView.class);
    target.rz = Utils.findRequiredViewAsType(source, R.id.rz, "field 'rz'", TextView.class);
    target.persionContactLayout = Utils.findRequiredViewAsType(source, R.id.persionContactLayout, "field 'persionContactLayout'", LinearLayout.class);
    target.persionContacttv = Utils.findRequiredViewAsType(source, R.id.persionContacttv, "field 'persionContacttv'", TextView.class);
    target.persionhoneLayout = Utils.findRequiredViewAsType(source, R.id.persionhoneLayout, "field 'persionhoneLayout'", LinearLayout.class);
    target.persionhonetv = Utils.findRequiredViewAsType(source, R.id.persionhonetv, "field 'persionhonetv'", TextView.class);
    target.persionQualificationLayout = Utils.findRequiredViewAsType(source, R.id.persionQualificationLayout, "field 'persionQualificationLayout'", LinearLayout.class);
    target.persionQualificationtv = Utils.findRequiredViewAsType(source, R.id.persionQualificationtv, "field 'persionQualificationtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // Guards against a second call: the first call set target to null, so repeating unbind is a
    // state error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer references the activity once unbinding
    // finishes.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected.
    // Code that reads these fields after unbind gets null.
    target.img_back = null;
    target.title = null;
    target.NameLayout = null;
    target.Nametv = null;
    target.nameLayout = null;
    target.yesNametv = null;
    target.ProvinceNumberLayout = null;
    target.ProvinceNumbertv = null;
    target.phoneNumberLayout = null;
    target.phoneNumbertv = null;
    target.emailLayout = null;
    target.emailtv = null;
    target.DatebirthLayout = null;
    target.datebirthtv = null;
    target.AreaLayout = null;
    target.Areatv = null;
    target.renzheng = null;
    target.companyAddressLayout = null;
    target.companyAddresstv = null;
    target.companyNameLayout = null;
    target.companyNametv = null;
    target.rz = null;
    target.persionContactLayout = null;
    target.persionContacttv = null;
    target.persionhoneLayout = null;
    target.persionhonetv = null;
    target.persionQualificationLayout = null;
    target.persionQualificationtv = null;
  }
}
