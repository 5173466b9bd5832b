/*
 * Centers a Baidu map on the lat and lon extras, places a marker there, and shows the address
 * extra both as the title and in an info window above the marker. Missing coordinates leave a
 * plain map with only the title set. The MapView receives the activity's resume, pause and destroy
 * calls.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

/**
 * des:在地图上显示服务商地址，extras company_name（地址）, lat, lon
 */
public class MapActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.mapview)
    MapView mMapView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initViews() {
        String address = getIntent().getStringExtra("company_name");
        String lat = getIntent().getStringExtra("lat");
        String lon = getIntent().getStringExtra("lon");
        // The title is set before the coordinate check, so it shows even when no marker can be
        // placed.
        title.setText(address);
        // 详情未加载完时没有经纬度，只显示地图
        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lon)) {
            return;
        }
        // Double.valueOf throws on non-numeric text, so the extras must be numeric strings.
        LatLng ll = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
        BaiduMap mBaiduMap = mMapView.getMap();
        // Moves the camera to the point and sets zoom 18 in one status update.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build()));
        mBaiduMap.addOverlay(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.mipmap.company_agent)).draggable(false));
        // The info window is built from this TextView as a bitmap, so changing the text afterwards
        // would not change what is shown.
        TextView text = new TextView(getApplicationContext());
        text.setText(address);
        // The -60 is the window's y offset from the point, lifting it above the marker icon; the
        // click listener is empty, so taps do nothing.
        mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(text), ll, -60, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
            }
        }));
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
    }

    @Override
    protected void onResume() {
        // Each lifecycle step is passed on to the MapView right after the activity's own, so the
        // map pauses, resumes and releases itself together with the screen.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
