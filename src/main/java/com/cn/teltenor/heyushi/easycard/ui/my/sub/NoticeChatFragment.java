/*
 * Shows the user's chat conversations as a swipeable list and opens a chat screen when a row is
 * tapped. On each resume it registers a broadcast receiver and sends a "Group/myList" request
 * through the application's binder. The receiver handles two kinds of reply. For any code other
 * than "35", it merges the returned group list with messages stored in the local ChatDbManager
 * into one row per conversation, and wires the delete and click handlers. Tapping a group or
 * personal row sends "Group/inGroup" and "Group/userList" requests and stores toalias, token_one
 * and SingleOrGroup, which the code "35" reply then reads to launch RecyclerViewChatActivity.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.android.tu.loadingdialog.LoadingDialog;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.ChatListBean;
import com.cn.teltenor.heyushi.easycard.bean.ChatMemberEntity;
import com.cn.teltenor.heyushi.easycard.bean.NoticeChatEntity;
import com.cn.teltenor.heyushi.easycard.ui.adapter.NoticeChatAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhl.CBPullRefresh.CBPullRefreshListView;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenu;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuCreator;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeChatFragment extends Fragment{

    @BindView(R.id.text)
    TextView text;
    /**
     * Bound by hand in initViews rather than by ButterKnife, so it is null until onCreateView has
     * run.
     */
    CBPullRefreshListView systemList;

    int numberPager = 1;
    NoticeChatAdapter adapter;
    List<NoticeChatEntity> data;

    /**
     * Null means no receiver is registered: onResume registers only when this is null, and each
     * path that opens a chat unregisters and clears it, so the next resume registers a fresh one.
     */
    private ChatMsgReceiver_ChatLIst chatMsgReceiver_chatLIst;
    /**
     * Read from stored params before each request and sent as the REID header value.
     */
    private String ChatUserbean_reid;
    /**
     * Set by a row click; the member-list reply compares each member_alias against it to choose
     * the chat target.
     */
    String toalias;
    private String SingleOrGroup;
    private String userid;
    /**
     * Chosen in the receiver from the member-list reply and passed as "toUserid" to the chat
     * screen.
     */
    String room_ownerid;
    /**
     * The tapped row's group_owner with the "_personal" and "_group_chat" suffixes removed.
     */
    String token_one;
    private String currentUserId;

    /**
     * Groups from the latest server reply, used only to map a stored group_name to its display
     * alias.
     */
    List<ChatListBean> ts_group;
    /**
     * Backs the adapter; the positions given by click and swipe callbacks index into this list, so
     * it must not be replaced without also replacing the adapter.
     */
    List<ChatListBean> ts;

    public ChatDbManager mChatDbManager;
    public List<ChatMessageBean> pagelist = new ArrayList<>();
    public List<ChatMessageBean> pagelist_msg = new ArrayList<>();

    /**
     * Shown when a row is tapped and dismissed by whichever path ends that tap: the member-list
     * reply, a null binder in getMemberList, or a direct single-chat launch.
     */
    LoadingDialog dialog1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.noticechat_list, container, false);
        // Binds the text view before initViews runs, so both views are set before any broadcast
        // can arrive.
        ButterKnife.bind(this, view);
        FragmentActivity activity = super.getActivity();
        initViews(activity,view);
        initListener();
        return view;
    }

    private void initViews(FragmentActivity activity, View view) {
        systemList = (CBPullRefreshListView) view.findViewById(R.id.recyclerViewsnoticechatList);

        // The receiver reads stored messages through this instance; the swipe and click handlers
        // create their own.
        mChatDbManager = new ChatDbManager();

    }

    private void initListener() {


    }
    //当前用户好友列表
    private void getChatList() {
        // Builds {"header":{"MODE":"Group/myList","REID":reid},"body":{"owner":userId}}. The reply
        // is not returned here; it comes back as a broadcast handled by ChatMsgReceiver_ChatLIst.
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        ChatUserbean_reid=Tools.getYiZhengParam(getActivity(),"ChatUserbean_reid");
        currentUserId = Tools.getYiZhengParam(getActivity(), "user_id");
        try {
            jsonhead1.put("MODE", "Group/myList");
            // String concatenation turns a missing value into the text "null" instead of throwing.
            jsonhead1.put("REID",""+ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("owner",""+currentUserId);
            MianJosn.put("body", body1);
            String msgs = MianJosn.toString().toString();
            // With no binder the request is skipped, so no reply arrives and the list is not
            // rebuilt.
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //同步群组成员
    private void getMemberList(String toUserid) {
        // Asks for the members of the named group. The reply comes back with code "35" and makes
        // the receiver open the chat screen.
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Group/userList");
            jsonhead1.put("REID",""+ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("group_name", toUserid);
            MianJosn.put("body", body1);
            String msgs = MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            } else if (dialog1 != null) {
                dialog1.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //根据dp获取像素值
    public int dp2px(Context context, int dp)
    {
        // Converts using the screen density, then truncates. For example, 90 dp at density 3.0
        // gives 270 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    //是否在群组
    private void inGroup(String group_name) {
        // Sends a membership check for the current user in group_name. If no user id is stored, it
        // shows a toast and sends nothing, but the caller still goes on to request the member
        // list.
        Log.w("----","是不是在群组");
        ChatUserbean_reid=Tools.getYiZhengParam(getActivity(),"ChatUserbean_reid");
        userid = Tools.getYiZhengParam(getActivity(), "user_id");
        if (StringUtils.isEmpty(userid)) {
            UIHelper.showToast(getActivity(), "用户未登录");
        } else {
            JSONObject jsonhead1 = new JSONObject();
            JSONObject MianJosn = new JSONObject();
            try {
                jsonhead1.put("MODE", "Group/inGroup");
                jsonhead1.put("REID", "" + ChatUserbean_reid);
                MianJosn.put("header", jsonhead1);
                JSONObject body1 = new JSONObject();
                body1.put("group_name", group_name);
                body1.put("participant", userid);
                MianJosn.put("body", body1);
                String msgs = MianJosn.toString().toString();
                if (CardApplication.instance.binder != null) {
                    CardApplication.instance.binder.sendMsg(msgs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only when no receiver is held, so repeated resumes do not stack receivers.
        if (chatMsgReceiver_chatLIst == null) {
            chatMsgReceiver_chatLIst = new ChatMsgReceiver_ChatLIst();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.example.test.BROADCAST_CHATLIST");
            Tools.registerOwnReceiver(getActivity(), chatMsgReceiver_chatLIst, filter);
        }
        // Requests the list on every resume, so returning from a chat rebuilds the rows from the
        // reply.
        getChatList();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field after unregistering, so a later resume can register again.
        if (chatMsgReceiver_chatLIst != null) {
            getActivity().unregisterReceiver(chatMsgReceiver_chatLIst);
            chatMsgReceiver_chatLIst = null;
        }
    }
    //获取数据广播
    public class ChatMsgReceiver_ChatLIst extends BroadcastReceiver {
        public ChatMsgReceiver_ChatLIst() {
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.w("----", intent.getStringExtra("data"));
            // Code "35" is the member-list reply that follows a group or personal row click. Every
            // other code is treated as the conversation-list reply.
            if (intent.getStringExtra("code").equals("35")) {
                String o = intent.getStringExtra("data");
                Log.w("----", o);
                Gson gson = new Gson();
                // Gson parses the data extra as a JSON array of members.
                List<ChatMemberEntity> mData = gson.fromJson(o, new TypeToken<List<ChatMemberEntity>>() {
                }.getType());
                if (mData.size() != 0) {
                    // Reset first so a target from an earlier tap is not reused. The loop keeps
                    // the last member whose alias matches toalias. For example, with members
                    // [{alias A, name u1},{alias B, name u2}], toalias B gives u2, and toalias C
                    // falls back to the first member, u1.
                    room_ownerid = null;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).member_alias.equals(toalias)) {
                            room_ownerid = mData.get(i).member_name;
                        }
                    }
                    if (room_ownerid == null) {
                        room_ownerid = mData.get(0).member_name;
                    }
                    // Closes the loading dialog opened by the row click before the chat screen
                    // starts.
                    dialog1.dismiss();
                    Intent intent2 = new Intent(getActivity(), RecyclerViewChatActivity.class);
                    Bundle bundle = new Bundle();
                    // SingleOrGroup, toalias and token_one were stored by the row click, which
                    // must therefore run before this reply.
                    bundle.putString("SingleOrGroup", SingleOrGroup);
                    bundle.putString("toUserid", room_ownerid);
                    bundle.putString("toalias", toalias);
                    bundle.putString("token_one", token_one);
                    intent2.putExtras(bundle);
                    Logger.d(bundle);
                    startActivity(intent2);
                    // Unregisters so broadcasts that arrive while the chat screen is open neither
                    // relaunch it nor rebuild the list. onResume registers again because the field
                    // is cleared.
                    getActivity().unregisterReceiver(chatMsgReceiver_chatLIst);
                    chatMsgReceiver_chatLIst = null;
                } else if (dialog1 != null) {
                    dialog1.dismiss();
                }


            } else{
                // Both lists are rebuilt from scratch on every reply, so rows from the previous
                // reply are dropped.
                ts = new ArrayList<ChatListBean>();
                ts.clear();


            ts_group = new ArrayList<ChatListBean>();
            ts_group.clear();

            // fastjson maps the data extra onto ChatListBean objects.
            ts_group.addAll(JSONArray.parseArray(intent.getStringExtra("data"), ChatListBean.class));

                //从数据库获取聊天消息
                int page = (int) mChatDbManager.getPagesRoom(10, Tools.getYiZhengParam(getActivity(), "user_id"));
                pagelist = mChatDbManager.loadPagesRoom(page, 10, Tools.getYiZhengParam(getActivity(), "user_id"));

                // The order matters for the de-duplication below, where a later entry for the same
                // conversation replaces an earlier one.
                Collections.sort(pagelist);//重新根据时间排序

                // With no stored messages, the placeholder text is shown instead of the list,
                // whatever the server returned.
                if (pagelist.size() != 0) {
                    text.setVisibility(View.GONE);
                    systemList.setVisibility(View.VISIBLE);

                    List<ChatListBean> been = new ArrayList<ChatListBean>();
                    Logger.json(new Gson().toJson(pagelist));
                    // Renames group messages to their display alias. For example, a message named
                    // "x_group_chat" that matches a group {group_name "x_group_chat", group_alias
                    // "Team"} becomes userName "Team" with userId "x_group_chat".
                    for (int u = 0; u < pagelist.size(); u++) {
                        String name = pagelist.get(u).getUserName();
                        if (name.contains("_group_chat")) {
                            for (int p = 0; p < ts_group.size(); p++) {
                                if (name.equals(ts_group.get(p).group_name)) {
                                    pagelist.get(u).setUserName(ts_group.get(p).group_alias);
                                    pagelist.get(u).setUserId(ts_group.get(p).group_name);
                                }
                            }
                        }
                    }
                    if (pagelist.size() != 0) {
                        for (int i = 0; i < pagelist.size(); i++) {
                            // Messages without a user id get no row.
                            if (pagelist.get(i).getUserId() != null) {
                                ChatListBean entity = new ChatListBean();
                                // group_owner carries the conversation key. The click handler
                                // later checks it for the "_group_chat" or "_personal" suffix to
                                // choose the chat type.
                                entity.group_owner = String.valueOf(pagelist.get(i).getUserId());
                                entity.group_alias = pagelist.get(i).getUserName();
                                entity.join_time = pagelist.get(i).getTime();
                                entity.friend_interact_sign = pagelist.get(i).getSingleOrGroup();
                                entity.news = pagelist.get(i).getUserContent();
                                entity.messagetype = String.valueOf(pagelist.get(i).getMessagetype());
                                // The message's database id is kept as text; the click handler
                                // parses it back to a Long to update the stored row.
                                entity.id = String.valueOf(pagelist.get(i).getId());
                                entity.type = String.valueOf(pagelist.get(i).getType());
                                entity.imageicon = String.valueOf(pagelist.get(i).getImageIconUrl());
                                been.add(entity);
                            }
                        }

                        Logger.json(new Gson().toJson(been));
                        List<ChatListBean> been1 = new ArrayList<ChatListBean>();
                        // 按会话名去重，保留最后一条
                        HashMap<String, ChatListBean> map = new LinkedHashMap<>();
                        for (ChatListBean chatListBean : been) {
                            if (map.containsKey(chatListBean.group_alias)) {
                                map.remove(chatListBean.group_alias);
                            }
                                map.put(chatListBean.group_alias, chatListBean);
                        }
                        been1.addAll(map.values());
                        Logger.json(new Gson().toJson(been1));

                        // Drops rows that have no alias.
                        for (int y = 0; y < been1.size(); y++) {
                            if (been1.get(y).group_alias == null) {
                                been1.remove(been1.get(y));
                            }
                        }
                        ts.addAll(been1);
                    }

                    Logger.json(new Gson().toJson(ts));


                    // For each conversation that is not a group chat, reloads that conversation's
                    // messages and uses the newest one, the last after sorting, as the preview
                    // text.
                    for (int o1 = 0; o1 < ts.size(); o1++) {
                        if (ts.get(o1).group_alias != null && !ts.get(o1).group_alias.contains("_group_chat")) {
                            int page1 = (int) mChatDbManager.getPagesRoom1(10, Tools.getYiZhengParam(getActivity(), "user_id"), ts.get(o1).group_alias);
                            pagelist_msg = mChatDbManager.loadPagesRoom1(page1, 10, Tools.getYiZhengParam(getActivity(), "user_id"), ts.get(o1).group_alias);
                            Collections.sort(pagelist_msg);//重新根据时间排序
                            if (pagelist_msg.size() != 0) {
                                // The preview is replaced only when the newest message's roomid is
                                // the current user. Otherwise the text from the merged list stays.
                                if (pagelist_msg.get(pagelist_msg.size() - 1).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                                    if (pagelist_msg.get(pagelist_msg.size() - 1).getUserContent() != null) {
                                        // Text content comes first. Without text, types 4 and 5
                                        // show the voice path and types 2 and 3 show the local
                                        // image path. Any other type keeps the existing preview.
                                        ts.get(o1).news = pagelist_msg.get(pagelist_msg.size() - 1).getUserContent();
                                    } else if (pagelist_msg.get(pagelist_msg.size() - 1).getType() == 5 || pagelist_msg.get(pagelist_msg.size() - 1).getType() == 4) {
                                        ts.get(o1).news = pagelist_msg.get(pagelist_msg.size() - 1).getUserVoicePath();
                                    } else if (pagelist_msg.get(pagelist_msg.size() - 1).getType() == 2 || pagelist_msg.get(pagelist_msg.size() - 1).getType() == 3) {
                                        ts.get(o1).news = pagelist_msg.get(pagelist_msg.size() - 1).getImageLocal();
                                    }

                                }
                            }
                        }
                    }
                    // A new adapter is set on each reply, so the listeners below are also set
                    // again each time.
                    adapter = new NoticeChatAdapter(ts, getActivity());

                    systemList.setAdapter(adapter);
                    systemList.setPullRefreshEnable(true);
                    systemList.setPullLoadMoreEnable(false);
                    systemList.setSwipeEnable(true);
                    systemList.showTopSearchBar(false);
                    //下拉刷新和加载更多的回调
                    systemList.setOnPullRefreshListener(new CBPullRefreshListView.OnPullRefreshListener() {

                        @Override
                        public void onUpdateRefreshTime(long lastRefreshTime) {

                        }

                        @Override
                        public void onRefresh() {
                            // A pull only hides the indicator after 3000 ms. It sends no request,
                            // so the data shown does not change.
                            systemList.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    //停止刷新
                                    systemList.stopRefresh();
                                }
                            }, 3000);
                        }

                        @Override
                        public void onLoadMore() {
                            // Load-more is disabled above, so this callback is not expected to
                            // run. It would only stop the indicator after 3000 ms.
                            systemList.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    //停止加载更多
                                    systemList.stopLoadMore();
                                }
                            }, 3000);
                        }
                    });

                    SwipeMenuCreator creator = new SwipeMenuCreator() {
                        @Override
                        public void create(SwipeMenu menu) {
                            // Each row gets a single red delete button 90 dp wide, so the index
                            // argument in the click callback is always 0.
                            SwipeMenuItem deleteItem = new SwipeMenuItem(CardApplication.getInstance());
                            deleteItem.setBackground(R.color.red);
                            deleteItem.setWidth(dp2px(getActivity(),90));
                            deleteItem.setTitle("删除");
                            deleteItem.setTitleSize(15);
                            deleteItem.setTitleColor(Color.WHITE);
                            menu.addMenuItem(deleteItem);

                        }
                    };

                    //将创建的菜单添加到listView中
                    systemList.setMenuCreator(creator);

                    //listView每一项中的子项菜单项点击的监听事件
                    systemList.setOnMenuItemClickListener(new CBPullRefreshListView.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                            // Keys the conversation by its alias, or by group_name when there is
                            // no alias, the same way the row click does.
                            ChatDbManager mChatDbManager = new ChatDbManager();
                            String group_alias;
                            if (ts.get(position).group_alias != null) {
                                group_alias = ts.get(position).group_alias;
                            } else {
                                group_alias = ts.get(position).group_name;
                            }
                            // Loads one page of page size 10 for that conversation, so only
                            // messages on that page are deleted from the database.
                            int page = (int) mChatDbManager.getPagesRoom1(10, Tools.getYiZhengParam(getActivity(), "user_id"), group_alias);
                            List<ChatMessageBean> pagelist = mChatDbManager.loadPagesRoom1(page, 10, Tools.getYiZhengParam(getActivity(), "user_id"), group_alias);
                            for (int o = 0; o < pagelist.size(); o++) {
                                // Keeps only messages whose roomid is the current user.
                                // Decrementing after a removal re-checks the element that shifted
                                // into index o, which would otherwise be skipped.
                                if (!pagelist.get(o).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                                    pagelist.remove(o);
                                    o--;
                                }

                            }
                            mChatDbManager.deleteList(pagelist);

                            // The row is removed from ts in place, and the same adapter is then
                            // told to redraw.
                            ts.remove(position);

                            adapter.notifyDataSetChanged();
                        }
                    });

                    //列表项点击
                    systemList.setOnItemClickListener(new CBPullRefreshListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                            //自定义的dialog
                            LoadingDialog.Builder builder1 = new LoadingDialog.Builder(getActivity())
                                    .setMessage("加载中...")
                                    .setCancelable(false);

                            // Built for each tap and set to non-cancelable, so the user waits
                            // until one of the paths that end the tap dismisses it.
                            dialog1 = builder1.create();
                            dialog1.show();

                            //修改本地数据库的消息状态
                            ChatDbManager mChatDbManager = new ChatDbManager();

                            String group_alias;
                            if (ts.get(position).group_alias != null) {
                                group_alias = ts.get(position).group_alias;
                            } else {
                                group_alias = ts.get(position).group_name;
                            }
                            // Uses page size 100 here, larger than the 10 used when building the
                            // list.
                            int page = (int) mChatDbManager.getPagesRoom1(100, Tools.getYiZhengParam(getActivity(), "user_id"), group_alias);
                            List<ChatMessageBean> pagelist = mChatDbManager.loadPagesRoom1(page, 100, Tools.getYiZhengParam(getActivity(), "user_id"), group_alias);

                            Log.e("消息数量", String.valueOf(pagelist.size()));
                            for (int i = 0; i < pagelist.size(); i++) {

                                // Only messages stored for the current user are marked, with
                                // messagetype 1.
                                if (pagelist.get(i).getRoomid().equals(Tools.getYiZhengParam(getActivity(), "user_id"))) {
                                    pagelist.get(i).setMessagetype(1);
                                    // Rebuilds a stored message from the row's fields. It uses the
                                    // id saved when the row was built and sets messagetype to 1,
                                    // the same mark given to each loaded message.
                                    ChatMessageBean bean = new ChatMessageBean();
                                    bean.setId(Long.valueOf((ts.get(position).id)));
                                    bean.setUserName(ts.get(position).group_alias);
                                    bean.setTime(ts.get(position).join_time);
                                    bean.setType(Integer.parseInt( ts.get(position).type));
                                    bean.setUserId(ts.get(position).group_owner);
                                    bean.setUserContent(ts.get(position).news);
                                    bean.setImageUrl(null);
                                    bean.setImageIconUrl(ts.get(position).imageicon);
                                    bean.setMessagetype(0);
                                    bean.setSendState(1);
                                    bean.setImageLocal(ts.get(position).news);
                                    bean.setSingleOrGroup(ts.get(position).friend_interact_sign);
                                    bean.setMessagetype(1);
                                    bean.setRoomid(Tools.getYiZhengParam(getActivity(), "user_id"));
                                    // Keyed by the row's id, so it overwrites the message the row
                                    // was built from.
                                    mChatDbManager.update(bean);
                                    //更改未读消息状态
                                    // Written after the conversation summary above, so the stored message keeps its own content.
                                    mChatDbManager.update(pagelist.get(i));
                                }

                            }
                            // "_group_chat" is checked first, so a key that contains both suffixes
                            // is treated as a group chat. For example, "abc_group_chat" gives
                            // token "abc" and SingleOrGroup "Group", and "abc_personal" gives
                            // "abc" and "Group_personal".
                            if (ts.get(position).group_owner.contains("_group_chat")) {
                                //获取参与人token  是群聊
                                toalias = ts.get(position).group_alias;

                                token_one = ts.get(position).group_owner.replace("_personal", "").replace("_group_chat", "");
                                SingleOrGroup = "Group";

                                // Both requests are sent without waiting for a reply. Only the
                                // member-list reply opens the chat screen.
                                inGroup(token_one + "_group_chat");

                                //同步群组成员信息
                                getMemberList(ts.get(position).group_owner);

                            } else if (ts.get(position).group_owner.contains("_personal")) {
                                toalias = ts.get(position).group_alias;
                                token_one = ts.get(position).group_owner.replace("_personal", "").replace("_group_chat", "");
                                SingleOrGroup = "Group_personal";

                                inGroup(token_one + "_personal");

                                //同步群组成员信息
                                getMemberList(ts.get(position).group_owner);

                            } else {
                                // Single chats need no server round trip, so the dialog is closed
                                // and the chat opens at once, with the conversation key as
                                // "toUserid".
                                dialog1.dismiss();
                                //跳转到聊天界面
                                Intent intent2 = new Intent(getActivity(), RecyclerViewChatActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("SingleOrGroup", "Single");
                                bundle.putString("toUserid", ts.get(position).group_owner);
                                bundle.putString("toalias", ts.get(position).group_alias);
                                intent2.putExtras(bundle);
                                startActivity(intent2);
                                // Unregisters for the same reason as the member-list path, and
                                // clears the field so onResume registers again.
                                getActivity().unregisterReceiver(chatMsgReceiver_chatLIst);
                                chatMsgReceiver_chatLIst = null;
                            }
                        }
                    });

                } else {
                    // Reached when the database page is empty, so the placeholder shows even if
                    // the server returned groups.
                    text.setVisibility(View.VISIBLE);
                    systemList.setVisibility(View.GONE);
                }




            }
        }
    }
}
