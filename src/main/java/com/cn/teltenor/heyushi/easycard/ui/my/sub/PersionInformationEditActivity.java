/*
 * Edits one profile field: the caller passes a field label as the "type" extra and the current
 * value as "data", and the label both titles the screen and, on submit, picks the server key to
 * update. Most labels go through getEditPersion to editUserInfor, which returns the new value with
 * result code 2; the identity-number label goes through Proivcen to editUserProvince instead.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserInfoBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.CheckRuleInformation;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class PersionInformationEditActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    TextView Submission;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.editPersion)
    EditText editPersion;
    /**
     * Field label from the intent; it selects the server key when the user submits.
     */
    String type;
    String data;

    @Override
    public int getLayoutId() {
        return R.layout.persioninformationedit;
    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        data = getIntent().getStringExtra("data");
        // Concatenating with an empty string shows a missing extra as the text "null".
        editPersion.setText("" + data);

        title.setText(type + "修改");
    }

    @Override
    protected void initListener() {
        Submission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed input shadows the data field and is not compared with the original
                // value, so an unchanged value is still sent.
                String data = editPersion.getText().toString().trim();
                if (StringUtils.isEmpty(data)) {
                    UIHelper.showToast(mContext, "请输入" + type + "!");
                } else {

                    // Each label maps to one server key (e_mail, address, em_contact, em_phone,
                    // nickname); a label matching none of the branches does nothing.
                    if (type.equals("电子邮箱")) {
                        if (new CheckRuleInformation().isCheckEmail(data)) {
                            getEditPersion("e_mail", data);
                        } else {
                            UIHelper.showToast(mContext, "请输入正确的电子邮箱!");
                        }
                    } else if (type.equals("公司地址")) {
                        getEditPersion("address", data);
                    } else if (type.equals("紧急联系人")) {
                        getEditPersion("em_contact", data);
                    } else if (type.equals("联系人号码")) {
                        // Only the length is checked, so any 11 characters pass.
                        if (data.length()==11) {
                            getEditPersion("em_phone", data);
                        } else {
                            UIHelper.showToast(mContext, "请输入正确的手机号!");
                        }
                    }else if (type.equals("省份证号码")) {
                     // The identity number uses a separate request under the key
                     // personal_identity.
                     Map<String,Object> map=new HashMap<>();
                        map.put("personal_identity",data);
                        Proivcen(map);
                    } else if (type.equals("昵称")) {
                        getEditPersion("nickname", data);
                    }
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Finishes on success without setting a result, so the caller gets no new value back; on
     * failure the screen stays open and shows the server message.
     */
    private void Proivcen(Map<String ,Object> map){
        new SerivceFactory(this).editUserProvince(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                ParamEntity login= (ParamEntity) o;
                UIHelper.showToast(PersionInformationEditActivity.this,""+login.msg);
                finish();
            }

            @Override
            public void fail(Object o) {
                ParamEntity login= (ParamEntity) o;
                UIHelper.showToast(PersionInformationEditActivity.this,""+login.msg);
            }

            @Override
            public void complete(Object o) {

            }
        });
    }


    /**
     * The type parameter is the server key and shadows the label field, which is why the result
     * below reads the outer type.
     */
    private void getEditPersion(String type,String content){
        Map<String,Object> map=new HashMap<>();
        map.put(type,content);
        new SerivceFactory(this).editUserInfor(map, new INetCallBack() {
            @Override
            public void success(Object o) {
                UIHelper.showToast(PersionInformationEditActivity.this,"修改成功");
                // Result code 2 carries the label and the trimmed edit text, so the caller can
                // update the matching row.
                Intent mintent = new Intent();
                mintent.putExtra("type", PersionInformationEditActivity.this.type);
                mintent.putExtra("data",editPersion.getText().toString().trim());
                PersionInformationEditActivity.this.setResult(2, mintent);
                finish();
            }

            @Override
            public void fail(Object o) {
                UserInfoBean login= (UserInfoBean) o;
                UIHelper.showToast(PersionInformationEditActivity.this,""+login.msg);
            }

            @Override
            public void complete(Object o) {

            }
        });
    }
}
