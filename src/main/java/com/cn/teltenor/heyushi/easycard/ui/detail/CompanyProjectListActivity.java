/*
 * Shows a read-only list of project entries for one service. The identifiers arrive as intent
 * extras, getMyPublish sends them to the project_info request, and the success callback turns each
 * returned entry into a ProjectListBean row for ProjectListAdapter. The fields service_id, type
 * and token_one are filled in initViews before getMyPublish runs, so the request depends on that
 * order. Pull-to-refresh and load-more are switched off, so the list loads once per initViews
 * call. A failed request only shows the response message as a toast.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.PorjectBean;
import com.cn.teltenor.heyushi.easycard.bean.ProjectListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProjectListAdapter;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompanyProjectListActivity extends BaseActivity {
    @BindView(R.id.recyclerViewmypublish)
    SwipeRecyclerView recyclerList;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Rows handed to the adapter. It stays null until a successful response with non-null data,
     * and a new list replaces it on each such response.
     */
    private ArrayList<ProjectListBean> mdata;
    ProjectListAdapter adapter;
    @BindView(R.id.titleTextView)
    TextView title;
    /**
     * These request parameters are copied from the launching intent's extras. An absent extra
     * leaves its field null, and that null goes into the request map.
     */
    private String service_id;
    private String type;
    private String token_one;
    @Override
    public int getLayoutId() {
        return R.layout.activity_projectlist;
    }

    @Override
    protected void initViews() {
        title.setText("项目信息");
        service_id = getIntent().getStringExtra("service_id");
        type = getIntent().getStringExtra("type");
        token_one= getIntent().getStringExtra("token_one");
        // Both gestures are disabled, so the single load started below is the only thing that
        // fills the list.
        recyclerList.setRefreshEnable(false);
        recyclerList.setLoadMoreEnable(false);
        getMyPublish();
    }

    @Override
    protected void initListener() {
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
     * Builds the parameter map from the three intent-derived fields, logs it and issues the
     * project_info request. Results arrive only through the callback, so nothing after this call
     * can rely on mdata being set.
     */
    private void getMyPublish() {
        Map<String, Object> map = new HashMap<>();
        // The map key is server_id while the value comes from the service_id extra, so renaming
        // either side changes what is sent.
        map.put("server_id", service_id);
        map.put("type", type);
        map.put("token_one", token_one);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).project_info(map, new INetCallBack() {
            @Override
            public void success(Object success) {
                Logger.json(new Gson().toJson(success));
                // The callback delivers an Object, and this cast throws ClassCastException unless
                // the success payload is a PorjectBean.
                PorjectBean login= (PorjectBean) success;
                // When data is null nothing is built, and the list keeps whatever adapter it had,
                // which on a first load is none.
                if (login.getData()!=null){
                    mdata=new ArrayList<>();
                    for (int i=0;i<login.getData().size();i++){
                        ProjectListBean bean=new ProjectListBean();
                        // Each entry's name, introduction and photo become the row's name, yy and images.
                        bean.name=login.getData().get(i).getName();
                        bean.yy=login.getData().get(i).getIntroduction();
                        bean.images=login.getData().get(i).getPhoto();
                        mdata.add(bean);
                    }
                    // A new adapter and layout manager are installed on every successful response;
                    // no existing adapter is updated.
                    adapter=new ProjectListAdapter(CompanyProjectListActivity.this,mdata);
                    recyclerList.setAdapter(adapter);
                    recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(CompanyProjectListActivity.this));
                    recyclerList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Object error) {
                Logger.json(new Gson().toJson(error));
                // The error payload is also cast to PorjectBean. The empty-string concatenation
                // turns a null message into the text "null" instead of failing.
                PorjectBean login= (PorjectBean) error;
                UIHelper.showToast(CompanyProjectListActivity.this, "" + login.getMsg());
            }

            @Override
            public void complete(Object complete) {

            }
        });
    }
}
