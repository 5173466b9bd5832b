/*
 * Exercises the agent, product, listing and order screens end to end against the server from
 * Stubs.server(), and then checks the records that server holds through its "state" admin call.
 * Tests log in through the app's own login request, so the screens send the token and user id it
 * stores. Orders, payments and refunds are made through SerivceFactory with the maps the app's
 * forms build. Each follow-on screen is built from the intent the previous screen started. Helpers
 * at the end wait for a list to lay out a given number of rows, for the shared popup dialog, and
 * for server records such as collections and orders. Login is repeated whenever a test switches
 * between buyer and seller, because the screens read the stored user.
 */
package com.cn.teltenor.heyushi.easycard;

import static com.cn.teltenor.heyushi.easycard.Stubs.text;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.CreateOrderBean;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.SureOrderBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.CompanyMsgActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.BaseDataDetailListActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.BusinessInformationActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.CompanyTranDetailListActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.CompanyTrantionEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.GuQuanActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.MianGuanQuanTransferDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.OtherDetailListActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.ProjectDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.ProjectListDataActivity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.SpecialDataListActicity;
import com.cn.teltenor.heyushi.easycard.ui.companytransaction.TaxDataListActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyNeedDetaileFActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyProjectListActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyQuActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.EquityBasicActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.GsMsgActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotServiceActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.MerchantsBasicActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.MyPublishDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderDetailNeedActiivty;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.PublishActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.QICCActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.QualificationDetailsActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.ServiceDetailesActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.AgmentProductsTypeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ProductsTypeChildListActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ApplyPriceActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderBillDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderItemsListActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.MapActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    /**
     * Called once for the class rather than per test, so the server is already up when the first
     * screen sends its first request.
     */
    @BeforeClass
    public static void server() {
        Stubs.server();
    }

    // ------------------------------------------------------------------ agent page

    @Test
    public void agentPageShowsDetailAndOpensQualification() {
        // agent() returns only once the company name has text, so the fields read next are already
        // filled from the server.
        AgentDetailActvity a = agent("1");
        assertEquals("企业", text(a, R.id.companyUnit));
        assertEquals("广东省 | 深圳市", text(a, R.id.companyUnitDeatil));
        assertEquals("位置区域：广东省深圳市南山区深圳市南山区科技园南路1号    ", text(a, R.id.local));
        assertEquals("保证金：2000.00", text(a, R.id.user_price));

        // Opening the introduction section fills the qualification list; rows() then waits for
        // exactly one laid-out row before that row is clicked.
        a.findViewById(R.id.companysintroductionLayout).performClick();
        RecyclerView apt = rows(a, R.id.recyclerViewsintroductionList, 1);
        // The click reaches a child view only because rows() measured and laid the list out;
        // without a layout pass a RecyclerView has no children.
        apt.getChildAt(0).performClick();
        Intent next = Stubs.nextStarted();
        assertEquals(QualificationDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity q = Robolectric.buildActivity(QualificationDetailsActivity.class, next).setup().get();
        // Uses contains rather than equals, so any text around the certificate number in that
        // field does not matter.
        Stubs.waitFor(() -> text(q, R.id.certificatNumber).contains("DLJZ440300001"));
    }

    @Test
    public void agentReviewsCopyMapAndShare() {
        AgentDetailActvity a = agent("1");
        a.findViewById(R.id.employerEvaluationLayout).performClick();
        // The review list sits inside a SwipeRecyclerView, so each poll goes through
        // getRecyclerView to reach it.
        RecyclerView reviews = rows(() -> ((SwipeRecyclerView) a.findViewById(R.id.recyclerViewsemployereList)).getRecyclerView(), 1);
        assertEquals("服务专业，办理很快。", ((TextView) reviews.getChildAt(0).findViewById(R.id.detailTv)).getText().toString());

        a.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the address from the location field without its label, trailing
        // spaces included.
        assertEquals("广东省深圳市南山区深圳市南山区科技园南路1号    ", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.img_loc).performClick();
        // The map intent carries the coordinates as strings under lat and lon, not as numbers.
        Intent map = Stubs.nextStarted();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("22.53", map.getStringExtra("lat"));
        assertEquals("113.93", map.getStringExtra("lon"));
        // Built only to check that the map screen starts with that intent.
        Robolectric.buildActivity(MapActivity.class, map).setup();

        // The share button is in the custom action bar view, not in the activity layout, so it is
        // found through getSupportActionBar.
        a.getSupportActionBar().getCustomView().findViewById(R.id.img_share).performClick();
        dialog(a).findViewById(R.id.umeng_socialize_wechatLayout).performClick();
        // no WeChat here: the share SDK reports the failure
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentCollectAndUncollect() {
        // collections() filters by the user id this login stores, so the count below is this
        // user's.
        login("13800000003");
        AgentDetailActvity a = agent("2");
        CheckBox box = a.findViewById(R.id.hotCheckBox);
        // The agent must not already be collected by this user, or the first click would remove
        // the collection.
        assertTrue(!box.isChecked());
        box.performClick();
        // Waits for both the server record and the toast, since the request runs off the main
        // thread and the toast comes with its reply.
        Stubs.waitFor(() -> collections("3", "2") == 1 && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen reads the collected state and count from the server, which shows that the
        // first click was stored and not only toggled on screen.
        AgentDetailActvity again = agent("2");
        Stubs.waitFor(() -> ((CheckBox) again.findViewById(R.id.hotCheckBox)).isChecked());
        assertEquals("1", text(again, R.id.CollectionNumber));
        again.findViewById(R.id.hotCheckBox).performClick();
        // The second click removes the record, so the count drops back to zero.
        Stubs.waitFor(() -> collections("3", "2") == 0 && "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agentChatWithOnlineStaff() throws Exception {
        login("13800000003");
        // A second socket client logs in as user 1 so that staff member is online; it connects
        // before the page starts asking who is online.
        WebSocketClient staff = chatUser("1");
        // Connects the app's own chat client as the logged-in user; the page's online query goes
        // through the binder this sets.
        chatService();
        AgentDetailActvity a = agent("1");
        a.findViewById(R.id.CustomerServiceLayout).performClick();
        // the page asks the chat server every five seconds which staff are online
        Stubs.waitFor(() -> {
            // Each poll lays out the two staff rows and checks the first icon, which turns into
            // the online drawable only after one of the five-second queries has come back.
            RecyclerView rv = rows(a, R.id.recyclercsomerserviceloyereList, 2);
            ImageView icon = rv.getChildAt(0).findViewById(R.id.imageviewmsg);
            return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.home_icon_liaotian;
        });
        RecyclerView rv = rows(a, R.id.recyclercsomerserviceloyereList, 2);
        // No client is connected for the second staff member, so that row keeps the other
        // drawable.
        assertEquals(R.mipmap.home_icon_liaotian2, shadowOf(((ImageView) rv.getChildAt(1).findViewById(R.id.imageviewmsg)).getDrawable()).getCreatedFromResId());
        // closeBlocking returns once the socket has closed, so user 1 is no longer connected when
        // the chat dialog opens.
        staff.closeBlocking();

        a.findViewById(R.id.chatabout).performClick();
        // The chat button opens a dialog with the same two staff; picking the first one starts a
        // single chat with that user.
        RecyclerView pick = rows(() -> (RecyclerView) dialog(a).findViewById(R.id.ListviewchatRecyclerView), 2);
        pick.getChildAt(0).findViewById(R.id.imageviewmsg).performClick();
        Intent chat = Stubs.nextStarted();
        assertEquals(RecyclerViewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("toUserid"));
        assertEquals("Single", chat.getStringExtra("SingleOrGroup"));
    }

    @Test
    public void agentCategoryIntoCartAndOrder() {
        login("13800000003");
        AgentDetailActvity a = agent("1");
        // The first row is the agent's first product category; clicking it opens that category's
        // product list with its id.
        RecyclerView cats = rows(a, R.id.recyclerViewsproductList, 2);
        cats.getChildAt(0).performClick();
        Intent list = Stubs.nextStarted();
        assertEquals(AgmentProductsTypeListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("id"));
        AgmentProductsTypeListActivity l = Robolectric.buildActivity(AgmentProductsTypeListActivity.class, list).setup().get();
        RecyclerView products = rows(l, R.id.recycler_view_test_rv, 1);
        // Ticking a product's cart box opens the spec dialog; the second spec row is picked and
        // confirmed before the list screen is left.
        products.getChildAt(0).findViewById(R.id.checkBoxshoppingcart).performClick();
        rows(() -> (RecyclerView) dialog(l).findViewById(R.id.ListviewRecyclerView), 2).getChildAt(1).findViewById(R.id.onItemClick).performClick();
        dialog(l).findViewById(R.id.selectEdits).performClick();
        // Back ends the list screen; the agent page's picked count is polled because it changes
        // only after the list closes.
        l.findViewById(R.id.img_back).performClick();
        Stubs.waitFor(() -> "已选商品：1".equals(text(a, R.id.textShopCount)));

        a.findViewById(R.id.addorder).performClick();
        // Ordering leaves the picked count as it was.
        assertEquals("已选商品：1", text(a, R.id.textShopCount));
        Intent order = Stubs.nextStarted();
        assertEquals(ComfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The confirm screen gets the picked products as a serializable list under "info"; the
        // cast is unchecked.
        List<PayProductEntity> info = (List<PayProductEntity>) order.getSerializableExtra("info");
        assertEquals(1, info.size());
        assertEquals("1", info.get(0).product_id);
        // The same spec id the product screen gives for the dialog's second row.
        assertEquals("1_2", info.get(0).spec_id);
    }

    @Test
    public void agentProductListOrdersThePickedSpecAtItsPrice() {
        login("13800000003");
        AgentDetailActvity a = agent("1");
        rows(a, R.id.recyclerViewsproductList, 2).getChildAt(0).performClick();
        AgmentProductsTypeListActivity l = Robolectric.buildActivity(AgmentProductsTypeListActivity.class, Stubs.nextStarted()).setup().get();
        rows(l, R.id.recycler_view_test_rv, 1).getChildAt(0).findViewById(R.id.checkBoxshoppingcart).performClick();
        rows(() -> (RecyclerView) dialog(l).findViewById(R.id.ListviewRecyclerView), 2).getChildAt(1).findViewById(R.id.onItemClick).performClick();
        dialog(l).findViewById(R.id.selectEdits).performClick();
        // This time the order starts from the list screen's own order button, without going back
        // to the agent page.
        l.findViewById(R.id.addorder).performClick();
        Intent order = Stubs.nextStarted();
        assertEquals("1_2", ((List<PayProductEntity>) order.getSerializableExtra("info")).get(0).spec_id);
        ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class, order).setup().get();
        // The confirm screen shows the price as a number with one decimal place, unlike the
        // two-place price string in the entity.
        assertEquals("2000.0", text(confirm, R.id.price));
    }

    // ------------------------------------------------------------------ service product (buyer view)

    @Test
    public void productDetailSpecCollectBuyChatShare() throws Exception {
        // A login and a chat connection come first, because this screen's collection and staff
        // dialog both need the user.
        login("13800000003");
        chatService();
        // as a row of the agent's product list opens it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AgentServiceDetailActivity.class).putExtra("product_id", "1");
        AgentServiceDetailActivity p = Robolectric.buildActivity(AgentServiceDetailActivity.class, i).setup().get();
        // The product name is polled as the sign that the detail has loaded; the category line and
        // price range below come from the same reply.
        Stubs.waitFor(() -> text(p, R.id.tradeCompanyName).equals("小规模纳税人代理记账"));
        assertEquals("代理记账 | 成交0笔", text(p, R.id.categoryName));
        assertEquals("600-2000", text(p, R.id.tradePrice));

        // a price range: buying asks for a spec first
        p.findViewById(R.id.addorder).performClick();
        // With a price range, the first order click only shows this toast and opens the spec
        // dialog; no intent is started.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        RecyclerView specs = rows(() -> (RecyclerView) dialog(p).findViewById(R.id.ListviewRecyclerView), 2);
        specs.getChildAt(1).findViewById(R.id.onItemClick).performClick();
        dialog(p).findViewById(R.id.selectEdits).performClick();
        // Confirming the spec fills the selected-spec line, and the next order click goes through.
        assertEquals("已选规格：年度", text(p, R.id.selectStandards));
        p.findViewById(R.id.addorder).performClick();
        Intent order = Stubs.nextStarted();
        assertEquals(ComfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        PayProductEntity e = ((List<PayProductEntity>) order.getSerializableExtra("info")).get(0);
        assertEquals("1_2", e.spec_id);
        // The order entity carries the picked spec's price, not the range.
        assertEquals("2000.00", e.price);
        ClipboardManager cm = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        // The order path must leave the clipboard empty.
        assertTrue(!cm.hasPrimaryClip());

        p.findViewById(R.id.SerivceCheckBox).performClick();
        // Kind 2 counts product collections, here of product 1.
        Stubs.waitFor(() -> collections("2", "1") == 1);
        Stubs.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // On this screen the share button is in the layout, unlike on the agent page.
        p.findViewById(R.id.img_share).performClick();
        dialog(p).findViewById(R.id.umeng_socialize_qqLayout).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // chat: the staff list comes with each one's online state from the chat server
        p.findViewById(R.id.chatabout).performClick();
        RecyclerView staff = rows(() -> (RecyclerView) dialog(p).findViewById(R.id.ListviewchatRecyclerView), 2);
        staff.getChildAt(0).findViewById(R.id.imageviewmsg).performClick();
        Intent chat = Stubs.nextStarted();
        assertEquals(RecyclerViewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("toUserid"));

        // The logo leads to the agent page of the product's service, passed as service_id.
        p.findViewById(R.id.sercive_logo).performClick();
        Intent agent = Stubs.nextStarted();
        assertEquals(AgentDetailActvity.class.getName(), agent.getComponent().getClassName());
        assertEquals("1", agent.getStringExtra("service_id"));
    }

    // ------------------------------------------------------------------ listings

    @Test
    public void companyTransferDetailCollectShareAndCall() {
        login("13800000002");
        // listing() waits for the view-counter line, the sign that the detail request has filled
        // the screen.
        CompanyTransferInforamtionActivity c = listing(CompanyTransferInforamtionActivity.class, "1", "2");
        assertEquals("35W", text(c, R.id.sale_price));
        assertEquals("北京市 | 朝阳区", text(c, R.id.local));
        // The qualification and tax counts match the rows that the sub-pages in the next test
        // list.
        assertEquals("2项", text(c, R.id.company_info));
        assertEquals("1项", text(c, R.id.taxation_infor));
        // The credit-report row is shown for this listing; the next test opens a report from it.
        assertEquals(View.VISIBLE, c.findViewById(R.id.line_qcc).getVisibility());

        c.findViewById(R.id.hotCheckBox).performClick();
        // Kind 1 counts listing collections; target 1 is the project id.
        Stubs.waitFor(() -> collections("1", "1") == 1);
        Stubs.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        c.getSupportActionBar().getCustomView().findViewById(R.id.img_share).performClick();
        dialog(c).findViewById(R.id.umeng_socialize_sinaLayout).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // the contact's number, confirmed first, goes to the dialler
        c.findViewById(R.id.phoneNumber).performClick();
        // The phone row asks for confirmation in the shared dialog, and only its OK starts the
        // dial intent.
        dialog(c).findViewById(R.id.btn_ok).performClick();
        Intent dial = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        // The call button dials at once, without the dialog.
        c.findViewById(R.id.callphoneNumber).performClick();
        assertEquals("tel:13800000003", shadowOf(c).getNextStartedActivity().getDataString());
    }

    @Test
    public void companyTransferSubPagesAndCreditReport() {
        // No login here, because only read-only sub-pages are opened.
        CompanyTransferInforamtionActivity c = listing(CompanyTransferInforamtionActivity.class, "1", "2");
        c.findViewById(R.id.project_inforLine).performClick();
        // Each row click starts a sub-page; the page is built from that intent and its list is
        // awaited.
        Activity projects = Robolectric.buildActivity(CompanyProjectListActivity.class, Stubs.nextStarted()).setup().get();
        RecyclerView rows = rows(() -> ((SwipeRecyclerView) projects.findViewById(R.id.recyclerViewmypublish)).getRecyclerView(), 1);
        assertEquals("项目说明", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // A project row opens its own detail, whose title repeats the row's name.
        rows.getChildAt(0).findViewById(R.id.onItemClick).performClick();
        Activity item = Robolectric.buildActivity(CompanyNeedDetaileFActivity.class, Stubs.nextStarted()).setup().get();
        assertEquals("项目说明", text(item, R.id.in_title));

        c.findViewById(R.id.special_permLine).performClick();
        // Permits and tax both open CompanyMsgActivity, and only the intent each row passes tells
        // them apart.
        Activity permits = Robolectric.buildActivity(CompanyMsgActivity.class, Stubs.nextStarted()).setup().get();
        assertEquals("行业许可证", text(permits, R.id.titleTextView));
        rows = rows(() -> ((SwipeRecyclerView) permits.findViewById(R.id.recyclerViewmypublish)).getRecyclerView(), 1);
        assertEquals("增值电信业务经营许可证", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());

        c.findViewById(R.id.taxation_inforLine).performClick();
        Activity tax = Robolectric.buildActivity(CompanyMsgActivity.class, Stubs.nextStarted()).setup().get();
        rows = rows(() -> ((SwipeRecyclerView) tax.findViewById(R.id.recyclerViewmypublish)).getRecyclerView(), 1);
        assertEquals("2025年度纳税证明", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());

        c.findViewById(R.id.company_infoLine).performClick();
        Activity qul = Robolectric.buildActivity(CompanyQuActivity.class, Stubs.nextStarted()).setup().get();
        // Two qualification rows, matching the count shown on the listing.
        rows(() -> ((SwipeRecyclerView) qul.findViewById(R.id.recyclerViewmypublish)).getRecyclerView(), 2);

        c.findViewById(R.id.basic_inforLine).performClick();
        Activity basic = Robolectric.buildActivity(MerchantsBasicActivity.class, Stubs.nextStarted()).setup().get();
        // The leading spaces are part of the text the screen sets.
        assertEquals("  北京某科技有限公司", text(basic, R.id.company_name));
        assertEquals("  一般纳税人", text(basic, R.id.tax_type));

        // the credit-report rows show their reports, and a tap opens the report's page
        Stubs.advance(100);
        // The first child of the first report row is its label; isShown and a positive height need
        // the layout that the 100 ms advance lets run.
        TextView basicReport = (TextView) ((ViewGroup) c.findViewById(R.id.line_1)).getChildAt(0);
        assertTrue(basicReport.isShown() && basicReport.getHeight() > 0);
        assertEquals("基本信息", basicReport.getText().toString());
        c.findViewById(R.id.line_1).performClick();
        // The report page loads into a WebView, whose shadow records the last URL loaded.
        Activity report = Robolectric.buildActivity(QICCActivity.class, Stubs.nextStarted()).setup().get();
        String url = shadowOf((WebView) report.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the ending is checked, so the server's host and scheme do not matter.
        assertTrue(url, url.endsWith("/enterpriseDetail.html?id=91110105MA0000001"));
    }

    @Test
    public void equityTransferDetailSubPagesCollectAndCall() {
        login("13800000004");
        // Equity listing 2, opened with server id 4.
        EquitTransferActivity e = listing(EquitTransferActivity.class, "2", "4");
        assertEquals("面议", text(e, R.id.sale_price));
        // The count of projects agrees with the single row on the project page opened below.
        assertEquals("包含了1项", text(e, R.id.pro_num));
        assertEquals("联系电话：13800000003", text(e, R.id.phoneNumber));

        e.findViewById(R.id.basic_inforLine).performClick();
        Activity basic = Robolectric.buildActivity(EquityBasicActivity.class, Stubs.nextStarted()).setup().get();
        // The email is checked by containment, so the text around it on that page does not matter.
        assertTrue(text(basic, R.id.email).contains("zhang@example.com"));
        e.findViewById(R.id.gs_inforLine).performClick();
        Activity gs = Robolectric.buildActivity(GsMsgActivity.class, Stubs.nextStarted()).setup().get();
        assertEquals("张伟", text(gs, R.id.legalperson));
        e.findViewById(R.id.inforLine).performClick();
        Activity projects = Robolectric.buildActivity(CompanyProjectListActivity.class, Stubs.nextStarted()).setup().get();
        rows(() -> ((SwipeRecyclerView) projects.findViewById(R.id.recyclerViewmypublish)).getRecyclerView(), 1);
        e.findViewById(R.id.other_inforLine).performClick();
        // The other-info page is not built; only its extras are checked, with type equal to the
        // server id the listing was opened with.
        Intent other = Stubs.nextStarted();
        assertEquals("4", other.getStringExtra("type"));
        assertEquals("p2seed0002", other.getStringExtra("token_one"));

        e.findViewById(R.id.hotCheckBox).performClick();
        // Target 2 is this equity listing's project id.
        Stubs.waitFor(() -> collections("1", "2") == 1);

        e.findViewById(R.id.callphoneNumber).performClick();
        // Here the direct call comes first and the confirmed call second; each one starts its own
        // dial intent.
        assertEquals("tel:13800000003", shadowOf(e).getNextStartedActivity().getDataString());
        e.findViewById(R.id.phoneNumber).performClick();
        dialog(e).findViewById(R.id.btn_ok).performClick();
        assertEquals("tel:13800000003", shadowOf(e).getNextStartedActivity().getDataString());
    }

    @Test
    public void hotListingDetailCallAndGroupChat() throws Exception {
        login("13800000002");
        chatService();
        // The hot listing screen takes the same three extras as listing() but waits on another
        // view, so it is opened here by hand.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HotInforDetailActivity.class).putExtra("project_id", "3").putExtra("server_id", "6").putExtra("tindex", "3");
        HotInforDetailActivity h = Robolectric.buildActivity(HotInforDetailActivity.class, i).setup().get();
        // The views field starts with the counter text only after the detail has loaded.
        Stubs.waitFor(() -> text(h, R.id.views).startsWith("浏览量"));
        assertEquals("寻找合同纠纷代理律师", text(h, R.id.pro_title));
        assertEquals("5000", text(h, R.id.balance));
        assertTrue(text(h, R.id.introduction).startsWith("法律领域：合同纠纷"));

        h.findViewById(R.id.hotCheckBox).performClick();
        // Target 3 is this listing's project id.
        Stubs.waitFor(() -> collections("1", "3") == 1);

        h.findViewById(R.id.contact_phone).performClick();
        dialog(h).findViewById(R.id.btn_ok).performClick();
        // The contact phone goes through the confirmation dialog first, like the phone row on the
        // transfer listing.
        assertEquals("tel:13800000003", shadowOf(h).getNextStartedActivity().getDataString());

        // no group for this listing yet: it is created, then the chat opens
        h.findViewById(R.id.chatabout).performClick();
        // The chat starts only after the server answers the group request, so the intent is polled
        // into this array.
        Intent[] chat = new Intent[1];
        Stubs.waitFor(() -> (chat[0] = Stubs.nextStarted()) != null);
        assertEquals(RecyclerViewChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // token_one carries the listing's group token.
        assertEquals("p3seed0003", chat[0].getStringExtra("token_one"));
    }

    @Test
    public void deregistrationListingWithoutReportsOpens() {
        // Publishes a fresh listing through the server's admin call with an empty report array,
        // then takes the new id from the reply.
        Map<String, String> pub = new HashMap<>();
        pub.put("phone", "13800000003");
        pub.put("server_id", "51");
        pub.put("title", "疑难注销代办");
        pub.put("report", "[]");
        String id = Stubs.server().admin("publish", pub).getAsJsonObject().get("id").getAsString();
        // project_id and tindex both carry the new id, as the lists pass them.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HotInforDetailActivity.class).putExtra("project_id", id).putExtra("server_id", "51").putExtra("tindex", id);
        HotInforDetailActivity h = Robolectric.buildActivity(HotInforDetailActivity.class, i).setup().get();
        // No sale price was published, so the balance field shows the screen's fixed text for that
        // case; polling for it also waits for the load.
        Stubs.waitFor(() -> "面议".equals(text(h, R.id.balance)));
        // With no reports, the photo area is hidden, and the screen must still build on the empty
        // array.
        assertEquals(View.GONE, h.findViewById(R.id.photo_line).getVisibility());
    }

    @Test
    public void publisherHistoryOpensEachListing() {
        CompanyTransferInforamtionActivity c = listing(CompanyTransferInforamtionActivity.class, "1", "2");
        // The publisher's avatar opens their publication history, with their user id as
        // service_id.
        c.findViewById(R.id.chatMemberHead).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals("3", i.getStringExtra("service_id"));
        Activity pub = Robolectric.buildActivity(PublishActivity.class, i).setup().get();
        // Three rows, one for each listing of user 3.
        RecyclerView rows = rows(() -> ((SwipeRecyclerView) pub.findViewById(R.id.recyclerViewsdemandList)).getRecyclerView(), 3);
        assertEquals("3篇发布", text(pub, R.id.num));
        // The detail screen expected for each row, in row order; each kind of listing opens its
        // own activity.
        Class<?>[] kinds = {CompanyTransferInforamtionActivity.class, EquitTransferActivity.class, HotInforDetailActivity.class};
        for (int n = 0; n < 3; n++) {
            rows.getChildAt(n).findViewById(R.id.demendLayout).performClick();
            Intent open = Stubs.nextStarted();
            assertEquals(kinds[n].getName(), open.getComponent().getClassName());
            // The rows carry project ids 1, 2 and 3 in order.
            assertEquals(String.valueOf(n + 1), open.getStringExtra("project_id"));
        }
    }

    @Test
    public void publisherHistoryPastTheFirstTwentyLoadsAtTheListsEnd() throws Exception {
        // A phone number made from the clock so each run registers a new user: 137 followed by the
        // last eight digits of the millisecond time, zero-padded, so a time ending in 12345678
        // gives 13712345678.
        String phone = String.format("137%08d", System.currentTimeMillis() % 100000000);
        // An SMS code is requested first, so that smsCode can hand it to the register call below
        // with the same scene.
        Stubs.api("Sms.index", null, "phone", phone, "scene", "1");
        // The password is sent RSA-encrypted through the app's own helper, as the register screen
        // sends it.
        String uid = Stubs.api("Member_Register.index", null, "phone", phone, "password", Tools.getRSAValue("abc123"),
                "code", Stubs.server().smsCode(phone, "1")).getAsJsonObject("data").get("user_id").getAsString();
        Map<String, String> pub = new HashMap<>();
        pub.put("user_id", uid);
        pub.put("server_id", "6");
        String last = null;
        // 21 listings are published, one more than the first page holds.
        for (int n = 1; n <= 21; n++) {
            pub.put("title", "劳动纠纷律师" + n);
            last = Stubs.server().admin("publish", pub).getAsJsonObject().get("id").getAsString();
        }
        Activity page = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("service_id", uid)).setup().get();
        RecyclerView list = ((SwipeRecyclerView) page.findViewById(R.id.recyclerViewsdemandList)).getRecyclerView();
        // The first page stops at 20 rows, while the header counts all 21.
        Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("21篇发布", text(page, R.id.num));
        // row() lays the list out so it has children and can scroll.
        Stubs.row(list, 0);
        // Scrolling far past the end brings the list to its end, which loads the next page.
        list.scrollBy(0, 100000);
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Row 21 is brought into the layout before it is clicked.
        list.scrollToPosition(20);
        Stubs.row(list, 20).findViewById(R.id.demendLayout).performClick();
        // The last row opens the last listing published.
        assertEquals(last, Stubs.nextStarted().getStringExtra("project_id"));
    }

    @Test
    public void listingGroupChatIsCreatedThenJoined() throws Exception {
        login("13800000002");
        chatService();
        CompanyTransferInforamtionActivity c = listing(CompanyTransferInforamtionActivity.class, "1", "2");
        // no group yet: asking creates the listing's group with the publisher as owner, then the chat opens
        c.findViewById(R.id.chatfriend).performClick();
        Intent[] chat = new Intent[1];
        // The group is created on the server before the chat opens, so the intent is polled.
        Stubs.waitFor(() -> (chat[0] = Stubs.nextStarted()) != null);
        assertEquals(RecyclerViewChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("Group", chat[0].getStringExtra("SingleOrGroup"));
        assertEquals("p1seed0001", chat[0].getStringExtra("token_one"));
        // toUserid is listing 1's publisher, who owns the new group.
        assertEquals("3", chat[0].getStringExtra("toUserid"));

        // another user asking joins the group, then the chat opens
        login("13800000004");
        // The chat client is connected again so that it runs as the newly stored user.
        chatService();
        CompanyTransferInforamtionActivity other = listing(CompanyTransferInforamtionActivity.class, "1", "2");
        other.findViewById(R.id.chatfriend).performClick();
        Stubs.waitFor(() -> (chat[0] = Stubs.nextStarted()) != null);
        // The same group token shows that the second user joined the existing group rather than
        // making a new one.
        assertEquals("p1seed0001", chat[0].getStringExtra("token_one"));
    }

    // ------------------------------------------------------------------ order details

    @Test
    public void productOrderBuyerPaysAsksRefundConfirmsAndRates() {
        login("13800000003");
        // productOrder() makes an unpaid order of the logged-in buyer for product 2, without a
        // spec.
        String id = productOrder();
        // Type 2 opens the buyer's side; the controller is kept so the screen can be paused and
        // resumed after the payment.
        ActivityController<OrderProductDetaileActivity> c = productOrderScreen(id, "2");
        OrderProductDetaileActivity o = c.get();
        Stubs.waitFor(() -> "订单未支付".equals(text(o, R.id.status)));
        assertEquals("800.00", text(o, R.id.total_price));
        o.findViewById(R.id.get_goods).performClick();
        Intent pay = Stubs.nextStarted();
        // While unpaid, the main button leads to payment with the order id and the total.
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("order_id"));
        assertEquals("800.00", pay.getStringExtra("order_price"));

        // paid from the balance with an invoice; back on the screen the order is paid
        pay(id, true);
        // Pausing and resuming makes the screen reload the order, as coming back from the payment
        // screen would.
        c.pause().resume();
        Stubs.waitFor(() -> "订单已支付".equals(text(o, R.id.status)));
        // Because an invoice was asked for, the invoice field becomes a link to its details.
        assertEquals("查看发票详情", text(o, R.id.fp_type));
        o.findViewById(R.id.fp_type).performClick();
        Intent bill = Stubs.nextStarted();
        assertEquals(OrderBillDetailActivity.class.getName(), bill.getComponent().getClassName());
        Robolectric.buildActivity(OrderBillDetailActivity.class, bill).setup();
        // A refund asks for confirmation, then opens the refund form with the same total the
        // screen shows.
        o.findViewById(R.id.refund).performClick();
        dialog(o).findViewById(R.id.btn_ok).performClick();
        Intent refund = Stubs.nextStarted();
        assertEquals(ApplyPriceActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(id, refund.getStringExtra("order_id"));
        assertEquals(text(o, R.id.total_price), refund.getStringExtra("order_price"));

        // A fresh screen reads the paid state, in which the main button confirms receipt.
        OrderProductDetaileActivity o2 = productOrderScreen(id, "2").get();
        Stubs.waitFor(() -> "确认收货".equals(text(o2, R.id.get_goods)));
        o2.findViewById(R.id.get_goods).performClick();
        dialog(o2).findViewById(R.id.btn_ok).performClick();
        // Confirming receipt ends the screen once the server accepts it.
        Stubs.waitFor(o2::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        OrderProductDetaileActivity o3 = productOrderScreen(id, "2").get();
        // After receipt, the refund button becomes the entry to rating.
        Stubs.waitFor(() -> "去评价".equals(text(o3, R.id.refund)));
        o3.findViewById(R.id.refund).performClick();
        Intent rate = Stubs.nextStarted();
        assertEquals(OrderSuccessActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(id, rate.getStringExtra("order_id"));
    }

    @Test
    public void productOrderCancelAndAppeal() {
        login("13800000003");
        String unpaid = productOrder();
        OrderProductDetaileActivity o = productOrderScreen(unpaid, "2").get();
        // An unpaid order offers cancellation on the refund button.
        Stubs.waitFor(() -> "取消订单".equals(text(o, R.id.refund)));
        o.findViewById(R.id.refund).performClick();
        dialog(o).findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(o::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The server stores order_status 2 for the cancelled order.
        assertEquals("2", order(unpaid).get("order_status").getAsString());

        String paid = productOrder();
        // Paid without an invoice, so only the appeal path is exercised.
        pay(paid, false);
        OrderProductDetaileActivity p = productOrderScreen(paid, "2").get();
        Stubs.waitFor(() -> "投诉".equals(text(p, R.id.get_goods1)));
        p.findViewById(R.id.get_goods1).performClick();
        Intent complain = Stubs.nextStarted();
        assertEquals("4", complain.getStringExtra("id"));
        Activity form = Robolectric.buildActivity(ComplaintProposalActivity.class, complain).setup().get();
        ((TextView) form.findViewById(R.id.persiontypequestion)).setText("服务质量");
        ((TextView) form.findViewById(R.id.persionhonetvTextView)).setText("13800000003");
        ((TextView) form.findViewById(R.id.producttypeName)).setText("服务一直没有开始办理");
        // Submitting the three filled fields records the appeal, and the order's is_appeal turns
        // to 1.
        form.findViewById(R.id.subitProducttypeadd).performClick();
        Stubs.waitFor(() -> "1".equals(order(paid).get("is_appeal").getAsString()));

        OrderProductDetaileActivity q = productOrderScreen(paid, "2").get();
        // Reopened, the button shows the appeal as filed; clicking it and confirming withdraws the
        // appeal, setting is_appeal back to 0.
        Stubs.waitFor(() -> "已投诉".equals(text(q, R.id.get_goods1)));
        q.findViewById(R.id.get_goods1).performClick();
        dialog(q).findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(() -> "0".equals(order(paid).get("is_appeal").getAsString()));
    }

    @Test
    public void productOrderSellerRemarksAndAgreesRefund() {
        login("13800000003");
        String id = productOrder();
        pay(id, false);
        // The seller logs in to see the same paid order from the other side.
        login("13800000001");
        // the seller's side, as the order list passes it (type "1")
        OrderProductDetaileActivity o = productOrderScreen(id, "1").get();
        // The seller's side offers adding a remark in the refund button's place.
        Stubs.waitFor(() -> "添加备注".equals(text(o, R.id.refund)));
        o.findViewById(R.id.refund).performClick();
        Dialog d = dialog(o);
        ((TextView) d.findViewById(R.id.et_task_place)).setText("资料已收到");
        // OK sends the remark typed into the dialog, and the order's remarks array grows to one
        // entry.
        d.findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(() -> order(id).getAsJsonArray("remarks").size() == 1);

        // the buyer asks for a refund: the seller sees it pending and agrees
        login("13800000003");
        // refundAsked sends the buyer's request through the app's own refund call.
        refundAsked(id);
        login("13800000001");
        OrderProductDetaileActivity s = productOrderScreen(id, "1").get();
        // The seller's main button becomes the refund action while the status shows the refund as
        // pending.
        Stubs.waitFor(() -> "去退款".equals(text(s, R.id.get_goods)));
        assertEquals("订单退款中", text(s, R.id.status));
        // The remark added earlier is listed; rows() waits for it to appear.
        RecyclerView remarks = rows(s, R.id.remarkRecyclerList, 1);
        s.findViewById(R.id.get_goods).performClick();
        dialog(s).findViewById(R.id.btn_ok).performClick();
        // After the seller agrees, the server stores is_refund 2 on the order.
        Stubs.waitFor(() -> "2".equals(order(id).get("is_refund").getAsString()));
    }

    @Test
    public void listingOrderDetailPayRelatedOrdersChatAndConfirm() {
        // the provider makes an order against the company listing for the buyer, as its order form sends it
        login("13800000001");
        // Values as the order form sends them, including the listing's project_id, server_id and
        // tindex.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "3");
        map.put("price", "3000");
        map.put("order_title", "公司收购尽调");
        map.put("order_describe", "尽职调查与过户");
        map.put("project_id", "1");
        map.put("server_id", "2");
        map.put("tindex", "1");
        // An array so the callback lambda can store the new order id.
        String[] id = new String[1];
        new SerivceFactory(RuntimeEnvironment.getApplication()).createOrder(map, callback(v -> id[0] = ((CreateOrderBean) v).data.order_id));
        Stubs.waitFor(() -> id[0] != null);

        login("13800000003");
        // order_type is 2 here, where productOrderScreen passes 1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailNeedActiivty.class)
                .putExtra("order_id", id[0]).putExtra("order_type", "2").putExtra("type", "2").putExtra("order_index", "0");
        OrderDetailNeedActiivty o = Robolectric.buildActivity(OrderDetailNeedActiivty.class, i).setup().get();
        // The main button reads as payment once the order has loaded.
        Stubs.waitFor(() -> "去支付".equals(text(o, R.id.get_goods)));
        assertEquals("北京科技公司整体出售", text(o, R.id.title_name));
        assertEquals("纳税类型：一般纳税人", text(o, R.id.tax_type));
        o.findViewById(R.id.get_goods).performClick();
        Intent payIntent = Stubs.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), payIntent.getComponent().getClassName());
        // The 3000 that was sent comes back formatted with two decimals.
        assertEquals("3000.00", payIntent.getStringExtra("order_price"));

        // related orders of the listing
        o.findViewById(R.id.showItemInformation).performClick();
        Intent related = Stubs.nextStarted();
        assertEquals(OrderItemsListActivity.class.getName(), related.getComponent().getClassName());
        // The related-orders screen gets the listing's token as order_index, not the "0" this
        // screen was opened with.
        assertEquals("p1seed0001", related.getStringExtra("order_index"));

        o.findViewById(R.id.chatfriend).performClick();
        Intent chat = Stubs.nextStarted();
        assertEquals(RecyclerViewChatActivity.class.getName(), chat.getComponent().getClassName());

        pay(id[0], false);
        // The same intent is built again after the payment, so the new screen reads the paid
        // state.
        OrderDetailNeedActiivty paid = Robolectric.buildActivity(OrderDetailNeedActiivty.class, i).setup().get();
        Stubs.waitFor(() -> "确认收货".equals(text(paid, R.id.get_goods)));
        paid.findViewById(R.id.get_goods).performClick();
        dialog(paid).findViewById(R.id.btn_ok).performClick();
        // Confirming receipt stores order_status 3.
        Stubs.waitFor(() -> "3".equals(order(id[0]).get("order_status").getAsString()));
    }

    // ------------------------------------------------------------------ own product, own publication, other detail screens

    @Test
    public void merchantOwnProductShelfOffOnAndDelete() {
        login("13800000002");
        // the merchant's list of one category: a row opens the own-product screen
        Intent cat = new Intent(RuntimeEnvironment.getApplication(), ProductsTypeChildListActivity.class).putExtra("id", "3").putExtra("name", "法律咨询");
        // The category list is built for the merchant's own products; its first row opens the
        // own-product screen.
        Activity list = Robolectric.buildActivity(ProductsTypeChildListActivity.class, cat).setup().get();
        RecyclerView rows = rows(list, R.id.recycler_view_test_rv, 1);
        rows.getChildAt(0).findViewById(R.id.onItemClick).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals("3", i.getStringExtra("id"));
        ServiceDetailesActivity d = Robolectric.buildActivity(ServiceDetailesActivity.class, i).setup().get();
        // The shelf button's text shows that the product is on sale; waiting for it also waits for
        // the load.
        Stubs.waitFor(() -> "下架产品".equals(text(d, R.id.shelfProduct)));
        assertEquals("合同审查", text(d, R.id.tradeCompanyName));
        assertEquals("深圳市 | 南山区", text(d, R.id.tradeType));
        d.findViewById(R.id.shelfProduct).performClick();
        dialog(d).findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(() -> "上架产品".equals(text(d, R.id.shelfProduct)));
        // The server holds status 2 after the product is taken down and 1 after it is put back.
        assertEquals("2", row("products", "3").get("status").getAsString());
        d.findViewById(R.id.shelfProduct).performClick();
        dialog(d).findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(() -> "下架产品".equals(text(d, R.id.shelfProduct)));
        assertEquals("1", row("products", "3").get("status").getAsString());

        d.findViewById(R.id.shelfProductDetele).performClick();
        dialog(d).findViewById(R.id.btn_ok).performClick();
        // Deleting ends the screen; the record is then gone from the table, so row() returns null.
        Stubs.waitFor(d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, row("products", "3"));
    }

    @Test
    public void myPublishedItemDetailEditAndDelete() {
        login("13800000003");
        Map<String, String> pub = new HashMap<>();
        pub.put("phone", "13800000003");
        pub.put("server_id", "6");
        pub.put("title", "寻找知识产权律师");
        pub.put("sale_price", "0.00");
        pub.put("city", "北京市");
        pub.put("area", "海淀区");
        // A listing of the logged-in user published through the admin call, with a zero sale
        // price.
        String id = Stubs.server().admin("publish", pub).getAsJsonObject().get("id").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyPublishDetailActivity.class).putExtra("server_id", "6").putExtra("id", id).putExtra("tindex", id);
        MyPublishDetailActivity d = Robolectric.buildActivity(MyPublishDetailActivity.class, i).setup().get();
        Stubs.waitFor(() -> "寻找知识产权律师".equals(text(d, R.id.title)));
        // A 0.00 price shows the same fixed text the deregistration test expects for a listing
        // without a price.
        assertEquals("面议", text(d, R.id.price));
        assertEquals("北京市 | 海淀区", text(d, R.id.user_address));

        // On this screen the shelf button means editing: after confirmation it opens the editor
        // for this listing.
        d.findViewById(R.id.shelfProduct).performClick();
        dialog(d).findViewById(R.id.btn_ok).performClick();
        Intent edit = Stubs.nextStarted();
        assertEquals(MyPublishEitor.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("project_id"));

        d.findViewById(R.id.shelfProductDetele).performClick();
        dialog(d).findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(d::isFinishing);
        // Deleting marks isdel 1 instead of removing the row.
        assertEquals("1", row("projects", id).get("isdel").getAsString());
    }

    @Test
    public void hotServiceDetailCollectChatAndAgent() {
        login("13800000004");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HotServiceActivity.class).putExtra("product_id", "1");
        HotServiceActivity h = Robolectric.buildActivity(HotServiceActivity.class, i).setup().get();
        // The product name is polled as the sign that the detail has loaded.
        Stubs.waitFor(() -> "小规模纳税人代理记账".equals(text(h, R.id.tradeCompanyName)));
        assertEquals("￥200.00", text(h, R.id.tradePrice));
        h.findViewById(R.id.hotCheckBox).performClick();
        // Kind 2 with target 1 counts this user's collection of product 1.
        Stubs.waitFor(() -> collections("2", "1") == 1 && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        h.findViewById(R.id.selectStandards).performClick();
        dialog(h).findViewById(R.id.selectEdits).performClick();
        // Confirming the spec dialog without picking a row changes the shown price to 600.00.
        assertEquals("600.00", text(h, R.id.tradePrice).replace("￥", ""));

        h.findViewById(R.id.chatabout).performClick();
        RecyclerView staff = rows(() -> (RecyclerView) dialog(h).findViewById(R.id.ListviewchatRecyclerView), 2);
        // The second staff row starts a chat with user 4.
        staff.getChildAt(1).findViewById(R.id.imageviewmsg).performClick();
        Intent chat = Stubs.nextStarted();
        assertEquals(RecyclerViewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("4", chat.getStringExtra("toUserid"));

        h.findViewById(R.id.user_icon).performClick();
        // The user icon leads to the agent page of service 1.
        assertEquals("1", Stubs.nextStarted().getStringExtra("service_id"));
    }

    @Test
    public void transferPlaceholderScreensOpenTheirSubPages() {
        // These screens are opened without extras.
        MianGuanQuanTransferDetailActivity m = Robolectric.buildActivity(MianGuanQuanTransferDetailActivity.class).setup().get();
        // rowIds and pages pair by index: each row must start the page at the same position.
        int[] rowIds = {R.id.quanbuxininforamtionLayout, R.id.baseinforamtionLayout, R.id.gongshanginformationLayout,
                R.id.shuiwuinformationLayout, R.id.texuinformationLayout, R.id.otherinformationLayout};
        Class<?>[] pages = {ProjectListDataActivity.class, BaseDataDetailListActivity.class, BusinessInformationActivity.class,
                TaxDataListActivity.class, SpecialDataListActicity.class, OtherDetailListActivity.class};
        for (int n = 0; n < rowIds.length; n++) {
            m.findViewById(rowIds[n]).performClick();
            Intent open = Stubs.nextStarted();
            assertEquals(pages[n].getName(), open.getComponent().getClassName());
            // Each page is built from its intent only to see that it starts; the cast is needed
            // because pages holds Class<?>.
            Robolectric.buildActivity((Class<? extends Activity>) pages[n], open).setup();
        }
        Activity projects = Robolectric.buildActivity(ProjectListDataActivity.class).setup().get();
        // The project list shows three rows, and the first opens its detail.
        RecyclerView rows = rows(() -> ((SwipeRecyclerView) projects.findViewById(R.id.companyotherList)).getRecyclerView(), 3);
        rows.getChildAt(0).findViewById(R.id.onItemClick).performClick();
        Robolectric.buildActivity(ProjectDetailActivity.class, Stubs.nextStarted()).setup();

        Activity gq = Robolectric.buildActivity(GuQuanActivity.class).setup().get();
        assertEquals("项目信息", text(gq, R.id.titleTextView));
        // The equity screen reuses the same list id, also with three rows.
        rows(() -> ((SwipeRecyclerView) gq.findViewById(R.id.companyotherList)).getRecyclerView(), 3);

        Activity list = Robolectric.buildActivity(CompanyTranDetailListActivity.class).setup().get();
        list.findViewById(R.id.addpinglun).performClick();
        // The add button on the transfer list opens the editor, which is built from that intent.
        Robolectric.buildActivity(CompanyTrantionEditActivity.class, Stubs.nextStarted()).setup();
        Robolectric.buildActivity(CompanyInforDetailActivity.class).setup();
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void guestIsSentToLoginAndServerRefusalsShowTheirMessage() {
        // Product 99 is unknown, and the server's refusal message is shown as a toast.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), AgentServiceDetailActivity.class).putExtra("product_id", "99");
        Robolectric.buildActivity(AgentServiceDetailActivity.class, missing).setup();
        Stubs.waitFor(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));

        // not logged in: collecting is refused by the server, chatting asks for a login first
        CompanyTransferInforamtionActivity c = listing(CompanyTransferInforamtionActivity.class, "1", "2");
        // Without a login the server refuses the collection; the toast shows its message and the
        // box is left unticked.
        c.findViewById(R.id.hotCheckBox).performClick();
        Stubs.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!((CheckBox) c.findViewById(R.id.hotCheckBox)).isChecked());
        // Chatting checks for a login first, so the login screen is the next start.
        c.findViewById(R.id.chatfriend).performClick();
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), AgentServiceDetailActivity.class).putExtra("product_id", "1");
        AgentServiceDetailActivity p = Robolectric.buildActivity(AgentServiceDetailActivity.class, i).setup().get();
        // A non-empty product name is the sign that the detail has loaded.
        Stubs.waitFor(() -> text(p, R.id.tradeCompanyName).length() > 0);
        p.findViewById(R.id.chatabout).performClick();
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());

        // a staff member picked on the agent page also needs a login
        AgentDetailActvity a = agent("1");
        // The staff dialog itself still opens for a guest; only the pick leads to the login
        // screen.
        a.findViewById(R.id.chatabout).performClick();
        RecyclerView staff = rows(() -> (RecyclerView) dialog(a).findViewById(R.id.ListviewchatRecyclerView), 2);
        staff.getChildAt(0).findViewById(R.id.imageviewmsg).performClick();
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    /**
     * Opens the agent page for a service id and returns once the company name has text, the sign
     * that its detail request has filled the screen.
     */
    private static AgentDetailActvity agent(String serviceId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AgentDetailActvity.class).putExtra("service_id", serviceId);
        AgentDetailActvity a = Robolectric.buildActivity(AgentDetailActvity.class, i).setup().get();
        Stubs.waitFor(() -> text(a, R.id.companyNameTv).length() > 0);
        return a;
    }

    /** The RecyclerView with this id once it shows n rows. */
    private static RecyclerView rows(Activity a, int id, int n) {
        // The lookup runs inside every poll, so a view that appears late is still found.
        return rows(() -> (RecyclerView) a.findViewById(id), n);
    }

    /**
     * Polls until the RecyclerView exists and, after a forced layout, has exactly n children. A
     * RecyclerView adds child views only during layout, so each poll measures it 1080 wide and up
     * to 4000 high and lays it out there. A list whose rows do not all fit in 4000 pixels never
     * reaches n. Returns the list from the last poll.
     */
    private static RecyclerView rows(Callable<RecyclerView> find, int n) {
        RecyclerView[] rv = new RecyclerView[1];
        Stubs.waitFor(() -> {
            rv[0] = find.call();
            // A null lookup only means the view is not there yet, so the poll goes on.
            if (rv[0] == null) return false;
            rv[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv[0].layout(0, 0, 1080, 4000);
            // An exact count: a list still filling, or one with more rows, keeps the wait going.
            return rv[0].getChildCount() == n;
        });
        return rv[0];
    }

    /** A listing screen opened as the lists open it: project_id, server_id, tindex. */
    private static <T extends Activity> T listing(Class<T> type, String projectId, String serverId) {
        // tindex also carries the project id.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("project_id", projectId).putExtra("server_id", serverId).putExtra("tindex", projectId);
        T a = Robolectric.buildActivity(type, i).setup().get();
        // The view-counter text is the sign that the detail has loaded.
        Stubs.waitFor(() -> text(a, R.id.view).startsWith("浏览量"));
        return a;
    }

    /** An unpaid product order of the logged-in buyer (product 2, no spec), made as the order screen makes it. */
    private static String productOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("contact_name", "张伟");
        map.put("contact_phone", "13800000003");
        map.put("province", "北京市");
        map.put("city", "北京市");
        map.put("area", "朝阳区");
        map.put("address", "建国路1号");
        // products is a JSON array sent as a string; the empty spec_id orders product 2 without a
        // spec.
        map.put("products", "[{\"product_id\":\"2\",\"spec_id\":\"\"}]");
        String[] id = new String[1];
        // The cast matches what generateOrder hands its callback; a fail reply throws from
        // callback().
        new SerivceFactory(RuntimeEnvironment.getApplication()).generateOrder(map, callback(v -> id[0] = ((SureOrderBean) v).data.order_id));
        Stubs.waitFor(() -> id[0] != null);
        return id[0];
    }

    /** Pays the order from the buyer's balance, as the payment screen sends it (with an invoice if asked). */
    private static void pay(String orderId, boolean invoice) {
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", "4");
        map.put("order_id", orderId);
        // Invoice fields are added only when asked for; invoice_type goes as an int, the rest as
        // strings.
        if (invoice) {
            map.put("need_invoice", "1");
            map.put("invoice_type", 1);
            map.put("invoice_head", "1");
            map.put("invoice_name", "张伟");
            map.put("phone", "13800000003");
            map.put("content_type", "1");
        }
        boolean[] done = new boolean[1];
        new SerivceFactory(RuntimeEnvironment.getApplication()).pay_product(map, callback(v -> done[0] = true));
        Stubs.waitFor(() -> done[0]);
    }

    /** The buyer's refund request, as the refund form sends it. */
    private static void refundAsked(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("reason", "不需要了");
        map.put("explain", "重复购买");
        boolean[] done = new boolean[1];
        // The flag is set only by a success reply, and waitFor polls it.
        new SerivceFactory(RuntimeEnvironment.getApplication()).refund(map, callback(v -> done[0] = true));
        Stubs.waitFor(() -> done[0]);
    }

    /**
     * Adapts a success lambda to INetCallBack. A fail reply becomes an AssertionError carrying the
     * reply as JSON, so a refused request shows its reason. complete is left empty.
     */
    private static INetCallBack callback(Consumer<Object> ok) {
        return new INetCallBack() {
            @Override
            public void success(Object value) {
                ok.accept(value);
            }

            @Override
            public void fail(Object value) {
                throw new AssertionError(new Gson().toJson(value));
            }

            @Override
            public void complete(Object value) {
            }
        };
    }

    /** The order detail screen as the order list opens it. */
    private static ActivityController<OrderProductDetaileActivity> productOrderScreen(String orderId, String type) {
        // order_type is fixed at 1 for product orders; the tests pass type 2 for the buyer's side
        // and 1 for the seller's side.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderProductDetaileActivity.class)
                .putExtra("order_id", orderId).putExtra("order_type", "1").putExtra("type", type).putExtra("order_index", "0");
        return Robolectric.buildActivity(OrderProductDetaileActivity.class, i).setup();
    }

    private static JsonObject order(String id) {
        // Orders are looked up in the server's orders table.
        return row("orders", id);
    }

    /** A record as the server holds it, or null. */
    private static JsonObject row(String table, String id) {
        // Scans the whole table the state call returns and compares ids as strings; the first
        // match wins.
        for (JsonElement e : Stubs.server().admin("state", Collections.singletonMap("table", table)).getAsJsonArray())
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The dialog the screen shows through PopWindowEvent (all under one tag). */
    private static Dialog dialog(Activity a) {
        Dialog[] d = new Dialog[1];
        Stubs.waitFor(() -> {
            // executePendingTransactions applies a committed DialogFragment, so it can be found by
            // its tag.
            a.getFragmentManager().executePendingTransactions();
            DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag("donateSuccessDialog");
            d[0] = f == null ? null : f.getDialog();
            // isShowing rules out a dialog that exists but is not shown yet.
            return d[0] != null && d[0].isShowing();
        });
        return d[0];
    }

    /** How many collections of this kind (1 listing, 2 product, 3 agent) the logged-in user has of the target. */
    private static int collections(String kind, String target) {
        // The user id that login() stored.
        String me = Tools.getYiZhengParam(RuntimeEnvironment.getApplication(), "user_id");
        int n = 0;
        for (JsonElement e : Stubs.server().admin("state", Collections.singletonMap("table", "collections")).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            // All three fields must match, each compared as a string.
            if (c.get("kind").getAsString().equals(kind) && c.get("target").getAsString().equals(target) && c.get("user_id").getAsString().equals(me)) n++;
        }
        return n;
    }

    /** The chat service as the app binds it, connected as the stored user, its binder where the screens look for it. */
    private static void chatService() {
        Application app = RuntimeEnvironment.getApplication();
        // The clock is moved on 100 ms before the service is created.
        Stubs.advance(100);
        WebSocketClientService svc = Robolectric.buildService(WebSocketClientService.class).create().get();
        // onBind's result is cast to the service's binder type and set on the application
        // instance.
        CardApplication.instance.binder = (WebSocketClientService.SosWebSocketClientBinder) svc.onBind(new Intent());
        // The stored ChatUserbean_reid value is the sign that the connection is ready.
        Stubs.waitFor(() -> Tools.getYiZhengParam(app, "ChatUserbean_reid") != null);
    }

    /** Another user online on the chat server (a staff member at their phone). */
    private static WebSocketClient chatUser(String uid) throws Exception {
        // Released once the server's reply with code 3 arrives.
        CountDownLatch in = new CountDownLatch(1);
        WebSocketClient c = new WebSocketClient(new URI(Stubs.server().wsUrl())) {
            @Override
            public void onOpen(ServerHandshake h) {
            }

            @Override
            public void onMessage(String m) {
                // On a code 1 message the client answers with a login under the given uid, in the
                // header and body form the chat server reads.
                if (m.contains("\"code\":1,")) send("{\"header\":{\"MODE\":\"Login/login\"},\"body\":{\"name\":\"" + uid + "\"}}");
                // Code 3 is the reply this client waits for before it counts as online.
                if (m.contains("\"code\":3,")) in.countDown();
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        c.connectBlocking();
        // Fails if that reply does not come within ten seconds.
        assertTrue(in.await(10, TimeUnit.SECONDS));
        return c;
    }

    /** Logs in through the app's own request, which stores token and user_id. */
    private static void login(String phone) {
        boolean[] done = new boolean[1];
        // The callback throws on a refused login, so a wrong phone or password surfaces as an
        // AssertionError.
        new SerivceFactory(RuntimeEnvironment.getApplication()).getLogin(phone, "abc123", "", callback(v -> done[0] = true));
        Stubs.waitFor(() -> done[0]);
    }
}
