/*
 * Shows an information detail screen. initViews sets the heading and reveals the menu and share
 * icons, and initListener wires the buttons. The @BindView fields are dereferenced in both
 * initViews and initListener, so they must be bound before either runs. Back closes the screen,
 * one button opens the chat activity, another asks Tools to place a call, and the menu and share
 * icons open pop-ups through PopWindowEvent.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

public class CompanyInforDetailActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.chatfriend)
    Button chatfriend;
    @BindView(R.id.callphoinenumber)
    Button callphoinenumber;


    @Override
    public int getLayoutId() {
        return R.layout.companyinfordetail;
    }

    @Override
    protected void initViews() {

        // Sets the heading to 信息详情 ("information details").
        title.setText("信息详情");
        // The menu icon is made visible here so the listener attached in initListener can be
        // reached.
        img_more.setVisibility(View.VISIBLE);

        // The share icon gets its image before it is shown, so it never appears with whatever
        // image the layout gave it.
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);


    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        chatfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipActivityUtils.skipActivity(CompanyInforDetailActivity.this, RecyclerViewChatActivity.class);
            }
        });
        callphoinenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Tools().callPhone(CompanyInforDetailActivity.this,"");
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PopWindowEvent is created on each tap and none is kept in a field, so no
                // pop-up state carries over between taps.
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                popWindowEvent.showPopBottom(CompanyInforDetailActivity.this, img_more);
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                ShareBean shareContent = new ShareBean();
                popWindowEvent.ShareDialogFragment(CompanyInforDetailActivity.this, shareContent);
            }
        });


    }

    /**
     * Nothing is loaded here; the screen shows only what initViews sets up.
     */
    @Override
    public void initDatas() {

    }

}
