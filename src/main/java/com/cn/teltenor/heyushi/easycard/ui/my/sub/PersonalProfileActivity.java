/*
 * Lets the user edit an introduction text and a grid of up to six photos, then sends both to the
 * server. When the "data" extra is non-empty, initViews fetches the company record, writes the
 * extra's text into the editor and fills list1 and the grid with the returned photo URLs. Picking
 * photos splits the result into server URLs, kept in list1, and local paths, which are uploaded at
 * once; a successful upload builds images from both. Submitting serializes images, or list1 when
 * no upload has succeeded, as a JSON array and sends it with the trimmed text, closing the screen
 * on success.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyInfo;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapterDelete;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing the introduction text and its photo grid. Photos already on the server are
 * kept in list1, and after a pick only those still picked; once a new batch is uploaded, images
 * holds those server photos followed by the new URLs and takes over as the list that is submitted
 * and edited.
 */
public class PersonalProfileActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.editPersion)
    EditText editPersion;
    @BindView(R.id.img_more)
    ImageView Submission;
    @BindView(R.id.subitProducttypeadd)
    Button subitProducttypeadd;
    @BindView(R.id.add_pic)
    GridView add_pic;
    ArrayList<String> list1;
    PushImageAdapterDelete baseAdapter;
    /**
     * Set true when the picker opens and back to false once a request 1002 result arrives,
     * successful or not.
     */
    private boolean isStopCompress;
    /**
     * The last pick's paths, reduced to entries without "http:" once onActivityResult has moved
     * the server URLs into list1.
     */
    private ArrayList<String> imagePaths;

    private ArrayList<String> images;
    /**
     * URLs the server returned for the most recent uploaded batch.
     */
    public String[] imagurl;


    /**
     * Reset to 0 on each successful pick.
     */
    private int compressIndex;

    /**
     * Receives a copy of every server photo URL each time the company record loads; entries are
     * only added here.
     */
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.persionalprofileview;
    }

    /**
     * Both come from the launching intent; data is the introduction text placed in the editor, not
     * the text returned by the server.
     */
    String type;
    String data;

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        data = getIntent().getStringExtra("data");

        // The caller must pass a "data" extra; an empty one skips the fetch, so the editor and
        // grid start blank.
        if (!data.isEmpty()) {

            getEditPersion();
        }


        baseAdapter = new PushImageAdapterDelete(mContext);
        //设置适配器
        add_pic.setAdapter(baseAdapter);

        title.setText("个人简介修改");

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // 提交
        subitProducttypeadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // introduction : 商户简介
                // introduction_photos : 商户简介图片
                Gson gson;

                // An upload that has succeeded at any time wins over list1. Example: images
                // ["u1","u2"] is sent as the string ["u1","u2"]; with both lists null, "" is sent
                // and upEditPersion leaves introduction_photos out.
                if (images != null) {

                    gson = new Gson();
                    String img = gson.toJson(images);
                    Log.e("=====", img);

                    upEditPersion(editPersion.getText().toString().trim(), img);

                } else {

                    gson = new Gson();
                    String img = gson.toJson(list1);
                    Log.e("=====2", img);
                    if (list1 != null) {
                        upEditPersion(editPersion.getText().toString().trim(), img);

                    } else {
                        upEditPersion(editPersion.getText().toString().trim(), "");
                    }

                }


            }
        });

        //图片选择
        baseAdapter
                .setOnItemClickBigListenerAdapter(new PushImageAdapterDelete.OnItemClickBigListener() {
                    @Override
                    public void onClickBig(int point, String type) {

                        // The picker is seeded with the grid's current entries, so a picked set
                        // replaces the grid rather than adding to it.
                        startImageSelectActivity();
                        isStopCompress = true;
                    }
                });

        baseAdapter.setOnItemClickDeleteListenerAdapter(new PushImageAdapterDelete.OnItemClickDeleteListener() {
            @Override
            public void onClickDelete(int point, String type) {
                // point is the tapped grid position and is removed from whichever list currently
                // backs the grid; only the list1 branch checks it against the list size.
                if (images == null) {
                    if (list1 != null && point < list1.size()) {
                        list1.remove(point);
                        baseAdapter.clear();
                        baseAdapter.onRefresh(list1);
                    }
                } else {
                    images.remove(point);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(images);
                }
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Text is required: an empty introduction only shows a toast and sends nothing. The photos key
     * is added only when the JSON string is non-empty. On success the server's msg is shown if
     * present and the screen closes; on failure the screen stays open and shows msg.
     */
    private void upEditPersion(String introduction, String introduction_photos) {

        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(introduction)) {
            map.put("introduction", introduction);
            if (!StringUtils.isEmpty(introduction_photos)) {
                map.put("introduction_photos", introduction_photos);
            }

            Logger.json(new Gson().toJson(map));
            SerivceFactory serivceFactory = new SerivceFactory(this);
            serivceFactory.editCompanyInfor(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    Logger.json(new Gson().toJson(value));
                    ParamEntity user4 = (ParamEntity) value;
                    if (user4.msg != null) {
                        UIHelper.showToast(PersonalProfileActivity.this, user4.msg + "");
                    }

                    finish();

                }

                @Override
                public void fail(Object value) {
                    ParamEntity user2 = (ParamEntity) value;
                    Logger.json(new Gson().toJson(value));
                    UIHelper.showToast(PersonalProfileActivity.this, user2.msg + "");

                }

                @Override
                public void complete(Object value) {

                }
            });
        } else {
            UIHelper.showToast(this, "请填写个人简介");
        }


    }

    /**
     * Loads the company record to fill the photo grid; the editor text comes from the intent, not
     * from this response.
     */
    private void getEditPersion() {
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getCompanyInformation(new INetCallBack() {
            @Override
            public void success(Object value) {

                Logger.json(new Gson().toJson(value));

                CompanyInfo user2 = (CompanyInfo) value;
                if (user2.data != null) {
                    editPersion.setText(data);

                    //图片处理
                    list1 = new ArrayList<>();
                    String json = new Gson().toJson(user2.data);
                    // Gson leaves out null fields by default, so this key check guards the array
                    // loop below against a record with no photos field.
                    if (json.contains("introduction_photos")) {
                        //有图片
                        for (int o = 0; o < user2.data.introduction_photos.length; o++) {
                            list1.add(user2.data.introduction_photos[o]);
                        }

                        // With at least one photo the grid is filled and resized, and the button
                        // text changes to signal an edit rather than a first entry.
                        if (list1.size() != 0) {
                            //添加图片
                            for (int i = 0; i < list1.size(); i++) {
                                SerivceimageLocalPath.add(list1.get(i));

                            }
                            baseAdapter.onRefresh(list1);
                            Tools.setGridViewHeightBasedOnChildren(add_pic);
                            subitProducttypeadd.setText("修改简介");
                        }

                    }


                }

            }

            @Override
            public void fail(Object value) {
                CompanyInfo user2 = (CompanyInfo) value;
                UIHelper.showToast(PersonalProfileActivity.this, "" + user2.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Builds the picker setup: white bars with black text, at most 6 selections, a copy of the
     * adapter's current entries preselected, camera enabled, and captured photos stored under
     * "/yizheng/image/". onActivityResult handles request code 1002 as this picker's result.
     */
    private void startImageSelectActivity() {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏的颜色
                .steepToolBarColor(Color.WHITE)
                // 标题的背景颜色
                .titleBgColor(Color.WHITE)
                // 提交按钮字体的颜色
                .titleSubmitTextColor(Color.BLACK)
                // 标题颜色
                .titleTextColor(Color.BLACK)
                // 多选，最多 6 张
                .mutiSelectMaxSize(6)
                // 已选择的图片路径
                .pathList(new ArrayList<String>(baseAdapter.getObjects()))
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/yizheng/image/")
                .build();

        // 跳转到图片选择器
        ImageSelector.open(PersonalProfileActivity.this, imageConfig);
    }

    /**
     * 图片选择
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        if (requestCode == 1002) {
            // A cancelled pick leaves list1, images and the grid unchanged.
            if (resultCode == RESULT_OK && data != null) {
                imagePaths = data.getStringArrayListExtra("select_result");
                // The grid shows the full pick, server URLs included, before the list is split
                // below.
                baseAdapter.onRefresh(imagePaths, true);
                Logger.json(new Gson().toJson(imagePaths));


                // 已上传的网络图片不再上传; list1 keeps those still picked, the rest are dropped
                list1 = new ArrayList<>();
                // Moves every entry containing "http:" from imagePaths into list1 in order; i--
                // re-examines the index after each removal shifts the list. Example: [http:a,
                // http:b, /sd/c] gives list1 [http:a, http:b] and imagePaths [/sd/c]. An address
                // containing only "https:" stays in imagePaths and is uploaded.
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (imagePaths.get(i).contains("http:")) {
                        list1.add(imagePaths.remove(i));
                        i--;
                    }
                }


                compressIndex = 0;
                Tools.setGridViewHeightBasedOnChildren(add_pic);
                // Only local paths are uploaded; the kept server URLs are merged back in the
                // upload's success callback.
                senderImageView(imagePaths);
            }
            isStopCompress = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the given local files in one request with an empty parameter map. On success images
     * becomes the submit list; on failure only the server's code is shown and images keeps its
     * earlier value.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<>();

        SerivceFactory factory = new SerivceFactory(this);
        factory.doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user2 = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));

                imagurl = user2.data.img_url;
                // Rebuilt from list1 on every upload, so it holds the server photos still picked
                // followed by this batch. Example: 2 kept plus 3 uploaded gives 5 entries, kept
                // ones first.
                images = new ArrayList<>();

                if (list1 != null) {
                    images.addAll(list1);
                }

                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));

                UpLoadImageManyEntity user2 = (UpLoadImageManyEntity) value;
                UIHelper.showToast(PersonalProfileActivity.this, "" + user2.code);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
