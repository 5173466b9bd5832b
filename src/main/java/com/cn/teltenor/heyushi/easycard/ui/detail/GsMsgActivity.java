/*
 * Shows a read-only page of company registration details passed in by the caller. The layout comes
 * from getLayoutId, and GsMsgActivity_ViewBinding fills the view fields. initViews then copies the
 * fields of a GsMsgEntity, taken from the starting intent, one to one into the text views. Tapping
 * the back image closes the page, and initDatas does nothing.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.GsMsgEntity;

public class GsMsgActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.legalperson)
    TextView legalperson;
    @BindView(R.id.regist_price)
    TextView regist_price;
    @BindView(R.id.real_price)
    TextView real_price;
    @BindView(R.id.operate_state)
    TextView operate_state;
    @BindView(R.id.create_date)
    TextView create_date;
    @BindView(R.id.regist_num)
    TextView regist_num;
    @BindView(R.id.organizate_code)
    TextView organizate_code;
    @BindView(R.id.tax_num)
    TextView tax_num;
    @BindView(R.id.social_code)
    TextView social_code;
    @BindView(R.id.company_type)
    TextView company_type;
    @BindView(R.id.subordinate_industry)
    TextView subordinate_industry;
    @BindView(R.id.h_date)
    TextView h_date;
    @BindView(R.id.registration_authority)
    TextView registration_authority;
    @BindView(R.id.each_district)
    TextView each_district;
    @BindView(R.id.eng_name)
    TextView eng_name;
    @BindView(R.id.former_name)
    TextView former_name;
    @BindView(R.id.mode_operation)
    TextView mode_operation;
    @BindView(R.id.staff_size)
    TextView staff_size;
    @BindView(R.id.time_limit)
    TextView time_limit;
    @BindView(R.id.company_adress)
    TextView company_adress;
    @BindView(R.id.scope)
    TextView scope;

    /**
     * Set in initViews from the "basic" intent extra.
     */
    GsMsgEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gsmsg;
    }

    @Override
    protected void initViews() {
        // The header text is a fixed string, and the title field maps to the titleTextView id.
        title.setText("工商信息");
        // The starting intent must carry a GsMsgEntity under the key "basic". A missing extra
        // leaves entity null and the next line throws, and a Serializable of another type fails
        // this cast.
        entity = (GsMsgEntity) getIntent().getSerializableExtra("basic");

        // Each entity field is copied unchanged into the view of the same name, with no formatting
        // or fallback text. The views must already be bound, or the first setText fails on a null
        // field.
        legalperson.setText(entity.legalperson);
        regist_price.setText(entity.regist_price);
        real_price.setText(entity.real_price);
        operate_state.setText(entity.operate_state);
        create_date.setText(entity.create_date);
        regist_num.setText(entity.regist_num);
        organizate_code.setText(entity.organizate_code);
        tax_num.setText(entity.tax_num);
        social_code.setText(entity.social_code);
        company_type.setText(entity.company_type);
        subordinate_industry.setText(entity.subordinate_industry);
        h_date.setText(entity.h_date);
        registration_authority.setText(entity.registration_authority);
        each_district.setText(entity.each_district);
        eng_name.setText(entity.eng_name);
        former_name.setText(entity.former_name);
        mode_operation.setText(entity.mode_operation);
        staff_size.setText(entity.staff_size);
        time_limit.setText(entity.time_limit);
        company_adress.setText(entity.company_adress);
        scope.setText(entity.scope);
    }

    /**
     * Left empty; the page shows only what arrives in the intent.
     */
    @Override
    public void initDatas() {

    }

    @Override
    protected void initListener() {
        // The back image simply finishes the activity and returns to whatever started it.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
