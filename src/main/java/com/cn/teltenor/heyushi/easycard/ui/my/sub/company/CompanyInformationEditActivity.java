/*
 * Collects a company's details for verification: name, a type chosen from a server-fetched list,
 * registration number, a region chosen from a server-fetched area list, a street address with map
 * place suggestions, business start and end dates, business scope and an uploaded licence image.
 * Picker and suggestion callbacks fill shared fields (proviceSingle, CompanyTypoe_id, lat, lon,
 * imagePath). SenderData reads those fields when the submit button is tapped. It checks the form
 * top to bottom, adds the values to the map passed in by the previous screen, and forwards that
 * map to AgmentAuthentResultActivity. The area and type lists load asynchronously from initDatas,
 * so their pickers check that the data has arrived first.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.bigkoo.pickerview.TimePickerView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.SuggesttionEntity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AuthentionComapnyBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.TypeListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.SuggestionAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.AgmentAuthentResultActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaSelectActivity;
import com.cn.teltenor.heyushi.easycard.view.dialog.ShowDigalog;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base-class hooks supply the layout id, view setup, listeners and data loading; the fields below
 * carry state between asynchronous callbacks and the final submit.
 */
public class CompanyInformationEditActivity extends BaseActivity {
    /**
     * Static handle to the live instance, set in initViews and cleared in onDestroy only if it
     * still points at this instance, so an older instance being destroyed does not clear a newer
     * one.
     */
    public static CompanyInformationEditActivity mCompanyInformationEditActivity;
    @BindView(R.id.companyNameTv)
    EditText companyTv;
    @BindView(R.id.companyTypeLayout)
    LinearLayout companyTypeLayout;
    @BindView(R.id.companyTypeTv)
    TextView companyTypeTv;
    @BindView(R.id.companyzoneTv)
    TextView companyzoneTv;
    @BindView(R.id.companyaddressTv)
    EditText companyaddressTv;
    @BindView(R.id.opnetimeTv)
    TextView opnetimeTv;
    @BindView(R.id.opnetimeTv2)
    TextView opnetimeTv2;
    @BindView(R.id.Businesslicense)
    ImageView Businesslicense;
    @BindView(R.id.subitProductNext)
    Button subitProduct;
    @BindView(R.id.recyclerViewswalletbillList)
    SwipeRecyclerView mRecyclerList;
    @BindView(R.id.showsrcoll)
    ScrollView showsrcoll;
    @BindView(R.id.companyzhucheTv)
    EditText companyzhucheTv;
    @BindView(R.id.Remarksrang)
    TextView Remarksrang;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.swiperecyclerview)
    LinearLayout swiperecyclerview;
    /**
     * Area list from the server; stays null until getAreaAndId succeeds, and the region tap
     * handler relies on that null to decide whether to open the picker or fetch again.
     */
    AreaBeanList AreaBeans;
    /**
     * Replaced by the server response in getMemberAuthortion, which prefills the form from it.
     */
    AuthentionComapnyBean company = new AuthentionComapnyBean();
    /**
     * Id of the chosen company type, looked up by name in showCompanyType and sent as category_id.
     */
    String CompanyTypoe_id;
    /**
     * Company type list; null until selectCompanyType succeeds, and showCompanyType does nothing
     * while it or its data is null.
     */
    TypeListBean productType;
    /**
     * 所有省
     */
    private String[] mProvinceDatas;
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * key - 市 values - 区
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

    @Override
    public int getLayoutId() {
        return R.layout.companyinformationeditview;
    }
    /**
     * Parameters from the previous screen under the "message" extra; SenderData writes into this
     * same map, so the caller must supply it.
     */
    HashMap<String, Object> map;
    SuggestionSearch mSuggestionSearch;
    SuggestionAdapter adapter;

    /**
     * The suggestion search and its listener are created first because the address watcher added
     * below calls requestSuggestion on them.
     */
    @Override
    protected void initViews() {

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);

        mCompanyInformationEditActivity = this;

        // Unchecked cast of the serialized extra; the same map object is later forwarded with the
        // form values added.
        map = (HashMap) getIntent().getSerializableExtra("message");


        // Starts the form at its top.
        showsrcoll.scrollTo(0, 0);
        initActionBar(true, "公司信息");
        // The suggestion list is a plain dropdown here, so pull-to-refresh and paging are both
        // switched off.
        mRecyclerList.setLoadMoreEnable(false);
        mRecyclerList.setRefreshEnable(false);

        companyaddressTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions are searched within proviceSingle.CityName, so nothing is requested
                // until a region has been picked; typing first only shows a prompt to choose the
                // location.
                if (!StringUtils.isEmpty(companyzoneTv.getText().toString())) {//判断是否选择了省市区

                    // isTouchList is "1" only while setText from a picked suggestion is firing
                    // this watcher, so that change hides the list instead of starting a new
                    // search.
                    if(!isTouchList.equals("1")){

                        // Typed text no longer matches a picked suggestion's location.
                        lat = null;
                        lon = null;

                        // Each keystroke sends a new request for the whole field text; results
                        // come back asynchronously to listener.
                        mSuggestionSearch
                                .requestSuggestion((new SuggestionSearchOption())
                                        .city(proviceSingle.CityName)
                                        .keyword(companyaddressTv.getText().toString()));

                    }else {

                        mRecyclerList.setVisibility(View.GONE);
                        // Reset right away, so the next change the user types searches again.
                        isTouchList = "0";
                    }



                } else {
                    UIHelper.showToast(CompanyInformationEditActivity.this, "请选择单位所在地");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Latitude and longitude of the picked suggestion, kept as strings as they come from
     * SuggesttionEntity.pt; null whenever the typed text does not come from a pick.
     */
    private String lat;

    private String lon;

    /**
     * Flag set just before a suggestion's text is written into the address field, so the watcher
     * can tell that change from user typing.
     */
    private String isTouchList = "0";


    /**
     * Handles each suggestion response: shows the list, converts the results to app entities and
     * binds a new adapter whose item taps fill the address.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {

        @Override
        public void onGetSuggestionResult(SuggestionResult res) {

            // Made visible on every response, because a pick or a pick-triggered text change hides
            // it.
            mRecyclerList.setVisibility(View.VISIBLE);



            Logger.json(new Gson().toJson(res.getAllSuggestions()));

            // The library's suggestion objects are serialized with Gson and parsed back by
            // fastjson into SuggesttionEntity, giving a list with the key and pt fields used
            // below.
            String jsonSjson = new Gson().toJson(res.getAllSuggestions());

            final List<SuggesttionEntity> ts = JSONArray.parseArray(jsonSjson, SuggesttionEntity.class);

            /**
             * 数据json
             */
            Logger.json(new Gson().toJson(ts));
            // A new adapter is built for every response rather than updating the old one; ts is
            // final so the click handler below reads the same list it was built from.
            adapter = new SuggestionAdapter(CompanyInformationEditActivity.this, ts);
            mRecyclerList.setAdapter(adapter);

            mRecyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(CompanyInformationEditActivity.this));

            mRecyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));

            mRecyclerList.complete();

            adapter.setOnItemClickListenerAdapter(new SuggestionAdapter.OnItemClickListener() {
                @Override
                public void onClick(int point) {

                    // Must be set before setText below, since setText fires the watcher
                    // synchronously and the watcher reads this flag.
                    isTouchList = "1";

                    mRecyclerList.setVisibility(View.GONE);

                    // Example: picking an entry with key K and a location sets the field to K, and
                    // the watcher hides the list and resets the flag; if the user then types one
                    // more character, lat and lon are cleared and SenderData sends no coordinates.
                    companyaddressTv.setText(ts.get(point).key);

                    // lat and lon are set only here and cleared on typing, so lat and lng are sent
                    // only for a picked suggestion that has a location.
                    if (ts.get(point).pt != null) {
                        lat = ts.get(point).pt.latitude;

                        lon = ts.get(point).pt.longitude;
                    } else {
                        lat = null;
                        lon = null;
                    }

                }
            });

        }
    };

    @Override
    protected void initListener() {
        Businesslicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the value onActivityResult checks for the licence photo.
                ImageSelectorUtils.openPhoto(CompanyInformationEditActivity.this, 2, true, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the suggestion search created in initViews.
        mSuggestionSearch.destroy();
        if (mCompanyInformationEditActivity == this) {
            mCompanyInformationEditActivity = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the licence request is handled; a cancelled selection returns no data and leaves
        // the current image and imagePath as they were.
        if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
            // Only a result with exactly one image is used; any other count is ignored.
            if (images.size() == 1) {
                String image = images.get(0);
                showSenderImageView(Businesslicense, image, 2);
            }
        }


    }

    /**
     * Server URL of the uploaded licence, not the local file path; SenderData refuses to submit
     * while it is empty.
     */
    String imagePath;

    /**
     * Shows the local file at once, then uploads it; code says which form slot the upload belongs
     * to, and only 2 (the licence) is handled.
     */
    private void showSenderImageView(final ImageView image, final String path, final int code) {
        new GlideLoader().displayImage(this, path, image);

        new SerivceFactory(this).doUpLoadImage(path, "user", new INetCallBack() {
            @Override
            public void success(Object value) {

                UpLoadImageEntity user = (UpLoadImageEntity) value;

                // The URL is stored only after the upload succeeds, so a submit tapped mid-upload
                // is still blocked by the licence check.
                if (code == 2) {

                    imagePath = user.data.img_url;

                }
            }

            @Override
            public void fail(Object value) {
                if (code == 2) {
                    // Cleared on failure so the form cannot be submitted with a licence the server
                    // never received.
                    imagePath = null;
                    UIHelper.showToast(CompanyInformationEditActivity.this, "营业执照上传失败，请重新选择");
                }
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Every tappable form view shares one ClickListener class that dispatches on view id. Both
     * lists start loading here in parallel, and neither is awaited.
     */
    @Override
    public void initDatas() {

        subitProduct.setOnClickListener(new ClickListener());
        companyzoneTv.setOnClickListener(new ClickListener());
        companyTypeTv.setOnClickListener(new ClickListener());
        opnetimeTv.setOnClickListener(new ClickListener());
        opnetimeTv2.setOnClickListener(new ClickListener());

        getAreaAndId();
        selectCompanyType();
    }

    /**
     * Checks fields in on-screen order and stops at the first empty one with a prompt naming it;
     * the map is only changed once every check has passed.
     */
    private void SenderData() {


        String mcompanyTv = companyTv.getText().toString().trim();
        if (!StringUtils.isEmpty(mcompanyTv)) {


        } else {
            UIHelper.showToastNotesPrompt(this, "公司名称");
            return;
        }


        String mcompanyTypeTv = companyTypeTv.getText().toString().trim();
        if (!StringUtils.isEmpty(mcompanyTypeTv)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "公司类型");
            return;
        }


        String mcompanyzhucheTv = companyzhucheTv.getText().toString().trim();
        if (!StringUtils.isEmpty(mcompanyzhucheTv)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "注册号");
            return;
        }

        String mcompanyzoneTv = companyzoneTv.getText().toString().trim();
        if (!StringUtils.isEmpty(mcompanyzoneTv)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "单位所在地");
            return;
        }


        String mcompanyaddressTv = companyaddressTv.getText().toString().trim();
        if (!StringUtils.isEmpty(mcompanyaddressTv)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "具体地址");
            return;
        }


        String mopnetimeTv = opnetimeTv.getText().toString().trim();
        if (!StringUtils.isEmpty(mopnetimeTv)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "营业开始时间");
            return;
        }


        String mopnetimeTv2 = opnetimeTv2.getText().toString().trim();
        if (!StringUtils.isEmpty(mopnetimeTv2)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "营业结束时间");
            return;
        }

        String mRemarksrang = Remarksrang.getText().toString().trim();
        if (!StringUtils.isEmpty(mRemarksrang)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "经营范围");
            return;
        }

        // Checked last: a licence must have finished uploading, since imagePath is set only by a
        // successful upload.
        if (!StringUtils.isEmpty(imagePath)) {

        } else {
            UIHelper.showToastNotesPrompt(this, "上传营业执照");
            return;
        }

        {
            // Region ids and names come from the picked proviceSingle and are turned into strings
            // by concatenation with "".
            map.put("merchant_name", mcompanyTv);
            map.put("category_id", CompanyTypoe_id);
            map.put("registration_number", mcompanyzhucheTv);
            map.put("provid", "" + proviceSingle.Provinceid);
            map.put("province", "" + proviceSingle.ProvinceName);
            map.put("cityid", "" + proviceSingle.Cityid);
            map.put("city", "" + proviceSingle.CityName);
            map.put("areaid", "" + proviceSingle.Districtid);
            map.put("area", "" + proviceSingle.DistrictName);
            map.put("address", mcompanyaddressTv);
            map.put("business_start_time", mopnetimeTv);
            map.put("business_end_time", mopnetimeTv2);
            map.put("scope", mRemarksrang);
            map.put("business_license", imagePath);

            // Coordinates are optional: lat and lng are added only when the address came from a
            // suggestion that had a location and was not edited afterwards.
            if (!StringUtils.isEmpty(lat)) {

                map.put("lat",lat);

            }

            if (!StringUtils.isEmpty(lon)){

                map.put("lng",lon);

            }

            getNextActivity(map);

        }

    }

    /**
     * Passes the filled map on and finishes, so going back from the next screen does not return to
     * this form.
     */
    public void getNextActivity(Map<String, Object> map) {
        SkipActivityUtils.skipActivityMap(CompanyInformationEditActivity.this, AgmentAuthentResultActivity.class, map);
        finish();
    }


    /**
     * One instance is created per view in initDatas; onNoDoubleClick routes each tap by the view's
     * id.
     */
    class ClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.companyzoneTv:
                    // The area list is fetched in initDatas, and again on a tap while it is
                    // missing; the picker opens only once it has arrived.
                    if (AreaBeans != null) {
                        getDataArea();
                    } else {
                        getAreaAndId();
                        UIHelper.showToast(CompanyInformationEditActivity.this,"数据加载中，稍后再试");
                    }
                    break;
                case R.id.companyTypeTv:
                    showCompanyType();
                    break;

                // Start date picker: date only, formatted by getTime as year-month-day, and reset
                // to today each time it opens.
                case R.id.opnetimeTv: {

                    TimePickerView pvTime = new TimePickerView.Builder(CompanyInformationEditActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String format = getTime(date);
                            opnetimeTv.setText(format);

                        }

                    })
                            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setContentSize(20)
                            .setTitleSize(20)
                            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(true)//是否循环滚动
                            .setTextColorCenter(Color.BLACK)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.BLUE)
                            .setCancelColor(Color.BLUE)
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .isDialog(true)
                            .build();
                    pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                    pvTime.show();
                }

                break;
                // End date picker, the same as the start picker but writing to opnetimeTv2; the
                // two dates are not compared with each other.
                case R.id.opnetimeTv2: {
                    TimePickerView pvTime = new TimePickerView.Builder(CompanyInformationEditActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String format = getTime(date);
                            opnetimeTv2.setText(format);
                        }

                    })
                            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setContentSize(20)
                            .setTitleSize(20)
                            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(true)//是否循环滚动
                            .setTextColorCenter(Color.BLACK)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.BLUE)
                            .setCancelColor(Color.BLUE)
                            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                            .isDialog(true)
                            .build();
                    pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                    pvTime.show();
                }
                break;
                case R.id.subitProductNext:
                    SenderData();
                    break;
            }
        }
    }

    /**
     * On success the list is kept for the region picker; on failure AreaBeans stays null, so the
     * next region tap asks again.
     */
    private void getAreaAndId() {

        new SerivceFactory(this).getAreaAndId(new INetCallBack() {
            @Override
            public void success(Object value) {

                AreaBeans = (AreaBeanList) value;


            }

            @Override
            public void fail(Object value) {

                AreaBeanList AreaBean = (AreaBeanList) value;


            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Region picked in the area dialog: its names and ids are sent by SenderData, and its CityName
     * scopes the address suggestions.
     */
    AreaBeanSingle proviceSingle;

    /**
     * Opens the region picker over AreaBeans; the picker writes the chosen text into companyzoneTv
     * itself and returns the selection through the callback.
     */
    private void getDataArea() {


        /**
         * 选择地区
         * @param AreaBeans 地区json
         * @param mProvinceDatas 省
         * @param mCitisDatasMap 市
         * @param mDistrictDatasMap 区
         * @param promate 要设置的textview
         * @param callBack 返回参数
         */

        ShowAreaSelectActivity showAreaSelectActivity = new ShowAreaSelectActivity(this);
        showAreaSelectActivity.ShowProvinceOther(AreaBeans, mProvinceDatas,
                mCitisDatasMap, mDistrictDatasMap, companyzoneTv, new INetCallBack() {
                    @Override
                    public void success(Object value) {

                        // Replaced on every pick; until the first pick it is null.
                        proviceSingle = (AreaBeanSingle) value;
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
     * On success the type list is kept for showCompanyType; failures are ignored, which leaves
     * productType null and the type picker inert.
     */
    private void selectCompanyType() {

        new SerivceFactory(this).getCompanyType(new INetCallBack() {
            @Override
            public void success(Object value) {

                productType = (TypeListBean) value;

            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    private void showCompanyType() {

        // 类型列表尚未加载完成时不弹出
        if (productType != null && productType.data != null) {

            // Names are copied in list order so the dialog shows them in the order the server
            // returned.
            String[] productTypeName = new String[productType.data.size()];

            for (int i = 0; i < productType.data.size(); i++) {

                productTypeName[i] = productType.data.get(i).name;

            }

            ShowDigalog.ShowDialog(this, "请选择公司类型", productTypeName, new ShowDigalog.DialogItemClickListener() {
                @Override
                public void confirm(String message) {


                    // The dialog returns only the chosen name, so the id is found by matching
                    // names again. Example: data holding id "3" with name "A" and the user
                    // choosing "A" sets CompanyTypoe_id to "3"; if names repeat, the last match
                    // wins.
                    for (int i = 0; i < productType.data.size(); i++) {

                        if (message.equals(productType.data.get(i).name)) {

                            CompanyTypoe_id = productType.data.get(i).id;

                            companyTypeTv.setText(message);

                        }

                    }

                }
            });

        }

    }

    /**
     * Fetches an already verified company and prefills each field whose server value is non-empty,
     * leaving the others as they are.
     */
    private void getMemberAuthortion() {

        new SerivceFactory(this).getAlreadyAuthentionComapny(new INetCallBack() {
            @Override
            public void success(Object value) {

                company = (AuthentionComapnyBean) value;

                if (!StringUtils.isEmpty(company.data.basic_info.merchant_name)) {

                    companyTv.setText(company.data.basic_info.merchant_name);
                }

                if (!StringUtils.isEmpty(company.data.basic_info.category_id)) {

                    companyTypeTv.setText(company.data.basic_info.category_id);

                }


                if (!StringUtils.isEmpty(company.data.basic_info.registration_number)) {

                    companyzhucheTv.setText(company.data.basic_info.registration_number);

                }


                if (!StringUtils.isEmpty(company.data.basic_info.registration_number)) {

                    // Region is shown as province, city and area, each preceded by a space;
                    // proviceSingle is not set here, so ids are still taken from a later area
                    // pick.
                    companyzoneTv.setText(" " + company.data.basic_info.province + " " + company.data.basic_info.city + " " + company.data.basic_info.area);

                }

                if (!StringUtils.isEmpty(company.data.basic_info.address)) {

                    companyaddressTv.setText(company.data.basic_info.address);

                }

                if (!StringUtils.isEmpty(company.data.basic_info.business_time)) {

                    // The single business_time value fills the start field only.
                    opnetimeTv.setText(company.data.basic_info.business_time);
                }

                if (!StringUtils.isEmpty(company.data.basic_info.scope)) {

                    Remarksrang.setText(company.data.basic_info.scope);
                }

                if (!StringUtils.isEmpty(company.data.basic_info.business_license)) {

                    // The licence is only displayed; imagePath is not set, so a fresh upload is
                    // still needed before SenderData will submit.
                    new GlideLoader().displayImage50(CompanyInformationEditActivity.this, company.data.basic_info.business_license, Businesslicense);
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

    //获取时间
    public String getTime(Date date) {
        // A new formatter per call, pattern yyyy-MM-dd: four-digit year, then two-digit month and
        // day, joined by hyphens; this string is what gets sent as the business start or end time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

}
