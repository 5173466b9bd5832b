/*
 * Lets the user edit a company introduction and its photo grid, then sends both to the server. The
 * starting text and photos come in as intent extras. The photos arrive as a JSON array, are parsed
 * into array2 and are shown through a PushImageAdapterDelete. Tapping a grid cell opens the image
 * picker, and the picked local files are uploaded at once. When an upload succeeds, images becomes
 * array2's entries followed by the returned URLs. Deleting edits whichever of array2 or images is
 * current. Submitting sends images if an upload has succeeded, otherwise array2, and it is refused
 * while isUploading is set.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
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

import net.sf.json.JSONArray;

public class CompanyProfileEditActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;


    @BindView(R.id.companyinforName)
    TextView companyinforName;
    @BindView(R.id.subitcompanyinfor)
    Button subitBtn;

    @BindView(R.id.activity_company_infortion_ca)
    GridView mGridView;

    @BindView(R.id.line)
    LinearLayout line;
    /**
     * Backs mGridView: it shows the photos and also supplies the current path list that is handed
     * back to the picker.
     */
    private PushImageAdapterDelete baseAdapter;
    /**
     * Largest number of pictures the picker allows in one multi-select. Nothing here changes it,
     * so it stays 6.
     */
    private int leftOverIcon = 6;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.companyprofileeditview;
    }

    @Override
    protected void initViews() {
        title.setText("公司简介");
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        baseAdapter = new PushImageAdapterDelete(mContext);
        mGridView.setAdapter(baseAdapter);
        // Either extra may be missing. A missing introduction leaves the text view empty. A
        // missing photo list leaves array2 null, which the submit step handles by sending an empty
        // array.
        introduction = getIntent().getStringExtra("introduction");
        introduction_photos = getIntent().getStringExtra("introduction_photos");
        companyinforName.setText(introduction);
        if (introduction_photos != null) {
            // The string is parsed with json-lib, and each element is converted with HashMap as
            // the target class. The resulting list is logged and passed to the adapter as it is.
            JSONArray jsonarr = JSONArray.fromObject(introduction_photos);
            array2 = (ArrayList) JSONArray.toCollection(jsonarr, HashMap.class);
            Logger.json(new Gson().toJson(array2));

            baseAdapter.onRefresh(array2);
        }
    }

    @Override
    protected void initListener() {

        subitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCompanyInformEdit();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every cell tap opens the picker; the point and type arguments are not used.
        baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapterDelete.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                Log.e("------++++", "11111");
                startImageSelectActivity();
                isStopCompress = true;
            }
        });
        baseAdapter.setOnItemClickDeleteListenerAdapter(new PushImageAdapterDelete.OnItemClickDeleteListener() {
            @Override
            public void onClickDelete(int point, String type) {
                // imagePaths stays null until a pick returns. Before that, deletions remove from
                // the photos loaded from the intent; after it, they remove from images once an
                // upload has set it.
                if (imagePaths == null) {
                    array2.remove(point);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(array2);
                } else if (images != null) {
                    images.remove(point);
                    // array2 is replaced with a copy of images so that a later upload, which
                    // builds its list starting from array2, keeps this deletion.
                    array2 = new ArrayList<String>(images);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(images);
                }

            }
        });
    }


    @Override
    public void initDatas() {

    }

    private static final int REQUEST_CODE_IMAGE_SELECT = 1002;

    /**
     * Passes a new ArrayList built from the adapter's objects, so the picker gets its own list
     * rather than the adapter's.
     */
    private void startImageSelectActivity() {
        ImageConfig imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader()).steepToolBarColor(Color.WHITE)
                .titleBgColor(Color.WHITE)
                .titleSubmitTextColor(Color.BLACK)
                .titleTextColor(Color.BLACK)
                // 多选时的最大数量, 已选择的图片路径
                .mutiSelectMaxSize(leftOverIcon).pathList(new ArrayList<>(baseAdapter.getObjects()))
                // 开启拍照功能
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/yizheng/image/").
                        build();
        Log.e("------++++", "22222");
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    private String introduction, introduction_photos;
    private boolean isStopCompress;
    /**
     * Holds the photos kept so far: the parsed intent list, or a copy of images after a
     * post-upload deletion. It is a raw List because the intent path fills it with maps.
     */
    List array2;

    /**
     * Builds the photo array before checking the text. It uses images once an upload has set it,
     * otherwise array2. If both are null, an empty JSON array is sent.
     */
    private void doCompanyInformEdit() {
        if (isUploading) {
            UIHelper.showToast(this, "图片上传中，请稍候");
            return;
        }
        org.json.JSONArray mjarrimagurla = new org.json.JSONArray();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                mjarrimagurla.put(images.get(i));
            }
        } else if (array2 != null) {
            for (int i = 0; i < array2.size(); i++) {
                mjarrimagurla.put(array2.get(i));
            }

        }

        // Only the introduction is required. It is trimmed, so text made only of spaces counts as
        // empty and is rejected before any request is made.
        String companyinforNames = companyinforName.getText().toString()
                .trim();
        if (StringUtils.isEmpty(companyinforNames)) {
            UIHelper.showToast(this, "请输入公司简介");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("introduction", companyinforNames);
        map.put("introduction_photos", mjarrimagurla);
        Logger.json(new Gson().toJson(map));

        // On success the server's msg is shown and the screen closes. On failure the msg is shown
        // and the screen stays open, so the user can submit again.
        new SerivceFactory(this).doCompanyInformEdit(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity user = (ParamEntity) value;
                UIHelper.showToast(CompanyProfileEditActivity.this, user.msg + "");
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity user = (ParamEntity) value;
                UIHelper.showToast(CompanyProfileEditActivity.this, user.msg + "");
            }

            @Override
            public void complete(Object value) {

            }
        });

    }

    /**
     * Null until the picker first returns data. After that it holds the picker's result with the
     * http: entries removed. The delete listener only checks whether it is null.
     */
    private ArrayList<String> imagePaths;
    private int compressIndex;

    /**
     * Only results with REQUEST_CODE_IMAGE_SELECT are handled here; every other request code goes
     * straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_IMAGE_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    imagePaths = data.getStringArrayListExtra("select_result");
                    // The adapter is refreshed with the full picker result, including entries that
                    // hold http: URLs, before those entries are filtered out below.
                    baseAdapter.onRefresh(imagePaths, true);

                    // Example: for [http:a, b, http:c], removing index 0 and stepping i back makes
                    // the loop recheck b, which has shifted to index 0. The list ends as [b], so
                    // only the entries without http: are uploaded.
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (imagePaths.get(i).contains("http:")) {
                            imagePaths.remove(i);
                            i--;
                        }
                    }
                    // Every successful pick starts its own upload straight away. A second pick
                    // replaces imagePaths and starts another request.
                    senderImageView(imagePaths);
                    compressIndex = 0;
                    Tools.setGridViewHeightBasedOnChildren(mGridView);
                }
            }
            isStopCompress = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //网络请求，  上传图片
    public String[] imagurl;

    /**
     * Uploads the given files with a fixed "path" field. isUploading is set before the request and
     * cleared in both success and fail, so submitting is blocked for exactly that time.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("path", "aptitude");

        isUploading = true;
        new SerivceFactory(this).doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                isUploading = false;
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                imagurl = user.data.img_url;
                // Example: if array2 has 2 entries and the server returns 3 URLs, images gets 5
                // entries, with the old ones first. Delete positions refer to this order.
                images = new ArrayList<String>();

                if (array2 != null) {
                    images.addAll(array2);
                }

                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }
            }

            @Override
            public void fail(Object value) {
                isUploading = false;
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                // On failure the response's code is shown, and images keeps whatever value it had
                // before.
                UIHelper.showToast(CompanyProfileEditActivity.this, user.code + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    private String img;
    /**
     * Null until the first upload succeeds, and rebuilt on every later success. Once it is
     * non-null, submitting sends it instead of array2.
     */
    private ArrayList<String> images;
    private boolean isUploading;


}
