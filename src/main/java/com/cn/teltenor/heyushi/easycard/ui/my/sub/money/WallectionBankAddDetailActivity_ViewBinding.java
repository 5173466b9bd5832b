/*
 * Connects WallectionBankAddDetailActivity's ten view fields to its layout and later releases
 * them. The constructor looks up each id under the decor view or a given root, checks the view's
 * type and assigns it to the matching activity field; a missing or wrongly typed view makes the
 * lookup fail. unbind sets all ten fields to null and may be called only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.teltenor.heyushi.easycard.R;

public class WallectionBankAddDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by the first unbind.
   */
  private WallectionBankAddDetailActivity target;

  @UiThread
  public WallectionBankAddDetailActivity_ViewBinding(WallectionBankAddDetailActivity target) {
    // Uses the window's decor view as the root, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallectionBankAddDetailActivity_ViewBinding(WallectionBankAddDetailActivity target,
      View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.nextBankCard = Utils.findRequiredViewAsType(source, R.id.nextBankCard, "field 'nextBankCard'", Button.class);
    // Views are matched by id, not by field name: the view tv_yizheng_rule lands in the field
    // rule.
    target.rule = Utils.findRequiredViewAsType(source, R.id.tv_yizheng_rule, "field 'rule'", TextView.class);
    // backNumberNametv is the phone input that SenderData reads as MoblieNumber.
    target.MoblieNumber = Utils.findRequiredViewAsType(source, R.id.backNumberNametv, "field 'MoblieNumber'", EditText.class);
    target.YanZhengNumber = Utils.findRequiredViewAsType(source, R.id.cardYanZhengNumbertv, "field 'YanZhengNumber'", EditText.class);
    target.buttonYanZhenma = Utils.findRequiredViewAsType(source, R.id.buttonYanZhenma, "field 'buttonYanZhenma'", Button.class);
    target.backTypeBankName = Utils.findRequiredViewAsType(source, R.id.backTypeBankName, "field 'backTypeBankName'", TextView.class);
    target.BankNumber = Utils.findRequiredViewAsType(source, R.id.BankNumber, "field 'BankNumber'", TextView.class);
    target.chaekBox = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'chaekBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallectionBankAddDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to its views after unbinding.
    target.img_back = null;
    target.title = null;
    target.nextBankCard = null;
    target.rule = null;
    target.MoblieNumber = null;
    target.YanZhengNumber = null;
    target.buttonYanZhenma = null;
    target.backTypeBankName = null;
    target.BankNumber = null;
    target.chaekBox = null;
  }
}
