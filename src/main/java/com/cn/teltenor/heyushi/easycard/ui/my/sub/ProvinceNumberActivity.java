/*
 * Collects a person's real name, ID number and three identity photos and submits them to the
 * server. Tapping one of the three image views opens a photo picker under request code 2, 3 or 4.
 * onActivityResult hands the single picked file to showSenderImageView, which uploads it and
 * stores the returned URL in path1, path2 or path3. When the stored personal_status is "0" or "2",
 * the previous submission is fetched first and fills both text fields and all three paths, so a
 * resubmit can reuse those server images. The submit button checks every field in order and sends
 * them with editUserInfor.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinfBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserInfoBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnClickListener only for the three image views; the back and submit buttons get their
 * own anonymous listeners in initListener.
 */
public class ProvinceNumberActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.subitProduct)
    Button subitProduct;
    @BindView(R.id.serivceimage1)
    ImageView serivceimage1;
    @BindView(R.id.serivceimage2)
    ImageView serivceimage2;
    @BindView(R.id.serivceimage3)
    ImageView serivceimage3;

    @BindView(R.id.cardNametv)
    EditText cardNametv;
    @BindView(R.id.CadrIDNumber)
    EditText CadrIDNumber;
    /**
     * Server URLs of the three photos, sent as full_face, back_face and hold_face. Each is set by
     * a successful upload or by the prefill request, and a null or empty value blocks submission.
     */
    String path1;
    String path2;
    String path3;

    @Override
    public int getLayoutId(){
        return R.layout.provincenumberview;
    }

    @Override
    protected void initViews() {
        title.setText("身份认证");
    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        subitProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getEditPersion();
            }
        });
    }

    @Override
    public void initDatas() {

        serivceimage1.setOnClickListener(this);
        serivceimage2.setOnClickListener(this);
        serivceimage3.setOnClickListener(this);

        // Only "0" and "2" trigger the prefill request, and equals on the literal also copes with
        // a null result; any other value leaves the form blank for fresh input.
        String personal_status = Tools.getYiZhengParam(this, "personal_status");
        if ("0".equals(personal_status)){
            //未审核-进件
            getUserOldAuthentInformation();

        }else if ("2".equals(personal_status)){
            //去编辑
            getUserOldAuthentInformation();
        }
    }

    @Override
    public void onClick(View v) {
        // Each view's request code must match its branch in onActivityResult and the code passed
        // to showSenderImageView: serivceimage1 uses 2, serivceimage2 uses 3 and serivceimage3
        // uses 4.
        switch (v.getId()) {
            case R.id.serivceimage3:
                ImageSelectorUtils.openPhoto(this,4,true,0);
                break;
            case R.id.serivceimage1:
                ImageSelectorUtils.openPhoto(this,2,true,0);
                break;
            case R.id.serivceimage2:
                ImageSelectorUtils.openPhoto(this,3,true,0);
                break;
        }
    }

    /**
     * 图片选择结果回调，显示到页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with a null data intent is ignored, and only a result holding exactly one path
        // is used. For example, a picked front photo arrives with requestCode 2 and goes to
        // serivceimage1 and path1.
        if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                //刷新页面
                String image = images.get(0);
                showSenderImageView(serivceimage1,image,2);
            }
        }else if (requestCode == 3 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                //刷新页面
                String image = images.get(0);
                showSenderImageView(serivceimage2,image,3);
            }
        }else if (requestCode == 4 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {

                //刷新页面
                String image = images.get(0);
                showSenderImageView(serivceimage3,image,4);
            }
        }
    }


    /**
     * The local file is shown at once, but the path field is set only when the upload succeeds.
     * Until then it keeps its previous value, so an early submit is either rejected as missing or
     * sends the earlier URL. On failure the path is cleared and a toast asks to pick the photo again.
     */
    private void showSenderImageView(ImageView image, String image1, final int code) {

        new GlideLoader().displayImage(this,image1,image);
        // code is final so the anonymous callback can read it and write the result into the path
        // that belongs to the tapped view.
        new SerivceFactory(this).doUpLoadImage(image1, "user", new INetCallBack() {
            @Override
            public void success(Object value) {
                // The cast assumes the factory hands success an UpLoadImageEntity; its
                // data.img_url becomes the stored path.
                UpLoadImageEntity user = (UpLoadImageEntity) value;
                if (code == 2){
                    path1 = user.data.img_url;
                }else if (code == 3){
                    path2 = user.data.img_url;
                }else if (code == 4){
                    path3 = user.data.img_url;
                }
            }

            @Override
            public void fail(Object value) {
                if (code == 2){
                    path1 = null;
                }else if (code == 3){
                    path2 = null;
                }else if (code == 4){
                    path3 = null;
                }
                UIHelper.showToast(ProvinceNumberActivity.this, "图片上传失败，请重新选择");
            }

            @Override
            public void complete(Object value) {

            }
        });

    }

    /**
     * Checks name, ID number, path1, path2 and path3 in that order and stops at the first empty
     * one with its own toast, so only one problem is reported per tap.
     */
    private void getEditPersion() {
        //姓名
        String typeName = cardNametv.getText().toString().trim();
        if (StringUtils.isEmpty(typeName)) {
            UIHelper.showToast(this, "请输入真实姓名");
            return;
        }
        //身份证
        String ateNumbers = CadrIDNumber.getText().toString().trim();
        if (StringUtils.isEmpty(ateNumbers)) {
            UIHelper.showToast(this, "请输入省份证号码");
            return;
        }

        // Logs the three stored paths before they are checked, showing whether an upload or the
        // prefill has set them.
        UIHelper.log("-------显示图片---1--"+path1);
        UIHelper.log("-------显示图片---2--"+path2);
        UIHelper.log("-------显示图片---3--"+path3);

        if (StringUtils.isEmpty(path1)) {
            UIHelper.showToast(this, "请输上传省份证人面像");
            return;
        }

        if (StringUtils.isEmpty(path2)) {
            UIHelper.showToast(this, "请输上传省份证国徽面");
            return;
        }

        if (StringUtils.isEmpty(path3)) {
            UIHelper.showToast(this, "请输上传手持身份证照片");
            return;
        }

        // The map pairs true_name and id_card with the two text fields, and full_face, back_face
        // and hold_face with path1, path2 and path3.
        Map<String, Object> map = new HashMap<>();
        //名称
        map.put("true_name", typeName);
        //身份证号码
        map.put("id_card", ateNumbers);
        //人面像
        map.put("full_face", path1);
        //反面
        map.put("back_face", path2);
        //手持图片
        map.put("hold_face",path3);

        // On success the server message is shown and the screen closes. On failure the value is
        // cast to UserInfoBean and its message is shown, while the form stays open for another
        // try.
        new SerivceFactory(this).editUserInfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(ProvinceNumberActivity.this,""+ login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                UserInfoBean login = (UserInfoBean) value;
                UIHelper.showToast(ProvinceNumberActivity.this,""+ login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    //获取用户原省份信息
    private void getUserOldAuthentInformation() {
        Map<String, Object> map = new HashMap<>();

        // A failed fetch is ignored, which leaves the form blank and the paths as they were.
        new SerivceFactory(this).editUserProvinceinfors(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ProvinceAuthentinfBean bean = (ProvinceAuthentinfBean) value;

                //基本信息
                cardNametv.setText(""+bean.data.true_name);
                CadrIDNumber.setText(""+bean.data.id_card);

                //人面像
                new GlideLoader().displayImage(ProvinceNumberActivity.this,bean.data.photo_just,serivceimage1);
                //反面
                new GlideLoader().displayImage(ProvinceNumberActivity.this,bean.data.photo_back,serivceimage2);
                //手持
                new GlideLoader().displayImage(ProvinceNumberActivity.this,bean.data.photo_hand,serivceimage3);

                // Copying the old URLs into the paths lets the user resubmit without picking new
                // photos: photo_just, photo_back and photo_hand are later sent as full_face,
                // back_face and hold_face.
                path1 = bean.data.photo_just;
                path2 = bean.data.photo_back;
                path3 = bean.data.photo_hand;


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
