/*
 * Fills the view fields of BaiDuMapActivity from its layout and empties them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any root it is given. Each lookup uses findRequiredViewAsType, which fails if the id is
 * absent or the view has another class, so the layout must contain all twelve ids with the types
 * shown. unbind nulls every field set here, so the activity must not use them afterwards.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

public class BaiDuMapActivity_ViewBinding implements Unbinder {
  private BaiDuMapActivity target;

  @UiThread
  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target, View source) {
    this.target = target;

    target.image_more = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'image_more'", ImageView.class);
    target.line_much = Utils.findRequiredViewAsType(source, R.id.line_much, "field 'line_much'", LinearLayout.class);
    target.line_singele = Utils.findRequiredViewAsType(source, R.id.line_singele, "field 'line_singele'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    // Field names differ from ids here: recyclerList reads recyclerViewsAgemntList and
    // recyclerList1 reads recyclerViewsAgemntList1, so renaming either id means changing these
    // lines too.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewsAgemntList, "field 'recyclerList'", SwipeRecyclerView.class);
    target.recyclerList1 = Utils.findRequiredViewAsType(source, R.id.recyclerViewsAgemntList1, "field 'recyclerList1'", SwipeRecyclerView.class);
    target.single_cancle = Utils.findRequiredViewAsType(source, R.id.single_cancle, "field 'single_cancle'", ImageView.class);
    target.back_loc = Utils.findRequiredViewAsType(source, R.id.back_loc, "field 'back_loc'", ImageView.class);
    target.ed_key = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'ed_key'", EditText.class);
    target.ed_key_mohu = Utils.findRequiredViewAsType(source, R.id.ed_key_mohu, "field 'ed_key_mohu'", EditText.class);
    target.line_close = Utils.findRequiredViewAsType(source, R.id.line_close, "field 'line_close'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiDuMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind fails at the check
    // above instead of nulling twice.
    this.target = null;

    target.image_more = null;
    target.line_much = null;
    target.line_singele = null;
    target.back = null;
    target.ll = null;
    target.recyclerList = null;
    target.recyclerList1 = null;
    target.single_cancle = null;
    target.back_loc = null;
    target.ed_key = null;
    target.ed_key_mohu = null;
    target.line_close = null;
  }
}
