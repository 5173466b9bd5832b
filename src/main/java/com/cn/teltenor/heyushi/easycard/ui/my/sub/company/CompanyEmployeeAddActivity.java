/*
 * Shows a screen titled 添加公司客服 (add company customer service) with two rows: one opens
 * EmployeeAddEWMActivity and the other EmployeeAddMoblieActivity, while the back icon closes the
 * screen. Its views come from @BindView fields, so they must be bound before initViews and
 * initListener use them.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

public class CompanyEmployeeAddActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.titleTextView)
    TextView title;




    @BindView(R.id.employeeerLayout)
    LinearLayout employeeerLayout;
    @BindView(R.id.employeeAddLayout)
    LinearLayout employeeAddLayout;

    @Override
    public int getLayoutId() {
        return R.layout.companyemployceaddview;
    }

    @Override
    protected void initViews() {
        title.setText("添加公司客服");

    }

    @Override
    protected void initListener() {
        // The back icon only finishes this activity and passes nothing back to the screen below
        // it.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        employeeerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current activity stays on the stack, so backing out of the opened screen
                // returns here.
                SkipActivityUtils.skipActivity(CompanyEmployeeAddActivity.this,EmployeeAddEWMActivity.class);

            }
        });
        employeeAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipActivityUtils.skipActivity(CompanyEmployeeAddActivity.this,EmployeeAddMoblieActivity.class);
            }
        });
    }

    /**
     * Nothing is loaded; the screen has only the two fixed choices.
     */
    @Override
    public void initDatas() {

    }


}
