/*
 * Company-profile screen with a fixed title and rows for short name, tax number, business scope,
 * qualifications, employees and logo. The short-name and tax rows open
 * PersionInformationEditActivity for a result, passing the row label as "type" and its trimmed
 * text as "data". The qualification and employee rows go through
 * SkipActivityUtils.skipActivityIsLogin. The logo row opens an image picker, and the scope row
 * shows a choice dialog built from arr. The editor and the picker both use request code 2, and
 * onActivityResult loads a single picked image file into companylogo with GlideLoader.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyEmployeeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.MyCompanyListActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.dialog.ShowDigalog;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.util.ArrayList;

public class MyCompanyShowActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.companylogo)
    ImageView companylogo;

    @BindView(R.id.companyNameLayout)
    LinearLayout companyNameLayout;

    @BindView(R.id.companyNameTv)
    TextView companyNameTv;

    @BindView(R.id.companyTypeLayout)
    LinearLayout companyTypeLayout;

    @BindView(R.id.companyTypeTv)
    TextView companyTypeTv;

    @BindView(R.id.companyTaxLayout)
    LinearLayout companyTaxLayout;

    @BindView(R.id.companyTaxTv)
    TextView companyTaxTv;

    @BindView(R.id.companyLogoImageview)
    LinearLayout companyLogoImageView;

    @BindView(R.id.companyQualificationLayout)
    LinearLayout companyQualificationLayout;

    @BindView(R.id.companyQualificationTv)
    TextView companyQualificationTv;

    @BindView(R.id.companyEmployeeLayout)
    LinearLayout companyEmployeeLayout;

    @BindView(R.id.companyEmployeeTv)
    TextView companyEmployeeTv;


    /**
     * Choice labels handed to the business-scope dialog in this order.
     */
    String[] arr = new String[]{"股份公司", "国企"};

    @Override
    public int getLayoutId() {
        return R.layout.mycompanyview;
    }

    @Override

    protected void initViews() {
        // The title is fixed text; nothing here sets it from data.
        title.setText("我的公司");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 资质
        companyQualificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both list screens open through the same SkipActivityUtils helper rather than a
                // direct Intent.
                SkipActivityUtils.skipActivityIsLogin(MyCompanyShowActivity.this, MyCompanyListActivity.class);
            }
        });

        // 公司员工
        companyEmployeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipActivityUtils.skipActivityIsLogin(MyCompanyShowActivity.this, CompanyEmployeeListActivity.class);
            }
        });

        // 获取logo
        companyLogoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 is the value onActivityResult checks for, so it must stay in step
                // with the check there.
                ImageSelectorUtils.openPhoto(MyCompanyShowActivity.this, 2, true, 0);
            }
        });

        // 公司简称
        companyNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row label itself is sent as the "type" value, so the editor receives the
                // label text and not a code.
                skipActivityIsLoginData("公司简称", companyNameTv.getText().toString().trim());
            }
        });

        // 税号
        companyTaxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the short-name row; only the label and the text read differ.
                skipActivityIsLoginData("税号", companyTaxTv.getText().toString().trim());
            }
        });

        // 经营范围
        companyTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog lists the two entries in arr under the given title.
                ShowDigalog.ShowDialog(MyCompanyShowActivity.this, "请选择经营范围", arr, new ShowDigalog.DialogItemClickListener() {
                    @Override
                    public void confirm(String result) {

                    }
                });
            }
        });
    }

    /**
     * Both text rows use this helper. The shared request code 2 is why onActivityResult also looks
     * at the result code to pick out the image picker's answer.
     */
    private void skipActivityIsLoginData(String type, String data) {
        Intent intent = new Intent(this, PersionInformationEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        startActivityForResult(intent, 2);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 is handled. The text editor shares it and answers result code 2,
        // so only the picker's RESULT_OK is read as a logo.
        if (requestCode == 2 && resultCode == RESULT_OK) {

            if (data != null) {
                // Picked paths come back under "select_result"; only a list of exactly one path is
                // shown, so an empty list or several paths leave the logo as it was.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() == 1) {
                    String image = images.get(0);
                    // The path is treated as a local file and passed to GlideLoader to draw into
                    // companylogo.
                    File file = new File(image);
                    GlideLoader loader = new GlideLoader();
                    loader.displayImageLocal(MyCompanyShowActivity.this, file, companylogo);
                }
            }

        }
    }


    // 获取公司信息
    private void getMyCompanyInformation(){
        // Requests company data through SerivceFactory, and the answer arrives in the callbacks
        // below.
        new SerivceFactory(this).getCompanyInfor(new INetCallBack() {
            @Override
            public void success(Object value) {
                // The success value is assumed to be a CompanyInformationBean; any other type
                // would throw ClassCastException here.
                CompanyInformationBean companyInformationBean = (CompanyInformationBean)value;



                if(!StringUtils.isEmpty("")){

                }

            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });

    }
}
