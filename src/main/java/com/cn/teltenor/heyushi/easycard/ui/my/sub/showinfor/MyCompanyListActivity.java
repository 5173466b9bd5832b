/*
 * Shows a paged list of company qualifications, lets the user add, edit or delete entries, and
 * reloads from page one whenever the screen resumes. getCompanyListInformation requests one page
 * through SerivceFactory and appends the returned rows to the adapter; onResume and
 * pull-to-refresh clear the list and reset numberPager to 1 before calling it, while load-more
 * raises numberPager first. Row clicks arrive from the adapter with a type string: deletion asks
 * for confirmation and then calls setDeteleQualifications, which removes the row locally only
 * after the server call succeeds, and editing copies the row into extras for
 * MyCompanyInformationAddActivity.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.MyCompanyListAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCompanyListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    /**
     * Created in initViews from data, so it must exist before initListener registers its click
     * listener on it.
     */
    MyCompanyListAdapter adapter;
    /**
     * Created once here and not reassigned in this class, so the null checks against it below
     * always pass.
     */
    List<EnterpriseQualificationsBean.Qualif> data = new ArrayList<>();
    @BindView(R.id.titleTextView)
    TextView title;
    String type;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.companyInfotmationList)
    RecyclerView recyclerView;
    /**
     * Last page number requested, starting at 1; load-more raises it before the request and a
     * failed load-more lowers it back.
     */
    int numberPager = 1;

    @Override
    public int getLayoutId() {
        return R.layout.mycompanylistview;
    }

    @Override
    protected void initViews() {
        title.setText("公司资质");
        img_more.setImageResource(R.mipmap.titleadd);
        img_more.setVisibility(View.VISIBLE);
        adapter = new MyCompanyListAdapter(this, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(true);
        // With auto load off and release-to-load on, the next page is fetched only when the user
        // pulls past the bottom and lets go, which reaches onLoadMore.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipActivityUtils.skipActivityIsLogin(MyCompanyListActivity.this, MyCompanyInformationAddActivity.class);
            }
        });
        adapter.setOnItemClickListenerAdapter(new MyCompanyListAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int point, String type) {
                // Only the strings tradeDetel and tradeEdit are acted on; any other type from the
                // adapter does nothing.
                if (type.equals("tradeDetel")) {
                    new PopWindowEvent().ShowDeteleDialogFragment(MyCompanyListActivity.this, "您确定删除该产品?", "删除产品", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            // point is read from data when the dialog is confirmed, not when it
                            // opened; the row object is passed too so removal does not reuse the
                            // position.
                            setDeteleQualifications(data.get(point).id,data.get(point));
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                } else if (type.equals("tradeEdit")) {
                     // level is put into a Bundle through a Serializable cast, so its runtime type
                     // must be serializable or the cast throws before the edit screen opens.
                     EnterpriseQualificationsBean.Qualif mdata = data.get(point);
                    Logger.json(new Gson().toJson(mdata));
                    Intent mintent = new Intent(MyCompanyListActivity.this, MyCompanyInformationAddActivity.class);
                    mintent.putExtra("company", mdata.name);
                    mintent.putExtra("certificateNumber", mdata.number);
                    mintent.putExtra("certificateType", mdata.category);
                    mintent.putExtra("certificateType_id", mdata.category);
                    mintent.putExtra("certificateDate", mdata.issue_date);
                    mintent.putExtra("EffectiveDate", mdata.effective_date);
                    mintent.putExtra("certificatelevel", mdata.level_name);
                    mintent.putExtra("certificatelevel_id", mdata.level_id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("certificatelevel_parent",(Serializable)mdata.level);
                    mintent.putExtras(bundle);
                    mintent.putExtra("ExportDepartment", mdata.issuing_department);
                    mintent.putExtra("Remarks", mdata.remarks);
                    mintent.putExtra("aptitude_id", mdata.id);
                    mintent.putExtra("image", mdata.images);
                    mintent.putExtra("add", "add");
                    startActivity(mintent);
                }
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Refresh restarts at page 1 and empties the adapter before requesting, so the
                // fetched page replaces the list rather than extending it.
                numberPager = 1;
                if(data != null){
                    recyclerView.removeAllViews();
                }
                adapter.setRemoveObjectList();
                getCompanyListInformation(numberPager);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Pre-increment sends the next page and keeps it in numberPager; e.g. with pages 1
                // and 2 loaded, numberPager goes from 2 to 3 and page 3 is requested, and fail()
                // steps it back if that load fails.
                getCompanyListInformation(++numberPager);
            }
        });


    }



    private void setDeteleQualifications(String id, final EnterpriseQualificationsBean.Qualif bean) {
        Map<String, Object> map = new HashMap<>();
        // The server receives aptitude_id with type delete; the local row is removed only in
        // success, so a failed call leaves the list as it was and shows no message.
        map.put("aptitude_id", id);
        map.put("type", "delete");
        new SerivceFactory(this).setDeteleQualifications(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // Removes by the bean captured at confirm time rather than by index, so a position
                // that shifted in between is not used here.
                adapter.setRemoveObject(bean);
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    @Override
    public void initDatas() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first and the return from the add or edit screen, clears the
        // list and refetches page 1, so changes made there appear, while rows loaded beyond page 1
        // are dropped.
        if(data != null){
            numberPager = 1;
            recyclerView.removeAllViews();
            adapter.setRemoveObjectList();
        }
        getCompanyListInformation(numberPager);
    }

    /**
     * The parameter shadows the field, so this method sends the number it is given and never
     * changes numberPager; callers set the field.
     */
    private void getCompanyListInformation(int numberPager) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", numberPager);
        new SerivceFactory(this).getCompanyListInformation(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // value is cast unchecked, so the service call must deliver an
                // EnterpriseQualificationsBean on success or a ClassCastException is thrown.
                final EnterpriseQualificationsBean Bean = (EnterpriseQualificationsBean) value;
                // The page is added to data, the adapter's own list, so later row lookups by index
                // read every row shown.
                List<EnterpriseQualificationsBean.Qualif> page = Bean.data;

                Logger.json(new Gson().toJson(Bean));
                if (page != null) {
                    // Inserting at getItemCount appends the page after the rows already shown; a
                    // null page adds nothing but still stops the indicators below.
                    adapter.addData(adapter.getItemCount(), page);
                }
                // Both flags are checked because this callback serves refresh, load-more and the
                // onResume load, which no pull gesture started.
                if (xRefreshView.mPullRefreshing) {
                    xRefreshView.stopRefresh();
                }
                if (xRefreshView.mPullLoading) {
                    xRefreshView.stopLoadMore(false);
                }
            }

            @Override
            public void fail(Object value) {
                if (xRefreshView.mPullRefreshing) {
                    xRefreshView.stopRefresh();
                }
                if (xRefreshView.mPullLoading) {
                    // Only a failed load-more rolls numberPager back, e.g. from 3 to 2, so the
                    // next pull asks for page 3 again; a failed refresh leaves it at 1.
                    MyCompanyListActivity.this.numberPager--;
                    xRefreshView.stopLoadMore(false);
                }
                Toast.makeText(MyCompanyListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void complete(Object value) {

            }
        });

    }

}
