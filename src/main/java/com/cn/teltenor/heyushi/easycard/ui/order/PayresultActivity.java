/*
 * Shows the payment-success screen and sends the user on from it. initViews reads four order
 * values through Tools.getYiZhengParam into fields. onClick forwards those same fields as Bundle
 * extras to an order detail screen chosen by order_type. The back arrow only closes this screen,
 * while back_mian goes to MainActivity through SkipActivityUtils.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderDetailNeedActiivty;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

/**
 * des:支付结果
 */
public class PayresultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled once in initViews and forwarded unchanged, under the same keys, by each check_order
     * branch.
     */
    String type,order_index, order_type, order_id;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.check_order)
    TextView check_order;
    @BindView(R.id.back_mian)
    TextView back_mian;



    @Override
    public int getLayoutId() {
        return R.layout.activity_payrseult;
    }

    @Override
    protected void initViews() {
        order_id = Tools.getYiZhengParam(this, "order_id");
        order_type = Tools.getYiZhengParam(this, "order_type");
        type = Tools.getYiZhengParam(this, "type");
        order_index = Tools.getYiZhengParam(this, "order_index");
        // The title text is fixed and does not depend on the values just read.
        title.setText("支付成功");
    }

    @Override
    protected void initListener() {
        // Both buttons share this activity's onClick, which tells them apart by view id; img_back
        // gets its own listener in initDatas.
        check_order.setOnClickListener(this);
        back_mian.setOnClickListener(this);
    }

    @Override
    public void initDatas() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_order:
                // The String switch compares with equals: "1" opens OrderProductDetaileActivity,
                // "2" and "3" both open OrderDetailNeedActiivty, and any other value does nothing
                // on tap.
                switch (order_type) {
                    case "1":
                            Intent intent = new Intent(this, OrderProductDetaileActivity.class);
                            Bundle bundle = new Bundle();
                            // These extras keys match the keys read in initViews, so the detail
                            // screen receives the same values this screen was given.
                            bundle.putString("order_id", order_id);
                            bundle.putString("order_type", order_type);
                            bundle.putString("type", type);
                            bundle.putString("order_index", order_index);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // finish drops this screen from the back stack, so Back on the detail
                            // screen does not return to the payment result.
                            finish();
                            break;
                    case "2":
                            // Same extras as the "1" branch and only the target class differs;
                            // order_type still carries "2" or "3", so the two cases stay
                            // distinguishable downstream.
                            Intent intent2 = new Intent(this, OrderDetailNeedActiivty.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("order_id", order_id);
                            bundle2.putString("order_type", order_type);
                            bundle2.putString("type", type);
                            bundle2.putString("order_index", order_index);
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                            finish();
                            break;
                    case "3":
                            Intent intent3 = new Intent(this, OrderDetailNeedActiivty.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("order_id", order_id);
                            bundle3.putString("order_type", order_type);
                            bundle3.putString("type", type);
                            bundle3.putString("order_index", order_index);
                            intent3.putExtras(bundle3);
                            startActivity(intent3);
                            finish();
                            break;
                }
                break;
            case R.id.back_mian:
                // Unlike the check_order branches, this path does not call finish here.
                SkipActivityUtils.skipActivity(this, MainActivity.class);
                break;
        }
    }

}
