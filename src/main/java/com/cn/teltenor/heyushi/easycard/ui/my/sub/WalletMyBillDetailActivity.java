/*
 * Shows the details of one bill. initViews copies the "id" and "order_sn" intent extras into
 * public fields, and getData sends both to SerivceFactory.myBillListDetaile. On success, the data
 * object of the returned MyBillListDetaileBean fills the bound logo, amount, status, merchant,
 * time, payment and order views. On failure, the bean's msg is shown as a toast. initViews writes
 * to title, so the @BindView fields must already be filled by
 * WalletMyBillDetailActivity_ViewBinding when it runs.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.wallet.MyBillListDetaileBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 账单详情
 */
public class WalletMyBillDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_status)
    TextView pay_status;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_type)
    TextView company_type;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.jy_order)
    TextView jy_order;
    @BindView(R.id.order_num)
    TextView order_num;
    /**
     * Holds the "id" extra read in initViews. getStringExtra gives null when the extra is absent,
     * and the HashMap in getData then simply carries a null value.
     */
    public String id;
    public String order_sn;

    @Override
    public int getLayoutId() {
        return R.layout.walletmybildetaillview;
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void initViews() {
        title.setText("账单详情");
        // Both extras are read before getData, because the request map is built from these fields.
        id = getIntent().getStringExtra("id");
        order_sn = getIntent().getStringExtra("order_sn");
        getData();
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the request and fills the views asynchronously: success renders the response, fail
     * toasts its message, and complete does nothing.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", this.id);
        map.put("order_sn", this.order_sn);
        // Logs the outgoing parameters as JSON through Logger, for example
        // {"id":"5","order_sn":"A1"}.
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).myBillListDetaile(map,new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // success receives the parsed response as Object, and the cast relies on
                // myBillListDetaile delivering a MyBillListDetaileBean.
                MyBillListDetaileBean bean = (MyBillListDetaileBean) value;
                if (bean.data != null) {
                    // The logo is loaded only when a URL is present; otherwise the ImageView keeps
                    // whatever the layout gave it.
                    if (bean.data.merchant_logo != null) {
                        new GlideLoader().displayImage40(WalletMyBillDetailActivity.this,bean.data.merchant_logo,logo);
                    }
                    companyname.setText(bean.data.merchant_name);
                    // Amounts that already contain "-" are shown as given, for example "-30.00".
                    // Anything else gets a leading plus, so "30.00" becomes "+30.00".
                    if (bean.data.money.contains("-")) {
                        price.setText(bean.data.money);
                    } else {
                        price.setText("+" + bean.data.money);
                    }
                    pay_status.setText(bean.data.status);
                    product_name.setText(bean.data.title);
                    company_name.setText(bean.data.merchant_name);
                    // Maps the merchant type code "0" to "3" onto four fixed labels. Any other
                    // code leaves company_type with its layout text.
                    if (bean.data.type.equals("0")) {
                        company_type.setText("个人服务商");
                    } else if (bean.data.type.equals("1")) {
                        company_type.setText("企业服务商");
                    } else if (bean.data.type.equals("2")) {
                        company_type.setText("平台");
                    } else if (bean.data.type.equals("3")) {
                        company_type.setText("个人");
                    }
                    pay_time.setText(bean.data.add_time);
                    pay_type.setText(bean.data.pay_code);
                    jy_order.setText(bean.data.transaction_id);
                    order_num.setText(bean.data.order_sn);
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // The failure payload is cast to the same bean type, and only its msg field is
                // used.
                MyBillListDetaileBean bean = (MyBillListDetaileBean) value;
                UIHelper.showToast(WalletMyBillDetailActivity.this,bean.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
