/*
 * Fills twenty-one view fields of a profile-style fragment from its inflated layout root,
 * including a badge, text labels and clickable row containers, and nulls all of them on unbind.
 * The constructor must run on the UI thread with the fragment's inflated view as source. Unbind
 * releases the views so the fragment does not keep a detached layout alive, and it may be called
 * only once per binding object.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.BadgeView;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null afterwards marks the binding as spent.
   */
  private FragmentMy target;

  /**
   * Assigns fields strictly in the order below. If one lookup throws, the fields assigned before
   * it stay set and the rest stay untouched.
   */
  @UiThread
  public FragmentMy_ViewBinding(FragmentMy target, View source) {
    this.target = target;

    // Fails fast when the layout lacks this id or the view's class does not match, naming the
    // field in the message.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    // The type check here is against the project's own BadgeView, so the layout must declare that
    // exact view class or a subclass of it.
    target.badgeview = Utils.findRequiredViewAsType(source, R.id.badgeview, "field 'badgeview'", BadgeView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.userCompany, "field 'userCompany'", TextView.class);
    target.myCollectionLayout = Utils.findRequiredViewAsType(source, R.id.myCollectionLayout, "field 'myCollectionLayout'", LinearLayout.class);
    // The collection and wallet counts are typed as FontTextView, while the user name and company
    // use the plain TextView class.
    target.myCollectionTv = Utils.findRequiredViewAsType(source, R.id.myCollectionTv, "field 'myCollectionTv'", FontTextView.class);
    target.myWalletLayout = Utils.findRequiredViewAsType(source, R.id.myWalletLayout, "field 'myWalletLayout'", LinearLayout.class);
    target.myWalletTv = Utils.findRequiredViewAsType(source, R.id.myWalletTv, "field 'myWalletTv'", FontTextView.class);
    target.contact_service = Utils.findRequiredViewAsType(source, R.id.contact_service, "field 'contact_service'", LinearLayout.class);
    target.renzheng_logo = Utils.findRequiredViewAsType(source, R.id.renzheng_logo, "field 'renzheng_logo'", ImageView.class);
    target.user_price = Utils.findRequiredViewAsType(source, R.id.user_price, "field 'user_price'", TextView.class);
    target.myInformationLayout = Utils.findRequiredViewAsType(source, R.id.myInformationLayout, "field 'myInformationLayout'", LinearLayout.class);
    target.myCompanyLayout = Utils.findRequiredViewAsType(source, R.id.myCompanyLayout, "field 'myCompanyLayout'", LinearLayout.class);
    target.serviceProductsLayout = Utils.findRequiredViewAsType(source, R.id.serviceProductsLayout, "field 'serviceProductsLayout'", LinearLayout.class);
    target.bindAccountLayout = Utils.findRequiredViewAsType(source, R.id.bindAccountLayout, "field 'bindAccountLayout'", LinearLayout.class);
    target.systemSetingLayout = Utils.findRequiredViewAsType(source, R.id.systemSetingLayout, "field 'systemSetingLayout'", LinearLayout.class);
    target.aboutMeLayout = Utils.findRequiredViewAsType(source, R.id.aboutMeLayout, "field 'aboutMeLayout'", LinearLayout.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", LinearLayout.class);
    target.mypublishLayout = Utils.findRequiredViewAsType(source, R.id.mypublishLayout, "field 'mypublishLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is reset.
    FragmentMy target = this.target;
    // Guards against a double unbind, which would otherwise silently repeat the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding as cleared comes first, so a repeated call always fails at the check
    // above.
    this.target = null;

    // Every field set in the constructor is nulled here. A view added there must also be added to
    // this list, or it would outlive unbind.
    target.img_back = null;
    target.img_more = null;
    target.badgeview = null;
    target.userImageView = null;
    target.userNameTv = null;
    target.userCompany = null;
    target.myCollectionLayout = null;
    target.myCollectionTv = null;
    target.myWalletLayout = null;
    target.myWalletTv = null;
    target.contact_service = null;
    target.renzheng_logo = null;
    target.user_price = null;
    target.myInformationLayout = null;
    target.myCompanyLayout = null;
    target.serviceProductsLayout = null;
    target.bindAccountLayout = null;
    target.systemSetingLayout = null;
    target.aboutMeLayout = null;
    target.photoLayout = null;
    target.mypublishLayout = null;
  }
}
