/*
 * Resets a forgotten password using a phone number and a texted code. The code button validates an
 * 11-character phone and requests a code with scene "2". Once the server replies 200, a 60-second
 * countdown keeps the button unclickable. The submit button checks, in turn, the phone, both
 * password fields, their match, the code, the length and CheckPassword, stopping at the first
 * failure with a toast. It then sends the phone, the code and the RSA-encrypted password, and
 * closes the screen on a 200 reply. The countdown is created in initDatas and cancelled in
 * onDestroy.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Read as the phone number by both requests and checked for exactly 11 characters.
     */
    @BindView(R.id.editTextForgetUserName)
    EditText UserNamel;
    @BindView(R.id.editConfirmTextPassword)
    EditText editConfirmTextPassword;
    @BindView(R.id.editTextForgetPassword)
    EditText editTextForgetPassword;
    @BindView(R.id.editTextVerificationCode)
    EditText VerificationCode;
    @BindView(R.id.buttonForget)
    Button buttonForget;
    @BindView(R.id.buttonForgetYanZhenma)
    Button buttonForgetYanZhenma;

    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.forgetpasswordview;
    }

    @Override
    protected void initViews() {
        title.setText("忘记密码");

    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPassSerivce();
            }
        });

        buttonForgetYanZhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerificationCode();
            }
        });


    }

    @Override
    public void initDatas() {
        // Created here rather than in initViews; the code-request callback starts it, and
        // onDestroy cancels it only if it is non-null.
        time = new TimeCount(60000, 1000);
    }

    //获取验证码
    private void getVerificationCode() {

        // The phone text is trimmed before the 11-character check, so surrounding spaces do not
        // count.
        if (StringUtils.isEmpty(UserNamel.getText().toString().trim()) || UserNamel.getText().toString().trim().length() != 11) {
            UIHelper.showToast(mContext, "请输入正确的手机号!");
        } else {

            Map<String, Object> map = new HashMap<>();
            map.put("phone", UserNamel.getText().toString().trim());
            map.put("scene", "2");

            new SerivceFactory(this).getVerificationCode( map, new INetCallBack() {
                @Override
                public void success(Object data) {
                    Logger.json(new Gson().toJson(data));
                    VerificationCode login = (VerificationCode) data;
                    // The code is compared as a string; only "200" starts the countdown and shows
                    // the message, and other codes arriving through success show nothing.
                    if (login.getCode().equals("200")) {
                        ForgetPasswordActivity.this.time.start();
                        UIHelper.showToast(ForgetPasswordActivity.this, "" + login.getMsg());
                    }
                }

                @Override
                public void fail(Object data) {
                    Logger.json(new Gson().toJson(data));
                    VerificationCode login = (VerificationCode) data;
                    UIHelper.showToast(ForgetPasswordActivity.this, "" + login.getMsg());

                }

                @Override
                public void complete(Object data) {

                }
            });
        }
    }

    private void doPassSerivce() {
        String Phone = UserNamel.getText().toString().trim();
        if (StringUtils.isEmpty(Phone) || Phone.length() != 11) {
            UIHelper.showToast(mContext, "请输入正确的手机号!");
            return;
        }
        // Confirm is the value that is sent, and TextForget must equal it; each empty field stops
        // the flow with its own toast.
        String Confirm = editConfirmTextPassword.getText().toString().trim();
        String TextForget = editTextForgetPassword.getText().toString().trim();
        if (StringUtils.isEmpty(Confirm)) {
            UIHelper.showToast(this, "密码不能为空");
            return;
        }
        if (StringUtils.isEmpty(TextForget)) {
            UIHelper.showToast(this, "请输入确认密码");
            return;
        }
        if (!Confirm.equals(TextForget)) {
            UIHelper.showToast(this, "两次输入的密码不同");
            return;
        }
        String Verificat = VerificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(Verificat)) {
            UIHelper.showToast(this, "请输入验证码");
            return;
        }
        // The length comes from the untrimmed field, so for example "abc12" (5) is rejected, while
        // CheckPassword below sees the trimmed text.
        int mLeng = editConfirmTextPassword.getText().length();
        if (mLeng < 6 || mLeng > 18) {
            UIHelper.showToast(this, "密码长度6-18位");
            return;
        } else {
            boolean isString = new Tools().CheckPassword(editConfirmTextPassword.getText().toString().trim());
            if (!isString) {
                UIHelper.showToast(mContext, "密码是6-18位字母和数字组合");
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("phone", Phone);
            map.put("code", Verificat);
            // Only the form returned by Tools.getRSAValue is sent, never the typed password.
            map.put("password", Tools.getRSAValue(Confirm));
            new SerivceFactory(this).doForgetPassWord( map, new INetCallBack() {

                @Override
                public void success(Object data) {
                    ParamEntity login = (ParamEntity) data;
                    // The server's message is shown on every success; the screen closes only for
                    // code 200, so the user can correct the input and retry otherwise.
                    UIHelper.showToast(ForgetPasswordActivity.this, "" + login.msg);
                    if (login.code == 200) {
                        finish();
                    }
                }

                @Override
                public void fail(Object data) {
                    ParamEntity login = (ParamEntity) data;
                    UIHelper.showToast(ForgetPasswordActivity.this, "" + login.msg);
                }

                @Override
                public void complete(Object data) {

                }

            });
        }


    }

    private TimeCount time;

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer no longer updates buttonForgetYanZhenma after the activity
        // is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Same 60 s countdown with 1 s steps as in BindingPhoneNumberActivity; for example, 12900 ms
     * left shows (12)重新获取.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            buttonForgetYanZhenma.setText("重新获取");
            buttonForgetYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            buttonForgetYanZhenma.setClickable(false);//防止重复点击,   开启倒计时以后按钮不可以点击
            buttonForgetYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");


        }
    }

}
