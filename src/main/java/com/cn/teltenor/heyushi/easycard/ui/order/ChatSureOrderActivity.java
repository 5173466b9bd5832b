/*
 * Order confirmation screen: it reads order_id and order_type from the Intent, requests the order
 * detail, and fills the title, time, company name, description, pay amount and an attachment image
 * grid from the reply. The pay button forwards the order id, type and the price text as shown to
 * PayOrderActivity. Tapping the company name opens AgentDetailActvity with the merchant id taken
 * from the reply. Both buttons read state that only the detail request sets, so taps made before
 * it returns send the initial values.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean_N;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.Order_picGrideViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.view.MyGridView;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页面
 */

public class ChatSureOrderActivity extends BaseActivity {
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.order_title)
    TextView order_title;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_agent)
    TextView order_agent;
    @BindView(R.id.order_des)
    TextView order_des;
    @BindView(R.id.gridview)
    MyGridView gridview;
    Order_picGrideViewAdapter adapter;
    @BindView(R.id.sure_pay)
    TextView sure_pay;
    private String order_id;
    private String order_type;
    @BindView(R.id.price)
    TextView price;
    /**
     * Merchant id from the detail reply; null until that request succeeds, so an earlier tap on
     * the company name passes a null service_id.
     */
    private String server_id;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatorder;
    }

    @Override
    protected void initViews() {
        title.setText("确认订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        adapter = new Order_picGrideViewAdapter(ChatSureOrderActivity.this);
        // The request runs asynchronously; views keep their layout defaults until its success
        // callback fills them.
        getNeedDetail(order_id);
    }

    @Override
    protected void initListener() {
        sure_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatSureOrderActivity.this, PayOrderActivity.class);
                Bundle b = new Bundle();
                b.putString("ac", "1");
                b.putString("order_id", order_id);
                b.putString("order_type", order_type);
                // Reads the price TextView at tap time, so after a successful load it equals
                // data.pay_money from the reply.
                b.putString("order_price", price.getText().toString());

                intent.putExtras(b);
                startActivity(intent);
            }
        });
        order_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatSureOrderActivity.this, AgentDetailActvity.class);
                Bundle b = new Bundle();
                b.putString("service_id", server_id);
                intent.putExtras(b);
                startActivity(intent);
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


    }

    /**
     * 业务详情
     */
    private void getNeedDetail(String order_id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);

        Logger.json(new Gson().toJson(map));
        final SerivceFactory factory = new SerivceFactory(this);
        factory.getOrderDetail_N(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                CompanyInformationBean_N bean_n = (CompanyInformationBean_N) value;
                // Only the reply object is null-checked; data and data.custom are read as if
                // always present.
                if (bean_n != null) {
                    order_title.setText(bean_n.data.custom.title);
                    order_time.setText(bean_n.data.add_time);
                    order_agent.setText(bean_n.data.company_name);
                    order_des.setText(bean_n.data.custom.introduction);
                    price.setText(bean_n.data.pay_money);
                    //merchant_id  点击跳转详情页
                    server_id = bean_n.data.merchant_id;

                    // The grid receives an adapter only when enclosure is non-null; otherwise it
                    // stays without one and shows nothing.
                    if (bean_n.data.custom.enclosure != null) {
                        List<String> listurl = new ArrayList<>();
                        //图片 展示
                        for (int o = 0; o < bean_n.data.custom.enclosure.length; o++) {
                            listurl.add(bean_n.data.custom.enclosure[o]);
                        }
                        adapter.setDatas(listurl);
                        gridview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void fail(Object value) {
                // Disabling pay keeps the user from paying with an unloaded price; the
                // company-name link and back button stay active.
                sure_pay.setEnabled(false);
                Toast.makeText(ChatSureOrderActivity.this, "订单详情加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
