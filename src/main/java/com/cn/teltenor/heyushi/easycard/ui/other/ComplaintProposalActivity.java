/*
 * Runs a feedback or complaint form whose title, category list and submitted "complaint_obj" come
 * from the "id" intent extra. Selected photos go to the image picker and then straight to a
 * multi-image upload, whose returned URLs are kept in the images field. Submission is validated in
 * the click handler and again in up_question before the form map is posted. The isUploading flag
 * links the two requests, so the form cannot be sent while an image upload is still running.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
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

public class ComplaintProposalActivity extends BaseActivity {
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.persionhonetvTextView)
    EditText persionhone;
    @BindView(R.id.persiontypequestion)
    TextView persiontypequestion;
    @BindView(R.id.producttypeName)
    TextView producttypeName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.subitProducttypeadd)
    Button subitProducttypeadd;
    @BindView(R.id.activity_produ_infortion_ca)
    GridView activity_produ_infortion_ca;
    /**
     * Set when the picker is opened and cleared whenever a result with request code 1002 comes
     * back, whether or not the user confirmed.
     */
    private boolean isStopCompress;
    //默认从0压缩
    private int compressIndex;
    /**
     * Raw URL array from the last successful upload, copied element by element into images.
     */
    public String[] imagurl;
    /**
     * Server URLs sent as the "image" field; stays null until an upload succeeds, and each
     * successful upload replaces the whole list.
     */
    private ArrayList<String> images;
    PushImageAdapter baseAdapter;
    /**
     * Local file paths last returned by the picker; the whole list is uploaded again after every
     * selection.
     */
    private ArrayList<String> imagePaths;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<String>();
    private String type;
    private String order_id;
    /**
     * Category labels shown in the picker dialog; the chosen label, not its index, is what gets
     * submitted as "type".
     */
    private String[] stringList;
    /**
     * True from the start of an upload until its success or fail callback runs; up_question
     * refuses to submit while it is set.
     */
    private boolean isUploading;

    @Override
    public int getLayoutId() {
        return R.layout.aboutmecomplaintview;
    }

    @Override
    protected void initViews() {
        // The "id" extra selects both the title and the category set, and it is forwarded
        // unchanged as "complaint_obj"; only "4" also reads "order_id".
        type=getIntent().getStringExtra("id");
        baseAdapter = new PushImageAdapter(mContext);
        activity_produ_infortion_ca.setAdapter(baseAdapter);
        // Only "0", "5", "4" and "6" set a title here; for other values the title keeps whatever
        // the layout gives it.
        if(type.equals("0")){
            title.setText("投诉建议");
        }else if(type.equals("5")){
            title.setText("联系客服");
        }else if(type.equals("4")){
            title.setText("订单申诉");
        }else if(type.equals("6")){
            title.setText("聊天投诉");
        }
        if(type.equals("0")||type.equals("1")||type.equals("5")){
            stringList = new String[5];
            stringList[0] ="修改服务";
            stringList[1] = "系统错误";
            stringList[2] = "商家违规";
            stringList[3] = "优化建议";
            stringList[4] ="其他";
        }else {
            if(type.equals("2")||type.equals("3")){
                stringList = new String[5];
                stringList[0] ="内容异常";
                stringList[1] = "内容违规";
                stringList[2] = "涉嫌欺诈";
                stringList[3] = "恶意抬价";
                stringList[4] ="其他";
            }else if(type.equals("4")){
                order_id = getIntent().getStringExtra("order_id");
                stringList = new String[5];
                stringList[0] ="订单异常";
                stringList[1] = "异常退款";
                stringList[2] = "恶意评价";
                stringList[3] = "服务问题";
                stringList[4] ="其他";
            }else if(type.equals("6")){
                stringList = new String[5];
                stringList[0] ="内容异常";
                stringList[1] = "内容违规";
                stringList[2] = "涉嫌欺诈";
                stringList[3] = "恶意抬价";
                stringList[4] ="其他";
            }
        }
        // Keeps the counter as "length/500", for example "12/500" after twelve characters; it
        // counts untrimmed text, so spaces are included.
        producttypeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                content.setText(producttypeName.getText().length() + "/500");
            }
        });
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        persiontypequestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowEvent.ShowDilogListFragment(ComplaintProposalActivity.this, "请选择问题类别", stringList, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // The dialog reports the tapped row as an Integer index into stringList,
                        // so the label shown is the same string that is later sent.
                        persiontypequestion.setText(stringList[(Integer) value]);
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
            }
        });
        subitProducttypeadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so only one toast appears
                // per tap.
                if (StringUtils.isEmpty(persiontypequestion.getText().toString().trim())) {
                    UIHelper.showToast(ComplaintProposalActivity.this, "请选择投诉类型");
                    return;
                }
                if (StringUtils.isEmpty(persionhone.getText().toString().trim())) {
                    UIHelper.showToast(ComplaintProposalActivity.this, "请填写11位手机号");
                    return;
                }
                // Only a lower bound is checked: ten digits are rejected, while twelve or more
                // pass to the server.
                if (persionhone.getText().toString().trim().length() < 11) {
                    UIHelper.showToast(ComplaintProposalActivity.this, "请填写11位手机号");
                    return;
                }
                if (StringUtils.isEmpty(producttypeName.getText().toString().trim())) {
                    UIHelper.showToast(ComplaintProposalActivity.this, "请填写投诉内容");
                    return;
                } else {
                    up_question();
                }
            }
        });
        baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                // Tapping any grid cell reopens the picker with the current selection, not just
                // the cell that was tapped.
                startImageSelectActivity();
                isStopCompress = true;

            }
        });
    }

    /**
     * Builds the form map and posts it; the tap handler has already checked that each field is
     * non-empty.
     */
    private void up_question() {
        if (isUploading) {
            UIHelper.showToast(ComplaintProposalActivity.this, "图片上传中，请稍候");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type",persiontypequestion.getText().toString().trim());
        map.put("phone",persionhone.getText().toString().trim());
        // Without a finished upload, the "image" key is left out rather than sent empty; two URLs
        // become the string ["u1","u2"].
        if(images!=null){
            JSONArray jsonObject = JSONArray.fromObject(images);
            String jsonStr = jsonObject.toString();
            map.put("image",jsonStr);
        }
        // Content must be at least five characters after trimming; shorter text only shows a toast
        // and nothing is sent.
        if(producttypeName.getText().toString().trim().length()<5){
            UIHelper.showToast(ComplaintProposalActivity.this,"内容不能少于五个字");
        }else {
            map.put("content",producttypeName.getText().toString().trim());
                map.put("complaint_obj",type);
                // Order appeals carry the order id as a separate JSON string in "ext_data", in
                // addition to the other fields.
                if(type.equals("4")){
                    CompaintEntity compaintEntity = new CompaintEntity();
                    compaintEntity.order_id=order_id;
                    map.put("ext_data",new Gson().toJson(compaintEntity));
            }

                Logger.json(new Gson().toJson(map));
                 new SerivceFactory(ComplaintProposalActivity.this).up_Question(map, new INetCallBack() {

                    @Override
                    public void success(Object value) {
                        Logger.json(new Gson().toJson(value));
                        // Both outcomes close the screen; on failure the user sees the server's
                        // msg first.
                        Bean bean = (Bean) value;
                        UIHelper.showToast(ComplaintProposalActivity.this,"提交成功");
                        finish();
                    }

                    @Override
                    public void fail(Object value) {
                        Logger.json(new Gson().toJson(value));
                        Bean bean = (Bean) value;
                        UIHelper.showToast(ComplaintProposalActivity.this,bean.msg);
                        finish();
                    }

                    @Override
                    public void complete(Object value) {

                    }
            });
        }

    }


    @Override
    public void initDatas() {

    }


    /***
     * 开启图片选择器
     */
    private void startImageSelectActivity() {
        // Passes the adapter's current paths as a copy so the picker opens with them already
        // ticked, capped at six photos, with the camera option enabled.
        ImageConfig imageConfig
                = new ImageConfig.Builder(

                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(android.R.color.white))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(android.R.color.white))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(android.R.color.black))
                // 标题颜色
                .titleTextColor(getResources().getColor(android.R.color.black))
                // 开启多选，最多6张
                .mutiSelectMaxSize(6)
                // 已选择的图片路径
                .pathList(new ArrayList<>(baseAdapter.getObjects()))
                // 显示拍摄
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/yizheng/image/")
                .build();
        ImageSelector.open(ComplaintProposalActivity.this, imageConfig);   // 开启图片选择器
    }

    /**
     * 接收到返回的图片 array
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result list replaces the whole selection rather than adding to it, so the adapter,
        // the grid height and the upload all restart from the new list.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                //获取选择器返回的数据
                imagePaths = data.getStringArrayListExtra("select_result");
                baseAdapter.onRefresh(imagePaths, true);
                compressIndex = 0;
                // Recomputes the grid height so that every thumbnail row is shown after the item
                // count changes.
                Tools.setGridViewHeightBasedOnChildren(activity_produ_infortion_ca);
                senderImageView(imagePaths);
            }
            isStopCompress = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The flag is raised before the request starts so that a submit tapped during the upload is
     * blocked until a callback clears it.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<>();
        isUploading = true;
        new SerivceFactory(this).doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                isUploading = false;
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));
                // Only the URLs from this upload are kept, because the whole selection was sent
                // again.
                imagurl = user.data.img_url;
                images = new ArrayList<>();
                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                isUploading = false;
                // Shows only the numeric code from the failed response, and any URLs from an
                // earlier upload remain in images.
                UIHelper.showToast(ComplaintProposalActivity.this, user.code + "");
            }

            @Override
            public void complete(Object value) {

            }
        });

    }
}
