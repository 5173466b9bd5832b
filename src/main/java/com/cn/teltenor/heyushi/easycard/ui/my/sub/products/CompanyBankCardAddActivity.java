/*
 * Collects a bank card (holder, number, opening branch), a phone number and an SMS code, and
 * submits them as a personal or a company request. The holder name and, for companies, the
 * business details come from a HashMap in the "message" extra, kept in maps. Sending a code starts
 * a one-minute TimeCount that keeps send_code unclickable until it ends, and onDestroy cancels it.
 * On submit, SenderData checks the inputs in order and reads the stored company_or_personal
 * choice. It then calls getNextActivity or getNextActivity_com, and each of these closes the
 * screen on success.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class CompanyBankCardAddActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.cardNametv)
    TextView cardNametv;
    @BindView(R.id.cardNumbertv)
    EditText cardNumbertv;
    @BindView(R.id.bank_address)
    EditText bank_address;
    @BindView(R.id.nextBankCard)
    Button nextBankCard;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send_code)
    TextView send_code;

    boolean isflage = true;
    /**
     * Holds the values handed over by the previous screen. It is never null after initViews, so
     * later get calls return null for a missing key instead of throwing.
     */
    HashMap<String,Object> maps;
    @Override
    public int getLayoutId() {
        return R.layout.companybackadddcardview;
    }

    @Override
    protected void initViews() {
        title.setText("添加银行卡");
        // The cast expects the sender to have put a HashMap. Without one, or without its "name"
        // entry, the holder name is left for the user to type.
        maps = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        if (maps == null) maps = new HashMap<>();
        // Counts down one minute with a tick every second. It is created before any click can
        // start it.
        time = new TimeCount(60000, 1000);
        cardNametv.setText(maps.get("name") == null ? "" : maps.get("name").toString());
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone_num = phone.getText().toString().trim();
                // Rejects empty input and input shorter than 11 characters. getVerificationCode
                // then reads the field again and requires exactly 11.
                if (StringUtils.isEmpty(phone_num) || phone_num.length() < 11) {
                    UIHelper.showToast(CompanyBankCardAddActivity.this, "手机号不能少于11位!");
                } else {
                    getVerificationCode();
                }

            }
        });
    }

    private void getVerificationCode(){
        String phone_num = phone.getText().toString().trim();
        // Requires exactly 11 characters after trimming. A 10-character or 12-character entry
        // stops here with a toast, and no request is sent.
        if (StringUtils.isEmpty(phone_num)||phone_num.length()!=11) {
            UIHelper.showToast(mContext, "手机号不能少于11位!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone_num);
        map.put("scene", "201");
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getVerificationCode(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                VerificationCode login = (VerificationCode) value;
                // Only a "200" code starts the countdown. Any other code that reaches success
                // shows nothing, and send_code stays clickable for another try.
                if (login.getCode().equals("200")) {
                    time.start();
                    UIHelper.showToast(CompanyBankCardAddActivity.this, "" + login.getMsg());
                }

            }

            @Override
            public void fail(Object value) {
                // The failure value is also cast to VerificationCode, and its message is toasted.
                VerificationCode login = (VerificationCode) value;
                UIHelper.showToast(CompanyBankCardAddActivity.this, "" + login.getMsg());
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    @Override
    public void initDatas() {
        nextBankCard.setOnClickListener(new ClickListener());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep writing to send_code after
        // the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private TimeCount time;
    class  ClickListener extends NoDoubleClickListener {

        @Override
        public void onNoDoubleClick(View v) {
            // Switches on the view id, so only nextBankCard starts a submit. Other views given
            // this listener do nothing.
            switch (v.getId()){
                case R.id.nextBankCard:
                    SenderData();
                    break;
            }
        }
    }
    double latitude;
    double longitude;
    /**
     * Checks the five inputs in screen order and stops at the first empty one with a prompt naming
     * it. A request is built only when all five are filled.
     */
    void SenderData(){
        String mcardNametv = cardNametv.getText().toString().trim();
        if (StringUtils.isEmpty(mcardNametv)) {
            UIHelper.showToastNotesPrompt(this, "持卡人姓名");
            return;
        }
        String mcardNumbertv = cardNumbertv.getText().toString().trim();
        if (StringUtils.isEmpty(mcardNumbertv)) {
            UIHelper.showToastNotesPrompt(this, "卡号");
            return;
        }
        String mbank_address = bank_address.getText().toString().trim();
        if (StringUtils.isEmpty(mbank_address)) {
            UIHelper.showToastNotesPrompt(this, "请输入开户行");
            return;
        }
        String phone_num = phone.getText().toString().trim();
        if (StringUtils.isEmpty(phone_num)) {
            UIHelper.showToastNotesPrompt(this, "请输入电话号码");
            return;
        }
        String code_num = code.getText().toString().trim();
        if (StringUtils.isEmpty(code_num)) {
            UIHelper.showToastNotesPrompt(this, "请输入验证码");
            return;
        }

        // The request type comes from stored settings, not from the intent. A value that matches
        // neither branch below sends nothing and shows no message.
        String yiZhengParam = Tools.getYiZhengParam(this, "company_or_personal");
        if(yiZhengParam.equals("periosnl")){
            // The personal request carries only the card, phone and code fields, plus
            // service_category from maps. That value is null when the extra lacked it.
            Map<String, Object> map1 = new HashMap<>();
            map1.put("username",mcardNametv);
            map1.put("bank_account",mcardNumbertv);
            map1.put("branch", mbank_address);
            map1.put("service_category", maps.get("service_category"));
            map1.put("phone", phone_num);
            map1.put("code", code_num);
            getNextActivity(map1);
        }else if(yiZhengParam.equals("company")){
            Map<String, Object> map = new HashMap<>();
            // These entries are cast to String, so each must be absent or a String in maps. Any
            // other type throws a ClassCastException here, before any request is sent.
            String merchant_name = (String) maps.get("merchant_name");
            String category_id = (String) maps.get("category_id");
            String registration_number = (String) maps.get("registration_number");
            String province = (String) maps.get("province");
            String city = (String) maps.get("city");
            String area = (String) maps.get("area");
            String address = (String) maps.get("address");
            String business_start_time= (String) maps.get("business_start_time");
            String business_end_time= (String) maps.get("business_end_time");
            String scope= (String) maps.get("scope");
            String business_license= (String) maps.get("business_license");

            String service_category= (String) maps.get("service_category");
            map.put("merchant_name", merchant_name);
            map.put("category_id", category_id);
            map.put("registration_number", registration_number);
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
            map.put("address", address);
            map.put("business_start_time", business_start_time);
            map.put("business_end_time", business_end_time);
            map.put("scope", scope);
            map.put("business_license", business_license);
            // lat and lng are taken from maps, not from the latitude and longitude fields; an
            // address typed without picking a suggestion has none, and a null would stop the request.
            map.put("lat", maps.get("lat") == null ? "" : (String) maps.get("lat"));
            map.put("lng", maps.get("lng") == null ? "" : (String) maps.get("lng"));

            //提交到银行卡的参数
            map.put("username",mcardNametv);
            map.put("bank_account",mcardNumbertv);
            map.put("branch", mbank_address);
            map.put("service_category", service_category);
            map.put("phone", phone_num);
            map.put("code", code_num);

            // One call submits the business details from the earlier screen together with the card
            // fields.
            getNextActivity_com(map);
        }
    }

    /**
     * Sends the personal card request. On success it logs the response as JSON, shows a toast and
     * closes the screen. On failure it only shows the msg from the returned ParamEntity, and the
     * user stays on the screen to try again.
     */
    public void getNextActivity(Map<String, Object> map) {
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.doCompanyAddCaredEdit(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(CompanyBankCardAddActivity.this, "资料提交成功请耐心等待，审核");
                finish();
            }

            @Override
            public void fail(Object value) {
                isflage = false;
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(CompanyBankCardAddActivity.this,login.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * Follows the same flow as getNextActivity but goes through getCompanyInformationEdit.
     * Failures are also logged as JSON before the toast.
     */
    public void getNextActivity_com(Map<String, Object> map) {
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getCompanyInformationEdit(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(CompanyBankCardAddActivity.this, "资料提交成功请耐心等待，审核");
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(CompanyBankCardAddActivity.this,login.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }


    /**
     * Runs the resend countdown. Each tick disables send_code and shows the seconds left; the
     * finish restores its label and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {// 参数依次为总时长,和计时的时间间隔

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 第一个参数表示总时间,第二个参数表示间隔时间（毫秒）
        }

        @Override
        public void onFinish() {
            send_code.setText("重新获取");
            send_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            send_code.setClickable(false);
            // Integer division drops the fraction. For example, 42 700 ms left shows "(42)".
            send_code.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }

    private void initLocationOption() {
        LocationClient mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener1 myLocationListener = new MyLocationListener1();
        mLocationClient.registerLocationListener(myLocationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setScanSpan(2000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);
        mLocationClient.start();
    }

    public class MyLocationListener1 extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location  ) {
             latitude = location.getLatitude();
             longitude = location.getLongitude();
        }
    }


}
