/*
 * Lists product categories in a two-column grid and opens the add-category screen from the
 * title-bar button. Each load fetches the whole category list through
 * SerivceFactory.getProductTypeList. On success the field mData is replaced by the response list,
 * and a new adapter is built and attached. A null list hides the grid and shows the text view
 * instead. onResume clears and reloads, so returning from the add screen shows the new category;
 * paging gestures are switched off.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductListTypeBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProductListAddTypeAdapter;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 产品分类列表
 */
public class ServiceAddTypeListViewActivity extends BaseActivity {
    @BindView(R.id.serivceaddtypeview)
    SwipeRecyclerView recyclerList;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    /**
     * Replaced as a whole by each response rather than appended to.
     */
    List<ProductListTypeBean.User> mData = new ArrayList<>();
    private ProductListAddTypeAdapter adapter;
    int numberPager = 1;

    @Override
    public int getLayoutId() {
        return R.layout.serviceproductaddtypeview;
    }

    @Override
    protected void initViews() {
        title.setText("产品分类");
        img_more.setVisibility(View.VISIBLE);
        img_more.setImageResource(R.mipmap.titleadd);

        // This first adapter is not attached to the grid; the grid only gets an adapter after a
        // successful load.
        adapter = new ProductListAddTypeAdapter(this, mData);
        // Two columns per row.
        recyclerList.getRecyclerView().setLayoutManager(new GridLayoutManager(this,2));
        recyclerList.getSwipeRefreshLayout()
                .setColorSchemeColors(getResources().getColor(R.color.maincolor));
        recyclerList.setRefreshing(false);
        // Both gestures are disabled, since the full list arrives in one response.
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
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳到添加分类页面
                SkipActivityUtils.skipActivityIsLogin(ServiceAddTypeListViewActivity.this,ServiceProductAddSelectTypeActivity.class);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the list and redraws before the reload, so old categories are not shown while
        // the request is pending.
        if (null != mData) {
            mData.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
        getProductTypeList();
    }

    @Override
    public void initDatas() {
        getProductTypeList();
    }

    private void getProductTypeList() {
        new SerivceFactory(this).getProductTypeList(new INetCallBack() {
            @Override
            public void success(Object value) {
                ProductListTypeBean product = (ProductListTypeBean) value;
                // Only a null list shows the empty text; an empty but non-null list still shows
                // the grid, with no items.
                mData = product.data;
                if (mData == null) {
                    text.setVisibility(View.VISIBLE);
                    recyclerList.setVisibility(View.GONE);
                } else {
                    text.setVisibility(View.GONE);
                    recyclerList.setVisibility(View.VISIBLE);
                    // A new adapter is needed because mData now refers to a different list object
                    // than the one the previous adapter was given.
                    adapter = new ProductListAddTypeAdapter(ServiceAddTypeListViewActivity.this, mData);
                    recyclerList.setAdapter(adapter);
                }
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
