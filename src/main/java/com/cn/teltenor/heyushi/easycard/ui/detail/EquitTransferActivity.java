/*
 * Shows the detail page of one equity-transfer listing, found by project_id, server_id and tindex.
 * These come from the launching intent's extras or, when server_id is absent, from the query of
 * its data Uri. initViews reads those keys, registers the chat-status receiver and requests the
 * detail. The detail's success callback fills the views and sets the fields the click listeners
 * later read: toUserid, toalias, token_one, phone_num, info, entity and shareBean. Chat requests
 * go out as JSON over the application's chat binder, and ChatMsgReceiver2 turns the broadcast
 * reply into a join, a create or opening the chat screen.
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

import com.alibaba.fastjson.JSON;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.CompanyEquityTransferBean;
import com.cn.teltenor.heyushi.easycard.bean.CompanySaleBean;
import com.cn.teltenor.heyushi.easycard.bean.Equityentity;
import com.cn.teltenor.heyushi.easycard.bean.GsMsgEntity;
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
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 股权转让
 */
public class EquitTransferActivity extends BaseActivity {
    /**
     * Favourite toggle: it is set from isCollection in the detail response, and changes made by
     * the user post a request through iscollection.
     */
    @BindView(R.id.hotCheckBox)
    CheckBox hotCheckBox;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.chatfriend)
    Button chatfriend;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.basic_infor)
    TextView basic_infor;
    @BindView(R.id.basic_inforLine)
    LinearLayout basic_inforLine;
    @BindView(R.id.gs_infor)
    TextView gs_infor;
    @BindView(R.id.gs_inforLine)
    LinearLayout gs_inforLine;
    @BindView(R.id.sw_perm)
    TextView sw_perm;
    @BindView(R.id.sw_permLine)
    LinearLayout sw_permLine;
    @BindView(R.id.tz_info)
    TextView tz_info;
    @BindView(R.id.tz_infoLine)
    LinearLayout tz_infoLine;
    /**
     * Shows the project_o count from the response as the number of items in the project list row.
     */
    @BindView(R.id.pro_num)
    TextView pro_num;
    @BindView(R.id.other_infor)
    TextView other_infor;
    @BindView(R.id.other_inforLine)
    LinearLayout other_inforLine;
    @BindView(R.id.inforLine)
    LinearLayout inforLine;
    @BindView(R.id.chatMemberHead)
    ImageView chatMemberHead;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.up_date)
    TextView up_date;
    /**
     * Shows either the formatted price or 面议 (negotiable), as decided by the price branch in
     * getHotMsgDetail.
     */
    @BindView(R.id.sale_price)
    TextView sale_price;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.contact_name)
    TextView contact_name;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    /**
     * Keys of the listing on screen. They are sent with the detail, favourite and group-create
     * requests and passed on to the sub pages. phone is overwritten with the stored user_id by
     * each chat method.
     */
    String project_id, server_id, tindex, phone;
    /**
     * Filled only by the detail response: toUserid is the publisher's user_id, toalias the listing
     * title, and token_one the listing token that names its chat groups. All three stay null until
     * the response arrives.
     */
    private String toUserid, toalias, token_one;
    private String is_third;
    /**
     * Contact number used by both call buttons; it is set only when the response has a non-empty
     * contacts_number.
     */
    private String phone_num;
    /**
     * While true, the next change event of the favourite box is swallowed instead of posting a
     * request, so states set from code are not sent back to the server.
     */
    private boolean isFirst = true;//第一次进入判断
    @BindView(R.id.callphoneNumber)
    Button callphoneNumber;
    /**
     * Share payload built on a successful detail load; it is null before that.
     */
    private ShareBean shareBean;

    @Override
    public int getLayoutId() {
        // Removes the action bar shadow on API 21 and later, where setElevation is available,
        // before the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        return R.layout.equitytransfer;
    }

    @Override
    protected void initViews() {
        //方法1 从传过来的extra里获取
        project_id = getIntent().getStringExtra("project_id");
        server_id = getIntent().getStringExtra("server_id");
        tindex = getIntent().getStringExtra("tindex");
        // Extras carry the keys when the page is opened from inside the app. A null server_id
        // means it was opened through a link, so all three keys are read again from the data Uri
        // query, e.g. a query of project_id=7&server_id=3&tindex=2 gives those three values.
        if (server_id == null) {
            //获取当前的跳转链接 方法2 从intent里获取，程序第一次打开
            Uri uri = getIntent().getData();
            Log.e("---uri", String.valueOf(uri));
            //判断非空
            if (uri != null) {
                //方法2 获取传递的信息
                project_id = uri.getQueryParameter("project_id");
                server_id = uri.getQueryParameter("server_id");
                tindex = uri.getQueryParameter("tindex");
            }
        }
        // The receiver is registered before any chat request can be sent, because the chat
        // server's answer to inGroup reaches this page only through this broadcast action;
        // onDestroy unregisters it.
        chatMsgReceiver2 = new ChatMsgReceiver2();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.test.BROADCAST2");
        Tools.registerOwnReceiver(this, chatMsgReceiver2, intentFilter);
        // Starts the detail request. Most fields the listeners use are filled in its callback, so
        // clicks made before it returns see null values.
        getHotMsgDetail();
        initActionBar();
    }

    @Override
    protected void initListener() {
        // Asks for confirmation first. Only the dialog's success callback opens the dialer with
        // the number filled in, so nothing happens until the user confirms.
        phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowEvent popWindowEvent = new PopWindowEvent();
                popWindowEvent.ShowDeteleDialogFragment(EquitTransferActivity.this, "您确定拨打联系电话?", "提示", new INetCallBack() {
                    @Override
                    public void success(Object value) {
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
        callphoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button skips the confirmation dialog and hands the number straight to
                // Tools.callPhone.
                new Tools().callPhone(EquitTransferActivity.this, phone_num);
            }
        });
        /*
          和需求方聊天
         */
        chatfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user_id also serves as the login check: when it is null, the user is
                // sent to the login page instead of a chat.
                String id = Tools.getYiZhengParam(EquitTransferActivity.this, "user_id");
                if (id != null) {
                    // When the viewer is the publisher, the chat screen opens directly. Anyone
                    // else first asks the chat server about the group through inGroup, and
                    // ChatMsgReceiver2 acts on the reply.
                    if (id.equals(toUserid)) {
                        Intent intent = new Intent(EquitTransferActivity.this, RecyclerViewChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SingleOrGroup", "Group");
                        bundle.putString("toUserid", toUserid);
                        bundle.putString("toalias", toalias);
                        bundle.putString("token_one", token_one);
                        intent.putExtras(bundle);
                        Logger.d(bundle);
                        startActivity(intent);
                    } else {
                        inGroup();
                    }
                } else {
                    SkipActivityUtils.skipActivityIsLogin(EquitTransferActivity.this, LoginActivity.class);
                }
            }
        });
        /**股权转让项目信息*/
        inforLine.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             // Each detail row opens a list keyed by server_id and
                                             // a type code. This row uses 1 for the project list;
                                             // the rows below use 3 for litigation, 2 for
                                             // investment and 4 for third-party, all in
                                             // CompanyMsgActivity. token_one is null if the detail
                                             // has not loaded yet.
                                             Intent intent0 = new Intent(EquitTransferActivity.this, CompanyProjectListActivity.class);
                                             Bundle bundle = new Bundle();
                                             bundle.putString("service_id", server_id);
                                             bundle.putString("type", "1");
                                             bundle.putString("token_one", token_one);
                                             intent0.putExtras(bundle);
                                             startActivity(intent0);
                                         }
                                     }
        );
        /**基本信息*/
        basic_inforLine.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   Intent intent1 = new Intent(EquitTransferActivity.this, EquityBasicActivity.class);
                                                   // info is built in the detail callback from
                                                   // company_name and basic_data, so it is null if the
                                                   // row is tapped before loading finishes.
                                                   intent1.putExtra("basic", info);
                                                   startActivity(intent1);
                                               }
                                           }
        );
        /**工商信息*/
        gs_inforLine.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // entity exists only when the response carried
                                                // business_circles_information; without it a notice
                                                // is shown instead of opening the page.
                                                if (entity != null) {
                                                    Intent intent2 = new Intent(EquitTransferActivity.this, GsMsgActivity.class);
                                                    intent2.putExtra("basic", entity);
                                                    startActivity(intent2);
                                                } else {
                                                    UIHelper.showToast(EquitTransferActivity.this, "暂无工商资料信息");
                                                }
                                            }
                                        }
        );
        /**涉诉信息*/
        sw_permLine.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Intent intent2 = new Intent(EquitTransferActivity.this, CompanyMsgActivity.class);
                                               Bundle bundle = new Bundle();
                                               bundle.putString("service_id", server_id);
                                               bundle.putString("type", "3");
                                               bundle.putString("token_one", token_one);
                                               intent2.putExtras(bundle);
                                               startActivity(intent2);
                                           }
                                       }
        );
        /**投资信息*/
        tz_infoLine.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Intent intent5 = new Intent(EquitTransferActivity.this, CompanyMsgActivity.class);
                                               Bundle bundle = new Bundle();
                                               bundle.putString("service_id", server_id);
                                               bundle.putString("type", "2");
                                               bundle.putString("token_one", token_one);
                                               intent5.putExtras(bundle);
                                               startActivity(intent5);
                                           }
                                       }
        );
        /**第三方信息*/
        other_inforLine.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   Intent intent6 = new Intent(EquitTransferActivity.this, CompanyMsgActivity.class);
                                                   Bundle bundle = new Bundle();
                                                   bundle.putString("service_id", server_id);
                                                   bundle.putString("type", "4");
                                                   bundle.putString("token_one", token_one);
                                                   intent6.putExtras(bundle);
                                                   startActivity(intent6);
                                               }
                                           }
        );
        /**头像*/
        chatMemberHead.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // The avatar opens the publisher's page, passing
                                                  // toUserid under the service_id key.
                                                  Intent intent6 = new Intent(EquitTransferActivity.this, PublishActivity.class);
                                                  Bundle bundle = new Bundle();
                                                  bundle.putString("service_id", toUserid);
                                                  intent6.putExtras(bundle);
                                                  startActivity(intent6);
                                              }
                                          }
        );
        /*
            收藏
         */
        hotCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The first change after start is swallowed and clears isFirst. After that,
                // checking sends "0" (collect) and unchecking sends "1" (cancel). The setChecked
                // calls repeat the state the box already has, so CompoundButton fires no second
                // event and the listener does not recurse.
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (b) {
                        iscollection("0");
                        hotCheckBox.setChecked(true);
                    } else {
                        iscollection("1");
                        hotCheckBox.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * 收藏/取消收藏
     */
    private void iscollection(String collect) {
        // Posts the listing keys with isCollection set to "0" to collect or "1" to cancel. The box
        // has already moved when this runs, so success only shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        map.put("project_id", project_id);
        map.put("isCollection", collect);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).iscollection(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                // collect is captured by the callback, so the toast matches the request that was
                // actually sent.
                if (collect.equals("0")) {
                    UIHelper.showToast(EquitTransferActivity.this, "收藏成功");
                } else {
                    UIHelper.showToast(EquitTransferActivity.this, "取消收藏");
                }
            }

            @Override
            public void fail(Object value) {
                ParamEntity model = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(EquitTransferActivity.this, "" + model.msg);
                // Moves the box back on failure: for "0" it becomes unchecked again, for "1"
                // checked again. Setting isFirst to true first makes the listener swallow that
                // change instead of sending the opposite request. The listener clears the flag
                // itself, and the next line keeps it false.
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
     * 创建聊天/进群
     */
    String ChatUserbean_reid;

    /**
     * Asks the chat server whether the current user belongs to the listing's group, named
     * token_one plus "_group_chat" (a token of ab12 gives ab12_group_chat). The request has the
     * shape {header:{MODE, REID}, body:{group_name, participant}}. The reply is not read here; it
     * arrives as a broadcast handled by ChatMsgReceiver2.
     */
    private void inGroup() {
        ChatUserbean_reid = Tools.getYiZhengParam(EquitTransferActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(EquitTransferActivity.this, "user_id");
        // participant is the stored user_id. Without it nothing is sent and a not-logged-in toast
        // is shown.
        if (!StringUtils.isEmpty(phone)) {
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                jsonhead1.put("MODE", "Group/inGroup");
                // Concatenating with "" turns a missing REID into the text null, so the key is
                // kept; JSONObject.put with a null value would remove the key instead.
                jsonhead1.put("REID", "" + ChatUserbean_reid);
                MianJosn.put("header", jsonhead1);

                //传递的数据
                JSONObject body1 = new JSONObject();
                body1.put("group_name", token_one + "_group_chat");
                body1.put("participant", phone);
                MianJosn.put("body", body1);
                String msgs = MianJosn.toString().toString();
                // If the chat service binder is not connected, the message is dropped without any
                // notice to the user.
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UIHelper.showToast(EquitTransferActivity.this, "用户未登录");
        }
    }

    /**
     * 加入群聊
     */
    private void addGroup() {
        // Builds the same header and body as inGroup, but with MODE Group/join. ChatMsgReceiver2
        // calls it when the server reports that the user has not joined the group yet.
        ChatUserbean_reid = Tools.getYiZhengParam(EquitTransferActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(EquitTransferActivity.this, "user_id");
        if (!StringUtils.isEmpty(phone)) {
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                jsonhead1.put("MODE", "Group/join");
                jsonhead1.put("REID", "" + ChatUserbean_reid);
                MianJosn.put("header", jsonhead1);

                //传递的数据
                JSONObject body1 = new JSONObject();
                body1.put("group_name", token_one + "_group_chat");
                body1.put("participant", phone);
                MianJosn.put("body", body1);
                String msgs = MianJosn.toString().toString();

                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UIHelper.showToast(EquitTransferActivity.this, "用户未登录");
        }
    }

    /**
     * 创建群聊
     */
    private void create_Group() {
        // Creates the listing's group chat with the publisher (toUserid) as owner, the name
        // token_one + "_group_chat" and the title as alias. ext_data carries project_id, tindex
        // and server_id, tying the group to this listing. Unlike inGroup, it sends without
        // checking for a stored user_id.
        ChatUserbean_reid = Tools.getYiZhengParam(EquitTransferActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(EquitTransferActivity.this, "user_id");
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Group/create");
            jsonhead1.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);

            JSONObject body1 = new JSONObject();
            body1.put("owner", toUserid);
            body1.put("group_name", token_one + "_group_chat");
            body1.put("group_alias", toalias);
            JSONObject body2 = new JSONObject();
            body2.put("project_id", project_id);
            body2.put("tindex", tindex);
            body2.put("server_id", server_id);
            body1.put("ext_data", body2);
            MianJosn.put("body", body1);
            String msgs = MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建单聊
     */
    private void create_Single() {
        // Sends a second Group/create with the same owner, alias and ext_data but the name
        // token_one + "_personal". The receiver calls it right after create_Group when the group
        // does not exist.
        ChatUserbean_reid = Tools.getYiZhengParam(EquitTransferActivity.this, "ChatUserbean_reid");
        phone = Tools.getYiZhengParam(EquitTransferActivity.this, "user_id");
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Group/create");
            jsonhead1.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("owner", toUserid);
            body1.put("group_name", token_one + "_personal");
            body1.put("group_alias", toalias);
            JSONObject body2 = new JSONObject();
            body2.put("project_id", project_id);
            body2.put("tindex", tindex);
            body2.put("server_id", server_id);
            body1.put("ext_data", body2);
            MianJosn.put("body", body1);
            String msgs = MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default action bar content with the titlebar_right layout and shows only that
     * custom view, with no home icon and no title.
     */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.show();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            /** 加载自定义actionBar的布局*/
            View actionbarView = LayoutInflater.from(this).inflate(R.layout.titlebar_right, null);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionbarView, layoutParams);
            // 注意要加上这句，不然工具栏左侧有空白无法充满
            Toolbar parent = (Toolbar) actionbarView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            /*显示自定义的actionbar*/
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.titleTextView);
            final ImageView img_back = (ImageView) actionBar.getCustomView().findViewById(R.id.img_back);
            final ImageView img_more = (ImageView) actionBar.getCustomView().findViewById(R.id.img_more);
            ImageView img_share = (ImageView) actionBar.getCustomView().findViewById(R.id.img_share);
            ImageView img_message = (ImageView) actionBar.getCustomView().findViewById(R.id.img_message);
            /*
                消息通知
             */
            img_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SkipActivityUtils.skipActivityIsLogin(EquitTransferActivity.this, NoticeMessageActivity.class);
                }
            });
            title.setText("信息详情");
            img_more.setVisibility(View.VISIBLE);
            img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
            img_share.setVisibility(View.VISIBLE);
            /*
                右上角更多
             */
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the "more" popup anchored below the img_more icon.
                    new PopWindowEvent().showPopBottom(EquitTransferActivity.this, img_more);
                }
            });
            /*
                右上角分享功能
             */
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareBean is null until the detail request succeeds, so sharing before then
                    // passes null to the dialog.
                    new PopWindowEvent().ShareDialogFragment(EquitTransferActivity.this, shareBean);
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
     * Nothing is loaded here; the detail request starts from initViews.
     */
    @Override
    public void initDatas() {

    }

    /**
     * 基本信息详情
     */
    private void getHotMsgDetail() {
        // Requests the listing detail with the three keys. On success it fills the views and sets
        // the fields that the listeners and chat methods read.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", project_id);
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        //缓存当前的project_id、server_id和tindex
        Tools.updateXinDuSp(EquitTransferActivity.this, "project_id", project_id);
        Tools.updateXinDuSp(EquitTransferActivity.this, "server_idn", server_id);
        Tools.updateXinDuSp(EquitTransferActivity.this, "server_id", server_id);
        Tools.updateXinDuSp(EquitTransferActivity.this, "tindex", tindex);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).equityTransfere(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                CompanyEquityTransferBean model = (CompanyEquityTransferBean) value;
                Logger.json(new Gson().toJson(value));
                // When the response has no data, nothing is filled and every field keeps its
                // previous value.
                if (model.data != null) {
                    //分享
                    shareBean = new ShareBean();
                    shareBean.type = "1";
                    shareBean.title = model.data.title;
                    shareBean.logo = model.data.avatar;
                    shareBean.name = "我在易证看到一个不错的需求,一起来看看吧！";
                    // The share link carries the same three keys in its query, plus type=Android
                    // and shareType=needs.
                    String type = "type=Android&project_id=" + project_id + "&server_id=" + server_id + "&tindex=" + tindex +
                            "&shareType=needs";
                    shareBean.url = "http://api.share.example/index.html#/share?" + type;
                    if (!StringUtils.isEmpty(model.data.avatar)) {
                        GlideLoader glideLoader = new GlideLoader();
                        glideLoader.displayImage50(EquitTransferActivity.this, model.data.avatar, chatMemberHead);
                    }
                    if (!StringUtils.isEmpty(model.data.server_name)) {
                        user_name.setText(model.data.server_name);
                    }
                    if (!StringUtils.isEmpty(model.data.update_date)) {
                        up_date.setText(model.data.update_date);
                    }
                    local.setText(model.data.city + " | " + model.data.area);
                    if (!StringUtils.isEmpty(model.data.title)) {
                        instruction.setText(model.data.title);
                    }
                    // An empty price leaves the view unchanged, and "0.00" shows as negotiable.
                    // Otherwise ".00" is dropped, the text is parsed, and prices above 10000 are
                    // shown in ten-thousands with a W suffix. "150000.00" gives 150000, then
                    // 15.00, then 15W. "12345.50" gives 1.23W. Exactly 10000 is not above the
                    // limit and shows as 10000.
                    if (!StringUtils.isEmpty(model.data.sale_price)) {
                        if (!model.data.sale_price.equals("0.00")) {
                            Double p = Double.valueOf(model.data.sale_price.replace(".00", ""));
                            String p_hei;
                            if (p / 10000 > 1) {
                                p_hei = String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", "") + "W";
                            } else {
                                p_hei = String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", "");
                            }
                            sale_price.setText(p_hei);
                        } else {
                            sale_price.setText("面议");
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
                        // This is the only place phone_num is set.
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
                    token_one = model.data.token_one;
                    info = new Equityentity();
                    info.name = model.data.company_name;
                    // The response is serialised again with Gson and parsed with fastjson only to
                    // test which nested objects are present. Gson skips null fields by default, so
                    // the key names appear in the text when those objects were sent. Once a key is
                    // found, its nested object is read directly.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(new Gson().toJson(value));
                    if (jsonObject.toString().contains("basic_data")) {
                        info.phone = model.data.basic_data.phone;
                        info.email = model.data.basic_data.email;
                        info.web = model.data.basic_data.site;
                        info.adress = model.data.basic_data.address;
                    }
                    if (jsonObject.toString().contains("business_circles_information")) {
                        entity = new GsMsgEntity();
                        entity.legalperson = model.data.business_circles_information.legal_representative;
                        entity.regist_price = model.data.business_circles_information.registered_capital;
                        entity.real_price = model.data.business_circles_information.contributed_capital;
                        entity.operate_state = model.data.business_circles_information.management_forms;
                        entity.create_date = model.data.business_circles_information.approval_time;
                        entity.regist_num = model.data.business_circles_information.registration_number;
                        entity.organizate_code = model.data.business_circles_information.organization_code;
                        entity.tax_num = model.data.business_circles_information.taxpayer_id;
                        entity.social_code = model.data.business_circles_information.social_credit;
                        // An empty company_type is stored as 未填写 (not filled in).
                        if (!model.data.business_circles_information.company_type.equals("")) {
                            entity.company_type = model.data.business_circles_information.company_type;
                        } else {
                            entity.company_type = "未填写";
                        }
                        StringBuffer builder = new StringBuffer();
                        // industry_involved entries are joined with no separator: ["A","B"] gives
                        // "AB", and an empty array gives an empty string.
                        for (int i = 0; i < model.data.business_circles_information.industry_involved.length; i++) {
                            builder.append(model.data.business_circles_information.industry_involved[i]);
                        }
                        entity.subordinate_industry = builder.toString();
                        entity.h_date = model.data.business_circles_information.approval_time;
                        entity.registration_authority = model.data.business_circles_information.registration_authority;
                        entity.each_district = model.data.business_circles_information.address;
                        entity.eng_name = model.data.business_circles_information.english_name;
                        entity.former_name = model.data.business_circles_information.former_name;
                        entity.mode_operation = model.data.business_circles_information.business_practice;
                        entity.staff_size = model.data.business_circles_information.workforce;
                        entity.time_limit = model.data.business_circles_information.end_time;
                        entity.company_adress = model.data.business_circles_information.company_address;
                        entity.scope = model.data.business_circles_information.business_scope;
                    }
                    // Setting the box from the response can fire the change listener. While
                    // isFirst is still true that change is swallowed, and the line after this
                    // block clears the flag in case no change fired because the box already had
                    // that state.
                    if (model.data.isCollection) {
                        hotCheckBox.setChecked(true);
                    } else {
                        hotCheckBox.setChecked(false);
                    }
                    isFirst = false;
                    toUserid = model.data.user_id;
                    toalias = model.data.title;
                    token_one = model.data.token_one;
                    //缓存交易的相关消息
                    Tools.updateXinDuSp(EquitTransferActivity.this, "need_title", model.data.title);
                    Tools.updateXinDuSp(EquitTransferActivity.this, "need_price", model.data.sale_price);
                    Tools.updateXinDuSp(EquitTransferActivity.this, "need_type", model.data.server_name);
                    Tools.updateXinDuSp(EquitTransferActivity.this, "is_third", model.data.is_third_party);
                }
            }

            @Override
            public void fail(Object value) {
                // On failure only the response is logged; the views keep their layout defaults.
                Logger.json(new Gson().toJson(value));
                CompanySaleBean bean = (CompanySaleBean) value;
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * info feeds the basic-info page and entity the business-info page. entity stays null when the
     * response had no business section.
     */
    private Equityentity info;
    GsMsgEntity entity;

    //聊天状态广播接收器
    public class ChatMsgReceiver2 extends BroadcastReceiver {

        /**
         * Reads the chat server's answer to an inGroup request from the is_owner extra. "Not yet
         * joined" leads to a join request. "Group does not exist" leads to creating both the group
         * and the personal chat. Any other answer opens the group chat screen with the publisher's
         * id, the title and the token.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // isForeground is provided by the base class; broadcasts that arrive while it is false
            // are dropped.
            if (!isForeground) {
                return;
            }
            Log.w("----", intent.getStringExtra("is_owner"));
            if (intent.getStringExtra("is_owner").equals("还未加入此群")) {
                addGroup();
            } else if (intent.getStringExtra("is_owner").equals("群/组不存在")) {
                create_Group();
                create_Single();
            } else {
                Intent intent2 = new Intent(EquitTransferActivity.this, RecyclerViewChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SingleOrGroup", "Group");
                bundle.putString("toUserid", toUserid);
                bundle.putString("toalias", toalias);
                bundle.putString("token_one", token_one);
                intent2.putExtras(bundle);
                startActivity(intent2);
            }
        }
    }

    //创建聊天用
    ChatMsgReceiver2 chatMsgReceiver2;

    @Override
    protected void onDestroy() {
        // 注销广播
        super.onDestroy();
        // Unregisters the receiver that initViews registered, so broadcasts no longer reach this
        // page after it is destroyed.
        unregisterReceiver(chatMsgReceiver2);
    }

}
