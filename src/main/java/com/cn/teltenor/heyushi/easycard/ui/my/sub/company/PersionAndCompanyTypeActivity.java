/*
 * Offers two choices, personal and company. Each one records the choice, opens
 * SelectSerivceTypeActivity with the same value in its "type" extra, and closes this screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.SelectSerivceTypeActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

public class PersionAndCompanyTypeActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.persionalShoppingLayout)
    LinearLayout periosnlshopping;

    @BindView(R.id.agentShoppingLayout)
    LinearLayout agentShoppingLayout;


    @Override
    public int getLayoutId() {
        return R.layout.serviceproductview;
    }

    @Override
    protected void initViews() {
        title.setText("认证类型");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        periosnlshopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is stored under "company_or_personal" with its spelling exactly as
                // written here. The same string is passed as the "type" extra, so any reader of
                // either must match it.
                Tools.updateXinDuSp(PersionAndCompanyTypeActivity.this, "company_or_personal", "periosnl");
                Intent mintent = new Intent(PersionAndCompanyTypeActivity.this, SelectSerivceTypeActivity.class);
                mintent.putExtra("type", "periosnl");
                startActivity(mintent);
                // finish runs after the next screen is started, so pressing back from there does
                // not return to this chooser.
                finish();
            }
        });
        agentShoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.updateXinDuSp(PersionAndCompanyTypeActivity.this, "company_or_personal", "company");
                Intent mintent = new Intent(PersionAndCompanyTypeActivity.this, SelectSerivceTypeActivity.class);
                mintent.putExtra("type", "company");
                startActivity(mintent);
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }
}
