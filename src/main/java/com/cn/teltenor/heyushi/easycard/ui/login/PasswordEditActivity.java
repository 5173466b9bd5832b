/*
 * Resets a forgotten password by phone verification code. The user enters an 11-character phone
 * number and requests a code with scene "2". A "200" reply starts a 60-second TimeCount that
 * disables the request button and shows the seconds left. The reset button checks the inputs in
 * order and then sends the phone, the code and the confirm password through Tools.getRSAValue to
 * SerivceFactory.doForgetPassWord. The screen closes on reply code 200. The view fields are filled
 * by the matching _ViewBinding class, the timer is created in initDatas, and it is cancelled in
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

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 * 修改密码
 */

public class PasswordEditActivity extends BaseActivity {
    /**
     * The view fields are package-private so the binding class in the same package can assign
     * them. The binding sets them, and its unbind sets them back to null.
     */
    @BindView(R.id.editTextForgetUserName)
    EditText UserNamel;         //手机号
    @BindView(R.id.editTextVerificationCode)
    EditText VerificationCode;  //验证码
    @BindView(R.id.buttonForgetYanZhenma)
    Button buttonForgetYanZhenma;   //获取验证码
    @BindView(R.id.editTextForgetPassword)
    EditText editTextForgetPassword;    //密码
    @BindView(R.id.editConfirmTextPassword)
    EditText editConfirmTextPassword;   //再次确认密码
    @BindView(R.id.buttonForget)
    Button buttonForget;        //修改密码
    @BindView(R.id.titleTextView)
    TextView title;         //标题
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.passwordeditview;
    }

    @Override
    protected void initViews() {
        title.setText("修改密码");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        //修改密码接口
        buttonForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doPassSerivce();
            }
        });

        //获取验证码
        buttonForgetYanZhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerificationCode();
            }
        });
    }

    @Override
    public void initDatas() {
        // 60000 ms in total with 1000 ms ticks gives the 60-second lockout before another code can
        // be requested. The timer starts only after a successful code request.
        time = new TimeCount(60000, 1000);
    }

    /**
     * Rejects a phone that is empty or not exactly 11 characters after trimming. Trimming removes
     * only the ends, so "138 0000 0000" is 13 characters long and is refused.
     */
    private void getVerificationCode() {
        String phone = UserNamel.getText().toString().trim();
        if (!StringUtils.isEmpty(phone) && (phone.length() == 11)) {

        } else {
            UIHelper.showToast(mContext, "请输入正确的手机号!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // This screen sends scene "2" to the same getVerificationCode call that registration calls
        // with "1".
        map.put("scene", "2");
        new SerivceFactory(this).getVerificationCode(map, new INetCallBack() {
            @Override
            public void success(Object object) {
                VerificationCode login = (VerificationCode) object;
                // The code is compared as the string "200". Any other success reply leaves the
                // button enabled and shows no toast.
                if (login.getCode().equals("200")) {
                    time.start();
                    UIHelper.showToast(PasswordEditActivity.this, "" + login.getMsg());
                }
            }

            @Override
            public void fail(Object object) {
                // The failure payload is also cast to VerificationCode so its message can be
                // shown.
                VerificationCode login = (VerificationCode) object;
                UIHelper.showToast(PasswordEditActivity.this, "" + login.getMsg());
            }

            @Override
            public void complete(Object object) {

            }
        });
    }

    /**
     * Stays null until initDatas runs, which is why onDestroy checks it before cancelling.
     */
    private TimeCount time;

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling stops further ticks from writing to the button once the activity is being
            // destroyed.
            time.cancel();
        }
        super.onDestroy();
    }


    //修改密码
    private void doPassSerivce() {
        // The checks run in a fixed order and each failure shows one toast and stops: phone,
        // confirm field, password field, equality, code, then length.
        String Phone = UserNamel.getText().toString().trim();
        if (!StringUtils.isEmpty(Phone) && (Phone.length() == 11)) {

        } else {
            UIHelper.showToast(mContext, "请输入正确的手机号!");
            return;
        }
        String Confirm = editConfirmTextPassword.getText().toString().trim();    //确认密码
        String TextForget = editTextForgetPassword.getText().toString().trim(); //密码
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
        // The length comes from the confirm field's untrimmed text. "abc123" gives 6 and passes,
        // while "abc12" gives 5 and is rejected.
        int mLeng = editConfirmTextPassword.length();

        if (mLeng < 6 || mLeng > 18) {
            UIHelper.showToast(this, "密码长度6-18位");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", Phone);
        map.put("code", Verificat);
        // The confirm value, already equal to the password field, goes through Tools.getRSAValue
        // before it is put in the map, so the map never holds the typed text itself.
        map.put("password", Tools.getRSAValue(Confirm));
        new SerivceFactory(this).doForgetPassWord(map, new INetCallBack() {

            @Override
            public void success(Object object) {
                ParamEntity login = (ParamEntity) object;
                UIHelper.showToast(PasswordEditActivity.this, "" + login.msg);
                // The reply message is shown for every success reply, but only numeric code 200
                // closes the screen.
                if (login.code == 200) {
                    finish();
                }
            }

            @Override
            public void fail(Object object) {
                ParamEntity login = (ParamEntity) object;
                UIHelper.showToast(PasswordEditActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object object) {

            }
        });
    }

    //定义倒计时类
    class TimeCount extends CountDownTimer {
        /**
         * Drives the code-request button. Each tick disables it and shows the whole seconds left:
         * 59500 ms left gives 59500/1000 = 59 and the label "(59)重新获取". onFinish re-enables the
         * button.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕
            // The finished label keeps a fixed "(60)" prefix while the button becomes clickable
            // again.
            buttonForgetYanZhenma.setText("(60)重新获取");
            buttonForgetYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            buttonForgetYanZhenma.setClickable(false);
            buttonForgetYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }

    }
}
