/*
 * Collects a person's name, ID number, ID expiry date and identity photos, submits them, and
 * closes the screen on success. A date picker writes the chosen day into data_card as
 * year-month-day text. Tapping an image view stores a request code in the code field and opens a
 * one-photo selector. onActivityResult shows the returned file and uploads it, and the upload
 * reply sets path1, path2 or path3. The submit button runs getEditPersion, which checks
 * personal_status, validates the inputs, requires only the two ID-card sides among the photos and
 * sends everything with editUserProvince.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.authen;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.bigkoo.pickerview.TimePickerView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.GeneralAdapter;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinfBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PersionalFirstAuthenProvinceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the most recently created instance, set in initViews. onDestroy clears it only while
     * it still points at the instance being destroyed, so destroying an older screen leaves a
     * newer one registered.
     */
    public static PersionalFirstAuthenProvinceActivity mFirstAuthenActivity;
    @BindView(R.id.titleTextView)
    TextView title;
    /**
     * Read from the intent's "message" extra in initListener. Nothing in this class reads it
     * afterwards.
     */
    HashMap<String, Object> maps;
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
     * Uploaded photo URLs: path1 is the portrait side, path2 the emblem side and path3 the
     * hand-held photo. Only upload replies and getUserOldAuthentInformation set them.
     */
    String path1, path2, path3;
    @BindView(R.id.cardNametv)
    EditText cardNametv;
    @BindView(R.id.CadrIDNumber)
    EditText CadrIDNumber;

    /**
     * Holds the chosen expiry date as text. That text is checked by getEditPersion and sent as
     * personal_identity_end_time.
     */
    @BindView(R.id.data_card)
    TextView data_card;


    /**
     * Created in initViews. startImageSelectActivity copies its objects, so it must exist before
     * any image tap.
     */
    private GeneralAdapter baseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.firstauthorview;
    }

    @Override
    protected void initViews() {
        mFirstAuthenActivity = this;
        title.setText("身份认证");
        baseAdapter = new PushImageAdapter(mContext);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        maps = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        subitProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditPersion();

            }
        });

        data_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on every tap. Its selection callback formats the date with
                // getTime and writes the result into data_card.
                TimePickerView pvTime = new TimePickerView.Builder(PersionalFirstAuthenProvinceActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date2, View v) {//选中事件回调
                        String time = getTime(date2);
                        data_card.setText(time);
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTextColorCenter(Color.BLACK)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .isCenterLabel(false)
                        .isDialog(true)//是否显示為對話框樣式
                        .build();
                // The picker opens on the current date each time, not on the date already shown in
                // data_card.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
            }
        });


    }


    //格式化時間
    public String getTime(Date date) {
        // The pattern yyyy-MM-dd pads month and day to two digits, so month 3, day 5 gives text
        // ending in -03-05. A new formatter with the default locale is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFirstAuthenActivity == this) {
            mFirstAuthenActivity = null;
        }
    }

    @Override
    public void initDatas() {
        serivceimage1.setOnClickListener(this);
        serivceimage2.setOnClickListener(this);
        serivceimage3.setOnClickListener(this);
    }

    /**
     * Request code for the next selector launch. onClick writes it just before
     * startImageSelectActivity reads it: 2 for serivceimage1, 3 for serivceimage2 and 4 for
     * serivceimage3. Inside showSenderImageView, the parameter named code shadows this field.
     */
    private int code;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.serivceimage3://手持身份证照片
                //从相册选取相册
                code = 4;
                startImageSelectActivity();
                break;
            case R.id.serivceimage1://身份证人像面
                code = 2;
                startImageSelectActivity();
                break;
            case R.id.serivceimage2://身份证国徽面
                code = 3;
                startImageSelectActivity();
                break;
        }
    }

    private void startImageSelectActivity() {

        // The selector allows one image, offers the camera and is opened with the current code as
        // its request code, which tells onActivityResult which slot the result belongs to. The
        // path list it receives is a new list copied from the adapter's objects.
        ImageConfig imageConfig =
                new ImageConfig.Builder(
                        new GlideLoader())

                        .steepToolBarColor(Color.WHITE)
                        .titleBgColor(Color.WHITE)
                        .titleSubmitTextColor(Color.BLACK)
                        .titleTextColor(Color.BLACK)
                        .mutiSelectMaxSize(1)
                        .pathList(new ArrayList<>(baseAdapter.getObjects()))
                        .showCamera()
                        .filePath("/yizheng/image/")
                        .requestCode(code)
                        .build();
        ImageSelector.open(PersionalFirstAuthenProvinceActivity.this, imageConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The result is read under the key "select_result", and resultCode is not checked. It is
        // used only when data is non-null and exactly one path came back. For example, a tap on
        // serivceimage3 set code to 4, so the single path lands in serivceimage3 and, after the
        // upload, in path3.
        if (requestCode == 2 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(
                    "select_result");
            if (images.size() == 1) {
                String path = images.get(0);
                showSenderImageView(serivceimage1, path, 2);
            }
        } else if (requestCode == 3 && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(
                    "select_result");

            if (images.size() == 1) {
                String path = images.get(0);
                showSenderImageView(serivceimage2, path, 3);
            }
        } else if (requestCode == 4) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(
                        "select_result");
                if (images.size() == 1) {
                    String path = images.get(0);
                    showSenderImageView(serivceimage3, path, 4);
                }
            }
        }

    }

    /**
     * Loads earlier identity data with an empty request map. On success it fills the name, the ID
     * and all three images, and sets path1 to path3 to the server URLs, so those slots pass the
     * submit checks without a new upload. data_card is not filled from this reply.
     */
    private void getUserOldAuthentInformation() {
        Map<String, Object> map = new HashMap<>();
        SerivceFactory serivceFactory = new SerivceFactory(PersionalFirstAuthenProvinceActivity.this);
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
                new GlideLoader().displayImage(PersionalFirstAuthenProvinceActivity.this,
                        provinceAuthentinfBean.data.photo_just, serivceimage1);
                new GlideLoader().displayImage(PersionalFirstAuthenProvinceActivity.this,
                        provinceAuthentinfBean.data.photo_back, serivceimage2);
                new GlideLoader().displayImage(PersionalFirstAuthenProvinceActivity.this,
                        provinceAuthentinfBean.data.photo_hand, serivceimage3);
                path1 = provinceAuthentinfBean.data.photo_just;
                path2 = provinceAuthentinfBean.data.photo_back;
                path3 = provinceAuthentinfBean.data.photo_hand;
            }
        });


    }

    /**
     * Shows the local file at once, then uploads it under "user". The code argument picks the
     * field: on success, 2, 3 or 4 stores the reply's img_url into path1, path2 or path3. On
     * failure that field is set to null and a toast asks for a new pick. Until the reply arrives,
     * the field keeps its earlier value.
     */
    private void showSenderImageView(final ImageView images, String urls, final int code) {
        new GlideLoader().displayImage(PersionalFirstAuthenProvinceActivity.this,
                urls, images);

        SerivceFactory serivceFactory = new SerivceFactory(PersionalFirstAuthenProvinceActivity.this);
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
                UIHelper.showToast(PersionalFirstAuthenProvinceActivity.this, "图片上传失败，请重新选择");
            }

            @Override
            public void success(Object object) {
                UpLoadImageEntity provinceAuthentinfBean = (UpLoadImageEntity) object;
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
        // A personal_status of "0" closes the screen with nothing checked or sent. Any other
        // value, null included, continues.
        String personal_statuss = Tools.getYiZhengParam(PersionalFirstAuthenProvinceActivity.this,
                "personal_status");
        if ("0".equals(personal_statuss)) {
            finish();
            return;
        }


        // Checks stop with a toast at the first failure, in this order: trimmed name, trimmed ID,
        // expiry text, path1, path2. A name or ID of only spaces counts as empty, but the date
        // text is not trimmed.
        String name = cardNametv.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            UIHelper.showToast(this, "请输入真实姓名");
            return;
        }

        String id = CadrIDNumber.getText().toString().trim();
        if (StringUtils.isEmpty(id)) {
            UIHelper.showToast(this, "请输入身份证号码");
            return;
        }

        if (StringUtils.isEmpty(data_card.getText().toString())) {
            UIHelper.showToast(this, "请选择证件有效期");
            return;
        }

        UIHelper.log("-------显示图片---1--" + path1);
        UIHelper.log("-------显示图片---2--" + path2);
        UIHelper.log("-------显示图片---3--" + path3);
        // path3 (the hand-held photo) is not required; the request below carries it when set.
        if (StringUtils.isEmpty(path1)) {
            UIHelper.showToast(this, "请输上传省份证人面像");
            return;
        }

        if (StringUtils.isEmpty(path2)) {
            UIHelper.showToast(this, "请输上传省份证国徽面");
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("personal_name", name);
        map.put("personal_identity", id);
        map.put("personal_identity_photo_just", path1);
        map.put("personal_identity_photo_back", path2);
        if (!StringUtils.isEmpty(path3)) {
            map.put("personal_identity_photo_hand", path3);
        }
        // Sent exactly as the text shown in data_card, which the picker writes in yyyy-MM-dd form.
        map.put("personal_identity_end_time", data_card.getText().toString());
        Logger.json(new Gson().toJson(map));
        SerivceFactory serivceFactory = new SerivceFactory(PersionalFirstAuthenProvinceActivity.this);
        serivceFactory.editUserProvince(map, new INetCallBack() {
            @Override
            public void complete(Object object) {

            }

            @Override
            public void fail(Object object) {
                Logger.json(new Gson().toJson(object));
                // Both replies are cast to ParamEntity and their msg is shown. A null msg appears
                // as the text null because of the appended empty string.
                ParamEntity paramEntity = (ParamEntity) object;
                UIHelper.showToast(PersionalFirstAuthenProvinceActivity.this, paramEntity.msg + "");

            }

            @Override
            public void success(Object object) {
                Logger.json(new Gson().toJson(object));
                ParamEntity paramEntity = (ParamEntity) object;
                UIHelper.showToast(PersionalFirstAuthenProvinceActivity.this, paramEntity.msg + "");
                // Success shows the server message and closes this screen without opening another.
                finish();

            }
        });
    }

}
