/*
 * Shows the detail page of an equity-transfer listing that the current user published, with
 * owner-only buttons to edit or delete it. initViews reads project_id, server_id and tindex from
 * the launching intent, switches to the owner layout, starts the detail request and builds the
 * custom action bar. The request's success callback fills the views and the fields token_one,
 * phone_num, info, entity, toUserid and shareBean. The click handlers registered in initListener
 * read those fields to open sub-pages, dial, share or delete. Edit, delete and the phone-text dial
 * each ask for confirmation first, and a failed detail load closes the page.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyEquityTransferBean;
import com.cn.teltenor.heyushi.easycard.bean.Equityentity;
import com.cn.teltenor.heyushi.easycard.bean.GsMsgEntity;
import com.cn.teltenor.heyushi.easycard.bean.MyPubLishDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.CompanyMsgActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyProjectListActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquityBasicActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.GsMsgActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.PublishActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPubEquitTransferActivity extends BaseActivity {

    @BindView(R.id.callphoneNumber)
    Button callphoneNumber;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.up_date)
    TextView up_date;
    @BindView(R.id.basic_infor)
    TextView basic_infor;
    @BindView(R.id.gs_infor)
    TextView gs_infor;
    @BindView(R.id.sw_perm)
    TextView sw_perm;
    @BindView(R.id.tz_info)
    TextView tz_info;
    @BindView(R.id.other_infor)
    TextView other_infor;
    @BindView(R.id.sale_price)
    TextView sale_price;
    @BindView(R.id.chatMemberHead)
    ImageView chatMemberHead;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.inforLine)
    LinearLayout inforLine;
    @BindView(R.id.basic_inforLine)
    LinearLayout basic_inforLine;
    @BindView(R.id.gs_inforLine)
    LinearLayout gs_inforLine;
    @BindView(R.id.sw_permLine)
    LinearLayout sw_permLine;
    @BindView(R.id.tz_infoLine)
    LinearLayout tz_infoLine;
    @BindView(R.id.other_inforLine)
    LinearLayout other_inforLine;
    @BindView(R.id.pro_num)
    TextView pro_num;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.contact_name)
    TextView contact_name;
    @BindView(R.id.chatfriend)
    Button chatfriend;
    /**
     * The three listing keys come from the launching intent. They identify the listing in the
     * detail request, the delete request, the edit screen and the share URL.
     */
    String project_id, server_id, tindex;
    /**
     * Copied from the detail response and passed on to the project-list and company-message pages;
     * null until the detail request succeeds.
     */
    private String token_one;
    /**
     * Set only when the response carries a non-empty contacts_number, so both dial actions use
     * null until then.
     */
    private String phone_num;
    /**
     * Built in the detail success callback from company_name and, when present, basic_data. It is
     * sent to EquityBasicActivity as the "basic" extra.
     */
    private Equityentity info;
    /**
     * Stays unset until the detail request succeeds, so the share button hands over whatever value
     * it holds at click time.
     */
    private ShareBean shareBean;
    @BindView(R.id.shelfProduct)
    Button shelfProduct;
    @BindView(R.id.shelfProductDetele)
    Button shelfProductDetele;
    /**
     * Owner-only button row; initViews shows it and hides line_normal, so this page always uses
     * the owner layout.
     */
    @BindView(R.id.line_mypub)
    LinearLayout line_mypub;
    @BindView(R.id.line_normal)
    LinearLayout line_normal;

    /**
     * Removes the action bar shadow before returning the layout, but only on API 21 and above.
     */
    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        return R.layout.equitytransfer;
    }

    /**
     * Reads the intent extras before calling getHotMsgDetail, because that method sends these
     * three values and stores them with Tools.updateXinDuSp.
     */
    @Override
    protected void initViews() {
        project_id = getIntent().getStringExtra("project_id");
        server_id = getIntent().getStringExtra("server_id");
        tindex = getIntent().getStringExtra("tindex");
        // Swaps the bottom bar: the owner row with edit and delete replaces the normal row.
        line_mypub.setVisibility(View.VISIBLE);
        line_normal.setVisibility(View.GONE);
        getHotMsgDetail();
        initActionBar();
    }

    @Override
    protected void initListener() {
        shelfProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = "修改信息";
                String text = "您确定修改商品信息？";
                // The edit screen opens only from the dialog's success callback. Closing the
                // dialog through fail or complete does nothing.
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubEquitTransferActivity.this, text, title, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // Passes the same three listing keys on so the editor can reload the
                        // listing under the same identity.
                        Intent intent = new Intent(MyPubEquitTransferActivity.this, MyPublishEitor.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("server_id", server_id);
                        bundle.putString("project_id", project_id);
                        bundle.putString("tindex", tindex);
                        intent.putExtras(bundle);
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
            public void onClick(View view) {
                String title = "删除提示";
                String text = "您确定要删除该产品吗？";
                // Deletion runs only after the user confirms. deleteMyPublish then closes this
                // page if the server accepts it.
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubEquitTransferActivity.this, text, title, new INetCallBack() {
                    @Override
                    public void success(Object value) {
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
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text link dials only after confirmation, while the callphoneNumber button
                // below calls Tools.callPhone with no dialog.
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubEquitTransferActivity.this, "您确定拨打联系电话?", "提示", new INetCallBack() {

                    @Override
                    public void success(Object value) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself. With phone_num still null the URI is "tel:null".
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num));
                        // NEW_TASK makes the dialer start in its own task instead of on top of
                        // this page's back stack.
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
        callphoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Tools().callPhone(MyPubEquitTransferActivity.this, phone_num);

            }
        });

        // The four info rows each open a list page with the same service_id and token_one and
        // differ only in the "type" extra. Here it is "1" for CompanyProjectListActivity, and "3",
        // "2" and "4" for the three CompanyMsgActivity rows below.
        inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, CompanyProjectListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "1");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        basic_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, EquityBasicActivity.class);
                // Equityentity is sent as a single extra, which requires it to be Parcelable or
                // Serializable.
                intent.putExtra("basic", info);
                startActivity(intent);
            }
        });
        gs_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, GsMsgActivity.class);
                // entity is built only when the response contains business_circles_information, so
                // this extra can be null.
                intent.putExtra("basic", entity);
                startActivity(intent);
            }
        });
        // sw_perm shows project_t, and this row opens CompanyMsgActivity with type "3".
        sw_permLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "3");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // tz_info shows project_h, and this row opens CompanyMsgActivity with type "2".
        tz_infoLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "2");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // other_infor shows project_f, and this row opens CompanyMsgActivity with type "4".
        other_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "4");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // The avatar opens the publisher's page keyed by toUserid, which the detail response's
        // user_id sets.
        chatMemberHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubEquitTransferActivity.this, PublishActivity.class);
                Bundle bundle = new Bundle();
                // The key is "service_id", but the value is the publisher's user id rather than
                // server_id.
                bundle.putString("service_id", toUserid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Sends the three listing keys to the delete endpoint. Both outcomes show the server's msg as
     * a toast, and only success closes the page.
     */
    private void deleteMyPublish() {
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("project_id", project_id);
        map.put("tindex", tindex);
        Log.e("------", server_id + " + " + project_id + " + " + tindex + "");
        new SerivceFactory(this).deletePublish(map, new INetCallBack() {

            @Override
            public void success(Object value) {

                Logger.json(new Gson().toJson(value));
                // The callback value is cast to MyPubLishDetaileBean, so the service must deliver
                // that type or this line throws ClassCastException.
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                UIHelper.showToast(MyPubEquitTransferActivity.this, login.msg + "");
                finish();

            }

            // A failed delete keeps the page open so the user can try again.
            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                UIHelper.showToast(MyPubEquitTransferActivity.this, login.msg + "");

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Replaces the action bar content with the titlebar_right layout, which holds the title, back,
     * more and share controls. Nothing happens when no support action bar exists.
     */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Inflated with a null parent. The layout params below provide the full-size centred
            // layout instead.
            final View actionbarView = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionbarView, layoutParams);
            // The parent exists only after setCustomView, and the cast assumes the action bar sits
            // in a support Toolbar. Zeroing its content insets removes the default start gap, so
            // the custom view spans the full width.
            Toolbar parent = (Toolbar) actionbarView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            // The views are looked up through getCustomView, because they live in the inflated
            // title bar and not in the activity layout.
            TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.titleTextView);
            final ImageView img_back = (ImageView) actionBar.getCustomView().findViewById(R.id.img_back);
            final ImageView img_more = (ImageView) actionBar.getCustomView().findViewById(R.id.img_more);
            final ImageView img_share = (ImageView) actionBar.getCustomView().findViewById(R.id.img_share);
            title.setText("信息详情");
            img_more.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
            img_share.setVisibility(View.VISIBLE);
            // img_more is passed in as the popup anchor.
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PopWindowEvent().showPopBottom(MyPubEquitTransferActivity.this, img_more);
                }
            });
            // Shares the shareBean that the last detail success built.
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PopWindowEvent().ShareDialogFragment(MyPubEquitTransferActivity.this, shareBean);
                }
            });
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }


    }

    /**
     * Built only in the detail success callback and read only by the gs_inforLine click.
     */
    GsMsgEntity entity;
    /**
     * The publisher's user_id from the detail response, used as the avatar page's service_id.
     */
    private String toUserid;


    @Override
    public void initDatas() {

    }


    /**
     * 访问网络
     */
    private void getHotMsgDetail() {

        // The same map of keys later goes into the share URL. Before sending, each key is stored
        // with Tools.updateXinDuSp, and server_id is written under both "server_id" and
        // "server_idn".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("project_id", project_id);
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "project_id", project_id);
        Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "server_idn", server_id);
        Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "server_id", server_id);
        Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "tindex", tindex);
        Logger.json(new Gson().toJson(map));
        // Every view update and field assignment happens in the success callback, so the page
        // shows layout defaults until the response arrives.
        new SerivceFactory(this).equityTransfere(map, new INetCallBack() {


            @Override
            public void success(Object value) {
                CompanyEquityTransferBean model = (CompanyEquityTransferBean) value;
                Logger.json(new Gson().toJson(value));
                // When the response has no data object, nothing is filled in and the page stays
                // open with its defaults.
                if (model.data != null) {
                    // The share payload uses type "1", the listing title and avatar, and a URL
                    // whose query repeats the three listing keys with shareType=needs.
                    shareBean = new ShareBean();
                    shareBean.type = "1";
                    shareBean.title = model.data.title;
                    shareBean.logo = model.data.avatar;
                    shareBean.name = "我在易证看到一个不错的需求,一起来看看吧！";
                    String type = "type=Android" + "&project_id=" + project_id + "&server_id=" + server_id + "&tindex=" + tindex + "&shareType=needs";
                    shareBean.url = "http://api.example/index.html#/share?" + type;
                    if (!StringUtils.isEmpty(model.data.avatar)) {
                        new GlideLoader().displayImage50(MyPubEquitTransferActivity.this, model.data.avatar, chatMemberHead);
                    }
                    if (!StringUtils.isEmpty(model.data.server_name)) {
                        user_name.setText(model.data.server_name);
                    }
                    if (!StringUtils.isEmpty(model.data.update_date)) {
                        up_date.setText(model.data.update_date);
                    }
                    // Written without an empty check, so a missing city or area appears as the
                    // text "null" on either side of the bar.
                    local.setText(model.data.city + " | " + model.data.area);
                    if (!StringUtils.isEmpty(model.data.title)) {
                        instruction.setText(model.data.title);
                    }
                    // Price display: "0.00" shows the negotiable label. Otherwise the value is
                    // parsed, and above 10000 it is shown in units of 10000 with a "W" suffix.
                    if (!StringUtils.isEmpty(model.data.sale_price)) {
                        if (model.data.sale_price.equals("0.00")) {
                            sale_price.setText("面议");
                        } else {
                            String p_hei;
                            // Every ".00" is removed before parsing. For example, "25000.00"
                            // becomes 25000.0, and "123.45" is parsed unchanged.
                            Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                            // The test is strictly greater than 1. 25000 gives 2.5, formatted
                            // "2.50W"; 10000 gives 1.0, which fails the test and shows "10000";
                            // 8000 shows "8000" after ".00" is stripped from "8000.00".
                            if (p / 10000 > 1) {
                                p_hei = String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", "") + "W";
                            } else {
                                p_hei = String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", "");
                            }
                            sale_price.setText(p_hei);
                        }
                    }
                    if (!StringUtils.isEmpty(model.data.views)) {
                        view.setText("浏览量：" + model.data.views);
                    }
                    if (!StringUtils.isEmpty(model.data.contacts)) {
                        contact_name.setText("联系人：" + model.data.contacts);
                    }
                    // phone_num is updated only together with the visible number, so both dial
                    // actions use the number that is shown.
                    if (!StringUtils.isEmpty(model.data.contacts_number)) {
                        phoneNumber.setText("联系电话：" + model.data.contacts_number);
                        phone_num = model.data.contacts_number;
                    }
                    if (!StringUtils.isEmpty(model.data.project_t)) {
                        sw_perm.setText(model.data.project_t + "项");
                    }
                    if (!StringUtils.isEmpty(model.data.project_h)) {
                        tz_info.setText(model.data.project_h + "项");
                    }
                    if (!StringUtils.isEmpty(model.data.project_o)) {
                        pro_num.setText("包含了" + model.data.project_o + "项");
                    }
                    if (!StringUtils.isEmpty(model.data.project_f)) {
                        other_infor.setText(model.data.project_f + "项");
                    }
                    // token_one must be set before any info row is tapped, because each row passes
                    // it on.
                    token_one = model.data.token_one;
                    // info is rebuilt on every success. Only name is always set, and the contact
                    // fields follow only when basic_data is present.
                    info = new Equityentity();
                    info.name = model.data.company_name;
                    toUserid = model.data.user_id;
                    try {
                        // Gson leaves out null fields by default, so re-serialising the bean and
                        // checking "data" for a key tells whether that nested object is non-null.
                        // This guards the field reads below.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(value));
                        JSONObject addressJsonObject = jsonObject.getJSONObject("data");
                        // When basic_data is present, its phone, email, site and address are
                        // copied into info.
                        if (addressJsonObject.has("basic_data")) {
                            info.phone = model.data.basic_data.phone;
                            info.email = model.data.basic_data.email;
                            info.web = model.data.basic_data.site;
                            info.adress =model.data. basic_data.address;
                        }
                        // When business_circles_information is present, GsMsgEntity is built from
                        // it field by field. approval_time fills both create_date and h_date.
                        if (addressJsonObject.has("business_circles_information")) {
                            entity = new GsMsgEntity();
                            entity.legalperson = model.data.business_circles_information.legal_representative;
                            entity.regist_price = model.data.business_circles_information.registered_capital;
                            entity.real_price =model.data.  business_circles_information.contributed_capital;
                            entity.operate_state = model.data.business_circles_information.management_forms;
                            entity.create_date = model.data.business_circles_information.approval_time;
                            entity.regist_num = model.data.business_circles_information.registration_number;
                            entity.organizate_code = model.data.business_circles_information.organization_code;
                            entity.tax_num = model.data.business_circles_information.taxpayer_id;
                            entity.social_code = model.data.business_circles_information.social_credit;
                            // An empty company_type is replaced with the "not filled" label. A
                            // null company_type would throw here and skip the rest of the block.
                            if (!model.data.business_circles_information.company_type.equals("")) {
                                entity.company_type = model.data.business_circles_information.company_type;
                            } else {
                                entity.company_type = "未填写";
                            }
                            // The industry names are joined with no separator, so ["A","B"]
                            // becomes "AB".
                            StringBuffer str = new StringBuffer();
                            for (int o = 0; o < model.data.business_circles_information.industry_involved.length; o++) {
                                str.append(model.data.business_circles_information.industry_involved[o]);
                            }
                            entity.subordinate_industry = str.toString();
                            entity.h_date = model.data.business_circles_information.approval_time;
                            entity.registration_authority = model.data.business_circles_information.registration_authority;
                            entity.each_district = model.data.business_circles_information.address;
                            entity.eng_name =model.data.  business_circles_information.english_name;
                            entity.former_name = model.data.business_circles_information.former_name;
                            entity.mode_operation = model.data.business_circles_information.business_practice;
                            entity.staff_size = model.data.business_circles_information.workforce;
                            entity.time_limit =model.data.  business_circles_information.end_time;
                            entity.company_adress = model.data.business_circles_information.company_address;
                            entity.scope =model.data.  business_circles_information.business_scope;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    token_one = model.data.token_one;
                    // Stores the title, raw sale_price, server_name and is_third_party with
                    // Tools.updateXinDuSp for other screens to read.
                    Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "need_title", model.data.title);
                    Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "need_price", model.data.sale_price);
                    Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "need_type", model.data.server_name);
                    Tools.updateXinDuSp(MyPubEquitTransferActivity.this, "is_third", model.data.is_third_party);
                }
            }

            // A failed detail load shows the server's msg and closes the page. The value is cast
            // to CompanyEquityTransferBean just as on success.
            @Override
            public void fail(Object value) {

                Logger.json(new Gson().toJson(value));
                CompanyEquityTransferBean model = (CompanyEquityTransferBean) value;
                UIHelper.showToast(MyPubEquitTransferActivity.this, model.msg + "");
                finish();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
