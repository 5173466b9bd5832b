/*
 * Shows one service product's details and lets the user put it on or take it off the shelf, delete
 * it, or pick a spec. The product id from the launching Intent drives every request. initDatas
 * loads the detail, and its callback fills the text views, the header image, the extra-image list
 * in the single ViewPager page, the price text and the shared status and dataSpec fields. status
 * starts at "-2" until that load succeeds, and the shelf button, getShopState and showState all
 * branch on it. SelectStands reads dataSpec and writes into entity, and both are set by the same
 * load.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.PrivductMangerBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductDetailBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.PriductManger;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgemtnProAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.adapter.AgentDetailBaseViewPager;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理产品详情
 */
public class ServiceDetailesActivity extends BaseActivity
{

    @BindView(R.id.agentdetail_pager_view)
    ViewPager agentdetail_pager_view;
    /**
     * Pager adapter over viewlist, which holds only the one page built in initViews.
     */
    AgentDetailBaseViewPager AgentViewPageradapter;
    private List<View> viewlist = new ArrayList<>();
    private AgemtnProAdapter agemtnProAdapter;
    /**
     * Image URLs after the first one, shown as a list by agemtnProAdapter; the first URL goes to
     * imageView instead.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Stays "-2" until the detail load stores the server status; "1" and "2" are the two shelf
     * states that getShopState switches between.
     */
    String status = "-2";


    //基本信息
    @BindView(R.id.shelfProduct)
    Button mshelfProduct;//上下架状态
    @BindView(R.id.shelfProductDetele)
    Button shelfProductDetele;//删除按钮

    @BindView(R.id.categoryName)
    TextView categoryName;//类型
    @BindView(R.id.tradeCompanyName)
    TextView CompanyName;//商品名称

    @BindView(R.id.tradeType)
    TextView tradeType;//所在城市和区域

    @BindView(R.id.tradePrice)
    TextView tradePrice;//买卖价格

    @BindView(R.id.goods_intro)
    TextView goods_intro;//介绍信息

    @BindView(R.id.selectStandards)
    TextView selectStandards;//当前商品选择的规格

    @BindView(R.id.imageViewSerivceDetail)
    ImageView imageView;//代理商品主页头图

    //公司产品列表
    RecyclerView companyProductsRecyclerView;
     /**
      * Created anew on each successful detail load; SelectStands later writes the chosen spec id
      * into it.
      */
     PayProductEntity entity;
    /**
     * Specs from the detail response, null until loaded; the price range takes the first and last
     * entries as its low and high ends.
     */
    List<ProductDetailBean.spec> dataSpec;
    /**
     * Product id from the Intent extra "id", sent by the detail, shelf and delete requests.
     */
    String id;
    String name;
    @Override
    public int getLayoutId()
    {

        // Both extras are read from the launching Intent; name is stored but not used elsewhere in
        // this class.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");


        // On API 21 and above the action bar's elevation is set to zero so it draws no shadow
        // under the title bar.
        if (Build.VERSION.SDK_INT >= 21)
            getSupportActionBar().setElevation(0);
        return R.layout.servicedetailview;

    }

    @Override
    protected void initViews()
    {
        initActionBar();
        // Inflated with no parent because the page is handed to the pager adapter rather than
        // attached here.
        View companyProducts = LayoutInflater.from(ServiceDetailesActivity.this).inflate(R.layout.fragment_listdata, null);
        companyProductsRecyclerView = (RecyclerView) companyProducts.findViewById(R.id.listview);

        viewlist.add(companyProducts);

        AgentViewPageradapter = new AgentDetailBaseViewPager(viewlist);

        agentdetail_pager_view.setAdapter(AgentViewPageradapter);
        // The adapter holds a single page, so index 0 is the only item.
        agentdetail_pager_view.setCurrentItem(0);
    }

    private void initActionBar()
    {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.show();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            View actionbarView = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);
            // -1 is MATCH_PARENT for both width and height, so the custom title bar fills the
            // action bar.
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-1, -1);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionbarView, layoutParams);
            // The custom view's parent is cast to Toolbar so its content insets can be cleared,
            // letting the custom view reach both edges.
            Toolbar parent =(Toolbar) actionbarView.getParent();
            parent.setContentInsetsAbsolute(0,0);
            actionBar.setDisplayShowCustomEnabled(true);//必须设置显示ActionBar的自定义视图
            actionBar.setDisplayShowHomeEnabled(false);//不显示导航按钮图标
            actionBar.setDisplayShowTitleEnabled(false);//不显示应用名称

            TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.titleTextView);
            ImageView img_back = (ImageView) actionBar.getCustomView().findViewById(R.id.img_back);
            ImageView img_more = (ImageView) actionBar.getCustomView().findViewById(R.id.img_more);
            ImageView img_share = (ImageView) actionBar.getCustomView().findViewById(R.id.img_share);
            ImageView img_message = (ImageView) actionBar.getCustomView().findViewById(R.id.img_message);

            img_message.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The message icon opens NoticeMessageActivity through
                    // SkipActivityUtils.skipActivityIsLogin.
                    SkipActivityUtils.skipActivityIsLogin(ServiceDetailesActivity.this, NoticeMessageActivity.class);
                }
            });
            title.setText("服务产品");

            img_more.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
            img_share.setVisibility(View.VISIBLE);
            img_more.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    new PopWindowEvent().showPopBottom(ServiceDetailesActivity.this, img_more);
                }
            });

            img_share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The share dialog receives a new ShareBean with none of this product's fields
                    // filled in.
                    new PopWindowEvent().ShareDialogFragment(ServiceDetailesActivity.this, new ShareBean());
                }
            });
            img_back.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initListener()
    {

        mshelfProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Stay empty when status is neither "1" nor "2".
                String title = "";
                String text = "";
                // "-2" means the detail has not loaded, so only a toast is shown and no request is
                // possible.
                if (status.equals("-2"))
                {
                    UIHelper.showToast(ServiceDetailesActivity.this, "商品状态异常");

                } else
                {

                    // Status "2" asks about putting the product on the shelf and "1" about taking
                    // it off; any other status still opens the dialog, with an empty title and
                    // text.
                    if (status.equals("2"))
                    {
                        title = "上架提示";
                        text = "您确定该商品是否上架？";
                    } else if (status.equals("1"))
                    {
                        title = "下架提示";
                        text = "您确定该商品是否下架？";
                    }
                    new PopWindowEvent().ShowDeteleDialogFragment(ServiceDetailesActivity.this, text, title, new INetCallBack()
                    {
                        @Override
                        public void success(Object object)
                        {

                            // The toggle request is sent only when the user confirms; fail and
                            // complete do nothing.
                            getShopState(id);

                        }

                        @Override
                        public void fail(Object object)
                        {

                        }

                        @Override
                        public void complete(Object object)
                        {

                        }
                    });
                }
            }
        });

        shelfProductDetele.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String title = "删除提示";
                String text = "您确定要删除该产品吗？";
                new PopWindowEvent().ShowDeteleDialogFragment(ServiceDetailesActivity.this, text, title, new INetCallBack()
                {
                    @Override
                    public void success(Object object)
                    {
                        // Deletion runs only after the user confirms in the dialog.
                        deleteProductId(id);
                    }

                    @Override
                    public void fail(Object object)
                    {

                    }

                    @Override
                    public void complete(Object object)
                    {

                    }
                });

            }
        });

        selectStandards.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectStands();
            }
        });
    }

    /**
     * 删除指定id
     *
     * @param product_id
     */
    private void deleteProductId(String product_id)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);

        new SerivceFactory(this).getDeteleProducts(map, new INetCallBack()
        {
            @Override
            public void success(Object object)
            {
                // The response's msg is shown as a toast, then the screen closes so the deleted
                // product is no longer displayed; on failure the screen stays open with no
                // message.
                ParamEntity param = (ParamEntity) object;
                UIHelper.showToast(ServiceDetailesActivity.this, param.msg + "");
                finish();

            }

            @Override
            public void fail(Object object)
            {

            }

            @Override
            public void complete(Object object)
            {
            }
        });
    }

    /**
     * Sends the opposite of the current status, 1 becomes 2 and 2 becomes 1. The local status is
     * changed and the button is redrawn through showState only on success.
     */
    private void getShopState(String product_id)
    {
        if (!status.equals("-2"))
        {
            // Declared final so the success callback can read back which status was sent.
            final Map<String, Object> map = new HashMap<>();
            map.put("product_id", product_id);

            // For example, status "1" sends "2"; after success status becomes "2" and showState
            // shows "上架产品" on a grey button.
            if (status.equals("1"))
            {
                map.put("status", "2");
            } else if (status.equals("2"))
            {
                map.put("status", "1");
            }
            new SerivceFactory(this).doShopEditState(map, new INetCallBack()
            {
                @Override
                public void success(Object object)
                {
                    Logger.json(new Gson().toJson(object));
                    ParamEntity param = (ParamEntity) object;
                    UIHelper.showToast(ServiceDetailesActivity.this, param.msg + "");
                    // When status was neither "1" nor "2" no "status" key was put, so sent is null
                    // and the local status stays as it was.
                    Object sent = map.get("status");
                    if (sent != null)
                        status = (String) sent;
                    showState();
                }

                @Override
                public void fail(Object object)
                {

                }

                @Override
                public void complete(Object object)
                {

                }
            });
        }
    }

    /**
     * 显示产品状态
     */
    private void showState()
    {
        // "1" means the product is on the shelf, so the button offers taking it off in the main
        // color; "2" offers putting it on in grey; any other value leaves the button unchanged.
        if (status.equals("1"))
        {
            mshelfProduct.setText("下架产品");
            mshelfProduct.setBackgroundColor(getResources().getColor(R.color.maincolor));
        } else if (status.equals("2"))
        {
            mshelfProduct.setText("上架产品");
            mshelfProduct.setBackgroundColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public void initDatas()
    {
        // Loads the detail for the Intent's id; the rest of the screen's data waits on its
        // callback.
        getProductDetailInfor(id);
    }

    /**
     * 执行选择规格
     */
    private void SelectStands()
    {

        // Builds the dialog rows from dataSpec with the first row preselected; a non-null but
        // empty dataSpec still opens the dialog, with no rows.
        List<FragmentListEntity> ListEntity = new ArrayList<>();
        if (dataSpec!=null) {
            for (int i = 0; i < dataSpec.size(); i++) {
                ProductDetailBean.spec data = dataSpec.get(i);
                FragmentListEntity list = new FragmentListEntity();
                if (i == 0)
                    list.isSelect = true;
                else
                    list.isSelect = false;
                list.id = data.id;
                list.name = data.name;
                list.price = data.price;
                ListEntity.add(list);

            }

            PopWindowEvent event = new PopWindowEvent();
            event.ShowDilogListStandsFragmentButton(ServiceDetailesActivity.this, CompanyName.getText().toString(), tradePrice.getText().toString(), ListEntity, new INetCallBack() {
                @Override
                public void success(Object value)
                {
                    // value is the row the user picked in the dialog.
                    if (value != null) {
                        FragmentListEntity fragment = (FragmentListEntity) value;
                        //用于记录数据
                        for (int i = 0; i < dataSpec.size(); i++) {
                            ProductDetailBean.spec mData = dataSpec.get(i);
                            // For the spec whose id matches the chosen row, a record with select
                            // "true" and both Children_id and main_id set to that id is saved
                            // through PriductManger.
                            if (mData.id == fragment.id) {
                                PrivductMangerBean info = new PrivductMangerBean();
                                info.select = "true";
                                info.Children_id = fragment.id;
                                info.main_id = mData.id;
                                new PriductManger(ServiceDetailesActivity.this).savePrivductId(info);
                            }
                        }
                        selectStandards.setText("已选规格：" + fragment.name);
                        // entity is non-null here because dataSpec is non-null only after a
                        // successful load, which also creates entity.
                        entity.spec_id = fragment.id;
                        // The price range text is replaced by the chosen spec's single price
                        // string.
                        tradePrice.setText("￥" + fragment.price);
                    }

                }

                @Override
                public void fail(Object value)
                {

                }

                @Override
                public void complete(Object value)
                {

                }
            });

        }
        else
        {
            //无规格
            selectStandards.setText("无规格");
        }

    }

    /**
     * @param id 产品ID
     */
    public void getProductDetailInfor(String id)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", id);
        // The request map is logged as JSON before sending.
        Logger.json(new Gson().toJson(map));

        new SerivceFactory(this).getProductDetailInfor(map, new INetCallBack()
        {
            @Override
            public void success(Object value)
            {
                Logger.json(new Gson().toJson(value));
                ProductDetailBean user = (ProductDetailBean) value;

                // A fresh entity on each load, filled only from the fields that follow.
                entity=new PayProductEntity();

                // An empty field leaves the layout's text and the matching entity field unchanged.
                if (!StringUtils.isEmpty(user.data.goods_category_name))
                {
                    categoryName.setText(user.data.goods_category_name);
                    entity.type=user.data.goods_category_name;
                }
                if (!StringUtils.isEmpty(user.data.goods_name))
                {
                    CompanyName.setText(user.data.goods_name);
                    entity.name=user.data.goods_name;
                }
                if (!StringUtils.isEmpty(user.data.city))
                {

                    // Only city is checked; the text reads "city | area" with spaces, while
                    // entity.loc stores "city|area" without them.
                    tradeType.setText(user.data.city + " | " + user.data.area);
                    entity.loc=user.data.city+"|"+user.data.area;
                }
                entity.product_id=id;

                if (!StringUtils.isEmpty(user.data.goods_intro))
                {
                    goods_intro.setText(user.data.goods_intro);
                }

                // From here status and dataSpec hold server values, so the shelf button and the
                // spec dialog can act.
                dataSpec = user.data.spec;
                status = user.data.status;
                //显示图片信息
                if (user.data.goods_images != null) {

                    String[] goods_images = user.data.goods_images;
                    //显示头图
                    if (goods_images != null && goods_images.length > 0) {

                        // The first image is loaded into the header view.
                        new GlideLoader().displayImage(ServiceDetailesActivity.this, goods_images[0], imageView);
                    }
                    //添加其余图片，第一张已作为头图显示
                    for (int i = 0; i < goods_images.length; i++) {
                        photos.add(goods_images[i]);
                    }
                    if (!photos.isEmpty()) {
                        // Drops the first URL, already shown as the header; for example [a, b, c]
                        // leaves [b, c] for the list.
                        photos.remove(0);
                    }

                    companyProductsRecyclerView.setLayoutManager(new LinearLayoutManager(ServiceDetailesActivity.this));
                    agemtnProAdapter = new AgemtnProAdapter(ServiceDetailesActivity.this, photos);
                    companyProductsRecyclerView.setAdapter(agemtnProAdapter);
                }
//                显示价格区间
                if (dataSpec == null || dataSpec.size() == 0)
                {
                    selectStandards.setText("无规格");
                    if (!StringUtils.isEmpty(user.data.goods_price)) {
                        // With no specs, ".00" is stripped before parsing, and a price above 10000
                        // is shown in units of 10000 with a "W" suffix: "25000.00" gives 25000,
                        // then "￥ 2.5W". Exactly 10000 is not above the limit, so "10000.00" shows
                        // "￥ 10000".
                        Double p = Double.valueOf(user.data.goods_price.replace(".00", ""));

                        if (p / 10000 > 1) {

                            tradePrice.setText("￥ " + String.valueOf(p / 10000) + "W");
                        } else
                        {
                            tradePrice.setText("￥ " + user.data.goods_price.replace(".00", ""));
                        }

                    }

                }
                else
                {

                    // The low end is the first spec's price. Formatting with "0.00" and then
                    // stripping ".00" removes only whole-number decimals: "30000.00" gives 3.0,
                    // then "3.00", then "3W", while 25000 gives "2.50W".
                    Double p = Double.valueOf(user.data.spec.get(0).price.replace(".00", ""));
                    String p_low;
                    if (p / 10000 > 1)
                    {
                        String t=String.valueOf(new DecimalFormat("0.00").format(p/10000)).replace(".00","");
                        p_low=t+"W";
                    } else
                    {
                        String t= String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                        p_low=t;
                    }

                    String p_hei;
                    // The high end is the last spec's price, so the range relies on the specs'
                    // order; for example, specs priced 800 and 30000 give "￥ 800-3W".
                    Double p1 = Double.valueOf(user.data.spec.get(user.data.spec.size() - 1).price.replace(".00", ""));
                    if (p1 / 10000 > 1)
                    {
                        String t= new DecimalFormat("0.00").format(p1/10000).replace(".00","");
                        p_hei=t+"W";
                    } else
                    {
                        String t= new DecimalFormat("0.00").format(p1).replace(".00","");
                        p_hei=t;
                    }

                    tradePrice.setText("￥ " + p_low + "-" + p_hei);
                }
                // Redraws the shelf button from the status just loaded.
                showState();
            }

            // If the first load fails, status stays "-2" and the shelf button shows only the error
            // toast.
            @Override
            public void fail(Object object)
            {
            }

            @Override
            public void complete(Object object)
            {

            }
        });
    }
}
