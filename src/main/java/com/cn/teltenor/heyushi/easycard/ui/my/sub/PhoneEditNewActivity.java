/*
 * Changes the account's phone number with an SMS check. The user enters an 11-character number,
 * asks for a code, which starts a 60-second countdown on that button, then submits number and code
 * together. A successful change returns result code 2 with the incoming "type" extra and the new
 * number as "data", then finishes. The countdown is cancelled in onDestroy so it stops updating
 * the button once the screen is gone.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.MyUserInfoBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class PhoneEditNewActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.editsNextTextPasswordPhone)
    EditText mobile;
    @BindView(R.id.editNextTextPassword)
    EditText code;
    @BindView(R.id.nextPhoneEdits)
    Button Subit;
    @BindView(R.id.buttonNextYanZhenma)
    Button NextYanZhenma;

    @Override
    public int getLayoutId() {
        return R.layout.phoneeditnewview;
    }

    /**
     * Created once in initViews and started only after the server accepts a code request.
     */
    private TimeCount time;

    @Override
    protected void initViews() {
        title.setText("修改手机号");
        // 60000 ms with 1000 ms ticks gives about sixty onTick calls before onFinish.
        time = new TimeCount(60000, 1000);
        typereturn = getIntent().getStringExtra("type");

        datareturn = getIntent().getStringExtra("data");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Subit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getEditPhoneIform();

            }
        });

        NextYanZhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getVerificationCode();

            }
        });

    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * typereturn is echoed back to the caller on success; datareturn keeps the "data" extra.
     */
    String typereturn, datareturn;

    //修改手机号
    private void getEditPhoneIform() {

        String number = mobile.getText().toString().trim();
        String yzm = code.getText().toString().trim();
        // The number only has to be non-empty and 11 characters long; its characters are not
        // checked. The code only has to be non-empty.
        if (!StringUtils.isEmpty(number) && number.length() == 11) {
            if (!StringUtils.isEmpty(yzm) && number.length() == 11) {

                Map<String, Object> map = new HashMap<>();
                map.put("phone", number);
                map.put("code", yzm);

                SerivceFactory serivceFactory = new SerivceFactory(PhoneEditNewActivity.this);
                serivceFactory.editPhoneInfor(map, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        Logger.json(new Gson().toJson(value));
                        MyUserInfoBean phone = (MyUserInfoBean) value;
                        UIHelper.showToast(PhoneEditNewActivity.this, phone.msg + "");
                        Intent mintent = new Intent();
                        mintent.putExtra("type", typereturn);
                        // The number is read again from the field, so edits made while the request
                        // is pending are what the caller receives.
                        mintent.putExtra("data", mobile.getText().toString().trim());
                        // The caller tells this result apart by result code 2 and reads "type" and
                        // "data" from the intent.
                        setResult(2, mintent);
                        finish();
                    }

                    @Override
                    public void fail(Object value) {
                        MyUserInfoBean phone = (MyUserInfoBean) value;
                        UIHelper.showToast(PhoneEditNewActivity.this, phone.msg + "");
                    }

                    @Override
                    public void complete(Object value) {

                    }
                });


            } else {
                UIHelper.showToast(mContext, "请输入验证码！");
            }
        } else {
            UIHelper.showToast(mContext, "请输入正确的手机号！");
        }
    }

    //获取验证码
    private void getVerificationCode() {
        String numbers = mobile.getText().toString().trim();

        // The same 11-character rule as on submit, so no code is requested for a number that
        // submit would reject.
        if (!StringUtils.isEmpty(numbers) && numbers.length() == 11) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", numbers);
            map.put("scene", "4");

            SerivceFactory serivceFactory = new SerivceFactory(this);
            serivceFactory.getVerificationCode(map, new INetCallBack() {
                @Override
                public void success(Object value) {

                    VerificationCode login = (VerificationCode) value;
                    // The countdown starts only when the success response carries code "200"; any
                    // other code shows nothing and leaves the button usable.
                    if (login.getCode().equals("200")) {
                        time.start();
                        UIHelper.showToast(PhoneEditNewActivity.this, login.getMsg() + "");
                    }
                }

                @Override
                public void fail(Object value) {
                    VerificationCode login = (VerificationCode) value;
                    UIHelper.showToast(PhoneEditNewActivity.this, login.getMsg() + "");
                }

                @Override
                public void complete(Object value) {

                }
            });

        } else {
            UIHelper.showToast(mContext, "请输入正确的手机号!");
        }
    }

    /*时间记录*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            NextYanZhenma.setText("重新获取");
            NextYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            NextYanZhenma.setClickable(false);
            // Integer division drops the remainder: 45300 ms left shows "(45)重新获取".
            NextYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }
}
