/*
 * Shows one server-held text page, chosen by the "skip" intent extra. initViews maps the extra to
 * a position label, and getArtcirle sends that label through SerivceFactory. On success the
 * callback writes the returned title and content into the bound views; on failure it shows the
 * response message as a toast. The back image closes the screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ArtcircleBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class SerivceAgreementActivity extends BaseActivity {

    /**
     * Raw "skip" extra. Only "regist", "secrect" and "usercontent" are matched, and the comparison
     * is case-sensitive.
     */
    private String skip;
    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.serivceagreementview;
    }

    @Override
    protected void initViews() {

        skip = getIntent().getStringExtra("skip");
        // A missing extra loads the fourth label. A present but unmatched value sends no request
        // at all, so the views keep whatever the layout gives them.
        if (skip != null) {
            if (skip.equals("regist")) {
                getArtcirle("服务协议");
            } else if (skip.equals("secrect")) {
                getArtcirle("隐私政策");
            } else if (skip.equals("usercontent")) {
                getArtcirle("用户协议");
            }

        } else {
            getArtcirle("关于我们");
        }
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Sends the label as the single "position" field and logs the map as JSON first. Both
     * callbacks cast their value to ArtcircleBean, so the factory must deliver that type on
     * success and on failure alike.
     */
    private void getArtcirle(String position1) {
        Map<String, String> map = new HashMap<>();
        map.put("position", position1);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getAtrcircle(map,
                new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        ArtcircleBean bean = (ArtcircleBean) value;
                        // A response without data leaves the title and body untouched.
                        if (bean.data != null) {
                            title.setText(bean.data.title);
                            text.setText(bean.data.content);
                        }
                    }

                    @Override
                    public void fail(Object value) {
                        ArtcircleBean bean = (ArtcircleBean) value;
                        UIHelper.showToast(SerivceAgreementActivity.this, "" + bean.msg);
                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
    }

}
