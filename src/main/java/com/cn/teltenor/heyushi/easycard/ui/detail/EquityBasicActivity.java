/*
 * Shows a company's basic contact details, read from an Equityentity passed as the Serializable
 * extra "basic". initViews puts name, phone, email, web and adress each into a bound TextView. No
 * request is made, and the back image finishes the activity.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Equityentity;

public class EquityBasicActivity extends BaseActivity {
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.line_name)
    LinearLayout line_name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.line_phone)
    LinearLayout line_phone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.line_email)
    LinearLayout line_email;
    @BindView(R.id.web)
    TextView web;
    @BindView(R.id.line_web)
    LinearLayout line_web;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.line_adress)
    LinearLayout line_adress;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Set only from the intent, in initViews.
     */
    Equityentity info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equitybasic;
    }

    @Override
    protected void initViews() {
        this.title.setText("基础资料");
        // The extra is required: if it is missing, info is null and the next line throws a
        // NullPointerException.
        info = (Equityentity) getIntent().getSerializableExtra("basic");
        // Values are shown as they are. A null field in info gives empty text rather than an
        // error, because TextView treats null text as empty.
        company_name.setText(info.name);
        phone.setText(info.phone);
        email.setText(info.email);
        web.setText(info.web);
        adress.setText(info.adress);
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

    @Override
    public void initDatas() {

    }
}
