/*
 * Binds each view field of MyCollectionActivity to the view with the matching id under a root
 * view, and unbind sets those fields back to null. findRequiredViewAsType throws if an id is
 * missing or the view has another type, and it uses the quoted field name in the message, so a
 * layout change that drops or retypes one of these ids fails at bind time. The binder holds the
 * activity in target until unbind clears it.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // The window's decor view is used as the root, so the activity's content view must already
        // be set for the lookups below to find anything.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        // The activity is kept so that unbind can reach and clear its fields later.
        this.target = target;

        // Ids and field names must stay in step with the activity's @BindView annotations. Note
        // that img_delete is bound to R.id.img_more and title to R.id.titleTextView.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mycollect_pager_view, "field 'mViewPager'", ViewPager.class);
        target.DemandImageView = Utils.findRequiredViewAsType(source, R.id.DemandImageView, "field 'DemandImageView'", ImageView.class);
        target.DemandTv = Utils.findRequiredViewAsType(source, R.id.DemandTv, "field 'DemandTv'", TextView.class);
        target.AgentImageView = Utils.findRequiredViewAsType(source, R.id.AgentImageView, "field 'AgentImageView'", ImageView.class);
        target.AgentTv = Utils.findRequiredViewAsType(source, R.id.AgentTv, "field 'AgentTv'", TextView.class);
        target.SerciveImageView = Utils.findRequiredViewAsType(source, R.id.SerciveImageView, "field 'SerciveImageView'", ImageView.class);
        target.Sercive = Utils.findRequiredViewAsType(source, R.id.Sercive, "field 'Sercive'", TextView.class);
        target.cursorIv = Utils.findRequiredViewAsType(source, R.id.activity_film_cursor_iv, "field 'cursorIv'", ImageView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_delete'", ImageView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
        target.DemandLayout = Utils.findRequiredViewAsType(source, R.id.DemandLayout, "field 'DemandLayout'", LinearLayout.class);
        target.AgentLayout = Utils.findRequiredViewAsType(source, R.id.AgentLayout, "field 'AgentLayout'", LinearLayout.class);
        target.SerciveLayout = Utils.findRequiredViewAsType(source, R.id.SerciveLayout, "field 'SerciveLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second call throws because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its reference to the activity before clearing the fields.
        this.target = null;

        // After this point, activity code that touches any of these fields gets null.
        target.mViewPager = null;
        target.DemandImageView = null;
        target.DemandTv = null;
        target.AgentImageView = null;
        target.AgentTv = null;
        target.SerciveImageView = null;
        target.Sercive = null;
        target.cursorIv = null;
        target.img_delete = null;
        target.img_back = null;
        target.title = null;
        target.DemandLayout = null;
        target.AgentLayout = null;
        target.SerciveLayout = null;
    }
}
