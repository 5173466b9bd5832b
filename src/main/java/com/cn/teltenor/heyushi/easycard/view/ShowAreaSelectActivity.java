/*
 * Builds province, city and district name tables from an AreaBeanList tree and opens an area
 * picker through PopWindowEvent. When the user picks an area, the handler maps the chosen names
 * back to their ids. A city whose name equals the special literal gets the province name, with "市"
 * removed, as a prefix. This happens both when the tables are built and when names are matched, so
 * the two passes agree on the keys. The completed AreaBeanSingle is stored in proviceSingle, shown
 * in the given TextView and passed to call.success.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.Activity;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.List;
import java.util.Map;

public class ShowAreaSelectActivity {
    Activity context;
    /**
     * The latest selection. The picker's success handler adds the province, city and district ids
     * to it.
     */
    AreaBeanSingle proviceSingle;

    public ShowAreaSelectActivity(Activity context) {
        this.context = context;
    }

    /**
     * Both maps are filled in place, so the caller sees their new entries. The new mProvinceDatas
     * array, however, is only assigned to the local parameter and does not reach the caller.
     */
    public void ShowProvinceOther(final AreaBeanList AreaBeans, String[] mProvinceDatas,
                                  Map<String, String[]> mCitisDatasMap, Map<String, String[]> mDistrictDatasMap, final TextView zoneAddress, final INetCallBack call) {
        // Any failure while building the tables is printed and swallowed. The picker still opens
        // with whatever entries were added before the failure.
        try {
            try {
                List<AreaBeanList.province> mdata = AreaBeans.data;
                mProvinceDatas = new String[mdata.size()];
                for (int i = 0; i < mdata.size(); i++) {
                    mProvinceDatas[i] = mdata.get(i).name;
                    List<AreaBeanList.City> mcity = mdata.get(i).child;
                    String[] cityNames = new String[mcity.size()];
                    for (int j = 0; j < mcity.size(); j++) {
                        // Prefixing keeps this city name distinct per province in
                        // mDistrictDatasMap. For example, a province named X市 gives the key X
                        // followed by the literal, instead of the same bare literal for every
                        // province.
                        if (mcity.get(j).name.equals("市辖区")) {
                            cityNames[j] = mdata.get(i).name.replace("市", "") + mcity.get(j).name;
                            List<AreaBeanList.County> mCounty = mcity.get(j).child;
                            String[] distrinctNameArray = new String[mCounty.size()];
                            for (int k = 0; k < mCounty.size(); k++) {
                                AreaBeanList.County ccounty = mCounty.get(k);
                                distrinctNameArray[k] = ccounty.name;

                            }
                            // Districts are keyed by the displayed city name and keep the order of
                            // the source list.
                            mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                        } else {
                            cityNames[j] = mcity.get(j).name;
                            List<AreaBeanList.County> mCounty = mcity.get(j).child;
                            String[] distrinctNameArray = new String[mCounty.size()];
                            for (int k = 0; k < mCounty.size(); k++) {
                                AreaBeanList.County ccounty = mCounty.get(k);
                                distrinctNameArray[k] = ccounty.name;
                            }
                            mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                        }

                    }
                    // The city array is keyed by the plain province name, which is the same string
                    // stored in mProvinceDatas.
                    mCitisDatasMap.put(mdata.get(i).name, cityNames);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {

        }
        new PopWindowEvent().ShowAreaListDialog(context, mProvinceDatas, mCitisDatasMap, mDistrictDatasMap, new INetCallBack() {
            @Override
            public void success(Object value) {
                // The picker delivers the chosen names; the loop below adds the ids by name lookup
                // across the whole tree.
                proviceSingle = (AreaBeanSingle) value;

                // Every province and city is scanned with no early exit, so a later match on the
                // same name overwrites an earlier id.
                for (AreaBeanList.province province : AreaBeans.data) {
                    String provincename = province.name;
                    if (proviceSingle.ProvinceName.equals(provincename)) {
                        proviceSingle.Provinceid = province.id;
                    }
                    List<AreaBeanList.City> citys = province.child;
                    for (AreaBeanList.City mcity : citys) {
                        List<AreaBeanList.County> mCounty = mcity.child;
                        String mmmcity = mcity.name;
                        if (mmmcity.equals("市辖区")) {
                            mmmcity = provincename.replace("市", "") + mmmcity;
                        }
                        // The city name is rebuilt the same way as the map keys, so a prefixed
                        // name from the picker compares equal here.
                        boolean cityMatched = proviceSingle.CityName.equals(mmmcity);
                        if (cityMatched) {
                            proviceSingle.Cityid = mcity.id;
                            // When no district was picked, the first county of the matched city
                            // supplies both the district name and its id.
                            if (StringUtils.isEmpty(proviceSingle.DistrictName)) {
                                AreaBeanList.County directCounty = mCounty.get(0);
                                proviceSingle.DistrictName = directCounty.name;
                                proviceSingle.Districtid = directCounty.id;
                            }
                        }
                        String name = mcity.name;
                        for (AreaBeanList.County County : mCounty) {
                            String mmcounty = County.name;
                            // Only counties of the matched city are compared, so the same district
                            // name under another city does not replace the id.
                            if (cityMatched && proviceSingle.DistrictName.equals(mmcounty)) {
                                proviceSingle.Districtid = County.id;
                            }
                        }
                    }
                }
                UIHelper.log("-----------" + proviceSingle);
                // Shows province, city and district separated by single spaces before handing the
                // selection to the caller's callback.
                zoneAddress.setText(proviceSingle.ProvinceName + " " + proviceSingle.CityName + " " + proviceSingle.DistrictName);
                call.success(proviceSingle);
            }

            // A picker failure or completion leaves the TextView and the caller's callback
            // untouched.
            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
