/*
 * Shows one of the user's own published listings and lets the owner edit it, delete it or share
 * it. initViews reads project_id, server_id and tindex from the launching Intent and switches the
 * bottom bar to the owner's buttons. initDatas sends the same three ids in a detail request; its
 * success callback fills the shared header and a description and price chosen by server_id. That
 * callback also sets shareBean and company_id, which the share and avatar click handlers read
 * later. For some server_id values it parses a photo string into the photos list, which imageload
 * shows in up to six zoomable image views.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.HotInfoModel;
import com.cn.teltenor.heyushi.easycard.bean.MyPubLishDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.detail.PublishActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.CircleImageView;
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

/**
 * Overrides the BaseActivity hooks getLayoutId, initViews, initListener and initDatas. initViews
 * is the only place that assigns the three ids, and both the detail request and the delete request
 * send them, so initViews must run before initDatas or before any delete.
 */
public class MyPubHotInforDetailActivity extends BaseActivity {


    /**
     * Views bound by ButterKnife from the hotinfordetailview layout. The title field is the screen
     * heading set in initViews, while pro_title holds the listing's own title from the server.
     */
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.views)
    TextView views;
    @BindView(R.id.pro_title)
    TextView pro_title;
    /**
     * image shows the report_form picture in case "47" and is hidden in cases "33" and "34"; the
     * other cases leave it as the layout sets it.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.introduction)
    TextView introduction;
    /**
     * image1 to image6 receive the photos at indices 0 to 5 in imageload. Any entries beyond the
     * sixth are never shown.
     */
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
    /**
     * balance shows sale_price formatted by the rules in the detail callback, or the negotiable
     * marker when sale_price is exactly "0.00".
     */
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * shelfProduct starts the edit flow and shelfProductDetele starts the delete flow; both sit in
     * line_mypub and both ask for confirmation first.
     */
    @BindView(R.id.shelfProduct)
    Button shelfProduct;
    @BindView(R.id.shelfProductDetele)
    Button shelfProductDetele;
    @BindView(R.id.line_01)
    LinearLayout line_01;
    /**
     * initViews hides line_normal and shows line_mypub, so this screen always presents the owner's
     * bar and never the chat and order buttons.
     */
    @BindView(R.id.line_normal)
    LinearLayout line_normal;
    @BindView(R.id.contact_name)
    TextView contact_name;
    @BindView(R.id.contact_phone)
    TextView contact_phone;
    /**
     * line_contact is shown only when the listing has a contact name; contact_phone is filled in
     * the same step.
     */
    @BindView(R.id.line_contact)
    LinearLayout line_contact;
    @BindView(R.id.chatabout)
    Button chatabout;
    @BindView(R.id.addorder)
    Button addorder;
    @BindView(R.id.line_mypub)
    LinearLayout line_mypub;
    /**
     * agentdetail_pager_view and photo_line are made visible when a case finds a non-empty photo
     * string. The else branch hides only photo_line and does not change agentdetail_pager_view.
     */
    @BindView(R.id.agentdetail_pager_view)
    LinearLayout agentdetail_pager_view;
    @BindView(R.id.photo_line)
    LinearLayout photo_line;
    private List<View> viewlist = new ArrayList<>();
    /**
     * Holds the listing's user_id once the details arrive; the avatar tap passes it on. It stays
     * null until then.
     */
    private String company_id;
    @BindView(R.id.chatMemberHead)
    CircleImageView chatMemberHead;
    /**
     * second_title and title1 label the picture areas; only cases "33", "34", "47", "51" and "53"
     * change them.
     */
    @BindView(R.id.second_title)
    TextView second_title;
    @BindView(R.id.title1)
    TextView title1;
    /**
     * Built in the detail callback and passed to the share dialog on tap. It stays null until the
     * response carries data.
     */
    private ShareBean shareBean;

    /**
     * Photo URLs parsed from the response and handed to imageload. This class only ever appends to
     * this list and never clears it.
     */
    private List<String> photos = new ArrayList<>();
    private List<String> image_list = new ArrayList<>();

    /**
     * server_id chooses which switch case fills the description. All three ids are sent to the
     * detail, delete and edit screens under the same keys they were read from.
     */
    String server_id;
    String project_id;
    String tindex;


    @Override
    public int getLayoutId() {
        return R.layout.hotinfordetailview;
    }

    /**
     * Reads the three ids and sets the fixed parts of the header. It sends no request, so the
     * listing views show layout defaults until the detail callback runs.
     */
    @Override
    protected void initViews() {
        Log.w("----", "111111111111111111111111111111111");
        // getStringExtra returns null for a missing key. server_id reaches a String switch in
        // getHotMsgDetail, and switching on a null String throws NullPointerException, so
        // launchers must always supply it.
        project_id = getIntent().getStringExtra("project_id");
        server_id = getIntent().getStringExtra("server_id");
        tindex = getIntent().getStringExtra("tindex");
        // Owner mode: the edit and delete bar replaces the normal bar for every listing opened
        // here.
        line_mypub.setVisibility(View.VISIBLE);
        line_normal.setVisibility(View.GONE);
        title.setText("信息详情");
        img_more.setVisibility(View.VISIBLE);
        // img_share gets its share icon and is made visible here; its click handler is attached in
        // initListener.
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches click handlers only. They read shareBean, company_id and the three ids when the tap
     * happens, so they see values that the detail callback sets later.
     */
    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes; there is no unsaved state to handle on this screen.
                MyPubHotInforDetailActivity.this.finish();
            }
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu popup is anchored to img_more, and a new PopWindowEvent is created on
                // each tap.
                new PopWindowEvent().showPopBottom(MyPubHotInforDetailActivity.this, img_more);
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareBean is null until getHotMsgDetail succeeds with non-null data, so a tap
                // before then passes null to the share dialog.
                new PopWindowEvent().ShareDialogFragment(MyPubHotInforDetailActivity.this, shareBean);
            }
        });

        shelfProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local String title hides the title TextView field for the rest of this
                // handler.
                String title = "修改信息";
                String text = "您确定修改商品信息？";

                // The editor opens only from the success callback of the confirmation dialog. Its
                // fail and complete callbacks do nothing, so any other outcome leaves the screen
                // as it is.
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubHotInforDetailActivity.this, text,
                        title, new INetCallBack() {
                            @Override
                            public void success(Object value) {
                                Intent intent = new Intent(MyPubHotInforDetailActivity.this,  MyPublishEitor.class);
                                Bundle bundle = new Bundle();
                                // The editor receives the same three ids under the same keys this
                                // activity read them from in initViews.
                                bundle.putString("server_id", server_id);
                                bundle.putString("project_id", project_id);
                                bundle.putString("tindex", tindex);
                                intent.putExtras(bundle);
                                // This activity is not finished and stays below the editor.
                                // getHotMsgDetail is called only from initDatas, so nothing in
                                // this class reloads the details when the user returns.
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

        shelfProductDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same confirmation helper used for editing, here with the delete title and
                // question.
                String title = "删除提示";
                String text = "您确定要删除该产品吗？";

                new PopWindowEvent().ShowDeteleDialogFragment(MyPubHotInforDetailActivity.this, text,
                        title, new INetCallBack() {
                            @Override
                            public void success(Object value) {
                                // Only a confirmed dialog reaches the delete request.
                                deleteMyPublish();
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

        chatMemberHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PublishActivity with company_id, the listing's user_id, under the key
                // service_id; before the details load, that extra is null.
                Intent intent = new Intent(MyPubHotInforDetailActivity.this, PublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", company_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Starts the only detail request this class makes.
     */
    @Override
    public void initDatas() {
        getHotMsgDetail();
    }

    /**
     * 删除我的发布信息
     */
    private void deleteMyPublish(){
        // The delete request sends the same three keys as the detail request, with the values read
        // in initViews.
        Map<String,Object> map = new HashMap<>();
        map.put("server_id",server_id);
        map.put("project_id",project_id);
        map.put("tindex",tindex);
        Log.e("------",server_id+" + "+project_id+" + " +tindex);
        // Only success closes the screen. On fail the server message is shown and the listing
        // stays open.
        new SerivceFactory(this).deletePublish(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // Logs the whole response as JSON before it is used.
                Logger.json(new Gson().toJson(value));
                // Both callbacks cast value to MyPubLishDetaileBean, so the request must return
                // that type on success and on fail, or the cast throws ClassCastException.
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                // "" + msg turns a null msg into the text "null" instead of failing.
                UIHelper.showToast(MyPubHotInforDetailActivity.this, "" + login.msg);
                // Finishing returns to the previous screen right after the toast is queued.
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // The failure value is read the same way as on success, and its msg is shown
                // without closing the screen.
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                UIHelper.showToast(MyPubHotInforDetailActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });

    }

    /**
     * 热门资讯详情
     */
    private void getHotMsgDetail() {

        // Builds the request from the three ids read in initViews; null ids are put into the map
        // as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", project_id );
        map.put("server_id", server_id );
        map.put("tindex", tindex );
        // Logs the request parameters as JSON.
        Logger.json(new Gson().toJson(map));

        // Everything this screen shows about the listing is set in this success callback. fail and
        // complete are empty, so a failed request leaves the layout defaults with no message.
        new SerivceFactory(this).getHotInfoDetail(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // The success value must be a HotInfoModel, or this cast throws
                // ClassCastException.
                HotInfoModel model = (HotInfoModel) value;
                Logger.json(new Gson().toJson(value));

                // When data is null nothing below runs: shareBean and company_id stay null and
                // every view keeps its previous content.
                if (model.data != null){
                    // shareBean is built before the switch, so every server_id, including ones the
                    // switch does not handle, gets share data.
                    shareBean = new ShareBean();
                    shareBean.type = "1";
                    shareBean.title =  model.data.title;
                    shareBean.logo =   model.data.avatar;
                    shareBean.name = "我在易证看到一个不错的需求,一起来看看吧！";
                    // The share query joins the three ids with fixed markers as plain strings. For
                    // example, project_id "12", server_id "3" and tindex "0" give
                    // type=Android&project_id=12&server_id=3&tindex=0&shareType=needs.
                    String type = "type=Android"+"&project_id="+project_id+"&server_id="+server_id+"&tindex="+tindex+"&shareType=needs";
                    // The share link is a fixed page address followed by the query built above.
                    shareBean.url = "http://api.share-host.example/index.html#/share?"+type;


                    // Set before the switch, so the avatar tap has the user_id whatever case runs.
                    company_id = model.data.user_id;
                    // Each case is chosen by exact string match on server_id. An id such as "03"
                    // matches no case and falls to default.
                    switch (server_id) {
                        // Every case except default begins with the same header block: avatar,
                        // server_name, "city | area", update_date, title, views and the contact
                        // row. The cases differ in the description text, the photo handling and,
                        // in case "48", the price format.
                        case "3":
                            // displayImage50 loads the publisher avatar into chatMemberHead, the
                            // view whose tap opens PublishActivity.
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);

                            user.setText(model.data.server_name);
                            // For example, city "A" and area "B" give "A | B"; a null field is
                            // joined in as the text "null".
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            // views is prefixed with a label and shown as the server sent it.
                            views.setText("浏览量：" + model.data.views);

                            // Shows the contact row only when StringUtils.isEmpty reports the
                            // contact name as non-empty. Otherwise the row is hidden and the phone
                            // is not set.
                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            String is_third;
                            // Only "1" gives yes and every other value gives no. is_third_party
                            // must be non-null, because equals is called on it.
                            if (model.data.is_third_party.equals("1")){
                                is_third = "是";
                            }else {
                                is_third = "否";
                            }

                            // The description is a set of labelled lines joined with "\n", one per
                            // field, in this order.
                            introduction.setText("求购描述：" + model.data.introduction + "\n所属行业：" + model.data.industry_name +
                                    "\n注册资本：" + model.data.registered_capital + "\n纳税类型：" + model.data.pay_tax_type +
                                    "\n是否委托第三方：" + is_third + "\n信息有限日期：" + model.data.end_time );

                            // Price rule shared by every case except "48". Example: "25000.00"
                            // drops ".00" to give "25000", parses to 25000.0, and 25000 / 10000 =
                            // 2.5 is above 1, so it formats as "2.50", which holds no ".00", and
                            // shows "2.50W". "30000.00" gives "3.00", which becomes "3W".
                            if (!model.data.sale_price.equals("0.00")) {
                                // replace drops every ".00" substring and leaves other text alone.
                                // Double.valueOf then needs a numeric string, or it throws
                                // NumberFormatException.
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                // The test is strictly greater than 1: "10000.00" gives exactly
                                // 1.0, takes the else branch and shows "10000".
                                if (p / 10000 > 1) {
                                    // DecimalFormat("0.00") rounds to two places, half-even by
                                    // default: 12345 gives 1.2345, which shows as "1.23W".
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    // Below the threshold the full amount is kept: "800.50" has no
                                    // ".00" to strip, parses to 800.5 and formats as "800.50".
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                // Only the exact text "0.00" shows the negotiable marker. "0" goes
                                // through parsing instead, formats as "0.00" and shows "0".
                                balance.setText("面议");
                            }

                            break;

                        // Case "6" uses the common header and price rules. Its description lists
                        // legal_field, server_type, entrust_type, a mapped lawyer_time and
                        // introduction.
                        case "6":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            String lawyer_time;
                            // "1" and "2" map to the two shorter ranges, and any other value,
                            // including "3" or an empty string, maps to the longest range.
                            // lawyer_time must be non-null.
                            if (model.data.lawyer_time.equals("1")){
                                lawyer_time = "一年以下";
                            }else if (model.data.lawyer_time.equals("2")){
                                lawyer_time = "一到两年";
                            }else {
                                lawyer_time = "三年以上";
                            }

                            // In this case the description ends with introduction instead of
                            // starting with it.
                            introduction.setText("法律领域：" + model.data.legal_field + "\n服务主体：" + model.data.server_type +
                                   "\n委托类型：" + model.data.entrust_type + "\n从业年限：" + lawyer_time +
                                    "\n委托描述：" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "11" uses the common header and price rules. Its description lists
                        // aptitude, licence, organ_level and introduction.
                        case "11":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);

                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText("资质服务：" + model.data.aptitude + "\n资质类型：" + model.data.licence +
                                    "\n发证机关：" + model.data.organ_level + "\n备注说明：" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "17" uses the common header and price rules. Its description lists
                        // subject, time, position with a fixed unit suffix, information and
                        // introduction.
                        case "17":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            // The unit text is appended after position as it is, so a position of
                            // "50" shows "50" followed by the suffix.
                            introduction.setText("贷款类型：" + model.data.subject + "\n贷款周期：" + model.data.time +
                                    "\n贷款额度：" + model.data.position + "万元" + "\n拥有资质：" + model.data.information  + "\n备注：" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "18" uses the common header and price rules. Its description lists
                        // information, agency_bank, position and introduction.
                        case "18":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }


                            introduction.setText("拥有资质：" + model.data.information + "\n选择银行：" + model.data.agency_bank +
                                    "\n信用卡额度：" + model.data.position + "\n备注：" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "19" uses the common header and price rules. Its description lists
                        // position and information, then puts introduction on a line of its own
                        // under the remark label.
                        case "19":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }


                            // The extra "\n" after the remark label places introduction on the
                            // next line, unlike the other cases.
                            introduction.setText("资金额度：" + model.data.position + "\n拥有资质：" + model.data.information  + "\n备注：" + "\n" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }
                            break;

                        // Case "20" uses the common header and price rules, with a seven-line
                        // description from industry_name through introduction.
                        case "20":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }


                            // Fields are joined in a fixed order; any null among them is shown as
                            // "null".
                            introduction.setText("行业类型：" + model.data.industry_name +  "\n资产分类：" + model.data.assets_type+
                                     "\n截止日期：" + model.data.company_end_at + "\n评估机构类型：" + model.data.organ_type+
                                     "\n评估机构等级：" + model.data.organ_level + "\n我的情况：" + model.data.my_situation + "\n备注：" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "25" uses the common header and price rules. Its description maps
                        // two flags to text before building eight labelled lines.
                        case "25":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            String full_time;
                            // is_full_time "1" maps to full-time and anything else to part-time;
                            // it must be non-null.
                            if (model.data.is_full_time.equals("1")){
                                full_time = "全职";

                            }else {
                                full_time = "兼职";
                            }
                            String different;
                            // is_different "1" maps to yes and anything else to no; it must be
                            // non-null.
                            if (model.data.is_different.equals("1")){
                                different = "是";
                            }else {
                                different = "否";
                            }

                            introduction.setText("所属行业：" + model.data.industry_name +  "\n服务规模：" + model.data.server_type+
                                    "\n业务类型：" + model.data.management_scope + "\n职称要求：" +model.data.requirement+
                                    "\n从业年限：" + model.data.years + "\n全职/兼职：" + full_time +
                                    "\n是否异地：" + different + "\n备注：" + model.data.introduction);

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "31" uses the common header and price rules. It adds a sale or buy
                        // label and a photo gallery taken from data.photo.
                        case "31":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            String sale_buy;
                            // "1" maps to sale and "2" to buy; every other value also shows sale.
                            if (model.data.sale_or_buy.equals("1")){
                                sale_buy = "出售";
                            }else if (model.data.sale_or_buy.equals("2")){
                                sale_buy = "购买";
                            }else {
                                sale_buy = "出售";
                            }

                            String photo = model.data.photo;
                            // The gallery is shown only when StringUtils.isEmpty reports photo as
                            // non-empty; otherwise photo_line is hidden.
                            if (!StringUtils.isEmpty(photo)) {
                                photo_line.setVisibility(View.VISIBLE);
                                // Strips the first and last characters, then every backslash. For
                                // example, "[u1,u2]" becomes "u1,u2". photo needs at least two
                                // characters, since substring(1, length - 1) on a one-character
                                // string throws.
                                String o = photo.substring(1,photo.length()-1).replaceAll("\\\\","");
                                Log.e("photo",o);
                                // Splits on commas. For "[]" the stripped text is empty, and split
                                // returns one empty string, so one empty entry is added.
                                String[] strarray = o.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    // Entries are appended to the photos field. A second
                                    // successful response would add to what is already there, and
                                    // imageload would show those entries again.
                                    photos.add(strarray[i]);
                                }
                                // imageload receives the whole field list, so its index 0 is the
                                // first photo ever added in this activity.
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }

                            // The remark line uses data.remark, not introduction, which leads the
                            // description.
                            introduction.setText("资料说明：" + model.data.introduction + "\n商标类型：" + model.data.industry_name+
                                    "\n结构分类：" + model.data.structure + "\n需求类型：" +sale_buy+
                                    "\n备注：" + model.data.remark );

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;


                        // Case "32" matches case "31": common header, the same sale or buy
                        // mapping, the same photo parsing from data.photo and the same price
                        // rules.
                        case "32":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            String sale_buy1;
                            // Same mapping as case "31": only "2" gives buy, and every other value
                            // gives sale.
                            if (model.data.sale_or_buy.equals("1")){
                                sale_buy1 = "出售";
                            }else if (model.data.sale_or_buy.equals("2")){
                                sale_buy1 = "购买";
                            }else {
                                sale_buy1 = "出售";
                            }

                            // Here the description is set before the photos are parsed; the order
                            // does not matter, because the two touch different views.
                            introduction.setText("专利介绍：" + model.data.introduction + "\n专利分类：" + model.data.industry_name+
                                    "\n需求类型：" +sale_buy1 + "\n备注：" + model.data.remark );

                            String photo1 = model.data.photo;
                            if (!StringUtils.isEmpty(photo1)) {
                                photo_line.setVisibility(View.VISIBLE);
                                // Same stripping as case "31": one character from each end, then
                                // every backslash, then a split on commas.
                                String o = photo1.substring(1,photo1.length()-1).replaceAll("\\\\","");
                                Log.e("photo",o);
                                String[] strarray = o.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    photos.add(strarray[i]);
                                }
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "33" shares the header, the photo parsing from data.photo and the
                        // price rules. It relabels the picture area and hides title1 and image.
                        case "33":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            // sale_buy5 starts null, and only "1", "2" and "3" replace it. Any
                            // other value leaves null, which the concatenation below shows as the
                            // text "null".
                            String sale_buy5 = null;
                            if (model.data.sale_or_buy.equals("1")){
                                sale_buy5 = "出售";
                            }else if (model.data.sale_or_buy.equals("2")){
                                sale_buy5 = "购买";
                            }else if (model.data.sale_or_buy.equals("3")){
                                sale_buy5 = "申请";
                            }

                            introduction.setText("专利介绍：" + model.data.introduction + "\n专利分类：" + model.data.industry_name+
                                    "\n需求类型：" +sale_buy5 + "\n备注：" + model.data.remark );

                            // Only the second picture label is kept. The report picture and its
                            // label are hidden, because this case fills the gallery alone.
                            second_title.setText("资料："  );
                            title1.setVisibility(View.GONE);
                            image.setVisibility(View.GONE);

                            String photo5 = model.data.photo;
                            // Same photo handling as case "31": the first and last characters are
                            // stripped, backslashes are removed, and the result is split on
                            // commas.
                            if (!StringUtils.isEmpty(photo5)) {
                                photo_line.setVisibility(View.VISIBLE);
                                String o = photo5.substring(1,photo5.length()-1).replaceAll("\\\\","");
                                Log.e("photo",o);
                                String[] strarray = o.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    photos.add(strarray[i]);
                                }
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "34" matches case "33" except for its description fields, a
                        // different attachment label and a sale or buy mapping that defaults to
                        // sale.
                        case "34":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            // As in case "31": only "2" gives buy, and every other value gives
                            // sale.
                            String sale_buy2;
                            if (model.data.sale_or_buy.equals("1")){
                                sale_buy2 = "出售";
                            }else if (model.data.sale_or_buy.equals("2")){
                                sale_buy2 = "购买";
                            }else {
                                sale_buy2 = "出售";
                            }

                            introduction.setText("资料说明：" + model.data.introduction + "\n著作权分类：" + model.data.structure+
                                    "\n需求类型：" +sale_buy2 + "\n备注：" + model.data.remark );

                            // Relabels the gallery area and hides the report picture and its label
                            // before the photos are parsed.
                            second_title.setText("附件："  );
                            title1.setVisibility(View.GONE);
                            image.setVisibility(View.GONE);


                            String photo2 = model.data.photo;
                            if (!StringUtils.isEmpty(photo2)) {
                                photo_line.setVisibility(View.VISIBLE);
                                String o = photo2.substring(1,photo2.length()-1).replaceAll("\\\\","");
                                Log.e("photo",o);
                                String[] strarray = o.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    photos.add(strarray[i]);
                                }
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "45" uses the common header and price rules. Its description lists
                        // industry_name, investment_type, entrust_type and lssuing_organ, with no
                        // introduction line.
                        case "45":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText("所属行业：" + model.data.industry_name+
                                    "\n投资类型：" + model.data.investment_type + "\n代办机构：" + model.data.entrust_type+
                                    "\n发证机关：" +model.data.lssuing_organ  );

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "46" uses the common header and price rules. Its description has
                        // only change_type and introduction.
                        case "46":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText("变更类型：" + model.data.change_type+
                                    "\n备注：" + model.data.introduction  );

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "47" shows two pictures: report_form as a single image, and
                        // business_license_token parsed into the gallery.
                        case "47":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            // These two fields take the place of data.photo, which this case does
                            // not read.
                            String photo_first = model.data.report_form;
                            String photo_second = model.data.business_license_token;

                            // title1 labels the report picture; the trailing "\n" adds a blank
                            // line under the label.
                            title1.setText("报表："  + "\n");
                            // Uses displayImage, not displayImage50, and this case does not hide
                            // image, unlike cases "33" and "34".
                            new GlideLoader().displayImage( MyPubHotInforDetailActivity.this, photo_first, image);

                            second_title.setText("证件："  + "\n");

                            if (!StringUtils.isEmpty(photo_second)) {
                                photo_line.setVisibility(View.VISIBLE);
                                // The first and last characters are removed, then backslashes,
                                // then one more character from each end. Any quotes left between
                                // entries are then removed.
                                String o = photo_second.substring(1,photo_second.length()-1).replaceAll("\\\\","");
                                String o1 = o.substring(1,o.length()-1).replaceAll("\"","");
                                Log.e("photo",o1);
                                // Example: a value such as "[\"u1\",\"u2\"]" wrapped in outer
                                // quotes becomes [\"u1\",\"u2\"], then ["u1","u2"], then
                                // "u1","u2", and finally u1,u2, which splits into two entries.
                                String[] strarray = o1.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    photos.add(strarray[i]);
                                }
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }

                            // In this case the description is the bare introduction, with no
                            // label.
                            introduction.setText(model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "48" shares the header and shows a bare introduction under a remark
                        // label. Its price is shown differently from every other case.
                        case "48":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText("备注：" + model.data.introduction);


                            if (!model.data.sale_price.equals("0.00")) {
                                // The price is neither parsed nor abbreviated here: "25000.00"
                                // shows as the currency sign followed by "25000.00", with no "W"
                                // form.
                                balance.setText("￥" + model.data.sale_price);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "49" uses the common header and price rules. Its description lists
                        // position with a unit in brackets, end_time and introduction.
                        case "49":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText("额度：" + model.data.position + "(万元)"+
                                    "\n截止时间：" + model.data.end_time +
                                    "\n备注：" + model.data.introduction);

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "50" uses the common header and price rules, and its description is
                        // only the bare introduction.
                        case "50":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText(model.data.introduction);

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "51" relabels the gallery as attachments and fills it from
                        // data.report instead of data.photo.
                        case "51":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            second_title.setText("附件："  );
                            introduction.setText(model.data.introduction);

                            // The source field differs from case "53", which reads data.images
                            // with the same parsing.
                            String photo3 = model.data.report;
                            // An empty JSON-style array "[]" counts as no attachments and hides
                            // photo_line, so no empty entry reaches photos.
                            if (!StringUtils.isEmpty(photo3) && !photo3.equals("[]")) {
                                photo_line.setVisibility(View.VISIBLE);
                                // Strips two characters from each end, then all backslashes and
                                // double quotes. Example: ["u1","u2"] becomes u1","u2 and then
                                // u1,u2.
                                String o = photo3.substring(2,photo3.length()-2).replaceAll("\\\\","").replaceAll("\"","");
                                Log.e("photo",o);
                                String[] strarray = o.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    photos.add(strarray[i]);
                                }
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "52" uses the common header and price rules. Its description lists
                        // entrust_type, certificate_classification and industry_name.
                        case "52":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            introduction.setText("需求类型：" + model.data.entrust_type + "\n证书分类：" + model.data.certificate_classification +
                                    "\n所属行业：" + model.data.industry_name);

                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Case "53" matches case "51" in layout and parsing, but fills the gallery
                        // from data.images.
                        case "53":
                            new GlideLoader().displayImage50(MyPubHotInforDetailActivity.this, model.data.avatar, chatMemberHead);
                            user.setText(model.data.server_name);
                            local.setText(model.data.city + " | " + model.data.area);
                            data.setText(model.data.update_date);
                            pro_title.setText(model.data.title);
                            views.setText("浏览量：" + model.data.views);

                            if (!StringUtils.isEmpty(model.data.contacts)) {
                                line_contact.setVisibility(View.VISIBLE);
                                contact_name.setText("联系人：" + model.data.contacts);
                                contact_phone.setText(model.data.contacts_number);
                            } else {
                                line_contact.setVisibility(View.GONE);
                            }

                            second_title.setText("附件："  );
                            introduction.setText(model.data.introduction);

                            String photo4 = model.data.images;
                            // Like case "51", this case excludes "[]" explicitly. substring(2,
                            // length-2) on that two-character string would throw, because the
                            // begin index would pass the end index.
                            if (!StringUtils.isEmpty(photo4) && !photo4.equals("[]")) {
                                photo_line.setVisibility(View.VISIBLE);
                                // Same stripping as case "51": two characters from each end, then
                                // all backslashes and double quotes, then a split on commas.
                                String o = photo4.substring(2,photo4.length()-2).replaceAll("\\\\","").replaceAll("\"","");
                                Log.e("photo",o);
                                String[] strarray = o.split("[,]");

                                agentdetail_pager_view.setVisibility(View.VISIBLE);
                                for (int i = 0;i< strarray.length;i++){
                                    photos.add(strarray[i]);
                                }
                                imageload(photos);
                            } else {
                                photo_line.setVisibility(View.GONE);
                            }


                            if (!model.data.sale_price.equals("0.00")) {
                                Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                                String p_hei;
                                if (p / 10000 > 1) {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", ""));
                                    p_hei = p_hei + "W";
                                } else {
                                    p_hei = (String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", ""));
                                }
                                balance.setText(p_hei);
                            } else {
                                balance.setText("面议");
                            }

                            break;

                        // Any other server_id leaves every listing view as it was. shareBean and
                        // company_id have already been set above.
                        default:
                            break;
                    }
                }

            }

            // A failed detail request shows nothing and leaves the layout defaults in place.
            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Loads each URL in photos into the zoomable view for its index, image1 for index 0 up to
     * image6 for index 5, and gives that view a tap handler that shows the same URL full-size in a
     * dialog. The switch has no case for 6 or more, so later entries are skipped. The parameter
     * hides the photos field, which is what the callers pass.
     */
    public void imageload(List<String> photos) {
        // Indices run from 0 to size - 1; an empty list sets no images and no listeners.
        for (int i = 0; i < photos.size(); i++) {
            switch (i) {
                case 0:
                    // downloadOnly returns the downloaded File, which is what the file URI handed
                    // to SubsamplingScaleImageView needs. The view is set only when this
                    // asynchronous callback fires.
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    // ImageViewState(0, (0, 0), 0) is applied as the starting
                                    // scale, center and orientation.
                                    image1.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });

                    // Tapping the thumbnail opens a dialog with the same URL loaded into a plain
                    // ImageView.
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Inflated without a parent; dialog.setView below attaches it.
                            View imgEntryView = LayoutInflater.from(MyPubHotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            // A new dialog is built on every tap, and nothing keeps a reference to
                            // it after it is cancelled.
                            final AlertDialog dialog = new AlertDialog.Builder(MyPubHotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            // photos.get(0) is read when the tap happens, from the list given to
                            // imageload, so it shows whatever that list holds at index 0 at that
                            // moment.
                            XDGlide.load(MyPubHotInforDetailActivity.this, photos.get(0)).placeholder(R.mipmap.imageselector_photo).into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            // setView is called before show, so the dialog opens with the photo
                            // layout.
                            dialog.show();
                            // Tapping anywhere on the inflated layout cancels the dialog.
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
                // Same steps as index 0, for image2 and photos.get(1).
                case 1:
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    image2.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View imgEntryView = LayoutInflater.from(MyPubHotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(MyPubHotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(MyPubHotInforDetailActivity.this, photos.get(1)).placeholder(R.mipmap.imageselector_photo).into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
                // Same steps as index 0, for image3 and photos.get(2).
                case 2:
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    image3.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });
                    image3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View imgEntryView = LayoutInflater.from(MyPubHotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(MyPubHotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(MyPubHotInforDetailActivity.this, photos.get(2)).placeholder(R.mipmap.imageselector_photo).into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
                // Same steps as index 0, for image4 and photos.get(3).
                case 3:
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    image4.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });
                    image4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View imgEntryView = LayoutInflater.from(MyPubHotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(MyPubHotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(MyPubHotInforDetailActivity.this, photos.get(3)).placeholder(R.mipmap.imageselector_photo).into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
                // Same steps as index 0, for image5 and photos.get(4).
                case 4:
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    image5.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });
                    image5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View imgEntryView = LayoutInflater.from(MyPubHotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(MyPubHotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(MyPubHotInforDetailActivity.this, photos.get(4)).placeholder(R.mipmap.imageselector_photo).into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
                // Same steps as index 0, for image6 and photos.get(5); this is the last index with
                // a view.
                case 5:
                    Glide.with(this)
                            .load(photos.get(i))
                            .downloadOnly(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                    image6.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                                }
                            });
                    image6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View imgEntryView = LayoutInflater.from(MyPubHotInforDetailActivity.this).inflate(R.layout.dialog_photo_entry, null);
                            final AlertDialog dialog = new AlertDialog.Builder(MyPubHotInforDetailActivity.this).create();
                            ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                            XDGlide.load(MyPubHotInforDetailActivity.this, photos.get(5)).placeholder(R.mipmap.imageselector_photo).into(img1);
                            dialog.setView(imgEntryView); // 自定义dialog
                            dialog.show();
                            imgEntryView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View paramView) {
                                    dialog.cancel();
                                }
                            });
                        }
                    });
                    break;
            }

        }
    }

}
