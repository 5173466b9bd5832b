/*
 * Shows one agent's detail screen: every resume loads the agent record by service_id and fills the
 * header, the share data and five tabbed lists shown in a ViewPager. Products picked on a product
 * list screen arrive as EventBus posts in backData_AgmentProduct, and the cart button turns them
 * into PayProductEntity rows for the order screen. After each load a Timer sends an online-state
 * query for the agent's staff through the application binder every five seconds. Replies come back
 * as a broadcast that updates the staff list. The favourite check box sends each user change to
 * the server, and the isFirst flag keeps changes made by code from being sent. Two rows of tab
 * labels, one in the content and one floating at the top, stay in step with the pager.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.AgentEmployereEntity;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.StaffUseridBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Staffes;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.PriductManger;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgemtnProductListTypeAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgentintroDuctionAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.AgmentIntroductionAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.CustomerServiceAdapter;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.AgmentProductsTypeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.adapter.AgentDetailBaseViewPager;
import com.cn.teltenor.heyushi.easycard.ui.order.adapter.AgentEmployereProductAdapter;
import com.cn.teltenor.heyushi.easycard.ui.other.MapActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.ScreenUtil;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.ChildViewPager;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.MyScrollview;
import com.cn.teltenor.heyushi.easycard.view.ObservableScrollView;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理商详情页面
 *
 */
public class AgentDetailActvity extends BaseActivity implements View.OnClickListener,
        MyScrollview.OnScrollListener {
    /**
     * Holds "0" while the box is checked and "1" while it is not. It is sent as isCollection and
     * also passed to the product list screen.
     */
    String hotCheckBox_state="0"; //用来标记收藏状态

    //======数据请求
    AgmentDataDetailBean AgmentMain;

    AgentDetailBaseViewPager AgentViewPageradapter;
    @BindView(R.id.agentdetail_pager_view)
    ChildViewPager mViewPager;    //分页视图

    /**
     * Page views for the pager, in tab order 0 to 4: products, introduction, aptitude grid,
     * employer reviews and customer service. Each Select method calls setCurrentItem with a fixed
     * index that depends on this order.
     */
    private List<View> viewlist = new ArrayList<>();

    @BindView(R.id.userImageView)
    ImageView userHeadImageView;  //代理商头像
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;     //公司名称
    @BindView(R.id.companyUnit)
    TextView companyUnit;    //公司单位
    @BindView(R.id.companyUnitDeatil)
    TextView companyUnitDeatil;   //公司单位详情
    @BindView(R.id.companyserivcetype)
    TextView companyserivcetype;  //公司服务类别
    @BindView(R.id.transactionsNumber)
    FontTextView transactionsNumber;     //交易数
    @BindView(R.id.CollectionNumber)
    FontTextView CollectionNumber;       //收藏数
    @BindView(R.id.myCollectionTv)
    FontTextView myCollectionTv;         //用户评价

    /**
     * Kept as a field because the bottom popup opened from it uses it as its anchor.
     */
    ImageView  img_more;//右上角

    @BindView(R.id.h)
    RelativeLayout h;                 //最上层布局
    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;          //收藏点击
    /**
     * True when the next check box change must not reach the server. The listener clears it when
     * it swallows a change, and the failure path of getEditCollection sets it again before it
     * reverts the box.
     */
    private boolean isFirst = true;

    //头部悬浮布局 和上线
    @BindView(R.id.top1)
    LinearLayout top1;
    /**
     * The floating copy of the tab row. The scroll listener shows it once the in-content row has
     * moved above topHeight on screen.
     */
    @BindView(R.id.top2)
    LinearLayout top2;
    @BindView(R.id.topline)
    LinearLayout topline;

    TextView maintitle;
    //======向上滚动=运行中动画Layout===========
    @BindView(R.id.companyProductLayout)
    TextView companyProductTv;     //公司产品
    @BindView(R.id.companyIntroductionLayout)
    TextView companyIntroductionTv; //公司简介
    @BindView(R.id.companysintroductionLayout)
    TextView companysintroductionTv;   //公司介绍
    @BindView(R.id.employerEvaluationLayout)
    TextView employerEvaluationTv;     //雇主评价
    @BindView(R.id.CustomerServiceLayout)
    TextView CustomerServiceLayout;   //客户服务
    //======滚动运动条===========
    @BindView(R.id.cursor_iv1)
    ImageView cursor_iv1;
    @BindView(R.id.cursor_iv2)
    ImageView cursor_iv2;
    @BindView(R.id.cursor_iv3)
    ImageView cursor_iv3;
    @BindView(R.id.cursor_iv4)
    ImageView cursor_iv4;
    @BindView(R.id.cursor_iv5)
    ImageView cursor_iv5;

//======导航浮动Layout===========
    @BindView(R.id.companyProductLayout2)
    TextView companyProductLayout2;     //公司产品
    @BindView(R.id.companyIntroductionLayout2)
    TextView companyIntroductionLayout2; //公司简介
    @BindView(R.id.companysintroductionLayout2)
    TextView companysintroductionLayout2;   //公司介绍
    @BindView(R.id.employerEvaluationLayout2)
    TextView employerEvaluationLayout2;     //雇主评价
    @BindView(R.id.CustomerServiceLayout2)
    TextView CustomerServiceLayout2;   //客户服务
    //======滚动运动条===========
    @BindView(R.id.cursor_iv12)
    ImageView cursor_iv12;
    @BindView(R.id.cursor_iv22)
    ImageView cursor_iv22;
    @BindView(R.id.cursor_iv32)
    ImageView cursor_iv32;
    @BindView(R.id.cursor_iv42)
    ImageView cursor_iv42;
    @BindView(R.id.cursor_iv52)
    ImageView cursor_iv52;


    @BindView(R.id.user_price)
    TextView user_price;      //保证金

    @BindView(R.id.img_loc)
    ImageView img_loc;        //地理位置
    @BindView(R.id.local)
    TextView local;              //文本位置
    @BindView(R.id.copy)
    TextView copy;               //复制位置

    /**
     * Coordinates from the detail response, passed as strings to MapActivity. They stay null until
     * a load succeeds.
     */
    private String lat;
    private String lon;

    AgmentIntroductionAdapter mAgmentIntroductionAdapter;

    /**
     * The scroll listener set in initActionBar shows or hides the floating tab row while this view
     * scrolls.
     */
    @BindView(R.id.MaxScrollView)
    ObservableScrollView MaxScrollView;     //上滑监听

    @BindView(R.id.addorder)
    Button addorder;
    /**
     * The cart label, which reads 已选商品：n. Tapping it opens the cart popup.
     */
    @BindView(R.id.textShopCount)
    TextView priceCount;

    @BindView(R.id.chatabout)
    Button chatabout;           //即时联系

    //类型数据管理
    List<AgmentDataDetailBean.ProductCategory> mDataProductType = new ArrayList<>();
    AgemtnProductListTypeAdapter mCompanyProductAdapter;        //公司产品

    CustomerServiceAdapter mCustomerServiceAdapter;           //客服列表


    //简介数据
    AgentintroDuctionAdapter mAgentintroDuctionAdapter;       //企业介绍
    /**
     * Replaced by the aptitude list on each detail load. The aptitude click handler indexes into
     * it by adapter position.
     */
    List<AgmentDataDetailBean.aptitudes> mDataDuctionType = new ArrayList<>();  //介绍的数据管理

    //雇主评价数据
    AgentEmployereProductAdapter employerAdapter;
    /**
     * Each getCommentList response replaces this list; nothing is appended to it.
     */
    List<AgentEmployereEntity.DetailBean> data_AgentEmployere = new ArrayList<>();

    //聊天列表
    List<AgmentDataDetailBean.staffes> data_Agentstaffes = new ArrayList<>();


    /***********视图控件************/
    RecyclerView companyProductsRecyclerView;
    RecyclerView recyclerViewsjianjieList;
    SwipeRecyclerView employerEvaluationrRcyclerView;
    RecyclerView CustomerServiceRcyclerView;
    RecyclerView recyclerViewsintroduction;


   private int maxDiff = 0;
    private int statusBarHeight = 0;
    /**
     * A screen y in pixels. Once the in-content tab row is above it, the floating row is shown.
     * initViews sets it to a fixed 170.
     */
    private int topHeight;
    private int topLayoutHeight = 0;

    private String token_one;

    /**
     * Keeps "-2" when the response has an empty type. That value matches neither branch of the
     * category click handler, so a category tap then opens nothing.
     */
    String AgmentType = "-2";//代理商类型：0个人，1企业

    /**
     * Count of checked products, shown in the priceCount label. It is reset before each rebuild of
     * productEntities.
     */
    int munber_AgmentProduct = 0;

    int shopcount = 0;


    //购物车数据传值
    List<ServiceProductBean.Product> backData_AgmentProduct = new ArrayList<>();
    /**
     * Order rows built from the cart. The cart button and the cart popup callback each rebuild it
     * from scratch.
     */
    List<PayProductEntity> productEntities;

    /**
     * Sent with every request on this screen and placed in the share URL. It stays null if neither
     * the extra nor the link query supplies it.
     */
    private String service_id; //取得的代理服务的id
    private ShareBean shareBean;

    private ChatMsgReceiver_isOnlion chatMsgReceiver_isOnlion;

    /**
     * Besides returning the layout, this removes the action bar elevation on API 21 and later.
     */
    @Override
    public int getLayoutId() {

        if (Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }
        return R.layout.agentdetailview;
    }

    @Override
    protected void initViews() {
        // The extra takes priority. A link that opens the screen can pass service_id as a query
        // parameter instead.
        service_id = getIntent().getStringExtra("service_id");
        if (service_id == null) {
            Uri data = getIntent().getData();
            if (data != null) {
                String id = data.getQueryParameter("service_id");
                service_id = id;
            }
        }
        chatMsgReceiver_isOnlion = new ChatMsgReceiver_isOnlion();
        //动态注册广播 在页面接收
        IntentFilter intentFilter = new IntentFilter();
        // Online-state replies to the staff poll arrive on this action. The receiver stays
        // registered until onDestroy.
        intentFilter.addAction("com.example.test.ISONLION");
        //注册到视图
        Tools.registerOwnReceiver(this, chatMsgReceiver_isOnlion, intentFilter);

        // Registers onMessageEvent, which receives lists of picked products. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // Both tab rows share onClick, so a tap on either row selects the same page.
        companyProductTv.setOnClickListener(this);
        companyIntroductionTv.setOnClickListener(this);
        companysintroductionTv.setOnClickListener(this);
        employerEvaluationTv.setOnClickListener(this);
        CustomerServiceLayout.setOnClickListener(this);

        companyProductLayout2.setOnClickListener(this);
        companyIntroductionLayout2.setOnClickListener(this);
        companysintroductionLayout2.setOnClickListener(this);
        employerEvaluationLayout2.setOnClickListener(this);
        CustomerServiceLayout2.setOnClickListener(this);

        initActionBar();
        mAgentintroDuctionAdapter = new AgentintroDuctionAdapter(this, mDataDuctionType);
        topLayoutHeight = ScreenUtil.getMeasureHeight(top1);

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        //悬浮导航的固定显示阈值（像素）
        topHeight = 170;
    }

    /**
     * Puts the titlebar_right layout into the action bar and wires its buttons, then the copy
     * button, the map button and the scroll listener. All of this sits inside the null check, so
     * with no support action bar none of these listeners are set. It needs the ButterKnife views
     * already bound.
     */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            View actionbarView = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);

            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionbarView, layoutParams);
            Toolbar parent = (Toolbar) actionbarView.getParent();
            // Clearing the toolbar content insets lets the custom view span the full width.
            parent.setContentInsetsAbsolute(0, 0);
            actionBar.setDisplayShowCustomEnabled(true);//必须设,actionBar默认情况下不现实自定义View
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            maintitle = (TextView) actionBar.getCustomView().findViewById(R.id.titleTextView);

            ImageView img_back = (ImageView) actionBar.getCustomView().findViewById(R.id.img_back);
            img_more = (ImageView) actionBar.getCustomView().findViewById(R.id.img_more);
            ImageView img_share = (ImageView) actionBar.getCustomView().findViewById(R.id.img_share);


            ImageView img_message= (ImageView) actionBar.getCustomView().findViewById(R.id.img_message);
            img_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkipActivityUtils.skipActivityIsLogin(AgentDetailActvity.this,NoticeMessageActivity.class);
                }
            });
            img_more.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
            img_share.setVisibility(View.VISIBLE);


            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PopWindowEvent().showPopBottom(AgentDetailActvity.this, img_more);
                }
            });

            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareBean is only filled by a successful getAgmentDataDetail, so a tap
                    // before that passes null to the dialog.
                    new PopWindowEvent().ShareDialogFragment(AgentDetailActvity.this,shareBean);
                }
            });

            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // substring(5) removes the five-character label 位置区域： that getAgmentDataDetail
                    // puts before the address. The province, city, area and address are copied
                    // with the trailing spaces still on the end.
                    Tools.CopyToClipboard(AgentDetailActvity.this, local.getText().toString().substring(5));
                    UIHelper.showToast(AgentDetailActvity.this, "已复制到粘贴板");
                }
            });

            img_loc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentDetailActvity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    // Uses the same five-character cut as the copy button. The map screen gets the
                    // address text under company_name, along with lat and lon.
                    bundle.putString("company_name", local.getText().toString().substring(5));
                    bundle.putString("lat", lat);
                    bundle.putString("lon", lon);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            MaxScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int[] location2 = new int[2];
                    // Uses the tab row's position on screen rather than the scroll offset, so the
                    // test does not depend on how tall the header is.
                    companyProductTv.getLocationOnScreen(location2);
                    int locationY = location2[1];

                    Log.e("locationY",locationY+"  topHeight的值是："+topHeight);
                    // With topHeight at 170, a row at y 120 shows top2 and a row at y 300 hides
                    // it. Each branch changes visibility only when the new value differs from the
                    // current one.
                    if (locationY < topHeight) {
                        //到达顶部
                        if (top2.getVisibility() == View.GONE || top2.getVisibility() == View.INVISIBLE) {
                            top2.setVisibility(View.VISIBLE);
                        }
                    }
                    if (locationY >= topHeight) {
                        if (top2.getVisibility() == View.VISIBLE) {
                            top2.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        addViewInit(); //添加子布局
        // The adapter serves the five views that addViewInit has just added.
        AgentViewPageradapter = new AgentDetailBaseViewPager(viewlist);
        mViewPager.setAdapter(AgentViewPageradapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滑动中的回调，
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            //页面选中的时候回调
            @Override
            public void onPageSelected(int p) {

                // Every label is reset first and then the selected page's pair is highlighted, so
                // a swipe and a tap leave the same state.
                AgentDetailTitle();
                switch (p) {
                    case 0:
                        Select0_CompanyProduct();
                        break;
                    case 1:
                        Select1_CompanyIntroduction();
                        break;
                    case 2:
                        Select2_Companysintroduction();
                        break;
                    case 3:
                        Select3_EmployerEvaluation();
                        break;
                    case 4:
                        Select4_CustomerService();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        chatabout.setOnClickListener(new View.OnClickListener() {   //即时联系
            @Override
            public void onClick(View v) {
                getChatPersionalList();
            }
        });


        //添加购物车按钮
        addorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every product in the cart becomes an order row, checked or not. Only checked
                // products add to the count shown in the label.
                if (backData_AgmentProduct != null) {
                    priceCount.setText(String.valueOf(backData_AgmentProduct.size()));
                    if (!priceCount.getText().equals("已选商品：0") && backData_AgmentProduct.size() != 0) {
                        productEntities = new ArrayList<>();
                        munber_AgmentProduct = 0;
                        for (ServiceProductBean.Product mdata : backData_AgmentProduct) {//确定订单加载的数据
                            PayProductEntity entity = new PayProductEntity();
                            // loc joins city and area with a bar: city A and area B give "A|B".
                            entity.loc = mdata.city + "|" + mdata.area;
                            entity.name = mdata.goods_name;

                            entity.type = mdata.goods_category_name;
                            entity.product_id = mdata.id;
                            entity.url = mdata.goods_images;

                            // have_spec "0" takes the product price and an empty spec_id. "1"
                            // takes the id and price of the picked spec, so spec must have at least
                            // one entry. Any other value leaves spec_id and price unset on the
                            // entry.
                            if (mdata.have_spec.equals("0")) {
                                entity.spec_id = "";
                                entity.price = mdata.goods_price;
                            } else if (mdata.have_spec.equals("1")) {
                                ServiceProductBean.spec picked = AgmentProductsTypeListActivity.pickedSpec(AgentDetailActvity.this, mdata);
                                entity.spec_id = picked.id;
                                entity.price = picked.price;
                            }
                            productEntities.add(entity);
                            if (mdata.isCheck == true) {
                                munber_AgmentProduct++;
                                priceCount.setText("已选商品：" + munber_AgmentProduct);
                            }
                        }
                        if (productEntities.size() != 0) {
                            Intent intent = new Intent(AgentDetailActvity.this, ComfirmOrderActivity.class);
                            // The rows go to the order screen under the info extra as one
                            // Serializable list.
                            intent.putExtra("info", (Serializable) productEntities);
                            Logger.json(new Gson().toJson((Serializable) productEntities));
                            startActivity(intent);
                        } else {
                            UIHelper.showToast(AgentDetailActvity.this, "购物车为空,请添加产品");
                        }
                    } else {
                        UIHelper.showToast(AgentDetailActvity.this, "购物车为空,请添加产品");
                    }
                }



            }
        });
        //底部弹窗
        priceCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count starts again here before the popup opens. The success callback then
                // counts the checked products in the returned list.
                munber_AgmentProduct = 0;
                if (backData_AgmentProduct != null) {
                    // The popup gets the live cart list. Its success callback changes only the
                    // label and productEntities, not backData_AgmentProduct.
                    new PopWindowEvent().ShowAgentDilogList(AgentDetailActvity.this, backData_AgmentProduct, new INetCallBack() {
                        @Override
                        public void success(Object value) {    //回传的产品数据集合
                            Logger.json(new Gson().toJson(value));
                            List<ServiceProductBean.Product> mlist = (List<ServiceProductBean.Product>) value;
                            if (mlist != null) {
                                // An empty returned list only resets the label; productEntities
                                // keeps its old rows.
                                if (mlist.size() == 0) {
                                    priceCount.setText("已选商品：0");
                                } else {
                                    productEntities = new ArrayList<>();
                                    for (ServiceProductBean.Product mdata : mlist) {//确定订单加载的数据
                                        PayProductEntity entity = new PayProductEntity();
                                        entity.loc = mdata.city + "|" + mdata.area;
                                        entity.name = mdata.goods_name;

                                        entity.type = mdata.goods_category_name;
                                        entity.product_id = mdata.id;
                                        entity.url = mdata.goods_images;

                                        if (mdata.have_spec.equals("0")) {
                                            entity.spec_id = "";
                                            entity.price = mdata.goods_price;
                                        } else if (mdata.have_spec.equals("1")) {
                                            ServiceProductBean.spec picked = AgmentProductsTypeListActivity.pickedSpec(AgentDetailActvity.this, mdata);
                                            entity.spec_id = picked.id;
                                            entity.price = picked.price;
                                        }
                                        productEntities.add(entity);
                                        if (mdata.isCheck == true) {
                                            munber_AgmentProduct++;
                                            priceCount.setText("已选商品：" + munber_AgmentProduct);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void fail(Object value) {
                            Logger.json(new Gson().toJson(value));

                        }

                        @Override
                        public void complete(Object value) {
                            Logger.json(new Gson().toJson(value));

                        }
                    });
                }


            }
        });


        hotCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swallows one change made by code and clears the flag, so that change is not
                // sent.
                if (isFirst) {
                    isFirst = false;
                } else {
                    // Checking stores "0" and unchecking stores "1", the same mapping
                    // getAgmentDataDetail uses. The new state goes to the server right away;
                    // a failed request puts the box back.
                    if (isChecked) {
                        hotCheckBox_state = "0";
                        // Setting the box to the value it already holds does not call the listener
                        // again.
                        hotCheckBox.setChecked(true);
                        UIHelper.showToast(AgentDetailActvity.this, "收藏成功");
                    } else {
                        hotCheckBox_state = "1";
                        hotCheckBox.setChecked(false);
                        UIHelper.showToast(AgentDetailActvity.this, "取消收藏");
                    }
                    getEditCollection(hotCheckBox_state);
                }
            }
        });
    }


    /**
     * Opens the staff picker popup over data_Agentstaffes. On a pick, a stored user_id counts as
     * logged in: the nickname is shown in a toast, four preference keys are emptied and a
     * one-to-one chat with that staff user opens. Without a stored user_id the login screen opens
     * instead.
     */
    private void getChatPersionalList() { //遍历所有员工

        if (data_Agentstaffes != null) {
            new PopWindowEvent().ShowChatListFragment(AgentDetailActvity.this, data_Agentstaffes, "", new INetCallBack() {
                @Override
                public void success(Object value) {
                    String id = Tools.getYiZhengParam(AgentDetailActvity.this, "user_id");
                    if (!StringUtils.isEmpty(id)) {


                        AgmentDataDetailBean.staffes mstaffes = (AgmentDataDetailBean.staffes) value;
                        UIHelper.showToast(AgentDetailActvity.this, "" + mstaffes.nickname);


                        Tools.updateXinDuSp(AgentDetailActvity.this,"project_id","");
                        Tools.updateXinDuSp(AgentDetailActvity.this,"server_idn","");
                        Tools.updateXinDuSp(AgentDetailActvity.this,"server_id","");
                        Tools.updateXinDuSp(AgentDetailActvity.this,"tindex","");

                        SkipActivityUtils.skipActivityRecyclerViewChatActivity(AgentDetailActvity.this, "" + mstaffes.user_id,
                                "" + mstaffes.nickname, "Single", "0", null);
                    } else {
                        SkipActivityUtils.skipActivityIsLogin(AgentDetailActvity.this, LoginActivity.class);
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

    //添加布局元素
    private void addViewInit() {
        // Inflates the five page layouts and keeps their lists as fields. initDatas sets their
        // layout managers and getAgmentDataDetail sets their adapters, so this must run before
        // both of them.
        View companyProducts = LayoutInflater.from(this).inflate(R.layout.agentcompanyproductsview, null);
        companyProductsRecyclerView = (RecyclerView) companyProducts.findViewById(R.id.recyclerViewsproductList);

        View companyIntroduction = LayoutInflater.from(this).inflate(R.layout.agentcompanyintroductionview, null);
        recyclerViewsjianjieList = (RecyclerView) companyIntroduction.findViewById(R.id.recyclerViewsinttroductions);

        View introduction = LayoutInflater.from(this).inflate(R.layout.agentintroductionview, null);
        recyclerViewsintroduction = (RecyclerView) introduction.findViewById(R.id.recyclerViewsintroductionList);

        View employerEvaluation = LayoutInflater.from(this).inflate(R.layout.agentemployerevaluationview, null);
        employerEvaluationrRcyclerView = (SwipeRecyclerView) employerEvaluation.findViewById(R.id.recyclerViewsemployereList);

        View customerservice = LayoutInflater.from(this).inflate(R.layout.agentempcustomerserviceview, null);
        CustomerServiceRcyclerView = (RecyclerView) customerservice.findViewById(R.id.recyclercsomerserviceloyereList);

        // Nested scrolling is turned off on every list, so each list moves with the outer
        // ObservableScrollView rather than scrolling on its own.
        companyProductsRecyclerView.setNestedScrollingEnabled(false);
        recyclerViewsjianjieList.setNestedScrollingEnabled(false);
        recyclerViewsintroduction.setNestedScrollingEnabled(false);
        employerEvaluationrRcyclerView.setNestedScrollingEnabled(false);
        CustomerServiceRcyclerView.setNestedScrollingEnabled(false);

        // The order these views are added fixes the page indexes used by onPageSelected and the
        // Select methods.
        viewlist.add(companyProducts);
        viewlist.add(companyIntroduction);
        viewlist.add(introduction);
        viewlist.add(employerEvaluation);
        viewlist.add(customerservice);
    }


    @Override
    public void initDatas() {
        // Products and aptitudes show as two-column grids; the other lists have a single column.
        companyProductsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewsjianjieList.setLayoutManager(new LinearLayoutManager(this));
        // The review list is wrapped in a SwipeRecyclerView, so its layout manager goes on the
        // inner RecyclerView.
        employerEvaluationrRcyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        employerEvaluationrRcyclerView.setLoadMoreEnable(false); //禁止自动加载更多
        employerEvaluationrRcyclerView.setRefreshEnable(false);  //禁止自动下拉刷新
        CustomerServiceRcyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewsintroduction.setLayoutManager(new GridLayoutManager(this, 2));

        // Reviews load once, page 1 only, because load-more and pull-to-refresh are both turned
        // off.
        getCommentList(1);  //加载第一页数据
    }

    @Override
    protected void onResume() {
        // Each resume reloads the detail. A successful load rebuilds the adapters and starts again
        // the online poll that onPause stopped.
        super.onResume();
        getAgmentDataDetail();
    }

    @Override
    public void onClick(View v) {
        // Resets both tab rows before the matching Select method highlights one pair.
        AgentDetailTitle();
        switch (v.getId()) {
            case R.id.companyProductLayout2:
                Select0_CompanyProduct();
                break;
            case R.id.companyIntroductionLayout2:
                Select1_CompanyIntroduction();
                break;
            case R.id.companysintroductionLayout2:
                Select2_Companysintroduction();
                break;
            case R.id.employerEvaluationLayout2:
                Select3_EmployerEvaluation();
                break;
            case R.id.CustomerServiceLayout2:
                Select4_CustomerService();
                break;
            case R.id.companyProductLayout:
                Select0_CompanyProduct();
                break;
            case R.id.companyIntroductionLayout:
                Select1_CompanyIntroduction();
                break;
            case R.id.companysintroductionLayout:
                Select2_Companysintroduction();
                break;
            case R.id.employerEvaluationLayout:
                Select3_EmployerEvaluation();
                break;
            case R.id.CustomerServiceLayout:
                Select4_CustomerService();
                break;
        }
    }

    /**
     * Sets all ten tab labels to the title colour and hides all ten cursors. The Select methods
     * depend on this reset to leave only one pair highlighted.
     */
    private void AgentDetailTitle() {
        companyProductTv.setTextColor(getResources().getColor(R.color.color_text_title));
        companyIntroductionTv.setTextColor(getResources().getColor(R.color.color_text_title));
        companysintroductionTv.setTextColor(getResources().getColor(R.color.color_text_title));
        employerEvaluationTv.setTextColor(getResources().getColor(R.color.color_text_title));
        CustomerServiceLayout.setTextColor(getResources().getColor(R.color.color_text_title));
        cursor_iv1.setVisibility(View.GONE);
        cursor_iv2.setVisibility(View.GONE);
        cursor_iv3.setVisibility(View.GONE);
        cursor_iv4.setVisibility(View.GONE);
        cursor_iv5.setVisibility(View.GONE);

        companyProductLayout2.setTextColor(getResources().getColor(R.color.color_text_title));
        companyIntroductionLayout2.setTextColor(getResources().getColor(R.color.color_text_title));
        companysintroductionLayout2.setTextColor(getResources().getColor(R.color.color_text_title));
        employerEvaluationLayout2.setTextColor(getResources().getColor(R.color.color_text_title));
        CustomerServiceLayout2.setTextColor(getResources().getColor(R.color.color_text_title));
        cursor_iv12.setVisibility(View.GONE);
        cursor_iv22.setVisibility(View.GONE);
        cursor_iv32.setVisibility(View.GONE);
        cursor_iv42.setVisibility(View.GONE);
        cursor_iv52.setVisibility(View.GONE);
    }

    /**
     * Marks the products tab in both rows and moves the pager to page 0. The next four methods do
     * the same for pages 1 to 4.
     */
    private void Select0_CompanyProduct() {
        companyProductTv.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv1.setVisibility(View.VISIBLE);
        companyProductLayout2.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv12.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(0);
    }

    private void Select1_CompanyIntroduction() {
        companyIntroductionTv.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv2.setVisibility(View.VISIBLE);
        companyIntroductionLayout2.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv22.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(1);
    }

    private void Select2_Companysintroduction() {
        companysintroductionTv.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv3.setVisibility(View.VISIBLE);
        companysintroductionLayout2.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv32.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(2);
    }

    private void Select3_EmployerEvaluation() {
        employerEvaluationTv.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv4.setVisibility(View.VISIBLE);
        employerEvaluationLayout2.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv42.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(3);
    }

    private void Select4_CustomerService() {
        CustomerServiceLayout.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv5.setVisibility(View.VISIBLE);
        CustomerServiceLayout2.setTextColor(getResources().getColor(R.color.maincolor));
        cursor_iv52.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(4);
    }

    /**
     * Posts service_id. On success it copies the response into the header fields, the share data
     * and the four data-driven pages, then starts the online poll again. Each call creates every
     * adapter anew and sets every click listener again. A null response leaves the screen
     * unchanged, and the fail and complete callbacks only log.
     */
    private void getAgmentDataDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("service_id", service_id);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getAgmentDataDetail(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                AgmentMain = (AgmentDataDetailBean) value;
                if (AgmentMain != null) {
                    // Kept for the map button.
                    lat = AgmentMain.data.lat;
                    lon = AgmentMain.data.lng;

                    shareBean = new ShareBean();
                    shareBean.type="3";
                    shareBean.title=AgmentMain.data.company_name;
                    shareBean.name="我在易证看到一个不错的代理商,一起来看看吧！";
                    shareBean.logo=AgmentMain.data.logo;
                    // The share URL carries the platform, the service_id and shareType=agent as
                    // query parameters.
                    String type = "type=Android&service_id=" + service_id+"&shareType=agent";
                    shareBean.url="http://api.agentshare.example/index.html#/share?" + type;

                    mDataProductType = AgmentMain.data.product_category;
                    mCompanyProductAdapter = new AgemtnProductListTypeAdapter(AgentDetailActvity.this, mDataProductType);
                    companyProductsRecyclerView.setAdapter(mCompanyProductAdapter);

                    if (!StringUtils.isEmpty(AgmentMain.data.logo)) {
                        new GlideLoader().loadRound(AgentDetailActvity.this, AgmentMain.data.logo, userHeadImageView,
                                5, R.mipmap.defaultimg);
                        shareBean.logo=AgmentMain.data.logo;
                    }
                    if (!StringUtils.isEmpty(AgmentMain.data.company_name)) {
                        companyNameTv.setText("" + AgmentMain.data.company_name);
                        // This fixed caption is only set when the company name is non-empty.
                        maintitle.setText("代理商详情");
                    }
                    if (!StringUtils.isEmpty(AgmentMain.data.caution_money)) {
                        user_price.setVisibility(View.VISIBLE);
                        user_price.setText("保证金：" + AgmentMain.data.caution_money);
                    }
                    // The label is five characters long, and the copy and map buttons remove it
                    // with substring(5).
                    local.setText("位置区域：" + AgmentMain.data.province + AgmentMain.data.city + AgmentMain.data.area + AgmentMain.data.address + "    ");
                    if (!StringUtils.isEmpty(AgmentMain.data.type)) {
                        // Type "0" shows 个人 and "1" shows 企业. Any other non-empty type leaves the
                        // label unchanged but is still stored in AgmentType.
                        if ("0".equals(AgmentMain.data.type)) {
                            companyUnit.setText("个人");
                        } else if ("1".equals(AgmentMain.data.type)) {
                            companyUnit.setText("企业");
                        }
                        AgmentType = AgmentMain.data.type;
                    }
                    if (!StringUtils.isEmpty(AgmentMain.data.province)) {
                        companyUnitDeatil.setText(AgmentMain.data.province + " | " + AgmentMain.data.city);
                    }

                    if (!StringUtils.isEmpty(AgmentMain.data.category_name)) {
                        companyserivcetype.setText("服务类别：" + AgmentMain.data.category_name);
                    }
                    if (!StringUtils.isEmpty(AgmentMain.data.transactions)) {
                        transactionsNumber.setText(AgmentMain.data.transactions);
                    }
                    if (!StringUtils.isEmpty(AgmentMain.data.favorable)) {
                        myCollectionTv.setText(AgmentMain.data.favorable);
                    }
                    if (!StringUtils.isEmpty(AgmentMain.data.collection_count)) {
                        CollectionNumber.setText(AgmentMain.data.collection_count);
                    }

                    UIHelper.log("----------是否收藏----init-----" + AgmentMain.data.isCollection);
                    // A true isCollection checks the box and stores "0"; false unchecks it and
                    // stores "1".
                    if (AgmentMain.data.isCollection) {
                        hotCheckBox.setChecked(true);
                        hotCheckBox_state = "0";
                    } else {
                        hotCheckBox.setChecked(false);
                        hotCheckBox_state = "1";
                    }
                    // Cleared whether or not the setChecked above changed the box. From here on,
                    // every change of the check box, except the revert after a failed collection
                    // request, reaches the listener and calls getEditCollection.
                    isFirst = false;   //动态修改
                    token_one = AgmentMain.data.token_one;

                    mAgmentIntroductionAdapter = new AgmentIntroductionAdapter(AgentDetailActvity.this,
                            AgmentMain.data.introduction_photos, AgmentMain.data.introduction);  //初始化配置
                    recyclerViewsjianjieList.setAdapter(mAgmentIntroductionAdapter);   //设置数据

                    //设置轮询对象
                    List<StaffUseridBean> staffUseridBeanList = new ArrayList<>();
                    // Only user ids go into the poll payload. The list is built once per load and
                    // turned into JSON again on every tick.
                    for (int i = 0; i < AgmentMain.data.staffs.size(); i++) {
                        StaffUseridBean bean = new StaffUseridBean();
                        bean.user_id = AgmentMain.data.staffs.get(i).user_id;
                        staffUseridBeanList.add(bean);
                    }
                    // A timer left over from an earlier load is cancelled first, so only one poll
                    // runs at a time.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // With delay 0 and period 5000 ms, the first query goes out at once and then
                    // every five seconds. It runs on the timer's own thread, not the UI thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isOnlion(new Gson().toJson(staffUseridBeanList));
                        }
                    }, 0, 5000);


                    // The receiver later writes online states into these same staff objects.
                    data_Agentstaffes = AgmentMain.data.staffs;
                    mCustomerServiceAdapter = new CustomerServiceAdapter(AgentDetailActvity.this, data_Agentstaffes);
                    CustomerServiceRcyclerView.setAdapter(mCustomerServiceAdapter);

                    // Here a tap only sends a logged-out user to the login screen. When an
                    // online-state broadcast arrives, the receiver replaces this listener with one
                    // that opens a chat.
                    mCustomerServiceAdapter.setOnItemClickListenerAdapter(new CustomerServiceAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            String id = Tools.getYiZhengParam(AgentDetailActvity.this, "user_id");
                            if (StringUtils.isEmpty(id)) {
                                SkipActivityUtils.skipActivityIsLogin(AgentDetailActvity.this, LoginActivity.class);
                            }
                        }
                    });


                    mDataDuctionType = AgmentMain.data.aptitude;
                    mAgentintroDuctionAdapter = new AgentintroDuctionAdapter(AgentDetailActvity.this, mDataDuctionType);
                    recyclerViewsintroduction.setAdapter(mAgentintroDuctionAdapter);

                    mAgentintroDuctionAdapter.setOnItemClickListenerAdapter(new AgentintroDuctionAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // The position indexes mDataDuctionType, the same list the adapter was
                            // built from.
                            AgmentDataDetailBean.aptitudes mmdats = mDataDuctionType.get(point);
                            Intent minte = new Intent(AgentDetailActvity.this, QualificationDetailsActivity.class);
                            minte.putExtra("id", "" + mmdats.id);
                            startActivity(minte);
                        }
                    });

/******************跳转到相应的产品页面*****************/
                    mCompanyProductAdapter.setOnItemClickListenerAdapter(new AgemtnProductListTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int point) {
                            // Both branches pass the same extras, and type "1" also clears the
                            // local product cache first. The current cart goes along under
                            // product, the staff list is copied field by field into Staffes
                            // objects, and both use request code 3.
                            if (AgmentType.equals("0")) {
                                AgmentDataDetailBean.ProductCategory type = mDataProductType.get(point);
                                Intent mintent = new Intent(AgentDetailActvity.this, AgmentProductsTypeListActivity.class);
                                mintent.putExtra("id", "" + type.id);
                                mintent.putExtra("name", "" + type.name);
                                mintent.putExtra("isCollection", "" + hotCheckBox_state);
                                mintent.putExtra("service_id", service_id);


                                List<Staffes> staffesList = new ArrayList<Staffes>();
                                for (int o = 0; o < AgmentMain.data.staffs.size(); o++) {
                                    Staffes staffes = new Staffes();
                                    staffes.avatar = AgmentMain.data.staffs.get(o).avatar;
                                    staffes.nickname = AgmentMain.data.staffs.get(o).nickname;
                                    staffes.phone = AgmentMain.data.staffs.get(o).phone;
                                    staffes.user_id = AgmentMain.data.staffs.get(o).user_id;
                                    staffesList.add(staffes);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("staffes", (Serializable) staffesList);
                                bundle.putSerializable("product", (Serializable) backData_AgmentProduct);
                                mintent.putExtras(bundle);
                                startActivityForResult(mintent, 3);
                            } else if (AgmentType.equals("1")) {
                                //清空产品缓存
                                new PriductManger(AgentDetailActvity.this).clearDataBase();
                                AgmentDataDetailBean.ProductCategory type = mDataProductType.get(point);
                                Intent mintent = new Intent(AgentDetailActvity.this, AgmentProductsTypeListActivity.class);
                                mintent.putExtra("id", "" + type.id);
                                mintent.putExtra("name", "" + type.name);
                                mintent.putExtra("isCollection", "" + hotCheckBox_state);
                                mintent.putExtra("service_id", service_id);

                                List<Staffes> staffesList = new ArrayList<Staffes>();
                                for (int o = 0; o < AgmentMain.data.staffs.size(); o++) {
                                    Staffes staffes = new Staffes();
                                    staffes.avatar = AgmentMain.data.staffs.get(o).avatar;
                                    staffes.nickname = AgmentMain.data.staffs.get(o).nickname;
                                    staffes.phone = AgmentMain.data.staffs.get(o).phone;
                                    staffes.user_id = AgmentMain.data.staffs.get(o).user_id;
                                    staffesList.add(staffes);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("staffes", (Serializable) staffesList);
                                bundle.putSerializable("product", (Serializable) backData_AgmentProduct);
                                mintent.putExtras(bundle);
                                startActivityForResult(mintent, 3);
                            }
                        }
                    });

                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {
                Logger.json(new Gson().toJson(value));
            }
        });
    }

    /**
     * 雇主评价数据
     *
     * @param pager
     */
    private void getCommentList(int pager) {
        // Requests one page of ten reviews for this service_id.
        Map<String, Object> map = new HashMap<>();
        map.put("page", "" + pager);
        map.put("prepage", "10");
        map.put("service_id", service_id);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getCommentList(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                AgentEmployereEntity mlist = (AgentEmployereEntity) value;

                // The response replaces both the list and the adapter, so any later page would
                // replace page 1 rather than follow it.
                data_AgentEmployere = mlist.data;
                employerAdapter = new AgentEmployereProductAdapter(AgentDetailActvity.this, data_AgentEmployere);
                employerEvaluationrRcyclerView.setAdapter(employerAdapter);
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    //传递选择的产品过来
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ServiceProductBean.Product> backDatas) {
        // Runs on the main thread because of ThreadMode.MAIN. Only checked products are appended,
        // and the cart is never cleared here. Entries are not merged, so a product posted twice
        // counts twice. A null list changes nothing.
        UIHelper.log("-----------backData-22123----" + backData_AgmentProduct.size());
        if (backDatas != null) {
            for (ServiceProductBean.Product mdata : backDatas) {
                if (mdata.isCheck == true) {
                    backData_AgmentProduct.add(mdata);
                }
            }
            priceCount.setText("已选商品：" + backData_AgmentProduct.size());
            UIHelper.showToast(this, "已选商品:" + backData_AgmentProduct.size());
        }

    }


    @Override
    protected void onDestroy() {
        // Stops the EventBus subscription, the poll timer and the online-state receiver that
        // initViews set up.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();     //在Activity销毁的时候取消任务
        }
        unregisterReceiver(chatMsgReceiver_isOnlion);  //销毁注册的广播监听

    }

    @Override
    protected void onPause() {
        // Stops the poll while the screen is hidden. A successful reload from onResume starts a
        // fresh one.
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Posts service_id with the new flag. Success needs no change on screen because the box
     * already shows the new state.
     */
    private void getEditCollection(String state) {//修改收藏状态
        Map<String, Object> map = new HashMap<>();
        map.put("service_id", service_id);
        map.put("isCollection", state);
        new SerivceFactory(this).editAgmentState(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
            }

            @Override
            public void fail(Object value) {
                // Works out the state the box had before: a failed "0" request (collect) means
                // unchecked, and a failed "1" means checked.
                boolean checked = !"0".equals(state);
                // isFirst is set only when setChecked will really call the listener. That way the
                // revert uses up the flag, not the user's next tap.
                if (hotCheckBox.isChecked() != checked) {
                    isFirst = true;
                    hotCheckBox.setChecked(checked);
                }
                hotCheckBox_state = checked ? "0" : "1";
                UIHelper.showToast(AgentDetailActvity.this, "操作失败");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Runs the online poll. It is replaced on every successful detail load and cancelled in
     * onPause and onDestroy.
     */
    Timer timer;

    /**
     * Builds the online-state query and hands it to the application binder. The reply comes back
     * as the ISONLION broadcast. It runs on the timer thread, and when no binder is bound that
     * tick's query is dropped.
     */
    private void isOnlion(String json) {
        String ChatUserbean_reid = Tools.getYiZhengParam(this, "ChatUserbean_reid"); //用来获取自己的id
        JSONObject jsonhead = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead.put("MODE", "Msgback/isOnline");
            jsonhead.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead);
            JSONObject body = new JSONObject();
            // user_list is put in as a String, so in the sent text the staff array appears as a
            // quoted, escaped string inside body, not as a nested array.
            body.put("user_list", json);
            MianJosn.put("body", body);

            String msgs = MianJosn.toString().toString();

            Log.w("---查询客服在线状态", msgs);

            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 声明广播
     */
    public class ChatMsgReceiver_isOnlion extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.w("----页面接收", intent.getStringExtra("data"));

            // The data extra is parsed with fastjson as a JSON array of StaffUseridBean. Each
            // staff member whose user_id matches an entry takes that entry's online value, and the
            // rest keep theirs.
            been = JSONArray.parseArray(intent.getStringExtra("data"), StaffUseridBean.class);
            for (int i = 0; i < data_Agentstaffes.size(); i++) {
                String u_id = data_Agentstaffes.get(i).user_id;
                for (int o = 0; o < been.size(); o++) {
                    if (u_id.equals(been.get(o).user_id)) {
                        data_Agentstaffes.get(i).online = (been.get(o).online);
                    }
                }
            }

            // The adapter is rebuilt on every reply, about every five seconds while the poll runs.
            // This listener opens a one-to-one chat directly, without the login check of the
            // listener set in getAgmentDataDetail.
            mCustomerServiceAdapter = new CustomerServiceAdapter(AgentDetailActvity.this, data_Agentstaffes);
            CustomerServiceRcyclerView.setAdapter(mCustomerServiceAdapter);
            mCustomerServiceAdapter.setOnItemClickListenerAdapter(new CustomerServiceAdapter.OnItemClickListener() {
                @Override
                public void onClick(int point) {
                    AgmentDataDetailBean.staffes mstaffes = data_Agentstaffes.get(point);
                    SkipActivityUtils.skipActivityRecyclerViewChatActivity(AgentDetailActvity.this, "" + mstaffes.user_id,
                            "" + mstaffes.nickname, "Single", "0", null);
                }
            });
        }
    }

    /**
     * The last list parsed from an online-state broadcast.
     */
    List<StaffUseridBean> been;

    @Override
    public void onScroll(int scrollY) {
        if (scrollY > topline.getTop()) {
            UIHelper.showToast(this, "1");
        } else if (scrollY < topline.getTop()) {
            UIHelper.showToast(this, "2");
        }
    }
}
