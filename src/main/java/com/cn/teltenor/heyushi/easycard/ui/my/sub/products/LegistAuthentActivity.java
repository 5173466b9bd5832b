/*
 * Shows the legal representative's name and identity number for the identity step, then moves on
 * to CompanyBankCardAddActivity. The values come first from the "name" and "cardid" intent extras.
 * The LegistAuthentinfor request then replaces them with legal_name and legal_identity when those
 * are non-empty. The next button opens the bank card screen and is given only the target class.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.LegistAuthentinforBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProvinceAuthentinforBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class LegistAuthentActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.truename)
    TextView truename;
    @BindView(R.id.userProvinceNumber)
    TextView userProvinceNumber;
    @BindView(R.id.companynextEditsEdits)
    Button companynextEditsEdits;
    /**
     * Identity number from the intent, shown until the request returns a non-empty one.
     */
    String cardid;
    /**
     * Name from the intent's "name" extra, shown until the request returns a non-empty legal_name.
     */
    String datareturn;
    @Override
    public int getLayoutId() {
        return R.layout.provincepersionauthentview;
    }

    @Override
    protected void initViews() {

        title.setText("身份认证");
        cardid = getIntent().getStringExtra("cardid");
        datareturn = getIntent().getStringExtra("name");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the values that initViews read from the intent. A missing extra is null, which a
        // TextView shows as empty text.
        userProvinceNumber.setText(cardid);
        truename.setText(datareturn);
        companynextEditsEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No name or identity number is handed on here. The bank card screen gets only
                // what this call supplies.
                SkipActivityUtils.skipActivity(LegistAuthentActivity.this,CompanyBankCardAddActivity.class);
            }
        });
    }

    @Override
    public void initDatas() {
        // The request carries no parameters of its own.
        Map<String, Object> map = new HashMap<>();
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.LegistAuthentinfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                LegistAuthentinforBean login = (LegistAuthentinforBean) value;
                // An empty field in the response keeps the intent value on screen instead of
                // blanking it.
                if(!StringUtils.isEmpty(login.data.legal_name)){
                    truename.setText(login.data.legal_name);
                }
                if(!StringUtils.isEmpty(login.data.legal_identity)){
                    userProvinceNumber.setText(login.data.legal_identity);
                }

            }

            @Override
            public void fail(Object value) {
                LegistAuthentinforBean login = (LegistAuthentinforBean) value;
                // The failure value is cast to the same bean. A null msg shows as "null" because
                // of the string concatenation.
                UIHelper.showToast(LegistAuthentActivity.this, ""+login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
