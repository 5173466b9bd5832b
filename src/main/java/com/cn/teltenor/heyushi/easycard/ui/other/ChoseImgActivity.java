/*
 * Lets the user pick one image, mask parts of it in a MosaicView, upload it, and return the
 * uploaded URLs to the caller. initViews starts a picker with request code 10 at once.
 * onActivityResult turns the chosen Uri into a file path, trying the Uri's own path, then the
 * MediaStore DATA column, and last a decoded copy saved to the cache folder. It then gives that
 * path to the mosaic view and keeps a variant in imagepath_mosic. The save button uploads either
 * the path from mosaic.save() or that variant through senderImageView. On success it returns the
 * URLs as JSON under "img" with result code 10.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.GeneralAdapter;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AACom;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AACommon;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.AADate;
import com.cn.teltenor.heyushi.easycard.utils.Mosaic.MosaicView;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseImgActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.mosaic)
    MosaicView mosaic;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.bt_clear)
    Button btClear;//删除
    @BindView(R.id.bt_save)
    Button btSave;//确定
    String imagePath;
    /**
     * Set in onActivityResult; the save button uploads this path when the mosaic view returns no
     * saved file.
     */
    String imagepath_mosic;
    private boolean isStopCompress;
    private int compressIndex;

    private ArrayList<String> imagePaths;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();
    private GeneralAdapter baseAdapter;
    /**
     * Filled from the upload response in senderImageView.
     */
    public String[] imagurl;
    private ArrayList<String> images;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choseimg;
    }

    /**
     * The picker opens before anything else, so this screen shows only once an image comes back;
     * request code 10 is matched in onActivityResult.
     */
    @Override
    protected void initViews() {
        //--------------选择图片
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, 10);
    }


    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //---删除，清空
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mosaic.clear();
                mosaic.setErase(false);
            }
        });

        //---保存，返回
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null path means the mosaic view wrote no file, so the picked source image is
                // uploaded instead.
                String path = mosaic.save();//返回马赛克区域 路径
                if (path == null) {//内部返回路径不存在
                    imagePaths = new ArrayList<String>();
                    // Collapses doubled slashes, for example "/a//b.jpg" becomes "/a/b.jpg".
                    String path1 = imagepath_mosic.replaceAll("//", "/");
                    Log.e("---path1", path1);
                    // In a replacement string a backslash escapes the next character, so each
                    // slash is replaced by a plain slash and path2 equals path1.
                    String path2 = path1.replaceAll("/", "\\/");
                    Log.e("---path2", path2);
                    imagePaths.add(path2);
                    senderImageView(imagePaths);
                } else {
                    imagePaths = new ArrayList<String>();
                    Log.e("---path", path);
                    imagePaths.add(path);
                    senderImageView(imagePaths);
                }


            }
        });

    }


    @Override
    public void initDatas() {

    }


    //-------------选择图片后回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("-----多张", requestCode + "" + "   " + requestCode + "");
        // Only a successful result for request 10 is handled; if the user cancels, nothing is
        // loaded into the mosaic view.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                Uri uri = data.getData();
                String imgPath = uri.getPath();
                try {
                    // The Uri's own path is tried first; when AACom.isFileExist rejects it, the
                    // MediaStore DATA column for that Uri is read instead.
                    if (!AACom.isFileExist(imgPath)) {

                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(uri, proj, null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        imgPath = cursor.getString(column_index);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    imgPath = null;
                }
                // Last resort: decode the whole image and save a copy in the cache folder under a
                // name from AADate. If decoding yields nothing, the activity finishes without
                // setting a result.
                if (imgPath == null) {
                    ContentResolver cr = this.getContentResolver();
                    Bitmap bmp = null;
                    try {
                        InputStream in = cr.openInputStream(uri);
                        try {
                            bmp = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bmp == null) {
                        finish();
                        return;
                    }
                    String mypathName = AADate.getDateStrName();
                    AACom.saveChoiceImage(AACommon.getCacheFilesPath(), mypathName, bmp);
                    imgPath = AACommon.getCacheFilesPath() + File.separator + mypathName;

                }
                // String.replace removes every "/raw", so "/raw/storage/x.jpg" becomes
                // "/storage/x.jpg"; the mosaic view still gets the unchanged imgPath.
                imagepath_mosic = imgPath.replace("/raw", "");
                mosaic.setSrcPath(imgPath);

            }

        }


    }


    /**
     * Uploads the given local paths with an empty parameter map; the result is handled only in the
     * callbacks below.
     */
    private void senderImageView(List<String> photolist) {

        Map<String, Object> params = new HashMap<String, Object>();
        // 上传多张图片*****************************************************************************************************************************************
        SerivceFactory service = new SerivceFactory(this);

        service.doUpLoadImageMany(photolist, params, new INetCallBack() {
            @Override
            public void success(Object value) {

                // The callback value is cast to UpLoadImageManyEntity, so the upload service must
                // deliver that type on success.
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));

                imagurl = user.data.img_url;
                // The array is copied into a list so Gson writes a JSON array, for example two
                // URLs give ["u1","u2"].
                images = new ArrayList<>();
                for (int i = 0; i < imagurl.length; i++) {
                    images.add(imagurl[i]);
                }

                Gson gson = new Gson();
                String img=gson.toJson(images);
                Log.e("-----编辑后图片", img);
                Bundle bundle = new Bundle();
                bundle.putString("img", img);
                // The result code is 10, not RESULT_OK, so the caller must test for 10; the extras
                // are added to the intent that launched this activity.
                setResult(10, getIntent().putExtras(bundle));
                finish();


            }
            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                // On failure only the response code is shown and the activity stays open.
                UIHelper.showToast(ChoseImgActivity.this, user.code + "");
            }

            @Override
            public void complete(Object value) {

            }

        });


    }


}
