/*
 * Shows the user's identity-check result and can pass the user on to the company bank card screen.
 * initViews reads the map that the caller passed under "message". initDatas first shows a status
 * line from a locally stored parameter, then asks the service for the real name and ID number. The
 * submit button adds the fetched name to the map and hands the map on. The name field is shared
 * between the network callback and the click handler, so it is still null if the button is pressed
 * before the reply arrives or if the reply carries an empty name.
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
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 代办员 个人认证结果返回
 *
 */
public class AgmentAuthentResultActivity extends BaseActivity {

  
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.userProvinceNumber)
    TextView userProvinceNumber;
    @BindView(R.id.truename)
    TextView truename;
    @BindView(R.id.statepersional)
    TextView statepersional;
    @BindView(R.id.companynextEditsEdits)
    Button subit;

    /**
     * Extras map handed over by the previous screen under "message"; it is forwarded, with "name"
     * added, to the bank card screen.
     */
    HashMap<String, Object> maps;
    String cardid;

    String datareturn;
    /**
     * Real name from the last successful response, read later by the submit click handler.
     */
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.provincenumbernextview;
    }

    @Override
    protected void initViews() {
        title.setText("身份认证");
        // The unchecked cast expects the caller to have put a HashMap under "message"; a missing
        // extra gives null.
        maps = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        // With no map there is nothing to forward, so the submit button is hidden; this also keeps
        // the click handler from calling put on null.
        if (maps == null) {
            subit.setVisibility(View.GONE);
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

        subit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes into the received map itself, so the next screen gets every incoming
                // entry plus "name".
                maps.put("name", name);
                SkipActivityUtils.skipActivityMap(AgmentAuthentResultActivity.this, CompanyBankCardAddActivity.class, maps);
                // Finishing here removes this result screen from the back stack once the bank card
                // screen opens.
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
        // The status comes from a locally stored parameter and is shown at once, before any
        // network reply; only "0" and "1" change the text, and any other value leaves the layout's
        // default text.
        String personalauthor = Tools.getYiZhengParam(this, "personal_status");
        if (personalauthor.equals("0")) {
            statepersional.setText("您身份待审核中");
        } else if (personalauthor.equals("1")) {
            statepersional.setText("您已成功认证身份");
        }

        // The request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        new SerivceFactory(this).editUserProvinceinfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ProvinceAuthentinforBean login = (ProvinceAuthentinforBean) value;
                switch (login.data.personal_status) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
                // Each view is overwritten only when the server returned a non-empty value, so a
                // blank field keeps whatever the layout already shows.
                if (!StringUtils.isEmpty(login.data.true_name)) {
                    AgmentAuthentResultActivity.this.truename.setText(login.data.true_name);
                    name = login.data.true_name;
                }
                if (!StringUtils.isEmpty(login.data.id_card)) {
                    AgmentAuthentResultActivity.this.userProvinceNumber.setText(login.data.id_card);
                }
            }

            @Override
            public void fail(Object value) {
                ProvinceAuthentinforBean login = (ProvinceAuthentinforBean) value;
                // The empty-string prefix turns a null msg into the text "null" instead of
                // throwing.
                UIHelper.showToast(AgmentAuthentResultActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
