/*
 * Shows a detail page for one listing and links out to related screens from it. initViews sets the
 * toolbar title and shows the "more" and share icons. initListener attaches a click action to each
 * button and section row. The rows open ProjectListDataActivity, BaseDataDetailListActivity,
 * BusinessInformationActivity, TaxDataListActivity, SpecialDataListActicity or
 * OtherDetailListActivity through SkipActivityUtils. The buttons open chat, place a call, or show
 * PopWindowEvent popups. Every @BindView field is filled by
 * MianGuanQuanTransferDetailActivity_ViewBinding, so each id must exist in the companyequityview
 * layout before these methods touch the fields.
 */
package com.cn.teltenor.heyushi.easycard.ui.companytransaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

public class MianGuanQuanTransferDetailActivity extends BaseActivity {

    /**
     * Each id below is looked up as a required view of the stated widget type, so renaming an id
     * in the layout without changing it here breaks binding.
     */
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.chatfriend)
    Button chatfriend;
    @BindView(R.id.callphoinenumber)
    Button callphoinenumber;
    @BindView(R.id.quanbuxininforamtionLayout)
    LinearLayout quanbuxininforamtionLayout;
    @BindView(R.id.baseinforamtionLayout)
    LinearLayout baseinforamtionLayout;
    @BindView(R.id.gongshanginformationLayout)
    LinearLayout gongshanginformationLayout;
    @BindView(R.id.shuiwuinformationLayout)
    LinearLayout shuiwuinformationLayout;
    @BindView(R.id.texuinformationLayout)
    LinearLayout texuinformationLayout;
    @BindView(R.id.otherinformationLayout)
    LinearLayout otherinformationLayout;

    /**
     * This layout must contain every id bound above, including all six section rows.
     */
    @Override
    public int getLayoutId() {
        return R.layout.companyequityview;
    }

    /**
     * Nothing is loaded here; the page only configures its toolbar and navigation.
     */
    @Override
    public void initDatas() {

    }

    @Override
    protected void initViews() {
        // Sets the title and makes the more and share icons visible. The share icon's image is set
        // in code rather than taken from the layout.
        title.setText("信息详情");
        img_more.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Back just finishes this activity, returning to whichever screen started it.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chatfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the target class is passed to SkipActivityUtils, so the chat screen gets
                // nothing from this page.
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, RecyclerViewChatActivity.class);
            }
        });
        callphoinenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Tools instance is made on every click, and the number argument is a fixed
                // literal rather than data from this screen.
                Tools tools = new Tools();
                tools.callPhone(MianGuanQuanTransferDetailActivity.this,"");
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh PopWindowEvent is built per click, and its bottom popup is anchored to
                // the img_more view.
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                popWindowEvent.showPopBottom(MianGuanQuanTransferDetailActivity.this,img_more);
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog receives a newly constructed ShareBean; none of its fields are
                // set here.
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                ShareBean shareBean = new ShareBean();
                popWindowEvent.ShareDialogFragment(MianGuanQuanTransferDetailActivity.this, shareBean);
            }
        });
        // Each of the six rows maps to exactly one list screen. A new section needs its field
        // here, its lookup and clearing in the binding class, and a listener in this method.
        quanbuxininforamtionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, ProjectListDataActivity.class);
            }
        });
        baseinforamtionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, BaseDataDetailListActivity.class);
            }
        });
        gongshanginformationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, BusinessInformationActivity.class);
            }
        });
        shuiwuinformationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, TaxDataListActivity.class);
            }
        });
        texuinformationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, SpecialDataListActicity.class);
            }
        });
        otherinformationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(MianGuanQuanTransferDetailActivity.this, OtherDetailListActivity.class);
            }
        });
    }


}
