/*
 * Binds the views of a ServiceBusinessmanPersional screen to its fields through ButterKnife, and
 * releases them again. A constructor looks up each view by its layout id in a source view and
 * stores it in the matching field on the target. unbind later sets those same fields back to null.
 * The binding must be created after the target's layout is in place, and unbind may succeed only
 * once per binding.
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

public class ServiceBusinessmanPersional_ViewBinding implements Unbinder {
  /**
   * Target whose fields receive the views; it is kept until unbind, which sets it to null, and
   * that null marks the binding as cleared.
   */
  private ServiceBusinessmanPersional target;

  /**
   * Uses the target's window decor view as the source, so every id is searched in the whole
   * window; the content must already be set, or the first required lookup fails.
   */
  @UiThread
  public ServiceBusinessmanPersional_ViewBinding(ServiceBusinessmanPersional target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view with the given id under source and casts it to the given class; if
   * the view is missing or of another type, ButterKnife throws an exception whose message names
   * the field from the quoted text. Because the fields are assigned one after another, a failure
   * stops binding partway with the earlier fields already set.
   */
  @UiThread
  public ServiceBusinessmanPersional_ViewBinding(ServiceBusinessmanPersional target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Field names and ids need not match: title reads titleTextView, and below nameLayout reads
    // yesNameLayout and datebirthtv reads Datebirthtv; keep the id and the field in step when
    // renaming either.
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.companyNameLayout = Utils.findRequiredViewAsType(source, R.id.companyNameLayout, "field 'companyNameLayout'", LinearLayout.class);
    target.companyNametv = Utils.findRequiredViewAsType(source, R.id.companyNametv, "field 'companyNametv'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.yesNameLayout, "field 'nameLayout'", LinearLayout.class);
    target.yesNametv = Utils.findRequiredViewAsType(source, R.id.yesNametv, "field 'yesNametv'", TextView.class);
    target.proivcenLayout = Utils.findRequiredViewAsType(source, R.id.proivcenLayout, "field 'proivcenLayout'", LinearLayout.class);
    target.proivcentv = Utils.findRequiredViewAsType(source, R.id.proivcentv, "field 'proivcentv'", TextView.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'", LinearLayout.class);
    target.phoneNumbertv = Utils.findRequiredViewAsType(source, R.id.phoneNumbertv, "field 'phoneNumbertv'", TextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.emailtv = Utils.findRequiredViewAsType(source, R.id.emailtv, "field 'emailtv'", TextView.class);
    target.DatebirthLayout = Utils.findRequiredViewAsType(source, R.id.DatebirthLayout, "field 'DatebirthLayout'", LinearLayout.class);
    target.datebirthtv = Utils.findRequiredViewAsType(source, R.id.Datebirthtv, "field 'datebirthtv'", TextView.class);
    target.AreaLayout = Utils.findRequiredViewAsType(source, R.id.AreaLayout, "field 'AreaLayout'", LinearLayout.class);
    target.Areatv = Utils.findRequiredViewAsType(source, R.id.Areatv, "field 'Areatv'", TextView.class);
    target.companyAddressLayout = Utils.findRequiredViewAsType(source, R.id.companyAddressLayout, "field 'companyAddressLayout'", LinearLayout.class);
    target.companyAddresstv = Utils.findRequiredViewAsType(source, R.id.companyAddresstv, "field 'companyAddresstv'", TextView.class);
    target.persionContactLayout = Utils.findRequiredViewAsType(source, R.id.persionContactLayout, "field 'persionContactLayout'", LinearLayout.class);
    target.persionContacttv = Utils.findRequiredViewAsType(source, R.id.persionContacttv, "field 'persionContacttv'", TextView.class);
    target.persionhoneLayout = Utils.findRequiredViewAsType(source, R.id.persionhoneLayout, "field 'persionhoneLayout'", LinearLayout.class);
    target.persionhonetv = Utils.findRequiredViewAsType(source, R.id.persionhonetv, "field 'persionhonetv'", TextView.class);
    target.persionQualificationLayout = Utils.findRequiredViewAsType(source, R.id.persionQualificationLayout, "field 'persionQualificationLayout'", LinearLayout.class);
    target.persionQualificationtv = Utils.findRequiredViewAsType(source, R.id.persionQualificationtv, "field 'persionQualificationtv'", TextView.class);
    target.SerivceTypeLayout = Utils.findRequiredViewAsType(source, R.id.SerivceTypeLayout, "field 'SerivceTypeLayout'", LinearLayout.class);
    target.SerivceTypetv = Utils.findRequiredViewAsType(source, R.id.SerivceTypetv, "field 'SerivceTypetv'", TextView.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", LinearLayout.class);
    target.passwordtv = Utils.findRequiredViewAsType(source, R.id.passwordtv, "field 'passwordtv'", TextView.class);
    target.Personalprofiletv = Utils.findRequiredViewAsType(source, R.id.Personalprofiletv, "field 'Personalprofiletv'", TextView.class);
    target.PersonalprofileLayout = Utils.findRequiredViewAsType(source, R.id.PersonalprofileLayout, "field 'PersonalprofileLayout'", LinearLayout.class);
    target.SerivcePersonLayout = Utils.findRequiredViewAsType(source, R.id.SerivcePersonLayout, "field 'SerivcePersonLayout'", LinearLayout.class);
    target.SerivcePersontv = Utils.findRequiredViewAsType(source, R.id.SerivcePersontv, "field 'SerivcePersontv'", TextView.class);
  }

  /**
   * Clears the binding once: the target is taken into a local and the field is set to null before
   * the views are released, so a second call finds null and throws IllegalStateException instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceBusinessmanPersional target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the target outlive its views without holding them; each
    // field bound in the constructor must be nulled here too, or that view stays reachable through
    // the target.
    target.img_back = null;
    target.title = null;
    target.companyNameLayout = null;
    target.companyNametv = null;
    target.nameLayout = null;
    target.yesNametv = null;
    target.proivcenLayout = null;
    target.proivcentv = null;
    target.phoneNumberLayout = null;
    target.phoneNumbertv = null;
    target.emailLayout = null;
    target.emailtv = null;
    target.DatebirthLayout = null;
    target.datebirthtv = null;
    target.AreaLayout = null;
    target.Areatv = null;
    target.companyAddressLayout = null;
    target.companyAddresstv = null;
    target.persionContactLayout = null;
    target.persionContacttv = null;
    target.persionhoneLayout = null;
    target.persionhonetv = null;
    target.persionQualificationLayout = null;
    target.persionQualificationtv = null;
    target.SerivceTypeLayout = null;
    target.SerivceTypetv = null;
    target.passwordLayout = null;
    target.passwordtv = null;
    target.Personalprofiletv = null;
    target.PersonalprofileLayout = null;
    target.SerivcePersonLayout = null;
    target.SerivcePersontv = null;
  }
}
