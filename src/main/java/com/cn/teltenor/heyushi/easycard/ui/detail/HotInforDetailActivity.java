/*
 * Shows the details of one listing, named by project_id, server_id and tindex, which come from the
 * launch extras or from the launching URI's query. From this screen the viewer can share, collect,
 * call, order or chat about the listing. getHotMsgDetail fetches the record once and first fills
 * the shared state: share data, poster id, token_one, price and collection state. A branch keyed
 * on server_id then formats the description, the price label and any attachment images, which it
 * passes to imageload. The hotCheckBox listener and iscollection share the isFirst flag so that
 * only a user's taps reach the server. Group chat is a round trip: inGroup sends a query over
 * CardApplication's binder, and ChatMsgReceiver2 acts on the broadcast reply by joining, creating
 * or opening the group.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.HotInfoModel;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.CircleImageView;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound views come from the layout returned by getLayoutId. image1 to image6 are six fixed
 * slots, so imageload can show at most six attachment images however many URLs the record lists.
 */
public class HotInforDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_message)
    ImageView img_message;
    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.pro_title)
    TextView pro_title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.views)
    TextView views;
    @BindView(R.id.contact_name)
    TextView contact_name;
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
    @BindView(R.id.line_01)
    LinearLayout line_01;
    @BindView(R.id.photo_line)
    LinearLayout photo_line;
    @BindView(R.id.agentdetail_pager_view)
    LinearLayout agentdetail_pager_view;
    @BindView(R.id.chatabout)
    Button chatabout;
    @BindView(R.id.contact_phone)
    TextView contact_phone;
    @BindView(R.id.second_title)
    TextView second_title;
    @BindView(R.id.addorder)
    Button addorder;
    @BindView(R.id.chatMemberHead)
    CircleImageView chatMemberHead;
    @BindView(R.id.balance)
    FontTextView balance;
    @BindView(R.id.line_contact)
    LinearLayout line_contact;

    /**
     * The three ids are sent unchanged in the detail request, in every collection request and in
     * the ext_data of a created group. ChatUserbean_reid and phone are re-read from Tools on every
     * chat request, and phone is filled from the stored "user_id" value.
     */
    String project_id,server_id,tindex,ChatUserbean_reid,phone;

    private List<View> viewlist = new ArrayList<>();
    /**
     * Attachment URLs parsed from the record, in order. Entry k feeds slot image(k+1) in
     * imageload, and the click listeners read the same list when tapped.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * All five are null until the detail success callback sets them. company_id and toUserid both
     * take model.data.user_id, toalias takes the title, token_one names the chat group and the
     * ordered product, and sale_price keeps the raw price string.
     */
    private String company_id,toUserid,toalias,token_one,sale_price;
    /**
     * While true, the checkbox listener treats the next state change as set by code, lets it pass
     * without a request, and clears the flag. It starts true because the first change comes from
     * the detail response.
     */
    private boolean isFirst = true;
    private List<String> image_list= new ArrayList<>();
    /**
     * Built only when the detail response carries data. A share tap before that hands null to
     * ShareDialogFragment.
     */
    private ShareBean shareBean;

    @Override
    public int getLayoutId() {
        return R.layout.hotinfordetailview;
    }

    @Override
    protected void initViews() {
        // Explicit intent extras are read first; the URI below is only a fallback.
        Log.w("----","111111111111111111111111111111111");
        project_id = getIntent().getStringExtra("project_id");
        server_id = getIntent().getStringExtra("server_id");
        tindex = getIntent().getStringExtra("tindex");
        // Only the server_id extra decides the fallback. Without it, all three ids are re-read
        // from the data URI, so a URI with query project_id=7&server_id=3&tindex=2 yields "7", "3"
        // and "2". An intent with neither extras nor data leaves all three null.
        if (server_id==null){
            Uri uri = getIntent().getData();
            Log.e("---uri", String.valueOf(uri));
            if (uri != null) {
                project_id = uri.getQueryParameter("project_id");
                server_id = uri.getQueryParameter("server_id");
                tindex = uri.getQueryParameter("tindex");
            }
        }

        // This receiver delivers the group-status replies that inGroup triggers. It is registered
        // here for the action string and unregistered in onDestroy, so the two calls must stay
        // paired.
        chatMsgReceiver2 = new ChatMsgReceiver2();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.test.BROADCAST2");
        Tools.registerOwnReceiver(this, chatMsgReceiver2, filter);

        // The title is fixed text; both the more and share icons are made visible, and the share
        // icon gets its resource here.
        title.setText("信息详情");
        img_more.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);
       
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the screen; no state is saved.
                finish();
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom popup is anchored to the more icon.
                new PopWindowEvent().showPopBottom(HotInforDetailActivity.this, img_more);
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever shareBean holds at tap time, so the share content reflects the
                // last successful detail load.
                new PopWindowEvent().ShareDialogFragment(HotInforDetailActivity.this, shareBean);
            }
        });

        chatabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored "user_id" picks one of three paths. Null goes to the login screen. A
                // value equal to the poster's id opens the chat at once. Any other value asks the
                // chat server whether the viewer is already a member.
                String id = Tools.getYiZhengParam(HotInforDetailActivity.this, "user_id");
                if (id!=null){
                    // When the viewer is the poster there is no membership query. The bundle keys
                    // are the same as in ChatMsgReceiver2's open branch, so the chat screen gets
                    // identical input from both paths.
                    if (id.equals(toUserid)){
                        Intent intent = new Intent(HotInforDetailActivity.this, RecyclerViewChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SingleOrGroup", "Group");
                        bundle.putString("toUserid", toUserid);
                        bundle.putString("toalias", toalias);
                        bundle.putString("token_one", token_one);
                        intent.putExtras(bundle);
                        Logger.d(bundle);
                        startActivity(intent);
                    }else {
                        // The reply is not returned here; it arrives later as a broadcast handled
                        // by ChatMsgReceiver2.
                        inGroup();
                    }

                }else {
                   // The login screen is reached through skipActivityIsLogin, the same helper the
                   // message icon uses.
                   SkipActivityUtils.skipActivityIsLogin(HotInforDetailActivity.this, LoginActivity.class);
                }
            }
        });

        contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialing waits for the user to confirm in the dialog; only the success callback
                // acts, and fail and complete do nothing.
                new PopWindowEvent().ShowDeteleDialogFragment(HotInforDetailActivity.this, "您确定拨打联系电话?", "提示", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // The number is read from the view's text at confirm time, which is
                        // contacts_number as set by the detail branch. ACTION_DIAL with a "tel:"
                        // URI only prefills the dialer; it does not place the call.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + contact_phone.getText().toString()));
                        // NEW_TASK makes the dialer start in its own task rather than on top of
                        // this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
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

        addorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order screen reads the listing as its one entry under "info"; the listing is
                // named by its publication token, as the publication's orders are.
                Intent intent = new Intent(HotInforDetailActivity.this, ComfirmOrderActivity.class);
                PayProductEntity entity = new PayProductEntity();
                // product_id is token_one and price is the raw sale_price string, so a listing
                // priced "0.00" passes "0.00" rather than the negotiable label shown in balance.
                // Both are null if the detail request has not succeeded.
                entity.product_id = token_one;
                entity.name = toalias;
                entity.price = sale_price;
                // Every order started from this screen carries order_type "2".
                entity.order_type = "2";
                ArrayList<PayProductEntity> info = new ArrayList<>();
                info.add(entity);
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });

        chatMemberHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // company_id holds the poster's user_id and is passed under the key "service_id".
                // It is null until the detail load succeeds.
                Intent intent = new Intent(HotInforDetailActivity.this, PublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", company_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        img_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notices screen opens through the login-gated helper, like the chat path for
                // a logged-out viewer.
                SkipActivityUtils.skipActivityIsLogin(HotInforDetailActivity.this, NoticeMessageActivity.class);
            }
        });

        hotCheckBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change while isFirst is true comes from the detail response setting the box,
                // so it only clears the flag and sends nothing.
                if (isFirst) {
                    // 首次回调来自接口数据的初始化设置，不提交收藏
                    isFirst = false;
                } else {
                    // Checking sends "0" (collect) and unchecking sends "1" (cancel). The
                    // following setChecked asks for the state the box already has, and
                    // CompoundButton only notifies on an actual change, so no second callback
                    // fires.
                    if (isChecked){
                        iscollection("0");
                        hotCheckBox.setChecked(true);
                    }else {
                        iscollection("1");
                        hotCheckBox.setChecked(false);
                    }
                }

            }
        });

    }

    @Override
    public void initDatas() {
        // The only data load; a new detail request is made only when this hook runs again.
        getHotMsgDetail();
    }

    /**
     * Submits a collect ("0") or cancel ("1") for the current record, using the same three ids as
     * the detail request. Success only shows a toast. Failure shows the server's msg and puts the
     * box back to its previous state.
     */
    private  void iscollection(final String collect){
        // The request uses the same three ids as the detail request, plus the requested flag under
        // "isCollection".
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        map.put("project_id", project_id);
        map.put("isCollection", collect);
        Logger.json(new Gson().toJson(map));
        SerivceFactory sf = new SerivceFactory(this);
        sf.iscollection(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));

                // The toast is chosen by the flag that was requested, not by anything read from
                // the response.
                if (collect.equals("0")){
                    UIHelper.showToast(HotInforDetailActivity.this,"收藏成功");
                }else {
                    UIHelper.showToast(HotInforDetailActivity.this,"取消收藏");
                }

            }

            @Override
            public void fail(Object value) {
                ParamEntity model = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(HotInforDetailActivity.this,""+model.msg);
                isFirst = true;
                hotCheckBox.setChecked(!"0".equals(collect));
                isFirst = false;
            }


            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Sends the three ids to getHotInfoDetail. On success it fills the shared fields, then picks
     * the one branch whose server_id matches to fill the visible fields. A failure changes nothing
     * on screen.
     */
    private void getHotMsgDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", project_id);
        map.put("server_id", server_id);
        map.put("tindex", tindex);

        // The ids are saved through Tools.updateXinDuSp before the request, and server_id is
        // written under both "server_idn" and "server_id". Any later reader of those keys gets the
        // last detail screen opened.
        Tools.updateXinDuSp(this,"project_id",project_id);
        Tools.updateXinDuSp(this,"server_idn",server_id);
        Tools.updateXinDuSp(this,"server_id",server_id);
        Tools.updateXinDuSp(this,"tindex",tindex);

        Logger.json(new Gson().toJson(map));
        SerivceFactory sf = new SerivceFactory(this);
        sf.getHotInfoDetail(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                HotInfoModel model = (HotInfoModel) value;
                Logger.json(new Gson().toJson(value));
                // With no data in the response, no field, view or checkbox is touched, and isFirst
                // keeps its current value.
                if (model.data != null){
                    shareBean = new ShareBean();
                    // Share type "1" with the listing title, the poster's avatar as logo and a
                    // fixed invitation sentence as the name.
                    shareBean.type = "1";
                    shareBean.title = model.data.title;
                    shareBean.logo = model.data.avatar;
                    shareBean.name = "我在易证看到一个不错的需求,一起来看看吧！";
                    // The share query repeats the three ids so that opening the shared link can
                    // rebuild this screen. With project_id 7, server_id 3 and tindex 2 it reads
                    // "type=Android&project_id=7&server_id=3&tindex=2&shareType=needs".
                    String type ="type=Android&project_id="+project_id+"&server_id="+server_id
                            +"&tindex="+tindex+"&shareType=needs";
                    shareBean.url = "http://share.example/index.html#/share?"+type;

                    // The poster's user_id is kept twice: company_id for the avatar's publish
                    // screen, toUserid for the chat owner check and group creation.
                    company_id = model.data.user_id;
                    token_one= model.data.token_one;
                    sale_price = model.data.sale_price;

                    toUserid = model.data.user_id;
                    toalias = model.data.title;
                    // The box mirrors the server's collection state. Setting it to true fires the
                    // listener once, and isFirst swallows that call.
                    if (model.data.isCollection){
                        hotCheckBox.setChecked(true);
                    }else{
                        hotCheckBox.setChecked(false);
                    }
                    // Needed for the unchecked case. setChecked(false) on a box that is already
                    // unchecked fires no callback, so without this line the user's first tap would
                    // be taken for the initial setting.
                    isFirst = false;

                    // 21 server_id values have a branch; any other value leaves the header,
                    // description and price as laid out. Every branch repeats the same header
                    // (avatar, poster name, "city | area", update date, title, views) and the same
                    // contact row and price logic. They differ only in the description text and
                    // attachments.
                    if (server_id.equals("3")) {
                        // displayImage50 loads the poster avatar into the round head view, which
                        // is also the tap target for the poster's publish screen.
                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        // The contact row appears only when a contact name exists. Its phone text
                        // is what the dial confirmation later reads.
                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }
                        // is_third_party "1" shows yes (是); any other value shows no (否).
                        String is_third ="否" ;
                        if (model.data.is_third_party.equals("1")){
                            is_third ="是" ;
                        }
                        // Each description line is a fixed label followed by the raw field. A null
                        // field is printed as "null" by string concatenation.
                        introduction.setText("求购描述："+model.data.introduction+"\n"+"所属行业："+model.data.industry_name+"\n"+"注册资本："
                        +model.data.registered_capital+"\n"+"纳税类型："+model.data.pay_tax_type+"\n"+"是否委托第三方："+is_third+"\n"+"信息有限日期："
                        +model.data.end_time);
                        // "0.00" means no set price, and the negotiable label (面议) is shown
                        // instead of a number.
                        if (!model.data.sale_price.equals("0.00")){

                                    // Stripping ".00" first turns "25000.00" into "25000", which
                                    // parses to 25000.0. A price such as "8500.50" contains no
                                    // ".00" and parses as 8500.5.
                                    Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                                    String p_hei ;
                                    // Prices strictly above 10000 are shown in units of ten
                                    // thousand with a "W" suffix. 25000 gives "2.50W", 30000 gives
                                    // "3.00", then "3W". Exactly 10000 fails the test and shows
                                    // "10000".
                                    if (p/10000>1){
                                        p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                                    }else {
                                        // At or below 10000 the price keeps its own units: 8500.5
                                        // formats as "8500.50", and 1000 formats as "1000.00",
                                        // then "1000".
                                        p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                                    }
                                    balance.setText(p_hei);


                        }else {
                            // Shown for the "0.00" price only; any other value goes through the
                            // number path.
                            balance.setText("面议");
                        }
                    } else if (server_id.equals("6")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // lawyer_time "1" shows under one year, "2" shows one to two years, and
                        // every other value, null excepted, shows three years or more.
                        String lawyer_time ="";
                        if (model.data.lawyer_time.equals("1")){
                            lawyer_time ="一年以下" ;
                        }else  if (model.data.lawyer_time.equals("2")){
                            lawyer_time ="一到两年" ;
                        }else {
                            lawyer_time ="三年以上" ;
                        }
                        // Legal-service listings list field, service body, entrust type, years in
                        // practice and the description.
                        introduction.setText("法律领域："+model.data.legal_field+"\n"+"服务主体："+model.data.server_type+"\n"+"委托类型："+model.data.entrust_type+"\n"+
                                "从业年限："+lawyer_time+"\n"+"委托描述："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("19")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // For this type, position holds the fund amount and information holds the
                        // qualifications, with the remarks on their own line.
                        introduction.setText("资金额度："+model.data.position+"\n"+"拥有资质："+model.data.information+"\n"+"备注：\n"+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("17")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // The loan amount (position) is printed with a ten-thousand-yuan unit
                        // appended; subject and time give loan type and period.
                        introduction.setText("贷款类型："+model.data.subject+"\n"+"贷款周期："+model.data.time+"\n"+"贷款额度："+model.data.position
                                +"万元"+"\n"+"拥有资质："+model.data.information+"\n"+"备注："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("18")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Credit-card listings show qualifications, the chosen bank (agency_bank),
                        // the limit taken from position, and remarks.
                        introduction.setText("拥有资质："+model.data.information+"\n"+"选择银行："+model.data.agency_bank+"\n"+"信用卡额度："
                                +model.data.position+"\n"+"备注："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("25")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // is_full_time "1" shows full-time (全职); anything else shows part-time
                        // (兼职).
                        String full_time ;
                        if (model.data.is_full_time.equals("1")){
                            full_time ="全职" ;
                        }else {
                            full_time ="兼职" ;
                        }
                        String different ;
                        // is_different "1" shows yes for working in another city; anything else
                        // shows no.
                        if (model.data.is_different.equals("1")){
                            different ="是" ;
                        }else {
                            different ="否" ;
                        }

                        // Staffing listings show industry, service scale, business scope, title
                        // requirement, years, full/part-time, remote work and remarks.
                        introduction.setText("所属行业："+model.data.industry_name+"\n"+"服务规模："+model.data.server_type+"\n"+"业务类型："+model.data.management_scope+"\n"
                                +"职称要求："+model.data.requirement+"\n"+"从业年限："+model.data.years+"\n"+"全职/兼职："+full_time+"\n"
                                +"是否异地："+different+"\n"+"备注："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("11")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Qualification listings show the service, licence type, issuing authority
                        // level (organ_level) and remarks.
                        introduction.setText("资质服务："+model.data.aptitude+"\n"+"资质类型："+model.data.licence+"\n"+"发证机关："+model.data.organ_level+"\n"
                                +"备注说明："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("31")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }


//                        1出售项目2购买项目3申请项目

                        String sale_buy = null ;
                        // sale_or_buy "1", "2" and "3" map to sell, buy and apply. Any other value
                        // leaves sale_buy null, and the description then prints "null".
                        if (model.data.sale_or_buy.equals("1")){
                            sale_buy = "出售";
                        }else if (model.data.sale_or_buy.equals("2")){
                            sale_buy = "购买";
                        }else if (model.data.sale_or_buy.equals("3")){
                            sale_buy = "申请";
                        }

                        String   photo = model.data.photo;
                        // The photo field is unwrapped by dropping its first and last characters
                        // and removing backslashes, then split on commas. For example "[u1,u2]"
                        // becomes "u1" and "u2". A value shorter than two characters cannot be
                        // unwrapped.
                        if (!StringUtils.isEmpty(photo)){
                            photo_line.setVisibility(View.VISIBLE);
                            String    photo_1 = photo.substring(1,photo.length()-1).replaceAll("\\\\","");
                            Log.e("photo",photo_1);
                            String[] strarray = photo_1.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            // URLs are appended to the shared photos list, and imageload then
                            // assigns slots by position in that list.
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            // With no photo value the whole photo row is hidden, together with its
                            // label.
                            photo_line.setVisibility(View.GONE);
                        }

                        // This type's description uses remark for the final note, while
                        // introduction supplies the first line.
                        introduction.setText("资料说明："+model.data.introduction+"\n"+"商标类型："+model.data.industry_name+"\n"
                                +"结构分类："+model.data.structure+"\n"+"需求类型："+sale_buy+"\n"+"备注："+model.data.remark);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("32")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

//                        1出售项目2购买项目3申请项目

                        String sale_buy = null ;
                        if (model.data.sale_or_buy.equals("1")){
                            sale_buy = "出售";
                        }else if (model.data.sale_or_buy.equals("2")){
                            sale_buy = "购买";
                        }else if (model.data.sale_or_buy.equals("3")){
                            sale_buy = "申请";
                        }

                        // Patent listings print the introduction, category, the sell/buy/apply
                        // label and remark.
                        introduction.setText("专利介绍："+model.data.introduction+"\n"+"专利分类："+model.data.industry_name+"\n"+"需求类型："+sale_buy+"\n"+"备注："+model.data.remark);

                        String   photo = model.data.photo;
                        // Same one-character unwrapping as the branch above; quotes are not
                        // removed here, so they stay part of each URL.
                        if (!StringUtils.isEmpty(photo)){
                            photo_line.setVisibility(View.VISIBLE);
                            String    photo_1 = photo.substring(1,photo.length()-1).replaceAll("\\\\","");
                            Log.e("photo",photo_1);
                            String[] strarray = photo_1.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            photo_line.setVisibility(View.GONE);
                        }

                        if (!model.data.sale_price.equals("0.00")){
                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("34")){

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        String sale_buy = null ;
                        if (model.data.sale_or_buy.equals("1")){
                            sale_buy = "出售";
                        }else if (model.data.sale_or_buy.equals("2")){
                            sale_buy = "购买";
                        }else if (model.data.sale_or_buy.equals("3")){
                            sale_buy = "申请";
                        }

                        introduction.setText("资料说明："+model.data.introduction+"\n"+"著作权分类："+model.data.structure+"\n"+"需求类型："+sale_buy+"\n"+"备注："+model.data.remark);

                        // For this type the attachment label is relabelled, and the separate
                        // report title and single image are hidden, leaving only the photo slots.
                        second_title.setText("附件：");
                        title1.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);

                        String   photo = model.data.photo;
                        if (!StringUtils.isEmpty(photo)){
                            photo_line.setVisibility(View.VISIBLE);
                            String    photo_1 = photo.substring(1,photo.length()-1).replaceAll("\\\\","");
                            Log.e("photo",photo_1);
                            String[] strarray = photo_1.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            photo_line.setVisibility(View.GONE);
                        }

                        if (!model.data.sale_price.equals("0.00")){
                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    } else if (server_id.equals("33")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }


//                        1出售项目2购买项目3申请项目

                        String sale_buy = null ;
                        if (model.data.sale_or_buy.equals("1")){
                            sale_buy = "出售";
                        }else if (model.data.sale_or_buy.equals("2")){
                            sale_buy = "购买";
                        }else if (model.data.sale_or_buy.equals("3")){
                            sale_buy = "申请";
                        }

                        introduction.setText("专利介绍："+model.data.introduction+"\n"+"专利分类："+model.data.industry_name+"\n"+"需求类型："+sale_buy+"\n"+"备注："+model.data.remark);

                        // Like the previous branch, this one relabels the second section and hides
                        // the single-image area, so only the photo slots show.
                        second_title.setText("资料：");
                        title1.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);

                        String   photo = model.data.photo;
                        if (!StringUtils.isEmpty(photo)){
                            photo_line.setVisibility(View.VISIBLE);
                            String    photo_1 = photo.substring(1,photo.length()-1).replaceAll("\\\\","");
                            Log.e("photo",photo_1);
                            String[] strarray = photo_1.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            photo_line.setVisibility(View.GONE);
                        }

                        if (!model.data.sale_price.equals("0.00")){
                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("51")){

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        second_title.setText("附件：");
                        introduction.setText(model.data.introduction);

                        // Attachments for this type come from the report field rather than photo.
                        String   photo = model.data.report;
                        // "[]" is excluded explicitly because the two-character unwrap below needs
                        // a longer value; an empty array therefore hides the row.
                        if (!StringUtils.isEmpty(photo)&&!photo.equals("[]")){
                            photo_line.setVisibility(View.VISIBLE);
                            // Two characters go off each end, then backslashes and quotes are
                            // removed. ["u1","u2"] becomes u1","u2 and then u1,u2, which splits
                            // into two URLs.
                            String    photo_1 = photo.substring(2,photo.length()-2).replaceAll("\\\\","").replaceAll("\"","");
                            Log.e("photo",photo_1);
                            String[] strarray = photo_1.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            photo_line.setVisibility(View.GONE);
                        }

                        if (!model.data.sale_price.equals("0.00")){
                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("53")){

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        second_title.setText("附件：");

                        introduction.setText(model.data.introduction);

                        // This type takes its attachments from images and unwraps them exactly as
                        // the report field above is unwrapped.
                        String   photo = model.data.images;
                        if (!StringUtils.isEmpty(photo)&&!photo.equals("[]")){
                            photo_line.setVisibility(View.VISIBLE);
                            String    photo_1 = photo.substring(2,photo.length()-2).replaceAll("\\\\","").replaceAll("\"","");
                            Log.e("photo",photo_1);
                            String[] strarray = photo_1.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            photo_line.setVisibility(View.GONE);
                        }

                        if (!model.data.sale_price.equals("0.00")){
                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("45")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Investment listings show industry, investment type, agency
                        // (entrust_type) and issuing organ (lssuing_organ), with no remarks line.
                        introduction.setText("所属行业："+model.data.industry_name
                        +"\n"+"投资类型："+model.data.investment_type+"\n"+"代办机构："+model.data.entrust_type+"\n"+
                                "发证机关："+model.data.lssuing_organ);
                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("49")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // The amount comes from position and is printed with a ten-thousand-yuan
                        // label, followed by the deadline and remarks.
                        introduction.setText("额度："+model.data.position+"(万元)"+"\n"+"截止时间："+model.data.end_time+"\n"+"备注："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("50")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // This type shows only the free-text introduction, with no labelled
                        // fields.
                        introduction.setText(model.data.introduction);
                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("46")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);

                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Change listings show the change type and remarks.
                        introduction.setText("变更类型："+model.data.change_type+"\n"+"备注："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("47")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }
                        // This type has two image sources: report_form fills the single image
                        // view, and business_license_token fills the photo slots.
                        String photo_first = model.data.report_form;
                        String   photo_second = model.data.business_license_token;

                        title1.setText("报表：\n");
                        // displayImage puts the report image in the single image view under the
                        // report title; it is not one of the six zoomable slots.
                        new GlideLoader().displayImage(HotInforDetailActivity.this,photo_first,image);

                        second_title.setText("证件：\n");

                        if (!StringUtils.isEmpty(photo_second)){
                            photo_line.setVisibility(View.VISIBLE);
                            // Two unwrapping passes: one character off each end, then backslashes
                            // removed, then one more character off each end, then any quotes
                            // left between entries removed. Only the result is split on commas.
                            // The value must have at least two characters before each pass.
                            String p_1  = photo_second.substring(1,photo_second.length() - 1);
                            String    photo_1 = p_1.replaceAll("\\\\","");
                            // Worked through: "\"[\"u1\",\"u2\"]\"" loses its outer quotes, then
                            // its backslashes, which gives ["u1","u2"]. Trimming the brackets and
                            // removing quotes leaves u1,u2.
                            String photo_2 = photo_1.substring(1,photo_1.length()-1).replaceAll("\"","");
                            Log.e("photo",photo_2);
                            String[] strarray = photo_2.split("[,]");
                            agentdetail_pager_view.setVisibility(View.VISIBLE);
                            for (int i = 0; i < strarray.length; i++) {
                                photos.add(strarray[i]);
                            }
                            imageload(photos);
                        }else {
                            photo_line.setVisibility(View.GONE);
                        }

                        introduction.setText(model.data.introduction);
                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("48")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Only a remarks line is shown for this type.
                        introduction.setText("备注："+model.data.introduction);
                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("52")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Certificate listings show the demand type (entrust_type), certificate
                        // class and industry.
                        introduction.setText("需求类型："+model.data.entrust_type+"\n"+"证书分类："+model.data.certificate_classification+"\n"+
                        "所属行业："+model.data.industry_name);
                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }else if (server_id.equals("20")) {

                        new GlideLoader().displayImage50(HotInforDetailActivity.this,model.data.avatar,chatMemberHead);
                        user.setText(model.data.server_name);
                        local.setText(model.data.city + " | " + model.data.area);
                        data.setText(model.data.update_date);
                        pro_title.setText(model.data.title);
                        views.setText("浏览量：" + model.data.views);


                        if (! StringUtils.isEmpty(model.data.contacts)) {
                            line_contact.setVisibility(View.VISIBLE);
                            contact_name.setText("联系人：" + model.data.contacts);
                            contact_phone.setText(model.data.contacts_number);
                        }else {
                            line_contact.setVisibility(View.GONE);
                        }

                        // Asset-valuation listings show industry, asset type, deadline
                        // (company_end_at), valuer type and level, the poster's situation and
                        // remarks.
                        introduction.setText("行业类型："+model.data.industry_name+"\n"+"资产分类："+model.data.assets_type+"\n"
                                +"截止日期："+model.data.company_end_at+"\n"+"评估机构类型："+model.data.organ_type+"\n"+"评估机构等级："+model.data.organ_level+"\n"+"我的情况："+model.data.my_situation+"\n"+"备注："+model.data.introduction);

                        if (!model.data.sale_price.equals("0.00")){

                            Double p = Double.valueOf(model.data.sale_price.replace(".00",""));
                            String p_hei ;
                            if (p/10000>1){
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00","")+"W";
                            }else {
                                p_hei=String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","");
                            }
                            balance.setText(p_hei);

                        }else {
                            balance.setText("面议");
                        }
                    }
                }
            }

            // A failed detail load leaves the layout defaults and keeps isFirst true, so the
            // listener treats the next checkbox change as set by code.
            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Fills up to six zoomable slots from the URL list and gives each one a tap-to-enlarge dialog.
     * Each slot loads on its own in the background, so slots may fill in any order.
     */
    public void imageload(final List<String> photos) {

        // The loop index picks the slot: 0 is image1 and 5 is image6. Entries from index 6 on fall
        // to default and are not shown.
        for (int i = 0; i < photos.size(); i++) {
            switch (i) {
                case 0:
                    // downloadOnly fetches the file into Glide's cache without decoding it,
                    // because SubsamplingScaleImageView needs a file URI to tile the image. The
                    // view starts with scale 0, center (0,0) and orientation 0.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    //此时resource已经下载完成了，我们的文件路径，在resource.getAbsolutePath()
                                    image1.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // The listener reads photos.get(0) when tapped, not when it is set, so it
                    // shows whatever the list holds at position 0 at that moment.
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            @SuppressLint("InflateParams")
                            final View imgEntryView = LayoutInflater.from(HotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(HotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            // The enlarged copy is loaded again by URL through XDGlide, with a
                            // placeholder shown until it arrives.
                            XDGlide.load(HotInforDetailActivity.this, photos.get(0))
                                    .placeholder(R.mipmap.imageselector_photo)
                                    .into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });

                    break;
                case 1:
                    // Slot 2 repeats slot 1's download-then-set pattern for the second URL.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    //此时resource已经下载完成了，我们的文件路径，在resource.getAbsolutePath()
                                    image2.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // The enlarged view for slot 2 always reads index 1 of the list.
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            @SuppressLint("InflateParams")
                            final View imgEntryView = LayoutInflater.from(HotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(HotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(HotInforDetailActivity.this, photos.get(1))
                                    .placeholder(R.mipmap.imageselector_photo)
                                    .into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });

                    break;
                case 2:
                    // Third URL into image3, with the same file-based loading.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    //此时resource已经下载完成了，我们的文件路径，在resource.getAbsolutePath()
                                    image3.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // The enlarge dialog reads index 2 at tap time.
                    image3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            @SuppressLint("InflateParams")
                            final View imgEntryView = LayoutInflater.from(HotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(HotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(HotInforDetailActivity.this, photos.get(2))
                                    .placeholder(R.mipmap.imageselector_photo)
                                    .into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
                case 3:
                    // Fourth URL into image4.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    //此时resource已经下载完成了，我们的文件路径，在resource.getAbsolutePath()
                                    image4.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // Tapping image4 enlarges index 3 in a dialog that closes on any tap.
                    image4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            @SuppressLint("InflateParams")
                            final View imgEntryView = LayoutInflater.from(HotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(HotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(HotInforDetailActivity.this, photos.get(3))
                                    .placeholder(R.mipmap.imageselector_photo)
                                    .into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;

                case 4:
                    // Fifth URL into image5.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    //此时resource已经下载完成了，我们的文件路径，在resource.getAbsolutePath()
                                    image5.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // Tapping image5 enlarges index 4.
                    image5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            @SuppressLint("InflateParams")
                            final View imgEntryView = LayoutInflater.from(HotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(HotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(HotInforDetailActivity.this, photos.get(4))
                                    .placeholder(R.mipmap.imageselector_photo)
                                    .into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;

                case 5:
                    // Sixth URL into image6, the last slot.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    //此时resource已经下载完成了，我们的文件路径，在resource.getAbsolutePath()
                                    image6.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                            new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // Tapping image6 enlarges index 5.
                    image6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            @SuppressLint("InflateParams")
                            final View imgEntryView = LayoutInflater.from(HotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(HotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(HotInforDetailActivity.this, photos.get(5))
                                    .placeholder(R.mipmap.imageselector_photo)
                                    .into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });

                    break;

                // A seventh or later URL is skipped, because there is no view for it.
                default:
                    break;
            }
        }
    }

    /**
     * Asks the chat server whether the viewer already belongs to this listing's group. Nothing is
     * returned here; the answer comes back as the broadcast ChatMsgReceiver2 handles.
     */
    private  void inGroup(){
        Log.w("----","是不是在群组");
        // Both values are re-read from Tools on each call and kept in fields, so the join and
        // create requests use the same reads.
        ChatUserbean_reid = Tools.getYiZhengParam(this,"ChatUserbean_reid");
        phone = Tools.getYiZhengParam(this,"user_id");
        // The logged-in check tests the stored user_id, which also becomes the participant.
        if (!StringUtils.isEmpty(phone)){
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                // Every chat message has a header naming the operation in MODE plus the REID; only
                // the body differs between query, join and create.
                jsonhead1.put("MODE", "Group/inGroup");
                jsonhead1.put("REID", ""+ChatUserbean_reid);
                MianJosn.put("header",jsonhead1);

                JSONObject body1 = new JSONObject();
                // The group is named from the listing's publication token, so token "abc" gives
                // "abc_group_chat". The same name is used to join and to create.
                body1.put("group_name", token_one+"_group_chat");
                body1.put("participant", phone);
                MianJosn.put("body",body1);
                String msgs = MianJosn.toString().toString();
                Logger.json(new Gson().toJson(msgs));
                // With no binder nothing is sent and no reply broadcast follows, so the chat
                // button then has no visible effect.
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Shown when no user_id is stored; no request is sent.
            UIHelper.showToast(this,"用户未登录");
        }
    }

    /**
     * Sends the join request for the group that inGroup asked about. It is called only from
     * ChatMsgReceiver2, after a not-a-member reply.
     */
    private   void addGroup(){
        Log.w("----","加入群组");
        ChatUserbean_reid = Tools.getYiZhengParam(this,"ChatUserbean_reid");
        phone = Tools.getYiZhengParam(this,"user_id");
        if (!StringUtils.isEmpty(phone)){
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                jsonhead1.put("MODE", "Group/join");
                // Same header as the query except MODE, and the same group name and participant.
                jsonhead1.put("REID", ""+ChatUserbean_reid);
                MianJosn.put("header",jsonhead1);

                JSONObject body1 = new JSONObject();
                body1.put("group_name", token_one+"_group_chat");
                body1.put("participant", phone);
                MianJosn.put("body",body1);
                String msgs = MianJosn.toString().toString();
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            UIHelper.showToast(this,"用户未登录");
        }
    }

    /**
     * Creates the listing's group with the poster as owner. Unlike the other two requests it does
     * not check the stored user_id first; it is reached only from ChatMsgReceiver2, after a
     * group-missing reply.
     */
    private    void create_Group(){
        Log.w("----","创建群组");
        ChatUserbean_reid = Tools.getYiZhengParam(this,"ChatUserbean_reid");
        phone = Tools.getYiZhengParam(this,"user_id");
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                jsonhead1.put("MODE", "Group/create");
                jsonhead1.put("REID", ""+ChatUserbean_reid);
                MianJosn.put("header",jsonhead1);
                JSONObject body1 = new JSONObject();
                // The owner is the poster (toUserid), not the viewer, and the group alias is the
                // listing title.
                body1.put("owner", toUserid);
                body1.put("group_name", token_one+"_group_chat");
                body1.put("group_alias", toalias);

                // ext_data carries the three listing ids, so the group can be traced back to this
                // detail record.
                JSONObject body2 = new JSONObject();
                body2.put("project_id", project_id);
                body2.put("tindex", tindex);
                body2.put("server_id", server_id);
                body1.put("ext_data", body2);
               MianJosn.put("body",body1);
                String msgs = MianJosn.toString().toString();
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    /**
     * Created in initViews and needed by onDestroy to unregister.
     */
    ChatMsgReceiver2 chatMsgReceiver2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews; without it the receiver would outlive the
        // activity.
        unregisterReceiver(chatMsgReceiver2);
    }

    /**
     * An inner class, so it can start activities and call the group methods of the enclosing
     * screen directly.
     */
    public class ChatMsgReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent broadcastIntent) {
            // Replies are ignored unless the screen is in the foreground, so an answer that
            // arrives while it is hidden is dropped and no chat opens.
            if (!isForeground) {
                return;
            }
            Log.w("----",broadcastIntent.getStringExtra("is_owner"));
            // The reply to the Group/inGroup query sent by inGroup arrives as this broadcast. The
            // text "还未加入此群" (not yet in this group) triggers a join request. "群/组不存在" (group does
            // not exist) creates the group (its answer then opens the chat). Any other value opens the group chat. A broadcast
            // without an is_owner extra makes getStringExtra return null, and both the log call
            // and equals then throw.
            if(broadcastIntent.getStringExtra("is_owner").equals("还未加入此群")){
                addGroup();
            }else  if(broadcastIntent.getStringExtra("is_owner").equals("群/组不存在")){
                create_Group();
            }else{
                // Opens the group chat with the same bundle as the poster's direct path: group
                // mode, poster id, title and token.
                Intent intent = new Intent(HotInforDetailActivity.this, RecyclerViewChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SingleOrGroup", "Group");
                bundle.putString("toUserid", toUserid);
                bundle.putString("toalias", toalias);
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                Logger.d(bundle);
                startActivity(intent);
            }

        }
    }

}
