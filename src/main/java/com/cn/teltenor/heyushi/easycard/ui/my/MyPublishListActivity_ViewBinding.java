/*
 * Looks up the activity's seven @BindView views by id in a root view and stores them in its
 * fields; unbind later clears those fields again.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class MyPublishListActivity_ViewBinding implements Unbinder {
    private MyPublishListActivity target;

    @UiThread
    public MyPublishListActivity_ViewBinding(MyPublishListActivity target) {
        // With no root given, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPublishListActivity_ViewBinding(MyPublishListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type.
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewmypublish, "field 'recyclerList'", SwipeRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPublishListActivity target = this.target;
        // A second unbind throws, since target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.recyclerList = null;
        target.title = null;
        target.img_back = null;
        target.spinner = null;
        target.spinner2 = null;
        target.img_1 = null;
        target.img_2 = null;
    }
}
