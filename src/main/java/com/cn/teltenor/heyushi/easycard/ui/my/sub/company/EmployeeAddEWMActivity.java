/*
 * Shows an image fetched from the server together with the stored user alias, and lets the user
 * save or share that image. The fetch starts from initViews. On success the response text is
 * turned into a Bitmap that is both displayed and kept in bitmap. The save and share buttons use
 * the kept Bitmap.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class EmployeeAddEWMActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.baocun_ewm)
    Button baocun_ewm;
    @BindView(R.id.shar_ewm)
    Button shar_ewm;
    /**
     * Null until getEWM succeeds; saving before then does nothing, and sharing before then passes null.
     */
    private Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.employeeaddewmview;
    }

    @Override
    protected void initViews() {
        title.setText("我的二维码");
        // The request is sent each time views are initialised, with nothing cached between runs.
        getEWM();
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baocun_ewm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmap == null) {
                    return;
                }
                Tools.saveImageToGallery(EmployeeAddEWMActivity.this, bitmap);
                UIHelper.showToast(EmployeeAddEWMActivity.this, "已保存到相册");
            }
        });
        shar_ewm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PopWindowEvent().ShareDialogFragment1(EmployeeAddEWMActivity.this, bitmap);
            }
        });
    }

    @Override
    public void initDatas() {

    }


    /**
     * Sends an empty parameter map. On success it removes every double quote from data, drops the
     * first 22 characters and Base64-decodes the rest with DEFAULT flags, then turns the bytes
     * into an image.
     */
    private void getEWM() {
        Map<String, Object> map = new HashMap<String, Object>();
        new SerivceFactory(this).getEWM(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity param = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                Log.d("Card", param.data.replaceAll("\"", "").substring(22));
                byte[] input = android.util.Base64.decode(param.data.replaceAll("\"", "").substring(22), android.util.Base64.DEFAULT);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageBitmap(BitmapFactory.decodeByteArray(input, 0, input.length));
                // A second decode of the same bytes gives a separate Bitmap, which is kept for
                // saving and sharing while the first one is displayed.
                bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
                Log.d("Card",Tools.getYiZhengParam(EmployeeAddEWMActivity.this,"useralias"));
                // The name shown comes from the locally stored "useralias" value, not from the
                // response.
                name.setText(Tools.getYiZhengParam(EmployeeAddEWMActivity.this, "useralias"));
            }

            // If the request fails, the image stays empty and bitmap stays null.
            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
