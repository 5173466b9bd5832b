/*
 * Builds a member list from which the user picks one person for a private chat. Every request is a
 * JSON string passed to CardApplication.instance.binder, and every reply comes back as a
 * broadcast. initViews registers the inner receiver and requests the group members, and each
 * reply's "data" extra is parsed according to the type field, which getUserList sets to "group"
 * and getMemberList sets to "single". Clicking a listed member stores its index in po and queries
 * the "_personal" chat, whose member count decides whether a Group/create request is sent at once
 * or only after a confirmation popup. A reply whose data is "30" sends Group/addPrivateChat and
 * opens RecyclerViewChatActivity for the chosen member.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.ChatMemberEntity;
import com.cn.teltenor.heyushi.easycard.bean.GroupListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.GroupListAdapter;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateOrdersActivity extends BaseActivity {

    @BindView(R.id.recyclerViewsAgemntList)
    SwipeRecyclerView recyclerViewsAgemntList;


    GroupListAdapter adapter;
    /**
     * Members of the "_personal" chat parsed from the latest "single" reply; only its size and its
     * entry at index 1 are read.
     */
    private List<ChatMemberEntity> mData;
    /**
     * Set from users.get(po) whenever a Group/create request is built; the "30" path sends it as
     * invitee and as a chat extra, so it is null if that reply comes before any create.
     */
    String toUserid;
    private String toalias;
    @BindView(R.id.img_back)
    ImageView back;
    /**
     * Request id read in initViews and used only in the header of the group member request.
     */
    private String REID;
    @BindView(R.id.titleTextView)
    TextView title;
    /**
     * Base chat name read under key "token_one"; for example "abc" becomes "abc_group_chat" for
     * the member list and "abc_personal" for the private chat.
     */
    private String group_name;
    /**
     * Index into users of the member clicked last; every create request reads users.get(po).
     */
    private int po;
    /**
     * Chooses how the next reply other than "30" is parsed: "group" as a GroupListBean list,
     * anything else as a ChatMemberEntity list. It stays "single" after the first click until
     * getUserList runs again.
     */
    private String type;
    String ChatUserbean_reid;
    String Userid;
    /**
     * Group member list from the "group" reply with its first entry removed; it backs the adapter,
     * and po indexes into it.
     */
    List<GroupListBean> users;
    GenerateOrdersActivity.ChatMsgReceiver_groupList chatMsgReceiver_groupList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_generateorders;
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh and load-more are both off, so the list is filled only from a broadcast
        // reply.
        recyclerViewsAgemntList.setRefreshEnable(false);
        recyclerViewsAgemntList.setLoadMoreEnable(false);

        // Registered before getUserList sends its request, so the reply has a listener.
        chatMsgReceiver_groupList = new ChatMsgReceiver_groupList();
        IntentFilter filter = new IntentFilter();
        // 添加接收广播的Action
        filter.addAction("com.example.test.BROADCAST4");
        // 注册dynamicReceiver
        Tools.registerOwnReceiver(this, chatMsgReceiver_groupList, filter);
        title.setText("生成订单");
        REID = Tools.getYiZhengParam(this, "ChatUserbean_reid");
        group_name=Tools.getYiZhengParam(this, "token_one");
        // Called last because it needs the REID and group_name read just above.
        getUserList();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * 请求成员列表数据
     */
    private void getUserList() {
        // Every request here has the same shape: a header with MODE and REID and a body with the
        // chat fields, serialized and passed to binder.sendMsg. If the binder is null, nothing is
        // sent and nothing is retried.
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Group/userList");
            // Concatenating with "" turns a null REID into the text "null" instead of throwing.
            jsonhead1.put("REID", ""+REID);
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("group_name",group_name+"_group_chat");
            MianJosn.put("body", body1);
            String msgs = MianJosn.toString().toString();
            // Set before sending so the receiver parses the reply as the group member list.
            type="group";
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 邀请聊天
     */
    private void InvitationChat() {
        // Sends Userid as owner and toUserid as invitee for the "_personal" chat; both are filled
        // only in the receiver's create paths, so one of those must run first.
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Group/addPrivateChat");
            jsonhead1.put("REID", ""+ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("owner",Userid);
            body1.put("invitee", toUserid);
            body1.put("group_name",group_name+"_personal");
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
     * 查询群组单聊成员
     */
    private void getMemberList() {
        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();
        try {
            jsonhead1.put("MODE", "Group/userList");
            // ChatUserbean_reid is assigned only inside the receiver's create paths, so on the
            // first click it is still null and the header carries "null".
            jsonhead1.put("REID", ""+ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);
            JSONObject body1 = new JSONObject();
            body1.put("group_name",group_name+"_personal");
            MianJosn.put("body", body1);
            String msgs = MianJosn.toString().toString();
            // Switches reply parsing so the answer to this request reaches the member-count
            // branches in the receiver.
            type="single";
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(chatMsgReceiver_groupList);
    }

    /**
     * Receives every broadcast with action "com.example.test.BROADCAST4"; its "data" extra is
     * either the literal "30" or a JSON array whose element type depends on type.
     */
    public class ChatMsgReceiver_groupList extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent arg1) {

            // Checked before type, so "30" is handled the same way in either mode; a broadcast
            // with no "data" extra throws NullPointerException here.
            if (arg1.getStringExtra("data").equals("30")){
                // Sent before the chat screen starts, using the toUserid, Userid and
                // ChatUserbean_reid left by the last create request.
                InvitationChat();
                Intent intent = new Intent(GenerateOrdersActivity.this, RecyclerViewChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SingleOrGroup", "Group_personal");
                bundle.putString("toUserid", toUserid);
                bundle.putString("toalias",toalias);
                // With group_name "abc" this gives "abc_personal", passed under token_one as the
                // single-chat target.
                String o = group_name + "_personal";
                Log.w("---0",o);
                bundle.putString("token_one", o);//单聊对象
                intent.putExtras(bundle);
                startActivity(intent);
            }
            else{
                if (type.equals("group")){
                    String data = arg1.getStringExtra("data");
                    users = JSONArray.parseArray(data, GroupListBean.class);
                    if (users.size()>0){
                        // The first server entry is dropped before display, so users index 0 is
                        // the server's second entry. An empty array skips all adapter setup.
                        users.remove(0);
                        adapter = new GroupListAdapter(GenerateOrdersActivity.this, users);
                        recyclerViewsAgemntList.setAdapter(adapter);
                        recyclerViewsAgemntList.getRecyclerView().setLayoutManager(new LinearLayoutManager(GenerateOrdersActivity.this));
                        recyclerViewsAgemntList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.maincolor));
                        adapter.setOnItemClickListenerAdapter(new GroupListAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int order) {
                                // The clicked value is kept in a field because the reply to
                                // getMemberList arrives in a later onReceive call that reads po.
                                po = order;
                                getMemberList();
                            }
                        });

                    }

                }else{
                    String data1 = arg1.getStringExtra("data");
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, so Gson builds
                    // ChatMemberEntity objects.
                    mData = gson.fromJson(data1, new TypeToken<List<ChatMemberEntity>>() {
                    }.getType());
                    // With zero or one member, a Group/create request for the "_personal" chat is
                    // sent with no prompt. A list of more than two matches no branch and sends
                    // nothing.
                    if (mData.size()==1|mData.size()==0){
                        Log.w("----","查询群组单聊成员11111");
                        // Re-read here so the create header, and the later InvitationChat, use the
                        // stored values.
                        ChatUserbean_reid = Tools.getYiZhengParam(GenerateOrdersActivity.this, "ChatUserbean_reid");
                        Userid= Tools.getYiZhengParam(GenerateOrdersActivity.this, "user_id");
                        JSONObject jsonhead1 = new JSONObject();
                        JSONObject MianJosn = new JSONObject();
                        try {
                            jsonhead1.put("MODE", "Group/create");
                            jsonhead1.put("REID", ""+ChatUserbean_reid);
                            MianJosn.put("header", jsonhead1);
                            JSONObject body1 = new JSONObject();
                            body1.put("owner", Userid);
                            body1.put("group_name",group_name+"_personal");
                            body1.put("group_alias", users.get(po).member_alias);
                            toalias=users.get(po).member_alias;
                            // The alias and name of the clicked member are saved here for the "30"
                            // reply path.
                            toUserid = users.get(po).member_name;
                            JSONObject body2 = new JSONObject();
                            body2.put("project_id", Tools.getYiZhengParam(GenerateOrdersActivity.this, "project_id"));
                            body2.put("tindex", Tools.getYiZhengParam(GenerateOrdersActivity.this, "tindex"));
                            // The server_id value is read under the key "server_idn".
                            body2.put("server_id", Tools.getYiZhengParam(GenerateOrdersActivity.this, "server_idn"));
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
                    else if (mData.size()==2){
                        //查询单聊成员有两个  判断 更换与之前的用户是否是同一个  如果不是需要删除 之前的用户的聊天记录并提示用户是否确认更换
                        String member_name = mData.get(1).member_name;
                        // The member at index 1 of the two-member list is compared by member_name
                        // with the clicked member; equal names take the else branch below, with no
                        // prompt.
                        String user_name = users.get(po).member_name;
                        boolean equals = member_name.equals(user_name);
                        if (!equals){
                            // The create request is sent only from the success callback; fail and
                            // complete are empty, so without a success call nothing is sent or
                            // deleted.
                            new PopWindowEvent().ShowSHENSUFragment(GenerateOrdersActivity.this, "您是否确认更换服务提供者？", "消息提示", new INetCallBack() {
                                @Override
                                public void success(Object o) {
                                    //如果确认要更换其他服务提供者 需要将 mData.get(1) 的聊天记录清空
                                    Log.w("----","查询群组单聊成员2222");
                                    ChatDbManager mChatDbManager = new ChatDbManager();
                                    List<ChatMessageBean> pagelist = new ArrayList<>();
                                    // Looks up a page number for the old member's alias with page
                                    // size 10, then loads that single page.
                                    int page = (int) mChatDbManager.getPages(10, mData.get(1).member_alias);
                                    List<ChatMessageBean> list1s = mChatDbManager.loadPages(page, 10, mData.get(1).member_alias);
                                    pagelist.addAll(list1s);
                                    for (int i=0;i<pagelist.size();i++){
                                        // Only messages whose room id equals the stored user_id
                                        // are deleted, one deleteList call per match.
                                        if ( pagelist.get(i).getRoomid().equals(Tools.getYiZhengParam(GenerateOrdersActivity.this, "user_id"))){
                                            Logger.json(new Gson().toJson(pagelist));
                                            mChatDbManager.deleteList(Collections.singletonList(pagelist.get(i)));
                                        }
                                    }
                                    // Same create request as in the zero-or-one branch, built
                                    // after the deletions finish.
                                    ChatUserbean_reid = Tools.getYiZhengParam(GenerateOrdersActivity.this, "ChatUserbean_reid");
                                    Userid= Tools.getYiZhengParam(GenerateOrdersActivity.this, "user_id");
                                    JSONObject jsonhead1 = new JSONObject();
                                    JSONObject MianJosn = new JSONObject();
                                    try {
                                        jsonhead1.put("MODE", "Group/create");
                                        jsonhead1.put("REID", ""+ChatUserbean_reid);
                                        MianJosn.put("header", jsonhead1);
                                        JSONObject body1 = new JSONObject();
                                        body1.put("owner", Userid);
                                        body1.put("group_name",group_name+"_personal");
                                        body1.put("group_alias", users.get(po).member_alias);
                                        toalias=users.get(po).member_alias;
                                        toUserid = users.get(po).member_name;
                                        JSONObject body2 = new JSONObject();
                                        body2.put("project_id", Tools.getYiZhengParam(GenerateOrdersActivity.this, "project_id"));
                                        body2.put("tindex", Tools.getYiZhengParam(GenerateOrdersActivity.this, "tindex"));
                                        body2.put("server_id", Tools.getYiZhengParam(GenerateOrdersActivity.this, "server_idn"));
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

                                @Override
                                public void fail(Object o) {

                                }

                                @Override
                                public void complete(Object o) {

                                }
                            });
                        }
                        else{
                            // The same member was picked again, so the create request is resent
                            // with no prompt and no history removed.
                            ChatUserbean_reid = Tools.getYiZhengParam(GenerateOrdersActivity.this, "ChatUserbean_reid");
                            Userid= Tools.getYiZhengParam(GenerateOrdersActivity.this, "user_id");
                            Log.w("----","查询群组单聊成员333");
                            JSONObject jsonhead1 = new JSONObject();
                            JSONObject MianJosn = new JSONObject();
                            try {
                                jsonhead1.put("MODE", "Group/create");
                                jsonhead1.put("REID", ""+ChatUserbean_reid);
                                MianJosn.put("header", jsonhead1);
                                JSONObject body1 = new JSONObject();
                                body1.put("owner", Userid);
                                body1.put("group_name",group_name+"_personal");
                                body1.put("group_alias", users.get(po).member_alias);
                                toalias=users.get(po).member_alias;
                                toUserid = users.get(po).member_name;
                                JSONObject body2 = new JSONObject();
                                body2.put("project_id", Tools.getYiZhengParam(GenerateOrdersActivity.this, "project_id"));
                                body2.put("tindex", Tools.getYiZhengParam(GenerateOrdersActivity.this, "tindex"));
                                body2.put("server_id", Tools.getYiZhengParam(GenerateOrdersActivity.this, "server_idn"));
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

                    }

                }

            }

        }
    }
}
