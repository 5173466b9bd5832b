/*
 * Collects a person's real name, ID number and three identity photos, submits them, and then moves
 * on to adding a company bank card. Tapping one of the three image views opens a photo picker with
 * request code 2, 3 or 4. The result comes back through onActivityResult, which shows the photo
 * and uploads it, and the upload's reply fills path1, path2 or path3. The submit button runs
 * getEditPersion, which checks the saved personal_status, validates every field and sends them
 * with editUserProvince. On success it forwards the map received under "message" to the next
 * screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.authen;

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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinfBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.CompanyBankCardAddActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompanyFirstAuthenProvinceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the most recently created instance. It is set in initViews and cleared in onDestroy.
     */
    public static CompanyFirstAuthenProvinceActivity mFirstAuthenActivity;
    /**
     * Read from the launching intent's "message" extra in initListener. This class never reads it
     * itself; it only hands it unchanged to CompanyBankCardAddActivity after a successful submit.
     * It is null when the intent carries no such extra.
     */
    HashMap<String, Object> maps;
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
    /**
     * Server-side URLs of the photos: path1 is the portrait side, path2 the emblem side and path3
     * the hand-held photo. Only an upload reply or getUserOldAuthentInformation sets them, and a
     * null or empty value blocks submitting.
     */
    String path1, path2, path3;
    @BindView(R.id.cardNametv)
    EditText cardNametv;
    @BindView(R.id.CadrIDNumber)
    EditText CadrIDNumber;

    @Override
    public int getLayoutId() {
        return R.layout.firstauthorview;
    }

    @Override
    protected void initViews() {
        mFirstAuthenActivity = this;
        title.setText("身份认证");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFirstAuthenActivity == this)
            mFirstAuthenActivity = null;
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast assumes the extra was stored as a HashMap. The map is read here, before the
        // submit listener exists, so it is in place by the time a submit can happen.
        maps=(HashMap<String, Object>) getIntent().getSerializableExtra("message");
        subitProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditPersion();

            }
        });
    }


    @Override
    public void initDatas() {
        // The activity itself handles all three image taps, dispatching on view ID in onClick.
        serivceimage1.setOnClickListener(this);
        serivceimage2.setOnClickListener(this);
        serivceimage3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Each image view gets its own request code, and onActivityResult uses it to route the
        // picked file back to the same view and path field: serivceimage1 is 2, serivceimage2 is 3
        // and serivceimage3 is 4.
        switch (view.getId()) {
            case R.id.serivceimage3://手持身份证照片
                //从相册选取相册
                ImageSelectorUtils.openPhoto(this, 4, true, 0);
                break;
            case R.id.serivceimage1://身份证人像面
                ImageSelectorUtils.openPhoto(this, 2, true, 0);
                break;
            case R.id.serivceimage2://身份证国徽面
                ImageSelectorUtils.openPhoto(this, 3, true, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // resultCode is not consulted. A result counts only when data is non-null and exactly one
        // path came back, so an empty list or several paths leave the slot as it was. For example,
        // one file picked from serivceimage2 arrives with code 3 and is shown and uploaded into
        // serivceimage2 and path2.
        if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(
                    ImageSelectorUtils.SELECT_RESULT);
            if (images.size() == 1) {
                String path = images.get(0);
                showSenderImageView(serivceimage1, path, 2);
            }
        } else if (requestCode == 3 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(
                    ImageSelectorUtils.SELECT_RESULT);

            if (images.size() == 1) {
                String path = images.get(0);
                showSenderImageView(serivceimage2, path, 3);
            }
        } else if (requestCode == 4) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(
                        ImageSelectorUtils.SELECT_RESULT);
                if (images.size() == 1) {
                    String path = images.get(0);
                    showSenderImageView(serivceimage3, path, 4);
                }
            }
        }

    }

    /**
     * Sends an empty map to editUserProvinceinfors and, on success, fills both text fields and all
     * three images from the reply. The photo URLs also go into path1 to path3, so those slots pass
     * the submit checks without a new pick. A null name or ID in the reply shows as the text null,
     * because it is joined with an empty string.
     */
    private void getUserOldAuthentInformation() {
        Map<String, Object> map = new HashMap<>();
        SerivceFactory serivceFactory = new SerivceFactory(CompanyFirstAuthenProvinceActivity.this);
        serivceFactory.editUserProvinceinfors(map, new INetCallBack() {
            @Override
            public void complete(Object object) {

            }

            @Override
            public void fail(Object object) {

            }

            @Override
            public void success(Object object) {
                ProvinceAuthentinfBean provinceAuthentinfBean = (ProvinceAuthentinfBean) object;

                cardNametv.setText(provinceAuthentinfBean.data.true_name + "");
                CadrIDNumber.setText(provinceAuthentinfBean.data.id_card + "");
                new GlideLoader().displayImage(CompanyFirstAuthenProvinceActivity.this,
                        provinceAuthentinfBean.data.photo_just, serivceimage1);
                new GlideLoader().displayImage(CompanyFirstAuthenProvinceActivity.this,
                        provinceAuthentinfBean.data.photo_back, serivceimage2);
                new GlideLoader().displayImage(CompanyFirstAuthenProvinceActivity.this,
                        provinceAuthentinfBean.data.photo_hand, serivceimage3);
                path1 = provinceAuthentinfBean.data.photo_just;
                path2 = provinceAuthentinfBean.data.photo_back;
                path3 = provinceAuthentinfBean.data.photo_hand;
            }
        });


    }

    /**
     * Shows the picked local file right away, then uploads it under "user". The matching path
     * field is set when the upload succeeds. After a failed upload the slot is cleared and a
     * toast is shown, and an empty slot still blocks submitting.
     */
    private void showSenderImageView(final ImageView images, String urls, final int code) {
        // The local file is shown before the upload starts. Until the reply arrives, the view can
        // show a photo while its path field is still unset or still holds an earlier URL, and a
        // submit in that window checks that older value.
        new GlideLoader().displayImage(CompanyFirstAuthenProvinceActivity.this,
                urls, images);

        SerivceFactory serivceFactory = new SerivceFactory(CompanyFirstAuthenProvinceActivity.this);
        serivceFactory.doUpLoadImage(urls, "user", new INetCallBack() {
            @Override
            public void complete(Object object) {

            }

            @Override
            public void fail(Object object) {
                if (code == 2)
                    path1 = null;
                else if (code == 3)
                    path2 = null;
                else if (code == 4)
                    path3 = null;
                UIHelper.showToast(CompanyFirstAuthenProvinceActivity.this, "图片上传失败，请重新选择");
            }

            @Override
            public void success(Object object) {
                UpLoadImageEntity provinceAuthentinfBean = (UpLoadImageEntity) object;
                // Only the server's img_url is stored, never the local path, so getEditPersion
                // sends the uploaded location. A code other than 2, 3 or 4 changes nothing.
                if (code == 2)
                    path1 = provinceAuthentinfBean.data.img_url;
                else if (code == 3)
                    path2 = provinceAuthentinfBean.data.img_url;
                else if (code == 4)
                    path3 = provinceAuthentinfBean.data.img_url;
            }
        });
    }


    /**
     * 获取编辑个人认证
     */
    private void getEditPersion() {
        // A personal_status of "0" closes the screen at once, with nothing validated or sent. Any
        // other value, null included, goes on to the checks.
        String personal_statuss = Tools.getYiZhengParam(CompanyFirstAuthenProvinceActivity.this,
                "personal_status");
        if ("0".equals(personal_statuss)) {
            finish();
            return;
        }


        // Checks run in screen order and stop with a toast at the first failure: name, ID number,
        // then path1, path2 and path3. Name and ID are trimmed, so input of only spaces counts as
        // empty.
        String name=cardNametv.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            UIHelper.showToast(this, "请输入真实姓名");
            return;
        }

        String id=CadrIDNumber.getText().toString().trim();
        if (StringUtils.isEmpty(id)) {
            UIHelper.showToast(this, "请输入省份证号码");
            return;
        }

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


        // The three photo values sent here are the uploaded URLs held in path1 to path3, not local
        // file paths.
        Map<String, Object> map = new HashMap<>();
        map.put("personal_name", name);
        map.put("personal_identity", id);
        map.put("personal_identity_photo_just", path1);
        map.put("personal_identity_photo_back", path2);
        map.put("personal_identity_photo_hand", path3);
        SerivceFactory serivceFactory = new SerivceFactory(CompanyFirstAuthenProvinceActivity.this);
        serivceFactory.editUserProvince(map, new INetCallBack() {
            @Override
            public void complete(Object object) {

            }

            @Override
            public void fail(Object object) {
                // The failure object is cast to ParamEntity and its msg is shown. Appending an
                // empty string turns a null msg into the text null.
                ParamEntity paramEntity = (ParamEntity) object;
                UIHelper.showToast(CompanyFirstAuthenProvinceActivity.this, paramEntity.msg + "");

            }

            @Override
            public void success(Object object) {
                Tools.getYiZhengParam(CompanyFirstAuthenProvinceActivity.this,
                        "personal_status");
                // On success the maps from the launching intent are passed on to
                // CompanyBankCardAddActivity, and this screen does not call finish itself.
                SkipActivityUtils.skipActivityMap(CompanyFirstAuthenProvinceActivity.this,
                        CompanyBankCardAddActivity.class,maps);

            }
        });
    }

}
