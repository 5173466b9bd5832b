/*
 * Shows a project detail page with only a title and a back action. The body comes from the
 * projectdetailview layout, and no data is loaded in code. ProjectListDataActivity opens this
 * screen when any list item is clicked.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;

//项目详情
public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.projectdetailview;
    }

    /**
     * Nothing is fetched or set here.
     */
    @Override
    public void initDatas() {

    }

    @Override
    protected void initViews() {
        title.setText("项目详情");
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



}
