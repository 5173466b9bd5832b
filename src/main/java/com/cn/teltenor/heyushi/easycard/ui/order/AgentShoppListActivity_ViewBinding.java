/*
 * Finds the activity's three bound views by id and stores them in its fields, then clears them
 * again on unbind. One instance serves one activity, and unbind may be called only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class AgentShoppListActivity_ViewBinding implements Unbinder {
    private AgentShoppListActivity target;

    @UiThread
    public AgentShoppListActivity_ViewBinding(AgentShoppListActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentShoppListActivity_ViewBinding(AgentShoppListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name is used in that error message.
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewsAgemntListview, "field 'recyclerList'", SwipeRecyclerView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentShoppListActivity target = this.target;
        // The target is nulled just below, so a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
        target.img_back = null;
        target.title = null;
    }
}
