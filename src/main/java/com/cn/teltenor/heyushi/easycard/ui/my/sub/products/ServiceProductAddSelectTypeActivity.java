/*
 * Screen for creating a product category from an image and a name. Tapping the image opens an
 * image picker with request code 2. The single picked image is shown and uploaded at once, and the
 * URL the server returns is kept in imagePath. Submit checks imagePath first, then the trimmed
 * name, and only then posts both to SerivceFactory.addProductType. The server's message is shown
 * as a toast, and the screen closes on success, so an upload must have succeeded before submit can
 * go through.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 添加产品的分类管理
 */
public class ServiceProductAddSelectTypeActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.imageproducttype)
    ImageView imageproducttype;
    @BindView(R.id.producttypeName)
    EditText producttypeName;
    @BindView(R.id.subitProducttypeadd)
    Button subitProducttypeadd;

    /**
     * Server URL of the uploaded image; null until an upload succeeds, and reset to null when an
     * upload fails.
     */
    String imagePath;

    @Override
    public int getLayoutId() {

        return R.layout.serviceproductselectview;
    }

    @Override
    protected void initViews() {
        title.setText("添加产品分类");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        subitProducttypeadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProductType();
            }
        });
        imageproducttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the check in onActivityResult for the picked image to
                // be handled.
                ImageSelectorUtils.openPhoto(ServiceProductAddSelectTypeActivity.this, 2,true, 0);

            }
        });

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 that carry data are handled; a pick that returns no
        // intent is ignored.
        if (requestCode == 2 && data != null) {
            // The picked paths come under "select_result"; only exactly one path is used, and any
            // other count leaves the image and imagePath unchanged.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images.size() == 1) {
                String image = images.get(0);
                showSenderImageView(imageproducttype,image,2);
            }
        }
    }

    /**
     * 上传图片框显示
     *
     * @param image
     * @param path
     * @param code
     */
    private void showSenderImageView(ImageView image, String path, final int code) {
        // The preview is shown before the upload finishes, so the image appears even if the upload
        // then fails and imagePath stays empty.
        GlideLoader glideLoader = new GlideLoader();
        glideLoader.displayImage(this, path, image);
        new SerivceFactory(this).doUpLoadImage(path, "serivcetypeadd", new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageEntity user = (UpLoadImageEntity) value;
                // code decides which field receives the URL; the only caller passes 2, which fills
                // imagePath.
                if (code == 2) {
                    imagePath = user.data.img_url;
                }

            }

            @Override
            public void fail(Object value) {
                if (code == 2) {
                    imagePath = null;
                }
                // After a failure the user has to pick an image again, because submit refuses an
                // empty imagePath.
                UIHelper.showToast(ServiceProductAddSelectTypeActivity.this, "图片上传失败，请重新选择");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
    private void addProductType(){
        // The image is checked before the name, so with neither set the toast asks for an image.
        if (StringUtils.isEmpty(imagePath)) {
            UIHelper.showToast(this, "请选择上传图片");
        }else {
            // Trimmed, so a name made only of spaces counts as empty.
            String name = producttypeName.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                UIHelper.showToast(this, "请输入分类名称");
            }else {
                Map<String,Object> map = new HashMap<>();
                map.put("category_name", name);
                map.put("image_path", imagePath);
                Logger.json(new Gson().toJson(map));
                new SerivceFactory(this).addProductType(map, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        Logger.json(new Gson().toJson(value));
                        ParamEntity user = (ParamEntity) value;
                        UIHelper.showToast(ServiceProductAddSelectTypeActivity.this, user.msg);
                        // finish returns to the screen that opened this one;
                        // ServiceAddTypeListViewActivity reloads its list in onResume.
                        finish();
                    }

                    @Override
                    public void fail(Object value) {
                        Logger.json(new Gson().toJson(value));
                        ParamEntity user = (ParamEntity) value;
                        // On failure the screen stays open with the entered values, so the user
                        // can submit again.
                        UIHelper.showToast(ServiceProductAddSelectTypeActivity.this, user.msg);

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
            }
        }
    }


}
