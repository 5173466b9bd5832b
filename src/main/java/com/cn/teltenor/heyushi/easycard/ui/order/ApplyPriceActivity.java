/*
 * Refund request screen: order fields arrive as Intent extras, the price is shown, and the user
 * enters a reason, an explanation and up to six voucher images. Choosing images starts an upload
 * at once; a successful upload fills images with the server URLs, and the submit button refuses to
 * send until that list exists. Tapping the grid either opens the ImageSelector or a full-screen
 * preview, and selector output returns through onActivityResult under request code 1002. refund
 * sends order id, trimmed texts and the URLs as a JSON array string, then closes the screen on
 * success or failure alike.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.content.Intent;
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
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.ui.utils.BigImageActivity;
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

public class ApplyPriceActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.applypricesubit)
    Button applypricesubit;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.explain)
    EditText explain;
    private String order_id;
    private String order_price;
    private String order_index;
    /**
     * Raw URL array from the latest successful upload; images is copied from it.
     */
    public String[] imagurl;
    /**
     * 上传图片
     */
    @BindView(R.id.activity_produ_infortion_ca)
    GridView activity_produ_infortion_ca;
    private boolean isStopCompress;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();

    PushImageAdapter baseAdapter;

    /**
     * Local file paths from the latest selection, also the head of the preview list built in the
     * grid click handler.
     */
    private ArrayList<String> imagePaths;
    private int compressIndex;
    // 图片路径
    private ArrayList<String> images;
    private String order_type;


    @Override
    public int getLayoutId() {
        return R.layout.applypricevieview;
    }

    @Override
    protected void initViews() {
        title.setText("申请退款");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_price = getIntent().getStringExtra("order_price");
        order_index = getIntent().getStringExtra("order_index");


        baseAdapter = new PushImageAdapter(mContext);
        activity_produ_infortion_ca.setAdapter(baseAdapter);
        price.setText(order_price);

    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        applypricesubit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order reason, explanation, images; the first one that fails shows
                // its toast and nothing is sent. images is still null both when nothing was picked
                // and while an upload has not yet succeeded.
                if (StringUtils.isEmpty(reason.getText().toString().trim())) {
                    UIHelper.showToast(ApplyPriceActivity.this, "请填写退款原因");
                } else if (StringUtils.isEmpty(explain.getText().toString().trim())) {
                    UIHelper.showToast(ApplyPriceActivity.this, "请填写退款说明");
                } else if (images == null) {
                    UIHelper.showToast(ApplyPriceActivity.this, "请上传凭证");
                } else {
                    refund();
                }
            }
        });

        baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                // Opens the selector only when fewer than six images are held and the tapped
                // position is the adapter's last one; every other tap opens the preview at that
                // position.
                if (baseAdapter.getObjects().size() < 6 && point == baseAdapter.getCount() - 1) {
                    startImageSelectActivity();
                    isStopCompress = true;
                } else {
                    // Preview list is the selected local paths followed by SerivceimageLocalPath,
                    // so the tapped position indexes into the local paths first.
                    ArrayList<String> bigPaths = new ArrayList<>(imagePaths);
                    bigPaths.addAll(SerivceimageLocalPath);
                    // 放大图片
                    Intent intent = new Intent(ApplyPriceActivity.this, BigImageActivity.class);
                    intent.putStringArrayListExtra("imagePaths", bigPaths);
                    intent.putExtra("position", point);
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Builds the request map with keys order_id, reason, explain and, when present, voucher, then
     * posts it through SerivceFactory.refund.
     */
    private void refund() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("reason", reason.getText().toString().trim());
        map.put("explain", explain.getText().toString().trim());
        if (images != null) {
            // Serialises the URL list as a JSON array string, e.g. two URLs become ["u1","u2"],
            // and sends that string as voucher.
            JSONArray jsonObject = JSONArray.fromObject(images);
            String json_prov = jsonObject.toString();
            map.put("voucher", json_prov);
        }


        Logger.json(new Gson().toJson(map));
        SerivceFactory factory = new SerivceFactory(this);
        factory.refund(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // Both callbacks cast the value to Bean and toast its msg; appending "" makes a
                // null msg display as "null". The screen finishes in either case.
                Bean login = (Bean) value;
                UIHelper.showToast(ApplyPriceActivity.this, login.msg + "");
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(ApplyPriceActivity.this, login.msg + "");
                finish();

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * 启动多选
     */
    private void startImageSelectActivity() {
        // Caps the selection at six and passes a copy of the adapter's current paths so they come
        // back pre-selected.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏颜色：白色
                .steepToolBarColor(-1)
                // 标题的背景颜色：白色
                .titleBgColor(-1)
                // 提交按钮字体的颜色：黑色
                .titleSubmitTextColor(-16777216)
                // 标题颜色：黑色
                .titleTextColor(-16777216)
                // 多选图片的最大数量
                .mutiSelectMaxSize(6)
                // 已经选择好的图片
                .pathList(new ArrayList<>(baseAdapter.getObjects()))
                // 显示拍照入口
                .showCamera()
                // 图片存放路径
                .filePath("/yizheng/image/")
                .build();


        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with this code, RESULT_OK and data is read as a selection list under
        // "select_result"; BigImageActivity is also started with this code.
        if (requestCode == 1002) {
            //获取选择器返回的数据
            if (resultCode == RESULT_OK && data != null) {
                imagePaths = data.getStringArrayListExtra("select_result");
                baseAdapter.onRefresh(imagePaths, true);
                // Clearing images before the upload blocks submission until this new batch's
                // success callback refills it, so old URLs are never sent with a new selection.
                images = null;
                senderImageView(imagePaths);
                compressIndex = 0;
                // Recomputes the grid's height after the adapter refresh so all rows show.
                Tools.setGridViewHeightBasedOnChildren(activity_produ_infortion_ca);
            }

            // Cleared for every 1002 result, including a cancelled one.
            isStopCompress = false;
        }
        // Passed to super for every request code so the base class still sees results it handles.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 多张图片上传
     */
    private void senderImageView(final List<String> data) {
        // Empty map given to the upload call as its extra parameters.
        final Map<String, Object> datas = new HashMap<>();
        final SerivceFactory factory = new SerivceFactory(this);
        factory.doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));
                // 得到上传到服务器端的图片地址
                imagurl = user.data.img_url;
                images = new ArrayList<String>();
                for (int o = 0; o < imagurl.length; o++) {
                    images.add(imagurl[o]);
                }
                Gson gson = new Gson();
                String img = gson.toJson(images);
                Log.e("-----多张", img);

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                // On failure images stays null, so the submit button keeps rejecting until a later
                // selection uploads successfully.
                UIHelper.showToast(ApplyPriceActivity.this, user.code + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
