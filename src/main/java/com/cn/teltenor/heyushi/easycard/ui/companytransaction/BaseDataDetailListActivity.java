/*
 * Static screen that shows the basedataview layout with a fixed title and a back arrow that
 * finishes the activity. initDatas loads nothing, so the screen shows only what the layout itself
 * contains.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;

public class BaseDataDetailListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.basedataview;
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void initViews() {
        title.setText("基础资料");
    }

    /**
     * Filled by ButterKnife from the inflated layout; it stays null until binding has run.
     */
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
