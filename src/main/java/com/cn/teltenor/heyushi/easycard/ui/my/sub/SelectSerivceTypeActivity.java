/*
 * Lets the user pick one or more service categories from a server list and passes the choice on to
 * the next screen. initDatas fetches the categories and builds a three-column grid adapter. The
 * next button reads the adapter's entries, keeps those flagged isSelecteds, and puts them as a
 * JSON array under "service_category" in a map. The "type" extra and the stored personal_status
 * then choose the activity that receives the map. Without a type extra the button shows the edit
 * label, and after validation no screen is opened.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ServiceTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.SelectSerivceTypeAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.authen.CompanyFirstAuthenProvinceActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyInformationEditActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择服务类别
public class SelectSerivceTypeActivity extends BaseActivity{

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.ListviewRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.subittypeNext)
    Button subittypeNext;
    /**
     * Category list from the server, set only when the fetch succeeds; the adapter is built on it.
     */
    List<SerivceTypeBean.data> mdata;
    SelectSerivceTypeAdapter adapter;
    List<ServiceTypeBean> stringList;

    /**
     * Read from the "type" extra in initViews; "company" and "periosnl" are the only values the
     * next button routes on.
     */
    String type = "";

    @Override
    public int getLayoutId(){
        return R.layout.selectserivcetypeview;
    }

    @Override
    protected void initViews() {

        title.setText("选择分类");
        type = getIntent().getStringExtra("type");
        if (type == null){
            subittypeNext.setText("修改服务类别");
        }else {
            subittypeNext.setText("下一步");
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

        subittypeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> map = new HashMap<>();
                // The adapter is null until the category fetch succeeds, so a tap before then, or
                // after a failed fetch, gets the error toast and nothing is sent.
                if (adapter != null) {

                    ArrayList<SerivceTypeBean.data> strings = adapter.retruenDate();
                    // This rejects an empty list. A list where no entry has isSelecteds set
                    // is rejected after the loop below.
                    if (strings.size() == 0) {
                        UIHelper.showToast(SelectSerivceTypeActivity.this,"请选择服务商类型");
                        return;
                    }


                    stringList = new ArrayList<>();

                    // Each selected entry becomes a bean carrying its id and server_name. For
                    // example, with three entries of which only the second is selected, stringList
                    // holds one bean and the JSON array has one object.
                    for (SerivceTypeBean.data mDtat : strings) {
                        if (mDtat.isSelecteds) {
                            ServiceTypeBean bean = new ServiceTypeBean();
                            bean.id = mDtat.id;
                            bean.name = mDtat.server_name;
                            stringList.add(bean);

                        }
                    }

                    if (stringList.size() == 0) {
                        UIHelper.showToast(SelectSerivceTypeActivity.this,"请选择服务商类型");
                        return;
                    }

                    // Copying into an array gives Gson a typed array, which it writes out as a
                    // JSON array string.
                    ServiceTypeBean[] mServiceTypeBean = new ServiceTypeBean[stringList.size()];
                    stringList.toArray(mServiceTypeBean);
                    String s1s = new Gson().toJson(mServiceTypeBean);
                    map.put("service_category", s1s);

                } else {
                    UIHelper.showToast(SelectSerivceTypeActivity.this, "服务器服务商类型异常");
                    return;
                }

                // "company" sends the map to CompanyInformationEditActivity and closes this
                // screen.
                if ("company".equals(type)) {
                    //企业修改
                    SkipActivityUtils.skipActivityMap(SelectSerivceTypeActivity.this, CompanyInformationEditActivity.class, map);
                    finish();
                } else if ("periosnl".equals(type)) {
                    //个人
                    String personalauthor = Tools.getYiZhengParam(SelectSerivceTypeActivity.this, "personal_status");
                    // For the personal flow, "-1" and "2" open CompanyFirstAuthenProvinceActivity,
                    // while "1" and "0" open AgmentAuthentResultActivity. Any other status leaves
                    // this screen open and opens no screen.
                    if (personalauthor.equals("-1")) {
                        //首次认证
                        SkipActivityUtils.skipActivityMap(SelectSerivceTypeActivity.this, CompanyFirstAuthenProvinceActivity.class, map);
                        finish();
                    } else if (personalauthor.equals("1")) {
                        //审核通过
                        SkipActivityUtils.skipActivityMap(SelectSerivceTypeActivity.this, AgmentAuthentResultActivity.class, map);
                        finish();
                    } else if (personalauthor.equals("2")) {
                        //没有通过
                        SkipActivityUtils.skipActivityMap(SelectSerivceTypeActivity.this, CompanyFirstAuthenProvinceActivity.class, map);
                        finish();
                    } else if (personalauthor.equals("0")) {
                        //审核中
                        SkipActivityUtils.skipActivityMap(SelectSerivceTypeActivity.this, AgmentAuthentResultActivity.class, map);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void initDatas() {

        getSerivceType();
    }

    private void getSerivceType() {

        new SerivceFactory(this).getSerivceType(new INetCallBack() {
            @Override
            public void success(Object value) {
                SerivceTypeBean user = (SerivceTypeBean) value;
                mdata = user.data;

                // The whole response is serialised back to JSON only so that it can be logged.
                String s1s = new Gson().toJson(value);
                Logger.json(s1s);

                adapter = new SelectSerivceTypeAdapter(SelectSerivceTypeActivity.this, mdata);
                //网格布局，每行3个item
                mRecyclerView.setLayoutManager(new GridLayoutManager(SelectSerivceTypeActivity.this,3));
                //设置Adapter
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void fail(Object value) {

                // On failure the value is cast to SerivceTypeBean and its message is shown; the
                // adapter stays null.
                SerivceTypeBean user = (SerivceTypeBean) value;
                UIHelper.showToast(SelectSerivceTypeActivity.this,""+ user.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
