/*
 * Shows the signed-in user's profile and lets each row be edited. On every resume it starts two
 * independent requests. The user-info request fills the text views, stores personal_status in
 * authentication and sets the verification indicators. The area request stores the area list in
 * AreaBeans, which the area picker needs. Text rows open an edit screen with request code 2, and
 * onActivityResult writes the returned value back by its type label. Birthday and area changes
 * skip that screen: getEditPersion posts them directly and then refetches user info.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserInfoBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.login.PasswordEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.MyMessageResultActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PersionInformationEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PhoneEditNewActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.authen.PersionalFirstAuthenProvinceActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaSelectActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.Nametv)
    TextView Nametv;
    @BindView(R.id.NameLayout)
    LinearLayout NameLayout;
    @BindView(R.id.ProvinceNumberLayout)
    LinearLayout ProvinceNumberLayout;
    @BindView(R.id.ProvinceNumbertv)
    TextView ProvinceNumbertv;
    @BindView(R.id.phoneNumberLayout)
    LinearLayout phoneNumberLayout;
    @BindView(R.id.phoneNumbertv)
    TextView phoneNumbertv;
    @BindView(R.id.AreaLayout)
    LinearLayout AreaLayout;
    @BindView(R.id.Areatv)
    TextView Areatv;
    @BindView(R.id.DatebirthLayout)
    LinearLayout DatebirthLayout;
    @BindView(R.id.Datebirthtv)
    TextView datebirthtv;
    @BindView(R.id.emailLayout)
    LinearLayout emailLayout;
    @BindView(R.id.emailtv)
    TextView emailtv;
    @BindView(R.id.yesNameLayout)
    LinearLayout nameLayout;
    @BindView(R.id.yesNametv)
    TextView yesNametv;
    @BindView(R.id.companyAddressLayout)
    LinearLayout companyAddressLayout;
    @BindView(R.id.companyAddresstv)
    TextView companyAddresstv;
    @BindView(R.id.companyNameLayout)
    LinearLayout companyNameLayout;
    @BindView(R.id.companyNametv)
    TextView companyNametv;
    @BindView(R.id.persionContactLayout)
    LinearLayout persionContactLayout;
    @BindView(R.id.persionContacttv)
    TextView persionContacttv;
    @BindView(R.id.persionhoneLayout)
    LinearLayout persionhoneLayout;
    @BindView(R.id.persionhonetv)
    TextView persionhonetv;
    @BindView(R.id.persionQualificationLayout)
    LinearLayout persionQualificationLayout;
    @BindView(R.id.persionQualificationtv)
    TextView persionQualificationtv;
    /**
     * Last selection returned by the area picker; its ids and names are what getDataArea posts.
     */
    AreaBeanSingle proviceSingle;
    /**
     * Holds personal_status from the latest user-info response. The initial "-2" means no response
     * has arrived yet, and both verification rows treat it as "not loaded".
     */
    String authentication = "-2";
    /**
     * These three are refreshed on each successful user-info fetch. ShowBirthday changes only when
     * the response carries a non-empty birthday, so otherwise it keeps its previous value.
     */
    String truename;
    String ProvinceNumber;
    String ShowBirthday;
    @BindView(R.id.rz)
    TextView rz;
    @BindView(R.id.renzheng)
    ImageView renzheng;
    @Override
    public int getLayoutId() {
        return R.layout.mymessageview;
    }

    @Override
    protected void initViews() {
        // Optional extra from the launching intent; it is null when the caller did not supply it.
        audit_hints = getIntent().getStringExtra("audit_hints");
        title.setText("我的信息");
    }

    @Override
    protected void initListener() {
        // nameLayout is the real-name row (yesNameLayout) and NameLayout is the nickname row; the
        // two fields differ only in the case of their first letter.
        img_back.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        ProvinceNumberLayout.setOnClickListener(this);
        phoneNumberLayout.setOnClickListener(this);
        AreaLayout.setOnClickListener(this);
        DatebirthLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        companyAddressLayout.setOnClickListener(this);
        companyNameLayout.setOnClickListener(this);
        persionContactLayout.setOnClickListener(this);
        persionhoneLayout.setOnClickListener(this);
        persionQualificationLayout.setOnClickListener(this);
        NameLayout.setOnClickListener(this);
    }

    @Override
    public void initDatas() {

    }


    /**
     * Refetching on every resume makes the screen show server state after returning from any edit
     * or verification screen. The two requests are not ordered, so either may finish first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInforMation();
        getAreaAndId();
    }

    @Override
    public void onClick(View v) {
        // Rows fall into three groups: generic edit rows open PersionInformationEditActivity for a
        // result, the verification rows branch on authentication, and the birthday and area rows
        // post edits directly.
        switch (v.getId()) {
            case R.id.persionContactLayout:
                skipActivityIsLoginData("紧急联系人", persionContacttv.getText().toString().trim());
                break;
            case R.id.persionhoneLayout:
                skipActivityIsLoginData("联系人号码", persionhonetv.getText().toString().trim());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.companyNameLayout:
                skipActivityIsLoginData("公司名称", companyNametv.getText().toString().trim());
                break;
            case R.id.yesNameLayout:
                // Routing by personal_status: "1" opens the result screen, "-1" and "2" restart
                // verification at its first step, and "0" only shows a pending toast. Any other
                // value does nothing. For example, a rejected user with "2" lands back on the
                // first verification step to resubmit.
                if (authentication.equals("-2")) {
                    UIHelper.showToast(this, "服务器返回数据异常personal_status");
                    // Retrying the fetch here lets a second tap work once the response has filled
                    // authentication.
                    getUserInforMation();
                } else {
                    if (authentication.equals("1")) {
                        Intent intentNumber = new Intent(this, MyMessageResultActivity.class);
                        startActivity(intentNumber);
                    } else if (authentication.equals("-1")) {
                        Intent intents = new Intent(this, PersionalFirstAuthenProvinceActivity.class);
                        startActivity(intents);


                    } else if (authentication.equals("2")) {
                        Intent intents = new Intent(this, PersionalFirstAuthenProvinceActivity.class);
                        startActivity(intents);

                    } else if (authentication.equals("0")) {
                        UIHelper.showToast(this, "待审核中");

                    }
                }

                break;
            case R.id.persionQualificationLayout:
                SkipActivityUtils.skipActivityIsLogin(this, PasswordEditActivity.class);
                break;
            case R.id.phoneNumberLayout:
                // Uses a dedicated phone screen but the same request code 2 and the same
                // "type"/"data" extras. Its result therefore reaches the phone-number branch of
                // onActivityResult.
                Intent intent = new Intent(this, PhoneEditNewActivity.class);
                intent.putExtra("type", "手机号码");
                intent.putExtra("data", phoneNumbertv.getText().toString().trim());
                startActivityForResult(intent, 2);
                break;
            case R.id.emailLayout:
                skipActivityIsLoginData("电子邮箱", emailtv.getText().toString().trim());
                break;
            case R.id.DatebirthLayout:
                // On confirm, getTime formats the chosen date as yyyy-MM-dd and posts it under
                // "birthday" without opening any result screen. For example, 5 March 1990 becomes
                // "1990-03-05". The displayed text updates only through the refetch that
                // getEditPersion triggers.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("birthday", time);
                        getEditPersion(map);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTextColorCenter(Color.BLACK)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();
                // The picker always opens at today's date, not at the stored birthday.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();

                break;

            case R.id.AreaLayout:
                // AreaBeans stays null until getAreaAndId succeeds. A tap right after resume, or
                // after a failed area request, shows the loading toast instead of the picker.
                if (AreaBeans == null) {
                    UIHelper.showToast(this, "数据加载中，稍后再试");

                } else {
                    getDataArea();

                }
                break;
            case R.id.companyAddressLayout:
                skipActivityIsLoginData("公司地址", companyAddresstv.getText().toString().trim());
                break;
            case R.id.NameLayout:
                skipActivityIsLoginData("昵称", Nametv.getText().toString().trim());
                break;
            case R.id.ProvinceNumberLayout:
                // Uses the same status routing as the real-name row, so the ID-number row and the
                // real-name row lead to the same screens.
                if (authentication.equals("-2")) {
                    UIHelper.showToast(this, "服务器异常personal_status");
                    getUserInforMation();
                } else {
                    if (authentication.equals("1")) {
                        Intent intentNumber = new Intent(this, MyMessageResultActivity.class);
                        startActivity(intentNumber);
                    } else if (authentication.equals("-1")) {
                        Intent intents = new Intent(this, PersionalFirstAuthenProvinceActivity.class);
                        startActivity(intents);


                    } else if (authentication.equals("2")) {
                        Intent intents = new Intent(this, PersionalFirstAuthenProvinceActivity.class);
                        startActivity(intents);

                    } else if (authentication.equals("0")) {
                        UIHelper.showToast(this, "待审核中");

                    }

                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code 2 is handled. Any other result, such as backing out
        // of the edit screen, leaves the views unchanged.
        if (requestCode == 2 && resultCode == 2) {
            String type = data.getStringExtra("type");
            String datas = data.getStringExtra("data");
            // The type label is the one the tapped row sent out, so the branch writes back into
            // that row's view. Labels without a case, such as the nickname, change nothing here,
            // but the refetch in the following onResume still shows the new value.
            switch (type) {
                case "手机号码":
                    phoneNumbertv.setText("" + datas);
                    break;
                case "电子邮箱":
                    emailtv.setText("" + datas);
                    break;
                case "公司地址":
                    companyAddresstv.setText("" + datas);
                    break;
                case "公司名称":
                    companyNametv.setText("" + datas);
                    break;
                case "紧急联系人":
                    persionContacttv.setText("" + datas);
                    break;
                case "联系人号码":
                    persionhonetv.setText("" + datas);
                    break;
                case "出生日期":
                    datebirthtv.setText("" + datas);
                    break;
                case "省份证号码":
                    ProvinceNumbertv.setText("" + datas);
                    break;
                case "真实姓名":
                    yesNametv.setText("" + datas);
                    break;

            }

        }
    }

    /**
     * Shared launcher for generic edit rows: it passes the row label as "type" and the current
     * text as "data", and uses request code 2 so onActivityResult can match the reply.
     */
    private void skipActivityIsLoginData(String type, String data) {
        Intent intent = new Intent(this, PersionInformationEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        startActivityForResult(intent, 2);
    }

    /**
     * Fetches the profile and applies it to the views. authentication is written first, so clicks
     * made after this point use the new status.
     */
    private void getUserInforMation() {
        new SerivceFactory(this).getUserInfor(new INetCallBack() {
            @Override
            public void success(Object value) {

                Logger.json(new Gson().toJson(value));
                // The success value is cast directly to UserInfoBean, so the factory must deliver
                // that type here.
                UserInfoBean user = (UserInfoBean) value;
                authentication = user.data.personal_status;
                truename = user.data.true_name;
                ProvinceNumber = user.data.id_card;
                // Most fields follow one pattern: a non-empty value becomes the text, otherwise a
                // prompt hint is shown. Nickname, ID number and area have no else branch, so an
                // empty value leaves whatever text was there before.
                if (!StringUtils.isEmpty(user.data.true_name)) {
                    yesNametv.setText("" + user.data.true_name);
                    yesNametv.setTextColor(Color.BLACK);
                } else {
                    yesNametv.setHint("未认证");
                    yesNametv.setHintTextColor(Color.RED);
                }
                if (!StringUtils.isEmpty(user.data.nickname)) {
                    Nametv.setText(user.data.nickname);

                }
                if (!StringUtils.isEmpty(user.data.phone)) {
                    phoneNumbertv.setText("" + user.data.phone);

                } else {
                    phoneNumbertv.setHint("手机号码");

                }
                if (!StringUtils.isEmpty(user.data.e_mail)) {
                    emailtv.setText("" + user.data.e_mail);

                } else {
                    emailtv.setHint("填写邮箱");

                }
                // The verification badge is updated only when an ID number is present, and it is
                // visible only for status "1". Without an ID number the badge keeps its previous
                // visibility.
                if (!StringUtils.isEmpty(user.data.id_card)) {
                    if (user.data.personal_status.equals("1")) {
                        renzheng.setVisibility(View.VISIBLE);
                    } else {
                        renzheng.setVisibility(View.GONE);
                    }

                    ProvinceNumbertv.setText(user.data.id_card);

                }


                if (!StringUtils.isEmpty(user.data.birthday)) {
                    ShowBirthday = user.data.birthday;
                    datebirthtv.setText("" + user.data.birthday);

                } else {
                    datebirthtv.setHint("选择日期");

                }
                if (!StringUtils.isEmpty(user.data.address)) {
                    companyAddresstv.setText("" + user.data.address);

                } else {
                    companyAddresstv.setHint("选择地址");

                }
                if (!StringUtils.isEmpty(user.data.em_contact)) {
                    persionContacttv.setText(user.data.em_contact);

                } else {
                    persionContacttv.setHint("输入联系人姓名");

                }
                if (!StringUtils.isEmpty(user.data.em_phone)) {
                    persionhonetv.setText(user.data.em_phone);

                } else {
                    persionhonetv.setHint("输入联系人电话");

                }
                if (!StringUtils.isEmpty(user.data.province)) {
                    // Province, city and area are joined with no separator. For example, "A", "B"
                    // and "C" display as "ABC".
                    Areatv.setText(user.data.province + user.data.city + user.data.area);

                }

                // Status "2" shows a dialog with the server's audit hints. Whichever way the
                // dialog ends, both the real-name and ID-number views are overwritten with the
                // unverified label. The rz indicator is visible only for status "0".
                if (user.data.personal_status.equals("2")) {
                    new PopWindowEvent().ShowDeteleDialogFragment(MyMessageActivity.this, "身份认证失败，请重新提交：\n    " + user.data.personal_audit_hints, "消息提示", new INetCallBack() {
                                @Override
                                public void success(Object value) {
                                    yesNametv.setText("未认证");
                                    ProvinceNumbertv.setText("未认证");
                                }

                                @Override
                                public void fail(Object value) {
                                    yesNametv.setText("未认证");
                                    ProvinceNumbertv.setText("未认证");

                                }

                                @Override
                                public void complete(Object value) {

                                }
                            }

                    );
                    rz.setVisibility(View.GONE);

                } else if (user.data.personal_status.equals("0")) {
                    rz.setVisibility(View.VISIBLE);

                } else {
                    rz.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(Object value) {
                // The fail value is also cast to UserInfoBean, and its msg is shown as a toast.
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(MyMessageActivity.this, "" + login.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Posts only the keys present in map, for example just "birthday" or the six area fields. Both
     * success and fail show the server's msg and refetch user info, so the screen reflects what
     * the server actually stored either way.
     */
    private void getEditPersion(Map<String, Object> map) {
        new SerivceFactory(this).editUserInfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {

                Logger.json(new Gson().toJson(value));
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(MyMessageActivity.this, "" + login.msg);
                getUserInforMation();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(MyMessageActivity.this, "" + login.msg);
                getUserInforMation();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Area list from getAreaAndId. It is replaced on every successful fetch and is null until the
     * first one succeeds.
     */
    AreaBeanList AreaBeans;


    /**
     * This class creates these maps and mProvinceDatas but never fills them itself. All three are
     * handed to ShowAreaSelectActivity on each picker call, and mProvinceDatas starts as null.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();

    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();
    private String[] mProvinceDatas;

    private String audit_hints;


    /**
     * Opens the province/city/district picker with the loaded area list and passes Areatv to it.
     * On success the chosen ids and names are turned into strings by "" + and posted through
     * getEditPersion. The fail and complete callbacks do nothing.
     */
    private void getDataArea() {
        new ShowAreaSelectActivity(this).ShowProvinceOther(AreaBeans, mProvinceDatas, mCitisDatasMap, mDistrictDatasMap, Areatv, new INetCallBack() {
            @Override
            public void success(Object value) {
                proviceSingle = (AreaBeanSingle) value;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("province_id", "" + proviceSingle.Provinceid);
                map.put("province", "" + proviceSingle.ProvinceName);
                map.put("city_id", "" + proviceSingle.Cityid);
                map.put("city", "" + proviceSingle.CityName);
                map.put("area_id", "" + proviceSingle.Districtid);
                map.put("area", "" + proviceSingle.DistrictName);
                getEditPersion(map);
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });

    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone, and returns
     * dates such as "2024-01-09", with month and day zero-padded to two digits.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Loads the area list used by the area picker. On success it only stores AreaBeans, and on
     * fail it logs the response and shows its msg.
     */
    private void getAreaAndId() {
        new SerivceFactory(this).getAreaAndId(new INetCallBack() {
            @Override
            public void success(Object value) {

                AreaBeans = (AreaBeanList) value;

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                AreaBeanList user = (AreaBeanList) value;
                UIHelper.showToast(MyMessageActivity.this, "" + user.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
