/*
 * Shows the review already left for one order, read-only, and lets the user delete it. initViews
 * reads order_id and the order name and disables the text field. initDatas then fetches the review
 * by order_id and fills the four rating bars, the level label, the comment, the formatted time and
 * an image grid. The delete button first asks for confirmation through PopWindowEvent; only the
 * dialog's success callback runs delEvaluate, which posts the id and closes the screen once the
 * server answers with success.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.OrderSuccessDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.Order_picGrideViewAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.RatingBar;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * des:评价详情（查看/删除我的评价），extras order_id, order_type, order_name, order_index
 */
public class OrderSuccessDetaileActivity extends BaseActivity {
    /**
     * Delete button; a tap opens a confirmation dialog instead of deleting at once.
     */
    @BindView(R.id.submit1)
    TextView submit1;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.company_name)
    TextView company_name;
    /**
     * These are the project's own RatingBar view, not the Android widget, and are filled from
     * string scores through score().
     */
    @BindView(R.id.rat_01)
    RatingBar rat_01;
    @BindView(R.id.rat_02)
    RatingBar rat_02;
    @BindView(R.id.rat_03)
    RatingBar rat_03;
    @BindView(R.id.rat_04)
    RatingBar rat_04;
    /**
     * Bound but never set here, so it keeps whatever the layout gives it.
     */
    @BindView(R.id.image_t)
    ImageView image_t;
    @BindView(R.id.text_t)
    TextView text_t;
    /**
     * Shows the review's formatted creation time.
     */
    @BindView(R.id.producttypeName1)
    TextView producttypeName1;
    /**
     * Reused to display the comment text; initViews disables it so it cannot be edited here.
     */
    @BindView(R.id.producttypeName)
    EditText producttypeName;
    @BindView(R.id.activity_produ_infortion_ca)
    GridView activity_produ_infortion_ca;

    /**
     * Set in initViews and used by both the fetch and the delete request.
     */
    String order_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordersuccessdetaile;
    }

    @Override
    protected void initViews() {
        title.setText("评价详情");
        order_id = getIntent().getStringExtra("order_id");
        company_name.setText(getIntent().getStringExtra("order_name"));
        producttypeName.setEnabled(false);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's success callback leads to deletion; fail and complete are
                // empty, so dismissing the dialog leaves the review in place.
                new PopWindowEvent().ShowDeteleDialogFragment(OrderSuccessDetaileActivity.this, "确定删除评价?", "消息提示", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        delEvaluate();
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
    }

    @Override
    public void initDatas() {
        Map<String, Object> map = new HashMap<>();
        // Relies on initViews having already stored order_id.
        map.put("order_id", "" + order_id);
        new SerivceFactory(this).evaluationDetaile(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                OrderSuccessDetaileBean.Data data = ((OrderSuccessDetaileBean) value).data;
                // A response without data returns early and leaves every view at its layout
                // default.
                if (data == null) {
                    return;
                }
                // score() turns each string into a star count, e.g. "4" becomes 4.0.
                rat_01.setRating(score(data.score_1));
                rat_02.setRating(score(data.score_2));
                rat_03.setRating(score(data.score_3));
                rat_04.setRating(score(data.score_4));
                // "1" shows good, "2" shows medium, and any other value, null included, shows bad;
                // these match the levels the rating screen sends.
                text_t.setText("1".equals(data.score_level) ? "好评" : "2".equals(data.score_level) ? "中评" : "差评");
                producttypeName.setText(data.comment_content);
                // add_time is taken as seconds and multiplied by 1000 for Date, e.g. "90" becomes
                // 90000 ms; text that is not a number makes Long.parseLong throw. The device's
                // default time zone is used for formatting.
                if (!StringUtils.isEmpty(data.add_time)) {
                    producttypeName1.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(data.add_time) * 1000)));
                }
                // With no image array the grid gets no adapter and shows nothing.
                if (data.comment_images != null) {
                    Order_picGrideViewAdapter adapter = new Order_picGrideViewAdapter(OrderSuccessDetaileActivity.this);
                    // Arrays.asList wraps the array as a fixed-size list backed by it.
                    adapter.setDatas(Arrays.asList(data.comment_images));
                    activity_produ_infortion_ca.setAdapter(adapter);
                }
            }

            @Override
            public void fail(Object value) {
                // The failure value is also cast to OrderSuccessDetaileBean for its msg.
                UIHelper.showToast(OrderSuccessDetaileActivity.this, "" + ((OrderSuccessDetaileBean) value).msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * An empty score string, as StringUtils.isEmpty judges it, gives 0; a non-numeric string makes
     * Float.parseFloat throw NumberFormatException.
     */
    private static float score(String s) {
        return StringUtils.isEmpty(s) ? 0 : Float.parseFloat(s);
    }

    private void delEvaluate() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", "" + order_id);
        new SerivceFactory(this).deleteEvaluation(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // Delete answers are read as ParamEntity; success closes the screen, failure only
                // shows the message.
                UIHelper.showToast(OrderSuccessDetaileActivity.this, "" + ((ParamEntity) value).msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                UIHelper.showToast(OrderSuccessDetaileActivity.this, "" + ((ParamEntity) value).msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
