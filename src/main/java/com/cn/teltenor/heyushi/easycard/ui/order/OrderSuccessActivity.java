/*
 * Collects a four-part star rating plus a written comment for one order and submits it. initViews
 * reads order_id and shows the order name, and the submit button runs evaluate. evaluate requires
 * all four bars to be above zero and the text to be non-blank, then posts the scores, a derived
 * overall level and the text through SerivceFactory.evaluation. On success the server's message is
 * shown and the screen closes; on failure the message is shown and the screen stays open for
 * another try.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * des:评价订单（四项星级 + 文字），extras order_id, order_type, order_name, order_index
 */
public class OrderSuccessActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.company_name)
    TextView company_name;
    /**
     * The four bars are read only at submit time; nothing listens to their changes.
     */
    @BindView(R.id.rat_01)
    RatingBar rat_01;
    @BindView(R.id.rat_02)
    RatingBar rat_02;
    @BindView(R.id.rat_03)
    RatingBar rat_03;
    @BindView(R.id.rat_04)
    RatingBar rat_04;
    @BindView(R.id.producttypeName)
    EditText producttypeName;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Filled from the intent in initViews and read when the request is built, so evaluate depends
     * on initViews having run.
     */
    String order_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordersuccess;
    }

    @Override
    protected void initViews() {
        title.setText("评价");
        order_id = getIntent().getStringExtra("order_id");
        company_name.setText(getIntent().getStringExtra("order_name"));
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
    }

    @Override
    public void initDatas() {
    }

    private void evaluate() {
        // Trimmed, so a comment of only spaces counts as empty.
        String content = producttypeName.getText().toString().trim();
        // The casts truncate to whole stars: a bar showing 3.5 counts as 3, and one showing 0.5
        // counts as 0 and fails the check below.
        int s1 = (int) rat_01.getRating(), s2 = (int) rat_02.getRating(), s3 = (int) rat_03.getRating(), s4 = (int) rat_04.getRating();
        // The rating check comes first, so when both ratings and text are missing only the rating
        // prompt appears.
        if (s1 == 0 || s2 == 0 || s3 == 0 || s4 == 0) {
            UIHelper.showToast(this, "请评分");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            UIHelper.showToast(this, "请输入评价内容");
            return;
        }
        // 平均 4 星及以上为好评(1)，3 星及以上为中评(2)，其余差评(3)
        float avg = (s1 + s2 + s3 + s4) / 4f;
        Map<String, Object> map = new HashMap<>();
        // Sent as a string; concatenation turns a missing extra into the text "null".
        map.put("order_id", "" + order_id);
        map.put("score_1", s1);
        map.put("score_2", s2);
        map.put("score_3", s3);
        map.put("score_4", s4);
        // Example: scores 5, 4, 4, 3 average 4.0 and give "1"; 4, 3, 3, 3 average 3.25 and give
        // "2"; 2, 3, 2, 3 average 2.5 and give "3".
        map.put("score_level", avg >= 4 ? "1" : avg >= 3 ? "2" : "3");
        map.put("comment_content", content);
        new SerivceFactory(this).evaluation(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // Both paths cast the callback value to Bean to read msg, so the service must
                // deliver a Bean on success and on failure; only success closes the screen.
                UIHelper.showToast(OrderSuccessActivity.this, "" + ((Bean) value).msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                UIHelper.showToast(OrderSuccessActivity.this, "" + ((Bean) value).msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
