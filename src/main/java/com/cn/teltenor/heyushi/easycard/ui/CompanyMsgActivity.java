/*
 * Screen that lists one service's records of a given kind, such as licences or tax material.
 * initViews reads the service id, type and token from the launching intent, sets the title from
 * the type and starts the project_info request. The request's success callback copies each
 * returned entry into a CompanyQulListBean list and installs a new adapter over it. Load-more and
 * pull-to-refresh are switched off, so the list is filled once per launch.
 */
package com.cn.teltenor.heyushi.easycard.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyQulListBean;
import com.cn.teltenor.heyushi.easycard.bean.PorjectBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyQulAdapter;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompanyMsgActivity extends BaseActivity {
    @BindView(R.id.recyclerViewmypublish)
    SwipeRecyclerView recyclerList;
    CompanyQulAdapter adapter;
    /**
     * Stays null until a successful response; initViews builds its first adapter from this field
     * before any data has been copied in.
     */
    private ArrayList<CompanyQulListBean> mData;
    private String token_one;
    private String type;
    private String service_id;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_companyqul;
    }

    @Override
    protected void initViews() {
        service_id = getIntent().getStringExtra("service_id");
        type = getIntent().getStringExtra("type");
        token_one = getIntent().getStringExtra("token_one");
        // type must be non-null because equals is called on it; "2" and "3" pick a title, and any
        // other value keeps the layout's own title text.
        if (type.equals("2")) {
            title.setText("行业许可证");
        }
        if (type.equals("3")) {
            title.setText("税务资料");
        }
        // The request's success callback creates and sets its own adapter, so the adapter built on
        // the next lines is replaced once data arrives.
        getMyPublish();
        adapter = new CompanyQulAdapter(this, mData);
        recyclerList.setAdapter(adapter);
        recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        adapter.notifyDataSetChanged();
        // With loading and refreshing disabled, nothing re-runs getMyPublish after the first call.
        recyclerList.setLoadMoreEnable(false);
        recyclerList.setRefreshEnable(false);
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
     * Sends the service id under the key "server_id" along with type and token_one, and logs the
     * request map as JSON first.
     */
    private void getMyPublish() {
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", service_id);
        map.put("type", type);
        map.put("token_one", token_one);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(CompanyMsgActivity.this).project_info(map, new INetCallBack() {

            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The response is cast to PorjectBean; each entry's name, add_time, introduction
                // and photo are copied into a fresh CompanyQulListBean.
                PorjectBean login = (PorjectBean) value;
                // A null data list leaves the screen as it was; an empty list produces an empty
                // adapter.
                if (null != login.getData()) {
                    mData = new ArrayList<>();
                    for (int i = 0; i < login.getData().size(); i++) {
                        CompanyQulListBean dataBean = new CompanyQulListBean();
                        dataBean.name = login.getData().get(i).getName();
                        dataBean.time = login.getData().get(i).getAdd_time();
                        dataBean.introduction = login.getData().get(i).getIntroduction();
                        dataBean.photo = login.getData().get(i).getPhoto();
                        mData.add(dataBean);
                    }
                    adapter = new CompanyQulAdapter(CompanyMsgActivity.this, mData);
                    recyclerList.setAdapter(adapter);
                    recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(CompanyMsgActivity.this));
                    recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // Failure responses are cast to PorjectBean too; appending "" turns a null message
                // into the text "null" in the toast.
                PorjectBean login = (PorjectBean) value;
                UIHelper.showToast(CompanyMsgActivity.this, login.getMsg() + "");
            }

            @Override
            public void complete(Object value) {

            }

        });
    }

}
