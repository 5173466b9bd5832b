/*
 * Looks up the refund screen's seven views by id and assigns them to the activity's fields, then
 * sets them all back to null on unbind. It holds the activity only between construction and
 * unbind, and unbind may run once.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class ApplyPriceActivity_ViewBinding implements Unbinder {
    private ApplyPriceActivity target;

    @UiThread
    public ApplyPriceActivity_ViewBinding(ApplyPriceActivity target) {
        // Delegates with the window's decor view as root, so every id in the activity's content
        // layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyPriceActivity_ViewBinding(ApplyPriceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, naming the quoted
        // field in the message; the activity needs all seven views.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
        target.applypricesubit = Utils.findRequiredViewAsType(source, R.id.applypricesubit, "field 'applypricesubit'", Button.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
        target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", EditText.class);
        target.activity_produ_infortion_ca = Utils.findRequiredViewAsType(source, R.id.activity_produ_infortion_ca, "field 'activity_produ_infortion_ca'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyPriceActivity target = this.target;
        // this.target is nulled on the next line, so calling unbind twice reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor, including the GridView and both
        // EditTexts.
        target.img_back = null;
        target.title = null;
        target.applypricesubit = null;
        target.price = null;
        target.reason = null;
        target.explain = null;
        target.activity_produ_infortion_ca = null;
    }
}
