/*
 * Keeps a WebSocket chat connection for the signed-in user inside an Android bound Service, and
 * turns each server frame into in-app broadcasts and stored system messages. onCreate calls
 * initWebSocket, which reads the user id, avatar URL and alias from saved settings, builds a
 * client whose onMessage branches on body.code, and connects. onClose rebuilds the client unless
 * onDestroy has already set destroyed. Login takes two steps: code 1 hands out a reid that is
 * saved and sent back with Login/login, and code 3 supplies an EXEMPTSIGN used by a timed
 * Login/loginRepeat. The parser passes values such as state and group_alias to sendBraoadStr
 * through fields, and bound activities send frames through SosWebSocketClientBinder.
 */
package com.cn.teltenor.heyushi.easycard.serivce;

import com.cn.teltenor.heyushi.easycard.utils.Constant;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cn.teltenor.heyushi.easycard.bean.OfflineMessageBean;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;

/**
 * Bound and created like any Service; all of its work starts in onCreate, so the socket opens as
 * soon as the first client binds or starts it.
 */
public class WebSocketClientService extends Service {


    /**
     * Neither this filter nor the receiver below is used by any code in this class.
     */
    private IntentFilter intentFilter;
    private RecyclerViewChatActivity.ChatMsgReceiver myBroadcastReceiver;
    /**
     * Replaced on every reconnect by initWebSocket, so callers that hold this reference may end up
     * with a closed client.
     */
    public WebSocketClient mConnection;
    /**
     * A single binder instance is handed to every client that binds, so all of them share one
     * connection.
     */
    public IBinder mBinder = new SosWebSocketClientBinder();
    /**
     * The state of the last personal message parsed, kept in a field so sendBraoadStr can attach
     * it as the "state" extra. It stays set after that message, so later broadcasts also carry it
     * until it is overwritten.
     */
    String state;
    Handler mHandler = new Handler();
    /**
     * The body.code of the frame being handled, which onMessage uses to pick a branch.
     */
    int ChatUserbean_code;
    /**
     * The reid the server assigned in its code 1 frame, also saved to settings under
     * "ChatUserbean_reid".
     */
    String ChatUserbean_reid;
    /**
     * Read once per initWebSocket and sent as "name" in both login frames.
     */
    String currentUserId;
    private SysMSgDao sysMSgDao;
    String userHeadUrl;
    String useralias;
    /**
     * Taken from the header of a code 3 frame and echoed in the Login/loginRepeat header.
     */
    private String exemptsign;
    /**
     * Delay in seconds applied to each replayed offline chat message (8 gives 8000 ms).
     */
    private int timelate = 8;


    /**
     * Returns the shared binder on every bind, whatever the intent holds.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        Log.w("------------------", "-------初始化----binder----4444-");
        // The connection is opened here rather than in onStartCommand, so it is created once per
        // service instance and is not reopened by repeated start requests.
        initWebSocket();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Adds no behaviour; the connection does not depend on start commands.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds a new client and connects it. It runs from onCreate and again from the onClose
     * handler after every disconnect, and it reads the user settings each time, so a reconnect
     * picks up changed user data.
     */
    public void initWebSocket() {
        // If no user is stored, "name" in the login frames becomes the text "null", because the
        // value is joined to an empty string.
        currentUserId = Tools.getYiZhengParam(WebSocketClientService.this, "user_id");

        Log.w("----------------", "-onOpen111111" + currentUserId);

        userHeadUrl = Tools.getYiZhengParam(WebSocketClientService.this, "userhead");
        useralias = Tools.getYiZhengParam(WebSocketClientService.this, "useralias");
        Log.w("----------------", "-onOpen111111" + userHeadUrl + " " + useralias);

        try {
            // Draft_17 selects the RFC 6455 handshake. The callbacks below run on the library's
            // own thread, not the main thread, which is why UI work and reconnects are posted to
            // Handlers.
            mConnection = new WebSocketClient(new URI(Constant.ChatIp), new Draft_17()) {
                @Override
                public void onOpen(ServerHandshake serverHandshakeData) {
                    Log.w("----------------", "--------服务器返回-》》》》》《《《《《《《---onOpen---------" + serverHandshakeData.getHttpStatusMessage());
                }

                // Every frame is expected to be JSON with a "body" object that holds an integer
                // "code". That code picks exactly one branch below, and codes with no branch are
                // dropped without action.
                @Override
                public void onMessage(String message) {
                    Log.w("----------------", "--------服务器返回-》》》》》《《《《《《《------------" + message);
                    // Parsed with fastjson. Several branches parse the raw message again, so the
                    // same text may be parsed up to four times.
                    JSONObject jsonObject = JSON.parseObject(message);
                    JSONObject JSONE = (JSONObject) jsonObject.get("body");
                    ChatUserbean_code = (int) JSONE.get("code");
                    String msg = JSONE.getString("msg");
                    Log.w("----", String.valueOf(ChatUserbean_code));

                    // Code 1 is the server's greeting and carries the reid. The client must answer
                    // with Login/login, in the header and body layout below, before the later
                    // login steps can follow.
                    if (ChatUserbean_code == 1) {
                        ChatUserbean_reid = (String) JSONE.get("reid");
                        org.json.JSONObject jsonhead1 = new org.json.JSONObject();
                        org.json.JSONObject MianJosn = new org.json.JSONObject();

                        try {
                            // The reid is saved before the frame is built, so the heartbeat in the
                            // code 3 branch can read it back from settings.
                            Tools.updateXinDuSp(WebSocketClientService.this, "ChatUserbean_reid", "" + ChatUserbean_reid);
                            jsonhead1.put("MODE", "Login/login");
                            jsonhead1.put("REID", ChatUserbean_reid);
                            jsonhead1.put("CLASS", "android");
                            MianJosn.put("header", jsonhead1);

                            org.json.JSONObject body1 = new org.json.JSONObject();
                            body1.put("name", "" + currentUserId);
                            // An empty or missing avatar URL is sent as the string "0" instead of
                            // an empty value.
                            if (StringUtils.isEmpty(userHeadUrl)) {
                                body1.put("chat_head", "0");
                            } else {
                                body1.put("chat_head", "" + userHeadUrl);
                            }
                            body1.put("alias", "" + useralias);
                            body1.put("passwd", "123456");
                            MianJosn.put("body", body1);

                            //发送数据
                            Log.w("---------------------", "-------------登录数据--------" + MianJosn.toString());
                            // Sent from the socket's read thread, straight from inside the
                            // onMessage callback.
                            mConnection.send(MianJosn.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (ChatUserbean_code == 3) {
                        JSONObject JSONE1 = (JSONObject) jsonObject.get("header");
                        exemptsign = JSONE1.get("EXEMPTSIGN").toString();
                        String id = Tools.getYiZhengParam(getApplicationContext(), "user_id");
                        // getYiZhengParam is read from settings again, and the repeat login is
                        // only scheduled when a user id exists.
                        if (id != null) {
                            // Each code 3 frame assigns a new Timer to the shared field; the task
                            // below cancels whichever Timer the field holds when it runs.
                            timer = new Timer();
                            //1.timer.schedule(task,time,time)间隔时间触发且仅触发一次任务 task 任务开始之前的延时(毫秒) time 重复执行的间隔（毫秒）
                            timer.schedule(new TimerTask() {
                                // The first run comes 5000 ms after scheduling. On success it
                                // sends one loginRepeat and cancels the timer, so it normally
                                // fires once. If building the JSON throws, cancel is skipped and
                                // it tries again every 5000 ms.
                                @Override
                                public void run() {
                                    Log.w("---", "新建心跳发送一次");
                                    // A null check only; the task still sends even if the
                                    // connection has closed in the meantime.
                                    if (mConnection != null) {

                                        //2.发送数据
                                        org.json.JSONObject jsonhead1 = new org.json.JSONObject();
                                        org.json.JSONObject MianJosn = new org.json.JSONObject();
                                        try {
                                            Tools.updateXinDuSp(WebSocketClientService.this, "ChatUserbean_reid", "" + ChatUserbean_reid);
                                            jsonhead1.put("MODE", "Login/loginRepeat");
                                            // The REID is read back from settings, the value saved
                                            // just above, not from the field.
                                            jsonhead1.put("REID", Tools.getYiZhengParam(WebSocketClientService.this, "ChatUserbean_reid"));
                                            jsonhead1.put("CLASS", "android");
                                            jsonhead1.put("EXEMPTSIGN", exemptsign);
                                            MianJosn.put("header", jsonhead1);
                                            org.json.JSONObject body1 = new org.json.JSONObject();
                                            body1.put("name", "" + currentUserId);
                                            MianJosn.put("body", body1);
                                            //发送数据
                                            Log.w("---------------------", "-------------relogin--------" + MianJosn.toString());
                                            mConnection.send(MianJosn.toString());
                                            // Cancelling inside the task stops any further runs of
                                            // this Timer.
                                            timer.cancel();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }, 5000, 5000);

                        }
                    } else if (ChatUserbean_code == 5) {

                        // The frame is parsed again so that header, body and body.data can be read
                        // as JSON objects even if the server sends them as nested strings.
                        JSONObject pa = JSONObject.parseObject(message);
                        JSONObject head = JSONObject.parseObject(pa.getString("header"));
                        String header = head.getString("mode");
                        JSONObject pa2 = JSONObject.parseObject(pa.getString("body"));
                        JSONObject pa3 = JSONObject.parseObject(pa2.getString("data"));
                        // A mode other than the two below leaves the message unhandled.
                        if (header.equals("Send/group")) {
                            // 获取id
                            String id = pa3.getString("group_name");
                            Log.w("----id", id);
                            // 如果id中含 _personal，为聊天消息接口
                            if (id.contains("_personal")) {
                                // 获取消息
                                String message1 = pa3.getString("message");
                                // 获取 from的用户id
                                String from = pa3.getString("from");
                                // 获取 from_alias
                                String from_alias = pa3.getString("from_alias");
                                // 获取 from_head
                                String from_head = pa3.getString("from_head");
                                // 获取 type 文件、语音、文字类型
                                String message_type = pa3.getString("type");
                                sendBraoadStr(id, message1, from_alias, from_head, from, message_type, "Group_personal", null);
                            } else {
                                // 获取消息
                                String message1 = pa3.getString("message");
                                // 获取 from的用户id
                                String from = pa3.getString("from");
                                // 获取 from_alias
                                String from_alias = pa3.getString("from_alias");
                                // 获取 from_head
                                String from_head = pa3.getString("from_head");
                                // 获取 type 文件、语音、文字类型
                                String message_type = pa3.getString("type");
                                // Stored in the field before the broadcast, because sendBraoadStr
                                // reads group_alias from the field, not from a parameter.
                                group_alias = pa3.getString("group_alias");
                                sendBraoadStr(id, message1, from_alias, from_head, from, message_type, "Group", null);
                            }
                        } else if (header.equals("Send/personage")) {
                            // 获取id
                            String group_name = pa3.getString("from");
                            // 获取消息内容 由于消息分为语音视频与文本 内容也不同

                            JSONObject pa4 = JSONObject.parseObject(pa3.getString("message"));
                            // Set on the shared field so the coming broadcast carries it as the
                            // "state" extra.
                            state = pa4.getString("state");
                            // 获取 from的用户id
                            String from = pa3.getString("from");
                            // 获取 from_alias
                            String from_alias = pa3.getString("from_alias");
                            // 获取 from_head
                            String from_head = pa3.getString("from_head");
                            // 获取 type 文件、语音、文字类型
                            String message_type = pa3.getString("type");
                            String message1;
                            // Order messages pass the whole message object on as JSON text; every
                            // other type passes only its content string.
                            if (!message_type.equals("order")) {
                                message1 = pa4.getString("content");
                            } else {
                                message1 = pa4.toString();
                            }
                            sendBraoadStr(group_name, message1, from_alias, from_head, from, message_type, "Single", null);
                        }
                    } else if (ChatUserbean_code == 6) {
                        // 不处理
                    } else if (ChatUserbean_code == 39) {
                        Log.w("----", "是否加入");

                        String body = jsonObject.getString("body");
                        JSONObject body_s = JSONObject.parseObject(body);
                        // body.data and then its ext_data are parsed as JSON in turn; each is read
                        // as a string first, so either may arrive as an object or as an escaped
                        // string.
                        JSONObject data = JSONObject.parseObject(body_s.getString("data"));
                        JSONObject ext_data_s = JSONObject.parseObject(data.getString("ext_data"));
                        String server_id = ext_data_s.getString("server_id");
                        String project_id = ext_data_s.getString("project_id");
                        String tindex = ext_data_s.getString("tindex");
                        Tools.updateXinDuSp(WebSocketClientService.this, "project_id", project_id);

                        // The same server_id is saved under both "server_idn" and "server_id";
                        // CreatGroup_p later reads the "server_id" key.
                        Tools.updateXinDuSp(WebSocketClientService.this, "server_idn", server_id);
                        Tools.updateXinDuSp(WebSocketClientService.this, "server_id", server_id);
                        Tools.updateXinDuSp(WebSocketClientService.this, "tindex", tindex);
                        // is_owner is read from the frame's top level, not from body; when it is
                        // missing, the listener receives the text "null".
                        sendBraoadIsOw(jsonObject.getString("is_owner"));
                    } else if (ChatUserbean_code == -1) {
                        Log.w("---", msg);
                        if (msg.equals("群/组不存在")) {
                            Log.w("----", "群组不存在");
                            sendBraoadIsOw(msg);
                        }
                        if (msg.equals("还未加入此群")) {
                            Log.w("----", "还未加入此群");
                            // Sends the same text as msg; the two error texts reach the BROADCAST2
                            // listeners by the same path.
                            sendBraoadIsOw(JSONE.get("msg").toString());
                        }
                    } else if (ChatUserbean_code == 31) {
                        // Code 31 passes its msg straight to the same listeners as the is_owner
                        // result.
                        sendBraoadIsOw(JSONE.get("msg").toString());
                    } else if (ChatUserbean_code == 35) {
                        // 获取聊天列表
                        sendBraoadGetMember(String.valueOf(ChatUserbean_code), JSONE.get("data").toString());
                        // Code 35 sends the same body.data text on three actions (member list,
                        // group list and chat list), so any screen that listens for one of them
                        // can refresh itself from the shared reply.
                        sendBraoadGroupList(String.valueOf(ChatUserbean_code), JSONE.get("data").toString());
                        sendBraoadChatLIst(String.valueOf(ChatUserbean_code), JSONE.get("data").toString());
                    } else if (ChatUserbean_code == 60) {
                        Log.w("----", "邀请单对单返回成功");
                        // sendBraoadStr drops any call whose groupName is "60", so this branch
                        // only logs and broadcasts nothing.
                        sendBraoadStr(String.valueOf(ChatUserbean_code), null, null, null, null, null, null
                                , null);

                    } else if (ChatUserbean_code == 36) {
                        // Code 36 goes only to the chat list listener, which tells it apart from
                        // code 35 by the "code" extra.
                        Log.w("----", "获取系统消息中的聊天列表");
                        JSONObject b = JSONObject.parseObject(message);
                        JSONObject b1 = JSONObject.parseObject(b.getString("body"));
                        String b3 = b1.getString("data");
                        sendBraoadChatLIst(String.valueOf(ChatUserbean_code), b3.toString());


                    } else if (ChatUserbean_code == 34) {
                        // Code 34 signals that a group was created and sends an empty data string.
                        sendBraoadCreateSucc("");
                    } else if (ChatUserbean_code == 56) {
                        // Fetched here and again in the code 40 branch, and kept in the field for
                        // later calls.
                        sysMSgDao = SysMSgDao.getInstance(getApplicationContext());
                        JSONObject b = JSONObject.parseObject(message);
                        JSONObject b1 = JSONObject.parseObject(b.getString("body"));
                        JSONObject b2 = JSONObject.parseObject(b1.getString("data"));
                        JSONObject b3 = JSONObject.parseObject(b2.getString("message"));
                        String title;
                        // The "offline" check stands apart from the type chain below, so an
                        // offline notice also reaches the final else branch and is stored as a
                        // system message.
                        if (b2.getString("type").equals("offline")) {
                            //获取TelephonyManager对象
                            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            String device = b3.getString("device_no");
                            // The account is signed out only when the device_no in the notice
                            // differs from this device's IMEI. A notice that names this device is
                            // stored but does not log the user out.
                            if (!String.valueOf(Tools.getImei(getApplicationContext())).equals(device)) {//如果不相同
                                // The new thread only posts to mHandler, so the UI steps run on
                                // the main thread that created the Handler.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        //只能在主线程更新UI
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The saved reid is cleared first; the whole
                                                // settings store is then cleared, and only
                                                // "login_secrect" = "1" is written back before the
                                                // login screen opens.
                                                Tools.updateXinDuSp(WebSocketClientService.this, "ChatUserbean_reid", "");
                                                UIHelper.showToast(getApplication().getApplicationContext(), "您的账号在别的地方登陆，导致您被挤下线！如有异常，请及时更换密码！");
                                                Tools.clearXinDuSp(getApplicationContext());
                                                Tools.updateXinDuSp(getApplicationContext(), "login_secrect", "1");
                                                SkipActivityUtils.skipActivityIsLogin(getApplication().getApplicationContext(), LoginActivity.class);
                                            }
                                        });
                                    }
                                }.start();
                            }
                        }
                        // add_staff notices store company_id in the column the other types use for
                        // order_id, pass null as order type, and also notify listeners through
                        // addKf.
                        if (b2.getString("type") != null && b2.getString("type").equals("add_staff")) {
                            String code = b1.getString("code");
                            title = b3.getString("title");
                            String content = b3.getString("content");
                            String company_id = b3.getString("company_id");
                            String send_time = b2.getString("send_time");
                            // The "0" and null arguments are passed the same way for every type
                            // stored in this branch and in the code 40 branch.
                            sysMSgDao.addBlackNum(send_time, title, content, company_id, null, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                            addKf(title, content, company_id, code);
                        } else if (b2.getString("type").equals("order")) {
                            String send_time = b2.getString("send_time");

                            // Order notices always take this fixed title, which is one of the
                            // titles that triggers orderpoint below.
                            title = "您有一条新订单";
                            String content = b3.getString("content");
                            String order_id = b3.getString("order_id");
                            String order_type = b3.getString("order_type");
                            sysMSgDao.addBlackNum(send_time, title, content, order_id, order_type, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                        } else if (b2.getString("type").equals("remove_group")) {
                            String send_time = b2.getString("send_time");

                            title = "聊天群组解散";
                            String content = b3.getString("content");
                            String order_id = b3.getString("order_id");
                            String order_type = b3.getString("order_type");
                            // The first space-separated word of the content is used as the chat
                            // key whose stored messages are deleted. For example, "g1 was
                            // dissolved" would yield "g1".
                            String[] strings = content.split(" ");// 用指定空格分隔开
                            ChatDbManager mChatDbManager = new ChatDbManager();

                            List<ChatMessageBean> mDatas = new ArrayList<>();
                            // Uses a page size of 10; the list loaded for the page index that
                            // getPages returns is then deleted, so the result depends on how
                            // ChatDbManager numbers its pages.
                            int pages = (int) mChatDbManager.getPages(10, strings[0]);
                            List<ChatMessageBean> pagelist = mChatDbManager.loadPages(pages, 10, strings[0]);
                            mDatas.addAll(pagelist);
                            mChatDbManager.deleteList(mDatas);

                            sysMSgDao.addBlackNum(send_time, title, content, order_id, order_type, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                        } else {
                            String send_time = b2.getString("send_time");
                            title = b3.getString("title");
                            String content = b3.getString("content");
                            String order_id = b3.getString("order_id");
                            String order_type = b3.getString("order_type");
                            sysMSgDao.addBlackNum(send_time, title, content, order_id, order_type, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                        }
                        // The title decides whether the order badge listeners get an extra
                        // broadcast, so a title matching one of these three strings, from any
                        // type, triggers it.
                        if (title.equals("您有一条退款订单") || title.equals("您有一条新订单") || title.equals("订单备注")) {
                            orderpoint();
                        }
                    } else if (ChatUserbean_code == 30) {

                        // Code 30 sends its msg to the is_owner listeners and then sends the code
                        // itself on BROADCAST4, the action also used for group lists.
                        sendBraoadIsOw(msg);
                        CreatGroup_p(String.valueOf(ChatUserbean_code));
                    } else if (ChatUserbean_code == 14) {
                        JSONObject b = JSONObject.parseObject(message);
                        JSONObject b1 = JSONObject.parseObject(b.getString("body"));
                        JSONObject b2 = JSONObject.parseObject(b1.getString("data"));
                        String user_list = b2.getString("user_list");

                        isOnlion(user_list);
                    } else if (ChatUserbean_code == 40) {
                        sysMSgDao = SysMSgDao.getInstance(getApplicationContext());
                        JSONObject b = JSONObject.parseObject(message);
                        JSONObject b1 = JSONObject.parseObject(b.getString("body"));
                        JSONObject b2 = JSONObject.parseObject(b1.getString("data"));
                        Gson gson = new Gson();
                        // Gson maps msglist into beans whose fields (mode, type, message, from,
                        // send_time and others) are read directly below. The message field is
                        // itself JSON text.
                        List<OfflineMessageBean> mData = gson.fromJson(b2.getString("msglist"), new TypeToken<List<OfflineMessageBean>>() {
                        }.getType());
                        com.orhanobut.logger.Logger.json(new Gson().toJson(mData));
                        // The system items repeat the code 56 storage rules, but without the
                        // offline-device check or orderpoint.
                        for (int i = 0; i < mData.size(); i++) {
                            // system personal group
                            if (mData.get(i).mode.equals("system")) {
                                if (mData.get(i).type.equals("add_staff")) {
                                    JSONObject b_message = JSONObject.parseObject(mData.get(i).message);

                                    String code = mData.get(i).code;

                                    String title;
                                    title = b_message.getString("title");
                                    String content = b_message.getString("content");
                                    String company_id = b_message.getString("company_id");
                                    // Unlike the other system types, add_staff takes its send_time
                                    // from inside the message JSON, not from the bean.
                                    String send_time = b_message.getString("send_time");
                                    sysMSgDao.addBlackNum(send_time, title, content, company_id, null, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                                    addKf(title, content, company_id, code);
                                } else if (mData.get(i).type.equals("order")) {
                                    JSONObject b_message = JSONObject.parseObject(mData.get(i).message);
                                    String send_time = mData.get(i).send_time;
                                    String title;
                                    title = b_message.getString("title");
                                    String content = b_message.getString("content");
                                    String order_id = b_message.getString("order_id");
                                    String order_type = b_message.getString("order_type");
                                    sysMSgDao.addBlackNum(send_time, title, content, order_id, order_type, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                                } else if (mData.get(i).type.equals("remove_group")) {
                                    JSONObject b_message = JSONObject.parseObject(mData.get(i).message);

                                    String send_time = mData.get(i).send_time;
                                    String title = "聊天群组解散";

                                    String content = b_message.getString("content");
                                    String order_id = b_message.getString("order_id");
                                    String order_type = b_message.getString("order_type");
                                    sysMSgDao.addBlackNum(send_time, title, content, order_id, order_type, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                                } else {
                                    JSONObject b_message = JSONObject.parseObject(mData.get(i).message);
                                    String send_time = mData.get(i).send_time;
                                    String title;
                                    title = b_message.getString("title");
                                    String content = b_message.getString("content");
                                    String order_id = b_message.getString("order_id");
                                    String order_type = b_message.getString("order_type");
                                    sysMSgDao.addBlackNum(send_time, title, content, order_id, order_type, "0", null, Tools.getYiZhengParam(getApplicationContext(), "user_id"));
                                }
                            } else if (mData.get(i).mode.equals("personal")) {

                                // 获取id
                                String group_name = mData.get(i).from;
                                // 获取消息内容 由于消息分为语音视频与文本 内容也不同
                                JsonParser jp = new JsonParser();
                                // Gson's JsonParser is used here instead of fastjson. The message
                                // must be a JSON object with "state" and, for non-order types,
                                // "content".
                                JsonObject p4 = jp.parse(mData.get(i).message).getAsJsonObject();

                                // A primitive state is read as plain text, so the string "1" stays
                                // 1. An object or array state is kept as its JSON text.
                                String msg_state = p4.get("state").isJsonPrimitive() ? p4.get("state").getAsString() : p4.get("state").toString();
                                // 获取 from的用户id
                                String from = mData.get(i).from;
                                // 获取 from_alias
                                String from_alias = mData.get(i).from_alias;
                                // 获取 from_head
                                String from_head = mData.get(i).from_head;
                                // 获取 type 文件、语音、文字类型
                                String message_type = mData.get(i).type;
                                String message1;
                                String send_time = mData.get(i).send_time;
                                if (!message_type.equals("order")) {
                                    // toString on a JsonElement gives JSON text, so string content
                                    // arrives quoted. All double quotes are removed, including any
                                    // that were inside the text: "hi" becomes hi.
                                    message1 = p4.get("content").toString().replaceAll("\"", "");
                                } else {
                                    message1 = mData.get(i).message;
                                }
                                // Every personal item is posted with the same 8000 ms delay
                                // (timelate 8), so they run in list order on the main thread.
                                // Setting state inside the runnable makes each broadcast carry its
                                // own item's state.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("--我要看离线顺序", message1);
                                        state = msg_state;
                                        sendBraoadStr(group_name, message1, from_alias, from_head, from, message_type, "Single", send_time);
                                    }
                                }, timelate * 1000);
                            } else if (mData.get(i).mode.equals("group")) {
                                // 获取id
                                String id = mData.get(i).group_name;
                                // Group items are replayed from separate threads, each sleeping
                                // timelate seconds before it broadcasts.
                                Log.w("----id", id);
                                // 如果id中含 _personal，为聊天消息接口
                                if (id.contains("_personal")) {
                                    Log.w("----id", "_personal");
                                    // 获取消息
                                    String message1 = mData.get(i).message;
                                    // 获取 from的用户id
                                    String from = mData.get(i).from;
                                    // 获取 from_alias
                                    String from_alias = mData.get(i).from_alias;
                                    // 获取 from_head
                                    String from_head = mData.get(i).from_head;
                                    // 获取 type 文件、语音、文字类型
                                    String message_type = mData.get(i).type;
                                    // Group_personal items pass the raw message text on, unlike
                                    // personal items, which are unpacked first.
                                    String send_time = mData.get(i).send_time;
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                // Each thread sleeps 8000 ms on its own, so the
                                                // order in which these broadcasts arrive is not
                                                // fixed by the list order.
                                                Thread.sleep(timelate * 1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            Log.e("--我要看离线顺序", message1);
                                            sendBraoadStr(id, message1, from_alias, from_head, from, message_type, "Group_personal", send_time);
                                        }
                                    }.start();
                                } else {
                                    Log.w("----id", "_group");
                                    // 获取消息
                                    String message1 = mData.get(i).message;
                                    // 获取 from的用户id
                                    String from = mData.get(i).from;
                                    // 获取 from_alias
                                    String from_alias = mData.get(i).group_alias;
                                    // 获取 from_head
                                    String from_head = mData.get(i).from_head;
                                    // 获取 type 文件、语音、文字类型
                                    String message_type = mData.get(i).type;
                                    String send_time = mData.get(i).send_time;
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                Thread.sleep(timelate * 1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            Log.e("--我要看离线顺序", message1);
                                            // Locking the service keeps this thread's group_alias
                                            // write and its broadcast together against other
                                            // replay threads that use the same lock. The live code
                                            // 5 path writes the field without this lock.
                                            synchronized (WebSocketClientService.this) {
                                                group_alias = from_alias;
                                                sendBraoadStr(id, message1, from_alias, from_head, from, message_type, "Group", send_time);
                                            }
                                        }
                                    }.start();

                                }
                            }

                        }
                    }

                }//服务器消息返回

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.w("---------------wlf", "----onClose---易证--" + reason);
                    // A new main-looper Handler is created on each close, and the rebuild is
                    // posted to it, so initWebSocket runs on the main thread and not on the socket
                    // thread that is closing.
                    handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the runnable runs, so a close that happens during
                            // onDestroy does not reopen the socket.
                            if (!destroyed) {
                                initWebSocket();
                            }
                        }
                    });

                }

                @Override
                public void onError(Exception ex) {
                }
            };
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // connect() returns at once; the handshake runs in the background and success is reported
        // through onOpen and then the code 1 frame.
        mConnection.connect();
    }

    /**
     * Not assigned or read anywhere in this class.
     */
    private TimerTask task;
    /**
     * Replaced with a fresh main-looper Handler on each close.
     */
    private Handler handler;
    /**
     * Written in onDestroy on the main thread and read in posted reconnect runnables; volatile
     * makes the written value visible to the reading thread.
     */
    private volatile boolean destroyed;
    /**
     * Public and shared: each code 3 frame replaces it, and the heartbeat task cancels whatever it
     * holds.
     */
    public Timer timer;
    /**
     * Set by the group-message paths and added to every sendBraoadStr broadcast, so non-group
     * broadcasts also carry the last group's alias.
     */
    private String group_alias;

    /**
     * The handle that bound components use to reach the service or to write to the socket.
     */
    public class SosWebSocketClientBinder extends Binder {


        /**
         * Gives direct access to the service, including its public mConnection and timer fields.
         */
        public WebSocketClientService getService() {
            return WebSocketClientService.this;
        }


        /**
         * Frames are sent only while the underlying connection is open; otherwise the text is
         * dropped without notice or queueing.
         */
        public void sendMsg(String msm) {

            if (mConnection.getConnection().isOpen()) {
                mConnection.send(msm);
                Log.w("---------------------", "-------------发送数据--------" + msm);
            }
        }

        /**
         * Closes the current socket, but onClose then rebuilds it unless the service is being
         * destroyed, so this acts as a reconnect, not a permanent disconnect.
         */
        public void close() {

            if (mConnection != null) {
                mConnection.close();
                UIHelper.log("-------------close---1---易证---");

            } else {
                UIHelper.log("-------------close----2--易证---");
            }
        }
    }

    @Override
    public void onDestroy() {

        // The flag is set before close() so the resulting onClose does not start a new connection.
        destroyed = true;
        if (mConnection != null) {
            mConnection.close();
        }

        super.onDestroy();
    }

    /**
     * Has an empty body and no callers in this class.
     */
    private void ShowMsg(String msgs, String msg) {
    }

    /**
     * Delivers a chat message to chat screens on the "android.intent.action.ALARM_RECEIVER"
     * action. Each value is joined to an empty string, so a null arrives as the text "null".
     */
    private void sendBraoadStr(String groupName, String content, String name, String icon, String from, String message_type, String type, String time) {
        // A groupName of "60" marks the code 60 acknowledgement, and is swallowed here instead of
        // being delivered as a message.
        if (!groupName.equals("60")) {


            Log.w("----xt", groupName + "--" + content + "--" + name + "--" + icon + "---" + message_type + "---" + type);
            Intent intent = new Intent("android.intent.action.ALARM_RECEIVER");
            intent.putExtra("groupName", "" + groupName);
            intent.putExtra("content", "" + content);
            intent.putExtra("name", "" + name);
            intent.putExtra("icon", "" + icon);
            intent.putExtra("from", "" + from);
            intent.putExtra("message_type", "" + message_type);
            intent.putExtra("type", "" + type);
            // Taken from the field, not a parameter, so callers must set group_alias beforehand
            // for group messages.
            intent.putExtra("group_alias", "" + group_alias);
            intent.putExtra("time", "" + time);
            // state is added only once some personal message has set it; after that it accompanies
            // every later message too.
            if (state!=null){
                intent.putExtra("state", "" + state);
            }
            // Limiting the intent to this app's package keeps the broadcast inside the app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }


    //添加客服
    private void addKf(String title, String content, String company_id, String code) {
        // Uses the same action as sendBraoadStr, so receivers must tell staff notices apart by
        // their extras (title, company_id, code) instead of by action.
        Intent intent = new Intent("android.intent.action.ALARM_RECEIVER");
        intent.putExtra("title", "" + title);
        intent.putExtra("content", "" + content);
        intent.putExtra("company_id", "" + company_id);
        intent.putExtra("code", "" + code);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Sends a single text on BROADCAST2; the value may be an is_owner flag or an error or status
     * message, depending on the caller.
     */
    private void sendBraoadIsOw(String is_owner) {
        Intent intent1 = new Intent("com.example.test.BROADCAST2");
        intent1.putExtra("is_owner", "" + is_owner);
        intent1.setPackage(getPackageName());
        sendBroadcast(intent1);
    }

    //创建群组后的回调
    private void CreatGroup_p(String is_owner) {
        // The saved server_id is read only for the log line.
        String server_id = Tools.getYiZhengParam(WebSocketClientService.this, "server_id");
        Log.w("----", "我要确认有没有回调" + server_id);

        // Shares BROADCAST4 with sendBraoadGroupList but sends only "data" with no "code", which
        // is how a receiver can tell the two apart.
        Intent intent1 = new Intent("com.example.test.BROADCAST4");
        intent1.putExtra("data", "" + is_owner);
        intent1.setPackage(getPackageName());
        sendBroadcast(intent1);
    }

    private void sendBraoadGroupList(String code, String data) {
        Intent intent = new Intent("com.example.test.BROADCAST4");
        intent.putExtra("code", "" + code);
        intent.putExtra("data", "" + data);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Called for codes 35 and 36; receivers tell the full list from the system chat list by the
     * "code" extra.
     */
    private void sendBraoadChatLIst(String code, String data) {
        com.orhanobut.logger.Logger.w("----send", data);
        Intent intent = new Intent("com.example.test.BROADCAST_CHATLIST");
        intent.putExtra("code", "" + code);
        intent.putExtra("data", "" + data);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The only caller passes an empty string, so the "data" extra is always empty.
     */
    private void sendBraoadCreateSucc(String data) {
        Log.w("----send", data);

        Intent intent = new Intent("com.example.test.BROADCAST_CreateSucc");
        intent.putExtra("data", "" + data);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendBraoadGetMember(String code, String data) {
        Log.w("----send", data);

        Intent intent = new Intent("android.intent.action.ChatMemberListActivity");
        intent.putExtra("code", "" + code);
        intent.putExtra("data", "" + data);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    //订单推送
    private void orderpoint() {
        // Carries no extras; receivers are expected to reload order data themselves.
        Intent intent = new Intent("com.example.test.orderpoint");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Called only for code 14 frames, with the raw user_list JSON text.
     */
    private void isOnlion(String data) {
        Log.w("----send", data);
        Intent intent = new Intent("com.example.test.ISONLION");
        intent.putExtra("data", "" + data);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 获取系统时间
     **/
    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        // A new formatter is built on each call, so concurrent callers share no SimpleDateFormat
        // state; the time uses the device's default time zone, e.g. "2000-01-31 13:05:09".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        return date;
    }
}
