/*
 * Builds the three-wheel area picker in code in onCreateDialog, using the data passed earlier to
 * setOnLoginInforCompleted. The province wheel lists mProvinceDatas. Whenever that wheel changes,
 * updateCities looks up the province's cities in mCitisDatasMap, and updateDistricts then looks up
 * the chosen city's districts in mDistrictDatasMap, so the lower wheels follow the upper ones. On
 * confirm, getSelected reads the current item of each wheel and the callback gets the result.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.view.area.OnWheelChangedListener;
import com.cn.teltenor.heyushi.easycard.view.area.WheelAdapter;
import com.cn.teltenor.heyushi.easycard.view.area.WheelView;

import java.util.Map;

/**
 * Bottom picker with three wheels: province, the cities of that province and the districts of
 * that city. "确定" answers an AreaBeanSingle holding the three names (DistrictName is "" when the
 * city has no districts); ids are left for the caller to fill in. "取消" closes without an answer.
 */
public class ShowAreaListDialogFragment extends DialogFragment {
    /**
     * Shared empty list that Items uses when a lookup finds nothing, so a wheel never holds a null
     * array.
     */
    private static final String[] NONE = new String[0];
    INetCallBack mINetCallBack;
    String[] mProvinceDatas;
    Map<String, String[]> mCitisDatasMap;
    Map<String, String[]> mDistrictDatasMap;
    Activity context;
    WheelView mProvince, mCity, mDistrict;

    /**
     * May be called right after show(): the wheels are built later, in onCreateDialog.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, String[] mProvinceDatas, Map<String, String[]> mCitisDatasMap,
                                         Map<String, String[]> mDistrictDatasMap, Activity context) {
        this.mINetCallBack = mINetCallBack;
        this.mProvinceDatas = mProvinceDatas;
        this.mCitisDatasMap = mCitisDatasMap;
        this.mDistrictDatasMap = mDistrictDatasMap;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setGravity(Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        mProvince = new WheelView(activity);
        mCity = new WheelView(activity);
        mDistrict = new WheelView(activity);
        // Equal weights give each wheel a third of the width.
        for (WheelView wheel : new WheelView[]{mProvince, mCity, mDistrict}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // The province adapter has to be set before updateCities, since selected() casts and reads
        // each wheel's adapter and would fail on a wheel that has none. For the same reason
        // updateCities fills the city wheel before the district wheel.
        mProvince.setAdapter(new Items(mProvinceDatas));
        updateCities();
        // Listeners are added after the first fill. setAdapter does not report a change anyway, so
        // the initial lists come only from the calls above.
        mProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities();
            }
        });
        mCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDistricts();
            }
        });

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels keep their state after the dialog closes, so the selection can still
                // be read after dismiss().
                dialog.dismiss();
                AreaBeanSingle area = getSelected();
                // No answer is sent when the province list is empty or no callback was given.
                if (area != null && mINetCallBack != null) {
                    mINetCallBack.success(area);
                }
            }
        });
        return dialog;
    }

    /**
     * The names on the three wheels, or null when there is no province to pick.
     */
    AreaBeanSingle getSelected() {
        String province = selected(mProvince);
        if (province == null) return null;
        AreaBeanSingle area = new AreaBeanSingle();
        area.ProvinceName = province;
        area.CityName = selected(mCity) == null ? "" : selected(mCity);
        area.DistrictName = selected(mDistrict) == null ? "" : selected(mDistrict);
        return area;
    }

    private static String selected(WheelView wheel) {
        Items items = (Items) wheel.getAdapter();
        // An empty adapter yields null instead of an item, which callers read as nothing to pick.
        return items.getItemsCount() == 0 ? null : items.getItem(wheel.getCurrentItem());
    }

    private void updateCities() {
        String province = selected(mProvince);
        // A missing province, a null map or a province with no entry all lead to an empty city
        // wheel, through the null that Items turns into NONE.
        mCity.setAdapter(new Items(province == null || mCitisDatasMap == null ? null : mCitisDatasMap.get(province)));
        // setAdapter resets the city wheel to its first item without calling its change listener,
        // so the districts must be refreshed here by hand.
        updateDistricts();
    }

    private void updateDistricts() {
        String city = selected(mCity);
        mDistrict.setAdapter(new Items(city == null || mDistrictDatasMap == null ? null : mDistrictDatasMap.get(city)));
    }

    private static class Items implements WheelAdapter {
        private final String[] items;

        Items(String[] items) {
            this.items = items == null ? NONE : items;
        }

        @Override
        public String getItem(int index) {
            // Out-of-range indexes give null instead of throwing.
            return index >= 0 && index < items.length ? items[index] : null;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        public int getMaximumLength() {
            int max = 0;
            // Longest item in characters, with null items counted as 0; WheelView uses it to size
            // its width.
            for (String item : items) max = Math.max(max, item == null ? 0 : item.length());
            return max;
        }
    }
}
