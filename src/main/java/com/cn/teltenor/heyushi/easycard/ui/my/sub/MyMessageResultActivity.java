/*
 * Identity-verification result screen that shows the user's name and ID number and then leads to
 * bank-card binding. initViews stores the HashMap sent as the "message" extra in maps. initDatas
 * calls editUserProvinceinfor with an empty map. On success it fills truename and
 * userProvinceNumber from the response. On failure it shows the response msg as a toast. The
 * submit button passes maps unchanged to CompanyBankCardAddActivity through
 * SkipActivityUtils.skipActivityMap and closes this screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinforBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.CompanyBankCardAddActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class MyMessageResultActivity extends BaseActivity {


    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.userProvinceNumber)
    TextView userProvinceNumber;   //身份证

    @BindView(R.id.truename)
    TextView truename;           //姓名

    @BindView(R.id.companynextEditsEdits)
    Button subit;


    String datareturn, cardid;
    /**
     * Whatever the caller put under "message"; the cast is unchecked, and the map is null if the
     * extra is absent, then forwarded as it is.
     */
    HashMap<String, Object> maps;

    @Override
    public int getLayoutId() {
        return R.layout.provincemymessagenextview;
    }

    @Override
    protected void initViews() {
        title.setText("身份认证");
        // The cast throws ClassCastException if the extra is serializable but not a HashMap.
        maps = (HashMap<String, Object>) getIntent().getSerializableExtra("message");

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        subit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到银行卡绑定界面
                SkipActivityUtils.skipActivityMap(MyMessageResultActivity.this, CompanyBankCardAddActivity.class, maps);
                // Closing here means pressing back on the bank-card screen does not return to this
                // one.
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
        // No parameters are added, so the request carries nothing taken from this screen.
        Map<String, Object> map = new HashMap<>();
        new SerivceFactory(this).editUserProvinceinfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ProvinceAuthentinforBean login = (ProvinceAuthentinforBean) value;
                switch (login.data.personal_status) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }

                // Only non-empty values replace the label text, so a blank name or ID keeps
                // whatever the layout shows.
                if (!StringUtils.isEmpty(login.data.true_name)) {
                    truename.setText(login.data.true_name);
                }

                if (!StringUtils.isEmpty(login.data.id_card)) {
                    userProvinceNumber.setText(login.data.id_card);
                }


            }

            @Override
            public void fail(Object value) {
                ProvinceAuthentinforBean login = (ProvinceAuthentinforBean) value;
                // Concatenating with "" turns a null msg into the text "null" instead of throwing;
                // the fail value is assumed to be a ProvinceAuthentinforBean.
                UIHelper.showToast(MyMessageResultActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
