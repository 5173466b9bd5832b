/*
 * Registers a new account by phone, password and verification code. A code request with scene "1"
 * starts a 60-second TimeCount that locks the request button. Registration checks the phone, the
 * agreement checkbox state kept in isYiZhengSerivce, the password length, the code and
 * Tools.CheckPassword. It then sends the phone, the password through Tools.getRSAValue, the code
 * and a device number to SerivceFactory.doRegisterInformation. On reply code 200 it sets the JPush
 * alias from the returned user_id and closes. An eye checkbox toggles masking of the password
 * field, and the rule text opens the agreement screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.RegisterBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.other.SerivceAgreementActivity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Note the naming: editPass holds the verification code, and passEdit holds the password.
     */
    @BindView(R.id.buttonLogin)
    Button btnResg;         //注册
    @BindView(R.id.editTextUserName)
    EditText editPhone;     //手机号
    @BindView(R.id.editTextPassword)
    EditText editPass;      //验证码
    @BindView(R.id.buttonYanZhenma)
    Button buttonYanZhenma; //获取验证码
    @BindView(R.id.login_pass_edit)
    EditText passEdit;
    @BindView(R.id.activity_login_eye_cb)
    CheckBox login_eye_cb;
    @BindView(R.id.cb_rule)
    CheckBox cbRuleBox;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Mirrors the agreement checkbox. It starts false, so the box must be toggled on before
     * doRegisterInformation will proceed.
     */
    private boolean isYiZhengSerivce = false;

    @Override
    public int getLayoutId() {
        return R.layout.register_view;
    }

    @Override
    protected void initViews() {
        // Created here, unlike the reset screen, and onDestroy cancels it without a null check.
        time = new TimeCount(60000, 1000);


    }

    @Override
    protected void initListener() {
        btnResg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRegisterInformation();
            }
        });
        login_eye_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked the password is shown as plain text; when unchecked it is masked.
                // TYPE_CLASS_TEXT is kept in both cases so the field stays a text input.
                if (b) {
                    passEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        //获取验证码
        buttonYanZhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is validated here (non-empty and exactly 11 characters after trimming)
                // before getVerificationCode reads the field again.
                String phone = editPhone.getText().toString().trim();
                //不为空 长度为11位
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    getVerificationCode();
                } else {
                    UIHelper.showToast(RegisterActivity.this, "请输入正确格式的手机号!");
                }

            }
        });
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(RegisterActivity.this, SerivceAgreementActivity.class);
                Bundle bundle = new Bundle();
                // Opens the agreement screen with the extra "skip" set to "regist".
                bundle.putString("skip", "regist");
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        });
        cbRuleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle overwrites the flag, so unchecking the box blocks registration
                // again.
                isYiZhengSerivce = isChecked;
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    /**
     * Each check shows one toast and returns. The order is phone, agreement, password length,
     * code, then Tools.CheckPassword.
     */
    private void doRegisterInformation() {
        String phone = editPhone.getText().toString().trim();
        // The empty branch means accepted. This check admits exactly 11 characters.
        if (!StringUtils.isEmpty(phone) && (phone.length() == 11)) {

        } else {
            UIHelper.showToast(mContext, "请输入11位手机号!");
            return;
        }
        if (!isYiZhengSerivce) {
            UIHelper.showToast(this, "请勾选 《意易证服务协议》");
            return;
        }
        // The trimmed password length must be 6 to 18 inclusive. A length of 6 passes, and 19 is
        // rejected before the code is checked.
        int mLeng = passEdit.getText().toString().trim().length();
        if (mLeng < 6 || mLeng > 18) {
            UIHelper.showToast(this, "密码长度6-18位");
            return;
        }
        String Verificat = editPass.getText().toString().trim();    //验证码
        if (StringUtils.isEmpty(Verificat)) {
            UIHelper.showToast(this, "请输入验证码");
            return;
        }
        if (!new Tools().CheckPassword(passEdit.getText().toString().trim())) {

            UIHelper.showToast(mContext, "密码是6-18位字母和数字组合");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Prefixing with "" makes each value a String. A null from Tools.getImei would be sent as
        // the text "null".
        map.put("phone", "" + phone);
        // The password goes through Tools.getRSAValue, as on the reset screen, before it enters
        // the map.
        map.put("password", Tools.getRSAValue(passEdit.getText().toString().trim()));
        map.put("code", "" + Verificat);
        map.put("device_no", "" + Tools.getImei(this));
        new SerivceFactory(this).doRegisterInformation(map, new INetCallBack() {

            @Override
            public void success(Object object) {
                RegisterBean login = (RegisterBean) object;
                UIHelper.showToast(RegisterActivity.this, "" + login.msg);
                if (login.code == 200) {
                    // The push alias is set from the reply's user_id (the session is stored after
                    // this callback). Integer.parseInt throws NumberFormatException if it is not numeric.
                    String id = login.data.user_id;
                    if (id != null) {
                        // The first overload takes an int sequence, here the parsed id, plus the
                        // alias. The second passes the same id with a callback that only logs the
                        // result code.
                        JPushInterface.setAlias(RegisterActivity.this, Integer.parseInt(id), id);

                        JPushInterface.setAlias(RegisterActivity.this, id, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Log.e("alias", "set alias result is" + i);
                            }
                        });

                    }
                    // The screen closes on code 200 whether or not user_id was present.
                    finish();
                }
            }

            @Override
            public void fail(Object object) {
                RegisterBean login = (RegisterBean) object;
                UIHelper.showToast(RegisterActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object object) {

            }
        });
    }

    private void getVerificationCode() {
        String phone = editPhone.getText().toString().trim();
        if (!StringUtils.isEmpty(phone) || (phone.length() == 11)) {

        } else {
            UIHelper.showToast(mContext, "请输入正确的11位手机号!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Scene "1" marks a registration code; the reset screen sends "2" for the same call.
        map.put("scene", "1");
        new SerivceFactory(this).getVerificationCode(map, new INetCallBack() {
            @Override
            public void success(Object object) {
                VerificationCode login = (VerificationCode) object;
                // Only the string "200" starts the countdown; other success replies show nothing.
                if (login.getCode().equals("200")) {
                    time.start();
                    UIHelper.showToast(RegisterActivity.this, "" + login.getMsg());
                }
            }

            @Override
            public void fail(Object object) {
                VerificationCode login = (VerificationCode) object;
                UIHelper.showToast(RegisterActivity.this, "" + login.getMsg());
            }

            @Override
            public void complete(Object object) {

            }
        });
    }

    //定义倒计时类
    class TimeCount extends CountDownTimer {
        /**
         * Locks the code-request button for the countdown. Each tick disables it and shows the
         * whole seconds left: 30000/1000 = 30 gives "(30)重新获取". onFinish restores the plain "重新获取"
         * label and re-enables the button.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕
            buttonYanZhenma.setText("重新获取");
            buttonYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            buttonYanZhenma.setClickable(false);
            buttonYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }

    }

    private TimeCount time;
}
