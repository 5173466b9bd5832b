/*
 * Lets the user change the company name and returns the new value to the caller. It reuses the
 * personal-information edit layout, prefilled from the companyname extra, and the top-right view
 * acts as the submit button. Submitting checks for non-blank text and posts it as merchant_name.
 * On success it sets result code 2 with extras type and data before closing; on failure it shows
 * the server's message and stays open.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.Intent;
import android.view.View;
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

/**
 * des:修改公司名称（extra companyname），同 PersionInformationEditActivity 的界面与返回（结果码 2，type/data）
 */
public class ModifyCompanyActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Bound to the img_more id but typed as TextView; in this layout that view is the submit
     * control.
     */
    @BindView(R.id.img_more)
    TextView Submission;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.editPersion)
    EditText editPersion;

    @Override
    public int getLayoutId() {
        return R.layout.persioninformationedit;
    }

    @Override
    protected void initViews() {
        title.setText("公司名称修改");
        String companyname = getIntent().getStringExtra("companyname");
        // Without the extra the field keeps the layout's default text.
        if (companyname != null) {
            editPersion.setText(companyname);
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
        Submission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the callback below can return exactly the trimmed text that was sent.
                final String data = editPersion.getText().toString().trim();
                // Blank or spaces-only input is refused before any request is made.
                if (StringUtils.isEmpty(data)) {
                    UIHelper.showToast(mContext, "请输入公司名称!");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("merchant_name", data);
                new SerivceFactory(ModifyCompanyActivity.this).modiCompanyname(map, new INetCallBack() {
                    @Override
                    public void success(Object o) {
                        UIHelper.showToast(ModifyCompanyActivity.this, "修改成功");
                        Intent mintent = new Intent();
                        mintent.putExtra("type", "公司名称");
                        mintent.putExtra("data", data);
                        // The caller tells this result apart by code 2 and the type extra, which
                        // names the edited field as the company name.
                        setResult(2, mintent);
                        finish();
                    }

                    @Override
                    public void fail(Object o) {
                        // The failure value is read as ParamEntity for its msg.
                        UIHelper.showToast(ModifyCompanyActivity.this, "" + ((ParamEntity) o).msg);
                    }

                    @Override
                    public void complete(Object o) {
                    }
                });
            }
        });
    }

    @Override
    public void initDatas() {
    }
}
