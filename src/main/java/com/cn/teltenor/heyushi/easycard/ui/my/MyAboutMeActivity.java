/*
 * Builds the about screen: a title, a contact number and tappable rows that each open another
 * screen or dialog. The views in the @BindView fields are filled in by the companion binding
 * class, so they must be bound before initViews or initListener touches them. Three rows start
 * SerivceAgreementActivity, differing only in the skip extra they attach. The share row hands a
 * ShareBean to PopWindowEvent, and the contact row asks for confirmation through a PopWindowEvent
 * dialog before opening the dialer.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.SerivceAgreementActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

public class MyAboutMeActivity extends BaseActivity {
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.complaintProposalLayout)
    LinearLayout complaintProposal;
    @BindView(R.id.complaintProposalTv)
    TextView complaintProposalTv;
    @BindView(R.id.shareAppLayout)
    LinearLayout shareAppLayout;
    @BindView(R.id.shareAppTv)
    TextView shareAppTv;
    @BindView(R.id.serviceAgreementLayout)
    LinearLayout serviceAgreementLayout;
    @BindView(R.id.serviceAgreementTv)
    TextView serviceAgreementTv;
    @BindView(R.id.contactLayout)
    LinearLayout contactLayout;
    @BindView(R.id.contact_num)
    TextView contact_num;
    @BindView(R.id.secrect)
   LinearLayout secrect;
    @BindView(R.id.usercontent)
    LinearLayout usercontent;
    /**
     * Replaced with a new instance on every share tap; nothing else in this class reads it.
     */
    private ShareBean shareBean;

    @Override
    public int getLayoutId() {
        return R.layout.aboutmeview;
    }

    @Override
    protected void initViews() {
        title.setText("关于我们");
    }

    @Override
    protected void initListener() {
        // The shown number is a literal that is repeated in the dial intent below, so both must be
        // changed together.
        contact_num.setText("4000-00-00-00");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        serviceAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the agreement screen with no extras, so the skip key is absent, unlike
                // the two handlers below.
                SkipActivityUtils.skipActivity(MyAboutMeActivity.this, SerivceAgreementActivity.class);
            }
        });
        secrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(MyAboutMeActivity.this,SerivceAgreementActivity.class);
                Bundle bundle=new Bundle();
                // Tags the launch with the value secrect under the key skip; this is the only
                // difference from the usercontent handler.
                bundle.putString("skip","secrect");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        usercontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(MyAboutMeActivity.this,SerivceAgreementActivity.class);
                Bundle bundle=new Bundle();
                // Same launch as the handler above, but with skip set to usercontent.
                bundle.putString("skip","usercontent");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh ShareBean on each tap keeps values from an earlier share from carrying
                // over.
                shareBean = new ShareBean();
                shareBean.name = "好友向你分享了一个app";
                shareBean.title = "易证分享app";
                shareBean.type = "4";
                String shareUrl = "jumper://main?project_id=1";
                shareBean.url = "http://api.cardapp.example/index.html#/share?type=" + shareUrl;
                // Logs that same full URL at error level under the tag ----shareUrl.
                Log.e("----shareUrl", "http://api.cardapp.example/index.html#/share?type=" + shareUrl);
                new PopWindowEvent().ShareDialogFragment(MyAboutMeActivity.this, shareBean);
            }
        });

        complaintProposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(MyAboutMeActivity.this, ComplaintProposalActivity.class);
                Bundle bundle2 = new Bundle();
                // The id is stored as the String "5", not as an int, so it has to be read back
                // with getString.
                bundle2.putString("id", "5");
                intent2.putExtras(bundle2);
                startActivity(intent2);
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialing waits for the dialog's success callback; fail and complete are empty, so
                // any other outcome leaves the screen unchanged.
                new PopWindowEvent().ShowDeteleDialogFragment(MyAboutMeActivity.this, "您确定拨打客服热线?", "联系客服", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000-00-00-00"));
                        // FLAG_ACTIVITY_NEW_TASK starts the dialer activity in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
            }
        });

    }

    /**
     * No data is loaded for this screen, so this hook is left empty.
     */
    @Override
    public void initDatas() {

    }


}
