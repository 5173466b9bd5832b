/*
 * Shows the user's personal certificates as a paged, pull-to-refresh list and lets the user add,
 * edit or delete entries. Each page is requested by number from SerivceFactory and appended to
 * both the adapter and the data list, which must stay in step because the positions the adapter
 * reports index data. On every resume, and on pull-down, both lists are cleared and page 1 is
 * loaded again; pull-up asks for the next page. Add and edit open
 * MyPersionalInformationAddActivity, and delete first asks for confirmation in a dialog, then
 * calls the service.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBeanPer;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.MyPersionalListAdapter;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MypersionalListActivity extends BaseActivity {


    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.companyInfotmationList)
    RecyclerView recyclerView;


    /**
     * Mirrors the adapter's rows in the same order, so adapter positions index this list.
     */
    List<EnterpriseQualificationsBeanPer.Qualif>data = new ArrayList<>();
    /**
     * Created in initViews; initListener registers its click listener on this adapter, so
     * initViews must have run before initListener.
     */
    MyPersionalListAdapter adapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;


    @BindView(R.id.img_more)
    ImageView img_more;



    @Override
    public int getLayoutId() {
        return R.layout.mypesionallistview;
    }

    @Override
    protected void initViews() {
        title.setText("个人证书");
        img_more.setImageResource(R.mipmap.titleadd);
        img_more.setVisibility(View.VISIBLE);
        // The adapter starts with its own empty list, not data; rows reach both lists only
        // together, through addData and addAll in getCompanyListInformation.
        adapter = new MyPersionalListAdapter(this,new ArrayList<EnterpriseQualificationsBeanPer.Qualif>());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Pull-up loading is enabled but fires only when the user releases, not automatically at
        // the bottom, and it stays available after a load completes, so the user can keep paging.
        xRefreshView.setPullLoadEnable(true);

        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MypersionalListActivity.this,MyPersionalInformationAddActivity.class);
                Bundle bundle = new Bundle();
                // The edit path below does not send this key; it sends the row's fields and
                // aptitude_id instead.
                bundle.putString("add","add");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnItemClickListenerAdapter(new MyPersionalListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point, String type) {
                // The adapter reports which button was tapped as a string: "tradeDetel" for delete
                // and "tradeEdit" for edit. Any other value is ignored.
                if(type.equals("tradeDetel")){
                    String title = "删除提示";
                    String hit = "您确定要删除该证书吗？";
                    new PopWindowEvent().ShowDeteleDialogFragment(MypersionalListActivity.this,hit, title, new INetCallBack() {
                        @Override
                        public void success(Object json) {
                            // Deletion starts only from success; the fail and complete callbacks
                            // are empty.
                            setDeteleQualifications(data.get(point).id,data.get(point),point);
                        }

                        @Override
                        public void fail(Object json) {

                        }

                        @Override
                        public void complete(Object json) {

                        }
                    });
                }else if(type.equals("tradeEdit")){
                    // Each field of the row goes as its own extra, and the row's id goes as
                    // aptitude_id, the same key the delete request sends.
                    EnterpriseQualificationsBeanPer.Qualif mdata = data.get(point);
                    Intent mintent = new Intent(MypersionalListActivity.this,MyPersionalInformationAddActivity.class);

                    mintent.putExtra("company",mdata.name);
                    mintent.putExtra("certificateNumber",mdata.number);
                        mintent.putExtra("certificateType",mdata.category.name);
                    mintent.putExtra("certificateType_id",mdata.category.id);
                        mintent.putExtra("level_name",mdata.level_name);
                        mintent.putExtra("certificateDate",mdata.issue_date);
                    mintent.putExtra("EffectiveDate",mdata.effective_date);
                    mintent.putExtra("ExportDepartment",mdata.issuing_department);
                    mintent.putExtra("Remarks",mdata.remarks);
                    mintent.putExtra("aptitude_id",mdata.id);
                    mintent.putExtra("image",mdata.images);
                    startActivity(mintent);
                }
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                // Pull-down restarts from page 1 and clears the adapter and data first, so the
                // reloaded page replaces the old rows instead of being appended after them.
                numberPager = 1;

                if( data != null)
                    recyclerView.removeAllViews();
                 adapter.setRemoveObjectList();
                data.clear();

                getCompanyListInformation(numberPager);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page number goes up before the request, and fail steps it back after a
                // failed load-more, so the next pull asks for the same page. Example: page 2 is
                // showing, the pull asks for page 3, the request fails, and numberPager returns to
                // 2.
                numberPager +=1;
                getCompanyListInformation(numberPager);
            }
        });
    }
    /*删除个人证书*/
    private void setDeteleQualifications(String id,EnterpriseQualificationsBeanPer.Qualif bean,int point) {
        Map<String,Object> map = new HashMap<>();
        // The server identifies the certificate by aptitude_id and the action by type "delete".
        map.put("aptitude_id",id);
        map.put("type","delete");
        new SerivceFactory(this).setDeteleQualifications(map, new INetCallBack<EnterpriseQualificationsBean>() {
            @Override
            public void success(EnterpriseQualificationsBean json) {
                // The row leaves the adapter by object and data by position only after the server
                // reports success, so both lists keep the same order.
                adapter.setRemoveObject(bean);
                data.remove(point);

                Logger.json(new Gson().toJson(json));
                // The server's msg is shown as a toast on success and on failure alike.
                UIHelper.showToast(MypersionalListActivity.this,""+json.msg);
            }

            @Override
            public void fail(EnterpriseQualificationsBean json) {
                UIHelper.showToast(MypersionalListActivity.this,""+json.msg);
            }

            @Override
            public void complete(EnterpriseQualificationsBean json) {

            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Current page, counted from 1. onResume and onRefresh reset it to 1, onLoadMore adds one, and
     * fail takes one away after a failed load-more.
     */
    int  numberPager=1;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the add or edit screen, so changes
        // show up. Clearing runs whenever data is non-null.
        if(data != null) {
            numberPager = 1;
            recyclerView.removeAllViews();

            adapter.setRemoveObjectList();
            data.clear();
        }

        getCompanyListInformation(numberPager);
    }

    /**
     * Requests one page and appends it. The parameter hides the field of the same name, so fail
     * reaches the field through MypersionalListActivity.this.
     */
    private void getCompanyListInformation(int numberPager) {
        Map<String,Object> map = new HashMap<>();
        map.put("page", numberPager);
        new SerivceFactory(this).getCompanyListInformationPer(map, new INetCallBack<EnterpriseQualificationsBeanPer>() {
            @Override
            public void success(EnterpriseQualificationsBeanPer Bean) {

                List<EnterpriseQualificationsBeanPer.Qualif> list = Bean.data;

                // Rows are added after the existing rows. A null list adds nothing.
                if(list != null) {
                adapter.addData(data.size(),list);
                data.addAll(list);
                }

                // Stops whichever gesture started this request, refresh or load-more, once the
                // page has arrived.
                if(xRefreshView.mPullRefreshing) {
                    xRefreshView.stopRefresh();
                }
                if(xRefreshView.mPullLoading) {
                    xRefreshView.stopLoadMore(false);
                }
            }

            @Override
            public void fail(EnterpriseQualificationsBeanPer json) {
                if(xRefreshView.mPullRefreshing) {
                    xRefreshView.stopRefresh();
                }
                if(xRefreshView.mPullLoading) {
                    MypersionalListActivity.this.numberPager--;
                    xRefreshView.stopLoadMore(false);
                }
                // The toast appears on any failure, including the load started from onResume.
                UIHelper.showToast(MypersionalListActivity.this,"加载失败");
            }

            @Override
            public void complete(EnterpriseQualificationsBeanPer json) {

            }
        });
    }


}
