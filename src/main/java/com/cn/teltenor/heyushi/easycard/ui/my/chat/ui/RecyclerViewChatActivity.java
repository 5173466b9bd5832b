/*
 * Shows one chat conversation: a one-to-one chat, a project group chat or a project private chat,
 * chosen by the SingleOrGroup extra. initViews derives the conversation key group_name, writes the
 * peer and key to settings, and registers ChatMsgReceiver. initDatas then loads every stored
 * message for that key into tblist and marks it read. send writes typed text or an uploaded image
 * as a JSON frame to the service binder, stores a local copy and appends it to tblist, and the
 * receiver appends incoming broadcasts for the same key. ChatAdapter renders tblist directly, so
 * each change to that list is followed by a notify call.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.order.ChatSureOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.CreateOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.GenerateOrdersActivity;
import com.cn.teltenor.heyushi.easycard.utils.Constant;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面。SingleOrGroup：Single 单聊（会话为对方 toUserid），Group 项目群（token_one_group_chat），
 * Group_personal 项目内私聊（token_one_personal）。消息经长连接发送（Send/personage、Send/group），
 * 收到的消息由 MainActivity 存库，这里只显示并置为已读。
 */
public class RecyclerViewChatActivity extends BaseActivity {

    /**
     * Marks an order message. The receiver stores it followed by ",order_id,order_type". The
     * adapter shows only this prefix and splits the stored text on commas when the row is tapped.
     */
    private static final String ORDER_MSG = "[订单消息，点击查看订单详情]";

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.chat_list)
    RecyclerView chat_list;
    @BindView(R.id.chat_edit)
    EditText chat_edit;
    @BindView(R.id.chat_send)
    TextView chat_send;
    @BindView(R.id.chat_order)
    TextView chat_order;
    @BindView(R.id.chat_image)
    TextView chat_image;

    /**
     * toUserid, toalias and state_order come from intent extras. token_one is set only outside
     * Single mode, with any _personal or _group_chat suffix removed.
     */
    String SingleOrGroup, toUserid, toalias, token_one, state_order;
    /** 会话：单聊为对方 id，群聊为群名 */
    String group_name;
    /**
     * The signed-in user. It is stored as each message's room id and used to drop broadcasts of
     * the user's own messages.
     */
    String user_id;
    ChatDbManager mChatDbManager;
    /**
     * Backing list for ChatAdapter. Positions here are the adapter positions.
     */
    List<ChatMessageBean> tblist = new ArrayList<>();
    ChatAdapter adapter;
    ChatMsgReceiver chatMsgReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerviewchat;
    }

    @Override
    protected void initViews() {
        SingleOrGroup = getIntent().getStringExtra("SingleOrGroup");
        if (SingleOrGroup == null) {
            // A missing extra means one-to-one chat.
            SingleOrGroup = "Single";
        }
        toUserid = getIntent().getStringExtra("toUserid");
        toalias = getIntent().getStringExtra("toalias");
        state_order = getIntent().getStringExtra("state_order");
        if (state_order == null) {
            // 私聊消息体 {state, content} 必须带 state（离线补发时服务读取它）
            state_order = "0";
        }
        user_id = Tools.getYiZhengParam(this, "user_id");
        if (SingleOrGroup.equals("Single")) {
            // In Single mode the key is the peer id. A missing toUserid extra becomes the string
            // "null" through the concatenation. The members button is hidden because there is no
            // member list.
            group_name = "" + toUserid;
            img_more.setVisibility(View.GONE);
        } else {
            // GenerateOrdersActivity 传入的 token_one 已带 _personal 后缀
            token_one = ("" + getIntent().getStringExtra("token_one")).replace("_personal", "").replace("_group_chat", "");
            // Example: the extra "abc_personal" strips to token_one "abc". Group then gives
            // "abc_group_chat". Every other non-Single mode, including Group_personal, gives
            // "abc_personal".
            group_name = token_one + (SingleOrGroup.equals("Group") ? "_group_chat" : "_personal");
            Tools.updateXinDuSp(this, "token_one", token_one);
        }
        Tools.updateXinDuSp(this, "touserid", toUserid);
        Tools.updateXinDuSp(this, "touseralias", toalias);
        Tools.updateXinDuSp(this, "group_name", group_name);
        title.setText(toalias);
        // 项目群里由发布者挑选成员生成订单，其余会话直接创建订单
        if (SingleOrGroup.equals("Group")) {
            chat_order.setText("生成订单");
            // Only the user whose id equals toUserid sees the order button in a group. A null
            // user_id hides it.
            chat_order.setVisibility(user_id != null && user_id.equals(toUserid) ? View.VISIBLE : View.GONE);
        } else {
            chat_order.setText("创建订单");
        }

        mChatDbManager = new ChatDbManager();
        adapter = new ChatAdapter();
        chat_list.setLayoutManager(new LinearLayoutManager(this));
        chat_list.setAdapter(adapter);

        chatMsgReceiver = new ChatMsgReceiver();
        // Registered once per instance. onDestroy unregisters the same receiver object, so both
        // calls must stay paired.
        IntentFilter filter = new IntentFilter("android.intent.action.ALARM_RECEIVER");
        Tools.registerOwnReceiver(this, chatMsgReceiver, filter);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecyclerViewChatActivity.this, ChatMemberListActivity.class);
                // Passes the conversation key. The button is hidden in Single mode, so this only
                // runs for the group modes.
                intent.putExtra("group_name", group_name);
                startActivity(intent);
            }
        });
        chat_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group opens order generation with no extras. Every other mode passes state_order
                // to the order-creation screen.
                if (SingleOrGroup.equals("Group")) {
                    startActivity(new Intent(RecyclerViewChatActivity.this, GenerateOrdersActivity.class));
                } else {
                    Intent intent = new Intent(RecyclerViewChatActivity.this, CreateOrderActivity.class);
                    intent.putExtra("state_order", state_order);
                    startActivity(intent);
                }
            }
        });
        chat_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces reaches sendText as
                // empty.
                sendText(chat_edit.getText().toString().trim());
            }
        });
        chat_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection. The chosen path comes back through onActivityResult with
                // IMAGE_REQUEST_CODE.
                ImageSelector.open(RecyclerViewChatActivity.this, new ImageConfig.Builder(new GlideLoader()).singleSelect().build());
            }
        });
    }

    /**
     * 选中的图片上传后，以上传得到的路径作为图片消息发送
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and null data. Index 0 is the only path because
        // selection is single.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            final String path = data.getStringArrayListExtra(ImageSelector.EXTRA_RESULT).get(0);
            new SerivceFactory(this).doUpLoadImage(path, "chat", new INetCallBack() {
                @Override
                public void success(Object value) {
                    // Removes the Constant.MEDIA_URL prefix so the frame carries the server-side
                    // path. The local file path is kept for display and storage.
                    send("image", ((UpLoadImageEntity) value).data.img_url.replace(Constant.MEDIA_URL, ""), path);
                }

                @Override
                public void fail(Object value) {
                    // The fail callback value is cast to UpLoadImageEntity to show its msg text.
                    UIHelper.showToast(RecyclerViewChatActivity.this, ((UpLoadImageEntity) value).msg);
                }

                @Override
                public void complete(Object value) {
                }
            });
        }
    }

    @Override
    public void initDatas() {
        loadMessages();
    }

    /**
     * 读取本会话全部消息，未读的置为已读
     */
    private void loadMessages() {
        // Clears first so a reload does not duplicate rows.
        tblist.clear();
        // Pages of 20 are read from index 0 up to and including pages. Example: if getPagesRoom1
        // returns 2, pages 0, 1 and 2 are read.
        int pages = (int) mChatDbManager.getPagesRoom1(20, user_id, group_name);
        for (int page = 0; page <= pages; page++) {
            tblist.addAll(mChatDbManager.loadPagesRoom1(page, 20, user_id, group_name));
        }
        for (ChatMessageBean bean : tblist) {
            // Messagetype 0 means unread. Each unread row is set to 1 and written back; send and
            // the receiver use the same values.
            if (bean.getMessagetype() == 0) {
                bean.setMessagetype(1);
                mChatDbManager.update(bean);
            }
        }
        adapter.notifyDataSetChanged();
        // Skips scrolling when the conversation is empty, since the last index would be -1.
        if (tblist.size() > 0) {
            chat_list.scrollToPosition(tblist.size() - 1);
        }
    }

    private void sendText(String content) {
        // An empty trimmed text shows a toast and sends nothing.
        if (StringUtils.isEmpty(content)) {
            UIHelper.showToast(this, "请输入内容");
            return;
        }
        send("text", content, null);
    }

    /**
     * 发送一条消息并存库显示：text 的 content 为文字；image 的 content 为上传后的路径，local 为本地图片（存为发出的图片，type 3）
     */
    private void send(String type, String content, String local) {
        // Without a connected binder, nothing is sent, stored or shown.
        if (CardApplication.instance.binder == null) {
            UIHelper.showToast(this, "聊天服务未连接");
            return;
        }
        String userhead = Tools.getYiZhengParam(this, "userhead");
        JSONObject main = new JSONObject();
        try {
            JSONObject head = new JSONObject();
            // MODE routes the frame to personal or group delivery. REID comes from settings, and
            // the concatenation turns a missing value into "null".
            head.put("MODE", SingleOrGroup.equals("Single") ? "Send/personage" : "Send/group");
            head.put("REID", "" + Tools.getYiZhengParam(this, "ChatUserbean_reid"));
            main.put("header", head);
            JSONObject body = new JSONObject();
            body.put("from", user_id);
            body.put("from_alias", Tools.getYiZhengParam(this, "useralias"));
            body.put("from_head", userhead);
            body.put("type", type);
            // Single wraps the content and state_order in an inner JSON object and sends it as a
            // string. Example: text "hi" with state "0" gives message
            // {"state":"0","content":"hi"}. Groups send the raw content with the key and alias.
            if (SingleOrGroup.equals("Single")) {
                JSONObject message = new JSONObject();
                message.put("state", state_order);
                message.put("content", content);
                body.put("to", toUserid);
                body.put("message", message.toString());
            } else {
                body.put("group_name", group_name);
                body.put("group_alias", toalias);
                body.put("message", content);
            }
            main.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The local copy below is written right after the frame is handed to the binder.
        CardApplication.instance.binder.sendMsg(main.toString());

        ChatMessageBean bean = new ChatMessageBean();
        bean.setUserName(toalias);
        bean.setTime(WebSocketClientService.returnTime());
        // Type 1 is an own text and type 3 an own image. The adapter treats every odd type as a
        // message of the current user.
        bean.setType(local == null ? 1 : 3);
        // The conversation key and the current user are stored in the same fields the receiver
        // uses, so loadMessages finds this row with the same query.
        bean.setUserId(group_name);
        bean.setUserContent(local == null ? content : null);
        // For images, the uploaded path goes in imageUrl and the local file in imageLocal. The
        // adapter loads imageLocal.
        bean.setImageUrl(local == null ? null : content);
        bean.setImageLocal(local);
        bean.setImageIconUrl(userhead);
        // Own messages are stored already read, with send state 1.
        bean.setMessagetype(1);
        bean.setSendState(1);
        bean.setRoomid(user_id);
        bean.setSingleOrGroup(SingleOrGroup);
        mChatDbManager.insert(bean);
        // Only text clears the input, so sending an image keeps any typed draft.
        if (local == null) {
            chat_edit.setText("");
        }
        tblist.add(bean);
        adapter.notifyItemInserted(tblist.size() - 1);
        chat_list.scrollToPosition(tblist.size() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        unregisterReceiver(chatMsgReceiver);
    }

    /**
     * 收到本会话的消息（WebSocketClientService 发出的 ALARM_RECEIVER 广播）后显示，存库后置为已读
     */
    public class ChatMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("content");
            String message_type = intent.getStringExtra("message_type");
            String from = intent.getStringExtra("from");
            // Drops broadcasts with no content or type, broadcasts for another conversation key,
            // and broadcasts from the current user. Own messages are already added by send, so
            // accepting them would show them twice.
            if (content == null || message_type == null || !group_name.equals(intent.getStringExtra("groupName"))
                    || ("" + from).equals(user_id)) {
                return;
            }
            ChatMessageBean bean = new ChatMessageBean();
            bean.setUserName(intent.getStringExtra("name"));
            bean.setTime(WebSocketClientService.returnTime());
            bean.setUserId(group_name);
            bean.setImageIconUrl(intent.getStringExtra("icon"));
            bean.setRoomid(user_id);
            bean.setSingleOrGroup(intent.getStringExtra("type"));
            // Images become type 2, with the media prefix added to form a full URL. Audio becomes
            // type 4, with content as the voice path. Order and text rows keep the bean's default
            // type.
            if (message_type.equals("image")) {
                bean.setType(2);
                bean.setImageLocal(Constant.MEDIA_URL + content);
            } else if (message_type.equals("audio")) {
                bean.setType(4);
                bean.setUserVoicePath(content);
            } else if (message_type.equals("order")) {
                com.alibaba.fastjson.JSONObject order = JSON.parseObject(content);
                // Example: content {"order_id":"12","order_type":"1"} is stored as the order label
                // followed by ",12,1".
                bean.setUserContent(ORDER_MSG + "," + order.getString("order_id") + "," + order.getString("order_type"));
            } else {
                bean.setUserContent(content);
            }
            // The row is only displayed here. This receiver does not insert it into the database.
            tblist.add(bean);
            adapter.notifyItemInserted(tblist.size() - 1);
            chat_list.scrollToPosition(tblist.size() - 1);
            // MainActivity 的接收器存库之后再置已读
            chat_list.post(new Runnable() {
                @Override
                public void run() {
                    // Only the page at index pages is scanned. That is the last page loadMessages
                    // reads, which holds the newest rows.
                    int pages = (int) mChatDbManager.getPagesRoom1(20, user_id, group_name);
                    for (ChatMessageBean b : mChatDbManager.loadPagesRoom1(pages, 20, user_id, group_name)) {
                        if (b.getMessagetype() == 0) {
                            b.setMessagetype(1);
                            mChatDbManager.update(b);
                        }
                    }
                }
            });
        }
    }

    class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final ChatMessageBean bean = tblist.get(position);
            // Odd types (1 and 3) are the current user's messages and align to the end. Even types
            // align to the start.
            boolean mine = bean.getType() % 2 == 1;
            holder.chat_item.setGravity(mine ? Gravity.END : Gravity.START);
            // Own messages show the alias from settings. Others show the stored sender name.
            holder.chat_name.setText(mine ? Tools.getYiZhengParam(RecyclerViewChatActivity.this, "useralias") : bean.getUserName());
            final String text = bean.getUserContent();
            // Types 2 and 3 are pictures, loaded with Glide from imageLocal. For a received image
            // that is the full URL; for a sent one it is the local file.
            boolean picture = bean.getType() == 2 || bean.getType() == 3;
            holder.chat_picture.setVisibility(picture ? View.VISIBLE : View.GONE);
            holder.chat_content.setVisibility(picture ? View.GONE : View.VISIBLE);
            if (picture) {
                Glide.with(RecyclerViewChatActivity.this).load(bean.getImageLocal()).into(holder.chat_picture);
            } else if (bean.getType() == 4 || bean.getType() == 5) {
                holder.chat_content.setText("[语音]");
            } else if (text != null && text.startsWith(ORDER_MSG)) {
                holder.chat_content.setText(ORDER_MSG);
            } else {
                holder.chat_content.setText(text);
            }
            // Set on every bind, so a recycled holder acts on its current row's text. Taps only do
            // something for order messages.
            holder.chat_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 订单消息：标签,order_id,order_type
                    if (text != null && text.startsWith(ORDER_MSG)) {
                        // Example: "label,12,1" splits into parts[1] "12" and parts[2] "1". A
                        // missing part is passed as null.
                        String[] parts = text.split(",");
                        Intent intent = new Intent(RecyclerViewChatActivity.this, ChatSureOrderActivity.class);
                        intent.putExtra("order_id", parts.length > 1 ? parts[1] : null);
                        intent.putExtra("order_type", parts.length > 2 ? parts[2] : null);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tblist.size();
        }

        /**
         * Caches the four views of an item_chat_msg row, looked up once per inflated row.
         */
        class Holder extends RecyclerView.ViewHolder {
            LinearLayout chat_item;
            TextView chat_name, chat_content;
            ImageView chat_picture;

            Holder(View itemView) {
                super(itemView);
                chat_item = (LinearLayout) itemView.findViewById(R.id.chat_item);
                chat_name = (TextView) itemView.findViewById(R.id.chat_name);
                chat_content = (TextView) itemView.findViewById(R.id.chat_content);
                chat_picture = (ImageView) itemView.findViewById(R.id.chat_picture);
            }
        }
    }
}
