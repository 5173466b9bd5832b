/*
 * Shows the company profile screen, sets its title, and opens CompanyProfileEditActivity when the
 * submit button is clicked. The other bound views are never touched, and initDatas does nothing.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;

public class CompanyProfileActivity extends BaseActivity{

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.companyInformation)
    TextView companyInformation;
    @BindView(R.id.imageCompany)
    ImageView imageCompany;

    @BindView(R.id.subitecompanyInformation)
    Button subitBtn;


    @Override
    public int getLayoutId() {
        return R.layout.companyprofileview;
    }

    @Override
    protected void initViews() {
        title.setText("公司简介");

    }

    @Override
    protected void initListener() {

        // Each click starts a new editor with blank values, not with anything shown on this
        // screen.
        subitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mintent=new Intent(CompanyProfileActivity.this,CompanyProfileEditActivity.class);
                // Under the names the edit screen reads: an empty introduction and no photos.
                mintent.putExtra("id","");
                mintent.putExtra("introduction","");
                mintent.putExtra("introduction_photos","[]");
                startActivity(mintent);
            }
        });


    }

    /**
     * Left empty: this screen loads no data of its own.
     */
    @Override
    public void initDatas() {



    }



}
