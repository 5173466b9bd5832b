/*
 * Robolectric tests of screens reached from the main tabs, run against the shared stubs server.
 * Most tests log in through TabsTest helpers and build a screen from intent extras. They drive it
 * by clicks, by calling its JavaScript bridge methods directly, or by pushing messages through the
 * chat service. Results are read back from toasts, started intents, broadcasts and the server's
 * admin state. Tests that open the chat service destroy it in a finally block so its connection
 * does not outlive the test.
 */
package com.cn.teltenor.heyushi.easycard;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.AgentProductActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.BaiDuMapActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.More_AgentActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.ui.utils.BigImageActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.cn.teltenor.heyushi.easycard.wxapi.NoticeWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.cn.teltenor.heyushi.easycard.TabsTest.app;
import static com.cn.teltenor.heyushi.easycard.TabsTest.assertStarted;
import static com.cn.teltenor.heyushi.easycard.TabsTest.bridge;
import static com.cn.teltenor.heyushi.easycard.TabsTest.call;
import static com.cn.teltenor.heyushi.easycard.TabsTest.dialog;
import static com.cn.teltenor.heyushi.easycard.TabsTest.lastUrl;
import static com.cn.teltenor.heyushi.easycard.TabsTest.login;
import static com.cn.teltenor.heyushi.easycard.TabsTest.loginToken;
import static com.cn.teltenor.heyushi.easycard.TabsTest.main;
import static com.cn.teltenor.heyushi.easycard.TabsTest.order;
import static com.cn.teltenor.heyushi.easycard.TabsTest.post;
import static com.cn.teltenor.heyushi.easycard.TabsTest.row;
import static com.cn.teltenor.heyushi.easycard.TabsTest.str;
import static com.cn.teltenor.heyushi.easycard.TabsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens the tabs' pages lead to: map, agent products, complaints, publishing, notices, invitations, links, sharing. */
@RunWith(RobolectricTestRunner.class)
public class TabsScreensTest {

    @BeforeClass
    public static void server() {
        // The server is started before any test so that every screen built here is pointed at it.
        Stubs.server();
    }

    @Test
    public void mapListsAgentsWithTheirDistanceAndARowOpensItsProducts() {
        login("13800000003");
        // the device stands 760 m north of the agent (22.53, 113.93)
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Math.toDegrees(0.76 / 6371) turns 0.76 km on a 6371 km earth radius into about 0.00684
        // degrees of latitude. The row shows that offset as 760m.
        fix.setLatitude(22.53 + Math.toDegrees(0.76 / 6371));
        fix.setLongitude(113.93);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Intent open = new Intent(app(), BaiDuMapActivity.class).putExtra("server_name", "会计服务").putExtra("city", "深圳市");
        BaiDuMapActivity map = Robolectric.buildActivity(BaiDuMapActivity.class, open).setup().get();
        RecyclerView list = ((SwipeRecyclerView) map.findViewById(R.id.recyclerViewsAgemntList)).getRecyclerView();
        // The wait needs both one adapter item and one laid-out child, since the row's views are
        // read next.
        Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("深圳鼎信财税咨询有限公司", ((TextView) list.getChildAt(0).findViewById(R.id.companyTitle)).getText().toString());
        assertEquals("距离： 760m", ((TextView) list.getChildAt(0).findViewById(R.id.district)).getText().toString());
        // Clicking the agent reveals a second list holding that agent. Its row then opens
        // AgentProductActivity with id 1.
        list.getChildAt(0).findViewById(R.id.demendLayout).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.line_singele).getVisibility());
        RecyclerView single = ((SwipeRecyclerView) map.findViewById(R.id.recyclerViewsAgemntList1)).getRecyclerView();
        Stubs.waitFor(() -> single.getChildCount() == 1);
        single.getChildAt(0).findViewById(R.id.demendLayout).performClick();
        Intent products = assertStarted(AgentProductActivity.class, "id", "1");
        // The more button opens the full agent list for the same service name.
        map.findViewById(R.id.image_more).performClick();
        assertStarted(More_AgentActivity.class, "server_name", "会计服务");
        // a keyword nobody matches empties the list
        ((EditText) map.findViewById(R.id.ed_key)).setText("没有这家");
        // The list filters as the text changes, with no search click.
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 0);

        AgentProductActivity page = Robolectric.buildActivity(AgentProductActivity.class, products).setup().get();
        // The product page URL, built from the intent the map row started, ends with the
        // URL-encoded company title and id 1, and uses https.
        assertTrue(lastUrl(page, R.id.webviewOrder).endsWith("agentProductList?title=" + Uri.encode("深圳鼎信财税咨询有限公司") + "&id=1"));
        assertTrue(lastUrl(page, R.id.webviewOrder).startsWith("https://"));
    }

    @Test
    public void agentProductPageOpensAProductAndComplains() throws Exception {
        Intent open = new Intent(app(), AgentProductActivity.class).putExtra("title", "李明").putExtra("id", "2");
        AgentProductActivity page = Robolectric.buildActivity(AgentProductActivity.class, open).setup().get();
        // bridge returns the page's JavaScript interface object, and call invokes its methods by
        // name as the page's script would.
        Object index = bridge(page, R.id.webviewOrder);
        // The list_id 3 sent by the page comes through as the detail screen's product_id 3.
        call(index, "HotServiceDetail", "{\"list_id\":\"3\"}");
        assertStarted(AgentServiceDetailActivity.class, "product_id", "3");
        call(index, "adviseApp");
        // adviseApp opens the complaint screen with id 5, and backMapAgent then closes the product
        // page.
        assertStarted(ComplaintProposalActivity.class, "id", "5");
        call(index, "backMapAgent");
        assertTrue(page.isFinishing());
    }

    @Test
    public void orderAppealIsCheckedAndFiledWithItsImages() throws Exception {
        login("13800000003");
        // A fresh order is placed with the logged-in user's token, so the appeal points at an
        // order that exists.
        String id = order(Tools.getYiZhengParam(app(), "token"));
        Intent open = new Intent(app(), ComplaintProposalActivity.class).putExtra("id", "4").putExtra("order_id", id);
        ComplaintProposalActivity screen = Robolectric.buildActivity(ComplaintProposalActivity.class, open).setup().get();
        View submit = screen.findViewById(R.id.subitProducttypeadd);
        submit.performClick();
        // The checks run in order: complaint type first, then an 11-digit phone, then content of
        // at least five characters. Each failure ends at a toast.
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.persiontypequestion).performClick();
        pickFirst(screen);
        assertEquals("订单异常", ((TextView) screen.findViewById(R.id.persiontypequestion)).getText().toString());
        ((EditText) screen.findViewById(R.id.persionhonetvTextView)).setText("1380000");
        submit.performClick();
        assertEquals("请填写11位手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.persionhonetvTextView)).setText("13800000003");
        // the content is a field the user types into, as a keyboard does
        EditText content = screen.findViewById(R.id.producttypeName);
        assertEquals("请填写投诉内容", content.getHint().toString());
        // 太慢 is two characters, fewer than the five the screen demands.
        content.getText().append("太慢");
        submit.performClick();
        assertEquals("内容不能少于五个字", ShadowToast.getTextOfLatestToast());
        // two pictures from the picker are uploaded before the appeal goes
        GridView grid = screen.findViewById(R.id.activity_produ_infortion_ca);
        // The grid's first cell opens the picker. The two picked files come back in ClipData, as a
        // multi-select picker returns them.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.push_image_item_iv).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(Stubs.picture("c.png"))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(Stubs.picture("d.png"))));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        // Waits until the grid shows three cells, laid out three to a row.
        Stubs.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals(3, grid.getNumColumns());
        content.getText().append("，服务商迟迟不办理");
        // 太慢 plus ，服务商迟迟不办理 is 2 + 9 = 11 characters, counted against the 500 limit.
        assertEquals("11/500", Stubs.text(screen, R.id.content));
        Stubs.advance(3000);
        submit.performClick();
        Stubs.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The newest complaints row on the server holds what the screen sent: target 4, the order
        // id inside ext_data, the type, the joined content and both images. The order itself is
        // marked as appealed.
        JsonObject filed = last("complaints");
        assertEquals("4", str(filed, "complaint_obj"));
        assertEquals(id, str(filed.getAsJsonObject("ext_data"), "order_id"));
        assertEquals("订单异常", str(filed, "type"));
        assertEquals("太慢，服务商迟迟不办理", str(filed, "content"));
        assertEquals("1", str(row("orders", id), "is_appeal"));
        assertEquals(2, filed.getAsJsonArray("image").size());
    }

    @Test
    public void appealTheServerRefusesShowsItsMsg() {
        login("13800000003");
        // Order 999 does not exist on the server, so the screen toasts the refusal's msg text.
        Intent open = new Intent(app(), ComplaintProposalActivity.class).putExtra("id", "4").putExtra("order_id", "999");
        ComplaintProposalActivity screen = Robolectric.buildActivity(ComplaintProposalActivity.class, open).setup().get();
        screen.findViewById(R.id.persiontypequestion).performClick();
        pickFirst(screen);
        ((EditText) screen.findViewById(R.id.persionhonetvTextView)).setText("13800000003");
        ((TextView) screen.findViewById(R.id.producttypeName)).setText("服务商迟迟不办理");
        screen.findViewById(R.id.subitProducttypeadd).performClick();
        Stubs.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishPageCreatesTheNeedsGroupChat() throws Exception {
        login("13800000003");
        MainActivity main = main();
        // Waits until the profile load has stored personal_status 1, the state the publish button
        // depends on.
        Stubs.waitFor(() -> "1".equals(Tools.getYiZhengParam(main, "personal_status")));
        ServiceController<WebSocketClientService> chat = chat();
        try {
            // the centre button opens the publish page for a verified user
            ((View) main.findViewById(R.id.tab_notice_text).getParent()).performClick();
            Intent open = assertStarted(NoticeWebActivity.class, "x", null);
            NoticeWebActivity page = Robolectric.buildActivity(NoticeWebActivity.class, open).setup().get();
            Object index = bridge(page, R.id.webviewNotice);
            // webCreate_chat, given a group and a project, leads to a BROADCAST4 broadcast with
            // data 30. The test waits for it because it arrives asynchronously.
            call(index, "webCreate_chat", "{\"group_chat\":{\"id\":\"p9need\",\"title\":\"代理记账群聊\"},"
                    + "\"project\":{\"server_id\":\"25\",\"tindex\":\"9\",\"project_id\":\"9\"}}");
            Stubs.waitFor(() -> broadcast("com.example.test.BROADCAST4", "data", "30"));
            // toFirst_level closes the publish page.
            call(index, "toFirst_level");
            assertTrue(page.isFinishing());
        } finally {
            chat.destroy();
        }
    }

    @Test
    public void editingAPublishedItemLoadsItsPageAndClosesWhenSaved() throws Exception {
        login("13800000003");
        Intent open = new Intent(app(), MyPublishEitor.class).putExtra("server_id", "4").putExtra("project_id", "2").putExtra("tindex", "2");
        MyPublishEitor page = Robolectric.buildActivity(MyPublishEitor.class, open).setup().get();
        // The page's route is built from the three extras, in server_id, tindex, project_id order.
        assertTrue(lastUrl(page, R.id.webviewNotice).endsWith("#/releaseClass/equityTransfer?server_id=4&tindex=2&project_id=2"));
        // updateSend toasts success and closes the editor straight away, with no waiting needed.
        call(bridge(page, R.id.webviewNotice), "updateSend");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void orderNoticeIsStoredAndShowsTheOrderDotUntilTheOrdersAreOpened() throws Exception {
        // the seller is shop 2's owner, whom no other test sells through
        String buyer = loginToken("13800000003");
        // login switches the stored session to the seller, so the notice reaches the seller while
        // the buyer acts only through its token.
        login("13800000002");
        MainActivity main = main();
        View dot = main.findViewById(R.id.image_point);
        // The dot stays hidden until a notice arrives.
        assertEquals(View.GONE, dot.getVisibility());
        ServiceController<WebSocketClientService> chat = chat();
        try {
            // the order's notice goes to the open connection, once it has logged in
            Stubs.waitFor(() -> Stubs.server().chatOnline("2"));
            // An order placed with the buyer's token produces the notice that makes the dot
            // visible.
            order(buyer, "3");
            Stubs.waitFor(() -> dot.getVisibility() == View.VISIBLE);
            // on the 订单 tab, at its icon's top right
            View icon = main.findViewById(R.id.tab_order_click);
            assertEquals(icon.getParent(), dot.getParent());
            // Lets pending main-looper work run before positions are compared. The dot's left edge
            // then sits on the icon's right edge, at the same top.
            Stubs.advance(100);
            assertEquals(icon.getTop(), dot.getTop());
            assertEquals(icon.getRight(), dot.getLeft());
            // The notice is also saved in room 2 of the message table, and the test reads the last
            // row of that page.
            java.util.List<SysMsgBean> rows = SysMSgDao.getInstance(app()).getBlackNumByPageRoom(0, 20, "2");
            SysMsgBean stored = rows.get(rows.size() - 1);
            assertEquals("您有一条新订单", stored.title);
            assertTrue(stored.content, stored.content.contains("合同审查"));
            // Opening the 订单 tab hides the dot again.
            tab(main, R.id.tab_order_text);
            assertEquals(View.GONE, dot.getVisibility());
        } finally {
            chat.destroy();
        }
    }

    @Test
    public void staffInvitationFromChatIsAnswered() throws Exception {
        // The owner of merchant 1 invites 13800000003 as staff before that user logs in, so the
        // invitation arrives once chat connects.
        post(loginToken("13800000001"), "Member_Service.addStaff", "phone", "13800000003");
        login("13800000003");
        MainActivity main = main();
        ServiceController<WebSocketClientService> chat = chat();
        try {
            // The invitation shows as a dialog tagged donateSuccessDialog that names the company.
            // Accepting it adds user 3 to merchant 1's staffs on the server.
            Stubs.waitFor(() -> main.getFragmentManager().findFragmentByTag("donateSuccessDialog") != null);
            assertTrue(((TextView) dialog(main).findViewById(R.id.text_content)).getText().toString().contains("深圳鼎信财税咨询有限公司"));
            dialog(main).findViewById(R.id.btn_ok).performClick();
            Stubs.waitFor(() -> "已成为深圳鼎信财税咨询有限公司的客服".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(row("merchants", "1").getAsJsonArray("staffs").toString().contains("\"3\""));
        } finally {
            chat.destroy();
        }
    }

    @Test
    public void linksOpenTheSharedPageOrTheInvitation() {
        login("13800000002");
        String needs = "{\"shareType\":\"needs\",\"project_id\":\"3\",\"tindex\":\"3\",\"server_id\":\"25\"}";
        // A jumper link carries JSON in its type parameter. shareType needs opens the info detail
        // with project_id, and product opens the service detail with product_id.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("easycard://jumper?type=" + Uri.encode(needs)))).setup();
        assertStarted(HotInforDetailActivity.class, "project_id", "3");
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("easycard://jumper?type=" + Uri.encode("{\"shareType\":\"product\",\"product_id\":\"1\"}")))).setup();
        assertStarted(AgentServiceDetailActivity.class, "product_id", "1");
        // an invitation link: declining it answers the server, which had no invitation for this user
        String invite = Base64.encodeToString("{\"content\":\"深圳鼎信财税咨询有限公司 邀请您成为其公司(个人)客服，请您查看，您可以选择同意或者不同意\",\"company_id\":\"1\"}".getBytes(), Base64.NO_WRAP);
        // Invite links carry their JSON Base64-encoded without line wraps, unlike jumper links,
        // which carry it URL-encoded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("easycard://invite?type=" + Uri.encode(invite)))).setup().get();
        dialog(main).findViewById(R.id.btn_cancael).performClick();
        Stubs.waitFor(() -> "邀请不存在或已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareReportsThatNoPlatformIsReachable() {
        Activity screen = Robolectric.buildActivity(BigImageActivity.class,
                new Intent().putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList("a")))).setup().get();
        ShareBean bean = new ShareBean();
        bean.url = "http://example.invalid/p/1";
        bean.title = "北京科技公司整体出售";
        // Choosing WeChat in the share dialog shows 分享失败 here.
        new PopWindowEvent().ShareDialogFragment(screen, bean);
        dialog(screen).findViewById(R.id.umeng_socialize_wechatLayout).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bigImagesAreDeletedOneByOneAndTheRestReturned() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(Stubs.picture("e.png").getPath(), Stubs.picture("f.png").getPath()));
        BigImageActivity screen = Robolectric.buildActivity(BigImageActivity.class,
                new Intent().putStringArrayListExtra("imagePaths", paths).putExtra("position", 1)).setup().get();
        TextView page = screen.findViewById(R.id.activity_big_image_page_tv);
        // Position 1 opens on the second image, so the counter reads 2/2. Deleting that image
        // leaves 1/1.
        assertEquals("2/2", page.getText().toString());
        screen.findViewById(R.id.activity_big_image_delete_bt).performClick();
        assertEquals("1/1", page.getText().toString());
        Stubs.advance(1500);
        // Confirming finishes with RESULT_OK and returns the remaining path under select_result.
        screen.findViewById(R.id.activity_big_image_confirm_bt).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList(paths.get(0)), shadowOf(screen).getResultIntent().getStringArrayListExtra("select_result"));
    }

    // ---------------------------------------------------------------- helpers

    /** The chat service the application binds, connected to the stubs chat server as the stored user. */
    private static ServiceController<WebSocketClientService> chat() {
        // The service is created without a system bind, and its binder is set on
        // CardApplication.instance by hand so the app code finds it.
        ServiceController<WebSocketClientService> c = Robolectric.buildService(WebSocketClientService.class).create();
        CardApplication.instance.binder = (WebSocketClientService.SosWebSocketClientBinder) c.get().onBind(new Intent());
        String me = Tools.getYiZhengParam(app(), "user_id");
        // The service is ready once the app has stored ChatUserbean_reid and the stubs server sees
        // this user online. The half-second advance then runs work that is still queued.
        Stubs.waitFor(() -> Tools.getYiZhengParam(app(), "ChatUserbean_reid") != null && Stubs.server().chatOnline(me));
        Stubs.advance(500);
        return c;
    }

    /**
     * Returns true if any broadcast sent so far has this action and an extra equal to value.
     * Broadcasts from earlier in the test count too.
     */
    private static boolean broadcast(String action, String extra, String value) {
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(i.getAction()) && value.equals(i.getStringExtra(extra))) return true;
        }
        return false;
    }

    /** Picks the first row of the list dialog the screen shows. */
    private static void pickFirst(Activity a) {
        RecyclerView rows = dialog(a).findViewById(R.id.ListRecyclerView);
        // Measuring and laying out the list creates its row views, which the click needs. The
        // clock then moves 100 ms so work posted by the click runs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
        Stubs.advance(100);
    }

    private static JsonObject last(String table) {
        Map<String, String> p = new HashMap<>();
        p.put("table", table);
        JsonObject out = null;
        // Keeps the last element of the admin state array, so the result is the table's final row,
        // or null if the table is empty.
        for (JsonElement e : Stubs.server().admin("state", p).getAsJsonArray()) out = e.getAsJsonObject();
        return out;
    }
}
