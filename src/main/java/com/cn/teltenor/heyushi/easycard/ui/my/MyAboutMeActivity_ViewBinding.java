/*
 * Binds and unbinds the view fields of MyAboutMeActivity that carry @BindView. Each field is
 * looked up by its resource id under a source view and cast to the declared type. Binding happens
 * in the constructor, and unbind later clears both the stored target and every field it set.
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

public class MyAboutMeActivity_ViewBinding implements Unbinder {
    private MyAboutMeActivity target;

    @UiThread
    public MyAboutMeActivity_ViewBinding(MyAboutMeActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAboutMeActivity_ViewBinding(MyAboutMeActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the error that is thrown when the id is
        // missing or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.complaintProposal = Utils.findRequiredViewAsType(source, R.id.complaintProposalLayout, "field 'complaintProposal'", LinearLayout.class);
        target.complaintProposalTv = Utils.findRequiredViewAsType(source, R.id.complaintProposalTv, "field 'complaintProposalTv'", TextView.class);
        target.shareAppLayout = Utils.findRequiredViewAsType(source, R.id.shareAppLayout, "field 'shareAppLayout'", LinearLayout.class);
        target.shareAppTv = Utils.findRequiredViewAsType(source, R.id.shareAppTv, "field 'shareAppTv'", TextView.class);
        target.serviceAgreementLayout = Utils.findRequiredViewAsType(source, R.id.serviceAgreementLayout, "field 'serviceAgreementLayout'", LinearLayout.class);
        target.serviceAgreementTv = Utils.findRequiredViewAsType(source, R.id.serviceAgreementTv, "field 'serviceAgreementTv'", TextView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", LinearLayout.class);
        target.contact_num = Utils.findRequiredViewAsType(source, R.id.contact_num, "field 'contact_num'", TextView.class);
        target.secrect = Utils.findRequiredViewAsType(source, R.id.secrect, "field 'secrect'", LinearLayout.class);
        target.usercontent = Utils.findRequiredViewAsType(source, R.id.usercontent, "field 'usercontent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAboutMeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view drops the activity's references to the views once unbinding is done.
        target.title = null;
        target.img_back = null;
        target.complaintProposal = null;
        target.complaintProposalTv = null;
        target.shareAppLayout = null;
        target.shareAppTv = null;
        target.serviceAgreementLayout = null;
        target.serviceAgreementTv = null;
        target.contactLayout = null;
        target.contact_num = null;
        target.secrect = null;
        target.usercontent = null;
    }
}
