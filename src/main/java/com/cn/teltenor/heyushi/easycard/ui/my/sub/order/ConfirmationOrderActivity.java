/*
 * Shows the order-confirmation screen for an order id and product list passed in the launching
 * Intent. AgmentProductsTypeListActivity.getOrderNumber puts these under the keys "order_id" and
 * "data". getLayoutId reads both extras, initViews hands the product list to a
 * ConfirmationOrderAdapter shown in the RecyclerView, and the back image closes the screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ConfirmationOrderAdapter;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ConfirmationOrderActivity extends BaseActivity {


    private ConfirmationOrderAdapter adapter;

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.namephone)
    EditText namephone;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.Selectzone)
    TextView Selectzone;
    @BindView(R.id.addressDetail)
    EditText addressDetail;
    @BindView(R.id.moneyproce)
    TextView moneyproce;

    String order_id;
    List<ServiceProductBean.Product> mDatae;
    @BindView(R.id.configorderRecyclerList)
    RecyclerView RecyclerList;

    @Override
    public int getLayoutId() {
        // The sender builds the id as a String from an int, so this cast holds. A missing extra
        // leaves order_id null, and the toast then shows "null".
        order_id = (String) getIntent().getSerializableExtra("order_id");
        // The cast is unchecked. It holds because the sender puts a List of
        // ServiceProductBean.Product into the Bundle under "data".
        mDatae = (List<ServiceProductBean.Product>) getIntent().getSerializableExtra("data");
        UIHelper.showToast(this,"确认订单="+order_id);
        return R.layout.confirmartionview;
    }

    @Override
    protected void initViews() {
        title.setText("确认订单");
        // mDatae must already have been read in getLayoutId. Otherwise the adapter is built over a
        // null list.
        adapter = new ConfirmationOrderAdapter(this, mDatae);
        RecyclerList.setAdapter(adapter);
        RecyclerList.setLayoutManager(new LinearLayoutManager(this));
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

    private void doConfigOrder(Map<String, Objects> order_id) {


    }


}
