/*
 * Collects the legal representative's details and three identity photos, then forwards them with
 * the data received from the previous screen. initViews reads the incoming map from the "message"
 * extra and stores the instance in a static field. A click either opens the image picker under
 * request code 2, 3 or 4, or submits. Each picked photo is previewed and uploaded at once, and the
 * code decides whether the returned URL lands in path1, path2 or path3. On submit, the four text
 * fields and the three URLs are checked in order, added to the map, and the map is passed on to
 * CompanyWallectionBankAddActivity.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.money.CompanyWallectionBankAddActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompanyLegalPersionActivity extends BaseActivity {

    /**
     * Points to the live instance from initViews until that same instance is destroyed, and is
     * null otherwise.
     */
    public static CompanyLegalPersionActivity mLegalPersionActivity;

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.companyNameTv)
    EditText companyNameTv;
    @BindView(R.id.companyTypeTv)
    EditText companyTypeTv;
    @BindView(R.id.companyzhucheTv)
    EditText companyzhucheTv;
    @BindView(R.id.companyTimeTv)
    EditText companyTimeTv;

    @BindView(R.id.serivceimagelegal1)
    ImageView serivceimagelegal1;
    @BindView(R.id.serivceimagelegal2)
    ImageView serivceimagelegal2;

    @BindView(R.id.serivceimage3)
    ImageView serivceimage3;

    @BindView(R.id.subitnextlegalProduct)
    Button subitnextlegalProduct;


    /**
     * Data carried over from the previous step. SenderData adds this screen's seven entries to it,
     * so it must be non-null by the time of submit.
     */
    HashMap<String,Object> map;

    @Override
    public int getLayoutId() {
        return R.layout.companyinformationlegalview;
    }

    @Override
    protected void initViews() {

        mLegalPersionActivity=this;

        // The cast needs the extra to be a HashMap. A missing extra leaves map null.
        map=(HashMap) getIntent().getSerializableExtra("message");
        title.setText("法定代表人");

    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
        // Each view gets its own listener instance, and every instance dispatches by view id in
        // onNoDoubleClick.
        subitnextlegalProduct.setOnClickListener(new ClickListener());
        serivceimagelegal1.setOnClickListener(new ClickListener());
        serivceimagelegal2.setOnClickListener(new ClickListener());
        serivceimage3.setOnClickListener(new ClickListener());

    }

    class ClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View v) {

            // The request code picked for each image view (2 for serivceimagelegal1, 3 for
            // serivceimagelegal2, 4 for serivceimage3) is what onActivityResult and
            // showSenderImageView use to send the result to the right slot.
            switch (v.getId()) {
                case R.id.subitnextlegalProduct: {
                    SenderData();
                }
                break;
                case R.id.serivceimage3: {
                    ImageSelectorUtils.openPhoto(CompanyLegalPersionActivity.this, 4, true, 0);
                }
                break;
                case R.id.serivceimagelegal1: {
                    ImageSelectorUtils.openPhoto(CompanyLegalPersionActivity.this, 2, true, 0);
                }
                break;
                case R.id.serivceimagelegal2: {
                    ImageSelectorUtils.openPhoto(CompanyLegalPersionActivity.this, 3, true, 0);
                }
                break;
            }
        }
    }


    /**
     * Server URLs of the uploaded photos for codes 2, 3 and 4. Each is null until an upload
     * succeeds, and is set back to null when an upload fails.
     */
    String path1;
    String path2;
    String path3;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data is ignored. A result with zero or several paths is dropped
        // too, leaving the slot as it was.
        if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                 String image = images.get(0);
                showSenderImageView(serivceimagelegal1,image,2);
            }
        }  else if (requestCode == 3 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                 String image = images.get(0);
                showSenderImageView( serivceimagelegal2,image,3);
            }
        }  else if (requestCode == 4 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                 String  image = images.get(0);
                showSenderImageView(serivceimage3,image,4);
            }
        }

    }

    /**
     * The preview is shown at once from the local file, but the slot's URL is set only in success.
     * A failed upload clears the slot's URL, so the submit check reports that photo as missing.
     */
    private void showSenderImageView(ImageView image,String path, int code){
        // The upload is tagged "user". If a slot is picked again before the earlier upload
        // finishes, the slot keeps the URL from whichever callback runs last.
        new GlideLoader().displayImage(CompanyLegalPersionActivity.this,path,image);
        new SerivceFactory(this).doUpLoadImage(path,"user", new INetCallBack() {
            @Override
            public void success(Object o) {
                // The payload is cast without a check, so success must deliver an
                // UpLoadImageEntity.
                UpLoadImageEntity mUpload=(UpLoadImageEntity)o;
                if(code==2){
                    path1=mUpload.data.img_url;
                }else  if(code==3){
                    path2=mUpload.data.img_url;
                }else  if(code==4){
                    path3=mUpload.data.img_url;
                }
            }

            @Override
            public void fail(Object o) {
                if(code==2){
                    path1=null;
                }else  if(code==3){
                    path2=null;
                }else  if(code==4){
                    path3=null;
                }
            }
            // Nothing happens on completion; only success and fail change state.
            @Override
            public void complete(Object o) {

            }
        });

    }

    void SenderData(){

        // The checks stop at the first empty value and show its prompt: the four text fields
        // first, then path1, path2 and path3.
        String mcompanyNameTv= companyNameTv.getText().toString().trim();
        if (StringUtils.isEmpty(mcompanyNameTv)) {
            UIHelper.showToastNotesPrompt(this,"归属地");
            return;
        }

        String mcompanyTypeTv= companyTypeTv.getText().toString().trim();
        if (StringUtils.isEmpty(mcompanyTypeTv)) {
            UIHelper.showToastNotesPrompt(this,"输入法定代表人姓名");
            return;
        }

        String mcompanyzhucheTv= companyzhucheTv.getText().toString().trim();
        if (StringUtils.isEmpty(mcompanyzhucheTv)) {
            UIHelper.showToastNotesPrompt(this,"法定代表人身份证号");
            return;
        }

        String mcompanyTimeTv= companyTimeTv.getText().toString().trim();
        if (StringUtils.isEmpty(mcompanyTimeTv)) {
            UIHelper.showToastNotesPrompt(this,"证件有限期");
            return;
        }
        if (StringUtils.isEmpty(path1)) {
            UIHelper.showToastNotesPrompt(this,"身份证人像面");
            return;
        }
        if (StringUtils.isEmpty(path2)) {
            UIHelper.showToastNotesPrompt(this,"身份证国徽面");
            return;
        }
        if (StringUtils.isEmpty(path3)) {
            UIHelper.showToastNotesPrompt(this,"手持身份证");
            return;
        }


        // The keys do not follow the field names: companyTypeTv's text is stored as legal_name and
        // companyNameTv's as legal_address.
        map.put("legal_name",mcompanyTypeTv);
        map.put("legal_address",mcompanyNameTv);
        map.put("legal_identity",mcompanyzhucheTv);
        map.put("legal_identity_end_time",mcompanyTimeTv);
        map.put("legal_identity_photo_just",path1);
        map.put("legal_identity_photo_back",path2);
        map.put("legal_identity_photo_hand",path3);

        getNextActivity(map);

    }

    /**
     * Forwards whatever map it is given to CompanyWallectionBankAddActivity through
     * SkipActivityUtils.
     */
    public void getNextActivity(Map<String, Object> map){
        SkipActivityUtils.skipActivityMap(this, CompanyWallectionBankAddActivity.class,map);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points here, so destroying an older
        // instance does not wipe a newer one.
        if (mLegalPersionActivity == this) {
            mLegalPersionActivity = null;
        }
    }


}
