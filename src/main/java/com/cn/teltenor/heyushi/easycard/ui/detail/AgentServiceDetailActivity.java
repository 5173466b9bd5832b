/*
 * Shows one service product and lets the user order it, pick a spec, mark it as a favourite, share
 * it or chat with its staff. initViews registers the online-status receiver and reads product_id
 * from an intent extra, or from the deep-link URI query. initDatas calls getSerivceProductDetail,
 * whose success callback fills the views, the spec list (dataSpec), the staff list
 * (data_Agentstaffes) and the PayProductEntity that the order button later sends to
 * ComfirmOrderActivity. The chat button sends an isOnline request through the application binder.
 * ChatMsgReceiver_isOnlion then merges the broadcast reply into data_Agentstaffes and opens the
 * staff picker. The isFirst flag lets setChecked calls made by the code move the favourite
 * checkbox without sending a request.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.PrivductMangerBean;
import com.cn.teltenor.heyushi.easycard.bean.SerivceProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.StaffUseridBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.PriductManger;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProjectLAdapter;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.MyScrollview;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务
 */
public class AgentServiceDetailActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_message)
    ImageView img_message;
    @BindView(R.id.tradePrice)
    FontTextView tradePrice;
    @BindView(R.id.tradeCompanyName)
    TextView CompanyName;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.tradeType)
    TextView tradeType;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.goods_intro)
    TextView goods_intro;
    @BindView(R.id.chatabout)
    Button chatabout;
    @BindView(R.id.addorder)
    Button addorder;

    @BindView(R.id.selectStandards)
    TextView selectStandards;


    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    @BindView(R.id.imageViewSerivceDetail)
    ImageView imageView;
    @BindView(R.id.sercive_logo)
    ImageView sercive_logo;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.SerivceCheckBox)
    CheckBox SerivceCheckBox;
    @BindView(R.id.image1)
    SubsamplingScaleImageView image1;
    @BindView(R.id.image2)
    SubsamplingScaleImageView image2;
    @BindView(R.id.image3)
    SubsamplingScaleImageView image3;
    @BindView(R.id.image4)
    SubsamplingScaleImageView image4;
    @BindView(R.id.image5)
    SubsamplingScaleImageView image5;
    @BindView(R.id.image6)
    SubsamplingScaleImageView image6;
    private ProjectLAdapter projectLAdapter;
    /**
     * Product key sent with the detail and favourite requests and built into the share link; it
     * may stay null if neither the extra nor the URI supplies it.
     */
    String product_id;
    /**
     * Merchant id taken from the detail response; the shop logo click passes it as "service_id",
     * so it is null until the detail has loaded.
     */
    private String server_id;
    /**
     * Built in the detail callback (location, name, category, id, order_type "1", cover URL),
     * given spec_id by the spec dialog and price by the order button.
     */
    PayProductEntity entity;                        //购买实体
    List<PayProductEntity> entityList;
    ShareBean shareBean;
    /**
     * Gallery URLs: every goods image except the first, which goes to the main image view instead.
     */
    private List<String> data = new ArrayList<>();
    /**
     * First goods image URL, shown enlarged when the main image is tapped; null before the detail
     * loads.
     */
    private String title_imgae;
    /**
     * Favourite state in the server's encoding: "0" means favourited, "1" means not.
     */
    String SerivceCheckBoxstate;
    /**
     * While true, the next checkbox change event is swallowed instead of sending a favourite
     * request; code that sets the checkbox sets this first.
     */
    private boolean isFirst = true;         //是否第一次进来
    /**
     * Specs from the detail response; null means the product has no specs, and SelectStands then
     * only shows "无规格".
     */
    List<SerivceProductDetailBean.spec> dataSpec;
    List<SerivceProductDetailBean.staffes> data_Agentstaffes = new ArrayList<>();       //初始人员列表集合
    /**
     * Only the staff user ids, serialized to JSON as the user_list of the online-status query.
     */
    List<StaffUseridBean> staffUseridBeanList;
    /**
     * Last online-status list parsed from the broadcast, matched against data_Agentstaffes by
     * user_id.
     */
    List<StaffUseridBean> been;
    private ChatMsgReceiver_isOnlion chatMsgReceiver_isOnlion;


    @Override
    public int getLayoutId() {
        return R.layout.serviceviewdetail;
    }

    @Override
    protected void initViews() {
        //注册广播查询是否在线
        chatMsgReceiver_isOnlion = new ChatMsgReceiver_isOnlion();
        IntentFilter filter = new IntentFilter();
        // The receiver only hears this custom action, which must match the action the chat service
        // uses when it broadcasts the isOnline reply.
        filter.addAction("com.example.test.ISONLION");
        Tools.registerOwnReceiver(this, chatMsgReceiver_isOnlion, filter);

        product_id = getIntent().getStringExtra("product_id");
        // Deep links arrive with no extra, so the id is read from the URI's query string instead.
        if (product_id == null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                product_id = uri.getQueryParameter("product_id");
            }
        }
        title.setText("服务详情");
        img_more.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //选择规格
        selectStandards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectStands();
            }
        });

        //右上角图标
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowEvent event = new PopWindowEvent();
                event.showPopBottom(AgentServiceDetailActivity.this, img_more);
            }
        });

        //分享
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowEvent event = new PopWindowEvent();
                event.ShareDialogFragment(AgentServiceDetailActivity.this, shareBean);
            }
        });

        //收藏
        SerivceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The first change event is only consumed; any later one maps checked to "0" and
                // unchecked to "1" and sends that state to the server.
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (isChecked) {
                        SerivceCheckBoxstate = "0";
                        // Setting the state the box already has raises no new change event, so
                        // this does not call the listener again.
                        SerivceCheckBox.setChecked(true);
                    } else {
                        SerivceCheckBoxstate = "1";
                        SerivceCheckBox.setChecked(false);
                    }
                    getSerivceCollectionSerivce(SerivceCheckBoxstate);
                }
            }
        });

        //聊一聊
        chatabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null stored user id counts as logged in; otherwise the user is sent to
                // LoginActivity.
                String id = Tools.getYiZhengParam(AgentServiceDetailActivity.this, "user_id");
                if (id != null) {
                    Gson gson = new Gson();
                    // Before the detail has loaded, staffUseridBeanList is still null when it is
                    // serialized here.
                    String json = gson.toJson(staffUseridBeanList);
                    isOnlion(json);
                    return;
                }
                SkipActivityUtils.skipActivityIsLogin(AgentServiceDetailActivity.this, LoginActivity.class);
            }
        });

        //加入订单
        addorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entityList = new ArrayList<>();
                // An empty price means the detail never set one, so the user is pushed into spec
                // selection instead.
                if (tradePrice.getText().toString().equals("")) {
                    UIHelper.showToast(AgentServiceDetailActivity.this, "请选择商品规格");
                    SelectStands();
                } else {
                    // A "-" means tradePrice still shows a low-high range such as "800-1.50W", so
                    // a single spec must be chosen first. Otherwise the displayed text is copied
                    // as the price, including a shortened form like "3W".
                    if (!tradePrice.getText().toString().contains("-")) {
                        entity.price = tradePrice.getText().toString();
                        entityList.add(entity);
                        Logger.json(new Gson().toJson(entityList));
                        Intent intent_entity = new Intent(AgentServiceDetailActivity.this, ComfirmOrderActivity.class);
                        // The list is passed as a Serializable extra, so PayProductEntity and the
                        // list have to stay serializable for this hand-off to work.
                        intent_entity.putExtra("info", (Serializable) entityList);
                        startActivity(intent_entity);
                    } else {
                        UIHelper.showToast(AgentServiceDetailActivity.this, "请选择商品规格");
                        SelectStands();
                    }

                }


            }
        });

        //服务个人详情
        sercive_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the merchant page with server_id and closes this page, so going back does
                // not return here.
                Intent ion = new Intent(AgentServiceDetailActivity.this, AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                ion.putExtras(bundle);
                startActivity(ion);
                finish();
            }
        });
        //消息列表
        img_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipActivityUtils.skipActivityIsLogin(AgentServiceDetailActivity.this, NoticeMessageActivity.class);
            }
        });

        //点击主图弹出大图
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a throwaway dialog holding one large image of title_imgae; tapping
                // anywhere on that view cancels it.
                View imgEntryView = LayoutInflater.from(AgentServiceDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);//自定义view
                final AlertDialog dialog = new AlertDialog.Builder(AgentServiceDetailActivity.this).create();
                ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                Log.e("-----image", "" + title_imgae);
                XDGlide.load(AgentServiceDetailActivity.this, title_imgae).placeholder(R.mipmap.imageselector_photo).into(img1);
                dialog.setView(imgEntryView); //自定义dialog
                dialog.show();
                imgEntryView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View paramView) {
                        //点击之后退出的代码
                        dialog.cancel();
                    }
                });
            }
        });


    }

    @Override
    public void initDatas() {
        getSerivceProductDetail();
    }


    /**
     * Requests the detail for product_id. On success it fills the UI, entity, shareBean, dataSpec
     * and the staff lists; on failure it toasts the server message.
     */
    private void getSerivceProductDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        Logger.json(new Gson().toJson(map));
        SerivceFactory productFactory = new SerivceFactory(this);
        productFactory.getSerivceProductDetail(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The factory hands back a SerivceProductDetailBean for this request, so the cast
                // matches what it delivers.
                SerivceProductDetailBean product = (SerivceProductDetailBean) value;

                // When data is null, nothing below is filled and entity and shareBean stay null.
                // The spec block after this branch still runs on the old dataSpec.
                if (product.data != null) {
                    entity = new PayProductEntity();
                    shareBean = new ShareBean();
                    shareBean.type = "2";
                    shareBean.title = product.data.goods_name;
                    shareBean.name = "我在易证看到一个不错的产品,一起来看看吧！";
                    shareBean.logo = product.data.cover;
                    // The share link carries platform, product id and share type as query
                    // parameters, so the web share page can reopen this product.
                    String type = "type=Android" + "&product_id=" + product_id + "&shareType=product";
                    shareBean.url = "http://api.sharehost.example/index.html#/share?" + type;

                    if (!StringUtils.isEmpty(product.data.city)) {
                        // Location is shown and stored as "city|area"; it is skipped entirely when
                        // city is empty, even if area is set.
                        tradeType.setText(product.data.city + "|" + product.data.area);
                        entity.loc = product.data.city + "|" + product.data.area;
                    }
                    if (!StringUtils.isEmpty(product.data.goods_intro)) {
                        goods_intro.setText(product.data.goods_intro);
                    }
                    if (!StringUtils.isEmpty(product.data.goods_name)) {
                        CompanyName.setText(product.data.goods_name);
                        entity.name = product.data.goods_name;
                    }
                    // Shown if either part is present, as "<category> | 成交<volume>笔"; only the
                    // category goes into entity.type.
                    if (!StringUtils.isEmpty(product.data.goods_category_name) || !StringUtils.isEmpty(product.data.volume)) {
                        categoryName.setText(product.data.goods_category_name + " | 成交" + product.data.volume + "笔");
                        entity.type = product.data.goods_category_name;
                    }
                    entity.product_id = product_id;
                    entity.order_type = "1";
                    server_id = product.data.service.merchant_id;
                    if (!StringUtils.isEmpty(product.data.goods_price)) {
                        // The raw price is shown first; the spec or no-spec branches below
                        // overwrite it with a shortened or ranged form.
                        tradePrice.setText(product.data.goods_price);
                    }
                    if (!StringUtils.isEmpty(product.data.views)) {
                        view.setText("浏览量：" + product.data.views);
                    }
                    if (!StringUtils.isEmpty(product.data.service.logo)) {
                        GlideLoader glideLoader = new GlideLoader();
                        glideLoader.displayImage50(AgentServiceDetailActivity.this, product.data.service.logo, sercive_logo);
                    }

                    dataSpec = product.data.spec;
                    // No spec list: the label says "无规格". Prices over 10000 are shown in units of
                    // ten thousand, e.g. "30000.00" → 30000 → 3.0 → "3.00" → "3W", and "25000.00"
                    // gives "2.50W". Exactly 10000 is not greater than 1 after dividing, so it
                    // stays "10000".
                    if (dataSpec == null) {
                        selectStandards.setText("无规格");
                        if (!StringUtils.isEmpty(product.data.goods_price)) {
                            Double p = Double.valueOf(product.data.goods_price.replace(".00", ""));
                            if (p / 10000 > 1) {
                                DecimalFormat df = new DecimalFormat("0.00");
                                tradePrice.setText(df.format(p / 10000).replace(".00", "") + "W");
                            } else {
                                tradePrice.setText(product.data.goods_price.replace(".00", ""));
                            }
                        }
                    }

                    staffUseridBeanList = new ArrayList<>();
                    // The null check sits in the loop condition, so a product with no staff leaves
                    // an empty id list rather than failing.
                    for (int i = 0; product.data.staffs != null && i < product.data.staffs.size(); i++) {
                        StaffUseridBean staffUseridbean = new StaffUseridBean();
                        staffUseridbean.user_id = product.data.staffs.get(i).user_id;
                        staffUseridBeanList.add(staffUseridbean);
                    }

                    //赋值initAgentstaffes给本地
                    if (product.data.staffs != null) {
                        // Keeps the response's own list, so the receiver's online updates change
                        // the same objects the picker shows.
                        data_Agentstaffes = product.data.staffs;
                    }

                    if (product.data.goods_images != null) {
                        //从服务器取出整数组图片路径赋值给images
                        String[] goods_images = product.data.goods_images;
                        // The first image becomes the main picture, the enlarge-dialog source and
                        // the order thumbnail; the rest feed the six zoomable views.
                        if (goods_images != null && goods_images.length > 0) {
                            GlideLoader glideLoader = new GlideLoader();
                            glideLoader.displayImage(AgentServiceDetailActivity.this, goods_images[0], imageView);
                            title_imgae = goods_images[0];
                            entity.url = goods_images[0];

                            for (int i = 0; i < goods_images.length; i++) {
                                data.add(goods_images[i]);
                            }
                            // Drops the first URL, which is already shown in the main view, so
                            // data index i maps to image(i+1).
                            data.remove(0);
                            for (int i = 0; i < data.size(); i++) {
                                // Only indices 0–5 have a view. With 4 goods images, image1–image3
                                // get URLs 2–4 and image4–image6 stay empty; anything past the
                                // seventh URL is ignored.
                                switch (i) {
                                    case 0:
                                        // Glide downloads to a local file rather than a bitmap
                                        // because SubsamplingScaleImageView decodes tiles itself
                                        // from a file URI.
                                        Glide.with(mContext).load(data.get(0)).downloadOnly(new SimpleTarget<File>() {

                                            @Override
                                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                                // Starts the view with scale 0, centre (0,0) and
                                                // orientation 0.
                                                image1.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                            }
                                        });
                                        break;
                                    case 1:
                                        Glide.with(mContext).load(data.get(1)).downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                                image2.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                            }
                                        });
                                        break;
                                    case 2:
                                        Glide.with(mContext).load(data.get(2)).downloadOnly(new SimpleTarget<File>() {

                                            @Override
                                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                                image3.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                            }
                                        });
                                        break;
                                    case 3:
                                        Glide.with(mContext).load(data.get(3)).downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                                image4.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                            }
                                        });

                                        break;
                                    case 4:
                                        Glide.with(mContext).load(data.get(4)).downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                                image5.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                            }
                                        });
                                        break;
                                    case 5:
                                        Glide.with(mContext).load(data.get(5)).downloadOnly(new SimpleTarget<File>() {
                                            @Override
                                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                                image6.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    }
                    //收藏信息
                    if (product.data.isCollection) {
                        SerivceCheckBox.setChecked(true);
                        SerivceCheckBoxstate = "0";
                    } else {
                        SerivceCheckBox.setChecked(false);
                        SerivceCheckBoxstate = "1";
                    }
                    isFirst = false;
                }

                if (dataSpec != null && !dataSpec.isEmpty()) {
                    // With one spec, the product's own goods_price is shown rather than that
                    // spec's price.
                    if (dataSpec.size() == 1) {
                        tradePrice.setText(product.data.goods_price.replace(".00", ""));
                    } else {
                        // With several specs, the first and last entries are taken as the low and
                        // high ends, so the range relies on the server's ordering. For example
                        // "800.00" and "15000.00" give "800" and "1.50W", shown as "800-1.50W".
                        Double p = Double.valueOf(product.data.spec.get(0).price.replace(".00", ""));
                        String p_low;
                        if (p / 10000 > 1) {
                            p_low = String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", "") + "W";
                        } else {
                            p_low = String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", "");
                        }
                        Double p1 = Double.valueOf(product.data.spec.get(product.data.spec.size() - 1).price.replace(".00", ""));
                        String p_hei;
                        if (p1 / 10000 > 1) {
                            p_hei = String.valueOf(new DecimalFormat("0.00").format((p1 / 10000))).replace(".00", "") + "W";
                        } else {
                            p_hei = String.valueOf(new DecimalFormat("0.00").format((p1))).replace(".00", "");
                        }
                        tradePrice.setText(p_low + "-" + p_hei);
                        // Looks up each spec id through PriductManger; the value it returns is not
                        // used here.
                        for (SerivceProductDetailBean.spec mdats : dataSpec) {
                            new PrivductMangerBean();
                            PriductManger manger = new PriductManger(AgentServiceDetailActivity.this);
                            manger.getSelectid(mdats.id);
                        }

                    }
                }
            }

            @Override
            public void fail(Object value) {
                // On failure the value is cast to the same bean type so its msg can be shown.
                SerivceProductDetailBean product = (SerivceProductDetailBean) value;
                UIHelper.showToast(AgentServiceDetailActivity.this, "" + product.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Gives a ListView a fixed height equal to all its rows, so it can sit inside a scroll view
     * without scrolling on its own.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider between each pair, e.g. three 100px rows with 2px dividers
        // give 300 + 2×2 = 304. With zero rows the divider term is multiplied by -1.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);


    }


    /**
     * Copies each product staff member into the AgmentDataDetailBean staff type that
     * ShowChatListFragment takes. On a pick it clears four chat-context preferences and opens a
     * single chat, or sends a logged-out user to login.
     */
    private void getChatPersionalList() {
        if (data_Agentstaffes != null) {
            List<AgmentDataDetailBean.staffes> data_Agentstaffess = new ArrayList<>();
            for (SerivceProductDetailBean.staffes mdatsa : data_Agentstaffes) {
                AgmentDataDetailBean bean = new AgmentDataDetailBean();
                // staffes is an inner class of AgmentDataDetailBean, so each copy needs an outer
                // bean instance to be created.
                AgmentDataDetailBean.staffes stare = bean.new staffes();
                stare.avatar = mdatsa.avatar;
                stare.phone = mdatsa.phone;
                stare.nickname = mdatsa.nickname;
                stare.user_id = mdatsa.user_id;
                stare.online = mdatsa.online;
                data_Agentstaffess.add(stare);
            }

            PopWindowEvent event = new PopWindowEvent();
            event.ShowChatListFragment(AgentServiceDetailActivity.this, data_Agentstaffess, "", new INetCallBack() {
                @Override
                public void success(Object value) {
                    String id = Tools.getYiZhengParam(AgentServiceDetailActivity.this, "user_id");
                    if (!StringUtils.isEmpty(id)) {
                        AgmentDataDetailBean.staffes mstaffes = (AgmentDataDetailBean.staffes) value;
                        UIHelper.showToast(AgentServiceDetailActivity.this, "" + mstaffes.nickname);
                        // The four keys are blanked so the chat screen starts without a project or
                        // server context left over from an earlier chat.
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "project_id", "");
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "server_idn", "");
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "server_id", "");
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "tindex", "");
                        SkipActivityUtils.skipActivityRecyclerViewChatActivity(AgentServiceDetailActivity.this, mstaffes.user_id + "", "" + mstaffes.nickname, "Single", "0", null);
                    } else {
                        SkipActivityUtils.skipActivityIsLogin(AgentServiceDetailActivity.this, LoginActivity.class);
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


    /**
     * Lists every spec with the first one preselected and shows the picker with the current name
     * and price. The chosen spec is saved through PriductManger and becomes the label,
     * entity.spec_id and the displayed price.
     */
    private void SelectStands() {
        List<FragmentListEntity> ListEntity = new ArrayList<>();
        if (dataSpec != null) {
            for (int i = 0; i < dataSpec.size(); i++) {
                SerivceProductDetailBean.spec data = dataSpec.get(i);
                FragmentListEntity list = new FragmentListEntity();
                if (i == 0) {
                    list.isSelect = true;
                } else {
                    list.isSelect = false;
                }
                list.id = data.id;
                list.name = data.name;
                list.price = data.price;
                ListEntity.add(list);
            }
            PopWindowEvent popWindowEvent = new PopWindowEvent();
            popWindowEvent.ShowDilogListStandsFragmentButton(AgentServiceDetailActivity.this, CompanyName.getText().toString(), tradePrice.getText().toString(), ListEntity, new INetCallBack() {
                @Override
                public void success(Object value) {
                    if (value != null) {
                        FragmentListEntity fragment = (FragmentListEntity) value;
                        for (int i = 0; i < dataSpec.size(); i++) {
                            SerivceProductDetailBean.spec mData = dataSpec.get(i);
                            // Only the spec whose id equals the chosen one is saved, with itself
                            // as both main and child id.
                            if (mData.id == fragment.id) {
                                PrivductMangerBean info = new PrivductMangerBean();
                                info.select = "true";
                                info.Children_id = fragment.id;
                                info.main_id = mData.id;
                                PriductManger manger = new PriductManger(AgentServiceDetailActivity.this);
                                manger.savePrivductId(info);
                            }
                        }
                        selectStandards.setText("已选规格：" + fragment.name);
                        // entity is set in the same success branch that sets dataSpec, so it
                        // exists whenever this dialog can be shown.
                        entity.spec_id = fragment.id;
                        // The spec's raw price text is shown as is, with no "W" shortening. A
                        // single price has no "-", which lets the order button go ahead.
                        tradePrice.setText(fragment.price);
                    }

                }

                @Override
                public void fail(Object value) {

                }

                @Override
                public void complete(Object value) {

                }
            });

        } else {
            selectStandards.setText("无规格");
        }
    }

    /**
     * Sends the favourite state for product_id ("0" add, "1" remove) and toasts the result.
     */
    private void getSerivceCollectionSerivce(final String state) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("isCollection", state);
        SerivceFactory productFactory = new SerivceFactory(this);
        productFactory.getSerivceCollectionSerivce(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
                if (state.equals("0")) {
                    UIHelper.showToast(AgentServiceDetailActivity.this, "收藏成功");
                } else {
                    UIHelper.showToast(AgentServiceDetailActivity.this, "取消收藏");
                }
            }

            @Override
            public void fail(Object value) {
                ParamEntity user = (ParamEntity) value;
                UIHelper.showToast(AgentServiceDetailActivity.this, "" + user.msg);
                // On failure the checkbox goes back to its state before the tap. isFirst is raised
                // first so the change event this causes sends no second request, and lowered after
                // in case no event fired.
                isFirst = true;
                SerivceCheckBox.setChecked(!"0".equals(state));
                isFirst = false;
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Handles the online-status reply. It parses the JSON array in the "data" extra, copies each
     * matching user_id's online flag into data_Agentstaffes, and opens the staff picker with that
     * list.
     */
    public class ChatMsgReceiver_isOnlion extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {

            Log.w("----页面接收", arg1.getStringExtra("data"));
            been = JSONArray.parseArray(arg1.getStringExtra("data"), StaffUseridBean.class);

            for (int i = 0; i < data_Agentstaffes.size(); i++) {
                String u_id = data_Agentstaffes.get(i).user_id;
                // Nested scan compares every staff member with every reply entry; when ids repeat,
                // the last matching entry's online value wins.
                for (int o = 0; o < been.size(); o++) {
                    if (u_id.equals(been.get(o).user_id)) {
                        data_Agentstaffes.get(i).online = been.get(o).online;
                    }
                }
            }

            PopWindowEvent event = new PopWindowEvent();
            event.ShowChatListFragmentService(AgentServiceDetailActivity.this, data_Agentstaffes, "", new INetCallBack() {
                @Override
                public void success(Object value) {
                    // Picking a staff member is handled the same way as in getChatPersionalList,
                    // but on the product's own staff type.
                    String id = Tools.getYiZhengParam(AgentServiceDetailActivity.this, "user_id");
                    if (!StringUtils.isEmpty(id)) {
                        SerivceProductDetailBean.staffes mstaffes = (SerivceProductDetailBean.staffes) value;
                        UIHelper.showToast(AgentServiceDetailActivity.this, "" + mstaffes.nickname);
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "project_id", "");
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "server_idn", "");
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "server_id", "");
                        Tools.updateXinDuSp(AgentServiceDetailActivity.this, "tindex", "");
                        SkipActivityUtils.skipActivityRecyclerViewChatActivity(AgentServiceDetailActivity.this, mstaffes.user_id + "", "" + mstaffes.nickname, "Single", "0", null);
                    } else {
                        SkipActivityUtils.skipActivityIsLogin(AgentServiceDetailActivity.this, LoginActivity.class);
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

    /**
     * 查看是否在线
     */
    private void isOnlion(String json) {
        // Builds {"header":{"MODE":"Msgback/isOnline","REID":...},"body":{"user_list":...}}.
        // user_list holds the id array as a JSON string, not as a nested array.
        String ChatUserbean_reid = Tools.getYiZhengParam(this, "ChatUserbean_reid");
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Msgback/isOnline");
            jsonhead1.put("REID", ChatUserbean_reid + "");
            MianJosn.put("header", jsonhead1);
            JSONObject body = new JSONObject();
            body.put("user_list", json);
            MianJosn.put("body", body);

            String msgs = (MianJosn.toString()).toString();
            Log.w("---查询客服在线状态", msgs);
            // When the application has no binder, nothing is sent, so no reply broadcast arrives
            // and the staff picker never opens.
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initViews, so it no longer receives broadcasts
        // after the page is gone.
        unregisterReceiver(chatMsgReceiver_isOnlion);//关闭广播
    }
}
