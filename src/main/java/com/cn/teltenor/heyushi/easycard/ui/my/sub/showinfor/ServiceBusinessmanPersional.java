/*
 * Shows a personal service provider's profile screen, refreshed from the server on every resume,
 * where each row opens an editor or picker. initDatas loads the region list once into AreaBeans,
 * and the area row refuses to open until that has arrived. getUserInforMation fills the rows and
 * stores the status, name, ID number, birthday and company name that onClick later reads. Text
 * editors are started with request code 2 and answer with result code 2 plus "type" and "data"
 * extras, which onActivityResult routes back to the matching row. Birthday and area are picked on
 * this screen and sent straight to editUserInfor.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ServiceInforBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserInfoBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.login.PasswordEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.AgmentAuthentResultActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PersionInformationEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PersonalProfileActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PhoneEditNewActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.ProvinceNumberActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.SelectSerivceTypeEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyEmployeeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ModifyCompanyActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaSelectActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ServiceBusinessmanPersional extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titleTextView)
    TextView title;//标题
    @BindView(R.id.img_back)
    ImageView img_back;//返回键
    @BindView(R.id.yesNametv)
    TextView yesNametv;//真实姓名
    @BindView(R.id.phoneNumbertv)
    TextView phoneNumbertv;//手机号码
    @BindView(R.id.proivcentv)
    TextView proivcentv;//身份证
    @BindView(R.id.emailtv)
    TextView emailtv;//电子邮箱
    @BindView(R.id.Datebirthtv)
    TextView datebirthtv;//出生日期

    @BindView(R.id.passwordtv)
    TextView passwordtv;//登录密码

    @BindView(R.id.companyAddresstv)
    TextView companyAddresstv;//工作街道

    @BindView(R.id.Areatv)
    TextView Areatv;//所在省份

    @BindView(R.id.persionContacttv)
    TextView persionContacttv;//紧急联系人

    @BindView(R.id.persionhonetv)
    TextView persionhonetv;//联系人号码

    @BindView(R.id.SerivceTypetv)
    TextView SerivceTypetv;//服务类型

    @BindView(R.id.SerivcePersontv)
    TextView SerivcePersontv;//服务人数

    @BindView(R.id.Personalprofiletv)
    TextView Personalprofiletv;//个人简介

    @BindView(R.id.persionQualificationtv)
    TextView persionQualificationtv;//个人资质
    @BindView(R.id.yesNameLayout)
    LinearLayout nameLayout;
    @BindView(R.id.proivcenLayout)
    LinearLayout proivcenLayout;
    @BindView(R.id.phoneNumberLayout)
    LinearLayout phoneNumberLayout;
    @BindView(R.id.SerivceTypeLayout)
    LinearLayout SerivceTypeLayout;
    @BindView(R.id.DatebirthLayout)
    LinearLayout DatebirthLayout;
    @BindView(R.id.emailLayout)
    LinearLayout emailLayout;
    @BindView(R.id.companyAddressLayout)
    LinearLayout companyAddressLayout;
    @BindView(R.id.AreaLayout)
    LinearLayout AreaLayout;
    @BindView(R.id.passwordLayout)
    LinearLayout passwordLayout;

    @BindView(R.id.persionContactLayout)
    LinearLayout persionContactLayout;

    @BindView(R.id.persionhoneLayout)
    LinearLayout persionhoneLayout;

    @BindView(R.id.PersonalprofileLayout)
    LinearLayout PersonalprofileLayout;
    /**
     * ID card number from the last profile load; sent as the "cardid" extra to the verification
     * result screen.
     */
    String ProvinceNumber;
    String truename;
    /**
     * Starts as "0" so that, before the profile arrives, the name and ID rows take the unverified
     * path; any value other than "0" or "1" makes those rows do nothing.
     */
    String authentication = "0";
    //认证状态 0 未认证 1已认证
    @BindView(R.id.persionQualificationLayout)
    LinearLayout persionQualificationLayout;
    @BindView(R.id.companyNameLayout)
    LinearLayout companyNameLayout;
    @BindView(R.id.companyNametv)
    TextView companyNametv;//公司名称
    /**
     * Set only when the profile has a non-empty merchant_name, so until then the company editor
     * receives a null "companyname" extra.
     */
    private String company_name;

    @BindView(R.id.SerivcePersonLayout)
    LinearLayout SerivcePersonLayout;//服务人数

    @Override
    public int getLayoutId() {
        return R.layout.mycompanyinformationview;
    }

    @Override
    protected void initViews() {
        title.setText("服务商(个人)");
    }

    /**
     * Only the views registered here reach onClick; the area, name and other rows respond only
     * because of these calls.
     */
    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        proivcenLayout.setOnClickListener(this);
        phoneNumberLayout.setOnClickListener(this);
        SerivceTypeLayout.setOnClickListener(this);
        DatebirthLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        companyAddressLayout.setOnClickListener(this);
        AreaLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        persionContactLayout.setOnClickListener(this);
        persionhoneLayout.setOnClickListener(this);
        persionQualificationLayout.setOnClickListener(this);
        PersonalprofileLayout.setOnClickListener(this);
        companyNameLayout.setOnClickListener(this);
        SerivcePersonLayout.setOnClickListener(this);

    }

    /**
     * The region list is fetched once per creation, unlike the profile, which onResume reloads.
     */
    @Override
    public void initDatas() {
        Tools.getYiZhengParam(this, "personal_status");
        getAreaAndId();
    }

    /**
     * Reloading here picks up changes made on screens started without a result, such as the
     * service type editor, and refreshes the status used by the name and ID rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInforMation();
    }

    @Override
    public void onClick(View v) {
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
                // Uses request code 2, but onActivityResult has no case for this screen's type, so
                // the new name shows only after the reload in onResume.
                Intent intent_company = new Intent(this, ModifyCompanyActivity.class);
                intent_company.putExtra("companyname", company_name);
                startActivityForResult(intent_company, 2);
                break;
            case R.id.yesNameLayout:
                // The name row and the ID row run the same logic: status "0" opens the ID entry
                // screen with the current phone number as data, and status "1" opens the read-only
                // result screen with the stored ID number and name.
                if (!StringUtils.isEmpty(authentication)) {
                    if (authentication.equals("0")) {
                        Intent intents = new Intent(this, ProvinceNumberActivity.class);
                        intents.putExtra("type", "手机号码");
                        intents.putExtra("data", phoneNumbertv.getText().toString().trim());
                        startActivityForResult(intents, 2);
                    } else if (authentication.equals("1")) {
                        Intent intentNumber = new Intent(this, AgmentAuthentResultActivity.class);
                        intentNumber.putExtra("cardid", ProvinceNumber);
                        intentNumber.putExtra("name", truename);
                        startActivity(intentNumber);
                    }
                }
                break;
            case R.id.persionQualificationLayout:
                // Tapping qualifications does nothing unless the provider is verified.
                if ("1".equals(authentication)) {
                    SkipActivityUtils.skipActivityIsLogin(this, MypersionalListActivity.class);
                }
                break;
            case R.id.proivcenLayout:
                if (!StringUtils.isEmpty(authentication)) {
                    if (authentication.equals("0")) {
                        Intent intents = new Intent(this, ProvinceNumberActivity.class);
                        intents.putExtra("type", "手机号码");
                        intents.putExtra("data", phoneNumbertv.getText().toString().trim());
                        startActivityForResult(intents, 2);
                    } else if (authentication.equals("1")) {
                        Intent intentNumber = new Intent(this, AgmentAuthentResultActivity.class);
                        intentNumber.putExtra("cardid", ProvinceNumber);
                        intentNumber.putExtra("name", truename);
                        startActivity(intentNumber);//已认证跳转到详情界面
                    }
                }
                break;
            case R.id.phoneNumberLayout:
                Intent intent = new Intent(this, PhoneEditNewActivity.class);
                intent.putExtra("type", "手机号码");
                intent.putExtra("data", phoneNumbertv.getText().toString().trim());
                startActivityForResult(intent, 2);

                break;
            case R.id.emailLayout:
                skipActivityIsLoginData("电子邮箱", emailtv.getText().toString().trim());
                break;
            case R.id.DatebirthLayout:
                Calendar mdayaCalendar = Calendar.getInstance();
                // The stored birthday must be three numeric parts split by "-"; for example
                // "1990-05-17" sets year 1990, month index 4 (Calendar months start at 0) and day
                // 17, while an empty birthday leaves the picker on today.
                if (!StringUtils.isEmpty(ShowBirthday) && ShowBirthday.contains("-")) {
                    String[] times = ShowBirthday.split("-");
                    mdayaCalendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
                }
                // The chosen date string is sent to the server as the "birthday" field through the
                // single-field getEditPersion.
                PopWindowEvent.showDatePickerDialog(this, getResources().getColor(R.color.background), datebirthtv, mdayaCalendar, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        String data = (String) value;
                        getEditPersion("birthday", "" + data);
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
                break;
            case R.id.AreaLayout:
                // AreaBeans stays null until getAreaAndId succeeds, so an early tap only shows a
                // toast and returns.
                if (AreaBeans == null) {
                    UIHelper.showToast(this, "数据加载中，稍后再试");
                    return;
                }
                getDataArea();
                break;
            case R.id.companyAddressLayout:
                skipActivityIsLoginData("公司地址", companyAddresstv.getText().toString().trim());
                break;

            case R.id.PersonalprofileLayout:
                Intent intents = new Intent(this, PersonalProfileActivity.class);
                intents.putExtra("type", "个人简介");
                intents.putExtra("data", Personalprofiletv.getText().toString().trim());
                startActivityForResult(intents, 2);
                break;
            case R.id.SerivceTypeLayout:
                SkipActivityUtils.skipActivity(this, SelectSerivceTypeEditActivity.class);

                break;
            case R.id.SerivcePersonLayout:
                Intent inten = new Intent(this, CompanyEmployeeListActivity.class);
                startActivity(inten);
                break;
            case R.id.passwordLayout:
                SkipActivityUtils.skipActivityIsLogin(this, PasswordEditActivity.class);
                break;
        }
    }

    /**
     * Filled only when the profile birthday is non-empty, so a later empty value keeps the earlier
     * one for the picker.
     */
    String ShowBirthday;
    private String[] mProvinceDatas;
    AreaBeanList AreaBeans;
    /**
     * These maps start empty and, together with mProvinceDatas, are passed to the area picker on
     * every call.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to request code 2 that come back with result code 2 are handled; any other
        // result is ignored.
        if (requestCode == 2 && resultCode == 2) {
            String type = data.getStringExtra("type");
            String datas = data.getStringExtra("data");
            // The type label chooses the row, for example "紧急联系人" fills persionContacttv; unknown
            // labels and "个人资质" change nothing.
            switch (type) {
                case "真实姓名":
                    // Concatenating with "" turns a missing data extra into the visible text
                    // "null".
                    yesNametv.setText("" + datas);
                    break;
                case "个人简介":
                    Personalprofiletv.setText("" + datas);
                    break;
                case "电子邮箱":
                    emailtv.setText("" + datas);
                    break;
                case "手机号码":
                    phoneNumbertv.setText("" + datas);
                    break;
                case "出生日期":
                    datebirthtv.setText("" + datas);
                    break;
                case "公司地址":
                    companyAddresstv.setText("" + datas);
                    break;
                case "个人资质":
                    break;
                case "紧急联系人":
                    persionContacttv.setText("" + datas);
                    break;
                case "联系人号码":
                    persionhonetv.setText("" + datas);
                    break;
            }
        }
    }

    /**
     * Opens the generic text editor with request code 2 and the row's label as type, so the label
     * must match a case in onActivityResult for the edited value to appear before the next reload.
     */
    private void skipActivityIsLoginData(String type, String data) {
        Intent intent = new Intent(this, PersionInformationEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        startActivityForResult(intent, 2);
    }

    /**
     * 获取用户信息
     */
    private void getUserInforMation() {
        // On success the status, name and ID number are stored first, then each row gets the
        // server value or, when it is empty, a hint; a hint only shows when the TextView has no
        // text, so an earlier value stays on screen.
        new SerivceFactory(this).getServiceInformation(new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ServiceInforBean user = (ServiceInforBean) value;
                // Kept as the server's string; onClick compares it with "0" and "1".
                authentication = user.data.personal_status;//服务商认证状态
                truename = user.data.true_name;
                ProvinceNumber = user.data.id_card;
                if (!StringUtils.isEmpty(user.data.true_name)) {
                    yesNametv.setText("" + user.data.true_name);
                } else {
                    yesNametv.setHint("未认证");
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
                if (!StringUtils.isEmpty(user.data.aptitude_count)) {
                    persionQualificationtv.setText(user.data.aptitude_count);
                } else {
                    persionQualificationtv.setHint("未验证");
                }
                // ID, service type, introduction, company name and staff count have no hint
                // branch, so an empty value leaves whatever was shown before.
                if (!StringUtils.isEmpty(user.data.id_card)) {
                    proivcentv.setText(user.data.id_card);
                }
                if (!StringUtils.isEmpty(user.data.service_category)) {
                    SerivceTypetv.setText(user.data.service_category);
                }
                // City and area are joined without a separator and only when both are present,
                // e.g. city "X" and area "Y" show as "XY".
                if (!StringUtils.isEmpty(user.data.city) && !StringUtils.isEmpty(user.data.area)) {
                    Areatv.setText(user.data.city + user.data.area);
                }
                if (!StringUtils.isEmpty(user.data.introduction)) {
                    Personalprofiletv.setText("" + user.data.introduction);
                }
                if (!StringUtils.isEmpty(user.data.merchant_name)) {
                    companyNametv.setText(user.data.merchant_name);
                    company_name = user.data.merchant_name;
                }
                if (!StringUtils.isEmpty(user.data.staff_count)) {
                    SerivcePersontv.setText(user.data.staff_count);
                }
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
     * 提交信息到服务器
     */
    private void getEditPersion(String types, String content) {
        // Sends a single field, e.g. types "birthday" and content "1990-05-17" give the map
        // {birthday=1990-05-17}; the server message is toasted on success and failure alike,
        // showing "null" if msg is absent.
        Map<String, Object> map = new HashMap<>();
        map.put(types, content);
        new SerivceFactory(this).editUserInfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // The callback value is cast to UserInfoBean, so the service must pass that type
                // on both success and failure.
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(ServiceBusinessmanPersional.this, login.msg + "");
            }

            @Override
            public void fail(Object value) {
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(ServiceBusinessmanPersional.this, login.msg + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Holds the most recent area selection; written only by the picker's success callback.
     */
    AreaBeanSingle proviceSingle;

    //    选择所在地区
    private void getDataArea() {
        // The picker gets the loaded region list and Areatv, and its success value is an
        // AreaBeanSingle whose three ids and names become six string fields in one update request.
        new ShowAreaSelectActivity(this).ShowProvinceOther(AreaBeans, mProvinceDatas, mCitisDatasMap, mDistrictDatasMap, Areatv, new INetCallBack() {
            @Override
            public void success(Object value) {
                proviceSingle = (AreaBeanSingle) value;
                Map<String, Object> map = new HashMap<>();
                // Prefixing with "" sends each id as a string, e.g. a numeric id 12 becomes "12",
                // and a null name becomes "null".
                map.put("province_id", "" + proviceSingle.Provinceid);
                map.put("province", "" + proviceSingle.ProvinceName);
                map.put("city_id", "" + proviceSingle.Cityid);
                map.put("city", "" + proviceSingle.CityName);
                map.put("area_id", "" + proviceSingle.Districtid);
                map.put("area", "" + proviceSingle.DistrictName);
                // Calls the map overload, which stays silent on success, unlike the single-field
                // version.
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

    //    将所选择的地址提交到服务器
    private void getEditPersion(Map<String, Object> map) {
        // Sends all selected area fields together; only a failure shows the server message.
        new SerivceFactory(this).editUserInfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                UserInfoBean bean = (UserInfoBean) value;
            }

            @Override
            public void fail(Object value) {
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(ServiceBusinessmanPersional.this, login.msg + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * A successful answer is stored in AreaBeans, which unlocks the area row; on failure the list
     * stays null, so the area row keeps showing the loading toast until the screen is created
     * again.
     */
    private void getAreaAndId() {
        new SerivceFactory(this).getAreaAndId(new INetCallBack() {
            @Override
            public void success(Object value) {
                AreaBeans = (AreaBeanList) value;
            }

            @Override
            public void fail(Object value) {
                // The failure value is cast to AreaBeanList and its msg is toasted, so the service
                // must pass that type on failure too.
                AreaBeanList user = (AreaBeanList) value;
                UIHelper.showToast(ServiceBusinessmanPersional.this, user.msg + "");
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
