/*
 * Shows a Baidu map around the device location and fills it with companies and their staff from a
 * server search, drawn both as markers and as rows in a swipe list. A single location fix, and
 * later the map centre each time a pan or zoom ends, becomes the search origin held in mCurrentLat
 * and mCurrentLon. getCompanyLIst sends that origin with the typed keyword, city and server_name,
 * clears the map, and rebuilds the data and data_Kf lists and their markers. Tapping a marker or a
 * list row swaps the multi-row panel line_much for the single-row panel line_singele, and tapping
 * a row there opens AgentProductActivity. The location client is configured by initLocation before
 * it starts, and the map view's lifecycle follows the activity's.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.AgentEntity;
import com.cn.teltenor.heyushi.easycard.bean.SearchCompanyListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgentRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.NoticeChatAdapter;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SensorEventListener so the activity itself can be registered for the orientation
 * sensor in onResume and removed in onStop.
 */
public class BaiDuMapActivity extends BaseActivity implements SensorEventListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_baidumanp;
    }

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Registered with mLocClient in initViews; each location result it receives moves the map and
     * triggers a company search.
     */
    private MyLocationListenner myListener = new MyLocationListenner();

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerViewsAgemntList)
    SwipeRecyclerView recyclerList;
    @BindView(R.id.recyclerViewsAgemntList1)
    SwipeRecyclerView recyclerList1;
    @BindView(R.id.line_much)
    LinearLayout line_much;
    @BindView(R.id.line_singele)
    LinearLayout line_singele;
    @BindView(R.id.ed_key)
    EditText ed_key;
    @BindView(R.id.ed_key_mohu)
    EditText ed_key_mohu;
    @BindView(R.id.image_more)
    ImageView image_more;
    @BindView(R.id.back_loc)
    ImageView back_loc;
    @BindView(R.id.single_cancle)
    ImageView single_cancle;
    @BindView(R.id.ll)
    RelativeLayout ll; //用来点屏幕取消键盘焦点
    @BindView(R.id.line_close)
    LinearLayout line_close;

    /**
     * data holds one entry per company from the last successful search and is null until one
     * arrives; its indexes line up with model.data because both are filled in the same order.
     * data_Kf, declared below, holds one "[客服]" entry per staff member, with that staff member's
     * coordinates.
     */
    List<AgentEntity> data;
    //客服
    List<AgentEntity> data_Kf;
    private Runnable runnable;
    private Handler handler = new Handler();

    @Override
    protected void initViews() {

        // city and server_name come from the launching intent and are not changed afterwards; both
        // go into every search request, and server_name is also passed on to More_AgentActivity.
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        server_name = intent.getStringExtra("server_name");

        mMapView = (MapView) findViewById(R.id.mapview);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // The order matters: the client is created, the listener is attached, and initLocation
        // sets the options before start, so the first request already uses the single-shot,
        // high-accuracy settings.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);

        initLocation();
        mLocClient.start();

        // Pull-to-refresh and load-more are off on both lists, so their contents change only when
        // a search returns or a marker or row is tapped.
        recyclerList.setRefreshEnable(false);
        recyclerList.setLoadMoreEnable(false);
        recyclerList1.setRefreshEnable(false);
        recyclerList1.setLoadMoreEnable(false);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mCurrentMode = LocationMode.NORMAL;
        // This second assignment replaces NORMAL, so FOLLOWING is the mode passed to the
        // configuration; the true argument turns on direction display for the location marker.
        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        // 设置地图视角
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置地图上方视角为0
        builder.overlook(0);
        // The builder only sets overlook, so this call changes nothing but the tilt, leaving the
        // map flat.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // latLng stays null until the first location callback; a latitude or longitude
                // equal to Double.MIN_VALUE is the value a failed fix reports, so both cases show
                // the permission hint instead of moving the map.
                if (latLng != null) {
                    if (latLng.latitude != Double.MIN_VALUE && latLng.longitude != Double.MIN_VALUE) {
                        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
                        mBaiduMap.animateMapStatus(update);
                    } else {
                        Toast toast = Toast.makeText(BaiDuMapActivity.this, "未开启定位权限,请前往设置中开启定位权限", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(BaiDuMapActivity.this, "未开启定位权限,请前往设置中开启定位权限", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        single_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back from the single-entry panel to the list panel; the two panels are
                // always shown opposite each other.
                line_singele.setVisibility(View.GONE);
                line_much.setVisibility(View.VISIBLE);
            }
        });
        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, so each keystroke sends a new search, with getCompanyLIst
            // reading the keyword straight from ed_key and opening its own loading dialog.
            @Override
            public void afterTextChanged(Editable editable) {
                //网络请求
                getCompanyLIst(String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
                LatLng ll = new LatLng(mCurrentLat,
                        mCurrentLon);
                // 14.0f - 2 gives zoom level 12 around the current search origin.
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(ll, 14.0f - 2);
                mBaiduMap.animateMapStatus(u);
            }
        });
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Making the container focusable and requesting focus pulls focus away from the
                // two edit fields before the keyboard is hidden; returning false leaves the touch
                // unconsumed so the views underneath still get it.
                ll.setFocusable(true);
                ll.setFocusableInTouchMode(true);
                ll.requestFocus();
                //取消键盘焦点
                InputMethodManager imm = (InputMethodManager) BaiDuMapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ll.getWindowToken(), 0);
                return false;
            }
        });
        image_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current search origin is passed as strings, so More_AgentActivity searches
                // around the same point the map shows.
                Intent intent = new Intent(BaiDuMapActivity.this, More_AgentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("server_name", server_name);
                bundle.putString("lng", String.valueOf(mCurrentLon));
                bundle.putString("lat", String.valueOf(mCurrentLat));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {


            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // This local latLng hides the field of the same name, so the device fix used by
                // back_loc is kept while the map centre becomes the new search origin and a search
                // is sent each time the map settles.
                LatLng latLng = mapStatus.target;
                mCurrentLat = latLng.latitude;
                mCurrentLon = latLng.longitude;
                getCompanyLIst(String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
            }
        });
        //============点击marker
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //创建InfoWindow展示的view
                TextView button = new TextView(getApplicationContext());
                button.setBackground(getResources().getDrawable(R.drawable.p));
                button.setGravity(Gravity.CENTER);
                button.setTextColor(Color.BLACK);
                List<AgentEntity> data1 = new ArrayList<>();
                // Markers carry no entry id, so entries are found by comparing text: the server's
                // lat and lon strings must equal Java's printed form of the marker's doubles. For
                // example, "30.50" does not match a marker whose latitude prints as "30.5".
                String lat = String.valueOf(marker.getPosition().latitude);
                String lon = String.valueOf(marker.getPosition().longitude);
                // Both lists are scanned, so a company and any staff member at the same point all
                // end up in data1; the bubble text is the name of the last match found.
                for (int i = 0; i < data.size(); i++) {
                    Log.e("-----mark", marker.getPosition().latitude + " " + marker.getPosition().longitude + " " + marker.getTitle());
                    if (lat.equals(data.get(i).lat) && lon.equals(data.get(i).lon)) {
                        button.setText(data.get(i).companyName);
                        data1.add(data.get(i));
                    }
                }
                for (int i = 0; i < data_Kf.size(); i++) {
                    if (lat.equals(data_Kf.get(i).lat) && lon.equals(data_Kf.get(i).lon)) {
                        button.setText(data_Kf.get(i).companyName);
                        data1.add(data_Kf.get(i));
                    }
                }
                //创建InfoWindow的点击事件
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                    }
                };
                LatLng ll = marker.getPosition();
                // The -60 y offset draws the bubble above the marker icon; its click listener does
                // nothing.
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -60, listener);
                //显示气泡
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Shows only the entries at the tapped point in the single-row panel, using a new
                // adapter each time.
                line_singele.setVisibility(View.VISIBLE);
                line_much.setVisibility(View.GONE);
                adapter1 = new AgentRecyclerViewAdapter(BaiDuMapActivity.this, data1);
                recyclerList1.setAdapter(adapter1);
                recyclerList1.getRecyclerView().setLayoutManager(new LinearLayoutManager(BaiDuMapActivity.this));
                recyclerList1.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                adapter1.setOnItemClickListenerAdapter(new NoticeChatAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int point) {
                        Intent intent = new Intent(BaiDuMapActivity.this, AgentProductActivity.class);
                        Bundle bundle = new Bundle();
                        // Removes the "[客服]" suffix that getCompanyLIst adds to staff entries, so
                        // the product screen gets the plain company name.
                        bundle.putString("title", data1.get(point).companyName.replace("[客服]", ""));
                        bundle.putString("id", data1.get(point).id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Returning true tells the map that the click was handled here.
                return true;
            }
        });
        ed_key_mohu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit creates a new SuggestionSearch and asks for suggestions for the whole
            // current text; the results go to the listener field further down, which only logs
            // them.
            @Override
            public void afterTextChanged(Editable editable) {
                //创建poi检索
                mSuggestionSearch = SuggestionSearch.newInstance();
                //设置检索监听器
                mSuggestionSearch.setOnGetSuggestionResultListener(listener);
                //搜索
                mSuggestionSearch
                        .requestSuggestion((new SuggestionSearchOption())
                                .keyword(ed_key_mohu.getText().toString()));
            }
        });

        line_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // isOpen starts true, matching the visible list. The first tap slides the list out
               // over 240 ms and hides it, the next slides it back in over 300 ms, and each tap
               // flips the flag; these durations replace any set in the animation resources.
               if(isOpen){
                   Log.e("=====", "111111");
                   Animation animBottomOut = AnimationUtils.loadAnimation(BaiDuMapActivity.this, R.anim.mapout);
                   animBottomOut.setDuration(240);//动画执行时间240毫秒
                   recyclerList.startAnimation(animBottomOut);
                   recyclerList.setVisibility(View.GONE);
                   isOpen = !isOpen;
               }else if(!isOpen){
                   Log.e("=====", "22222");
                   Animation animBottomin = AnimationUtils.loadAnimation(BaiDuMapActivity.this, R.anim.mapin);
                   animBottomin.setDuration(300);
                   recyclerList.startAnimation(animBottomin);
                   recyclerList.setVisibility(View.VISIBLE);
                   isOpen = !isOpen;
               }

            }
        });

    }

    @Override
    public void initDatas() {

    }

    private int count;
    AgentRecyclerViewAdapter adapter;
    AgentRecyclerViewAdapter adapter1;
    private String server_name;
    private String city;

    private String keyword;
    private String lat;
    private String lng;

    /**
     * Encodes the string's bytes in the platform default charset with standard Base64 and returns
     * null for null input. For example, "abc" becomes "YWJj".
     */
    public static String strConvertBase(String data) {

        final Base64.Encoder encoder = Base64.getEncoder();
        String encodedText;

        // 编码
        if (data != null) {
            encodedText = encoder.encodeToString(data.getBytes());
            return encodedText;
        }
        return null;
    }

    /**
     * Sends one search around the given point and, on success, rebuilds data, data_Kf, both
     * adapters' click handling, and every marker on the map. It is called from the location
     * callback, from keyword edits, and after each map movement, so responses can arrive one after
     * another and the last to finish wins.
     */
    private void getCompanyLIst(String lng, String lat) {
        LoadingDialog.Builder builder1 = new LoadingDialog.Builder(BaiDuMapActivity.this)
                .setMessage("加载中...")
                .setCancelable(false);
        // The dialog cannot be cancelled by the user; only success or fail dismisses it, since
        // complete does nothing.
        final LoadingDialog dialog1 = builder1.create();
        dialog1.show();

        keyword = ed_key.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        // The keyword is sent only when the trimmed text is not empty, and then in Base64 form.
        if (!keyword.equals("")) {
            map.put("keyword", strConvertBase(keyword));
        }
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("city", city);
        // Always asks for the first page of ten results with is_map set to "1"; no later page is
        // requested here.
        map.put("is_map", "1");
        map.put("page", "1");
        map.put("perpage", "10");
        map.put("server_name", server_name);

        Logger.json(new Gson().toJson(map));
        SerivceFactory factory = new SerivceFactory(this);
        factory.search_CompanyList(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                dialog1.dismiss();
                SearchCompanyListBean model = (SearchCompanyListBean) value;
                Logger.json(new Gson().toJson(value));
                // data is replaced and every overlay is removed before rebuilding, so markers from
                // the previous search disappear even when this response has no data.
                data = new ArrayList<>();
                mBaiduMap.clear();
                if (model.data != null) {
                    // data_Kf is reassigned only when model.data is present; when it is absent,
                    // the previous staff list stays in place for marker clicks.
                    data_Kf = new ArrayList<>();
                    for (int i = 0; i < model.data.size(); i++) {
                        AgentEntity entity = new AgentEntity();
                        entity.companyName = model.data.get(i).company_name;
                        entity.companyLogo_Url = model.data.get(i).logo;
                        entity.type = model.data.get(i).type;
                        entity.have_caution = model.data.get(i).have_caution;
                        entity.id = model.data.get(i).id;
                        entity.transactions = model.data.get(i).transactions;
                        entity.p_count = model.data.get(i).product_amount;
                        entity.city = model.data.get(i).city;
                        entity.area = model.data.get(i).area;
                        entity.favorable = model.data.get(i).favorable;
                        entity.dic = model.data.get(i).distance;
                        entity.lon = model.data.get(i).lng;
                        entity.lat = model.data.get(i).lat;
                        data.add(entity);

                        // Each staff member becomes its own entry that copies the company's fields
                        // but uses the staff member's coordinates and a "[客服]" suffix on the name;
                        // staffs is read without a null check.
                        for (int j = 0; j < model.data.get(i).staffs.size(); j++) {
                            AgentEntity entity1 = new AgentEntity();
                            entity1.companyName = model.data.get(i).company_name + "[客服]";
                            entity1.id = model.data.get(i).id;
                            entity1.lon = model.data.get(i).staffs.get(j).lng;
                            entity1.lat = model.data.get(i).staffs.get(j).lat;
                            entity1.transactions = model.data.get(i).transactions;
                            entity1.p_count = model.data.get(i).product_amount;
                            entity1.city = model.data.get(i).city;
                            entity1.area = model.data.get(i).area;
                            entity1.favorable = model.data.get(i).favorable;
                            entity1.dic = model.data.get(i).distance;
                            entity1.companyLogo_Url = model.data.get(i).logo;
                            entity1.type = model.data.get(i).type;
                            entity1.have_caution = model.data.get(i).have_caution;
                            data_Kf.add(entity1);
                        }

                    }
                    // A new adapter is built for each response rather than updating the old one.
                    adapter = new AgentRecyclerViewAdapter(BaiDuMapActivity.this, data);
                    recyclerList.setAdapter(adapter);
                    recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(BaiDuMapActivity.this));
                    recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                    adapter.setOnItemClickListenerAdapter(new NoticeChatAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // point indexes both model.data and data, which stay aligned. The
                            // row's lat and lng are parsed as floats, and the map jumps to zoom 18
                            // on that point without animation.
                            mMapView = (MapView) findViewById(R.id.mapview);
                            //设置到原点
                            BaiduMap mBaidumap = mMapView.getMap();
                            Log.e("---回到原点11", model.data.get(point).lat + "---" + model.data.get(point).lng);
                            LatLng cenpt = new LatLng(Float.parseFloat(model.data.get(point).lat), Float.parseFloat(model.data.get(point).lng));
                            MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
                            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                            mBaidumap.setMapStatus(mMapStatusUpdate);
                            // Shows only the tapped company in the single-row panel; its row opens
                            // the product screen with the name as stored, since company entries
                            // carry no suffix.
                            line_singele.setVisibility(View.VISIBLE);
                            line_much.setVisibility(View.GONE);
                            List<AgentEntity> data1 = new ArrayList<>();
                            data1.add(data.get(point));
                            adapter1 = new AgentRecyclerViewAdapter(BaiDuMapActivity.this, data1);
                            recyclerList1.setAdapter(adapter1);
                            recyclerList1.getRecyclerView().setLayoutManager(new LinearLayoutManager(BaiDuMapActivity.this));
                            recyclerList1.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                            adapter1.setOnItemClickListenerAdapter(new NoticeChatAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int point) {
                                    Intent intent = new Intent(BaiDuMapActivity.this, AgentProductActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", data1.get(point).companyName);
                                    bundle.putString("id", data1.get(point).id);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    });

                    //显示网站
                    for (int m = 0; m < data.size(); m++) {
                        // Companies of type "1" get the company_agent icon and type "0" the
                        // personal_agent icon; any other type is listed but gets no marker.
                        // Coordinates come from model.data at the same index, and the z-index is
                        // the list size, so every marker in one batch shares the same z.
                        if (data.get(m).type.equals("1")) {
                            LatLng llA = new LatLng(Double.valueOf(model.data.get(m).lat), Double.valueOf(model.data.get(m).lng));
                            //OverLay创建完后还处于未激活状态，需要向BaiduMap中添加该OverLay，才会显示在视图中
                            OverlayOptions ooA = new MarkerOptions().position(llA).icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.company_agent)).zIndex(data.size()).draggable(false);
                            mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                        } else if (data.get(m).type.equals("0")) {
                            LatLng llA = new LatLng(Double.valueOf(model.data.get(m).lat), Double.valueOf(model.data.get(m).lng));
                            OverlayOptions ooA = new MarkerOptions().position(llA).icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.personal_agent)).zIndex(data.size()).draggable(false);
                            mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                        }
                    }
                    //显示客服
                    Logger.json(new Gson().toJson(data_Kf));
                    for (int m = 0; m < data_Kf.size(); m++) {
                        // Staff entries of type "1" get the personal_kf icon and type "0" the
                        // company_kf icon, placed at the staff member's own coordinates.
                        if (data_Kf.get(m).type.equals("1")) {
                            LatLng llA = new LatLng(Double.valueOf(data_Kf.get(m).lat), Double.valueOf(data_Kf.get(m).lon));
                            OverlayOptions ooA = new MarkerOptions().position(llA).icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.personal_kf)).zIndex(data_Kf.size()).draggable(false);
                            mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                        } else if (data_Kf.get(m).type.equals("0")) {
                            LatLng llA = new LatLng(Double.valueOf(data_Kf.get(m).lat), Double.valueOf(data_Kf.get(m).lon));
                            OverlayOptions ooA = new MarkerOptions().position(llA).icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.company_kf)).zIndex(data_Kf.size()).draggable(false);
                            mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                        }
                    }
                } else {
                    // In this branch model.data is null, so the check always passes and the list
                    // is reset to the empty data built above.
                    if (model.data == null || model.data.size() == 0) {
                        adapter = new AgentRecyclerViewAdapter(BaiDuMapActivity.this, data);
                        recyclerList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(Object value) {
                // On failure the dialog is closed and a toast shown; data, markers and lists keep
                // their previous contents.
                dialog1.dismiss();
                Toast.makeText(BaiDuMapActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                Logger.json(new Gson().toJson(value));
                SearchCompanyListBean bean = (SearchCompanyListBean) value;
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    //定位
    // 定位相关
    BitmapDescriptor mCurrentMarker;
    /**
     * Set once in initViews and passed to the map's location layer configuration.
     */
    private LocationMode mCurrentMode;
    LocationClient mLocClient;
    /**
     * 当前地点击点
     */
    private double mCurrentLat = 0.0;
    /**
     * mCurrentLat and mCurrentLon are the search origin, 0.0 until the first location result or
     * map movement. The location callback and onMapStatusChangeFinish write them; searches,
     * keyword edits and the more button read them.
     */
    private double mCurrentLon = 0.0;
    /**
     * Only the first valid fix zooms the map to 17; later fixes only update the location dot and
     * search again.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * 当前定位的精度
     */
    private float mCurrentAccracy;
    /**
     * 传感器管理器
     */
    private SensorManager mSensorManager;
    /**
     * 方向传感器X方向的值
     */
    private int mCurrentDirection = 0;
    /**
     * The last device fix, null until the first callback; only back_loc reads it, so panning the
     * map does not change where that button returns.
     */
    private LatLng latLng;

    /**
     * Built from each fix and handed to the map's location layer unless the fix is the failure
     * value.
     */
    private MyLocationData locData;

    /**
     * 自定义定位监听器
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Moves the work onto the UI thread with runOnUiThread because it updates the map, the
         * views, and fields shared with the click handlers.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCurrentLat = location.getLatitude();
                    mCurrentLon = location.getLongitude();
                    mCurrentAccracy = location.getRadius();
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    Log.e("dingweimap", mCurrentLat + " " + mCurrentLon + " " + mCurrentAccracy + " ");
                    locData = new MyLocationData.Builder()
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(mCurrentDirection)
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    Logger.json(new Gson().toJson(locData));
                    // A fix whose latitude and longitude both equal Double.MIN_VALUE is treated as
                    // failed. The map then moves to a fixed point at zoom 13, and a search still
                    // goes out with mCurrentLat and mCurrentLon, which now hold that failure
                    // value. The early return skips the location dot and the first-fix zoom.
                    if (locData.latitude == Double.MIN_VALUE && locData.longitude == Double.MIN_VALUE) {
                        LatLng ll = new LatLng(30.66358332612662, 104.07216095876349);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(13.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        //获取公司列表
                        getCompanyLIst(String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
                        return;
                    }
                    mBaiduMap.setMyLocationData(locData);
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        LatLng ll = new LatLng(location.getLatitude(),
                                location.getLongitude());
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(17.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                    //获取公司列表
                    getCompanyLIst(String.valueOf(mCurrentLon), String.valueOf(mCurrentLat));
                }
            });
        }

    }

    /**
     * Must run after mLocClient is created and before start, as initViews does, so that this
     * single-shot, high-accuracy, bd09ll configuration applies to the request.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        int span = 0;
        option.setScanSpan(span);// 设置发起定位请求的间隔时间，0即仅定位一次
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);// 定位结果包含位置描述
        option.setIsNeedLocationPoiList(true);// 定位结果包含POI信息
        option.setIgnoreKillProcess(true);// stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);// 过滤gps仿真结果
        mLocClient.setLocOption(option);

    }

    @Override
    protected void onPause() {
        // The map view's pause and resume are forwarded from the activity's own lifecycle calls.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // The orientation sensor is registered on every resume and unregistered in onStop, at the
        // UI update rate.
        mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the location layer is turned off before the map view is
        // destroyed, and the view reference is cleared afterwards.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * mMarkerA is overwritten by every marker added in getCompanyLIst, so it only ever refers to
     * the last one drawn.
     */
    private Marker mMarkerA;
    private Marker mMarkerB;
    private Marker mMarkerC;
    private Marker mMarkerD;
    private Marker mMarkerE;
    private Marker mMarkerF;
    private Marker mMarkerG;
    private Marker mMarkerH;
    private Marker mMarkerI;
    private Marker mMarkerJ;

    private InfoWindow mInfoWindow;  //地图弹出窗口

    SuggestionSearch mSuggestionSearch;
    /**
     * Returns early when there is no result or no suggestion list; otherwise it logs the city,
     * district and key of each suggestion and changes nothing on screen.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        //获取在线建议检索结果
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> resl = res.getAllSuggestions();
            for (int i = 0; i < resl.size(); i++) {
                Log.i("result: ", "city" + resl.get(i).city + " dis " + resl.get(i).district + "key " + resl.get(i).key);
            }
        }
    };

    /**
     * Tracks whether recyclerList is shown; line_close flips it after each slide animation.
     */
    boolean isOpen = true;


}
