/*
 * Shows the detail page of one company-transfer listing, fetched by project_id, server_id and
 * tindex, and lets the user favourite it, call the contact, share it, open sub-pages for its
 * qualifications and credit records, or join its group chat. initViews reads the ids from the
 * launching Intent or a deep-link Uri, registers the chat broadcast receiver and starts
 * getHotMsgDetail, whose success callback fills the views and the fields (token_one, toUserid,
 * registId, mdata, entity, shareBean) that the click handlers later read. The group chat is a
 * round trip: the button sends a Group/inGroup message over the application binder, and
 * ChatMsgReceiver2 answers the resulting broadcast by sending Group/join or Group/create, or by
 * opening the chat screen. The favourite CheckBox uses the isFirst flag so that only changes made
 * by the user, and not the state set from the loaded data, start a request.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.CompanyBasicEntity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyQulListBean;
import com.cn.teltenor.heyushi.easycard.bean.CompanySaleBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.CompanyMsgActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：企业转让信息页面
 */
public class CompanyTransferInforamtionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled with data.nickname on load, and left unchanged when the nickname is empty.
     */
    @BindView(R.id.user_name)
    TextView user_name;

    /**
     * Filled with data.update_date, which is also reused as the time of every qualification entry
     * built into mdata.
     */
    @BindView(R.id.up_date)
    TextView up_date;

    /**
     * Shows city and area joined as "city | area", and is set even when either part is empty.
     */
    @BindView(R.id.local)
    TextView local;

    //描述
    @BindView(R.id.instruction)
    TextView instruction;

    //价格信息
    @BindView(R.id.sale_price)
    FontTextView sale_price;

    //浏览量
    @BindView(R.id.view)
    TextView view;

    //联系人信息
    @BindView(R.id.contact_name)
    TextView contact_name;

    //拨打电话
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;

    //拨打电话
    @BindView(R.id.callphoneNumber)
    Button callphoneNumber;

    //项目信息
    @BindView(R.id.project_infor)
    TextView project_infor;
    //特殊资质
    @BindView(R.id.special_perm)
    TextView special_perm;

    //企业资质
    @BindView(R.id.company_info)
    TextView company_info;

    //税务资质
    @BindView(R.id.taxation_infor)
    TextView taxation_infor;

    //收藏CheckBox
    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;

    //聊天群
    @BindView(R.id.chatfriend)
    Button chatfriend;

    //头像
    @BindView(R.id.chatMemberHead)
    ImageView chatMemberHead;

    //基本信息
    @BindView(R.id.basic_inforLine)
    LinearLayout basic_inforLine;

    //填充项目信息
    @BindView(R.id.project_inforLine)
    LinearLayout project_inforLine;

    //特殊资质
    @BindView(R.id.special_permLine)
    LinearLayout special_permLine;

    /**
     * Row that opens CompanyQuActivity with the qualification list built during the load.
     */
    @BindView(R.id.company_infoLine)
    LinearLayout company_infoLine;

    //税务资质
    @BindView(R.id.taxation_inforLine)
    LinearLayout taxation_inforLine;

    //企查查资信信息
    @BindView(R.id.line_qcc)
    LinearLayout line_qcc;

    /**
     * line_1 to line_21 are credit-record rows inside line_qcc; onClick maps each row to its own
     * number as a string, "1" to "21", and sends that number together with registId to the
     * credit-record screen.
     */
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    @BindView(R.id.line_3)
    LinearLayout line_3;
    @BindView(R.id.line_4)
    LinearLayout line_4;
    @BindView(R.id.line_5)
    LinearLayout line_5;
    @BindView(R.id.line_6)
    LinearLayout line_6;
    @BindView(R.id.line_7)
    LinearLayout line_7;
    @BindView(R.id.line_8)
    LinearLayout line_8;
    @BindView(R.id.line_9)
    LinearLayout line_9;
    @BindView(R.id.line_10)
    LinearLayout line_10;
    @BindView(R.id.line_11)
    LinearLayout line_11;
    @BindView(R.id.line_12)
    LinearLayout line_12;
    @BindView(R.id.line_13)
    LinearLayout line_13;
    @BindView(R.id.line_14)
    LinearLayout line_14;
    @BindView(R.id.line_15)
    LinearLayout line_15;
    @BindView(R.id.line_16)
    LinearLayout line_16;
    @BindView(R.id.line_17)
    LinearLayout line_17;
    @BindView(R.id.line_18)
    LinearLayout line_18;
    @BindView(R.id.line_19)
    LinearLayout line_19;
    @BindView(R.id.line_20)
    LinearLayout line_20;
    @BindView(R.id.line_21)
    LinearLayout line_21;

    /**
     * Share payload for the share button; it is built only in the load success callback, so it
     * stays null until data has arrived.
     */
    private ShareBean shareBean;
    /**
     * Starts true so that the first check change after the data loads is swallowed; iscollection's
     * failure path sets it true again while it restores the box.
     */
    private boolean isFirst = true;
    /**
     * Controls the credit-record block: "1" shows line_qcc, "2" or null hides it, and any other
     * value leaves its visibility unchanged.
     */
    private String is_service_query;
    /**
     * Contact number used by both call actions; it stays null when the listing has no
     * contacts_number.
     */
    private String phone_num;
    /**
     * Listing token from the load; every group message names the group as token_one +
     * "_group_chat", so a token of "abc" gives "abc_group_chat".
     */
    private String token_one;
    /**
     * Publisher's user id; when it equals the logged-in user_id, the chat button opens the chat
     * directly instead of asking the server about membership.
     */
    private String toUserid;
    /**
     * Listing title, used as the chat alias and as group_alias when a group is created.
     */
    private String toalias;
    /**
     * Holds data.user_id, the same value as toUserid, and is passed as service_id when the avatar
     * is tapped.
     */
    private String company_id;
    /**
     * One CompanyQulListBean per comma-separated qualification name; it is null when the listing
     * has no qualification names.
     */
    private ArrayList<CompanyQulListBean> mdata;
    /**
     * Platform tag written into the share URL as the type parameter.
     */
    private String phtype = "Android";
    /**
     * Company registration number from the load; each credit-record row passes it to
     * SkipActivityUtils.
     */
    private String registId;
    /**
     * tindex, server_id and project_id together identify the listing, and each request in this
     * class sends all three.
     */
    String tindex;
    String server_id;
    String project_id;
    /**
     * Set from data.id on load.
     */
    private String product_id;
    /**
     * Chat REID and user_id, read again from stored parameters before each group message is sent.
     */
    String ChatUserbean_reid;
    String phone;
    /**
     * Returns the layout for the base class to inflate; on API 21 and higher it first sets the
     * action bar elevation to 0 so the bar casts no shadow.
     */
    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }
        return R.layout.transferinfortionview;
    }

    /**
     * The receiver is registered before the request starts, so a chat reply can be handled as soon
     * as the page exists; onDestroy releases it.
     */
    @Override
    protected void initViews() {
        chatMsgReceiver1 = new ChatMsgReceiver2();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.example.test.BROADCAST2");
        Tools.registerOwnReceiver(this, chatMsgReceiver1, filter1);
        // Normal launches carry the ids as Intent extras; when server_id is missing, all three ids
        // are read again from the query of the data Uri, as in a link like
        // ...?project_id=7&server_id=3&tindex=2.
        project_id = getIntent().getStringExtra("project_id");
        server_id = getIntent().getStringExtra("server_id");
        tindex = getIntent().getStringExtra("tindex");
        if(server_id==null){
            Uri uri = getIntent().getData();
            Log.e("---uri", String.valueOf(uri));
            if (uri!=null) {
                project_id = uri.getQueryParameter("project_id");
                server_id = uri.getQueryParameter("server_id");
                tindex = uri.getQueryParameter("tindex");
            }
        }
        // The request runs before the action bar is set up; shareBean stays null until its success
        // callback runs.
        getHotMsgDetail();
        initActionBar();
    }

    /**
     * Wires every click handler; most of them read fields that are filled only after
     * getHotMsgDetail succeeds, so taps made before the load completes pass null values on.
     */
    @Override
    protected void initListener() {
        line_1.setOnClickListener(this);
        line_2.setOnClickListener(this);
        line_3.setOnClickListener(this);
        line_4.setOnClickListener(this);
        line_5.setOnClickListener(this);
        line_6.setOnClickListener(this);
        line_7.setOnClickListener(this);
        line_8.setOnClickListener(this);
        line_9.setOnClickListener(this);
        line_10.setOnClickListener(this);
        line_11.setOnClickListener(this);
        line_12.setOnClickListener(this);
        line_13.setOnClickListener(this);
        line_14.setOnClickListener(this);
        line_15.setOnClickListener(this);
        line_16.setOnClickListener(this);
        line_17.setOnClickListener(this);
        line_18.setOnClickListener(this);
        line_19.setOnClickListener(this);
        line_20.setOnClickListener(this);
        line_21.setOnClickListener(this);

        // Tapping the number first asks for confirmation; only the success callback of the dialog
        // opens the dialer.
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopWindowEvent().ShowDeteleDialogFragment(CompanyTransferInforamtionActivity.this, "您确定拨打联系电话?", "提示", new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // ACTION_DIAL only fills the dialer with "tel:" + phone_num and leaves the
                        // user to place the call.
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

        //拨打电话
        callphoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button skips the confirmation dialog and hands the number to
                // Tools.callPhone.
                new Tools().callPhone(CompanyTransferInforamtionActivity.this, phone_num);
            }
        });


        //群聊
        chatfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user_id means nobody is logged in, so the login screen is opened instead
                // of the chat.
                String id = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "user_id");
                if (id != null) {
                    // The publisher is sent straight to the group chat; any other user first has
                    // membership checked through inGroup, and the answer arrives in
                    // ChatMsgReceiver2.
                    if (id.equals(toUserid)) {
                        Intent intent = new Intent(CompanyTransferInforamtionActivity.this, RecyclerViewChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SingleOrGroup", "Group");
                        bundle.putString("toUserid", toUserid);
                        bundle.putString("toalias", toalias);
                        bundle.putString("token_one", token_one);
                        intent.putExtras(bundle);
                        Logger.d(bundle);
                        startActivity(intent);
                    }else {
                        inGroup();
                    }
                } else {
                    // Reached only when no user_id is stored.
                    SkipActivityUtils.skipActivityIsLogin(CompanyTransferInforamtionActivity.this, LoginActivity.class);
                }
            }
        });

        //基本信息
        basic_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the CompanyBasicEntity built during the load; before the load finishes,
                // entity is still null.
                Intent intent = new Intent(CompanyTransferInforamtionActivity.this, MerchantsBasicActivity.class);
                intent.putExtra("user", entity);
                startActivity(intent);
            }
        });


        //项目信息
        project_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sub-pages get the listing's server_id plus a type code: "1" for project
                // information here, "2" for special qualifications and "3" for tax qualifications
                // in the handlers below.
                Intent intent = new Intent(CompanyTransferInforamtionActivity.this, CompanyProjectListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "1");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        //特殊资质
        special_permLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Special qualifications use type "2" on the shared CompanyMsgActivity screen.
                Intent intent = new Intent(CompanyTransferInforamtionActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "2");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //企业资质
        company_infoLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the locally built mdata list rather than ids, so no further fetch is
                // needed for the qualification names.
                Intent intent = new Intent(CompanyTransferInforamtionActivity.this, CompanyQuActivity.class);
                intent.putExtra("qul", mdata);
                startActivity(intent);


            }
        });
        //税务资质
        taxation_inforLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tax qualifications use type "3" on the same screen as the special
                // qualifications.
                Intent intent = new Intent(CompanyTransferInforamtionActivity.this, CompanyMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                bundle.putString("type", "3");
                bundle.putString("token_one", token_one);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //收藏checkBox
        hotCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The first change is the state applied from the loaded data and is ignored; later
                // changes send "0" to add a favourite or "1" to remove it.
                if (isFirst) {
                    isFirst = false;
                } else {
                    // Setting the box to the state it already has does not fire the listener
                    // again, so these calls do not loop.
                    if (isChecked) {
                        iscollection("0");
                        hotCheckBox.setChecked(true);
                    } else {
                        iscollection("1");
                        hotCheckBox.setChecked(false);
                    }
                }
            }
        });

        // The avatar opens PublishActivity for the publisher, using company_id (the publisher's
        // user_id) as service_id.
        chatMemberHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyTransferInforamtionActivity.this, PublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", company_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty because all data is loaded by getHotMsgDetail, which initViews starts.
     */
    @Override
    public void initDatas() {

    }

    /**
     * 设置ActionBar
     */
    private void initActionBar() {
        // Replaces the default action bar content with the titlebar_right layout, which holds
        // back, title, message, share and more buttons.
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.show();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Inflated with a null parent; its layout parameters come from the
            // Toolbar.LayoutParams passed to setCustomView.
            View actionbarView = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionbarView, layoutParams);

            //去除ActionBar两端的空隙
            Toolbar parent = (Toolbar) actionbarView.getParent();
            // The custom view only has a Toolbar parent after setCustomView, so this step must
            // come after it; zeroing the insets lets the bar span the full width.
            parent.setContentInsetsAbsolute(0, 0);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            // The title and buttons are looked up on the custom view that was just attached, not
            // on the activity layout.
            TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.titleTextView);
            final ImageView img_back = (ImageView) actionBar.getCustomView().findViewById(R.id.img_back);
            final ImageView img_more = (ImageView) actionBar.getCustomView().findViewById(R.id.img_more);
            ImageView img_share = (ImageView) actionBar.getCustomView().findViewById(R.id.img_share);

            ImageView img_message = (ImageView) actionBar.getCustomView().findViewById(R.id.img_message);
            // The message icon goes through skipActivityIsLogin, the same helper used for the
            // login redirect, rather than opening NoticeMessageActivity directly.
            img_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SkipActivityUtils.skipActivityIsLogin(CompanyTransferInforamtionActivity.this, NoticeMessageActivity.class);
                }
            });

            title.setText("信息详情");

            // Makes the more and share icons visible and gives the share icon its image.
            img_more.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
            img_share.setVisibility(View.VISIBLE);
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bottom pop-up is placed relative to img_more.
                    new PopWindowEvent().showPopBottom(CompanyTransferInforamtionActivity.this, img_more);
                }
            });

            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares whatever shareBean holds when tapped, which is null if the detail
                    // load has not succeeded.
                    new PopWindowEvent().ShareDialogFragment(CompanyTransferInforamtionActivity.this, shareBean);
                }
            });

            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back only closes this screen.
                    finish();

                }
            });

        }
    }

    /**
     * 收藏接口
     */
    private void iscollection(final String collect) {
        // Sends the three listing ids plus isCollection, where "0" adds a favourite and "1"
        // removes it, matching the toasts below.
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        map.put("project_id", project_id);
        map.put("isCollection", collect);
        Logger.json(new Gson().toJson(map));
        // On success only a toast is shown; the CheckBox already shows the new state because the
        // user changed it.
        new SerivceFactory(CompanyTransferInforamtionActivity.this).iscollection(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;

                Logger.json(new Gson().toJson(value));

                // The toast text follows the requested action and not the server response.
                if (collect.equals("0")) {
                    UIHelper.showToast(CompanyTransferInforamtionActivity.this, "收藏成功");
                } else {
                    UIHelper.showToast(CompanyTransferInforamtionActivity.this, "取消收藏");
                }

            }

            @Override
            public void fail(Object value) {
                // On failure the server message is shown and the box is set back to its state
                // before the tap: a failed "0" unchecks it and a failed "1" checks it again.
                ParamEntity model = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(CompanyTransferInforamtionActivity.this, "" + model.msg);
                // isFirst is raised around setChecked so that the listener swallows the revert and
                // does not send a second request; it is lowered again afterwards in case the
                // revert did not fire the listener.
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
     * 请求网络获取数据
     */
    private void getHotMsgDetail() {
        // Loads the listing detail; the same three ids are also stored through updateXinDuSp
        // before the request.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", project_id);
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        // server_id is stored under two keys, "server_idn" and "server_id".
        Tools.updateXinDuSp(CompanyTransferInforamtionActivity.this, "project_id", project_id);
        Tools.updateXinDuSp(CompanyTransferInforamtionActivity.this, "server_idn", server_id);
        Tools.updateXinDuSp(CompanyTransferInforamtionActivity.this, "server_id", server_id);
        Tools.updateXinDuSp(CompanyTransferInforamtionActivity.this, "tindex", tindex);

        Logger.json(new Gson().toJson(map));
        // All view filling and field setup happen in the success callback; when model.data is null
        // nothing is filled and isFirst stays true.
        new SerivceFactory(CompanyTransferInforamtionActivity.this).company_Sale(map, new INetCallBack() {
            @Override
            public void success(Object value) {

                CompanySaleBean model = (CompanySaleBean) value;
                Logger.json(new Gson().toJson(value));
                // Everything below depends on data being present; the UI otherwise keeps its
                // layout defaults.
                if (model.data != null) {
                    shareBean = new ShareBean();
                    shareBean.type = "1";
                    shareBean.title = model.data.title;
                    shareBean.logo = model.data.avatar;
                    shareBean.name = "我在易证看到一个不错的需求,一起来看看吧！";
                    // Builds the share query from the ids; for example project_id 7, server_id 3,
                    // tindex 2 gives
                    // type=Android&project_id=7&server_id=3&tindex=2&shareType=needs, appended
                    // after the share page's "share?".
                    String type = "type=" + phtype + "&project_id=" + project_id + "&server_id=" + server_id + "&tindex="+tindex+"&shareType="+"needs";
                    shareBean.url = "http://api.share-site.example/index.html#/share?" + type;

                    // These three fields feed the chat flow and the avatar click handlers.
                    toUserid = model.data.user_id;
                    toalias = model.data.title;
                    product_id = model.data.id;

                    if (!StringUtils.isEmpty(model.data.avatar)) {
                        new GlideLoader().displayImage50(CompanyTransferInforamtionActivity.this, model.data.avatar, chatMemberHead);
                    }

                    if (!StringUtils.isEmpty(model.data.nickname)) {
                        user_name.setText(model.data.nickname);
                    }

                    if (!StringUtils.isEmpty(model.data.update_date)) {
                        up_date.setText(model.data.update_date);
                    }

                    // Written without an emptiness check, unlike the fields around it.
                    local.setText(model.data.city + " | " + model.data.area);

                    if (!StringUtils.isEmpty(model.data.title)) {
                        instruction.setText(model.data.title);
                    }

                    if (!StringUtils.isEmpty(model.data.sale_price)) {
                        // "0.00" means the price is negotiable; any other value has ".00" removed
                        // before parsing.
                        if (model.data.sale_price.equals("0.00")) {
                            sale_price.setText("面议");
                        } else {
                            // Example: "12000.00" becomes "12000" and parses to 12000.0, and
                            // "8000.50" keeps its decimals and parses to 8000.5.
                            java.lang.Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                            String p_hei;
                            // Values strictly above 10000 are shown in units of ten thousand with
                            // a W suffix: 30000 gives "3.00", then "3W"; 12000 gives "1.20W";
                            // exactly 10000 is not above 1 after dividing, so it falls to the
                            // plain branch and shows "10000".
                            if (p / 10000 > 1) {
                                p_hei = String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", "") + "W";

                            } else {
                                // Plain branch: 8000.5 is formatted as "8000.50", which has no
                                // ".00" to remove, so it is shown as is; 500 becomes "500".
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

                    // The number is both shown and stored for the call actions; without it the
                    // number view is hidden and phone_num stays null.
                    if (!StringUtils.isEmpty(model.data.contacts_number)) {
                        phoneNumber.setText("联系人：" + model.data.contacts_number);
                        phone_num = model.data.contacts_number;
                    } else {
                        phoneNumber.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(model.data.project_o)) {
                        project_infor.setText(model.data.project_o + "项");
                    }

                    if (!StringUtils.isEmpty(model.data.project_t)) {
                        special_perm.setText(model.data.project_t + "项");
                    }

                    if (!StringUtils.isEmpty(model.data.qualifications_name)) {

                        // Example: "A,B,C" gives three entries, shows "3项" (3 items), and fills
                        // mdata with three beans that share the same update_date.
                        String[] arr = model.data.qualifications_name.split(",");

                        company_info.setText(arr.length + "项");

                        mdata = new ArrayList<>();

                        for (int i = 0; i < arr.length; i++) {
                            CompanyQulListBean bean1 = new CompanyQulListBean();
                            bean1.name = arr[i];
                            bean1.time = model.data.update_date;
                            mdata.add(bean1);
                        }
                    }

                    if (!StringUtils.isEmpty(model.data.project_h)) {
                        taxation_infor.setText(model.data.project_h + "项");
                    }

                    //是否收藏
                    if (model.data.isCollection) {
                        // The initial favourite state is applied here; if it changes the box, the
                        // listener swallows it because isFirst is still true.
                        hotCheckBox.setChecked(true);
                    } else {
                        hotCheckBox.setChecked(false);
                    }

                    // Covers the case where the box was already in the loaded state, in which case
                    // setChecked fired no listener call to clear the flag, so the user's next tap
                    // would otherwise be ignored.
                    isFirst = false;
                    //聊天
                    token_one = model.data.token_one;
                    // Bundles the company fields for MerchantsBasicActivity, opened from the
                    // basic-information row.
                    entity = new CompanyBasicEntity(model.data.company_name, model.data.province, model.data.industry_name, model.data.company_create_at, model.data.registered_capital, model.data.rel_registered_capital, model.data.registration_number, model.data.business_license_token, model.data.company_type_name, model.data.management_scope, model.data.introduction, model.data.pay_tax_type, model.data.is_invoice, model.data.is_bank, model.data.invoice_position, model.data.invoice_number,model.data.legal_personl);
                    company_id = model.data.user_id;
                    registId = model.data.registration_number;

                    is_service_query = model.data.is_service_query;

                    // Only the exact strings "1" and "2" are handled; a null value also hides the
                    // credit-record block.
                    if(is_service_query!=null){
                        if(is_service_query.equals("1")){

                            line_qcc.setVisibility(View.VISIBLE);

                        }else if(is_service_query.equals("2")){

                            line_qcc.setVisibility(View.GONE);
                        }
                    }else{

                        line_qcc.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(CompanyTransferInforamtionActivity.this, "获取信息失败");
                // A failed load only logs and shows a toast; the views keep their layout defaults
                // and the dependent fields stay null.
                CompanySaleBean bean = (CompanySaleBean) value;
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every case differs only in the number passed, which equals the row's suffix; registId is
        // null until the load succeeds.
        switch (view.getId()) {
            case R.id.line_1:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "1", registId);

                break;
            case R.id.line_2:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "2", registId);

                break;
            case R.id.line_3:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "3", registId);

                break;
            case R.id.line_4:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "4", registId);

                break;


            case R.id.line_5:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "5", registId);

                break;
            case R.id.line_6:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "6", registId);

                break;
            case R.id.line_7:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "7", registId);

                break;
            case R.id.line_8:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "8", registId);

                break;
            case R.id.line_9:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "9", registId);

                break;

            case R.id.line_10:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "10", registId);

                break;
            case R.id.line_11:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "11", registId);

                break;
            case R.id.line_12:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "12", registId);

                break;
            case R.id.line_13:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "13", registId);

                break;
            case R.id.line_14:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "14", registId);

                break;


            case R.id.line_15:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "15", registId);

                break;
            case R.id.line_16:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "16", registId);

                break;
            case R.id.line_17:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "17", registId);

                break;
            case R.id.line_18:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "18", registId);

                break;
            case R.id.line_19:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "19", registId);

                break;

            case R.id.line_20:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "20", registId);

                break;

            case R.id.line_21:
                SkipActivityUtils.skipActivityQiCCActivity(CompanyTransferInforamtionActivity.this, "21", registId);

                break;

        }
    }

    //加入群
    private void inGroup() {
        // Asks the chat server whether the current user is in this listing's group; the answer
        // comes back as the broadcast handled by ChatMsgReceiver2.
        ChatUserbean_reid = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "user_id");
        // An empty user_id means not logged in, and only a toast is shown.
        if(!StringUtils.isEmpty(phone)) {
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                // Message shape: header holds MODE and REID, and body holds group_name (token_one
                // + "_group_chat") and participant (the user_id).
                jsonhead1.put("MODE", "Group/inGroup");
                jsonhead1.put("REID", ChatUserbean_reid + "");
                MianJosn.put("header", jsonhead1);

                JSONObject body1 = new JSONObject();
                body1.put("group_name", token_one+"_group_chat");
                body1.put("participant", phone);
                MianJosn.put("body", body1);
                final String msgs = MianJosn.toString().toString();
                // When the application binder is null the message is dropped without notice, and
                // no reply broadcast will follow.
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            UIHelper.showToast(this, "用户未登录");
        }
    }


    //添加群组
    private void addGroup() {
        // Sent by the receiver when the server reports that the user is not yet in the group; it
        // has the same body as inGroup but MODE "Group/join".
        ChatUserbean_reid = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "user_id");

        if(!StringUtils.isEmpty(phone)){
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            // Differs from inGroup only in this MODE value.
            jsonhead1.put("MODE", "Group/join");
            jsonhead1.put("REID", ChatUserbean_reid + "");
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("group_name", token_one+"_group_chat");

            body1.put("participant", phone);
            MianJosn.put("body", body1);
            final String msgs = MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }else{
        UIHelper.showToast(CompanyTransferInforamtionActivity.this, "用户未登录");
    }
    }
    //创建群组
    private void create_Group() {
        // Sent by the receiver when the server reports that the group does not exist; unlike
        // inGroup and addGroup, it does not check for a logged-in user.
        ChatUserbean_reid = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(CompanyTransferInforamtionActivity.this, "user_id");
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            // The body names the publisher (toUserid) as owner, uses the listing title as
            // group_alias, and uses the same group_name as the join messages.
            jsonhead1.put("MODE", "Group/create");
            jsonhead1.put("REID", ChatUserbean_reid + "");
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("owner", toUserid);
            body1.put("group_name", token_one + "_group_chat");
            body1.put("group_alias", toalias);

            // ext_data carries the three listing ids, so the group can be traced back to this
            // listing.
            JSONObject body2 = new JSONObject();
            body2.put("project_id", project_id);
            body2.put("tindex", tindex);
            body2.put("server_id", server_id);
            body1.put("ext_data", body2);

            MianJosn.put("body", body1);
            final String msgs = MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Basic company data built in the load success callback and passed to MerchantsBasicActivity;
     * it is null until the load succeeds.
     */
    private CompanyBasicEntity entity;


    /**
     * 监听接收
     */
    public class ChatMsgReceiver2 extends BroadcastReceiver {
        /**
         * Handles chat-server replies broadcast with the action registered in initViews, choosing
         * the next step from the is_owner text.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // isForeground comes from BaseActivity; broadcasts that arrive while this screen is
            // not in front are ignored.
            if (!isForeground) {
                return;
            }
            Log.w("----", intent.getStringExtra("is_owner"));
            // "还未加入此群" (not yet in this group) leads to a join; "群/组不存在" (group does not exist)
            // leads to a create; any other text opens the group chat.
            if (intent.getStringExtra("is_owner").equals("还未加入此群")) {
                addGroup();
            } else if (intent.getStringExtra("is_owner").equals("群/组不存在")) {
                create_Group();
            }else{
                // Opens the chat with the same extras the publisher gets directly in the chat
                // button handler.
                Intent intent1 = new Intent(CompanyTransferInforamtionActivity.this, RecyclerViewChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SingleOrGroup", "Group");
                bundle.putString("toUserid", toUserid);
                bundle.putString("toalias", toalias);
                bundle.putString("token_one", token_one);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        }
    }
    /**
     * Created and registered in initViews; onDestroy unregisters this same instance.
     */
    private ChatMsgReceiver2 chatMsgReceiver1;

    /**
     * The receiver is removed here, so it can still fire while the activity is stopped; the
     * isForeground check in onReceive is what keeps it from acting then.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(chatMsgReceiver1);
    }
}
