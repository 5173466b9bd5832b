/*
 * Shows a three-column grid of service categories fetched from the server, and lets the user
 * continue to ComplaintProposalActivity. getSerivceType is started from initDatas. Its success
 * callback stores the returned child list in mdata, and only then builds the adapter and grid
 * layout, so the RecyclerView stays empty until a reply arrives and stays empty if the request
 * fails. setSelectSerivceType posts a map to the server, toasts the reply message, and finishes
 * the screen on success.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeEditBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.SelectSerivceTypeEditAdapter;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.List;
import java.util.Map;

public class SelectSerivceTypeEditActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.ListviewRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.subittypeNext)
    Button subittypeNext;

    /**
     * Created in the success callback of getSerivceType, so it is null until the category list has
     * loaded.
     */
    SelectSerivceTypeEditAdapter adapter;
    /**
     * initViews overwrites this default with the 'type' intent extra; getStringExtra yields null
     * when the caller omits that extra.
     */
    String type="";

    @Override
    public int getLayoutId() {
        return R.layout.selectserivcetypeview;
    }

    @Override
    protected void initViews() {
        title.setText("选择分类");
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        subittypeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id extra is the fixed string "5" and does not depend on any grid selection.
                // Calling finish() after startActivity removes this screen from the back stack, so
                // Back from the next screen does not return here.
                Intent keyIntent = new Intent(SelectSerivceTypeEditActivity.this,ComplaintProposalActivity.class);
                Bundle keybundle =new Bundle();
                keybundle.putString("id","5");
                keyIntent.putExtras(keybundle);
                startActivity(keyIntent);
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
        getSerivceType();
    }

    /**
     * Holds the child list from the last successful fetch; it is null before that.
     */
    List<SerivceTypeEditBean.child> mdata;

    private void getSerivceType() {
        new SerivceFactory(this).getSerivceTypeEditList(new INetCallBack() {
            @Override
            public void success(Object value) {// 请求成功的回调
                // value is cast without a check, so this callback relies on getSerivceTypeEditList
                // delivering a SerivceTypeEditBean.
                SerivceTypeEditBean user = (SerivceTypeEditBean) value;
                mdata = user.data;
                adapter = new SelectSerivceTypeEditAdapter(SelectSerivceTypeEditActivity.this,mdata);
                // Three columns per row: seven categories, for example, fill rows of 3, 3 and 1.
                mRecyclerView.setLayoutManager(new GridLayoutManager(SelectSerivceTypeEditActivity.this,3));
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void fail(Object value) {// 请求失败的回调
                // The failure path casts to the same bean and shows its msg. The "" prefix turns a
                // null msg into the text "null" instead of throwing.
                SerivceTypeEditBean user = (SerivceTypeEditBean) value;
                UIHelper.showToast(SelectSerivceTypeEditActivity.this,"" + user.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * Sends the given map through sendSetSerivceTypeEditList. On success it shows the server
     * message and closes the screen. On failure it only shows the message, so the screen stays
     * open.
     */
    private void setSelectSerivceType(Map<String, Object> map) {
        new SerivceFactory(this).sendSetSerivceTypeEditList(map,new INetCallBack() {
            @Override
            public void success(Object value) {// 请求成功的回调
                ParamEntity param = (ParamEntity) value;
                UIHelper.showToast(SelectSerivceTypeEditActivity.this,"" + param.msg);
                finish();
            }

            @Override
            public void fail(Object value) {// 请求失败的回调
                ParamEntity param = (ParamEntity) value;
                UIHelper.showToast(SelectSerivceTypeEditActivity.this,"" + param.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
