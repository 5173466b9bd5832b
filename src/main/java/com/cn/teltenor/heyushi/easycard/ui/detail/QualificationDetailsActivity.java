/*
 * Shows one qualification record. The id from the launching intent is sent to the service as
 * aptitude_id. On success, the returned fields fill the text views, and the image URLs feed a grid
 * whose cells open an enlarged-image dialog. The id is read in getLayoutId but used in initDatas,
 * so loading depends on getLayoutId running first. The back button only finishes the activity, and
 * the fail and complete callbacks leave the screen as inflated.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.QualificationDeatilBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationDetailsActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.activity_infortion_list)
    GridView mGridView;

    @BindView(R.id.tradeCompanyName)
    TextView CompanyName;
    @BindView(R.id.certificatNumber)
    TextView certificatNumber;
    @BindView(R.id.certificatcategory)
    TextView certificatcategory;
    @BindView(R.id.Dateissuing)
    TextView Dateissuing;
    @BindView(R.id.EffectiveData)
    TextView EffectiveData;
    @BindView(R.id.CertificateLevel)
    TextView CertificateLevel;
    @BindView(R.id.Department)
    TextView Department;
    @BindView(R.id.Marker)
    TextView Marker;

    /**
     * A new adapter is created on each successful load that returns images; it stays null when
     * none come back.
     */
    PushImageAdapter baseAdapter;

    /**
     * Holds the "id" intent extra; if the extra is absent it is null, and the request still goes
     * out with a null aptitude_id.
     */
    String id;

    @Override
    public int getLayoutId() {
        // Capturing the extra here is a side effect of the layout query; initDatas only reads the
        // field, so it must be set before then.
        id=getIntent().getStringExtra("id");
        return R.layout.qualificationdetailsview;
    }

    @Override
    protected void initViews() {
        title.setText("资质详情");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QualificationDetailsActivity.this.finish();
            }
        });
    }

    @Override
    public void initDatas() {
        getQualificationDeatils(id);
    }

    /**
     * Builds a one-entry request map, logs it as JSON and passes it to the service with a
     * callback. Views change only inside success, so nothing updates until a response arrives.
     */
    private void getQualificationDeatils(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("aptitude_id", id);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getQualificationDeatils(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // The cast assumes the service delivers a QualificationDeatilBean for this
                // request; any other type throws ClassCastException here.
                QualificationDeatilBean mdata = (QualificationDeatilBean) value;
                Logger.json(new Gson().toJson(value));
                // Without images the grid never gets an adapter, so it stays empty.
                if (mdata.data.images != null) {
                    baseAdapter = new PushImageAdapter(QualificationDetailsActivity.this);
                    baseAdapter.setType(2);
                    // Color 0 is fully transparent, so tapped cells show no selection highlight.
                    mGridView.setSelector(new ColorDrawable(0));
                    mGridView.setAdapter(baseAdapter);
                    String [] image= mdata.data.images;
                    // Arrays.asList wraps the array rather than copying it, so the click handler
                    // indexes the same URLs, in the same order, that the adapter shows.
                    List<String> list1=Arrays.asList(image);
                    baseAdapter.onRefresh(list1);
                    Tools.setGridViewHeightBasedOnChildren(mGridView);
                    // point indexes list1: with three images, a tap reporting point 2 loads the
                    // third URL. The type argument is not used.
                    baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
                        @Override
                        public void onClickBig(int point ,String type) {
                            View imgEntryView = LayoutInflater.from(QualificationDetailsActivity.this).inflate(
                                    R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(QualificationDetailsActivity.this).create();
                            ImageView img = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            Log.e("-----image",list1.get(point));
                            XDGlide.load(QualificationDetailsActivity.this, list1.get(point)).placeholder(R.mipmap.imageselector_photo).into(img);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // Tapping anywhere on the enlarged view cancels the dialog.
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                }
                // Each field is written only when non-empty, so a missing value leaves that view's
                // layout text in place.
                if(!StringUtils.isEmpty(mdata.data.name))
                    CompanyName.setText(mdata.data.name);
                if(!StringUtils.isEmpty(mdata.data.number))
                    certificatNumber.setText(mdata.data.number);
                if(!StringUtils.isEmpty(mdata.data.category))
                    certificatcategory.setText(mdata.data.category);
                if(!StringUtils.isEmpty(mdata.data.issue_date))
                    Dateissuing.setText(mdata.data.issue_date);
                if(!StringUtils.isEmpty(mdata.data.effective_date))
                    EffectiveData.setText(mdata.data.effective_date);
                if(!StringUtils.isEmpty(mdata.data.level))
                    CertificateLevel.setText(mdata.data.level);
                if(!StringUtils.isEmpty(mdata.data.issuing_department))
                    Department.setText(mdata.data.issuing_department);
                if(!StringUtils.isEmpty(mdata.data.remarks))
                    Marker.setText(mdata.data.remarks);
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
