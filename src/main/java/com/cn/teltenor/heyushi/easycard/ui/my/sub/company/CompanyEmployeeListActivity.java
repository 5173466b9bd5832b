/*
 * Lists the company's employees in a SwipeRecyclerView. initDatas makes one network request; on
 * success the received list replaces mdata, a new adapter is built on it, the listeners are
 * registered again, and the RecyclerView gets its adapter and layout manager. Tapping a row opens
 * a delete confirmation dialog, and confirming asks the adapter to remove that employee. The add
 * icon in the title bar opens CompanyEmployeeAddActivity.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.company;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EmployeeListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CompanyEmployeeAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.List;

public class CompanyEmployeeListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.titleTextView)
    TextView title;


    @BindView(R.id.img_more)
    ImageView img_more;

    @BindView(R.id.recyclerViewcompanyemployeeList)
    SwipeRecyclerView mRecyclerView;
    @Override
    public int getLayoutId() {
        return R.layout.companyemployeeview;
    }


    int numberPager = 1;
    /**
     * Null until the employee request succeeds; the adapter made in initViews is built over this
     * null value.
     */
    List<EmployeeListBean.Employee> mdata;
    CompanyEmployeeAdapter mAdapter ;
    @Override
    protected void initViews() {
        title.setText("公司员工");
        img_more.setVisibility(View.VISIBLE);

        img_more.setImageResource(R.mipmap.titleadd);

        // initListener calls a method on mAdapter, so an adapter must exist before it runs even
        // though no data has arrived yet.
        mAdapter = new CompanyEmployeeAdapter(CompanyEmployeeListActivity.this,mdata);
    }

    @Override
    protected void initListener() {


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // The listener is attached only to the adapter held at call time, which is why the success
        // callback calls initListener again after swapping adapters.
        mAdapter.setOnItemClickListenerAdapter(new CompanyEmployeeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {

                String title="删除提示";
                String text ="您确定要删除该员工？";
                // The delete request depends on the dialog result: only success removes the item,
                // and fail and complete do nothing.
                new PopWindowEvent().ShowDeteleDialogFragment(CompanyEmployeeListActivity.this, text, title, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // point is the row position reported by the adapter and is used as an
                        // index into mdata, the list this adapter was built with.
                        mAdapter.setRemoveObject(mdata.get(point));

                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });

            }

        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipActivityUtils.skipActivity(CompanyEmployeeListActivity.this,CompanyEmployeeAddActivity.class);

            }
        });


    }

    @Override
    public void initDatas() {

        // The list is fetched once here; with refresh and load-more turned off after it arrives,
        // no other path in this class reloads it.
        getEmployeeList();

    }


    private void getEmployeeList(){


         // fail and complete are empty, so on a failed request the RecyclerView is never given an
         // adapter by this class and nothing is shown.
         new SerivceFactory(CompanyEmployeeListActivity.this).getEmployeeList(new INetCallBack() {
             @Override
             public void success(Object value) {
                 // The cast assumes the factory passes an EmployeeListBean to success; any other
                 // type throws a ClassCastException here.
                 EmployeeListBean data = (EmployeeListBean) value;
                 mdata = data.data;
                 // A new adapter replaces the one created in initViews and is bound to the freshly
                 // received mdata; the listeners are registered again on it.
                 mAdapter = new CompanyEmployeeAdapter(CompanyEmployeeListActivity.this,mdata);
                 // Calling initListener again also replaces the back and add icon listeners, which
                 // setOnClickListener allows.
                 initListener();
                mRecyclerView.setAdapter(mAdapter);
                 // The layout manager is set on the inner RecyclerView, lining rows up vertically.
                 mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(CompanyEmployeeListActivity.this));
                 mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                 // After marking loading as finished and hiding the spinner, both gestures are
                 // turned off so the list stays as first loaded.
                 mRecyclerView.complete();
                 mRecyclerView.setRefreshing(false);
                 mRecyclerView.setLoadMoreEnable(false);
                 mRecyclerView.setRefreshEnable(false);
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
