/*
 * Runs the app's order, invoice, refund, payment and rating screens under Robolectric against the
 * stub HTTP server, and checks both the screen each step opens and the rows the server stores. A
 * test logs in a seeded user by writing token, user_id and is_login into the app's preferences. It
 * then builds each activity with the extras its real caller passes, clicks views, and follows the
 * next started intent to the next screen. Steps that belong to another user, or that the test does
 * not drive through the UI, go straight to the backend through api(), which posts a form with a
 * cached session token and requires code 200. Results are read back through the server's admin
 * "state" call by table (orders, payments, users, reviews), and Stubs.waitFor polls each
 * asynchronous outcome until its condition holds.
 */
package com.cn.teltenor.heyushi.easycard;

import static com.cn.teltenor.heyushi.easycard.Stubs.field;
import static com.cn.teltenor.heyushi.easycard.Stubs.text;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.base.CardApplication;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.detail.HotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderDetailNeedActiivty;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ApplyPriceActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ChatSureOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ChoseAgentsActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.CreateOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderBillActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderBillDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderItemsListActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.PayresultActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.cn.teltenor.heyushi.easycard.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders, invoices, refunds, payment and ratings, each from the screen that opens it with the extras that screen
 * passes, against the stubs server. Buyer: seeded user 3 (no shop); seller: seeded user 2 (shop 2, product 3 at 300).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Both phones log in with the same password in session(). A test switches user by calling
     * login again, which overwrites the stored token and user_id.
     */
    static final String BUYER = "13800000003", SELLER = "13800000002";
    /**
     * Prefix of the text the chat screens store for an order message. The full content is this
     * prefix, a comma, the order id, a comma and the order type, as the first test asserts; find()
     * also matches a chat row by exactly this text.
     */
    static final String ORDER_MSG = "[订单消息，点击查看订单详情]";

    @BeforeClass
    public static void server() {
        // Calling it here brings the server up before any test logs in; the helpers below call
        // Stubs.server() again each time rather than keeping this result.
        Stubs.server();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void createOrderFromChatUploadsPhotoAndWritesOrderMessage() throws Exception {
        // The seller opens a single chat with user 3 and creates the order from there, so the
        // order's user_id is the counterpart, not the logged-in user.
        login(SELLER);
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, new Intent(app(), RecyclerViewChatActivity.class)
                .putExtra("SingleOrGroup", "Single").putExtra("toUserid", "3").putExtra("toalias", "张先生").putExtra("state_order", "0")).setup().get();
        // The order button in the chat toolbar starts the create screen; nextStarted hands over
        // that intent with the extras the chat screen added.
        chat.findViewById(R.id.chat_order).performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(CreateOrderActivity.class.getName(), open.getComponent().getClassName());
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, open).setup().get();
        // Opened from a chat, the project header stays hidden; the last jobs test shows it visible
        // when the screen is opened from a project's order list.
        assertEquals(View.GONE, create.findViewById(R.id.basic_title).getVisibility());
        type(create, R.id.order_price, "880");
        type(create, R.id.order_title, "合同审查加急");
        type(create, R.id.order_info, "三日内完成");
        create.findViewById(R.id.cb_rule).performClick();
        pickPhoto(create, (GridView) create.findViewById(R.id.activity_produ_infortion_ca));
        // The images field is set only once the picked photo has been uploaded; submitting earlier
        // would leave the enclosure empty and the size check below would fail.
        Stubs.waitFor(() -> field(create, "images") != null);
        create.findViewById(R.id.sure_order).performClick();
        // A one-element array lets the lambda keep the intent it saw, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Stubs.waitFor(() -> (next[0] = Stubs.nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        JsonObject order = last("orders");
        // Order type "3" is also the last field of the chat message checked below.
        assertEquals("3", s(order, "order_type"));
        assertEquals("3", s(order, "user_id"));
        // The price typed as 880 is stored with two decimals.
        assertEquals("880.00", s(order, "total_money"));
        assertEquals("合同审查加急", s(order.getAsJsonObject("custom"), "title"));
        assertEquals(1, order.getAsJsonObject("custom").getAsJsonArray("enclosure").size());
        // the order message in the seller's chat with the buyer names the order and its type
        ChatMessageBean msg = lastMessage("3");
        assertEquals(ORDER_MSG + "," + s(order, "id") + ",3", msg.getUserContent());
        assertEquals("Single", msg.getSingleOrGroup());
    }

    @Test
    public void agentPickedInWebPageComesBackToCreateOrder() throws Exception {
        login(SELLER);
        ActivityController<CreateOrderActivity> c = Robolectric.buildActivity(CreateOrderActivity.class,
                new Intent(app(), CreateOrderActivity.class).putExtra("state_order", "0")).setup();
        c.get().findViewById(R.id.addAgentShopping).performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(ChoseAgentsActivity.class.getName(), open.getComponent().getClassName());
        ChoseAgentsActivity agents = Robolectric.buildActivity(ChoseAgentsActivity.class, open).setup().get();
        // The page calls into the Java object the screen registered under "index". Reflection
        // invokes selectOrderAgent as the page's script would, with a JSON string holding agent_id
        // and agent_name.
        Object page = shadowOf((android.webkit.WebView) agents.findViewById(R.id.webview)).getJavascriptInterface("index");
        page.getClass().getMethod("selectOrderAgent", String.class).invoke(page, "{\"agent_id\":\"1\",\"agent_name\":\"深圳鼎信财税咨询有限公司\"}");
        // Picking an agent finishes the agents screen, returning the user to the create screen.
        assertTrue(agents.isFinishing());
        // Brings the create screen back to the front as returning from the agents screen would;
        // the chosen agent's name is expected to show only after this.
        c.pause().stop().restart().start().resume();
        assertEquals("深圳鼎信财税咨询有限公司", text(c.get(), R.id.addAgentShopping));

        type(c.get(), R.id.order_price, "100");
        type(c.get(), R.id.order_title, "代办");
        // No chat screen is opened in this test, so the counterpart keys the chat screen normally
        // stores are written here to point the order at user 3.
        Tools.updateXinDuSp(app(), "touserid", "3");
        Tools.updateXinDuSp(app(), "group_name", "3");
        c.get().findViewById(R.id.cb_rule).performClick();
        c.get().findViewById(R.id.sure_order).performClick();
        Stubs.waitFor(() -> Stubs.nextStarted() != null);
        // The agent_id chosen in the page ends up as the order's third_merchant_id.
        assertEquals("1", s(last("orders"), "third_merchant_id"));
    }

    @Test
    public void cartOrderIsConfirmedAndOpensPayment() {
        login(BUYER);
        // The cast picks putExtra's Serializable overload so the whole cart list travels under
        // "info".
        ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class,
                new Intent(app(), ComfirmOrderActivity.class).putExtra("info", (Serializable) cart("3", "￥300.00"))).setup().get();
        // A cart line priced "￥300.00" shows as "300.0"; below, two lines of "￥10.10" and "￥20.20"
        // show "30.3".
        assertEquals("300.0", text(confirm, R.id.price));
        Intent next = submit(confirm);
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        // "ac" is "1" when the payment screen is opened from the confirm screen; coming back from
        // the invoice form it is "2".
        assertEquals("1", next.getStringExtra("ac"));
        assertEquals("300.0", next.getStringExtra("order_price"));
        JsonObject order = order(next.getStringExtra("order_id"));
        assertEquals("0", s(order, "order_status"));
        // The province, city and area come from the region dialog confirmed in submit(), and the
        // street from the text typed there.
        assertEquals("广东省深圳市南山区科技园1号", s(order, "province") + s(order, "city") + s(order, "area") + s(order, "address"));
        // The confirm screen closes itself once it has opened payment.
        assertTrue(confirm.isFinishing());
        List<PayProductEntity> two = cart("3", "￥10.10");
        two.addAll(cart("3", "￥20.20"));
        assertEquals("30.3", text(Robolectric.buildActivity(ComfirmOrderActivity.class,
                new Intent(app(), ComfirmOrderActivity.class).putExtra("info", (Serializable) two)).setup().get(), R.id.price));
    }

    @Test
    public void hotListingOrderIsPlacedAgainstTheListing() {
        // The admin "publish" call creates a listing for the seller with service id 6 and returns
        // its id.
        String id = Stubs.server().admin("publish", map("phone", SELLER, "server_id", "6", "title", "合同纠纷代理", "sale_price", "1500.00",
                "legal_field", "合同纠纷", "server_type", "企业", "entrust_type", "诉讼代理", "lawyer_time", "3"))
                .getAsJsonObject().get("id").getAsString();
        login(BUYER);
        HotInforDetailActivity hot = Robolectric.buildActivity(HotInforDetailActivity.class, new Intent(app(), HotInforDetailActivity.class)
                .putExtra("project_id", id).putExtra("server_id", "6").putExtra("tindex", id)).setup().get();
        // The add-order button is clicked only after the listing has loaded, which the title
        // showing confirms.
        Stubs.waitFor(() -> "合同纠纷代理".equals(text(hot, R.id.pro_title)));
        hot.findViewById(R.id.addorder).performClick();
        ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class, Stubs.nextStarted()).setup().get();
        assertEquals("1500.0", text(confirm, R.id.price));
        Intent next = submit(confirm);
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        // Orders placed against a listing carry type "2", unlike cart orders of type "1".
        assertEquals("2", next.getStringExtra("order_type"));
        JsonObject order = order(next.getStringExtra("order_id"));
        assertEquals(id, s(order, "project_id"));
        // The merchant is the seller's shop 2.
        assertEquals("2", s(order, "merchant_id"));
        assertEquals("1500.00", s(order, "total_money"));
    }

    @Test
    public void orderMessageInChatOpensConfirmationAndPayment() throws Exception {
        login(BUYER);
        // The chat service is created by hand and its binder stored in CardApplication.instance,
        // where the chat screen looks for it.
        WebSocketClientService service = Robolectric.buildService(WebSocketClientService.class).create().get();
        CardApplication.instance.binder = (WebSocketClientService.SosWebSocketClientBinder) service.onBind(new Intent());
        RecyclerViewChatActivity chat = Robolectric.buildActivity(RecyclerViewChatActivity.class, new Intent(app(), RecyclerViewChatActivity.class)
                .putExtra("SingleOrGroup", "Single").putExtra("toUserid", "2").putExtra("toalias", "李律师")).setup().get();
        // connected and logged in to the chat server
        Stubs.waitFor(() -> field(service, "exemptsign") != null);
        // the seller creates an order for the buyer (the seller's own CreateOrder screen, as in the first test)
        String id = api(SELLER, "Order_AddOrder.manualProduct", "user_id=3&price=450&order_title=" + enc("股权协议起草"))
                .getAsJsonObject("data").get("order_id").getAsString();
        View[] row = new View[1];
        // Waits until the pushed message appears as a row in the chat list, then clicks that row.
        Stubs.waitFor(() -> (row[0] = find(chat.findViewById(R.id.chat_list), ORDER_MSG)) != null);
        row[0].performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(ChatSureOrderActivity.class.getName(), open.getComponent().getClassName());
        ChatSureOrderActivity sure = Robolectric.buildActivity(ChatSureOrderActivity.class, open).setup().get();
        // The confirmation screen loads the order by id, so its fields are awaited rather than
        // read at once.
        Stubs.waitFor(() -> text(sure, R.id.order_title).equals("股权协议起草"));
        assertEquals("450.00", text(sure, R.id.price));
        assertEquals("李明", text(sure, R.id.order_agent));
        sure.findViewById(R.id.sure_pay).performClick();
        Intent pay = Stubs.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("order_id"));
        assertEquals("3", pay.getStringExtra("order_type"));
        assertEquals("450.00", pay.getStringExtra("order_price"));
        // The service was built by hand, so it is destroyed by hand before the test ends.
        service.onDestroy();
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndOrderStaysUnpaid() {
        login(BUYER);
        String id = cartOrder();
        PayOrderActivity pay = payScreen(id, "300.00");
        pay.findViewById(R.id.checkboxzhifubaopay).performClick();
        pay.findViewById(R.id.sure_pay).performClick();
        // Alipay fails here, and the screen reports it with a toast.
        Stubs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so no later wait can be satisfied by this one.
        ShadowToast.reset();
        // WeChat's SDK, with no WeChat app here, takes the request and nothing pays
        pay.findViewById(R.id.checkboxweixinpay).performClick();
        pay.findViewById(R.id.sure_pay).performClick();
        // Each attempt leaves one payments row referring to the order, so two rows mean the WeChat
        // request also reached the server.
        Stubs.waitFor(() -> payments(id) == 2);
        assertEquals("0", s(order(id), "order_status"));
        assertFalse(pay.isFinishing());
        // A failed or unanswered payment leaves the payment screen open and starts no other
        // screen.
        assertEquals(null, Stubs.nextStarted());
    }

    @Test
    public void walletBalancePaymentMovesMoneyAndOpensSuccessPage() {
        login(BUYER);
        String id = cartOrder();
        // Balance read before paying, so the check below is independent of earlier tests'
        // payments.
        double before = balance("3");
        PayOrderActivity pay = payScreen(id, "300.00");
        pay.findViewById(R.id.checkboxOtherpay).performClick();
        pay.findViewById(R.id.sure_pay).performClick();
        Intent[] next = new Intent[1];
        Stubs.waitFor(() -> (next[0] = Stubs.nextStarted()) != null);
        assertEquals(PayresultActivity.class.getName(), next[0].getComponent().getClassName());
        // The wallet pays the full 300; the delta allows for floating-point parsing of the stored
        // balance.
        assertEquals(before - 300, balance("3"), 0.001);
        assertEquals("1", s(order(id), "order_status"));
        // pay_name "4" matches pay_type=4, the value the other tests send to pay from the wallet.
        assertEquals("4", s(order(id), "pay_name"));
    }

    @Test
    public void wechatAnsweringPaidOpensSuccessPageWhichOpensTheOrder() {
        login(BUYER);
        String id = cartOrder();
        PayOrderActivity pay = payScreen(id, "300.00");
        pay.findViewById(R.id.checkboxweixinpay).performClick();
        pay.findViewById(R.id.sure_pay).performClick();
        // One payments row shows the app's WeChat request has reached the server before the
        // payment is settled.
        Stubs.waitFor(() -> payments(id) == 1);
        // only here, among the tests: the gateway tells the backend, and WeChat answers the app paid
        Stubs.server().admin("payNotify", map("order_id", id));
        // Building the entry screen with a successful WeChat response makes it open the result
        // screen and close the payment screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatPaid()).setup();
        Intent[] next = new Intent[1];
        Stubs.waitFor(() -> (next[0] = Stubs.nextStarted()) != null);
        assertEquals(PayresultActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals("1", s(order(id), "order_status"));
        // The result screen is built from the intent it was started with, so its check-order
        // button gets the same order id and type.
        PayresultActivity result = Robolectric.buildActivity(PayresultActivity.class, next[0]).setup().get();
        result.findViewById(R.id.check_order).performClick();
        Intent detail = Stubs.nextStarted();
        assertEquals(OrderProductDetaileActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("order_id"));
        assertEquals("1", detail.getStringExtra("order_type"));
    }

    @Test
    public void invoiceEnteredBeforePayingIsStoredWithThePayment() {
        login(BUYER);
        String id = cartOrder();
        PayOrderActivity pay = payScreen(id, "300.00");
        // The invoice row on the payment screen opens the invoice form.
        pay.findViewById(R.id.line_fp).performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(OrderBillActivity.class.getName(), open.getComponent().getClassName());
        OrderBillActivity bill = Robolectric.buildActivity(OrderBillActivity.class, open).setup().get();
        bill.findViewById(R.id.GeneralInvoice).performClick();
        type(bill, R.id.company_name, "张三");
        type(bill, R.id.personl_phone, BUYER);
        type(bill, R.id.personl_email, "z@example.com");
        // Picks the first invoice content option, stored below as content_type "1".
        bill.findViewById(R.id.one).performClick();
        bill.findViewById(R.id.orderSubitBut).performClick();
        Intent back = Stubs.nextStarted();
        assertEquals(PayOrderActivity.class.getName(), back.getComponent().getClassName());
        // The invoice form returns to a new payment screen with "ac" "2" and the same order id.
        assertEquals("2", back.getStringExtra("ac"));
        assertEquals(id, back.getStringExtra("order_id"));
        PayOrderActivity pay2 = Robolectric.buildActivity(PayOrderActivity.class, back).setup().get();
        // The invoice label may carry surrounding spaces, hence the trim.
        assertEquals("普通发票", text(pay2, R.id.text_fp).trim());
        pay2.findViewById(R.id.checkboxOtherpay).performClick();
        pay2.findViewById(R.id.sure_pay).performClick();
        Stubs.waitFor(() -> Stubs.nextStarted() != null);
        // The invoice entered on the form is saved only with the wallet payment that follows.
        JsonObject inv = order(id).getAsJsonObject("invoice");
        assertEquals("1", s(inv, "type"));
        assertEquals("1", s(inv, "head"));
        assertEquals("张三", s(inv, "name"));
        assertEquals("1", s(inv, "content_type"));
    }

    @Test
    public void orderInvoiceOpensFromOrderDetail() {
        login(BUYER);
        String id = cartOrder();
        // Pays from the wallet with an invoice attached directly, so the detail screen has invoice
        // data to show.
        api(BUYER, "Order_OperationOrder.payment", "order_id=" + id + "&pay_type=4&need_invoice=1&invoice_type=3&invoice_head=2&invoice_name="
                + enc("深圳某公司") + "&invoice_number=9144&content_type=2&phone=" + BUYER + "&registration=" + enc("南山区1号"));
        OrderProductDetaileActivity detail = Robolectric.buildActivity(OrderProductDetaileActivity.class, new Intent(app(), OrderProductDetaileActivity.class)
                .putExtra("order_id", id).putExtra("order_type", "1")).setup().get();
        // Waits until the order detail has loaded its invoice before clicking the invoice type
        // row.
        Stubs.waitFor(() -> field(detail, "invoiceBean") != null);
        detail.findViewById(R.id.fp_type).performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(OrderBillDetailActivity.class.getName(), open.getComponent().getClassName());
        OrderBillDetailActivity view = Robolectric.buildActivity(OrderBillDetailActivity.class, open).setup().get();
        View root = view.getWindow().getDecorView();
        // Each value passed to the payment call must appear as some text view in the invoice
        // detail screen.
        for (String shown : new String[]{"增值专用", "单位", "深圳某公司", "9144", "商品类型", "南山区1号"}) {
            assertNotNull(shown, find(root, shown));
        }
    }

    @Test
    public void balancePaidOrdersShowTheirTotalAndRefundGoesOutForThatOrder() throws Exception {
        login(BUYER);
        // A seller-made order, paid by the buyer from the wallet, checks that the paid total shows
        // on its detail screen.
        String custom = api(SELLER, "Order_AddOrder.manualProduct", "user_id=3&price=450&order_title=" + enc("股权协议起草"))
                .getAsJsonObject("data").get("order_id").getAsString();
        api(BUYER, "Order_OperationOrder.payment", "order_id=" + custom + "&pay_type=4");
        OrderDetailNeedActiivty need = Robolectric.buildActivity(OrderDetailNeedActiivty.class, new Intent(app(), OrderDetailNeedActiivty.class)
                .putExtra("order_id", custom).putExtra("order_type", "3")).setup().get();
        Stubs.waitFor(() -> "450.00".equals(text(need, R.id.realpay_price)));
        String id = cartOrder();
        api(BUYER, "Order_OperationOrder.payment", "order_id=" + id + "&pay_type=4");
        OrderProductDetaileActivity detail = Robolectric.buildActivity(OrderProductDetaileActivity.class, new Intent(app(), OrderProductDetaileActivity.class)
                .putExtra("order_id", id).putExtra("order_type", "1")).setup().get();
        TextView refund = (TextView) detail.findViewById(R.id.refund);
        // The refund button's label is set only after the order has loaded as paid, so the click
        // waits for that text.
        Stubs.waitFor(() -> refund.getText().toString().equals("申请退款"));
        refund.performClick();
        // Refunding asks for confirmation in a dialog first.
        clickInDialog(R.id.btn_ok);
        Intent open = Stubs.nextStarted();
        assertEquals(ApplyPriceActivity.class.getName(), open.getComponent().getClassName());
        ApplyPriceActivity apply = Robolectric.buildActivity(ApplyPriceActivity.class, open).setup().get();
        // The refund form opens with the order's total as its amount.
        assertEquals("300.00", text(detail, R.id.total_price));
        assertEquals("300.00", text(apply, R.id.price));
        type(apply, R.id.reason, "不需要了");
        type(apply, R.id.explain, "重复下单");
        pickPhoto(apply, (GridView) apply.findViewById(R.id.activity_produ_infortion_ca));
        Stubs.waitFor(() -> field(apply, "images") != null);
        apply.findViewById(R.id.applypricesubit).performClick();
        // The form closes after the server accepts the refund request.
        Stubs.waitFor(apply::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        JsonObject order = order(id);
        // The order is marked as refunding, and the refund keeps the typed reason and one uploaded
        // photo as voucher.
        assertEquals("1", s(order, "is_refund"));
        assertEquals("不需要了", s(order.getAsJsonObject("refund"), "reason"));
        assertEquals(1, order.getAsJsonObject("refund").getAsJsonArray("voucher").size());
    }

    @Test
    public void relatedOrdersOfAProjectListOpenAndAddAProjectOrder() {
        // The project order is made before anyone logs in, since api() uses its own cached session
        // rather than the app's.
        String first = api(SELLER, "Order_AddOrder.project", "user_id=3&price=5000&order_title=" + enc("合同纠纷代理") + "&project_id=3&server_id=6&tindex=3")
                .getAsJsonObject("data").get("order_id").getAsString();
        login(SELLER);
        // the seller has been chatting with the buyer (the chat screen stores the other side)
        Robolectric.buildActivity(RecyclerViewChatActivity.class, new Intent(app(), RecyclerViewChatActivity.class)
                .putExtra("SingleOrGroup", "Single").putExtra("toUserid", "3").putExtra("toalias", "张先生")).setup();
        OrderDetailNeedActiivty detail = Robolectric.buildActivity(OrderDetailNeedActiivty.class, new Intent(app(), OrderDetailNeedActiivty.class)
                .putExtra("order_id", first).putExtra("order_type", "2")).setup().get();
        // Waits until the detail screen has loaded the order before opening the related orders
        // list.
        Stubs.waitFor(() -> field(detail, "token_on") != null);
        detail.findViewById(R.id.showItemInformation).performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(OrderItemsListActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen passes the project's order_index to the list.
        assertEquals("p3seed0003", open.getStringExtra("order_index"));
        OrderItemsListActivity list = Robolectric.buildActivity(OrderItemsListActivity.class, open).setup().get();
        View[] row = new View[1];
        Stubs.waitFor(() -> (row[0] = find(list.findViewById(R.id.orderItemList), "合同纠纷代理")) != null);
        assertNotNull(find(list.findViewById(R.id.orderItemList), "支付状态：未支付"));
        assertNotNull(find(list.findViewById(R.id.orderItemList), "服务代理：张先生"));
        View item = row[0];
        while (item.getId() != R.id.onItemClick) item = (View) item.getParent();
        item.performClick();
        Intent rowDetail = Stubs.nextStarted();
        assertEquals(OrderDetailNeedActiivty.class.getName(), rowDetail.getComponent().getClassName());
        assertEquals(first, rowDetail.getStringExtra("order_id"));

        // The add button inside the same row opens the create screen for another order on this
        // project.
        item.findViewById(R.id.ItmeAdd).performClick();
        Intent add = Stubs.nextStarted();
        assertEquals(CreateOrderActivity.class.getName(), add.getComponent().getClassName());
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class, add).setup().get();
        // Opened from a project row, the create screen shows the project header and title.
        assertEquals(View.VISIBLE, create.findViewById(R.id.basic_title).getVisibility());
        assertEquals("寻找合同纠纷代理律师", text(create, R.id.need_title));
        type(create, R.id.order_price, "2000");
        type(create, R.id.order_title, "二审代理");
        create.findViewById(R.id.cb_rule).performClick();
        create.findViewById(R.id.sure_order).performClick();
        Stubs.waitFor(() -> Stubs.nextStarted() != null);
        JsonObject order = last("orders");
        assertEquals("2", s(order, "order_type"));
        assertEquals("3", s(order, "project_id"));
        assertEquals("3", s(order, "user_id"));
        // The new order's chat message goes to the counterpart stored by the chat screen, with
        // type "2".
        assertEquals(ORDER_MSG + "," + s(order, "id") + ",2", lastMessage("3").getUserContent());
    }

    @Test
    public void finishedOrderIsRated() {
        login(BUYER);
        String id = finishedOrder();
        // The rating screen shows the name passed in the extras.
        OrderSuccessActivity rate = Robolectric.buildActivity(OrderSuccessActivity.class, ratingExtras(OrderSuccessActivity.class, id)).setup().get();
        assertEquals("李明", text(rate, R.id.company_name));
        for (int bar : new int[]{R.id.rat_01, R.id.rat_02, R.id.rat_03, R.id.rat_04}) {
            ((RatingBar) rate.findViewById(bar)).setRating(5);
        }
        type(rate, R.id.producttypeName, "专业高效");
        rate.findViewById(R.id.submit).performClick();
        Stubs.waitFor(rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject review = last("reviews");
        assertEquals(id, s(review, "order_id"));
        // Four five-star scores give score_level "1".
        assertEquals("1", s(review, "score_level"));
        assertEquals("专业高效", s(review, "comment_content"));
    }

    @Test
    public void ratingIsShownAndDeleted() {
        login(BUYER);
        String id = finishedOrder();
        // Stores a rating of three stars on each score with level "2" on the backend, so the view
        // screen has something to show.
        api(BUYER, "Order_OperationOrder.evaluate", "order_id=" + id + "&score_1=3&score_2=3&score_3=3&score_4=3&score_level=2&comment_content=" + enc("一般"));
        OrderSuccessDetaileActivity view = Robolectric.buildActivity(OrderSuccessDetaileActivity.class, ratingExtras(OrderSuccessDetaileActivity.class, id)).setup().get();
        Stubs.waitFor(() -> text(view, R.id.producttypeName).equals("一般"));
        assertEquals("中评", text(view, R.id.text_t));
        // The view screen uses the app's own RatingBar class, not the Android widget the rating
        // screen uses.
        assertEquals(3f, ((com.cn.teltenor.heyushi.easycard.view.RatingBar) view.findViewById(R.id.rat_01)).getRating(), 0);
        assertFalse(text(view, R.id.producttypeName1).isEmpty());
        // Deleting a rating asks for confirmation in a dialog.
        view.findViewById(R.id.submit1).performClick();
        clickInDialog(R.id.btn_ok);
        Stubs.waitFor(view::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion keeps the review row and sets is_del to "1".
        assertEquals("1", s(last("reviews"), "is_del"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void invoiceFormComesBackAsEnteredAndKeepsItsAddressApartFromDelivery() {
        login(BUYER);
        // The order id and price are fixed values; the form is filled and submitted without any
        // payment being made.
        Intent in = new Intent(app(), OrderBillActivity.class).putExtra("order_id", "1").putExtra("order_type", "1").putExtra("order_price", "1");
        OrderBillActivity bill = Robolectric.buildActivity(OrderBillActivity.class, in).setup().get();
        bill.findViewById(R.id.ElectronicInvoice).performClick();
        type(bill, R.id.company_name, "张三");
        type(bill, R.id.personl_phone, BUYER);
        type(bill, R.id.personl_email, "z@example.com");
        type(bill, R.id.personl_address, "发票地址9号");
        bill.findViewById(R.id.two).performClick();
        bill.findViewById(R.id.orderSubitBut).performClick();
        // Submitting the form starts the next screen.
        assertNotNull(Stubs.nextStarted());
        // the delivery address typed for a cart order is another field
        ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class,
                new Intent(app(), ComfirmOrderActivity.class).putExtra("info", (Serializable) cart("3", "￥300.00"))).setup().get();
        // The invoice address typed above does not fill the confirm screen's delivery address
        // field.
        assertEquals("", text(confirm, R.id.all_loc));

        // A new form built with the same intent shows the invoice type, content choice and address
        // entered before.
        OrderBillActivity again = Robolectric.buildActivity(OrderBillActivity.class, in).setup().get();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.ElectronicInvoice)).isChecked());
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.two)).isChecked());
        assertEquals("发票地址9号", text(again, R.id.personl_address));
    }

    @Test
    public void noInvoiceChoicePaysWithoutInvoice() {
        login(BUYER);
        String id = cartOrder();
        OrderBillActivity bill = Robolectric.buildActivity(OrderBillActivity.class, new Intent(app(), OrderBillActivity.class)
                .putExtra("order_id", id).putExtra("order_type", "1").putExtra("order_price", "300.00")).setup().get();
        type(bill, R.id.company_name, "张三");
        type(bill, R.id.personl_phone, BUYER);
        type(bill, R.id.personl_email, "z@example.com");
        // Choosing no invoice makes the payment screen label the invoice as not wanted.
        bill.findViewById(R.id.no).performClick();
        bill.findViewById(R.id.orderSubitBut).performClick();
        Intent back = Stubs.nextStarted();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, back).setup().get();
        assertEquals("不开发票", text(pay, R.id.text_fp));
        pay.findViewById(R.id.checkboxOtherpay).performClick();
        pay.findViewById(R.id.sure_pay).performClick();
        Stubs.waitFor(() -> Stubs.nextStarted() != null);
        // have_invoice stays "0" and the wallet payment still completes the order.
        assertEquals("0", s(order(id), "have_invoice"));
        assertEquals("1", s(order(id), "order_status"));
    }

    @Test
    public void payingAPaidOrderAndRatingAnUnfinishedOneShowTheServersMessage() {
        login(BUYER);
        String id = cartOrder();
        // The order is paid on the backend first, so the app's wallet payment is refused and the
        // server's message is shown as a toast.
        api(BUYER, "Order_OperationOrder.payment", "order_id=" + id + "&pay_type=4");
        PayOrderActivity pay = payScreen(id, "300.00");
        pay.findViewById(R.id.checkboxOtherpay).performClick();
        pay.findViewById(R.id.sure_pay).performClick();
        Stubs.waitFor(() -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast()));

        OrderSuccessActivity rate = Robolectric.buildActivity(OrderSuccessActivity.class, ratingExtras(OrderSuccessActivity.class, id)).setup().get();
        // With no stars set, the screen refuses locally and toasts at once, so no wait is needed.
        rate.findViewById(R.id.submit).performClick();
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        for (int bar : new int[]{R.id.rat_01, R.id.rat_02, R.id.rat_03, R.id.rat_04}) {
            ((RatingBar) rate.findViewById(bar)).setRating(4);
        }
        type(rate, R.id.producttypeName, "好");
        rate.findViewById(R.id.submit).performClick();
        // The order is paid but not finished, so the server rejects the rating, the screen shows
        // its message and stays open.
        Stubs.waitFor(() -> "订单完成后才能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rate.isFinishing());
    }

    @Test
    public void withSixPhotosTheLastOneOpensThePreviewNotThePicker() throws Exception {
        login(SELLER);
        CreateOrderActivity create = Robolectric.buildActivity(CreateOrderActivity.class,
                new Intent(app(), CreateOrderActivity.class).putExtra("state_order", "1")).setup().get();
        GridView grid = (GridView) create.findViewById(R.id.activity_produ_infortion_ca);
        // Six photos fill the grid; the count below shows there is no extra add cell.
        pickPhotos(create, grid, 6);
        assertEquals(6, grid.getAdapter().getCount());
        // Index 5 is the last cell and holds a photo, so clicking it opens the preview, for a
        // result, at that position.
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.push_image_item_iv).performClick();
        Intent next = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(com.cn.teltenor.heyushi.easycard.ui.utils.BigImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("position", -1));
    }

    // ------------------------------------------------------------------ helpers

    /** The intent the WeChat app sends the app's pay-result screen after a successful payment. */
    private static Intent wechatPaid() {
        // PayResp.toBundle writes the response fields, errCode included, into the bundle that
        // becomes the intent's extras, alongside the message fields the WeChat SDK reads from an
        // incoming intent.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=wx0000000000000001";
        int version = 0x27000D00;
        return new Intent(app(), WXPayEntryActivity.class).putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * One login per phone for the whole test run. It is static, so every test after the first
     * reuses the same token.
     */
    private static final Map<String, String[]> sessions = new HashMap<>();

    /** {token, user_id} from the backend's login (password RSA-encrypted with the seed's key, as Tools.getRSAValue sends it). */
    private static String[] session(String phone) {
        // computeIfAbsent logs in only on the first request for a phone and caches the token and
        // user id.
        return sessions.computeIfAbsent(phone, p -> {
            // The seed file is read from a path relative to the working directory.
            try (InputStreamReader in = new InputStreamReader(new java.io.FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
                // The password is encrypted with the seed's public key using RSA with PKCS1
                // padding, Base64-encoded, and URL-encoded in the form.
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                        new X509EncodedKeySpec(Base64.getDecoder().decode(seed.get("rsa_public").getAsString()))));
                String pwd = Base64.getEncoder().encodeToString(c.doFinal("abc123".getBytes(StandardCharsets.UTF_8)));
                // Login posts with no token header.
                JsonObject d = post(null, "Member_Login.index", "phone=" + p + "&device_no=860000000000000&password=" + enc(pwd)).getAsJsonObject("data");
                return new String[]{d.get("token").getAsString(), d.get("user_id").getAsString()};
            } catch (Exception e) {
                // Checked exceptions are wrapped so the lambda passed to computeIfAbsent can throw
                // them.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Stores the session as SerivceFactory.isLogin does after a login. */
    private static void login(String phone) {
        String[] s = session(phone);
        Tools.updateXinDuSp(app(), "token", s[0]);
        Tools.updateXinDuSp(app(), "user_id", s[1]);
        Tools.updateXinDuSp(app(), "is_login", "true");
    }

    /** A request as the given user, as another phone would send it. */
    private static JsonObject api(String phone, String s, String form) {
        try {
            // The call is made with the cached token of that phone, not with the session the app
            // currently stores.
            JsonObject r = post(session(phone)[0], s, form);
            // The whole response is the failure message, so a rejected call shows the server's
            // reason.
            assertEquals(r.toString(), 200, r.get("code").getAsInt());
            return r;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject post(String token, String s, String form) throws Exception {
        // The service to call is passed as the s query parameter.
        HttpURLConnection h = (HttpURLConnection) new URL(Stubs.server().httpUrl() + "?s=" + s).openConnection();
        h.setDoOutput(true);
        h.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token header is added only when a token is given, as for login it is not.
        if (token != null) h.setRequestProperty("token", token);
        h.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection.getInputStream throws an IOException for an error status, which api()
        // then wraps.
        return JsonParser.parseReader(new InputStreamReader(h.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a one-line cart with no spec and order type "1". The ArrayList is mutable so a test
     * can append more lines.
     */
    private static List<PayProductEntity> cart(String productId, String price) {
        PayProductEntity p = new PayProductEntity();
        p.product_id = productId;
        p.price = price;
        p.spec_id = "";
        p.order_type = "1";
        List<PayProductEntity> cart = new ArrayList<>();
        cart.add(p);
        return cart;
    }

    /** The buyer's unpaid cart order of product 3 (shop 2), made as the confirm screen makes it. */
    private static String cartOrder() {
        // Posts the same products JSON and contact and address fields the confirm screen sends,
        // and returns the new order's id.
        return api(BUYER, "Order_AddOrder.confirmProduct", "products=" + enc("[{\"product_id\":\"3\",\"spec_id\":\"\"}]") + "&contact_name=" + enc("张先生")
                + "&contact_phone=" + BUYER + "&province=" + enc("广东省") + "&city=" + enc("深圳市") + "&area=" + enc("南山区") + "&address=" + enc("科技园1号"))
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    /**
     * Goes from a new order to paid from the wallet to receipt confirmed, the state the rating
     * screens need.
     */
    private static String finishedOrder() {
        String id = cartOrder();
        api(BUYER, "Order_OperationOrder.payment", "order_id=" + id + "&pay_type=4");
        api(BUYER, "Order_OperationOrder.confirmReceipt", "order_id=" + id);
        return id;
    }

    /** The extras the order detail screens pass to the two rating screens. */
    private static Intent ratingExtras(Class<?> screen, String id) {
        // order_index is passed explicitly as null; the cast selects putExtra's String overload.
        return new Intent(app(), screen).putExtra("order_id", id).putExtra("order_type", "1").putExtra("order_name", "李明").putExtra("order_index", (String) null);
    }

    /** The payment screen as the confirm screen opens it. */
    private static PayOrderActivity payScreen(String id, String price) {
        // Uses "ac" "1", the value the confirm screen passes.
        return Robolectric.buildActivity(PayOrderActivity.class, new Intent(app(), PayOrderActivity.class)
                .putExtra("ac", "1").putExtra("order_id", id).putExtra("order_type", "1").putExtra("order_price", price)).setup().get();
    }

    /** Answers the image picker the screen opens from its photo grid's add cell, as the gallery would, with n pictures. */
    private static void pickPhoto(Activity a, GridView grid) throws Exception {
        pickPhotos(a, grid, 1);
    }

    private static void pickPhotos(Activity a, GridView grid, int n) throws Exception {
        // The last cell of the grid is the add cell; a view is made from the adapter so its click
        // handler can be fired.
        View add = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        add.findViewById(R.id.push_image_item_iv).performClick();
        // The add cell starts the picker for a result; that request is answered below.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        android.content.ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Writes a real 20 by 20 PNG per picture into the cache directory so the screen can
            // read and upload it.
            File file = new File(a.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            android.content.ClipData.Item item = new android.content.ClipData.Item(Uri.fromFile(file));
            // The first item creates the ClipData and each further item is appended. With n of
            // zero the clip stays null.
            if (clip == null) clip = new android.content.ClipData("photos", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Hands the activity the picker's result as if the gallery had returned it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
    }

    /** Fills the confirm screen's contact and address as the buyer would, submits it and returns the screen it opens. */
    private static Intent submit(ComfirmOrderActivity confirm) {
        type(confirm, R.id.ed_contact_name, "张先生");
        type(confirm, R.id.ed_contact_phone, BUYER);
        type(confirm, R.id.all_loc, "科技园1号");
        // The region list is loaded asynchronously; the region button is clicked only once it has
        // arrived.
        Stubs.waitFor(() -> field(confirm, "AreaBeans") != null);
        confirm.findViewById(R.id.loc).performClick();
        // Confirms the region dialog by its button text.
        clickInDialog("确定");
        confirm.findViewById(R.id.sure_pay).performClick();
        Intent[] next = new Intent[1];
        Stubs.waitFor(() -> (next[0] = Stubs.nextStarted()) != null);
        return next[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view showing text in the dialog just opened. */
    private static void clickInDialog(String text) {
        View[] v = new View[1];
        // Polls until a dialog exists and a view with that text is found in it, then clicks it.
        Stubs.waitFor(() -> ShadowDialog.getLatestDialog() != null && (v[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        v[0].performClick();
    }

    private static void clickInDialog(int id) {
        View[] v = new View[1];
        // Same as above, but finds the view in the latest dialog by its id.
        Stubs.waitFor(() -> ShadowDialog.getLatestDialog() != null && (v[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id)) != null);
        v[0].performClick();
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first text view whose text equals the given string,
        // or null. contentEquals compares any CharSequence, so styled text matches as well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static ChatMessageBean lastMessage(String conversation) {
        // Scans loadAll's list from its end and returns the first message whose user id is the
        // given conversation, or null if none is found.
        ChatDbManager db = new ChatDbManager();
        List<ChatMessageBean> all = db.loadAll();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (conversation.equals(all.get(i).getUserId())) return all.get(i);
        }
        return null;
    }

    private static JsonObject last(String table) {
        // Takes the final element of the table's state. An empty table makes get(-1) throw.
        com.google.gson.JsonArray all = Stubs.server().admin("state", map("table", table)).getAsJsonArray();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static JsonObject order(String id) {
        // Linear search by id; returns null when the order is absent, so a caller's next s() call
        // fails.
        for (JsonElement e : Stubs.server().admin("state", map("table", "orders")).getAsJsonArray()) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int payments(String orderId) {
        int n = 0;
        for (JsonElement e : Stubs.server().admin("state", map("table", "payments")).getAsJsonArray()) {
            // Counts payment rows whose ref is the order id, one per attempt.
            if (s(e.getAsJsonObject(), "ref").equals(orderId)) n++;
        }
        return n;
    }

    private static double balance(String uid) {
        for (JsonElement e : Stubs.server().admin("state", map("table", "users")).getAsJsonArray()) {
            // Parses the balance string; an unknown user fails the test with the id as message.
            if (s(e.getAsJsonObject(), "id").equals(uid)) return Double.parseDouble(s(e.getAsJsonObject(), "balance"));
        }
        throw new AssertionError(uid);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // A missing key or JSON null reads as an empty string; a number such as 1 reads as "1", so
        // comparisons are all on strings.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Reads the arguments as key and value pairs; with an odd count the last key throws, and a
        // repeated key keeps its later value.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
