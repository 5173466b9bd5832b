/*
 * Shows the signed-in user's own company-transfer listing and lets them edit, delete or share it.
 * initViews reads project_id, server_id and tindex from the launching intent, and these three ids
 * go with every request: the detail load, delete, collection toggle and edit hand-off. When the
 * detail reply succeeds, getHotMsgDetail fills the views and sets phone_num, token_one,
 * company_id, entity, mdata and shareBean. Until then those fields stay null, so the click
 * handlers that read them pass null along. The updatingCollect flag stops the collection checkbox
 * from sending a request when the code itself changes its state.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyBasicEntity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyQulListBean;
import com.cn.teltenor.heyushi.easycard.bean.CompanySaleBean;
import com.cn.teltenor.heyushi.easycard.bean.MyPubLishDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.CompanyMsgActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyProjectListActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyQuActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.MerchantsBasicActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The owner's view of a published transfer listing, shown with the owner-only button row. Screen
 * state is filled in asynchronously by the detail request started in initViews.
 */
public class MyPubCompanyTransferInforamtionActivity extends BaseActivity {


    @BindView(R.id.line_mypub)
    LinearLayout line_mypub;
    @BindView(R.id.line_normal)
    LinearLayout line_normal;

    @BindView(R.id.shelfProduct)
    Button shelfProduct;
    @BindView(R.id.shelfProductDetele)
    Button shelfProductDetele;

    @BindView(R.id.chatMemberHead)
    ImageView chatMemberHead;

    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.up_date)
    TextView up_date;

    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;

    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.sale_price)
    TextView sale_price;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.callphoneNumber)
    Button callphoneNumber;

    @BindView(R.id.contact_name)
    TextView contact_name;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.basic_inforLine)
    LinearLayout basic_inforLine;
    @BindView(R.id.project_infor)
    TextView project_infor;
    @BindView(R.id.project_inforLine)
    LinearLayout project_inforLine;
    @BindView(R.id.special_perm)
    TextView special_perm;
    @BindView(R.id.special_permLine)
    LinearLayout special_permLine;
    @BindView(R.id.company_info)
    TextView company_info;
    @BindView(R.id.company_infoLine)
    LinearLayout company_infoLine;
    @BindView(R.id.taxation_infor)
    TextView taxation_infor;
    @BindView(R.id.taxation_inforLine)
    LinearLayout taxation_inforLine;

    /**
     * These are set only from a successful detail reply: product_id from data.id, company_id from
     * data.user_id, phone_num from contacts_number when it is not empty, and token_one, which goes
     * to the three list screens.
     */
    private String product_id, company_id, phone_num, token_one;
    /**
     * These are copied from the launching intent in initViews and identify the listing in the
     * detail, delete and collection requests, the editor hand-off and the share URL.
     */
    String project_id, server_id;
    String tindex;
    @BindView(R.id.chatfriend)
    Button chatfriend;

    /**
     * Both are built from the detail reply and passed whole as intent extras, entity to
     * MerchantsBasicActivity and mdata to CompanyQuActivity. Each stays null if the reply has no
     * data or no qualification names.
     */
    private CompanyBasicEntity entity;
    private ArrayList<CompanyQulListBean> mdata;

    @Override
    public int getLayoutId() {
        // This removes the action bar shadow on API 21 and later before the layout id is handed
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getSupportActionBar().setElevation(0);
        }
        return R.layout.transferinfortionview;
    }

    @Override
    protected void initViews() {
        // Shows the owner row with the edit and delete buttons and hides the normal row, so this
        // screen always opens in owner mode.
        line_mypub.setVisibility(View.VISIBLE);
        line_normal.setVisibility(View.GONE);

        // The extras must be read before getHotMsgDetail, because that method builds its request
        // map from these three fields.
        project_id = getIntent().getStringExtra("project_id");
        server_id = getIntent().getStringExtra("server_id");
        tindex = getIntent().getStringExtra("tindex");
        getHotMsgDetail();
        initActionBar();
    }


    @Override
    public void initDatas() {
    }

    @Override
    protected void initListener() {
        // After the user confirms, this opens MyPublishEitor with the same three ids under the
        // keys server_id, project_id and tindex. This screen stays open underneath.
        shelfProduct.setOnClickListener(new View.OnClickListener() {//修改信息

            @Override
            public void onClick(View v) {
                final String title = "修改信息";
                final String text = "您确定修改商品信息？";
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubCompanyTransferInforamtionActivity.this, text, title, new INetCallBack() {
                    @Override
                    public void success(final Object value) {
                        Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, MyPublishEitor.class);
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

        // After the user confirms, deleteMyPublish runs. This screen closes only if the server
        // reports success.
        shelfProductDetele.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                final String title = "删除提示";
                final String text = "您确定要删除该产品吗？";
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubCompanyTransferInforamtionActivity.this, text, title, new INetCallBack() {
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

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        phoneNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new PopWindowEvent().ShowDeteleDialogFragment(MyPubCompanyTransferInforamtionActivity.this, "您确定拨打联系电话?", "提示", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // phone_num is set only when the reply carries a non-empty
                        // contacts_number. ACTION_DIAL fills in the dialer and does not place the
                        // call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num));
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
        // Unlike the phone number text, this button calls Tools.callPhone right away, with no
        // confirmation dialog.
        callphoneNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Tools().callPhone(MyPubCompanyTransferInforamtionActivity.this, phone_num);
            }
        });

        // entity is built in the detail success callback. A tap before that reply arrives passes a
        // null extra.
        basic_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//商家基本信息
                Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, MerchantsBasicActivity.class);
                intent.putExtra("user", entity);
                startActivity(intent);

            }
        });
        // Opens the project list with type "1". The special-permit and tax rows below open
        // CompanyMsgActivity with types "2" and "3". All three send server_id under the key
        // service_id, together with token_one.
        project_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, CompanyProjectListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "1");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        special_permLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//特殊经营许可
                Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "2");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // Passes the qualification list that was split from qualifications_name. It is null if
        // that field was empty.
        company_infoLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//资质
                Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, CompanyQuActivity.class);
                intent.putExtra("qul", mdata);
                startActivity(intent);
            }
        });

        taxation_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "3");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // Taps by the user reach the request. State changes made while updatingCollect is true,
        // during loading or a rollback, return here at once.
        hotCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (updatingCollect) {
                    return;
                }
                // A checked box sends "0" and an unchecked box sends "1". The toast is shown once
                // the server reply arrives.
                if (b) {
                    iscollection("0");
                    hotCheckBox.setChecked(true);
                } else {
                    iscollection("1");
                    hotCheckBox.setChecked(false);

                }
            }
        });

        // company_id holds the publisher's user_id from the detail reply and is sent under the key
        // service_id.
        chatMemberHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//发布者信息
                Intent intent = new Intent(MyPubCompanyTransferInforamtionActivity.this, PublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", company_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    /**
     * Posts the three listing ids to deletePublish. On success it toasts the server msg and
     * finishes, which returns to the previous screen. On failure it toasts the msg and stays open.
     * The service must deliver a MyPubLishDetaileBean to both callbacks for these casts to hold.
     */
    private void deleteMyPublish() {
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("project_id", project_id);
        map.put("tindex", tindex);

        Log.e("------", server_id + " + " + project_id + " + " + tindex);

        new SerivceFactory(this).deletePublish(map, new INetCallBack() {
            @Override
            public void success(Object value) {

                Logger.json(new Gson().toJson(value));

                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;

                UIHelper.showToast(MyPubCompanyTransferInforamtionActivity.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {

                Logger.json(new Gson().toJson(value));
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                UIHelper.showToast(MyPubCompanyTransferInforamtionActivity.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * shareBean, toUserid and toalias are filled from the detail reply. A share tap before the
     * reply arrives passes a null shareBean.
     */
    private ShareBean shareBean;
    private String toUserid;
    private String toalias;
    /**
     * While this is true, onCheckedChanged returns without sending a request. It is raised around
     * each setChecked call made by the code, so it is false between them.
     */
    private boolean updatingCollect;

    /**
     * Replaces the default action bar content with the titlebar_right layout, which holds a title,
     * back, more and share controls. It then wires the three buttons.
     */
    private void initActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            View actionbarView = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionbarView, layoutParams);

            // The custom view's parent is cast to Toolbar, so this needs an action bar backed by a
            // Toolbar. Zero content insets let the custom view span the full width.
            Toolbar parent = (Toolbar) actionbarView.getParent();
            parent.setContentInsetsAbsolute(0, 0);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            final TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.titleTextView);
            final ImageView img_back = (ImageView) actionBar.getCustomView().findViewById(R.id.img_back);
            final ImageView img_more = (ImageView) actionBar.getCustomView().findViewById(R.id.img_more);
            final ImageView img_share = (ImageView) actionBar.getCustomView().findViewById(R.id.img_share);

            title.setText("信息详情");
            img_more.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
            img_share.setVisibility(View.VISIBLE);

            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more menu is anchored to its own icon.
                    new PopWindowEvent().showPopBottom(MyPubCompanyTransferInforamtionActivity.this, img_more);
                }
            });
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//分享
                    // Shares whatever shareBean holds at tap time, which is set only after a
                    // successful detail load.
                    new PopWindowEvent().ShareDialogFragment(MyPubCompanyTransferInforamtionActivity.this, shareBean);
                }
            });
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Sends the collection state together with the same three identifiers. A success shows a
     * toast; a failure restores the checkbox to its previous state.
     */
    private void iscollection(final String collect) {
        Map<String, Object> map = new HashMap<>();

        map.put("server_id", server_id);
        map.put("tindex", tindex);
        map.put("project_id", project_id);
        map.put("isCollection", collect);

        Logger.json(new Gson().toJson(map));
        //收藏
        new SerivceFactory(this).iscollection(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                // The reply is cast to ParamEntity, but only logged. The toast text depends only
                // on the value that was sent: "0" means a collect was requested.
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(MyPubCompanyTransferInforamtionActivity.this, "0".equals(collect) ? "收藏成功" : "取消收藏");

            }

            @Override
            public void fail(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                // Raising the flag first keeps the rollback from firing a second request. For
                // collect "0", where the box had just been checked, !"0".equals gives false, so
                // the box unchecks again. For "1" it checks again.
                updatingCollect = true;
                hotCheckBox.setChecked(!"0".equals(collect));
                updatingCollect = false;

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Loads the listing through company_Sale with the three ids and fills the screen from the
     * reply. Every view update and field assignment sits inside the data null check, so an empty
     * reply leaves the layout defaults and all derived fields null.
     */
    private void getHotMsgDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", project_id);
        map.put("server_id", server_id);
        map.put("tindex", tindex);

        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).company_Sale(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                CompanySaleBean model = (CompanySaleBean) value;

                Logger.json(new Gson().toJson(value));

                if (model.data != null) {
                    shareBean = new ShareBean();
                    shareBean.type = "1";
                    shareBean.title = model.data.title;
                    shareBean.logo = model.data.avatar;
                    shareBean.name = "我在易证看到一个不错的需求,一起来看看吧！";
                    // The share link carries the same three ids as query parameters plus
                    // shareType=needs. For example, ids P, S and T give
                    // ...share?type=Android&project_id=P&server_id=S&tindex=T&shareType=needs.
                    String type = "type=Android&project_id=" + project_id + "&server_id=" + server_id + "&tindex=" + tindex;
                    shareBean.url = "http://api.easycard.example" + "/index.html#/share?" + type + "&shareType=needs";
                    toUserid = model.data.user_id;
                    toalias = model.data.title;

                    product_id = model.data.id;
                    if (!StringUtils.isEmpty(model.data.avatar)) {
                        new GlideLoader().displayImage50(MyPubCompanyTransferInforamtionActivity.this, model.data.avatar, chatMemberHead);
                    }

                    if (!StringUtils.isEmpty(model.data.nickname)) {
                        user_name.setText(model.data.nickname);
                    }
                    if (!StringUtils.isEmpty(model.data.update_date)) {
                        up_date.setText(model.data.update_date);
                    }
                    // city and area are joined with no empty check, so a missing value shows up as
                    // its string form on either side of the bar.
                    local.setText(model.data.city + " | " + model.data.area);
                    if (!StringUtils.isEmpty(model.data.title)) {
                        instruction.setText(model.data.title);
                    }

                    // The exact string "0.00" shows the negotiable label. Any other value loses
                    // ".00" and is parsed as a Double. Above 10000, it is shown in units of ten
                    // thousand with a W suffix: "50000.00" gives 50000, then 5.0, then "5.00",
                    // then "5W". "12345.00" gives 1.2345, which formats to "1.23W". The value
                    // 10000 itself is not greater than 1.0 after dividing, so it prints as
                    // "10000".
                    if (!StringUtils.isEmpty(model.data.sale_price)) {
                        if (model.data.sale_price.equals("0.00")) {
                            sale_price.setText("面议");
                        } else {
                            Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                            String p_hei;
                            if (p / 10000 > 1.0) {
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
                    if (!StringUtils.isEmpty(model.data.contacts_number)) {
                        phoneNumber.setText("联系电话：" + model.data.contacts_number);
                        phone_num = model.data.contacts_number;
                    }

                    // project_o, project_t and project_h are shown as counts with a unit suffix.
                    // They are not parsed.
                    if (!StringUtils.isEmpty(model.data.project_o)) {//项目
                        project_infor.setText(model.data.project_o + "项");
                    }

                    if (!StringUtils.isEmpty(model.data.project_t)) {//特殊
                        special_perm.setText(model.data.project_t + "项");
                    }

                    // A comma-separated name list becomes one bean per entry, each stamped with
                    // the listing's update_date. For example, "A,B,C" shows 3 items and builds a
                    // list of three. Empty entries between commas are kept, but trailing empty
                    // ones are dropped by split.
                    if (!StringUtils.isEmpty(model.data.qualifications_name)) {//资质
                        String[] arr = model.data.qualifications_name.split(",");
                        company_info.setText(arr.length + "项");
                        mdata = new ArrayList<>();
                        for (int i = 0; i < arr.length; i++) {
                            CompanyQulListBean bean = new CompanyQulListBean();
                            bean.name = arr[i];
                            bean.time = model.data.update_date;
                            mdata.add(bean);
                        }

                    }

                    if (!StringUtils.isEmpty(model.data.project_h)) {//优惠项目
                        taxation_infor.setText(model.data.project_h + "项");
                    }

                    // The checkbox listener is muted here, so loading the state sends no request.
                    updatingCollect = true;
                    if (model.data.isCollection) {
                        hotCheckBox.setChecked(true);
                    } else {
                        hotCheckBox.setChecked(false);

                    }
                    updatingCollect = false;
                    // token_one is later passed to the project, special-permit and tax list
                    // screens.
                    token_one = model.data.token_one;

                    // Bundles the company fields for the basic-info screen. It is built only when
                    // data is present.
                    entity = new CompanyBasicEntity(model.data.nickname,
                            model.data.province,
                            model.data.industry_name,
                            model.data.company_create_at,
                            model.data.registered_capital,
                            model.data.rel_registered_capital,
                            model.data.registration_number,
                            model.data.business_license_token,
                            model.data.company_type_name,
                            model.data.management_scope,
                            model.data.introduction,
                            model.data.pay_tax_type,
                            model.data.is_invoice,
                            model.data.is_bank,
                            model.data.invoice_position,
                            model.data.invoice_number,
                            model.data.legal_personl
                    );
                    // The publisher's user_id, read when the avatar is tapped to open the
                    // publisher page.
                    company_id = model.data.user_id;
                }



            }

            @Override
            public void fail(Object value) {

                // A failed load is only logged. The views keep their layout defaults and every
                // field filled by the success path stays null.
                Logger.json(new Gson().toJson(value));
                CompanySaleBean bean = (CompanySaleBean) value;

            }

            @Override
            public void complete(Object value) {

            }
        });
    }


}
