/*
 * Shows a fixed service-agreement page whose body comes entirely from the yizhengagreementview
 * layout. Only the title is set in code, and the back image closes the activity.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;

public class YiZhengSerivceAgreementActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @Override
    public int getLayoutId() {
        return R.layout.yizhengagreementview;
    }

    @Override
    protected void initViews() {
        // The title is a fixed string here, not fetched from the server.
        title.setText("易证服务协议");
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
}
