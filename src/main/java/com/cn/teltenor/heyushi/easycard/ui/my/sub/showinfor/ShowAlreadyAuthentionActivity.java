/*
 * Shows the information of a company whose review has passed, opens the screens for its
 * introduction, qualifications, staff and service type, and lets the user replace the company
 * logo. Each time the activity resumes, getData asks SerivceFactory for the service information
 * and writes the non-empty fields into the bound views, keeping the introduction text and photos
 * for the introduction screen. Tapping the logo opens ImageSelector. Its result comes back in
 * onActivityResult, which shows the picked file at once and then uploads it as a base64 data URI
 * through senderHeadPict, whose success shows the logo returned by the server.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyHeadEditBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ServiceInforBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserHeadEditBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.SelectSerivceTypeEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyEmployeeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyProfileEditActivity;
import com.cn.teltenor.heyushi.easycard.utils.PictureBase64;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.GlideCircleTransform;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

//显示审核接收通过的
public class ShowAlreadyAuthentionActivity extends BaseActivity {
    @BindView(R.id.companyNameTv)
    TextView companyName;
    @BindView(R.id.companyTypeTv)
    TextView companyType;
    @BindView(R.id.companyzhucheTv)
    TextView companyzhucheTv;
    @BindView(R.id.companyzoneTv)
    TextView companyzoneTv;
    @BindView(R.id.companyaddressTv)
    TextView companyaddressTv;
    @BindView(R.id.opnetimeTv)
    TextView opnetimeTv;
    @BindView(R.id.startimeTv)
    TextView startimeTv;
    @BindView(R.id.Remarksrang)
    TextView Remarksrang;
    @BindView(R.id.companystateTv)
    TextView companystateTv;
    @BindView(R.id.companylogo)
    ImageView companylogo;
    @BindView(R.id.companyjieshouTv)
    TextView companyjieshouTv;
    @BindView(R.id.companyzhiziTv)
    TextView companyzhiziTv;
    @BindView(R.id.companyyuangongTv)
    TextView companyyuangongTv;
    @BindView(R.id.companyintroductionLayout)
    LinearLayout companyintroductionLayout;
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;
    @BindView(R.id.companyEmployeeLayout)
    LinearLayout companyEmployeeLayout;
    @BindView(R.id.psersionalSerivceLayout)
    LinearLayout psersionalSerivceLayout;
    @BindView(R.id.psersionalSerivceTv)
    TextView psersionalSerivceTv;
    /**
     * Local path of the last picked logo image; it is set in onActivityResult before the upload is
     * posted.
     */
    private String imageData;
    /**
     * Introduction text and photos from the last getData response; both stay null until a
     * non-empty value arrives and are handed to CompanyProfileEditActivity as they are, even when
     * null.
     */
    private String introduction;
    private String introduction_photos;

    /**
     * Besides returning the layout id, removes the action bar shadow on API level 21 and above.
     */
    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= 21){
            getSupportActionBar().setElevation(0f);
        }
        return R.layout.alreadyauthentview;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        // The extras carry whatever introduction and introduction_photos held at tap time, so a
        // tap before the first getData response sends nulls.
        companyintroductionLayout.setOnClickListener(new View.OnClickListener() {// 公司简介
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowAlreadyAuthentionActivity.this, CompanyProfileEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("introduction",introduction);
                bundle.putString("introduction_photos",introduction_photos);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() { // 公司资质
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(ShowAlreadyAuthentionActivity.this,
                        MyCompanyListActivity.class);
            }
        });
        companyEmployeeLayout.setOnClickListener(new View.OnClickListener() { // 公司员工
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(ShowAlreadyAuthentionActivity.this,
                        CompanyEmployeeListActivity.class);
            }
        });
        companylogo.setOnClickListener(new View.OnClickListener() {  // 更换logo
            @Override
            public void onClick(View v) {
                startImageSelectActivity();
            }
        });
        psersionalSerivceLayout.setOnClickListener(new View.OnClickListener() { // 个人类型跳转
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivity(ShowAlreadyAuthentionActivity.this, SelectSerivceTypeEditActivity.class);
            }
        });

    }

    @Override
    public void initDatas() {
        initActionBar(true, "公司信息");

    }

    /**
     * Reloads the data on every resume, so edits made in the screens opened from here show up when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 1002 and RESULT_OK is handled; the picked paths arrive
        // under the key select_result, and with single selection the first entry is used.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> mImagePath = data.getStringArrayListExtra("select_result");
                imageData = mImagePath.get(0);
                // Showing the local file first gives immediate feedback; the post defers the
                // upload to a later message on this thread's looper, after onActivityResult has
                // returned.
                initUserAvatar(imageData, true);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        senderHeadPict(imageData);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 显示公司logo
    private void initUserAvatar(String userAvatar, boolean isNative) {
        String url;
        // With isNative false the name is taken as relative to the base from Tools.resourcesUrl,
        // so a.png becomes that base followed by a.png; with true, as every call here passes, the
        // value is used unchanged as a local path.
        if (!isNative) {
            url = Tools.resourcesUrl(ShowAlreadyAuthentionActivity.this) + userAvatar;
        } else {
            url = userAvatar;
        }
        // Loads with a placeholder, centre crop and circle transform, caching on disk.
        XDGlide.load(this, url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.my_img_weidenglu)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(this)})
                .into(companylogo);
    }

    // 上传公司logo
    private void senderHeadPict(String path) {

        // The image is reduced by Tools.revitionImageSize before encoding, and the base64 text
        // gets a JPEG data URI prefix, so the value sent is data:image/jpeg;base64, followed by
        // the encoded bytes.
        Bitmap mBitmap = Tools.revitionImageSize(path);
        new PictureBase64();
        String imageData = "data:image/jpeg;base64," + PictureBase64.bitmapToBase64(mBitmap);
        SerivceFactory factory = new SerivceFactory(this);
        factory.companyLogoPictureUp(imageData, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The response's data field is shown as the new logo, replacing the local preview
                // set in onActivityResult.
                CompanyHeadEditBean my = (CompanyHeadEditBean) value;
                GlideLoader glideLoader = new GlideLoader();
                glideLoader.displayImage(ShowAlreadyAuthentionActivity.this, my.data, companylogo);
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // Through the "" + prefix, a null msg shows as the text "null".
                CompanyHeadEditBean my = (CompanyHeadEditBean) value;
                UIHelper.showToast(ShowAlreadyAuthentionActivity.this, "" + my.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    //选择图像进行操作
    private void startImageSelectActivity() {
        // Single selection with camera, a 1:1 crop at 500 by 500 and the given file path, under
        // white title bars with black text.
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(Color.WHITE)
                .titleBgColor(Color.WHITE)
                .titleSubmitTextColor(Color.BLACK)
                .titleTextColor(Color.BLACK)
                .singleSelect()
                .showCamera()
                .crop(1, 1, 500, 500)
                .filePath("/yizheng/image/")
                .build();
        // The chosen image comes back through onActivityResult.
        ImageSelector.open(this, imageConfig);
    }

    //获得服务商信息
    private void getData() {
        SerivceFactory factory = new SerivceFactory(this);
        factory.getServiceInformation(new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ServiceInforBean company = (ServiceInforBean) value;
                // Each value is written only when StringUtils.isEmpty rejects it, so an empty
                // field leaves the view's previous text, whether from the layout or from an
                // earlier load.
                if (!StringUtils.isEmpty(company.data.merchant_name)) {
                    companyName.setText("" + company.data.merchant_name);
                }

                if (!StringUtils.isEmpty(company.data.category_id)) {
                    companyType.setText("" + company.data.category_id);
                }
                if (!StringUtils.isEmpty(company.data.registration_number)) {
                    companyzhucheTv.setText("" + company.data.registration_number);
                }

                if (!StringUtils.isEmpty(company.data.province)) {
                    // Only the province is checked; city and area are appended as they are, so
                    // province A, city B and area C give " A B C" with a leading space.
                    companyzoneTv.setText(" " + company.data.province + " " + company.data.city + " " + company.data.area);
                }

                if (!StringUtils.isEmpty(company.data.address)) {
                    companyaddressTv.setText("" + company.data.address);
                }

                // opnetimeTv shows business_end_time, while startimeTv below shows
                // business_start_time.
                if (!StringUtils.isEmpty(company.data.business_end_time)) {
                    opnetimeTv.setText("" + company.data.business_end_time);
                }

                if (!StringUtils.isEmpty(company.data.business_start_time)) {
                    startimeTv.setText("" + company.data.business_start_time);
                }

                if (!StringUtils.isEmpty(company.data.scope)) {
                    Remarksrang.setText("" + company.data.scope);
                }

                // 审批状态
                companystateTv.setText("已审核");

                if (!StringUtils.isEmpty(company.data.company_logo)) {
                    GlideLoader glideLoader = new GlideLoader();
                    glideLoader.displayImage(ShowAlreadyAuthentionActivity.this, company.data.company_logo, companylogo);
                }

                if (!StringUtils.isEmpty(company.data.introduction)) {
                    companyjieshouTv.setText("" + company.data.introduction);
                    introduction=company.data.introduction;
                }
                if (!StringUtils.isEmpty(company.data.introduction_photos)) {
                    introduction_photos=company.data.introduction_photos;
                }
                // Missing counts fall back to fixed texts: no qualification count shows 0 项 and no
                // staff count shows 1 人; otherwise the value is followed by its unit, so 3 becomes
                // 3 项.
                if (!StringUtils.isEmpty(company.data.aptitude_count)) {
                    companyzhiziTv.setText(company.data.aptitude_count + " 项");
                }else{
                    companyzhiziTv.setText("0 项");
                }
                if (!StringUtils.isEmpty(company.data.staff_count)) {
                    companyyuangongTv.setText(company.data.staff_count + " 人");
                }else{
                    companyyuangongTv.setText("1 人");
                }

                if (!StringUtils.isEmpty(company.data.service_category)) {
                    psersionalSerivceTv.setText("" + company.data.service_category);

                }

            }

            @Override
            public void fail(Object value) {
                // A failed load is only logged, and the views keep whatever they showed before.
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {

            }
        });

    }
}
