/*
 * Shows the products of one product category as a paged list with pull-to-refresh and
 * release-to-load-more, and lets the user open, add, edit or delete a product. The category id and
 * name arrive as intent extras, read in getLayoutId. The page counter numberPager is shared by
 * refresh, load-more and onResume. Refresh and resume reset it to 1 and empty the adapter,
 * load-more raises it by one, and a failed load-more lowers it again. Each page comes from
 * SerivceFactory.getServiceProducts and is appended at the adapter's end. A delete first asks for
 * confirmation in a dialog and then calls deleteProductId.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.content.Context;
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
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductTypeBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.network.StringNetwork;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProductListRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.ServiceDetailesActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsTypeChildListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * List handed to the adapter at construction; the click handlers index into it with the
     * clicked adapter position.
     */
    List<ServiceProductTypeBean.Product> mData = new ArrayList<>();
    private ProductListRecyclerViewAdapter adapter;
    private Context context;
    /**
     * 1-based number of the page last requested; onRefresh and onResume reset it to 1, and
     * onLoadMore increments it.
     */
    int numberPager = 1;
    String product_type_id, product_type_name;

    @Override
    public int getLayoutId() {
        context = this;
        // Extras "id" and "name" come from the caller; a missing extra gives null, which string
        // concatenation later turns into the text "null".
        product_type_id = getIntent().getStringExtra("id");
        product_type_name = getIntent().getStringExtra("name");
        return R.layout.myserviceproductsview;
    }

    @Override
    protected void initViews() {
        img_more.setVisibility(View.VISIBLE);
        img_more.setImageResource(R.mipmap.titleadd);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("" + product_type_name);
        adapter = new ProductListRecyclerViewAdapter(context, mData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Together these settings make load-more happen only when the user pulls up past the end
        // and releases, not automatically on reaching the end. Pull-up stays allowed after a load
        // completes, so further pages can still be requested.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
    }

    @Override
    protected void initListener() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Starts again from page 1 and empties the adapter, so the refreshed first page is
                // not appended after the old items.
                numberPager = 1;
                if (mData != null) {
                    recyclerView.removeAllViews();
                }
                adapter.setRemoveObjectList();
                getServiceList(numberPager);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Advances the page before the request; if it fails, the fail callback steps it
                // back so the same page is asked for next time. Example: on page 3, load-more asks
                // for page 4, and on failure numberPager returns to 3.
                numberPager = numberPager + 1;
                getServiceList(numberPager);
            }
        });
        adapter.setOnItemClickListenerAdapter(new ProductListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int point) {
                // point is the adapter position and is used directly as an index into mData.
                ServiceProductTypeBean.Product mDatsa = mData.get(point);
                Intent mintent = new Intent(context, ServiceDetailesActivity.class);
                mintent.putExtra("id", "" + mDatsa.id);
                mintent.putExtra("name", "" + mDatsa.goods_name);
                mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mintent);
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击添加产品的按钮
                //添加产品
                Intent mintent = new Intent(ProductsTypeChildListActivity.this, ServiceProductAddDetailActivity.class);
                mintent.putExtra("id", "" + product_type_id);
                mintent.putExtra("name", "" + product_type_name);
                startActivity(mintent);
            }
        });

        // One callback serves both buttons; type is compared with "edit" and "detele", and any
        // other value does nothing.
        adapter.setOnItemClickDeteleEditListenerAdapter(new ProductListRecyclerViewAdapter.OnItemClickDeteleEditListener() {
            @Override
            public void onClickDetele(int point, String type) {
                ServiceProductTypeBean.Product mId = mData.get(point);
                if (type.equals("edit")) {
                    //编辑
                    Intent mintent = new Intent(ProductsTypeChildListActivity.this, ServiceProductAddDetailActivity.class);
                    Bundle bun = new Bundle();
                    // The whole Product goes as a Serializable extra under "edit", next to the
                    // same category extras that the add button sends.
                    bun.putSerializable("edit", mId);
                    mintent.putExtras(bun);
                    mintent.putExtra("id", "" + product_type_id);
                    mintent.putExtra("name", "" + product_type_name);
                    startActivity(mintent);
                } else if (type.equals("detele")) {
                    //删除
                    String title = "删除提示";
                    String text = "您确定要删除该产品吗？";
                    // The dialog's success callback is treated as the user's confirmation; fail
                    // and complete are empty, so cancelling leaves the list unchanged.
                    new PopWindowEvent().ShowDeteleDialogFragment(ProductsTypeChildListActivity.this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            // mId and point are the values captured when delete was tapped, not
                            // looked up again after the dialog closes.
                            deleteProductId(mId.id, point);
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
        });

    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the screen first shows and on every return to it, for example after adding or
        // editing, so the list is reloaded from page 1 each time.
        numberPager = 1;
        if (mData != null) {
            recyclerView.removeAllViews();
            adapter.setRemoveObjectList();
        }
        getServiceList(numberPager);
    }

    private void getServiceList(int numberPager){
        // The response of this request is only written to the log; the list itself is filled from
        // getServiceProducts below.
        String url = "?s=Service_Product.serviceProduct";
        new StringNetwork().postNetworkAsynch(this, url, new INetCallBack() {
            @Override
            public void success(Object value) {
                String mdatas = (String) value;
                UIHelper.log("---mdatas-------" + mdatas);
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
        // Request parameters: the page number, 10 items per page, and the category id as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("page", numberPager);
        map.put("perpage", "10");
        map.put("category_id", product_type_id + "");
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getServiceProducts(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ServiceProductTypeBean product = (ServiceProductTypeBean) value;
                List<ServiceProductTypeBean.Product> page = product.data;
                if (null != page) {
                    // Appends at the current end, so page 2 follows page 1; after a refresh or
                    // resume the adapter was emptied, so the first page starts at position 0.
                    adapter.addData(adapter.getItemCount(), page);
                }
                // Whichever gesture started this request, refresh or load-more, is ended here so
                // its indicator stops.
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
                    // The parameter numberPager hides the field, so the field is set through the
                    // qualified this to undo the increment.
                    ProductsTypeChildListActivity.this.numberPager = numberPager - 1;
                    xRefreshView.stopLoadMore(false);
                }
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    private void deleteProductId(String product_id, final int point) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        new SerivceFactory(this).getDeteleProducts(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // Looks the item up in mData at the position captured when delete was tapped and
                // removes it from the adapter.
                adapter.setRemoveObject(mData.get(point));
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
