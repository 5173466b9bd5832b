/*
 * Shows the members of the user's group chat in a five-column grid and lets the user dissolve the
 * group, quit it, or remove a member. Every group operation is a JSON message with a header (MODE,
 * REID) and a body, sent through CardApplication.instance.binder. The group name in each body is
 * always the stored token_one value followed by "_group_chat". initViews reads the stored ids,
 * registers ChatMemberReceiver and requests the member list. The list comes back only as a
 * broadcast, which builds the adapter and sets the exit button's label; that label then decides
 * what the exit button does.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.ChatMemberEntity;
import com.cn.teltenor.heyushi.easycard.bean.GetCompanyIdBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ChatMemberAdapter;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.PublishActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMemberListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.chatMemberRecyclerList)
    RecyclerView mRecyclerList;

    /**
     * Never filled here: the receiver parses into its own local list of the same name, and the
     * click listeners index into that local list.
     */
    List<ChatMemberEntity> mData = new ArrayList<>();
    ChatMemberAdapter adapter;

    /**
     * Stored token_one value; every request builds the group name from it, not from group_name.
     */
    private String useralias;
    private String userid;
    /**
     * Comes from the launching Intent and is used only to find this group's messages in the local
     * database when quitting.
     */
    private String group_name;
    /**
     * Sent as the REID header of every request.
     */
    private String ChatUserbean_reid;

    String name;
    String icon;

    String content1;
    String groupName1;
    String  from;

    /**
     * Created and registered in initViews and unregistered in onDestroy; it receives the member
     * list that getMemberList asks for.
     */
    ChatMemberReceiver  chatMsgReceiver;
    @Override
    public int getLayoutId() {

        return R.layout.chatmemberview;
    }

    @Override
    public void initDatas() {
    }

    @Override
    protected void initViews() {

        title.setText("聊天信息");
        // These stored values must be read before getMemberList runs, because the request puts
        // ChatUserbean_reid and useralias into the message.
        group_name = getIntent().getStringExtra("group_name");
        ChatUserbean_reid = Tools.getYiZhengParam(this,"ChatUserbean_reid");
        useralias = Tools.getYiZhengParam(this,"token_one");
        userid = Tools.getYiZhengParam(this, "user_id");

        // The receiver is registered before the request is sent, so it is already in place when
        // the reply broadcast arrives.
        chatMsgReceiver = new ChatMemberReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.ChatMemberListActivity");
        Tools.registerOwnReceiver(this, chatMsgReceiver, filter);


        getMemberList();
    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The receiver sets the label: 解散群组 when the current user is the owner, 删除并退出
                // otherwise. If the label matches neither, a click does nothing.
                if (exit.getText().equals("解散群组")) {
                    // Only the dialog's success callback acts; fail and complete are empty.
                    new PopWindowEvent().ShowDeteleDialogFragment(ChatMemberListActivity.this, "确定解散聊天组?", "消息提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {

                            cancleGroup();
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });


                } else if (exit.getText().equals("删除并退出")) {
                    new PopWindowEvent().ShowDeteleDialogFragment(ChatMemberListActivity.this, "确定退出聊天组?", "消息提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            exitGroup();

                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }
            }
        });

    }


    /**
     * Asks the server for the group's members with MODE Group/userList. Nothing is returned here;
     * the result arrives later as a broadcast handled by ChatMemberReceiver. If the binder is
     * null, no request is sent and the list stays empty.
     */
    private void getMemberList() {

        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();

        try {
            jsonhead1.put("MODE", "Group/userList");
            jsonhead1.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);

            JSONObject body1 = new JSONObject();
            body1.put("group_name", useralias + "_group_chat");
            MianJosn.put("body", body1);
            String msgs=MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends Group/remove with the current user as owner, then closes the chat screen through
     * Tools.destoryActivity and this screen without waiting for a reply. Both screens close even
     * when the binder is null and nothing was sent.
     */
    private void cancleGroup() {

        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();

        try {
            jsonhead1.put("MODE", "Group/remove");
            jsonhead1.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);

            JSONObject body1 = new JSONObject();
            body1.put("owner", userid);
            body1.put("group_name", useralias + "_group_chat");
            MianJosn.put("body", body1);
            String msgs=MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }


            Tools.destoryActivity("RecyclerViewChatActivity");
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends Group/quit with the current user as participant and closes the chat screen and this
     * one. Local messages of the group are handled before the request goes out.
     */
    private void exitGroup() {

        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();

        try {
            jsonhead1.put("MODE", "Group/quit");
            jsonhead1.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);

            JSONObject body1 = new JSONObject();
            body1.put("participant", userid);
            body1.put("group_name", useralias + "_group_chat");
            MianJosn.put("body", body1);
            String msgs=MianJosn.toString().toString();

            //当退出时将该组的聊天消息删除
            ChatDbManager mChatDbManager=new ChatDbManager();
            List<ChatMessageBean> pagelist = new ArrayList<>();
            // Loads one page of this group's messages with page size 10; the page index is the
            // value getPages returns for size 10, cast to int.
            int page = (int) mChatDbManager.getPages(10, group_name);
            pagelist.addAll(mChatDbManager.loadPages(page, 10, group_name));
            // If any loaded message has a room id equal to the user's id, the whole loaded list is
            // passed to deleteList, once per matching message.
            for(int i=0;i<pagelist.size();i++){

                if(pagelist.get(i).getRoomid().equals(Tools.getYiZhengParam(this, "user_id"))){
                    mChatDbManager.deleteList(pagelist);
                }

            }

            // The request is sent only after the local step above; a null binder skips sending,
            // but the screens still close.
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }


            Tools.destoryActivity("RecyclerViewChatActivity");
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends Group/removeUser as owner for the given member id. The caller removes the member from
     * the shown list right away, without waiting for the server.
     */
    private void delete(String id) {

        JSONObject jsonhead1 = new JSONObject();
        JSONObject MianJosn = new JSONObject();

        try {
            jsonhead1.put("MODE", "Group/removeUser");
            jsonhead1.put("REID", "" + ChatUserbean_reid);
            MianJosn.put("header", jsonhead1);

            JSONObject body1 = new JSONObject();
            body1.put("owner", userid);
            body1.put("participant", id);
            body1.put("group_name", useralias + "_group_chat");
            MianJosn.put("body", body1);
            String msgs=MianJosn.toString().toString();
            if (CardApplication.instance.binder != null) {
                CardApplication.instance.binder.sendMsg(msgs);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the member list reply. The data extra is a JSON array of ChatMemberEntity, and its
     * first entry is treated as the group owner.
     */
    public class ChatMemberReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("data");

            Gson gson = new Gson();
            // A new local list is parsed on every broadcast; this list, not the field, is what the
            // adapter shows and what the listeners index into.
            final List<ChatMemberEntity> mData = gson.fromJson(data, new TypeToken<List<ChatMemberEntity>>() {
            }.getType());

            // An empty list leaves the grid and the button label unchanged.
            if(mData.size()!=0){

                // Marks the first entry as owner by prefixing its alias. Each broadcast parses a
                // fresh list, so the prefix is never stacked.
                mData.get(0).member_alias = "[群主]" + mData.get(0).member_alias;
                adapter = new ChatMemberAdapter(ChatMemberListActivity.this, mData);
                // The owner's member_name picks the label: owner 123 and user 123 gives 解散群组,
                // while user 456 gives 删除并退出.
                if (mData.get(0).member_name.equals(userid)) {

                    exit.setText("解散群组");
                } else {

                    exit.setText("删除并退出");

                }


                mRecyclerList.setAdapter(adapter);

                // Five members per row.
                RecyclerView.LayoutManager layoutManager =
                        new GridLayoutManager(ChatMemberListActivity.this, 5);
                mRecyclerList.setLayoutManager(layoutManager);
                // Tapping a member opens a dialog. Its success path looks up the member's company,
                // and its fail path opens PublishActivity with the member's id as service_id.
                adapter.setOnItemClickListenerAdapter(new ChatMemberAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(final int point) {

                        new PopWindowEvent().SingleNeedOrCompanyDialogFragment(ChatMemberListActivity.this, new INetCallBack() {
                            @Override
                            public void success(Object value) {

                                // point is the tapped position in the local list captured by this
                                // listener.
                                getCompany_id(mData.get(point).member_name);

                            }

                            @Override
                            public void fail(Object value) {

                                //跳转发布需求
                                Intent intent = new Intent(ChatMemberListActivity.this,PublishActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("service_id",mData.get(point).member_name);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }

                            @Override
                            public void complete(Object value) {

                            }
                        });




                    }
                });

                adapter.setOnDeleteClickListenerAdapter(new ChatMemberAdapter.OnItemDeleteClickListener() {
                    @Override
                    public void onClick(final int point) {

                        new PopWindowEvent().ShowDeteleDialogFragment(ChatMemberListActivity.this, "确认将该成员踢出聊天组？", "提示", new INetCallBack() {
                            @Override
                            public void success(Object value) {

                                // Sends the removal, then drops the entry at the tapped position
                                // and redraws the grid.
                                delete(mData.get(point).member_name);
                                mData.remove(point);
                                adapter.notifyDataSetChanged();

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
            }
        }
    }

    /**
     * Looks up a member's company through SerivceFactory.getCompanyid, passing the account id
     * under the key uid. Success and failure both cast the result to GetCompanyIdBean.
     */
    private void getCompany_id(String member_name){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", member_name);//member_name:用户account--id
        Logger.json(new Gson().toJson(map));

        new SerivceFactory(ChatMemberListActivity.this).getCompanyid(map, new INetCallBack() {
            @Override
            public void success(Object value) {

                GetCompanyIdBean model = (GetCompanyIdBean)value;
                Logger.json(new Gson().toJson(value));

                // The detail page opens only when data is present; a null data does nothing.
                if(model.data!=null){

                    Intent intent = new Intent(ChatMemberListActivity.this, AgentDetailActvity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("service_id",model.data.company_id);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));

                GetCompanyIdBean model = (GetCompanyIdBean)value;

                // Only code 402 gets a message (the user has no shop); any other failure is only
                // logged.
                if(model.code==402){

                    UIHelper.showToast(ChatMemberListActivity.this,"该用户暂无店铺");

                }

            }

            @Override
            public void complete(Object value) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews and runs after super.onDestroy.
        unregisterReceiver(chatMsgReceiver);
    }
}
