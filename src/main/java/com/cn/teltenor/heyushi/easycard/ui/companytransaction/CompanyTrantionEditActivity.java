/*
 * Comment entry screen whose submit control leads back to the transaction list by starting a new
 * CompanyTranDetailListActivity and then finishing itself. The back arrow only finishes.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

public class CompanyTrantionEditActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.companytranedtiview;
    }

    /**
     * In this layout the view with id img_more is a TextView, and it serves as the submit control.
     */
    @BindView(R.id.img_more)
    TextView Submission;

    @Override
    protected void initViews() {
        title.setText("添加评论");
    }

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Submission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen is started before finish() is called. Finishing takes this
                // editor off the back stack, so pressing back from the new list does not return
                // here.
                SkipActivityUtils.skipActivity(CompanyTrantionEditActivity.this, CompanyTranDetailListActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }

}
