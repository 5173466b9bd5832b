/*
 * Binds a phone number to a third-party account whose identity arrives as extras in the launching
 * Intent. initViews reads the provider type and the token extras, and the code button asks the
 * server to text a verification code. Once the server accepts that request, a 60-second countdown
 * locks the button. Typing into the code field sends a server query that may reveal the password
 * row. The bind button then validates the phone, the code and, if that row is visible, the
 * password, and posts everything to the bind endpoint, closing the screen on a 200 reply. The
 * countdown timer is shared by the code request, its own tick callbacks and onDestroy.
 */
package com.cn.teltenor.heyushi.easycard.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ThirdBindPhone;
import com.cn.teltenor.heyushi.easycard.bean.VerificationSetPassword;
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

public class BindingPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

    private String openid;//第三方账号唯一值
    private String accessToken;
    private String expiresIn;//到期时间
    private String avatar;//头像

    private boolean isSetPassword = true;//默认需要设置密码

    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.bindingPhoneEdits)
    Button bindingPhoneEdits;

    @BindView(R.id.editsbindingTextPassword)
    EditText phone;

    @BindView(R.id.editbindingTextPassword)
    EditText code;

    @BindView(R.id.setting_password)
    EditText setting_password;

    @BindView(R.id.buttonbindingYanZhenma)
    Button getcode;
    private String screen_name;//昵称
    private String type;

    /**
     * Shown by getVerificationPassword when the server reports need_psd; its visibility, not
     * isSetPassword, decides whether thirdBindPhone checks the password.
     */
    @BindView(R.id.line_setpassword)
    LinearLayout line_setpassword;

    @Override
    public int getLayoutId() {
        return R.layout.bindingphoneview;
    }

    @Override
    protected void initViews() {

        // getStringExtra returns null for an absent extra, so the launching Intent must carry
        // type; any value other than qq, weixin or sina leaves openid, the tokens, avatar and
        // nickname null.
        type = getIntent().getStringExtra("type");
        // All three branches read the same extra keys; only the accepted type value differs.
        if (type.equals("qq")) {

            openid = getIntent().getStringExtra("openid");
            accessToken = getIntent().getStringExtra("accessToken");
            expiresIn = getIntent().getStringExtra("expiresIn");
            avatar = getIntent().getStringExtra("avatar");
            screen_name = getIntent().getStringExtra("nickname");

        }

        if (type.equals("weixin")) {

            openid = getIntent().getStringExtra("openid");
            accessToken = getIntent().getStringExtra("accessToken");
            expiresIn = getIntent().getStringExtra("expiresIn");
            avatar = getIntent().getStringExtra("avatar");
            screen_name = getIntent().getStringExtra("nickname");

        }

        if (type.equals("sina")) {

            openid = getIntent().getStringExtra("openid");
            accessToken = getIntent().getStringExtra("accessToken");
            expiresIn = getIntent().getStringExtra("expiresIn");
            avatar = getIntent().getStringExtra("avatar");
            screen_name = getIntent().getStringExtra("nickname");
        }
        // 60000 ms in total with 1000 ms ticks; it is created here so that the code-request
        // callback and onDestroy can reach it.
        time = new TimeCount(60000, 1000);
        title.setText("绑定手机");

    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindingPhoneEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdBindPhone();
            }
        });

        getcode.setOnClickListener(this);

        // Watches the code field so that a six-character code prompts the password-needed query.
        code.addTextChangedListener(new EditChangedListener());

    }

    @Override
    public void initDatas() {


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // getcode after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonbindingYanZhenma:
                getVerificationCode();
                break;
        }
    }

    //第三方登录绑定手机号
    private void thirdBindPhone() {

        String phonenum = phone.getText().toString().trim();
        // Both an 11-character phone and a non-empty code are required; if either is missing, the
        // phone-length toast is shown.
        if (!StringUtils.isEmpty(phonenum) && phonenum.length() == 11
                && !StringUtils.isEmpty(code.getText().toString().trim())) {

            String pass = setting_password.getText().toString().trim();

            // The password is checked only after the server has asked for one and the row is
            // visible; otherwise the field's text, possibly empty, is still encrypted and sent
            // below.
            if ((line_setpassword.getVisibility() == View.VISIBLE)) {
                boolean isString = new Tools().CheckPassword(pass);
                if (!isString) {
                    UIHelper.showToast(mContext, "密码是6-18位字母和数字组合");
                    return;
                }
            }

            Map<String, Object> map = new HashMap<>();
            map.put("openId", openid);
            map.put("token", accessToken);
            // Keeps the first 10 characters of expiresIn (seconds), as LoginActivity does. A value
            // shorter than 10 characters, or a missing extra, throws here and the request is never made.
            map.put("expiresIn", expiresIn.substring(0, 10));
            map.put("avatar", avatar);
            map.put("phone", phonenum);
            // The password goes out in the form returned by Tools.getRSAValue, not as typed.
            map.put("password", Tools.getRSAValue(pass));
            map.put("type", type);
            map.put("code", code.getText().toString().trim());
            map.put("nickname", screen_name);
            // Concatenating with "" turns a null IMEI into the string "null" rather than a null
            // value.
            map.put("device_no", "" + Tools.getImei(this));

            new SerivceFactory(this).thirdBindPhone( map, new INetCallBack() {
                @Override
                public void success(Object data) {

                    Logger.json(new Gson().toJson(data));
                    ThirdBindPhone login = (ThirdBindPhone) data;

                    // Only a 200 code shows the toast and closes the screen; any other code
                    // reported through success shows nothing.
                    if (login.code== 200) {
                        Log.e("========", "200");
                        UIHelper.showToast(BindingPhoneNumberActivity.this, "绑定成功");
                        finish();
                    }
                }

                @Override
                public void fail(Object data) {

                    Logger.json(new Gson().toJson(data));
                    // fail is expected to deliver a ThirdBindPhone, and its msg is shown as the
                    // server sent it.
                    ThirdBindPhone login = (ThirdBindPhone) data;
                    UIHelper.showToast(BindingPhoneNumberActivity.this, "" + login.msg);
                    Log.e("========",login.msg);
                }

                @Override
                public void complete(Object data) {

                }
            });
        } else {
            UIHelper.showToast(mContext, "手机号不能少于11位!");
        }
    }

    //获取验证码
    private void getVerificationCode() {

        String phonenum = phone.getText().toString().trim();
        if (!StringUtils.isEmpty(phonenum) && phonenum.length() == 11) {

            Map<String, Object> map = new HashMap<>();
            map.put("phone", phonenum);
            // scene "3" is sent along with the phone; ForgetPasswordActivity sends "2" to the same
            // call.
            map.put("scene", "3");

            new SerivceFactory(this).getVerificationCode(map, new INetCallBack() {
                @Override
                public void success(Object data) {
                    VerificationCode login = (VerificationCode) data;
                    // The code is compared as the string "200"; the countdown starts only after
                    // the server accepts, so a failed request leaves the button clickable.
                    if (login.getCode().equals("200")) {
                        BindingPhoneNumberActivity.this.time.start();
                        UIHelper.showToast(BindingPhoneNumberActivity.this, "" + login.getMsg());


                    }

                }

                @Override
                public void fail(Object data) {
                    VerificationCode login = (VerificationCode) data;
                    UIHelper.showToast(BindingPhoneNumberActivity.this, "" + login.getMsg());

                }

                @Override
                public void complete(Object data) {

                }


            });
        } else {
            UIHelper.showToast(mContext, "手机号不能少于11位!");

        }
    }

    //判断是否需要输入密码
    private void getVerificationPassword(String phone, final String type, String code) {

        // Reached from EditChangedListener once the code is six characters long; an invalid phone
        // stops here with a toast and no request is made.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            UIHelper.showToast(mContext, "手机号不能少于11位!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("code", code);

        new SerivceFactory(this).getVerificationPassword( map, new INetCallBack() {

            @Override
            public void success(Object data) {

                VerificationSetPassword login = (VerificationSetPassword) data;

                Logger.json(new Gson().toJson(data));

                if (login.code == 200) {
                    // need_psd true reveals the password row; false only records the flag and
                    // leaves the row's visibility as it was.
                    if (login.data.need_psd) {
                        Toast.makeText(BindingPhoneNumberActivity.this, "需要设置密码", Toast.LENGTH_SHORT).show();
                        line_setpassword.setVisibility(View.VISIBLE);
                        isSetPassword = true;
                    } else {
                        Toast.makeText(BindingPhoneNumberActivity.this, "不需要设置密码", Toast.LENGTH_SHORT).show();
                        isSetPassword = false;
                    }
                }
            }

            @Override
            public void fail(Object data) {

                VerificationSetPassword login = (VerificationSetPassword) data;
                UIHelper.showToast(BindingPhoneNumberActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object data) {

            }
        });


    }

    private TimeCount time;

    /**
     * Counts down on getcode. Example: with 45300 ms left, onTick shows (45)重新获取, because integer
     * division drops the 300 ms.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // After the countdown ends, the button is clickable again so a new code can be
            // requested.
            getcode.setText("重新获取");
            getcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getcode.setClickable(false);//防止重复点击,   开启倒计时以后按钮不可以点击
            getcode.setText("(" + millisUntilFinished / 1000 + ")重新获取");


        }
    }

    /**
     * Triggers the password-needed query when the code field reaches six characters.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 6;//最大输入长度


        EditChangedListener() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // temp keeps the CharSequence handed in before the change; afterTextChanged reads its
            // length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = code.getSelectionStart();
            editEnd = code.getSelectionEnd();
            // Each afterTextChanged call that finds a length of 6 sends another
            // getVerificationPassword request with the current trimmed phone and code.
            if (temp.length() == 6) {
                getVerificationPassword(phone.getText().toString().trim(), type, code.getText().toString().trim());
            }

        }
    }
}
