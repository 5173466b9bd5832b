/*
 * Lets the user enter a card number, branch, phone and SMS code for a company wallet bank card,
 * and submits them for binding. At startup it requests the user's info and puts true_name into the
 * read-only name label. The code button asks for an SMS code for an 11-character phone; a "200"
 * reply starts a 60-second countdown that keeps the button unclickable until it ends. The submit
 * button checks the four fields in order and posts them through bindBankCard, closing the screen
 * on success. onDestroy cancels the countdown so that no further ticks touch the views after the
 * screen is gone.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.money;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserInfoBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业钱包绑定银行卡信息
 *
 */

public class CompanyWallectionBankAddActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.nextBankCard)
    Button nextBankCard;
    @BindView(R.id.cardNametv)
    TextView cardNametv;
    @BindView(R.id.cardNumbertv)
    EditText cardNumbertv;
    @BindView(R.id.bank_phone)
    EditText bank_phone;
    @BindView(R.id.bank_code)
    EditText bank_code;
    @BindView(R.id.bank_address)
    EditText bank_address;
    @BindView(R.id.buttonYanZhenma)
    Button buttonYanZhenma;
    /**
     * Built in initViews with 60000 ms in total and 1000 ms between ticks; it is started only from
     * the success path of the code request.
     */
    private TimeCount time;
    HashMap<String, Object> map;
    boolean isflage = true;

    @Override
    public int getLayoutId() {
        return R.layout.wallectbackaddview;
    }

    @Override
    protected void initViews() {
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        // The cast requires the "message" extra to be a HashMap or absent; any other Serializable
        // under that key throws ClassCastException here.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        title.setText("添加银行卡");
        // Runs the user-info request as soon as the views exist, so the holder name fills in
        // without any user action.
        getUserInforMation();

    }

    @Override
    protected void initListener() {
        buttonYanZhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerificationCode();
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
        nextBankCard.setOnClickListener(new ClickListener());
    }

    @Override
    protected void onDestroy() {
        // Stops pending onTick/onFinish calls, which would otherwise keep writing to the code
        // button after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void getUserInforMation() {
        new SerivceFactory(this).getUserInfor(new INetCallBack() {
            @Override
            public void success(Object value) {
                com.orhanobut.logger.Logger.json(new Gson().toJson(value));
                UserInfoBean user = (UserInfoBean) value;
                // Only data.true_name is used from the response; when the result is null, the
                // label keeps its layout text.
                if (user != null) {
                    cardNametv.setText(user.data.true_name);
                }
            }

            @Override
            public void fail(Object value) {
                UserInfoBean login = (UserInfoBean) value;
                // Concatenating with "" turns msg into a String, so a null msg is shown as the
                // text "null".
                UIHelper.showToast(CompanyWallectionBankAddActivity.this, ""+login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    //按钮点击实现
    class ClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View v) {
            // Only the submit button's id is handled; any other view routed here does nothing.
            switch (v.getId()) {
                case R.id.nextBankCard:
                    SenderData();
                    break;
            }
        }
    }

    /**
     * Checks run in the order card number, branch, phone, code; the first empty field after
     * trimming shows its prompt and returns, so nothing is sent until all four are filled. Unlike
     * getVerificationCode, this path does not check the phone's length.
     */
    void SenderData() {
        cardNametv.getText().toString().trim();
        String mcardNumbertv = cardNumbertv.getText().toString().trim();
        if (StringUtils.isEmpty(mcardNumbertv)) {
            UIHelper.showToastNotesPrompt(this, "请填写卡号");
            return;
        }
        String mbank_address = bank_address.getText().toString().trim();
        if (StringUtils.isEmpty(mbank_address)) {
            UIHelper.showToastNotesPrompt(this, "请填写开户行");
            return;
        }
        String mbank_phone = bank_phone.getText().toString().trim();
        if (StringUtils.isEmpty(mbank_phone)) {
            UIHelper.showToastNotesPrompt(this, "请填写手机号");
            return;
        }
        String mbank_code = bank_code.getText().toString().trim();
        if (StringUtils.isEmpty(mbank_code)) {
            UIHelper.showToastNotesPrompt(this, "请填写手机验证码");
            return;
        }
        // A new local map that hides the field of the same name; it carries only the four keys
        // phone, bank_account, branch and code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", mbank_phone);
        map.put("bank_account", mcardNumbertv);
        map.put("branch", mbank_address);
        map.put("code", mbank_code);
        getNextActivity(map);
    }

    /**
     * Posts the map to bindBankCard and shows the server's msg either way; only success closes the
     * screen, so after a failure the user can correct the input and submit again.
     */
    public void getNextActivity(Map<String, Object> map) {
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).bindBankCard(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean para = (Bean) value;
                UIHelper.showToast(CompanyWallectionBankAddActivity.this, para.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean para = (Bean) value;
                UIHelper.showToast(CompanyWallectionBankAddActivity.this, para.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    //获取验证码
    private void getVerificationCode() {
        String phone = bank_phone.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming; a 10-digit entry gets the toast
        // and no request is sent.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            UIHelper.showToast(mContext, "请输入正确的手机号!");
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("phone", phone);
            map.put("scene", "201");
            new SerivceFactory(this).getVerificationCode(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    VerificationCode login = (VerificationCode) value;
                    // The countdown starts only when the code string is "200"; any other code that
                    // reaches success shows nothing and leaves the button clickable.
                    if (login.getCode().equals("200")) {
                        time.start();
                        UIHelper.showToast(CompanyWallectionBankAddActivity.this, ""+login.getMsg());
                    }

                }

                @Override
                public void fail(Object value) {
                    VerificationCode login = (VerificationCode) value;
                    UIHelper.showToast(CompanyWallectionBankAddActivity.this, ""+login.getMsg());
                }

                @Override
                public void complete(Object value) {

                }
            });
        }
    }

    //按钮倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            buttonYanZhenma.setText("重新获取");
            // Restores the clickability that onTick removed, so a new code can be requested.
            buttonYanZhenma.setClickable(true);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on each tick rather than when start() is called, so the
            // button turns unclickable from the first tick.
            buttonYanZhenma.setClickable(false);
            // Whole seconds by integer division; for example, 42300 ms left gives 42300 / 1000 =
            // 42 and the label "(42)重新获取".
            buttonYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }
}
