/*
 * Lists one agent product category page by page, lets the buyer pick products and specs, and turns
 * the picks into an order, a staff chat or a favourite toggle. getLayoutId and initViews read the
 * Intent extras: category id and name, favourite state, staff list and previously picked products.
 * onResume and the XRefreshView listener then call getServiceList, which fetches ten products per
 * page, marks products that have a spec stored as selected in PriductManger, and appends them to
 * ProductListAgmentAdapter. The adapter's current picks, from retruenDate, become PayProductEntity
 * rows for ComfirmOrderActivity. On leaving, backData posts the adapter's result on EventBus, and
 * the favourite checkbox rolls itself back when its request fails.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.PrivductMangerBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.OrderNumberBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Staffes;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.PriductManger;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProductListAgmentAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.order.ConfirmationOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgmentProductsTypeListActivity extends BaseActivity {


    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;
    @BindView(R.id.textShopCount)
    TextView textShopCount;
    @BindView(R.id.addorder)
    Button addorder;
    @BindView(R.id.chatabout)
    Button chatabout;
    @BindView(R.id.img_more)
    ImageView img_more;




    private Context context;
    String product_type_id;
    String product_type_name;
    /**
     * "0" keeps the favourite box checked and "1" unchecked. The Intent value replaces this
     * default, and each toggle flips it before it is sent.
     */
    String hotCheckBox_state = "0";
    private ProductListAgmentAdapter adapter;
    List<ServiceProductBean.Product> mData = new ArrayList<>();
    List<ProductDetailBean.spec> dataSpec;
    List<PayProductEntity> productEntities;
    List<ServiceProductBean.Product> backData;
    /**
     * Page number for the next getServiceList. Load-more increments it before asking, and a failed
     * load-more steps it back, so the same page is requested again on the next try.
     */
    int numberPager = 1;
    int munber_AgmentProduct = 0;
    /**
     * Replaced in initViews by the "staffes" extra. getChatPersionalList shows its popup only when
     * this list is non-null.
     */
    List<Staffes> staffesArrayList = new ArrayList<>();


    /**
     * Replaced in initViews by the "product" extra. Its size is the first value of the
     * selected-count label, and the order button proceeds only while it is non-null.
     */
    List<ServiceProductBean.Product> backData_AgmentProduct = new ArrayList<>();
    /**
     * Number of selected specs found in the most recent page. It is reset at the start of each
     * getServiceList.
     */
    int lenght = 0;

    @Override
    public int getLayoutId() {
        // The extras read here feed the title in initViews and the favourite check. They must be
        // set before those run.
        context = this;
        product_type_id = getIntent().getStringExtra("id");
        product_type_name = getIntent().getStringExtra("name");
        hotCheckBox_state = getIntent().getStringExtra("isCollection");
        return R.layout.agmentmyserviceproductsview;
    }

    @Override
    protected void initViews() {
        // Both casts are unchecked and rely on the caller putting lists of these element types
        // under "staffes" and "product".
        staffesArrayList = (List<Staffes>) getIntent().getSerializableExtra("staffes");
        backData_AgmentProduct = (List<ServiceProductBean.Product>) getIntent().getSerializableExtra("product");
        // Until a page loads, the label counts the products the caller passed in; getServiceList
        // later overwrites it.
        textShopCount.setText("已选商品：" + backData_AgmentProduct.size());
        img_more.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backData();
                finish();
            }
        });
        title.setText("" + product_type_name);
        adapter = new ProductListAgmentAdapter(this, mData,textShopCount);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        xRefreshView.setPullLoadEnable(true);//设置上拉加载时，是否允许下拉刷新
        xRefreshView.setAutoLoadMore(false);//设置自动加载更多
        xRefreshView.enableReleaseToLoadMore(true);//设置是否允许用户释放执行onLoadMore方法，默认允许
        xRefreshView.enableRecyclerViewPullUp(true);//设置是否允许执行RecyclerView上拉加载更多
        xRefreshView.enablePullUpWhenLoadCompleted(true);//设置隐藏页脚视图时是否允许上拉


        // An Intent value of "0" starts the box checked; any other value starts it unchecked.
        if (hotCheckBox_state.equals("0"))

        {
            hotCheckBox.setChecked(true);
        } else

        {
            hotCheckBox.setChecked(false);
        }

    }

    @Override
    protected void initListener() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A refresh restarts at page 1 and empties the adapter before fetching. This stops
                // the first page from being appended after the rows already shown.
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
                // The pre-increment asks for the page after the last one loaded: after page 1,
                // this requests page 2.
                getServiceList(++numberPager);
            }
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PopWindowEvent().showPopBottom(AgmentProductsTypeListActivity.this,img_more);
            }
        });
        textShopCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retruenDate gives the adapter's current picks. The dialog lets the buyer review
                // them, and its callback receives the list that is left.
                List<ServiceProductBean.Product> mDatae = adapter.retruenDate();
                if (mDatae != null) {
                    new PopWindowEvent().ShowAgentDilogList(AgmentProductsTypeListActivity.this, mDatae, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            List<ServiceProductBean.Product> mlist = (List<ServiceProductBean.Product>) value;
                            if (mlist != null) {
                                // An empty or null result resets the adapter's picks. Otherwise
                                // PayProductEntity rows are rebuilt into productEntities and the
                                // label is updated, but no screen is opened here.
                                if (mlist.size() == 0) {
                                    adapter.setUpdatafalse();

                                } else {
                                    productEntities = new ArrayList<>();
                                    for (ServiceProductBean.Product mdata : mlist) {
                                        PayProductEntity entity = new PayProductEntity();
                                        // loc joins city and area with "|", so city "X" and area
                                        // "Y" give "X|Y".
                                        entity.loc = mdata.city + "|" + mdata.area;
                                        entity.name = mdata.goods_name;
                                        entity.type = mdata.goods_category_name;
                                        entity.product_id = mdata.id;
                                        entity.url = mdata.goods_images;
                                        //有多规格时  走单项产品
                                        if (mdata.have_spec.equals("0")) {
                                            // With have_spec "0" there is no spec id, and the
                                            // product price is used. With "1", the picked spec's id
                                            // and price are used, so spec must be non-empty. Any
                                            // other value leaves spec_id and price unset.
                                            entity.spec_id = "";
                                            entity.price = mdata.goods_price;
                                        } else if (mdata.have_spec.equals("1")) {
                                            ServiceProductBean.spec picked = pickedSpec(AgmentProductsTypeListActivity.this, mdata);
                                            entity.spec_id = picked.id;
                                            entity.price = picked.price;
                                        }
                                        productEntities.add(entity);
                                        //遍历已选中的商品
                                        if (mdata.isCheck) {
                                            // The label shows the whole list's size once any
                                            // product in it is checked, not the number of checked
                                            // products.
                                            textShopCount.setText("已选商品：" + mlist.size());
                                        }

                                    }
                                }
                            } else {
                                adapter.setUpdatafalse();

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
        });

        addorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ServiceProductBean.Product> mDatae = adapter.retruenDate();
                // The order path runs only when the caller passed a "product" list.
                if (backData_AgmentProduct != null) {

                    textShopCount.setText("已选商品：" + mDatae.size());
                    // The label is set from the pick count just above, so it reads the zero text
                    // exactly when nothing is picked. That case shows a toast and stops.
                    if (textShopCount.getText().equals("已选商品：0")) {
                        UIHelper.showToast(AgmentProductsTypeListActivity.this, "购物车为空,请添加产品");
                        return;
                    } else {
                        productEntities = new ArrayList<>();
                        for (ServiceProductBean.Product mdata : mDatae) {
                            PayProductEntity entity = new PayProductEntity();
                            entity.loc = mdata.city + "|" + mdata.area;
                            entity.name = mdata.goods_name;
                            entity.type = mdata.goods_category_name;
                            entity.product_id = mdata.id;
                            entity.url = mdata.goods_images;
                            //有多规格时  走单项产品
                            if (mdata.have_spec.equals("0")) {
                                entity.spec_id = "";
                                entity.price = mdata.goods_price;
                            } else if (mdata.have_spec.equals("1")) {
                                ServiceProductBean.spec picked = pickedSpec(AgmentProductsTypeListActivity.this, mdata);
                                entity.spec_id = picked.id;
                                entity.price = picked.price;
                            }
                            productEntities.add(entity);
                            //遍历已选中的商品
                            if (mdata.isCheck) {
                                textShopCount.setText("已选商品：" + mDatae.size());
                            }

                        }


                        // Each pick adds exactly one entity, so this is non-empty whenever picks
                        // exist. The rows are passed to ComfirmOrderActivity under "info" as a
                        // Serializable list.
                        if (productEntities.size() != 0) {
                            Intent intent = new Intent(AgmentProductsTypeListActivity.this, ComfirmOrderActivity.class);
                            intent.putExtra("info", (Serializable) productEntities);
                            Logger.json(new Gson().toJson(productEntities));
                            AgmentProductsTypeListActivity.this.startActivity(intent);
                        } else {
                            UIHelper.showToast(AgmentProductsTypeListActivity.this, "购物车为空,请添加产品");
                        }
                    }
                }
            }
        });

        chatabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChatPersionalList();

            }
        });

    }

    /**
     * The spec the buyer picked in the spec dialog, as ProductListAgmentAdapter stores it in
     * PriductManger (select "true"), or the first spec when none was picked.
     */
    public static ServiceProductBean.spec pickedSpec(Context context, ServiceProductBean.Product mdata) {
        // Specs are checked in list order with one PriductManger lookup each, so if two are stored
        // as "true" the earlier one wins. An empty spec list makes get(0) throw.
        for (ServiceProductBean.spec metasd : mdata.spec) {
            PrivductMangerBean Beans = new PriductManger(context).getSelectid(metasd.id);
            if (Beans != null && "true".equals(Beans.select)) {
                return metasd;
            }
        }
        return mdata.spec.get(0);
    }

    private void getChatPersionalList() {
        if (staffesArrayList != null) {
            // The popup is built from the staff list the caller passed. Picking a member toasts
            // the nickname and opens a single chat with that member's user_id and nickname.
            new PopWindowEvent().ShowChatListFragment1(this, staffesArrayList, "", new INetCallBack() {
                @Override
                public void success(Object value) {
                    Staffes mstaffes = (Staffes) value;
                    UIHelper.showToast(AgmentProductsTypeListActivity.this, "" + mstaffes.nickname);
                    //单聊
                    SkipActivityUtils.skipActivityRecyclerViewChatActivity(AgmentProductsTypeListActivity.this, "" + mstaffes.user_id, "" + mstaffes.nickname, "Single", "1", null);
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


    @Override
    public void initDatas() {

        // The listener flips the saved state rather than reading isChecked, then forces the box to
        // match it. A tap on a checked box (state "0") ends with state "1", the box unchecked and
        // "1" sent. Because setChecked only notifies on a change, this does not loop.
        hotCheckBox.setOnCheckedChangeListener

                (new CompoundButton.OnCheckedChangeListener()

                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
                    {
                        UIHelper.log("---------------" + hotCheckBox_state);
                        if (hotCheckBox_state.equals("0"))

                        {
                            hotCheckBox_state = "1";
                            hotCheckBox.setChecked(false);
                            getSerivceCollectionSerivce(hotCheckBox_state);
                        } else

                        {
                            hotCheckBox_state = "0";
                            hotCheckBox.setChecked(true);
                            getSerivceCollectionSerivce(hotCheckBox_state);
                        }

                    }
                });

    }


    /**
     * Each time the screen comes forward it reloads page 1 from an empty adapter. Spec picks saved
     * in PriductManger elsewhere are therefore re-marked. The adapter must already exist from
     * initViews.
     */
    @Override
    protected void onResume() {
        super.onResume();
        numberPager = 1;
        if (mData != null) {
            recyclerView.removeAllViews();
            adapter.setRemoveObjectList();
        }
        getServiceList(numberPager);
    }

    private void getServiceList(int numberPager) {
        // The count is per request, so the label reflects only the page just loaded.
        lenght = 0;
        Map<String, Object> map = new HashMap<>();
        // The request asks for the given page, 10 items per page, and the category id as a String.
        map.put("page", numberPager);
        map.put("perpage", "10");
        map.put("category_id", "" + product_type_id);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getAgmentServiceProducts(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ServiceProductBean product = (ServiceProductBean) value;
                // mData now holds only this page. The adapter keeps the earlier pages and gets
                // this one appended at its current end.
                mData = product.data;

                if (product.data != null) {
                    List<ServiceProductBean.spec> mmdatses;
                    for (int i = 0; i < mData.size(); i++) {
                        ServiceProductBean.Product mdats = mData.get(i);
                        mmdatses = mdats.spec;

                        if (mmdatses != null) {
                            // Every stored-"true" spec adds one to the count. A product with specs
                            // s1 and s2 both stored "true", next to a product with nothing stored,
                            // gives lenght 2 and marks only the first product checked.
                            for (ServiceProductBean.spec metasd : mmdatses) {
                                if (metasd != null) {
                                    PrivductMangerBean Beans = new PriductManger(AgmentProductsTypeListActivity.this).
                                            getSelectid(metasd.id);
                                    if (Beans != null) {
                                        if ("true".equals(Beans.select)) {
                                            mData.get(i).isCheck = true;
                                            lenght++;
                                            UIHelper.log("-----isCheck----1---" + Beans.select);
                                        } else {
                                            UIHelper.log("-----isCheck----2---" + Beans.select);
                                        }
                                    }
                                }

                            }
                        }



                    }

                    adapter.addData(adapter.getItemCount(), mData);
                }

                // This also runs when the page has no data, which sets the label to 0.
                textShopCount.setText("已选商品：" + lenght);

                // Only the indicator that is running is stopped, so the refresh view can accept
                // the next pull or load.
                if (xRefreshView.mPullRefreshing == true) {
                    xRefreshView.stopRefresh();
                }

                if (xRefreshView.mPullLoading == true) {
                    xRefreshView.stopLoadMore(false);
                }
            }

            @Override
            public void fail(Object value) {
                if (xRefreshView.mPullRefreshing == true) {
                    xRefreshView.stopRefresh();
                }

                if (xRefreshView.mPullLoading == true) {
                    // Undoes the pre-increment from onLoadMore, so the failed page is requested
                    // again.
                    AgmentProductsTypeListActivity.this.numberPager--;
                    xRefreshView.stopLoadMore(false);
                }
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Builds one JSON object per product with its product_id and the id of the last spec whose
     * isSelect is false; later specs overwrite earlier ones. A product whose specs are all
     * selected gets no spec_id. On success, the returned int order id and the product list go to
     * ConfirmationOrderActivity under the "order_id" and "data" keys that activity reads.
     */
    private void getOrderNumber(final List<ServiceProductBean.Product> mDatae) {
        Logger.json(new Gson().toJson(mDatae));
        JSONArray mjsones = new JSONArray();
        for (ServiceProductBean.Product mdata : mDatae) {
            try {
                JSONObject Json = new JSONObject();
                Json.put("product_id", "" + mdata.id);
                for (ServiceProductBean.spec mdatas : mdata.spec) {
                    if (!mdatas.isSelect) {
                        Json.put("spec_id", "" + mdatas.id);
                    }
                }
                mjsones.put(Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("products", mjsones);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getOrderNumber(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                OrderNumberBean msg = (OrderNumberBean) value;
                int order_id = msg.data.order_id;
                UIHelper.log("----------order_id----------" + order_id);

                Intent mintent = new Intent(AgmentProductsTypeListActivity.this, ConfirmationOrderActivity.class);
                Bundle bundle = new Bundle();
                // The id is turned into a String so the receiver's String cast holds.
                bundle.putSerializable("order_id", "" + order_id);
                bundle.putSerializable("data", (Serializable) mDatae);
                mintent.putExtras(bundle);
                startActivity(mintent);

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
    public void onBackPressed() {
        super.onBackPressed();
        backData();
        finish();

    }

    private void backData() {
        // Posts the adapter's setUpdataReturn list to EventBus subscribers. It runs from both the
        // back image and onBackPressed. The null check covers a back press before initViews has
        // built the adapter.
        if (adapter != null) {
            backData = adapter.setUpdataReturn();
            EventBus.getDefault().post(backData);
        }
    }

    /**
     * 产品类型点击收藏还是取消
     */

    private void getSerivceCollectionSerivce(final String state) {
        Map<String, Object> map = new HashMap<>();
        // service_id is the agent's, passed on by its page with its favourite state.
        map.put("service_id", getIntent().getStringExtra("service_id"));
        // state is the already-flipped value, so "0" asks to set the favourite and "1" to clear
        // it. A successful reply is not used.
        map.put("isCollection", state);
        UIHelper.log("--------------0收藏 1取消收藏------" + state);
        UIHelper.log("--------------0收藏 1取消收藏------" + product_type_id);
        new SerivceFactory(this).editAgmentState(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
            }

            @Override
            public void fail(Object value) {
                // The listener is detached first so the restoring setChecked does not fire a
                // toggle and send another request. initDatas attaches it again. A failed "1"
                // restores state "0" with the box checked.
                hotCheckBox.setOnCheckedChangeListener(null);
                hotCheckBox_state = "0".equals(state) ? "1" : "0";
                hotCheckBox.setChecked("0".equals(hotCheckBox_state));
                initDatas();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


}
