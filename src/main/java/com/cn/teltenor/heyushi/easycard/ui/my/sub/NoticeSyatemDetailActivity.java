/*
 * Message-detail screen that only sets the title "消息详情" and closes when the back arrow is tapped;
 * initDatas loads no data.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;

public class NoticeSyatemDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @Override
    public int getLayoutId() {
        return R.layout.noticesyatemdetailview;
    }

    @Override
    protected void initViews() {
        title.setText("消息详情");
    }

    @Override
    protected void initListener() {

        // Back only finishes this activity and passes no result to the caller.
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
