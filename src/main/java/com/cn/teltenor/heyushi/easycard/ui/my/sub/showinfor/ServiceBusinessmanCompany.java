/*
 * Displays the company service-provider screen, built from R.layout.companyserviceview, which has
 * three clickable rows. The rows open ShowAlreadyAuthentionActivity, LegistAuthentActivity and
 * WalletBankDetailActivity. initViews sets the title, and initListener wires the back button and
 * the three rows. initDatas calls getSerivceState.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletBankDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.LegistAuthentActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

/*企业提供服务状态说明*/
public class ServiceBusinessmanCompany extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.companybankstateLayout)
    LinearLayout companybankLayout;
    @BindView(R.id.companylegiststateLayout)
    LinearLayout companylegiststateLayout;
    @BindView(R.id.companystatestateLayout)
    LinearLayout companystatestateLayout;

    @BindView(R.id.companystateTvstate)
    TextView companystateTvstate;
    @BindView(R.id.companylegistTvstate)
    TextView companylegistTvstate;
    @BindView(R.id.companybankTvstate)
    TextView companybankTvstate;


    @Override
    public int getLayoutId() {
        return R.layout.companyserviceview;
    }

    @Override
    protected void initViews() {
       // The title text is fixed in code, not taken from the layout.
       title.setText("服务商(公司)");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        companystatestateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row and the legal-person row start their screens through SkipActivityUtils
                // and pass no extras.
                SkipActivityUtils.skipActivity(ServiceBusinessmanCompany.this,ShowAlreadyAuthentionActivity.class);
            }
        });
        companylegiststateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipActivityUtils.skipActivity(ServiceBusinessmanCompany.this,LegistAuthentActivity.class);
            }
        });
        companybankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bank row builds its intent by hand because it has to carry the extra "way"
                // set to "business"; the other two rows need no extras.
                Intent in = new Intent(ServiceBusinessmanCompany.this, WalletBankDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("way", "business");
                in.putExtras(bundle);
                startActivity(in);
            }
        });
    }

    @Override
    public void initDatas() {
        getSerivceState();
    }

    private void getSerivceState() {
    }
}
