/*
 * Shows the detail screen for one service product. initViews reads product_id from the launching
 * intent and sets up a one-page ViewPager that holds an image list. initDatas then requests the
 * product detail, and its success callback fills the text views, the main image and the list of
 * remaining images. It also sets the fields that later clicks depend on: dataSpec,
 * data_Agentstaffes and server_id. The chat button, spec selector and shop icon read those fields,
 * so before the response arrives they find empty or null values. The follow checkbox sends one
 * request per change, and with the updatingCollect flag it reverts itself without another request
 * when that request fails.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.bean.PrivductMangerBean;
import com.cn.teltenor.heyushi.easycard.bean.SerivceProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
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
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotServiceActivity extends BaseActivity {
    /** start titlebar
     *  TitleBar,actionBar栏
     */
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.views)
    TextView views;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_message)
    ImageView img_message;
    //end

    @BindView(R.id.tradePrice)
    TextView tradePrice;
    /**start 商品照片
     */
    @BindView(R.id.imageViewSerivceDetail)
    ImageView imageView;
    @BindView(R.id.categoryName)
    TextView categoryName; //分类及成交笔数
    @BindView(R.id.tradeCompanyName)
    TextView CompanyName; //商品名称
    @BindView(R.id.tradeType)
    TextView tradeType;  //城市及区域

    @BindView(R.id.goods_intro)
    TextView goods_intro; //其他信息
    //end

    //start  选择规格
    @BindView(R.id.selectStandards)
    TextView selectStandards;
    //end

    //start

    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.chatabout)
    Button chatabout;
    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;
    //end

    @BindView(R.id.agentdetail_pager_view)
    ViewPager agentdetail_pager_view; //包含选项

    /**
     * Pager adapter over viewlist, whose only page is the inflated image list.
     */
    AgentDetailBaseViewPager AgentViewPageradapter;
    /**
     * Pages for the ViewPager; initViews adds exactly one entry.
     */
    private List<View> viewlist = new ArrayList<>();
    RecyclerView companyProductsRecyclerView;

    private AgemtnProAdapter agemtnProAdapter;
    /**
     * Image URLs except the first; positions reported by the list adapter are used directly as
     * indexes into this list.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Staff of the service from the detail response; before the response the empty list makes the
     * chat popup open with no entries.
     */
    List<SerivceProductDetailBean.staffes> data_Agentstaffes = new ArrayList<>();
    /**
     * Specs from the detail response; null before it arrives or when the response has none, and
     * SelectStands then only shows the no-spec label.
     */
    List<SerivceProductDetailBean.spec> dataSpec;
    /**
     * Sent with both the detail request and the follow request.
     */
    String product_id;
    String SerivceCheckBoxstate;//0 关注 1 取消关注
    /**
     * The service's merchant_id, set at the end of a successful detail load and passed as
     * service_id when the shop icon is tapped; null until then.
     */
    private String server_id;
    /**
     * True only while the follow request's failure handler reverts the checkbox, so the listener
     * does not send a request for that change.
     */
    private boolean updatingCollect;

    @Override
    public int getLayoutId() {
        return R.layout.hotserviceview;
    }

    @Override
    protected void initViews() {
        // A missing extra leaves this null, and both requests then send a null product_id.
        product_id = getIntent().getStringExtra("product_id");

        title.setText("服务详情");
        img_more.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);

        // The inflated layout becomes the pager's only page; its RecyclerView is filled later in
        // getSerivceProductDetail.
        View companyProducts = LayoutInflater.from(this).
                inflate(R.layout.fragment_listdata, null);//其余商品图片列表
        companyProductsRecyclerView = (RecyclerView) companyProducts.findViewById(R.id.listview);
        viewlist.add(companyProducts);

        AgentViewPageradapter = new AgentDetailBaseViewPager(viewlist);
        agentdetail_pager_view.setAdapter(AgentViewPageradapter);
        agentdetail_pager_view.setCurrentItem(0);

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chatabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works from data_Agentstaffes, which holds the product's staff only after the
                // detail response.
                getChatPersionalList();
            }
        });

        selectStandards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectStands();
            }
        });

        // Every change, except the revert after a failed request, sends a follow or unfollow request.
        hotCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set only around the revert in the failure handler; returning here stops that
                // revert from sending a second request.
                if (updatingCollect) {
                    return;
                }
                if (isChecked) {
                    //选中
                    SerivceCheckBoxstate ="0";   //关注该服务
                    // The box already has this state, so CompoundButton.setChecked does not call
                    // the listener again.
                    hotCheckBox.setChecked(true);
                } else {
                    SerivceCheckBoxstate ="1";   //取消关注该服务
                    hotCheckBox.setChecked(false);
                }
                // Example: ticking the box sends isCollection "0"; if that request fails, the box
                // is set back to unchecked.
                getSerivceCollectionSerivce(SerivceCheckBoxstate);
            }
        });

        user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HotServiceActivity.this
                        ,AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                // server_id is null until the detail response arrives, so a tap before then sends
                // no id.
                bundle.putString("service_id",server_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        /**
         * 更多
         */
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopWindowEvent().showPopBottom(HotServiceActivity.this,img_more);
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopWindowEvent().ShareDialogFragment(HotServiceActivity.this,new ShareBean());
            }
        });
        img_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through skipActivityIsLogin instead of startActivity, so that helper's
                // login check applies.
                SkipActivityUtils.skipActivityIsLogin(HotServiceActivity.this,
                        NoticeMessageActivity.class);
            }
        });



    }

    @Override
    public void initDatas() {
        // Only the detail request is made on load; the checkbox's follow state is not fetched
        // here.
        getSerivceProductDetail();
    }
    //服务 产品详情
    private void getSerivceProductDetail() {
        Map<String,Object> map = new HashMap<>();
        map.put("product_id",product_id);
        new SerivceFactory(this).getSerivceProductDetail(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                final SerivceProductDetailBean product = (SerivceProductDetailBean) value;
                Logger.json(new Gson().toJson(product));
                // Without data the views keep their layout defaults, and server_id, dataSpec and
                // the image list stay unset.
                if (product.data != null) {
                    //tradeType
                    if (!StringUtils.isEmpty(product.data.city)) {
                        // Only city is checked before joining; example: city "A" and area "B" show
                        // as "A|B".
                        tradeType.setText(product.data.city+"|"+product.data.area);
                    }
                    if (!StringUtils.isEmpty(product.data.goods_intro)) {
                        goods_intro.setText(product.data.goods_intro);
                    }
                    if (!StringUtils.isEmpty(product.data.goods_name)) {
                        CompanyName.setText(product.data.goods_name);
                        title.setText(product.data.goods_name);
                    }
                    // Both parts are required; example: category "X" and volume "12" give "X |
                    // 成交12笔".
                    if (!StringUtils.isEmpty(product.data.goods_category_name) && !StringUtils.isEmpty(product.data.volume)) {
                        categoryName.setText(product.data.goods_category_name+" | 成交"+product.data.volume+"笔");
                    }
                    if (!StringUtils.isEmpty(product.data.goods_price)) {
                        tradePrice.setText("￥"+product.data.goods_price);
                    }
                    if (!StringUtils.isEmpty(product.data.service.logo)) {
                        new GlideLoader().displayImage50(HotServiceActivity.this,product.data.service.logo,user_icon);
                    }
                    dataSpec = product.data.spec;
                    // A non-null list leaves the label as laid out until the user picks a spec in
                    // SelectStands.
                    if (dataSpec == null) {
                        selectStandards.setText("无规格");
                    }

                    //获取数据员工信息
                    data_Agentstaffes = product.data.staffs;
                    //获取图片
                   if (product.data.goods_images != null) {
                       final String [] goods_images = product.data.goods_images;
                       // The first image goes to the main view and opens full screen when tapped;
                       // the others fill the list.
                       if (goods_images != null && goods_images.length > 0) {
                           new GlideLoader().displayImage(HotServiceActivity.this, goods_images[0], imageView);
                           imageView.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   View imgEntryView = LayoutInflater.from(HotServiceActivity.this).
                                           inflate(R.layout.dialog_photo_entry, null);
                                   final AlertDialog dialog = new AlertDialog.Builder(HotServiceActivity.this).create();
                                   ImageView img = (ImageView) imgEntryView.findViewById(R.id.large_image);
                                   XDGlide.load(HotServiceActivity.this, goods_images[0]).
                                           placeholder(R.mipmap.imageselector_photo).
                                           into(img);
                                   dialog.setView(imgEntryView);
                                   dialog.show();
                                   DisplayMetrics dm2 = getResources().getDisplayMetrics();
                                   // Attributes are changed after show() so they apply to the
                                   // dialog's created window; width and height take the full
                                   // screen size in pixels.
                                   WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                                   p.height = dm2.heightPixels; //高度设置为屏幕
                                   p.width = dm2.widthPixels; //宽度设置为屏幕
                                   dialog.getWindow().setAttributes(p);     //设置生效
                                   // Tapping anywhere on the enlarged image closes the dialog.
                                   imgEntryView.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View paramView) {
                                           dialog.cancel();
                                       }
                                   });
                               }
                           });
                           // Copies every URL and then drops the first, which the main view
                           // already shows; example: [a, b, c] becomes [b, c], so list position 1
                           // opens c.
                           for (int i =0;i < goods_images.length;i++) {
                               data.add(goods_images[i]);
                           }
                           data.remove(0);
                           //填充数据
                           companyProductsRecyclerView.setLayoutManager(new LinearLayoutManager(HotServiceActivity.this));
                           agemtnProAdapter = new AgemtnProAdapter(HotServiceActivity.this, data);
                           companyProductsRecyclerView.setAdapter(agemtnProAdapter);
                           //点击查看大图
                           agemtnProAdapter.setBigImgListenerAdapter(new AgemtnProAdapter.OnItemClickBigListener() {
                               @Override
                               public void onClickBig(int point, String type) {
                                   View imgEntryView = LayoutInflater.from(HotServiceActivity.this).
                                           inflate(R.layout.dialog_photo_entry, null);
                                   final AlertDialog dialog = new AlertDialog.Builder(HotServiceActivity.this).create();
                                   ImageView img = (ImageView) imgEntryView.findViewById(R.id.large_image);
                                   Log.e("-----image",data.get(point));
                                   XDGlide.load(HotServiceActivity.this, data.get(point)).
                                           placeholder(R.mipmap.imageselector_photo).
                                           into(img);
                                   dialog.setView(imgEntryView);
                                   dialog.show();
                                   DisplayMetrics dm2 = getResources().getDisplayMetrics();
                                   WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                                   p.height = dm2.heightPixels; //高度设置为屏幕
                                   p.width = dm2.widthPixels; //宽度设置为屏幕
                                   dialog.getWindow().setAttributes(p);     //设置生效
                                   imgEntryView.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View paramView) {
                                           dialog.cancel();
                                       }
                                   });
                               }
                           });
                       }
                   }

                    // Loads the first image into the main view again, separately from the block
                    // above.
                    if (product.data.goods_images !=null){
                         String[] goods_images = product.data.goods_images;
                        //填充图片
                        if (goods_images != null && goods_images.length > 0) {
                            new GlideLoader().displayImage(HotServiceActivity.this,goods_images[0],imageView);
                        }
                    }
                    if (!StringUtils.isEmpty(product.data.views)){
                        views.setText("浏览量："+product.data.views);
                    }

                    //服务详情里面有服务  于是获取服务ID
                    server_id = product.data.service.merchant_id;
                }

            }

            @Override
            public void fail(Object value) {
                // The failure value is read as the same bean type, and "" + makes a null msg show
                // as the text "null".
                final SerivceProductDetailBean product = (SerivceProductDetailBean) value;
                UIHelper.showToast(HotServiceActivity.this,""+product.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });

    }

    /**
     * Copies each staff entry into the staff type that the chat popup takes, shows the popup, and
     * on a pick opens a single chat with that user's id and nickname. Does nothing when the staff
     * list is null.
     */
    private void getChatPersionalList() {
        if (data_Agentstaffes != null) {
            List<AgmentDataDetailBean.staffes> data_Agentstaffess = new ArrayList<>();
            for (SerivceProductDetailBean.staffes mdatsa :data_Agentstaffes) {
                AgmentDataDetailBean bean = new AgmentDataDetailBean();
                // staffes is an inner class of AgmentDataDetailBean, so each copy needs an
                // enclosing bean instance.
                AgmentDataDetailBean.staffes stares = bean.new staffes();
                stares.avatar = mdatsa.avatar;
                stares.phone = mdatsa.phone;
                stares.nickname = mdatsa.nickname;
                stares.user_id = mdatsa.user_id;
                data_Agentstaffess.add(stares);
            }
            // Only a pick is handled here; fail and complete do nothing.
            new PopWindowEvent().ShowChatListFragment(HotServiceActivity.this, data_Agentstaffess, "", new INetCallBack() {
                @Override
                public void success(final Object value) {
                    AgmentDataDetailBean.staffes  mstaffes = (AgmentDataDetailBean.staffes) value;
                    UIHelper.showToast(HotServiceActivity.this,""+mstaffes.nickname);
                    // The id and nickname go through "" +, so null values arrive as the text
                    // "null".
                    SkipActivityUtils.skipActivityRecyclerViewChatActivity(HotServiceActivity.this,
                            ""+mstaffes.user_id,""+mstaffes.nickname,"Single",null,null);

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
     * Sends the follow state for product_id. Both outcomes show the server's msg. A failure
     * restores the checkbox to its previous state.
     */
    private void getSerivceCollectionSerivce(String state) {
        // isCollection carries the checkbox state: "0" to follow, "1" to unfollow.
        Map<String,Object> map  = new HashMap<>();
        map.put("product_id",product_id);
        map.put("isCollection",state);
        new SerivceFactory(this).getSerivceCollectionSerivce(map, new INetCallBack() {
            @Override
            public void success(Object value) {

                ParamEntity user= (ParamEntity)value;
                UIHelper.showToast(HotServiceActivity.this,user.msg);
            }

            @Override
            public void fail(Object value) {
                ParamEntity user= (ParamEntity)value;
                UIHelper.showToast(HotServiceActivity.this,user.msg);
                // Example: a failed follow ("0") puts the box back to unchecked, and a failed
                // unfollow ("1") puts it back to checked; the flag makes the listener ignore this
                // change.
                updatingCollect = true;
                hotCheckBox.setChecked(!"0".equals(state));
                updatingCollect = false;
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Builds one popup entry per spec with the first one preselected and shows the popup with the
     * current name and price. On a pick it records the choice through PriductManger and shows the
     * spec's name and price.
     */
    private void SelectStands() {

        List<FragmentListEntity> ListEntity = new ArrayList<>();
        if (dataSpec != null) {
            for (int i= 0;i < dataSpec.size();i++) {
                SerivceProductDetailBean.spec data = dataSpec.get(i);
                FragmentListEntity list = new FragmentListEntity();
                if (i == 0) {
                    list.isSelect = true;
                }else {
                    list.isSelect = false;
                }
                list.id = data.id;
                list.name = data.name;
                list.price = data.price;
                ListEntity.add(list);
            }
            new PopWindowEvent();
            // Name and price are read from the views, so they reflect whatever the detail response
            // or an earlier pick last wrote there.
            PopWindowEvent.ShowDilogListStandsFragmentButton(HotServiceActivity.this, CompanyName.getText().toString(),
                    tradePrice.getText().toString(),ListEntity, new INetCallBack() {
                @Override
                public void success(Object value) {

                    if (value != null) {
                        FragmentListEntity fragment = (FragmentListEntity) value;
                        // Saves one record for each spec whose id equals the picked id, which is
                        // one record when ids are unique.
                        for (int i = 0; i < dataSpec.size(); i++) {
                            SerivceProductDetailBean.spec mData = dataSpec.get(i);
                            if (mData.id == fragment.id) {
                                PrivductMangerBean info = new PrivductMangerBean();
                                info.select = "true";
                                // Both ids hold the picked spec's id, since the match makes them
                                // equal.
                                info.Children_id = fragment.id;
                                info.main_id = mData.id;
                                new PriductManger(HotServiceActivity.this).savePrivductId(info);
                            }
                        }

                        // Runs even when no spec matched; the chosen price replaces the product
                        // price in tradePrice.
                        selectStandards.setText("已选规格："+fragment.name);
                        tradePrice.setText("￥"+fragment.price);
                    }


                }

                @Override
                public void fail(Object value) {

                }

                @Override
                public void complete(Object value) {

                }
            });
        }else {
            // Without specs no popup is shown.
            selectStandards.setText("无规格");
        }
    }
}
