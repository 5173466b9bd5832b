/*
 * Confirms a bank card chosen on the previous screen. It shows the card number and bank name/type
 * from the passed map, takes a phone number and SMS code, requires the agreement checkbox, then
 * sends the map with the phone and code through getCompanyInformationEdit and closes on success.
 * The "service_status" extra switches mode: when it is "0", initDatas overwrites the labels with
 * the bank data of the passed company object, and submitting only shows a toast and closes without
 * sending. initListener and initDatas read map and service_status, so both rely on initViews
 * having read the extras first.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.money;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AuthentionComapnyBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;

public class WallectionBankAddDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.nextBankCard)
    Button nextBankCard;
    @BindView(R.id.tv_yizheng_rule)
    TextView rule;
    @BindView(R.id.backNumberNametv)
    EditText MoblieNumber;
    @BindView(R.id.cardYanZhengNumbertv)
    EditText YanZhengNumber;
    @BindView(R.id.buttonYanZhenma)
    Button buttonYanZhenma;
    @BindView(R.id.backTypeBankName)
    TextView backTypeBankName;
    @BindView(R.id.BankNumber)
    TextView BankNumber;
    @BindView(R.id.cb_rule)
    CheckBox chaekBox;
    HashMap<String, Object> map;
    boolean isCheckBox = false;
    /**
     * Replaced in initViews by the intent's "service_status" extra; only the value "0" changes
     * what the screen does.
     */
    String service_status = "-2";
    /**
     * Read only when service_status is "0", to fill the bank labels.
     */
    AuthentionComapnyBean companyInformation;
    @Override
    public int getLayoutId() {
        return R.layout.wallectbackadddetailview;
    }

    @Override
    protected void initViews() {
        // The map comes from the previous screen. It supplies the labels and, with the phone and
        // code entered here, is sent as the edit request.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        // The cast requires the "company" extra to be an AuthentionComapnyBean or absent.
        companyInformation=(AuthentionComapnyBean)getIntent().getSerializableExtra("company");
        service_status=(String)getIntent().getSerializableExtra("service_status");
        title.setText("绑定银行卡");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nextBankCard.setOnClickListener(new ClickListener());
        rule.setOnClickListener(new ClickListener());
        // Concatenating with "" shows a missing "tempcardNo" entry as the text "null".
        BankNumber.setText(""+map.get("tempcardNo"));
        // Joins bank_name and temptype with two spaces between them in one label.
        backTypeBankName.setText(map.get("bank_name")+"  "+map.get("temptype"));
        // isCheckBox mirrors the checkbox, and SenderData reads it; checking the box also shows
        // the agreement notice, while unchecking only clears the flag.
        chaekBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isCheckBox = isChecked;
                    UIHelper.showToastNotesPrompt(WallectionBankAddDetailActivity.this,"勾选即代表同意《易证服务协议》");
                }else{
                    isCheckBox = isChecked;
                }
            }
        });

    }

    @Override
    public void initDatas() {
        // Runs after initListener has set the labels from map, so in status "0" the company values
        // replace them.
        if(service_status.equals("0")){
            ShowCompanyInformation();
        }

    }

    //按钮点击实现
    class ClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.nextBankCard:
                    // In status "0", changes are refused: the toast is shown and the screen closes
                    // without sending anything.
                    if(service_status.equals("0")) {
                        HashMap<String, Object> map = new HashMap<>();
                        UIHelper.showToast(WallectionBankAddDetailActivity.this, "当前审核中修改无效");
                        finish();
                    }else{
                        SenderData();
                    }
                    break;
            }
        }
    }
    public void ShowCompanyInformation(){
        // Each label is replaced only when its company value is non-empty, so an empty bank_name
        // keeps the text taken from the map.
        if(!StringUtils.isEmpty(companyInformation.data.bank.bank_name)){
            backTypeBankName.setText(""+companyInformation.data.bank.bank_name);
        }
        if(!StringUtils.isEmpty(companyInformation.data.bank.bank_account)){
            BankNumber.setText(""+companyInformation.data.bank.bank_account);
        }
    }
    /**
     * Checks run in the order phone (non-empty, exactly 11 characters), code, agreement. The first
     * failure prompts and stops. The request sends map from the intent with the phone and code
     * entered here.
     */
    void SenderData() {
        String mMoblieNumber = MoblieNumber.getText().toString().trim();
        if (StringUtils.isEmpty(mMoblieNumber)) {
            UIHelper.showToastNotesPrompt(this, "手机号");
            return;
        } else if (mMoblieNumber.length() != 11) {
            UIHelper.showToastNotesPrompt(this, "正确手机号");
            return;
        }
        if (StringUtils.isEmpty(mMoblieNumber)) {
            UIHelper.showToastNotesPrompt(this, "手机号");
            return;
        }
        String mYanZhengNumber = YanZhengNumber.getText().toString().trim();
        if (StringUtils.isEmpty(mYanZhengNumber)) {
            UIHelper.showToastNotesPrompt(this, "验证码");
            return;
        }
        // The agreement is checked last, so a missing phone or code is reported before it.
        if(!isCheckBox){
            UIHelper.showToast(this,"   勾选即代表同意《易证服务协议》");
            return;
        }
        // Writes into the intent's map itself, so a repeated submit overwrites the same two keys.
        map.put("phone", mMoblieNumber);
        map.put("code", mYanZhengNumber);
        // Only success gives feedback: it shows msg and closes the screen. fail and complete are
        // empty, so a failed request leaves the screen unchanged with no message.
        new SerivceFactory(this).getCompanyInformationEdit(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity para = (ParamEntity) value;
                UIHelper.showToast(WallectionBankAddDetailActivity.this, para.msg);
                finish();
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
