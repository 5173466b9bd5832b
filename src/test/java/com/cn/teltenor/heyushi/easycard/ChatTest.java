/*
 * Runs chat scenarios end to end under Robolectric against one chat server. Each test logs in
 * through the login screen, builds the main screen, starts WebSocketClientService and hands its
 * binder to CardApplication, then talks to the same server from one or more Peer objects, which
 * are raw WebSocket clients. A Peer keeps every frame it receives and the latest reid, and its
 * send writes that reid into each outgoing header. Assertions read the app's screens, its local
 * chat and system-message stores and the frames a Peer gets, and each asynchronous result is
 * polled with Stubs.waitFor. main() must run before startChatService because the profile load
 * restarts the chat connection, and close() shuts both connections after every test.
 */
package com.cn.teltenor.heyushi.easycard;

import static com.cn.teltenor.heyushi.easycard.Stubs.api;
import android.app.Application;
import android.content.ClipData;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.ChatMemberListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.CreateOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.GenerateOrdersActivity;
import com.cn.teltenor.heyushi.easycard.ui.utils.BigImageActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.ShowAddKFDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowPromptDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat through the chat server replacement: the app's WebSocketClientService on one side, a plain client on the other. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Controller of the app's chat service, set only by startChatService; it stays null in tests
     * that never start the service, which is why close() checks it.
     */
    private ServiceController<WebSocketClientService> service;
    /**
     * The test's main second user; extra peers created inside a test are closed by that test,
     * because close() only handles this one.
     */
    private Peer peer;

    @BeforeClass
    public static void server() {
        // Runs once before any test; later tests call Stubs.server() again to check who is online
        // and to publish listings.
        Stubs.server();
    }

    @After
    public void close() throws InterruptedException {
        if (service != null) {
            // Closes the service's own connection and blocks until it is closed, so a test's
            // socket cannot outlive it.
            service.get().mConnection.closeBlocking();
        }
        if (peer != null) {
            peer.closeBlocking();
        }
    }

    @Test
    public void privateMessagesReachBothSidesAndTheChatScreen() {
        // Setup order is login, then main screen, then chat service, then peer, so the app's user
        // 3 is online before user 2 sends anything.
        login("13800000003");
        MainActivity main = main();
        startChatService("3");
        peer = Peer.login("2");

        Application app = RuntimeEnvironment.getApplication();
        // The helper starts the chat screen itself; started() then picks up that intent so the
        // test builds the activity with the same extras the app chose.
        SkipActivityUtils.skipActivityRecyclerViewChatActivity(main, "2", "李律师", "Single", "0", null);
        Intent intent = started(RecyclerViewChatActivity.class);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before text is typed and send is pressed.
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("你好，想咨询合同审查");
        chat.findViewById(R.id.chat_send).performClick();
        // A private frame carries the sender id in body.data.from, and its message field is a JSON
        // string whose content field holds the typed text, so the text is parsed a second time.
        JsonObject got = peer.await("Send/personage");
        JsonObject data = got.getAsJsonObject("body").getAsJsonObject("data");
        assertEquals("3", data.get("from").getAsString());
        assertEquals("你好，想咨询合同审查", JsonParser.parseString(data.get("message").getAsString()).getAsJsonObject().get("content").getAsString());

        // The reply's message is JSON inside a JSON string, so it is escaped twice: once for the
        // Java literal and once for the outer frame.
        peer.send("Send/personage", "{\"to\":\"3\",\"type\":\"text\",\"message\":\"{\\\"state\\\":\\\"0\\\",\\\"content\\\":\\\"可以，请发合同\\\"}\"}");
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // Two items means the message that was sent plus the reply that came back.
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates view holders; without this
        // findViewHolderForAdapterPosition below has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The database can lag behind the adapter, so the wait holds until both rows exist and the
        // reply is flagged read (messagetype 1) because the chat screen is open.
        Stubs.waitFor(() -> {
            List<ChatMessageBean> rows = new ChatDbManager().loadPagesRoom1(0, 10, "3", "2");
            return rows.size() == 2 && rows.get(1).getMessagetype() == 1;
        });
        List<ChatMessageBean> rows = new ChatDbManager().loadPagesRoom1(0, 10, "3", "2");
        // Rows come back oldest first: the outgoing message is type 1 and the received reply is
        // type 0, and the sender name is saved on the received row.
        assertEquals(1, rows.get(0).getType());
        assertEquals(0, rows.get(1).getType());
        assertEquals("可以，请发合同", rows.get(1).getUserContent());
        assertEquals("李律师", rows.get(1).getUserName());
        TextView last = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_content);
        assertEquals("可以，请发合同", last.getText().toString());

        // the notice centre's chat tab lists the conversation and opens it again
        Intent notices = new Intent(main, NoticeMessageActivity.class).putExtra("num1", "0");
        NoticeMessageActivity centre = Robolectric.buildActivity(NoticeMessageActivity.class, notices).setup().get();
        ListView chats = centre.findViewById(R.id.recyclerViewsnoticechatList);
        // The notice centre fills its list asynchronously; the wait requires exactly one
        // conversation.
        Stubs.waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getCount() == 1);
        // A null convertView makes the adapter inflate and bind a fresh row for position 0.
        View row = chats.getAdapter().getView(0, null, chats);
        assertEquals("李律师", ((TextView) row.findViewById(R.id.noticestatetv)).getText().toString());
        // A snapshot taken before the row is clicked, so the comparison below can only pass if
        // opening changes nothing but the read flag.
        List<ChatMessageBean> stored = new ChatDbManager().loadPagesRoom1(0, 10, "3", "2");
        ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0).performClick();
        // The click reopens a single chat with user 2, the same partner as before.
        Intent again = started(RecyclerViewChatActivity.class);
        assertEquals("Single", again.getStringExtra("SingleOrGroup"));
        assertEquals("2", again.getStringExtra("toUserid"));
        // opening it marks its messages read and leaves what they hold as it was
        for (ChatMessageBean b : stored) b.setMessagetype(1);
        // Serialising both lists with Gson compares every field of every message at once; only the
        // messagetype values were set to 1 on the snapshot.
        assertEquals(new Gson().toJson(stored), new Gson().toJson(new ChatDbManager().loadPagesRoom1(0, 10, "3", "2")));
    }

    @Test
    public void aDestroyedServiceDoesNotConnectAgain() throws Exception {
        login("13800000003");
        main();
        startChatService("3");
        // Destroying the controller runs the service's onDestroy; the server must then see user 3
        // offline.
        service.destroy();
        Stubs.waitFor(() -> !Stubs.server().chatOnline("3"));
        // Fifty rounds of 20 ms of real time plus 20 ms of scheduler time give any reconnect timer
        // about one second to fire before the final check.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            Stubs.advance(20);
        }
        assertFalse(Stubs.server().chatOnline("3"));
    }

    @Test
    public void groupFromAListingIsCreatedJoinedAndListed() {
        login("13800000001");
        MainActivity main = main();
        startChatService("1");
        peer = Peer.login("3");

        // the listing's detail screen as the home page opens it; its chat button creates the publisher's group
        Intent detail = new Intent(main, CompanyTransferInforamtionActivity.class)
                .putExtra("project_id", "1").putExtra("server_id", "2").putExtra("tindex", "1");
        // The detail screen is opened with the project_id, server_id and tindex extras the home
        // page passes for the seeded listing.
        CompanyTransferInforamtionActivity listing = Robolectric.buildActivity(CompanyTransferInforamtionActivity.class, detail).setup().get();
        TextView title = listing.findViewById(R.id.instruction);
        // The title arriving means the listing detail has loaded, which the chat button needs
        // before it can create the group.
        Stubs.waitFor(() -> "北京科技公司整体出售".equals(title.getText().toString()));
        listing.findViewById(R.id.chatfriend).performClick();
        Intent intent = started(RecyclerViewChatActivity.class);
        assertEquals("Group", intent.getStringExtra("SingleOrGroup"));
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, intent).setup().get();
        // The chat screen stores the group name in preferences as the listing token followed by
        // _group_chat.
        assertEquals("p1seed0001_group_chat", Tools.getYiZhengParam(chat, "group_name"));
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("有意向购买");
        chat.findViewById(R.id.chat_send).performClick();
        // Unlike private frames, a group frame carries the typed text directly in data.message,
        // with no nested JSON.
        JsonObject data = peer.await("Send/group").getAsJsonObject("body").getAsJsonObject("data");
        assertEquals("p1seed0001_group_chat", data.get("group_name").getAsString());
        assertEquals("有意向购买", data.get("message").getAsString());

        // the notice centre's chat tab lists the conversation
        Intent notices = new Intent(main, NoticeMessageActivity.class).putExtra("num1", "0");
        NoticeMessageActivity centre = Robolectric.buildActivity(NoticeMessageActivity.class, notices).setup().get();
        ListView list = centre.findViewById(R.id.recyclerViewsnoticechatList);
        Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("北京科技公司整体出售", ((TextView) row.findViewById(R.id.noticestatetv)).getText().toString());
        // The conversation row shows the listing title as its name and the last message as its
        // detail.
        assertEquals("有意向购买", ((TextView) row.findViewById(R.id.noticedetailtv)).getText().toString());
        // opening it checks the membership and the member list, then opens the group chat
        ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0).performClick();
        Intent again = started(RecyclerViewChatActivity.class);
        assertEquals("Group", again.getStringExtra("SingleOrGroup"));
        // token_one holds the bare listing token without the _group_chat suffix, and toUserid is
        // the listing's publisher, user 3.
        assertEquals("p1seed0001", again.getStringExtra("token_one"));
        assertEquals("3", again.getStringExtra("toUserid"));
    }

    @Test
    public void staffInvitationArrivesAsNoticeAndIsAccepted() throws Exception {
        login("13800000004");
        MainActivity main = main();
        startChatService("4");

        // the merchant of user 2 invites user 4 as customer service
        String token = api("Member_Login.index", null, "phone", "13800000002", "password", Tools.getRSAValue("abc123"), "device_no", "dev-13800000002")
                .getAsJsonObject("data").get("token").getAsString();
        // User 2's token comes from an API login with the RSA-encrypted seed password and a device
        // number built the same way login() builds one; the addStaff call must return code 200.
        assertEquals(200, api("Member_Service.addStaff", token, "phone", "13800000004").get("code").getAsInt());

        // The invitation reaches the app over its chat connection and is shown as a dialog on the
        // main screen; the wait polls until that dialog has been created.
        Stubs.waitFor(() -> dialog(main, ShowAddKFDialogFragment.class) != null);
        DialogFragment dialog = dialog(main, ShowAddKFDialogFragment.class);
        TextView text = dialog.getDialog().findViewById(R.id.text_content);
        assertTrue(text.getText().toString().startsWith("李明 邀请您成为其公司(个人)客服"));
        // The invitation is also stored as a system message for user 4: first page, up to 20 rows,
        // exactly one present.
        List<SysMsgBean> rows = SysMSgDao.getInstance(main).getBlackNumByPageRoom(0, 20, "4");
        assertEquals(1, rows.size());
        assertEquals("李明邀请您成为客服", rows.get(0).title);

        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        // Accepting calls back to the server, and the confirming toast is the last one shown once
        // that succeeds.
        Stubs.waitFor(() -> "已成为李明的客服".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownerSeesGroupMembersRemovesOneAndDissolvesTheGroup() {
        java.util.Map<String, String> listing = new java.util.HashMap<>();
        listing.put("phone", "13800000001");
        listing.put("server_id", "2");
        listing.put("title", "广州咨询公司转让");
        // The admin call publishes a fresh listing for user 1 and returns its token_one, from
        // which the group name is built.
        String token = Stubs.server().admin("publish", listing).getAsJsonObject().get("token_one").getAsString();
        login("13800000001");
        main();
        startChatService("1");
        // two buyers: one opens the group from the listing, one joins it
        peer = Peer.login("2");
        // The peer creates the group with owner 1, the app's user, so the app sees itself as the
        // group owner.
        peer.send("Group/create", "{\"owner\":\"1\",\"group_name\":\"" + token + "_group_chat\",\"group_alias\":\"广州咨询公司转让\",\"ext_data\":{}}");
        peer.await("Group/create");
        Peer other = Peer.login("4");
        // A second peer, user 4, joins, which makes three members: the owner and two buyers.
        other.send("Group/join", "{\"group_name\":\"" + token + "_group_chat\",\"participant\":\"4\"}");
        other.await("Group/join");

        // the publisher's chat screen, as the listing opens it for its owner, and its member list
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecyclerViewChatActivity.class)
                .putExtra("SingleOrGroup", "Group").putExtra("toUserid", "1").putExtra("toalias", "广州咨询公司转让").putExtra("token_one", token);
        // The chat screen is built with the extras the listing uses when its owner opens the
        // group.
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, open).setup().get();
        chat.findViewById(R.id.img_more).performClick();
        // The more button opens the member list for this group, named by the token plus
        // _group_chat.
        Intent members = started(ChatMemberListActivity.class);
        assertEquals(token + "_group_chat", members.getStringExtra("group_name"));
        ChatMemberListActivity list = Robolectric.buildActivity(ChatMemberListActivity.class, members).setup().get();
        RecyclerView grid = list.findViewById(R.id.chatMemberRecyclerList);
        // Three cells: the owner and the two buyers.
        Stubs.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // For the owner the bottom button offers to dissolve the group rather than to quit it.
        assertEquals("解散群组", ((TextView) list.findViewById(R.id.exit)).getText().toString());
        // The owner's cell comes first and its name carries the owner prefix.
        assertTrue(((TextView) cell(grid, 0).findViewById(R.id.chatMemberName)).getText().toString().startsWith("[群主]"));

        // remove the member who joined: the server tells them
        int who = "小陈客服".equals(((TextView) cell(grid, 1).findViewById(R.id.chatMemberName)).getText().toString()) ? 1 : 2;
        // Picks whichever of positions 1 and 2 shows that member's name, since the test does not
        // fix the order of the two non-owners; the delete button then asks for confirmation.
        cell(grid, who).findViewById(R.id.delete).performClick();
        confirm(list);
        // The adapter drops the removed member's cell as soon as the removal is confirmed.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The removed member receives a System/push frame whose data.type is remove_group.
        assertEquals("remove_group", other.await("System/push").getAsJsonObject("body").getAsJsonObject("data").get("type").getAsString());

        // dissolve: the other buyer is told, the chat screen and the list close
        list.findViewById(R.id.exit).performClick();
        confirm(list);
        // Dissolving pushes remove_group to the remaining buyer as well.
        assertEquals("remove_group", peer.await("System/push").getAsJsonObject("body").getAsJsonObject("data").get("type").getAsString());
        assertTrue(list.isFinishing());
        // Dissolving also finishes the chat screen that opened the member list.
        assertTrue(chat.isFinishing());
        other.close();
    }

    @Test
    public void memberQuitsTheGroupAndItsMessagesAreDeleted() {
        java.util.Map<String, String> listing = new java.util.HashMap<>();
        listing.put("phone", "13800000003");
        listing.put("server_id", "6");
        listing.put("title", "寻找知识产权律师");
        // A new listing for user 3 gives this test its own group, so messages from other tests
        // cannot count toward the twelve.
        String token = Stubs.server().admin("publish", listing).getAsJsonObject().get("token_one").getAsString();
        String group = token + "_group_chat";
        login("13800000004");
        MainActivity main = main();
        startChatService("4");
        // the publisher's group, which user 4 has joined; the publisher writes in it
        peer = Peer.login("3");
        // The publisher, user 3, creates the group and adds user 4, the app's user, as a
        // participant.
        peer.send("Group/create", "{\"owner\":\"3\",\"group_name\":\"" + group + "\",\"group_alias\":\"寻找知识产权律师\",\"ext_data\":{}}");
        peer.await("Group/create");
        peer.send("Group/join", "{\"group_name\":\"" + group + "\",\"participant\":\"4\"}");
        peer.await("Group/join");
        // Twelve group messages from the publisher; the wait below holds until all twelve are
        // stored for user 4 under the group's room.
        for (int i = 0; i < 12; i++) {
            peer.send("Send/group", "{\"group_name\":\"" + group + "\",\"type\":\"text\",\"message\":\"第" + i + "条\"}");
        }
        Stubs.waitFor(() -> new ChatDbManager().loadPagesRoom1(0, 10, "4", group).size() == 12);

        Intent open = new Intent(main, RecyclerViewChatActivity.class)
                .putExtra("SingleOrGroup", "Group").putExtra("toUserid", "3").putExtra("toalias", "寻找知识产权律师").putExtra("token_one", token);
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, open).setup().get();
        // The chat screen shows every stored message of the group.
        assertEquals(12, ((RecyclerView) chat.findViewById(R.id.chat_list)).getAdapter().getItemCount());
        chat.findViewById(R.id.img_more).performClick();
        ChatMemberListActivity list = Robolectric.buildActivity(ChatMemberListActivity.class, started(ChatMemberListActivity.class)).setup().get();
        TextView exit = list.findViewById(R.id.exit);
        // Member data loads asynchronously; a member who is not the owner sees the button to
        // delete and quit.
        Stubs.waitFor(() -> "删除并退出".equals(exit.getText().toString()));
        exit.performClick();
        confirm(list);
        assertTrue(list.isFinishing());
        assertTrue(chat.isFinishing());
        // Quitting deletes the local messages stored for this group.
        assertEquals(0, new ChatDbManager().loadPagesRoom1(0, 10, "4", group).size());
        // the quit reaches the server over the app's connection: the publisher's member list shrinks to one
        Stubs.waitFor(() -> {
            // await returns the first matching frame in got, so got is cleared before each request
            // to make sure the size check reads a fresh reply.
            peer.got.clear();
            peer.send("Group/userList", "{\"group_name\":\"" + group + "\"}");
            return peer.await("Group/userList").getAsJsonObject("body").getAsJsonArray("data").size() == 1;
        });
    }

    @Test
    public void groupOwnerMovesTheOrderChatToAnotherMemberAndClearsOnlyTheirOwnChatWithTheFormer() {
        java.util.Map<String, String> listing = new java.util.HashMap<>();
        listing.put("phone", "13800000003");
        listing.put("server_id", "6");
        listing.put("title", "寻找商标代理");
        String token = Stubs.server().admin("publish", listing).getAsJsonObject().get("token_one").getAsString();
        login("13800000003");
        MainActivity main = main();
        // The user id is read from preferences after login and used both as the group owner and as
        // the local room id.
        String me = Tools.getYiZhengParam(main, "user_id");
        startChatService(me);
        // the listing's group with members 4 and 5, and the order chat that the owner holds with 4
        peer = Peer.login("4");
        Peer five = Peer.login("5");
        // The listing's group is created with the app's user as owner; user 5 then joins, so
        // members 4 and 5 sit beside the owner.
        peer.send("Group/create", "{\"owner\":\"" + me + "\",\"group_name\":\"" + token + "_group_chat\",\"group_alias\":\"寻找商标代理\",\"ext_data\":{}}");
        peer.await("Group/create");
        five.send("Group/join", "{\"group_name\":\"" + token + "_group_chat\",\"participant\":\"5\"}");
        five.await("Group/join");
        // Clearing here makes the next await wait for the reply to the second create, not match
        // the first one's reply.
        peer.got.clear();
        // A second group named by the token plus _personal, with alias 4, stands for the order
        // chat between the owner and user 4.
        peer.send("Group/create", "{\"owner\":\"" + me + "\",\"group_name\":\"" + token + "_personal\",\"group_alias\":\"4\",\"ext_data\":{}}");
        peer.await("Group/create");
        peer.send("Group/userList", "{\"group_name\":\"" + token + "_personal\"}");
        // The second member of the personal group is the former partner; the alias read from it is
        // the user name under which local messages are stored.
        String former = peer.await("Group/userList").getAsJsonObject("body").getAsJsonArray("data").get(1).getAsJsonObject().get("member_alias").getAsString();
        // this account's two messages with 4, and one that another account on this phone keeps with 4
        ChatDbManager db = new ChatDbManager();
        // Two messages are saved in this account's room and one in room 99; after the move only
        // the room-99 message should be left.
        for (String room : new String[]{me, me, "99"}) {
            ChatMessageBean m = new ChatMessageBean();
            m.setUserName(former);
            m.setRoomid(room);
            m.setUserContent("报价");
            db.insert(m);
        }

        // GenerateOrdersActivity reads the listing token from the preferences written here.
        Tools.updateXinDuSp(main, "token_one", token);
        GenerateOrdersActivity pickProvider = Robolectric.buildActivity(GenerateOrdersActivity.class).setup().get();
        RecyclerView members = ((SwipeRecyclerView) pickProvider.findViewById(R.id.recyclerViewsAgemntList)).getRecyclerView();
        // Two rows appear, one for each member other than the owner.
        Stubs.waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        // Choosing position 1 opens a confirmation prompt, and confirming it moves the order chat
        // to that member.
        cell(members, 1).findViewById(R.id.chose_trde).performClick();
        Stubs.waitFor(() -> dialog(pickProvider, ShowPromptDialogFragment.class) != null);
        confirm(pickProvider);
        Intent chat = started(RecyclerViewChatActivity.class);
        // The new order chat targets user 5 on the same _personal token.
        assertEquals("5", chat.getStringExtra("toUserid"));
        assertEquals(token + "_personal", chat.getStringExtra("token_one"));
        // Loaded by user name alone, the store still holds the room-99 message, showing that only
        // this account's messages with the former partner were deleted.
        List<ChatMessageBean> left = db.loadPages(0, 10, former);
        assertEquals(1, left.size());
        assertEquals("99", left.get(0).getRoomid());
        five.close();
    }

    @Test
    public void chatOpensCreateOrderWhoseSixthPhotoOpensThePreview() throws Exception {
        login("13800000003");
        MainActivity main = main();
        SkipActivityUtils.skipActivityRecyclerViewChatActivity(main, "2", "李律师", "Single", "0", null);
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, started(RecyclerViewChatActivity.class)).setup().get();
        // The order button opens CreateOrderActivity with state_order 0.
        chat.findViewById(R.id.chat_order).performClick();
        Intent create = started(CreateOrderActivity.class);
        assertEquals("0", create.getStringExtra("state_order"));
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, create).setup().get();
        GridView grid = order.findViewById(R.id.activity_produ_infortion_ca);
        // With no photos yet, the first cell of the grid is the add button, and clicking it starts
        // an ACTION_GET_CONTENT picker for a result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.push_image_item_iv).performClick();
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Six file URIs in one ClipData: the first with an empty label through newRawUri, the
        // other five added as items.
        ClipData six = ClipData.newRawUri("", Uri.fromFile(Stubs.picture("o0.png")));
        for (int i = 1; i < 6; i++) {
            six.addItem(new ClipData.Item(Uri.fromFile(Stubs.picture("o" + i + ".png"))));
        }
        Intent picked = new Intent();
        picked.setClipData(six);
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, picked);
        // Six photos give six cells, so no add cell follows them.
        assertEquals(6, grid.getAdapter().getCount());
        // the sixth photo is a photo, not the add button: it opens the preview
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.push_image_item_iv).performClick();
        Intent next = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(BigImageActivity.class.getName(), next.getComponent().getClassName());
        // The preview receives the tapped index, 5, as its position extra.
        assertEquals(5, next.getIntExtra("position", -1));
    }

    @Test
    public void picturesSentInASingleAndAListingsGroupChatReachTheOtherMember() throws Exception {
        // user 1 picks and sends a picture to user 3, who is offline, in a single chat and in the group of 3's listing
        Application app = RuntimeEnvironment.getApplication();
        login("13800000001");
        startChatService("1");
        // A single chat with user 3 that is built directly from an intent.
        Intent single = new Intent(app, RecyclerViewChatActivity.class).putExtra("SingleOrGroup", "Single").putExtra("toUserid", "3").putExtra("toalias", "张先生");
        Intent detail = new Intent(app, CompanyTransferInforamtionActivity.class).putExtra("project_id", "1").putExtra("server_id", "2").putExtra("tindex", "1");
        CompanyTransferInforamtionActivity listing = Robolectric.buildActivity(CompanyTransferInforamtionActivity.class, detail).setup().get();
        Stubs.waitFor(() -> "北京科技公司整体出售".equals(Stubs.text(listing, R.id.instruction)));
        // The group intent comes from the listing's chat button, which creates the group of user
        // 3's listing.
        listing.findViewById(R.id.chatfriend).performClick();
        Intent group = started(RecyclerViewChatActivity.class);
        // Each chat goes through the same steps: pick a picture, wait until it shows, then check
        // that a new screen for the same intent loads it again.
        for (Intent open : new Intent[]{single, group}) {
            RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, open).setup().get();
            chat.findViewById(R.id.chat_image).performClick();
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            // The picker result carries the file URI as the intent's data, not as ClipData.
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("chat.png"))));
            Stubs.waitFor(() -> showsPicture(chat));
            RecyclerViewChatActivity reopened = Robolectric.buildActivity(RecyclerViewChatActivity.class, open).setup().get();
            // The second screen is rebuilt from local storage, so this proves the picture message
            // was saved and not only drawn.
            Stubs.waitFor(() -> showsPicture(reopened));
        }

        // user 3 signs in on this device (logging out clears this store) and opens both chats; the main screen's
        // profile load reconnects the chat as user 3, and the pictures arrive
        Tools.clearXinDuSp(app);
        login("13800000003");
        Intent fromOne = new Intent(single).putExtra("toUserid", "1").putExtra("toalias", "鼎信财税");
        // Both chat screens are built before main(), so the pictures can only appear after they
        // are open, once the reconnect delivers them.
        RecyclerViewChatActivity[] open = {Robolectric.buildActivity(RecyclerViewChatActivity.class, fromOne).setup().get(),
                Robolectric.buildActivity(RecyclerViewChatActivity.class, group).setup().get()};
        MainActivity main = main();
        for (RecyclerViewChatActivity chat : open) {
            // Each open screen must end with a picture row.
            Stubs.waitFor(() -> showsPicture(chat));
        }
        // stored at the address the receiver builds, which serves the uploaded picture
        Stubs.waitFor(() -> new ChatDbManager().loadAll().stream().filter(b -> b.getType() == 2).count() == 2);
        // Two type 2 rows exist, one per chat; each stored image address must answer with HTTP
        // 200.
        for (ChatMessageBean b : new ChatDbManager().loadAll()) {
            if (b.getType() == 2) {
                assertEquals(200, ((HttpURLConnection) new URL(b.getImageLocal()).openConnection()).getResponseCode());
            }
        }
        // listed as pictures in the notice centre, and shown again when either chat is reopened
        Intent notices = new Intent(main, NoticeMessageActivity.class).putExtra("num1", "0");
        ListView chats = Robolectric.buildActivity(NoticeMessageActivity.class, notices).setup().get().findViewById(R.id.recyclerViewsnoticechatList);
        Stubs.waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<>();
        // Every conversation in the notice centre shows the picture placeholder as its last
        // message.
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            View row = chats.getAdapter().getView(i, null, chats);
            assertEquals("[ 图片 ]", ((TextView) row.findViewById(R.id.noticedetailtv)).getText().toString());
            titles.add(((TextView) row.findViewById(R.id.noticestatetv)).getText().toString());
        }
        // The group is listed under the listing title, and the single chat under user 1's alias.
        assertTrue(titles.contains("北京科技公司整体出售"));
        assertTrue(titles.contains("鼎信财税"));
        // Reopening both chats after the notice centre must still show the picture last.
        for (Intent reopen : new Intent[]{group, fromOne}) {
            RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, reopen).setup().get();
            Stubs.waitFor(() -> showsPicture(chat));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The text of the last message a chat screen shows, null while it shows none. */
    private static String lastShown(RecyclerViewChatActivity chat) {
        View row = lastRow(chat);
        // Returns null when the chat has no rows; otherwise the text of that row's content view.
        return row == null ? null : ((TextView) row.findViewById(R.id.chat_content)).getText().toString();
    }

    /** Whether a chat screen's last message shows as a loaded picture in place of text. */
    private static boolean showsPicture(RecyclerViewChatActivity chat) {
        View row = lastRow(chat);
        if (row == null) {
            return false;
        }
        ImageView picture = row.findViewById(R.id.chat_picture);
        // A picture counts as shown only if its view is visible, has a drawable loaded and the
        // text view is gone; a text row fails the last check.
        return picture.getVisibility() == View.VISIBLE && picture.getDrawable() != null
                && row.findViewById(R.id.chat_content).getVisibility() == View.GONE;
    }

    /** The row of a chat screen's last message, null while it shows none. */
    private static View lastRow(RecyclerViewChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        int n = list.getAdapter().getItemCount();
        // The last adapter position is n - 1; Stubs.row supplies its view.
        return n == 0 ? null : Stubs.row(list, n - 1);
    }

    private static View cell(RecyclerView list, int position) {
        // An exact 480 by 800 measure and layout binds view holders, but only for positions that
        // fit on that screen; findViewHolderForAdapterPosition returns null for the rest.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses OK on the shown confirmation dialog. */
    private static void confirm(Activity activity) {
        // Advancing the scheduler first lets the dialog be shown; advancing again afterwards runs
        // the work its OK button starts.
        Stubs.advance(10);
        dialog(activity, ShowPromptDialogFragment.class).getDialog().findViewById(R.id.btn_ok).performClick();
        Stubs.advance(10);
    }

    /** The shown dialog of that class (the app shows all its dialogs under one tag). */
    static DialogFragment dialog(Activity activity, Class<?> type) {
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            // Fragments of the right class whose dialog has not been created yet are skipped; null
            // means none is shown.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Logs in through the login screen with the seed password. */
    private static void login(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is set to dev- plus the phone before the login screen is built, matching
        // the device_no the staff test sends over the API.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev-" + phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUserName)).setText(phone);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("abc123");
        login.findViewById(R.id.buttonLogin).performClick();
        // Login is finished once user_id appears in the app's preferences.
        Stubs.waitFor(() -> Tools.getYiZhengParam(app, "user_id") != null);
    }

    /** The next started activity of that class, passing over others started before it. */
    static Intent started(Class<?> type) {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        Stubs.waitFor(() -> {
            Intent i;
            // Intents of other classes are taken off the queue and dropped, so a later call cannot
            // return them.
            while ((i = Stubs.nextStarted()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The main screen after its "my" tab has loaded the profile (that load restarts the chat connection through
     * CardApplication.onCreate, so the service is started after it).
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // useralias is written once the profile load has finished.
        Stubs.waitFor(() -> Tools.getYiZhengParam(main, "useralias") != null);
        return main;
    }

    /** The chat service as CardApplication binds it; waits until the server has the user online. */
    private void startChatService(String uid) {
        // Advancing 100 ms of scheduler time first lets the reconnect started by main() run before
        // the service is created.
        Stubs.advance(100);
        service = Robolectric.buildService(WebSocketClientService.class).create();
        // Puts the service's binder into CardApplication.instance, the field the app itself uses.
        CardApplication.instance.binder = (WebSocketClientService.SosWebSocketClientBinder) service.get().onBind(null);
        // Returns only once the server reports the user online.
        Stubs.waitFor(() -> Stubs.server().chatOnline(uid));
    }

    /** A second chat user: a plain WebSocket client speaking the app's protocol. */
    static class Peer extends WebSocketClient {
        /**
         * A copy-on-write list, because onMessage adds from the client's thread while await reads
         * it on the test thread.
         */
        final List<JsonObject> got = new CopyOnWriteArrayList<>();
        /**
         * Replaced by the reid of the latest received frame whose body has one; send copies it
         * into every outgoing header.
         */
        String reid;

        Peer() throws Exception {
            // The server address comes from the easycard.chat system property.
            super(new URI(System.getProperty("easycard.chat")), new Draft_17());
        }

        static Peer login(String uid) {
            try {
                Peer p = new Peer();
                // connectBlocking returns false if the connection fails, which fails the test at
                // once.
                assertTrue(p.connectBlocking());
                // Waits for the server's hello before sending the login frame.
                p.await("Login/hello");
                p.send("Login/login", "{\"name\":\"" + uid + "\",\"chat_head\":\"0\",\"alias\":\"\",\"passwd\":\"123456\"}");
                p.await("Login/login");
                return p;
            } catch (Exception e) {
                // Checked exceptions from the URI or the connection are wrapped, so callers need
                // no throws clause.
                throw new IllegalStateException(e);
            }
        }

        void send(String mode, String body) {
            // body is inserted as raw text, so it must already be valid JSON; the header uses the
            // keys MODE and REID.
            send("{\"header\":{\"MODE\":\"" + mode + "\",\"REID\":\"" + reid + "\"},\"body\":" + body + "}");
        }

        /** The first message received with this header mode (waits up to 20 s, running the app's looper). */
        JsonObject await(String mode) {
            JsonObject[] found = new JsonObject[1];
            Stubs.waitFor(() -> {
                for (JsonObject m : got) {
                    // Incoming frames name the mode with a lowercase key; the first match in
                    // arrival order wins, even a reply left from an earlier request.
                    if (m.getAsJsonObject("header").get("mode").getAsString().equals(mode)) {
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            });
            return found[0];
        }

        @Override
        public void onOpen(ServerHandshake h) {
        }

        @Override
        public void onMessage(String message) {
            // Each frame is parsed as a JSON object; its reid is saved before the frame is added
            // to got.
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            if (m.getAsJsonObject("body").has("reid")) {
                reid = m.getAsJsonObject("body").get("reid").getAsString();
            }
            got.add(m);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
