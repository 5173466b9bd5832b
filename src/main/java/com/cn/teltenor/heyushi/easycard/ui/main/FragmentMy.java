/*
 * Builds the "我的" (my) tab. When the view is created, it counts stored chat messages for a badge,
 * starts a one-shot location fix, registers a broadcast receiver that recounts the badge, and
 * loads the user profile from the server if the user is logged in. The profile callback fills the
 * header views and caches personal_status, service_type, service_status, audit_hints, balance and
 * bzj in fields. onClick reads those fields to choose between opening a screen, showing a toast
 * and showing a re-submit dialog. The location listener writes a comma-joined string to
 * currentLocation and to the preference key "l", and the profile callbacks split that string to
 * report coordinates through position(). Changing the avatar goes through the image selector,
 * onActivityResult, a local preview and then a base64 upload.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.MyUserInfoBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.UserHeadEditBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyAboutMeActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyBindAccountActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyCollectionActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyPublishListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MySystemSettingActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyWalletActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.PersionAndCompanyTypeActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ServiceAddTypeListViewActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.ServiceBusinessmanCompany;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.ServiceBusinessmanPersional;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.utils.PictureBase64;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.BadgeView;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.GlideCircleTransform;
import com.cn.teltenor.heyushi.easycard.view.ShowDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主页的我的Fragment
 */
public class FragmentMy extends SupportFragment implements View.OnClickListener {
    @BindView(R.id.userImageView)
    ImageView userImageView;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.myCollectionLayout)
    LinearLayout myCollectionLayout;
    @BindView(R.id.myCollectionTv)
    FontTextView myCollectionTv;
    @BindView(R.id.myWalletLayout)
    LinearLayout myWalletLayout;
    @BindView(R.id.myWalletTv)
    FontTextView myWalletTv;
    @BindView(R.id.myInformationLayout)
    LinearLayout myInformationLayout;
    @BindView(R.id.photoLayout)
    LinearLayout photoLayout;
    @BindView(R.id.myCompanyLayout)
    LinearLayout myCompanyLayout;
    @BindView(R.id.serviceProductsLayout)
    LinearLayout serviceProductsLayout;
    @BindView(R.id.mypublishLayout)
    LinearLayout mypublishLayout;
    @BindView(R.id.bindAccountLayout)
    LinearLayout bindAccountLayout;
    @BindView(R.id.aboutMeLayout)
    LinearLayout aboutMeLayout;
    @BindView(R.id.systemSetingLayout)
    LinearLayout systemSetingLayout;
    @BindView(R.id.userCompany)
    TextView userCompany;
    @BindView(R.id.renzheng_logo)
    ImageView renzheng_logo;
    @BindView(R.id.user_price)
    TextView user_price;
    @BindView(R.id.contact_service)
    LinearLayout contact_service;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.badgeview)
    BadgeView badgeview;

    /**
     * The argument bundle is empty, and nothing in this class reads fragment arguments.
     */
    public static FragmentMy newInstance() {
        Bundle args = new Bundle();
        FragmentMy fragment = new FragmentMy();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery; the container is used
        // only for layout parameters.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before initView, because initView immediately sets listeners and
        // visibility on the bound views.
        ButterKnife.bind(this, view);

        initView(view);

        return view;
    }

    /**
     * 初始化 数据
     */

    boolean have_company = false;
    /**
     * These -2 defaults stay in place until a profile response arrives. With personal_status -2,
     * service_type -2 and service_status "-2", a tap on myCompanyLayout or serviceProductsLayout
     * passes the personal check and then matches no branch, so nothing happens.
     */
    String service_status = "-2";    //服务产品状态
    int service_type = -2;     //认证状态
    int personal_status = -2;   //个人信息状态
    /**
     * The badge count is rebuilt from zero in initView, onResume and ChatMsgReceiver, so a stale
     * value never accumulates across recounts.
     */
    private int messageNum = 0;

    /**
     * ChatMsgReceiver and the profile failure path both replace this instance with a new
     * ChatDbManager.
     */
    public ChatDbManager mChatDbManager;

    /**
     * Runs once per created view, after binding. It counts chat rows, starts location, registers
     * the receiver, wires the clicks, and then either fetches the profile or shows the guest
     * avatar.
     */
    private void initView(View view) {
        messageNum = 0;
        mChatDbManager = new ChatDbManager();
        // This count takes every row whose messagetype is 0 and does not check roomid, unlike
        // onResume and ChatMsgReceiver. For example, rows of type 0, 1 and 0 give messageNum 2.
        for (int i = 0; i < mChatDbManager.loadAll().size(); i++) {
            if (mChatDbManager.loadAll().get(i).getMessagetype() == 0) {    //0 是聊天消息
                messageNum++;
            }
        }

        // The listener is registered before start() so that the first fix is delivered to
        // myListener.
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);   //注册监听函数

        // Options are applied before start() so that the first request already uses them.
        initLocation();
        //开始定位
        mLocClient.start();

        // Each broadcast with this action string makes ChatMsgReceiver recount the badge;
        // onDestroyView unregisters the receiver.
        chatMsgReceiver = new ChatMsgReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("android.intent.action.ALARM_RECEIVER");
        Tools.registerOwnReceiver(getActivity(), chatMsgReceiver, filter1); // 注册监听的广播

        ((TextView) view.findViewById(R.id.titleTextView)).setText("我的");


        // Exactly one of badgeview and img_more is visible at a time, and both lead to the same
        // notice screen.
        if (messageNum != 0) {
            badgeview.showBadge(String.valueOf(messageNum));
            badgeview.setVisibility(View.VISIBLE);
            img_more.setVisibility(View.GONE);
        } else {
            badgeview.setVisibility(View.GONE);
            img_more.setVisibility(View.VISIBLE);
        }

        img_more.setOnClickListener(this);
        badgeview.setOnClickListener(this);
        userImageView.setOnClickListener(this);
        myCollectionLayout.setOnClickListener(this);
        myWalletLayout.setOnClickListener(this);
        myInformationLayout.setOnClickListener(this);
        myCompanyLayout.setOnClickListener(this);
        serviceProductsLayout.setOnClickListener(this);
        bindAccountLayout.setOnClickListener(this);
        systemSetingLayout.setOnClickListener(this);
        aboutMeLayout.setOnClickListener(this);
        mypublishLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        contact_service.setOnClickListener(this);

        // In guest mode the avatar request falls back to the logged-out placeholder, drawn through
        // the circle transform.
        boolean islog = Tools.isLogin(getActivity());
        if (islog) {
            getMyUserIformation();
        } else {
            UIHelper.showToastLong(getActivity(), "当前为游客模式");
            Glide.with(getActivity())
                    .load("")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.normal_weidenglu)
                    .transform(new GlideCircleTransform(getActivity()))
                    .crossFade()
                    .into(userImageView);

        }
    }

    /**
     * Runs on every return to the tab, so profile data and the badge reflect changes made in other
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean islog = Tools.isLogin(getActivity());
        if (islog) {
            getMyUserIformation();
        } else {
            // When the user is logged out, header text, counters and status views return to guest
            // defaults, so values from an earlier session disappear after logout.
            userNameTv.setText("登录/注册");
            myCollectionTv.setText("0");
            myWalletTv.setText("0");

            userCompany.setVisibility(View.GONE);
            user_price.setVisibility(View.GONE);
            renzheng_logo.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load("")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.normal_weidenglu)
                    .transform(new GlideCircleTransform(getActivity()))
                    .crossFade()
                    .into(userImageView);

        }


        // Counts only chat rows whose roomid equals the stored user_id. For example, with user_id
        // "7", the rows (type 0, room "7"), (type 0, room "8") and (type 1, room "7") give 1. A
        // null roomid is skipped before equals is called.
        messageNum = 0;
        for (int i = 0; i < mChatDbManager.loadAll().size(); i++) {
            if (mChatDbManager.loadAll().get(i).getMessagetype() == 0) {    //0 是聊天消息
                if (mChatDbManager.loadAll().get(i).getRoomid() != null && mChatDbManager.loadAll().get(i).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                    messageNum++;
                }
            }
        }

        if (messageNum != 0) {
            img_more.setVisibility(View.GONE);
            badgeview.setVisibility(View.VISIBLE);
            badgeview.showBadge(String.valueOf(messageNum));
        } else {
            badgeview.setVisibility(View.GONE);
            img_more.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Pairs with initView, which runs on every onCreateView, so each new view starts the client
     * and registers a receiver again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLocClient.stop();
        getActivity().unregisterReceiver(chatMsgReceiver);
    }

    /**
     * Used only to post the delayed dismissal of the loading dialogs; handleMessage adds nothing
     * to the default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 2000;// 快速点击间隔

    /**
     * Dispatches by view id. Most branches check Tools.isLogin first and send a logged-out user to
     * login, and the status fields from the last profile response decide the merchant and product
     * flows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_more: {
                // The loading dialog cannot be cancelled and is dismissed after a fixed 2000 ms,
                // regardless of whether the navigation below succeeds. A null user_id leads to
                // login instead of the notice screen.
                String id = Tools.getYiZhengParam(this.getActivity(), "user_id");
                final LoadingDialog dialog = new LoadingDialog.Builder(getActivity())
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .create();
                dialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 2000);


                if (id != null) {
                    Intent intent3 = new Intent(getActivity(), NoticeMessageActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("num1", "0");
                    intent3.putExtras(bundle3);
                    startActivity(intent3);
                } else {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                }
                break;
            }
            // When the user is logged in, this branch does nothing; it only redirects a logged-out
            // user to login.
            case R.id.photoLayout:
                boolean photo = Tools.isLogin(getActivity());
                if (photo) {

                } else {
                    SkipActivityUtils.skipActivityLogin(getActivity());
                    return;
                }
                break;
            // Opens the image selector, whose result comes back through onActivityResult on this
            // fragment.
            case R.id.userImageView:
                boolean imae = Tools.isLogin(getActivity());
                if (imae) {
                    startImageSelectActivity();
                } else {
                    SkipActivityUtils.skipActivityLogin(getActivity());
                }

                break;
            case R.id.myCollectionLayout:
                SkipActivityUtils.skipActivityIsLogin(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.myWalletLayout:
                //我的钱包
                boolean islogwa = Tools.isLogin(getActivity());
                if (!islogwa) {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                    return;
                }

                // balance and bzj come from the last profile response. balance stays null until a
                // response carries a non-empty balance, while bzj becomes "" when caution_money is
                // empty.
                Intent intent3 = new Intent(getActivity(), MyWalletActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("wallet_num", balance);
                bundle3.putString("bzj", bzj);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.myInformationLayout:
                //我的信息管理
                boolean islog = Tools.isLogin(getActivity());
                if (!islog) {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("audit_hints", audit_hints);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Personal verification is checked first, and then service_type and service_status
            // choose the outcome. For example, personal_status 1, service_type 2 and
            // service_status "2" toast audit_hints (if non-empty) and open the "审核未通过" dialog.
            // With service_type 1, status "3" toasts the hints and status "2" does not.
            case R.id.myCompanyLayout:
                //商家管理 人个企业
                boolean islog2 = Tools.isLogin(getActivity());
                if (!islog2) {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                    return;
                }

                // A personal_status of -1, 0 or 2 shows a dialog whose confirm button opens
                // MyMessageActivity with audit_hints.
                if ((personal_status == -1) || (personal_status == 0) || (personal_status == 2)) { //个人介绍没有完善
                    new PopWindowEvent().ShowDeteleDialogFragment1(getActivity(), "尊敬的用户！\n        您好！注册成为商家，请前往【我的信息管理】进行身份信息认证！  ", "温馨提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("audit_hints", audit_hints);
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
                } else {


                    if (service_type == 0) {
                        NoCompany();
                    } else if (service_type == 1) {
                        if (service_status.equals("0")) {
                            UIHelper.showToast(getActivity(), "审核中");
                        } else if (service_status.equals("1")) {
                            SkipActivityUtils.skipActivity(getActivity(), ServiceBusinessmanPersional.class);
                        } else if (service_status.equals("3")) {
                            if (!StringUtils.isEmpty(audit_hints)) {
                                UIHelper.showToast(getActivity(), "" + audit_hints);
                            }
                            getData("重新提交", audit_hints);
                        } else if (service_status.equals("2")) {
                            getData("审核未通过", audit_hints);
                        }
                    } else if (service_type == 2) {
                        if (service_status.equals("0")) {
                            UIHelper.showToast(getActivity(), "审核中");

                        } else if (service_status.equals("1")) {
                            SkipActivityUtils.skipActivity(getActivity(), ServiceBusinessmanCompany.class);
                        } else if (service_status.equals("2")) {
                            if (!StringUtils.isEmpty(audit_hints)) {
                                UIHelper.showToast(getActivity(), "" + audit_hints);
                            }
                            getData("审核未通过", audit_hints);
                        } else if (service_status.equals("3")) {
                            getData("重新提交", audit_hints);
                        }
                    } else if (service_type == 3) {
                        if (service_status.equals("0")) {
                            UIHelper.showToast(getActivity(), "审核中");
                        } else if (service_status.equals("1")) {   //审核通过

                        }
                    }
                }

                break;
            // Unlike the merchant flow, this branch looks at service_type only for 0. Any other
            // type is routed by service_status alone, so types 1, 2 and 3 behave the same here.
            case R.id.serviceProductsLayout:
                //服务产品
                boolean islog3 = Tools.isLogin(getActivity());
                if (!islog3) {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                    return;
                }


                if ((personal_status == -1) || (personal_status == 0) || (personal_status == 2)) {//个人介绍没有完善
                    // The dialog text differs from the merchant flow, but its confirm button also
                    // opens MyMessageActivity.
                    new PopWindowEvent().ShowDeteleDialogFragment1(getActivity(), "尊敬的用户！\n        您好！发布服务产品，请前往【商家管理】进行商家资格认证！\n", "温馨提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("audit_hints", audit_hints);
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
                } else {


                    if (service_type == 0) {
                        NoCompany();
                    } else if (service_status.equals("0")) {
                        UIHelper.showToast(getActivity(), "待审核中");
                    } else if (service_status.equals("1")) {   //审核通过
                        SkipActivityUtils.skipActivityIsLogin(getActivity(), ServiceAddTypeListViewActivity.class);
                    } else if (service_status.equals("2")) {

                        getData("审核未通过", audit_hints);
                    } else if (service_status.equals("3")) {
                        getData("重新提交", audit_hints);
                    }
                }


                break;
            case R.id.mypublishLayout:
                //我的发布
                if (!Tools.isLogin(getActivity())) {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                    return;
                }
                Intent intent1 = new Intent(getActivity(), MyPublishListActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("audit_hints", audit_hints);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.bindAccountLayout:
                //关联账号
                SkipActivityUtils.skipActivityIsLogin(getActivity(), MyBindAccountActivity.class);
                break;
            // About-us is reachable without logging in.
            case R.id.aboutMeLayout:
                //关于我们
                SkipActivityUtils.skipActivity(getActivity(), MyAboutMeActivity.class);
                break;
            case R.id.systemSetingLayout:
                //系统设置
                SkipActivityUtils.skipActivityIsLogin(getActivity(), MySystemSettingActivity.class);
                break;

            // No login check is made; the fixed "id" extra is passed to ComplaintProposalActivity.
            case R.id.contact_service:
                Intent it = new Intent(getActivity(), ComplaintProposalActivity.class);
                Bundle b = new Bundle();
                b.putString("id", "5");
                it.putExtras(b);
                startActivity(it);
                break;

            // Behaves exactly like the img_more case, so the badge and the plain icon lead to the
            // same place.
            case R.id.badgeview:
                String id3 = Tools.getYiZhengParam(this.getActivity(), "user_id");
                final LoadingDialog dialog3 = new LoadingDialog.Builder(getActivity())
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .create();
                dialog3.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog3.dismiss();
                    }
                }, 2000);


                if (id3 != null) {
                    Intent intent33 = new Intent(getActivity(), NoticeMessageActivity.class);
                    Bundle bundle33 = new Bundle();
                    bundle33.putString("num1", "0");
                    intent33.putExtras(bundle33);
                    startActivity(intent33);
                } else {
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                }
                break;

            default:
                break;
        }


    }

    /**
     * Opens login when logged out.
     */
    private void isLogin() {
        boolean islog = Tools.isLogin(getActivity());
        if (!islog) {
            SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
            return;
        }
    }

    /**
     * Builds the title by appending a fixed suffix to titles, and prefixing "" turns a null
     * context into the text "null". For example, getData("审核未通过", null) gives the title
     * "审核未通过是否重新提交" and the body "null". Confirming opens PersionAndCompanyTypeActivity.
     */
    private void getData(String titles, String context) {
        String title = titles + "是否重新提交";
        String text = "" + context;
        new PopWindowEvent().ShowDeteleDialogFragment(getActivity(), text, title, new INetCallBack() {
            @Override
            public void success(Object value) {


                SkipActivityUtils.skipActivityIsLogin(getActivity(), PersionAndCompanyTypeActivity.class);


            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });


    }

    /**
     * 商家管理没有企业
     */

    private void NoCompany() {
        ShowDialogFragment dialog = new ShowDialogFragment();//dialog
        dialog.show(getActivity().getFragmentManager(), "donateSuccessDialog");
        dialog.isCancelable();
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object value) {
                SkipActivityUtils.skipActivityIsLogin(getActivity(), PersionAndCompanyTypeActivity.class);
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    private static final int REQUEST_CODE = 2;
    /**
     * Held in a field so that the Runnable posted in onActivityResult reads the selected path.
     */
    private String imageData;

    /**
     * @功能描述 激活回调的启动方式
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data is handled. The selector is single-select, so the
        // first path in "select_result" is the chosen image.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                imageData = pathList.get(0);
                // The local file is shown at once as a preview, before the upload response
                // arrives.
                initUserAvatar(imageData, true);


                // This Handler is created on the main thread, so the post runs the decode and
                // upload call on the main looper after the current result handling finishes.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        senderHeadPict(imageData);
                    }
                });

            }
        }
        // The call to super is made on every path, whether or not the result was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @功能描述 初始化用户的头像
     */
    private void initUserAvatar(String userAvatar, boolean isNative) {
        String url;
        if (isNative) {
            url = userAvatar;
        } else {
            url = Tools.resourcesUrl(getActivity()) + userAvatar;
        }
        XDGlide.load(getActivity(), url).
                diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.my_img_weidenglu)
                .transform(new GlideCircleTransform(getActivity()))
                .into(userImageView);
    }

    /**
     * @功能描述 启动相册
     */
    private void startImageSelectActivity() {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(Color.WHITE)
                .titleBgColor(Color.WHITE)
                .titleSubmitTextColor(Color.BLACK)
                .titleTextColor(Color.BLACK)
                .singleSelect()
                .showCamera()
                // 开启剪切功能
                .crop(
                        1, 1, 500, 500)
                .filePath("/yizheng/image/")
                .build();

        // Opening with this fragment, rather than the activity, is what routes the result back to
        // this class's onActivityResult.
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    //发送图片

    /**
     * 上传用户的头像
     *
     * @param path
     */
    private void senderHeadPict(String path) {
        // The image is first shrunk by Tools.revitionImageSize, then base64-encoded and prefixed
        // as a JPEG data URI before being sent.
        Bitmap mBitmap = Tools.revitionImageSize(path);
        PictureBase64 mBase64 = new PictureBase64();

        String bases = "data:image/jpeg;base64," + mBase64.bitmapToBase64(mBitmap);   //以字符编码发送
        new SerivceFactory(getActivity()).userPictureUp(bases, new INetCallBack() {
            @Override
            public void success(Object value) {
                // On success, the avatar returned by the server replaces the preview and is cached
                // under "userhead".
                UserHeadEditBean my = (UserHeadEditBean) value;
                initUserAvatar(my.data.avatar, true);
                Tools.updateXinDuSp(getActivity(), "userhead", my.data.avatar);
            }

            @Override
            public void fail(Object value) {
                UserHeadEditBean my = (UserHeadEditBean) value;
                UIHelper.showToast(getActivity(), "" + my.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Format is "province,city,longitude,latitude,address,district". For example,
     * "P,C,116.4,39.9,A,D" split on commas gives longitude at index 2 ("116.4") and latitude at
     * index 3 ("39.9").
     */
    String currentLocation;

    /**
     * 获取个人信息
     */


    String audit_hints;

    /**
     * On success, fills the header, updates the cached fields read by onClick, writes profile
     * values to preferences, and reports the location if a fix has already arrived. On failure, it
     * marks the session logged out, reports the stored location, deletes chat rows, clears
     * preferences and opens login.
     */
    private void getMyUserIformation() {
        new SerivceFactory(getActivity()).MyUserInfor(new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                final MyUserInfoBean regist = (MyUserInfoBean) value;
                userNameTv.setText("" + regist.data.true_name);
                Glide.with(getActivity())
                        .load(regist.data.avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(R.mipmap.weidenglu)
                        .transform(new GlideCircleTransform(getActivity()))
                        .crossFade()
                        .into(userImageView);
                myCollectionTv.setText("" + regist.data.collection_count);   //总的收藏的数量

                // balance changes only on a non-empty value, so an empty response keeps the
                // previous amount, whereas bzj is reset to "".
                if (!StringUtils.isEmpty(regist.data.balance)) {
                    myWalletTv.setText("" + regist.data.balance);
                    balance = regist.data.balance;
                }

                if (!StringUtils.isEmpty(regist.data.caution_money)) {
                    bzj = regist.data.caution_money;
                } else {
                    bzj = "";
                }

                if (!StringUtils.isEmpty(regist.data.company_name)) {   //不为空显示企业名称
                    userCompany.setVisibility(View.VISIBLE);
                    userCompany.setText(regist.data.company_name);
                } else {
                    userCompany.setVisibility(View.GONE);
                }
                // The deposit label is hidden both for an empty caution_money and for "0". For
                // example, "0" sets bzj to "0" but hides user_price.
                if (!StringUtils.isEmpty(regist.data.caution_money) && !regist.data.caution_money.equals("0")) {   //不为空显示个人保证金
                    user_price.setVisibility(View.VISIBLE);
                    user_price.setText("保证金：" + regist.data.caution_money);
                } else {
                    user_price.setVisibility(View.GONE);
                }


                have_company = regist.data.have_company;
                audit_hints = regist.data.audit_hints;

                if (regist.data.personal_status == 1) {     //1 认证通过   其他为没有通过
                    renzheng_logo.setVisibility(View.VISIBLE);

                } else {
                    renzheng_logo.setVisibility(View.GONE);
                }

                Tools.updateXinDuSp(getActivity(), "useralias", regist.data.true_name);   //昵称
                Tools.updateXinDuSp(getActivity(), "personal_status", String.valueOf(regist.data.personal_status));
                Tools.updateXinDuSp(getActivity(), "userhead", regist.data.avatar);   //头像
                Tools.updateXinDuSp(getActivity(), "手机号码", regist.data.phone);  //手机号码

                personal_status = regist.data.personal_status;  //个人认证状态

                // service_status changes only on a non-empty value, so a blank response keeps
                // whatever status was stored before.
                if (!StringUtils.isEmpty(regist.data.service_status)) {
                    service_status = regist.data.service_status;     //服务产品
                    if ((!service_status.equals("2")) && (!service_status.equals("0"))) {  //不为审核未通过
                        if (regist.data.service_status.equals("3")) {        //为重新提交

                        }
                    }
                }
                service_type = regist.data.service_type;    //企业或者个人 类型
                // Coordinates are reported from this path only if the location listener has
                // already filled currentLocation before the response arrived.
                if (!StringUtils.isEmpty(currentLocation)) {
                    String list[] = currentLocation.split(",");
                    String lat = list[3];  //latitude 纬度
                    String lon = list[2];   //longitude 经度
                    Log.e("--- 经纬度", lon + "  " + lat);
                    position(lat, lon, "1");
                }

                Log.e("----login", "----");
                // Runs CardApplication.onCreate on the application instance after each successful
                // profile load.
                app = (CardApplication) getActivity().getApplication();
                app.onCreate();

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                final MyUserInfoBean regist = (MyUserInfoBean) value;
                UIHelper.showToast(getActivity(), "" + regist.msg);
                HashMap<String, String> params = new HashMap<>();
                params.put("is_login", "false");   //登录失败
                Tools.updateXinDuSp(getActivity(), params);

                //  在获取一次经纬度
                String str = Tools.getYiZhengParam(getActivity(), "l");
                if (!StringUtils.isEmpty(str)) {
                    String list[] = str.split(",");
                    String lat = list[3];  //纬度
                    String lon = list[2];   //经度
                    Log.e("--- 经纬度", lon + "  " + lat);
                    position(lat, lon, "0");
                }

                mChatDbManager = new ChatDbManager();
                mChatDbManager.deleteAll(); //删除数据库中消息

                Tools.clearXinDuSp(getActivity());  //清空保存的值
                SkipActivityUtils.skipActivity(getActivity(), LoginActivity.class);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Inner class, so it updates this fragment's messageNum and views directly. It uses the same
     * roomid-filtered count as onResume.
     */
    public class ChatMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            messageNum = 0;
            mChatDbManager = new ChatDbManager();
            for (int i = 0; i < mChatDbManager.loadAll().size(); i++) {
                if (mChatDbManager.loadAll().get(i).getMessagetype() == 0) {    //0 是聊天消息
                    if (mChatDbManager.loadAll().get(i).getRoomid() != null && mChatDbManager.loadAll().get(i).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                        messageNum++;
                    }
                }
            }

            if (messageNum != 0) {
                img_more.setVisibility(View.GONE);
                badgeview.setVisibility(View.VISIBLE);
                badgeview.showBadge(String.valueOf(messageNum));
            } else {
                badgeview.setVisibility(View.GONE);
                img_more.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * status is "1" from the profile success path and "0" from the failure path. The server's
     * reply is only logged.
     */
    private void position(String lat, String lon, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lon);   //经度
        map.put("lat", lat);  //纬度
        map.put("status", status);    //什么状态
        Logger.json(new Gson().toJson(map));

        new SerivceFactory(getActivity()).position(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void fail(Object value) {
                ParamEntity entity = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Both are filled by the profile response and handed to MyWalletActivity.
     */
    private String balance;
    private String bzj;

    LocationClient mLocClient;
    /**
     * Created at field initialisation, so it already exists when initView registers it with the
     * client.
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    ChatMsgReceiver chatMsgReceiver;

    public WebSocketClientService.SosWebSocketClientBinder binder;
    public ServiceConnection conn;
    private CardApplication app;

    /**
     * Posts to the UI thread before writing currentLocation and preferences, because
     * getActivity().runOnUiThread is used for every fix.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.json(new Gson().toJson(location));

                    // 省,市,经度,纬度,地址,区
                    currentLocation = location.getProvince() + "," + location.getCity() + "," + location.getLongitude() + "," + location.getLatitude() + "," + location.getAddrStr() + "," + location.getDistrict();
                    // A null province is treated as a failed fix and stores null under "l", so the
                    // profile failure path's isEmpty check then skips reporting.
                    if (location.getProvince() != null) {
                        Tools.updateXinDuSp(getActivity(), "l", currentLocation);
                    } else {
                        Tools.updateXinDuSp(getActivity(), "l", null);    //定位失败  需要重新定位
                    }
                }
            });
        }

    }

    /**
     * setIsNeedAddress(true) is what gives getProvince, getCity, getAddrStr and getDistrict values
     * for currentLocation. A scan span of 0 means one fix per start().
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        // This must run before mLocClient.start() in initView so that the options apply to the
        // first request.
        mLocClient.setLocOption(option);
    }

}
