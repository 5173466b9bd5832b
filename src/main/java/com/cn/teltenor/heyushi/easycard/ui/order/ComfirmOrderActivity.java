/*
 * Confirms a purchase of the products passed in the intent extra "info": it totals their prices,
 * prefills contact and address fields from values read with Tools.getYiZhengParam, and starts
 * loading area data for the location picker. Tapping the pay button runs sure_Order, which copies
 * the fields and the picked or stored area into a request map, saves non-empty entries with
 * Tools.updateXinDuSp, and sends the map through SerivceFactory.generateOrder. On success it opens
 * PayOrderActivity with the new order id and the displayed total, then closes itself. The picker
 * works on whatever AreaBeans holds, which stays null until the area request succeeds.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.SureOrderBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ChoseProductAdapter;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaSelectActivity;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class ComfirmOrderActivity extends BaseActivity {

    /**
     * The bound view fields are package-visible so that ComfirmOrderActivity_ViewBinding, in the
     * same package, can assign them and clear them again.
     */
    @BindView(R.id.recyclerViewmypublish)
    SwipeRecyclerView recyclerViewmypublish;
    @BindView(R.id.sure_pay)
    TextView sure_pay;
    @BindView(R.id.loc)
    TextView loc;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ed_contact_name)
    EditText ed_contact_name;
    @BindView(R.id.ed_contact_phone)
    EditText ed_contact_phone;
    @BindView(R.id.all_loc)
    EditText all_loc;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    private ChoseProductAdapter adapter;
    /**
     * Products from the "info" extra. If the extra is absent this is null, which leaves the total
     * untouched and makes the pay button show the empty-cart toast.
     */
    List<PayProductEntity> list;
    private PayProductEntity entity;
    private String[] mProvinceDatas;
    /**
     * City and district arrays are handed to the area picker as they stand; this class does not
     * write to either map itself.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();
    /**
     * Set by the success callback of getAreaAndId and null before that, so a picker opened early
     * receives null.
     */
    AreaBeanList AreaBeans;
    /**
     * The area chosen in the picker. When it is set, sure_Order sends and saves it instead of the
     * stored province, city and area.
     */
    AreaBeanSingle proviceSingle;
    /**
     * Shown through String.valueOf, so 10 displays as "10.0" and 15.5 as "15.5". The pay screen
     * later receives that displayed text, not this field.
     */
    float price_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comfirmorder;
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void initViews() {
        titleTextView.setText("确认订单");
        // Started before the rest of the screen is filled so the area data can arrive while the
        // user is still reading; the picker needs it.
        getAreaAndId();
        // Unchecked cast of the serialized extra; getSerializableExtra returns null when "info" is
        // missing.
        list = (List<PayProductEntity>) getIntent().getSerializableExtra("info");
        if (list != null) {
            if (list.size() == 1) {
                // Strips the yuan sign and parses the rest, so "￥12.5" becomes 12.5f. Any other
                // non-numeric text makes Float.valueOf throw NumberFormatException.
                price_num = Float.valueOf(list.get(0).price.replace("￥", ""));
                price.setText(String.valueOf(price_num));
            } else {
                // An empty list also lands here: the loop adds nothing and the total shows "0.0".
                BigDecimal total = BigDecimal.valueOf(price_num);
                for (int i = 0; i < list.size(); i++) {
                    // Adds onto the total, which starts from price_num (0f as a field), so "￥10" and
                    // "￥5.5" give 15.5. The sum is kept in decimal form before it is stored.
                    total = total.add(BigDecimal.valueOf(Double.valueOf(list.get(i).price.replace("￥", ""))));
                }
                price_num = total.floatValue();
                price.setText(String.valueOf(price_num));
            }
        }

        // Each stored value is read twice, once to test it and once to show it. Empty values leave
        // the field as the layout set it.
        if (!StringUtils.isEmpty(Tools.getYiZhengParam(ComfirmOrderActivity.this, "contact_name"))) {
            ed_contact_name.setText(Tools.getYiZhengParam(ComfirmOrderActivity.this, "contact_name"));
        }
        if (!StringUtils.isEmpty(Tools.getYiZhengParam(ComfirmOrderActivity.this, "contact_phone"))) {
            ed_contact_phone.setText(Tools.getYiZhengParam(ComfirmOrderActivity.this, "contact_phone"));
        }
        // Only province is tested. City and area are appended with no separator, so "A", "B" and
        // "C" display as "ABC".
        if (!StringUtils.isEmpty(Tools.getYiZhengParam(ComfirmOrderActivity.this, "province"))) {
            loc.setText(Tools.getYiZhengParam(ComfirmOrderActivity.this, "province") + Tools.getYiZhengParam(ComfirmOrderActivity.this, "city") + Tools.getYiZhengParam(ComfirmOrderActivity.this, "area"));

        }
        if (!StringUtils.isEmpty(Tools.getYiZhengParam(ComfirmOrderActivity.this, "address"))) {
            all_loc.setText(Tools.getYiZhengParam(ComfirmOrderActivity.this, "address"));
        }
        // The product list is fixed for this screen, so pull-to-refresh and load-more are both
        // switched off.
        recyclerViewmypublish.setRefreshEnable(false);
        recyclerViewmypublish.setLoadMoreEnable(false);

        adapter = new ChoseProductAdapter(ComfirmOrderActivity.this, list);
        recyclerViewmypublish.setAdapter(adapter);
        recyclerViewmypublish.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerViewmypublish.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        sure_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards sure_Order, which loops over list and reads its first element for the
                // order_type it passes on.
                if (list != null && !list.isEmpty()) {
                    sure_Order();
                } else {
                    UIHelper.showToast(ComfirmOrderActivity.this, "购物车为空,请添加产品");
                }
            }
        });
        loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataArea();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the area picker with the current area data and the loc view. On success the picked
     * AreaBeanSingle replaces proviceSingle; fail and complete change nothing.
     */
    private void getDataArea() {
        ShowAreaSelectActivity mShowAreaSelectActivity = new ShowAreaSelectActivity(ComfirmOrderActivity.this);
        mShowAreaSelectActivity.ShowProvinceOther(AreaBeans, mProvinceDatas, mCitisDatasMap, mDistrictDatasMap, loc, new INetCallBack() {
            @Override
            public void success(Object value) {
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
     * Builds the generateOrder request. Contact name, phone and address are trimmed and put in
     * only when non-empty, and each such value is also saved for prefilling. An empty field leaves
     * its key out of the map.
     */
    private void sure_Order() {
        final Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(ed_contact_name.getText().toString().trim())) {
            map.put("contact_name", ed_contact_name.getText().toString().trim());
            Tools.updateXinDuSp(ComfirmOrderActivity.this, "contact_name", ed_contact_name.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(ed_contact_phone.getText().toString().trim())) {
            map.put("contact_phone", ed_contact_phone.getText().toString().trim());
            Tools.updateXinDuSp(ComfirmOrderActivity.this, "contact_phone", ed_contact_phone.getText().toString().trim());

        }
        // A picked area wins. Otherwise the stored province, city and area are sent unchanged and
        // nothing is saved.
        if (proviceSingle != null) {
            map.put("province", proviceSingle.ProvinceName);
            map.put("city", proviceSingle.CityName);
            map.put("area", proviceSingle.DistrictName);
            Tools.updateXinDuSp(ComfirmOrderActivity.this, "province", proviceSingle.ProvinceName);
            Tools.updateXinDuSp(ComfirmOrderActivity.this, "city",  proviceSingle.CityName);
            Tools.updateXinDuSp(ComfirmOrderActivity.this, "area",  proviceSingle.DistrictName);

        } else {
            map.put("province", Tools.getYiZhengParam(ComfirmOrderActivity.this, "province"));
            map.put("city", Tools.getYiZhengParam(ComfirmOrderActivity.this, "city"));
            map.put("area", Tools.getYiZhengParam(ComfirmOrderActivity.this, "area"));
        }
        if (!StringUtils.isEmpty(all_loc.getText().toString().trim())) {
            map.put("address", all_loc.getText().toString().trim());
            Tools.updateXinDuSp(ComfirmOrderActivity.this, "address",all_loc.getText().toString().trim());

        }

        List<Map<String, String>> list_post = new ArrayList<>();
        // sure_pay calls this only with a non-empty list.
        for (int i = 0; i < list.size(); i++) {
            // Each product contributes one object holding its product_id and spec_id.
            final HashMap<String, String> map1 = new HashMap<>();
            map1.put("product_id", list.get(i).product_id);
            map1.put("spec_id", list.get(i).spec_id);
            list_post.add(map1);
            Gson g = new Gson();  //创建 Gson 对象
            map.put("products", StringEscapeUtils.unescapeJavaScript(g.toJson(list_post)));
        }

        // Logs the full request map as JSON before it is sent.
        Logger.json(new Gson().toJson(map));
        SerivceFactory mSerivceFactory = new SerivceFactory(ComfirmOrderActivity.this);
        mSerivceFactory.generateOrder(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The callback value is cast to SureOrderBean. Its msg is shown as a toast, and
                // data.order_id identifies the new order for the pay screen.
                SureOrderBean user = (SureOrderBean) value;
                UIHelper.showToast(ComfirmOrderActivity.this, user.msg);
                Intent in = new Intent(ComfirmOrderActivity.this, PayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ac", "1");
                bundle.putString("order_id", user.data.order_id);
                // order_type comes from the first product only. order_price is the displayed text,
                // such as "15.5", rather than price_num.
                bundle.putString("order_type", list.get(0).order_type);
                bundle.putString("order_price",price.getText().toString().trim());
                in.putExtras(bundle);
                startActivity(in);
                // finish() removes this screen, so going back from the pay screen does not return
                // to the submitted form.
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // Failure values are also cast to SureOrderBean and only their msg is shown. The
                // form stays filled in, so the user can tap pay again.
                SureOrderBean user = (SureOrderBean) value;
                UIHelper.showToast(ComfirmOrderActivity.this, user.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Fetches the area list once per initViews call. On success the list is stored for the picker.
     */
    private void getAreaAndId() {
        SerivceFactory mSerivceFactory = new SerivceFactory(ComfirmOrderActivity.this);
        mSerivceFactory.getAreaAndId(new INetCallBack() {
            @Override
            public void success(Object value) {
                AreaBeans = (AreaBeanList) value;

            }

            @Override
            public void fail(Object value) {
                AreaBeanList user = (AreaBeanList) value;
                // The "" + concatenation turns a null msg into the text "null" rather than passing
                // null to the toast.
                UIHelper.showToast(ComfirmOrderActivity.this, "" + user.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
