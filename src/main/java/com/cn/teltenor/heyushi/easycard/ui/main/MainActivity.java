/*
 * Hosts the app's root fragment and, while alive, receives chat pushes and incoming links. When a
 * user id is stored, onCreate or onResume creates ChatMsgReceiver for the chat broadcast action,
 * and onCreate binds that id as the push alias. Each accepted broadcast becomes a ChatMessageBean,
 * is written through mChatDbManager and is announced by createAndStart with a system notification
 * and an optional sliding banner. Invitation messages and Base64 link payloads both lead to the
 * same accept-or-decline popup, whose answer isAddKf posts to the server, while links containing
 * "jumper" open a detail screen chosen from their JSON. Fields such as from, icon, group_alias and
 * groupName1 are overwritten by every message the receiver handles.
 */
package com.cn.teltenor.heyushi.easycard.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.other.NotificationHelper;
import com.cn.teltenor.heyushi.easycard.utils.Constant;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Extends the fragmentation library's SupportActivity, which supplies loadRootFragment and
 * restores the fragment stack when the activity is recreated.
 */
public class MainActivity extends SupportActivity {
    public static final int RECERIVE_OK = 4369;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than two seconds after it and only shows the toast.
     */
    private long exitTime = 0;
    public List<ChatMessageBean> tblist = new ArrayList<>();
    /**
     * Created once in onCreate and shared with the receiver, which inserts every stored chat
     * message through it.
     */
    public ChatDbManager mChatDbManager;
    /**
     * Null until a user id is found. onResume creates it only while it is still null, so at most
     * one receiver is registered per activity instance, and onDestroy unregisters it only when
     * set.
     */
    ChatMsgReceiver chatMsgReceiver;
    String currentUserId;

    public static MainActivity mMainActivity;
    String from;
    String groupName1;
    String icon;
    String state;
    String name;
    String group_alias;
    /**
     * Incremented before each notification, so successive calls hand NotificationHelper ids 1, 2,
     * 3 and so on for the life of this instance.
     */
    int notifiId = 0;
    String content1;
    /**
     * Stored user id. Null means nobody is logged in, which turns off receiver registration and
     * alias binding; an empty value also blocks the invitation popup. onResume re-reads it each
     * time.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window already lays out behind the status bar; passing
        // false leaves the light-status-bar flag off.
        fullScreen(MainActivity.this, false);
        id = Tools.getYiZhengParam(MainActivity.this, "user_id");
        mChatDbManager = new ChatDbManager();
        setContentView(R.layout.fragmentmainactivity);
        // Only on a fresh start: after recreation the fragment library restores MainFragment
        // itself, and loading it again would add a second root fragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fragment_container, new MainFragment());
        }
        // Without a stored id, no receiver or alias is set here. onResume repeats the receiver
        // check, so a user who logs in later still gets the receiver.
        if (id != null) {
            chatMsgReceiver = new ChatMsgReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.ALARM_RECEIVER");
            registerChatMsgReceiver(filter);
            // Bind the logged-in user id as the push alias
            JPushInterface.setAlias(this, id, new TagAliasCallback() {

                @Override
                public void gotResult(int arg0, String arg1, Set<String> arg2) {
                    // The callback only logs the result code arg0, the alias arg1 and the tag set
                    // arg2. A non-zero code logs a second line, but the alias is not set again
                    // here.
                    Log.d("  \u7ed1\u5b9a\u6781\u5149 ", "[initJPush] \u8bbe\u7f6e\u522b\u540d: " + "arg0:" + arg0 + "," + "arg1:" + arg1 + "," + "arg2:" + arg2);
                    if (arg0 != 0) {
                        Log.d("  \u7ed1\u5b9a\u6781\u5149 ", "\u8bbe\u7f6e\u5931\u8d25\uff0c\u91cd\u65b0\u8bbe\u7f6e" + arg0);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key falls through to the default handling at
        // the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Press back twice within two seconds to quit
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                UIHelper.showToast(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                // The toast press restarts the two-second window from now.
                exitTime = System.currentTimeMillis();
            } else {
                // The push connection held by the application is closed before the process ends.
                // With no binder, the app simply exits.
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.close();
                    Log.w("---------------------", "-------------\u5173\u95ed\u6709\u6548\u6d88\u606f\u63a8\u9001\u8fde\u63a5--------");
                }
                // finish followed by System.exit(0) ends the whole process, not just this screen.
                super.finish();
                System.exit(0);
            }
            // Returning true consumes the back press in both cases, so the default back behaviour
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }

    @SuppressLint("InflateParams")
    private void createAndStart(final String name, final String content) {
        notifiId++;
        NotificationHelper.show(MainActivity.this, content, notifiId);
        // A missing value counts as enabled, so the banner is on by default.
        String isOpen = Tools.getYiZhengParam(MainActivity.this, "1");
        if (isOpen == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.view_top_msg, null);
            TextView name_ani = view.findViewById(R.id.name);
            TextView content_ani = view.findViewById(R.id.content);
            name_ani.setText(name + " :");
            // Content carrying a subThoroughfare field is shown as a fixed short label instead of
            // the raw payload text.
            if (content.contains("subThoroughfare")) {
                content_ani.setText("[\u4f4d\u7f6e]");
            } else {
                content_ani.setText(content);
            }
            // Slide the banner in, hold it, then slide it out
            final ObjectAnimator objAni1 = ObjectAnimator.ofFloat(view, "translationY", 0, -dp2px(90)).setDuration(500);
            final ObjectAnimator objAni2 = ObjectAnimator.ofFloat(view, "translationY", -dp2px(90), 0).setDuration(500);
            final AnimatorSet animator = new AnimatorSet();
            // objAni1 plays after both objAni2 and a 2000 ms delay, and those two start together.
            // So the banner slides from -90 dp down to 0 during 0–500 ms, rests until 2000 ms,
            // then slides back up to -90 dp by 2500 ms.
            animator.play(objAni1).after(objAni2).after(2000);
            // The end listener removes the banner from the application's overlay. Cancelling an
            // AnimatorSet also ends it, so a tap hides the banner at once.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    CardApplication.instance().hideView(view);
                }
            });

            // showView attaches the banner through the application instance before animating;
            // hideView in the end listener is its only removal.
            CardApplication.instance().showView(view);
            animator.start();

            // Tapping opens the notice-message screen through the login-checking helper, then
            // cancels the set, which runs the end listener and removes the banner.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkipActivityUtils.skipActivityIsLogin(MainActivity.this, NoticeMessageActivity.class);
                    animator.cancel();
                }
            });
        } else {
            // The stored value "1" takes the same banner path as a missing value.
            if (isOpen.equals("1")) {
                final View view = LayoutInflater.from(this).inflate(R.layout.view_top_msg, null);
                TextView name_ani = view.findViewById(R.id.name);
                TextView content_ani = view.findViewById(R.id.content);
                name_ani.setText(name + " :");
                if (content.contains("subThoroughfare")) {
                    content_ani.setText("[\u4f4d\u7f6e]");
                } else {
                    content_ani.setText(content);
                }
                // Slide the banner in, hold it, then slide it out
                final ObjectAnimator objAni1 = ObjectAnimator.ofFloat(view, "translationY", 0, -dp2px(90)).setDuration(500);
                final ObjectAnimator objAni2 = ObjectAnimator.ofFloat(view, "translationY", -dp2px(90), 0).setDuration(500);
                final AnimatorSet animator = new AnimatorSet();
                animator.play(objAni1).after(objAni2).after(2000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        CardApplication.instance().hideView(view);
                        animator.cancel();
                    }
                });

                CardApplication.instance().showView(view);
                animator.start();

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkipActivityUtils.skipActivityIsLogin(MainActivity.this, NoticeMessageActivity.class);
                        animator.cancel();
                    }
                });
            }
        }

    }

    private int dp2px(int dpVal) {
        // Converts with the system display density and truncates toward zero. Example: 90 dp at
        // density 2.75 is 247.5, giving 247 px.
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density);
    }

    private void registerChatMsgReceiver(IntentFilter filter) {
        // Registration goes through Tools.registerOwnReceiver; onDestroy undoes it with
        // unregisterReceiver.
        Tools.registerOwnReceiver(this, chatMsgReceiver, filter);
    }


    /**
     * Sends whether the user accepts the customer-service invitation.
     */
    private void isAddKf(final String is_agree, String company_id) {
        // is_agree is "1" to accept or "0" to decline, as chosen by the popup callbacks.
        // company_id comes from the invitation broadcast or the link payload and is whatever those
        // carried, possibly null.
        Map<String, Object> map = new HashMap<>();
        map.put("is_agree", is_agree);
        map.put("company_id", company_id);
        Logger.json(new Gson().toJson(map));
        // The request goes through SerivceFactory. Success and failure both show the server's
        // message as a toast, and complete does nothing.
        new SerivceFactory(MainActivity.this).isAddKf(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ParamEntity model = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                // Prefixing with "" turns a null msg into the text "null" instead of passing null
                // to the toast.
                UIHelper.showToast(MainActivity.this, "" + model.msg);
            }

            @Override
            public void fail(Object value) {
                ParamEntity model = (ParamEntity) value;
                Logger.json(new Gson().toJson(value));
                UIHelper.showToast(MainActivity.this, "" + model.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Stores incoming chat messages and shows a top banner for them.
     */
    public class ChatMsgReceiver extends BroadcastReceiver {
        /**
         * Ignores broadcasts without content. Content holding the fixed invitation phrase goes to
         * the popup. Any other content is dispatched by message_type (text or send_local, image,
         * audio, order; other types are ignored) and, except for order, by whether type is Single.
         * Each storing branch inserts one ChatMessageBean and then calls createAndStart.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // This local shadows the content1 field for the whole method, so the invitation popup
            // below receives this broadcast's content.
            String content1 = intent.getStringExtra("content");
            final String message_type = intent.getStringExtra("message_type");
            Log.e("---\u8ba1\u6570\u6b21\u6570", "11");
            // A broadcast without content is dropped without storing or notifying.
            if (content1 != null) {
                // The check is a substring test for the whole fixed phrase, so it matches
                // regardless of any text around that phrase.
                if (!content1.contains("\u9080\u8bf7\u60a8\u6210\u4e3a\u5176\u516c\u53f8(\u4e2a\u4eba)\u5ba2\u670d\uff0c\u8bf7\u60a8\u67e5\u770b\uff0c\u60a8\u53ef\u4ee5\u9009\u62e9\u540c\u610f\u6216\u8005\u4e0d\u540c\u610f")) {

                    if (message_type.equals("text") || message_type.equals("send_local")) {
                        // One-to-one chat: every Single message is stored, with no check on who
                        // sent it.
                        if (intent.getStringExtra("type").equals("Single")) {
                            groupName1 = intent.getStringExtra("name");
                            // Falls back to from_alias when no display name is sent, so the stored
                            // row and the banner still get a name.
                            if (groupName1 == null) {
                                groupName1 = intent.getStringExtra("from_alias");
                            }
                            from = intent.getStringExtra("from");
                            state = intent.getStringExtra("state");
                            final String content = intent.getStringExtra("content");
                            Tools.getYiZhengParam(MainActivity.this, "user_id");
                            // Remembers this sender under touserid in the app's stored settings;
                            // the next Single message overwrites it.
                            Tools.updateXinDuSp(MainActivity.this, "touserid", from);
                            icon = intent.getStringExtra("icon");
                            ChatMessageBean chatMessageBean = new ChatMessageBean();
                            chatMessageBean.setUserName(groupName1);
                            String time = intent.getStringExtra("time");
                            // A missing time and the literal text "null" both fall back to the
                            // current device time.
                            if (time == null || time.equals("null")) {
                                time = returnTime();
                            }
                            chatMessageBean.setTime(time);
                            // Type 0 marks a text row; the image branches use 2 and the audio
                            // branches use 4.
                            chatMessageBean.setType(0);
                            // The conversation key is the groupName extra for both single and
                            // group chats, while roomid below is always the logged-in user's id.
                            chatMessageBean.setUserId(intent.getStringExtra("groupName"));
                            chatMessageBean.setUserContent(content);
                            chatMessageBean.setImageIconUrl(icon);
                            chatMessageBean.setImageUrl(null);
                            chatMessageBean.setUserVoicePath(null);
                            chatMessageBean.setMessagetype(0);
                            chatMessageBean.setUserVoiceUrl(null);
                            chatMessageBean.setSendState(1);
                            chatMessageBean.setImageLocal(null);
                            chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                            chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));
                            mChatDbManager.insert(chatMessageBean);
                            Log.e("---\u5c55\u793a\u6570\u636epersonage  text", new Gson().toJson(chatMessageBean));
                            // The banner text is read back from the bean, so it shows the name
                            // chosen above and the raw message content.
                            createAndStart(chatMessageBean.getUserName(), chatMessageBean.getUserContent());

                        } else {
                            // Group chat: the current user id is read here so that echoes of the
                            // user's own messages can be filtered out.
                            currentUserId = Tools.getYiZhengParam(MainActivity.this, "user_id");
                            intent.getStringExtra("content");
                            icon = intent.getStringExtra("icon");
                            final String content12 = intent.getStringExtra("content");
                            final String icon1 = intent.getStringExtra("icon");
                            final String groupName = intent.getStringExtra("groupName");
                            groupName1 = intent.getStringExtra("name");
                            group_alias = intent.getStringExtra("group_alias");
                            from = intent.getStringExtra("from");
                            Log.w("---", from + "  " + currentUserId);
                            // Skip messages sent by the current user
                            if (!from.equals(currentUserId)) {
                                ChatMessageBean chatMessageBean = new ChatMessageBean();
                                // A non-empty group_alias is used as the name unless groupName
                                // contains "_personal"; in that case, or when the alias is empty,
                                // the name extra is used. Example: groupName "g12" with alias
                                // "Sales" shows "Sales", while "g12_personal" shows the name
                                // extra.
                                if (!StringUtils.isEmpty(group_alias)) {
                                    if (groupName.contains("_personal")) {
                                        chatMessageBean.setUserName(groupName1);
                                    } else {
                                        chatMessageBean.setUserName(group_alias);
                                    }
                                } else {
                                    chatMessageBean.setUserName(groupName1);
                                }

                                String time = intent.getStringExtra("time");
                                if (time == null || time.equals("null")) {
                                    time = returnTime();
                                }
                                chatMessageBean.setTime(time);
                                chatMessageBean.setType(0);
                                chatMessageBean.setUserId(groupName);
                                chatMessageBean.setUserContent(content12);
                                chatMessageBean.setImageIconUrl(icon1);
                                chatMessageBean.setImageUrl(null);
                                chatMessageBean.setUserVoicePath(null);
                                chatMessageBean.setMessagetype(0);
                                chatMessageBean.setUserVoiceUrl(null);
                                chatMessageBean.setSendState(1);
                                chatMessageBean.setImageLocal(null);
                                chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                                chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));
                                mChatDbManager.insert(chatMessageBean);
                                Log.e("---\u5c55\u793a\u6570\u636egroup text", new Gson().toJson(chatMessageBean));
                                // Only messages from other senders reach the database and the
                                // banner.
                                createAndStart(chatMessageBean.getUserName(), chatMessageBean.getUserContent());
                            }
                        }
                    } else if (message_type.equals("image")) {
                        if (intent.getStringExtra("type").equals("Single")) {
                            groupName1 = intent.getStringExtra("name");
                            if (groupName1 == null) {
                                groupName1 = intent.getStringExtra("from_alias");
                            }
                            from = intent.getStringExtra("from");
                            state = intent.getStringExtra("state");
                            String content = intent.getStringExtra("content");
                            Tools.getYiZhengParam(MainActivity.this, "user_id");
                            Tools.updateXinDuSp(MainActivity.this, "touserid", from);
                            icon = intent.getStringExtra("icon");
                            ChatMessageBean chatMessageBean = new ChatMessageBean();
                            chatMessageBean.setUserName(groupName1);
                            String time = intent.getStringExtra("time");

                            if (time == null || time.equals("null")) {
                                time = returnTime();
                            }
                            chatMessageBean.setTime(time);
                            // Image rows keep no text. The picture location is Constant.MEDIA_URL
                            // followed by the content extra; for example, content "a/b.jpg" is
                            // stored as MEDIA_URL plus "a/b.jpg".
                            chatMessageBean.setType(2);
                            chatMessageBean.setUserId(intent.getStringExtra("groupName"));
                            chatMessageBean.setUserContent(null);
                            chatMessageBean.setImageIconUrl(icon);
                            chatMessageBean.setImageUrl(null);
                            chatMessageBean.setMessagetype(0);
                            chatMessageBean.setUserVoicePath(null);
                            chatMessageBean.setUserVoiceUrl(null);
                            chatMessageBean.setSendState(1);
                            chatMessageBean.setImageLocal(Constant.MEDIA_URL + content);
                            chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                            chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));

                            mChatDbManager.insert(chatMessageBean);
                            Log.e("---\u5c55\u793a\u6570\u636epersonage  text", new Gson().toJson(chatMessageBean));
                            // The banner shows a fixed label instead of the file path.
                            createAndStart(chatMessageBean.getUserName(), "[\u56fe\u7247]");

                        } else {
                            currentUserId = Tools.getYiZhengParam(MainActivity.this, "user_id");
                            intent.getStringExtra("content");
                            icon = intent.getStringExtra("icon");
                            final String content12 = intent.getStringExtra("content");
                            final String icon1 = intent.getStringExtra("icon");
                            final String groupName = intent.getStringExtra("groupName");
                            groupName1 = intent.getStringExtra("name");
                            group_alias = intent.getStringExtra("group_alias");
                            from = intent.getStringExtra("from");
                            Log.w("---", from + "  " + currentUserId);
                            // Same sender filter as group text: the user's own messages are
                            // neither stored nor announced.
                            if (!from.equals(currentUserId)) {
                                ChatMessageBean chatMessageBean = new ChatMessageBean();
                                if (!StringUtils.isEmpty(group_alias)) {
                                    if (groupName.contains("_personal")) {
                                        chatMessageBean.setUserName(groupName1);
                                    } else {
                                        chatMessageBean.setUserName(group_alias);
                                    }
                                } else {
                                    chatMessageBean.setUserName(groupName1);
                                }

                                String time = intent.getStringExtra("time");
                                if (time == null || time.equals("null")) {
                                    time = returnTime();
                                }
                                chatMessageBean.setTime(time);
                                chatMessageBean.setType(2);
                                chatMessageBean.setUserId(groupName);
                                chatMessageBean.setUserContent(null);
                                chatMessageBean.setImageIconUrl(icon1);
                                chatMessageBean.setImageUrl(null);
                                chatMessageBean.setUserVoicePath(null);
                                chatMessageBean.setUserVoiceUrl(null);
                                chatMessageBean.setMessagetype(0);
                                chatMessageBean.setSendState(1);
                                // Group images build their location the same way, from MEDIA_URL
                                // plus the content extra.
                                chatMessageBean.setImageLocal(Constant.MEDIA_URL + content12);
                                chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                                chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));
                                mChatDbManager.insert(chatMessageBean);
                                Log.e("---\u5c55\u793a\u6570\u636egroup text", new Gson().toJson(chatMessageBean));
                                createAndStart(chatMessageBean.getUserName(), "[\u56fe\u7247]");
                            }
                        }
                    } else if (message_type.equals("audio")) {
                        if (intent.getStringExtra("type").equals("Single")) {
                            groupName1 = intent.getStringExtra("name");
                            if (groupName1 == null) {
                                groupName1 = intent.getStringExtra("from_alias");
                            }
                            from = intent.getStringExtra("from");
                            state = intent.getStringExtra("state");
                            String content = intent.getStringExtra("content");
                            Tools.getYiZhengParam(MainActivity.this, "user_id");
                            Tools.updateXinDuSp(MainActivity.this, "touserid", from);
                            icon = intent.getStringExtra("icon");
                            ChatMessageBean chatMessageBean = new ChatMessageBean();
                            chatMessageBean.setUserName(groupName1);
                            String time = intent.getStringExtra("time");
                            if (time == null || time.equals("null")) {
                                time = returnTime();
                            }
                            chatMessageBean.setTime(time);
                            chatMessageBean.setType(4);
                            chatMessageBean.setUserId(intent.getStringExtra("groupName"));
                            chatMessageBean.setUserContent(null);
                            chatMessageBean.setImageIconUrl(icon);
                            chatMessageBean.setImageUrl(null);
                            // Audio rows reuse the content extra as both the voice path and the
                            // voice URL.
                            chatMessageBean.setUserVoicePath(content);
                            chatMessageBean.setUserVoiceUrl(content);
                            chatMessageBean.setMessagetype(0);
                            chatMessageBean.setSendState(1);
                            chatMessageBean.setImageLocal(null);
                            chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                            chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));
                            mChatDbManager.insert(chatMessageBean);
                            Log.e("---\u5c55\u793a\u6570\u636epersonage audio", new Gson().toJson(chatMessageBean));
                            // The banner shows a fixed label rather than the audio location.
                            createAndStart(chatMessageBean.getUserName(), "[\u8bed\u97f3]");

                        } else {
                            currentUserId = Tools.getYiZhengParam(MainActivity.this, "user_id");
                            intent.getStringExtra("content");
                            icon = intent.getStringExtra("icon");
                            final String content12 = intent.getStringExtra("content");
                            final String icon1 = intent.getStringExtra("icon");
                            final String groupName = intent.getStringExtra("groupName");
                            groupName1 = intent.getStringExtra("name");
                            group_alias = intent.getStringExtra("group_alias");
                            from = intent.getStringExtra("from");
                            Log.w("---", from + "  " + currentUserId);
                            // Same sender filter as the other group branches.
                            if (!from.equals(currentUserId)) {
                                ChatMessageBean chatMessageBean = new ChatMessageBean();
                                if (!StringUtils.isEmpty(group_alias)) {
                                    if (groupName.contains("_personal")) {
                                        chatMessageBean.setUserName(groupName1);
                                    } else {
                                        chatMessageBean.setUserName(group_alias);
                                    }
                                } else {
                                    chatMessageBean.setUserName(groupName1);
                                }

                                String time = intent.getStringExtra("time");
                                if (time == null || time.equals("null")) {
                                    time = returnTime();
                                }
                                chatMessageBean.setTime(time);
                                chatMessageBean.setType(4);
                                chatMessageBean.setUserId(groupName);
                                chatMessageBean.setUserContent(null);
                                chatMessageBean.setImageIconUrl(icon1);
                                chatMessageBean.setImageUrl(null);
                                chatMessageBean.setUserVoicePath(content12);
                                chatMessageBean.setUserVoiceUrl(content12);
                                chatMessageBean.setMessagetype(0);
                                chatMessageBean.setSendState(1);
                                chatMessageBean.setImageLocal(null);
                                chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                                chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));
                                mChatDbManager.insert(chatMessageBean);
                                Log.e("---\u5c55\u793a\u6570\u636egroup audio", new Gson().toJson(chatMessageBean));
                                createAndStart(chatMessageBean.getUserName(), "[\u8bed\u97f3]");
                            }
                        }

                    } else if (message_type.equals("order")) {
                        // Order messages skip the Single/group split, so the sender filter below
                        // applies to every order message.
                        currentUserId = Tools.getYiZhengParam(MainActivity.this, "user_id");
                        content1 = intent.getStringExtra("content");
                        icon = intent.getStringExtra("icon");
                        // content is parsed as JSON before the sender check, so order_id and
                        // order_type are read even for the user's own echoes.
                        JSONObject conetentJson = JSONObject.parseObject(content1);
                        conetentJson.getString("title");
                        String order_id = conetentJson.getString("order_id");
                        String order_type = conetentJson.getString("order_type");
                        final String icon1 = intent.getStringExtra("icon");
                        groupName1 = intent.getStringExtra("name");
                        group_alias = intent.getStringExtra("group_alias");
                        from = intent.getStringExtra("from");
                        Log.w("---", from + "  " + currentUserId);
                        if (!from.equals(currentUserId)) {
                            ChatMessageBean chatMessageBean = new ChatMessageBean();
                            // The name extra is used as is, without the alias rule of the group
                            // branches.
                            chatMessageBean.setUserName(groupName1);

                            String time = intent.getStringExtra("time");
                            if (time == null || time.equals("null")) {
                                time = returnTime();
                            }
                            chatMessageBean.setImageIconUrl(icon1);
                            chatMessageBean.setTime(time);
                            chatMessageBean.setType(0);
                            chatMessageBean.setUserId(intent.getStringExtra("groupName"));
                            // Order id and type are appended so the chat view can open the order
                            chatMessageBean.setUserContent("[\u8ba2\u5355\u6d88\u606f\uff0c\u70b9\u51fb\u67e5\u770b\u8ba2\u5355\u8be6\u60c5],"+order_id+","+order_type);
                            chatMessageBean.setImageIconUrl(icon1);
                            chatMessageBean.setImageUrl(null);
                            chatMessageBean.setMessagetype(0);
                            chatMessageBean.setUserVoicePath(null);
                            chatMessageBean.setUserVoiceUrl(null);
                            chatMessageBean.setSendState(1);
                            chatMessageBean.setImageLocal(null);
                            chatMessageBean.setSingleOrGroup(intent.getStringExtra("type"));
                            chatMessageBean.setRoomid(Tools.getYiZhengParam(MainActivity.this, "user_id"));
                            mChatDbManager.insert(chatMessageBean);
                            Log.e("---\u5c55\u793a\u6570\u636egroup order", new Gson().toJson(chatMessageBean));
                            // The banner shows only the fixed label, without the appended ids.
                            createAndStart(chatMessageBean.getUserName(), "[\u8ba2\u5355\u6d88\u606f\uff0c\u70b9\u51fb\u67e5\u770b\u8ba2\u5355\u8be6\u60c5]");
                        }
                    }

                } else {
                    // Customer-service invitation: ask the user to accept or decline
                    final String company_id = intent.getStringExtra("company_id");
                    // Login check on id: with no id, only a toast is shown and the invitation is
                    // not answered.
                    if (!StringUtils.isEmpty(id)) {
                        // The popup reports the choice through the callback: success sends accept
                        // ("1") and fail sends decline ("0"), both for this broadcast's
                        // company_id.
                        new PopWindowEvent().addKF(MainActivity.this, content1, new INetCallBack() {
                            @Override
                            public void success(Object value) {
                                isAddKf("1", company_id);
                            }

                            @Override
                            public void fail(Object value) {
                                isAddKf("0", company_id);
                            }

                            @Override
                            public void complete(Object value) {

                            }
                        });
                    } else {
                        UIHelper.showToast(MainActivity.this, "\u8bf7\u5148\u767b\u5f55");
                    }


                }
            }

        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs before onResume when the activity returns from the background, so a
        // pending invitation link in the current intent is handled here first.
        super.onRestart();
        Uri uri = getIntent().getData();
        Log.e("---uri11", String.valueOf(uri));
        if (uri != null) {
            // The "type" parameter holds a Base64-encoded JSON payload
            String type = uri.getQueryParameter("type");
            Log.e("---uritype11", String.valueOf(type));
            // Decodes the type parameter from Base64 and parses the text as JSON holding content
            // and company_id.
            String str = new String(Base64.decode(type.getBytes(), Base64.DEFAULT));
            Log.e("---uristr111", String.valueOf(str));
            JSONObject pa = JSONObject.parseObject(str);
            String content = pa.getString("content");
            final String company_id = pa.getString("company_id");
            if (!StringUtils.isEmpty(id)) {
                // Data is cleared only when logged in. onResume then finds no URI, so the popup
                // appears once. When logged out the data stays, so the login toast appears again
                // on each return.
                getIntent().setData(null);
                new PopWindowEvent().addKF(MainActivity.this, content, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        isAddKf("1", company_id);
                    }

                    @Override
                    public void fail(Object value) {
                        isAddKf("0", company_id);
                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
            } else {
                UIHelper.showToast(MainActivity.this, "\u8bf7\u5148\u767b\u5f55");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or logout on another screen is picked up before the
        // checks below.
        id = Tools.getYiZhengParam(MainActivity.this, "user_id");
        if (id != null) {
            // Registers the receiver if it was not created in onCreate, for example when the user
            // logged in after this activity started.
            if (chatMsgReceiver == null) {
                chatMsgReceiver = new ChatMsgReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.ALARM_RECEIVER");
                registerChatMsgReceiver(filter);
            }

        }
        Uri uri = getIntent().getData();
        Log.e("---uri", String.valueOf(uri));
        if (uri != null) {
            // Links whose text contains "jumper" are share links. All others are treated as
            // invitation links with a Base64 payload.
            if (!String.valueOf(uri).contains("jumper")) {
                // The "type" parameter holds a Base64-encoded JSON payload
                String type = uri.getQueryParameter("type");
                Log.e("---uritype", String.valueOf(type));
                String str = new String(Base64.decode(type.getBytes(), Base64.DEFAULT));
                Log.e("---uristr", String.valueOf(str));
                JSONObject pa = JSONObject.parseObject(str);
                String content = pa.getString("content");
                final String company_id = pa.getString("company_id");
                if (!StringUtils.isEmpty(id)) {
                    // Same rule as onRestart: data is cleared only when the popup is actually
                    // shown.
                    getIntent().setData(null);
                    new PopWindowEvent().addKF(MainActivity.this, content, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            isAddKf("1", company_id);
                        }

                        @Override
                        public void fail(Object value) {
                            isAddKf("0", company_id);
                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                } else {
                    UIHelper.showToast(MainActivity.this, "\u8bf7\u5148\u767b\u5f55");
                }


            } else {
                // Shared link: "type" is a plain JSON describing the target page
                getIntent().setData(null);
                // The data was already cleared above, before any parsing, so each share link is
                // acted on at most once.
                String type = uri.getQueryParameter("type");
                Log.e("---jumper", String.valueOf(type));
                // The literal value project_id=1 is not treated as JSON and opens nothing.
                if (!type.equals("project_id=1")) {
                    JSONObject pa = JSONObject.parseObject(type);
                    String shareType = pa.getString("shareType");

                    Log.e("---jumperneeds", String.valueOf(shareType));

                    // shareType chooses the target screen; a value other than needs, product or
                    // agent opens nothing.
                    switch (shareType) {
                        case "needs":
                            String project_id = pa.getString("project_id");
                            String tindex = pa.getString("tindex");
                            String server_id = pa.getString("server_id");
                            // server_id is saved before routing, so it is stored even when no
                            // screen matches it.
                            Tools.updateXinDuSp(this, "server_id", server_id);
                            // server_id picks the detail screen: 2 opens company transfer, 4 opens
                            // equity transfer, and the ids listed below open the hot-information
                            // detail. Each screen receives project_id, server_id and tindex, and
                            // any other id starts nothing.
                            if (server_id.equals("2")) {
                                Intent intent = new Intent(this, CompanyTransferInforamtionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", project_id);
                                bundle.putString("server_id", server_id);
                                bundle.putString("tindex", tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (server_id.equals("4")) {
                                Intent intent = new Intent(this, EquitTransferActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", project_id);
                                bundle.putString("server_id", server_id);
                                bundle.putString("tindex", tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (server_id.equals("3") || server_id.equals("6") || server_id.equals("19") || server_id.equals("25") || server_id.equals("11")
                                    || server_id.equals("31") || server_id.equals("32") || server_id.equals("51") || server_id.equals("45") || server_id.equals("52")
                                    || server_id.equals("20") || server_id.equals("53") || server_id.equals("47") || server_id.equals("48") || server_id.equals("46")
                                    || server_id.equals("17") || server_id.equals("18") || server_id.equals("34") || server_id.equals("33") || server_id.equals("49")
                                    || server_id.equals("50")
                            ) {
                                Intent intent = new Intent(this, HotInforDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("project_id", project_id);
                                bundle.putString("server_id", server_id);
                                bundle.putString("tindex", tindex);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case "product":
                            String product_id = pa.getString("product_id");
                            // Product links pass only product_id to the service detail screen.
                            Intent intent = new Intent(this, AgentServiceDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("product_id", product_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "agent":
                            String service_id = pa.getString("service_id");
                            // Agent links pass only service_id to the agent detail screen.
                            Intent intent1 = new Intent(this, AgentDetailActvity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("service_id", service_id);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                            break;
                    }
                }

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set only together with registration, so a non-null value means there is a
        // receiver to remove.
        if (chatMsgReceiver != null) {
            unregisterReceiver(chatMsgReceiver);
        }
    }

    private void fullScreen(Activity activity, boolean isDark) {
        // Below API 19, the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // On API 21 and up, content is laid out under the status bar, whose background the
                // window draws and makes transparent; isDark adds the light-status-bar flag for
                // dark icons.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (isDark) {
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // API 19–20 cannot colour the status bar, so it is made translucent through the
                // window flag instead.
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }
}
