/*
 * Reads a phone number and sends it through addKF. A success closes the screen; a failure leaves
 * it open with the server's message shown.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class EmployeeAddMoblieActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.addMoblie)
    EditText addMoblie;
    @BindView(R.id.subitProducttypeadd)
    Button subitProducttypeadd;


    @Override
    public int getLayoutId() {
        return R.layout.employeeaddmoblieview;
    }

    @Override
    protected void initViews() {
        title.setText("输入手机号");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        subitProducttypeadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addKF();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * The only check is that the raw text is not empty. The text is not trimmed, so input made
     * only of spaces passes and is sent as it is.
     */
    private void addKF() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isEmpty(addMoblie.getText().toString())) {
            UIHelper.showToast(EmployeeAddMoblieActivity.this, "请输入邀请客服的手机号");
            return;
        }
        map.put("phone", addMoblie.getText().toString());
        // Both outcomes show the response's msg. Only success calls finish, so after a failure the
        // user can correct the number and try again.
        new SerivceFactory(this).addKF(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity param = (ParamEntity) value;
                UIHelper.showToast(EmployeeAddMoblieActivity.this, param.msg + "");
                finish();
            }

            @Override
            public void fail(Object value) {
                ParamEntity param = (ParamEntity) value;
                UIHelper.showToast(EmployeeAddMoblieActivity.this, param.msg + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
