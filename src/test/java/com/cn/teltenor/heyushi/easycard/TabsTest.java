/*
 * Drives the launch screen, the main screen's web tabs and the two mosaic editors under
 * Robolectric. Each test calls the JavaScript object a WebView registers as "index" through
 * reflection, always with String arguments, then checks the result: the next started activity, the
 * last loaded javascript: URL, the dialog shown, or the rows the stub server holds. Sessions come
 * either from the app's own login request (login) or straight from the server (loginToken and
 * post). Tests that build MainActivity first reset the stored parameters with login or
 * clearXinDuSp.
 */
package com.cn.teltenor.heyushi.easycard;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderDetailNeedActiivty;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LaunchActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ApplyPriceActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.BaiDuMapActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ChoseImgActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad and the three web tabs: what their pages call through the "index" bridge. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class; later tests read Stubs.server() for its base URL and its admin
        // state.
        Stubs.server();
    }

    @Test
    public void splashShowsTheAdAndATappedAdOpensItsTarget() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The ad is tapped only once the skip control is visible and the image holds a drawable.
        // Both appear only after the stub server has answered.
        Stubs.waitFor(() -> splash.findViewById(R.id.skipActivity).getVisibility() == View.VISIBLE);
        ImageView ad = splash.findViewById(R.id.activity_launcher_ad_iv);
        Stubs.waitFor(() -> ad.getDrawable() != null);
        ad.performClick();
        // the seeded ad (media_type 2) names agent 1
        Intent next = Stubs.nextStarted();
        assertEquals(AgentDetailActvity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("service_id"));
        assertTrue(splash.isFinishing());
        // After 7000 ms with no further started activity, the countdown that the tap interrupted
        // has launched nothing else on top of the ad's target.
        Stubs.advance(7000);
        assertNull("the countdown stopped", Stubs.nextStarted());
    }

    @Test
    public void privacyDialogOnFirstRunIsAcceptedOrRefused() {
        // With the stored parameters cleared, the main screen shows the privacy dialog; agreeing
        // stores login_secrect as "1".
        Tools.clearXinDuSp(app());
        MainActivity main = main();
        dialog(main).findViewById(R.id.agree).performClick();
        assertEquals("1", Tools.getYiZhengParam(main, "login_secrect"));
        // Cleared again so the second main screen shows the dialog anew; this time refusing
        // finishes that activity.
        Tools.clearXinDuSp(app());
        MainActivity other = main();
        dialog(other).findViewById(R.id.refuse).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void homeBridgeOpensListingsAgentsProductsMapMessagesAndComplaint() throws Exception {
        login("13800000003");
        MainActivity main = main();
        Object index = bridge(main, R.id.webviewHomePage);
        // project_id travels as an intent extra, while server_id is checked in the stored
        // parameters rather than in the intent.
        call(index, "homeHotInf_web", "{\"server_id\":\"2\",\"project_id\":\"1\",\"tindex\":\"1\"}");
        Intent next = Stubs.nextStarted();
        assertEquals(CompanyTransferInforamtionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("project_id"));
        assertEquals("2", Tools.getYiZhengParam(main, "server_id"));
        call(index, "AgentOnItemDetailD", "{\"service_id\":\"2\"}");
        assertStarted(AgentDetailActvity.class, "service_id", "2");
        call(index, "HotServiceDetailD", "{\"product_id\":\"3\"}");
        assertStarted(AgentServiceDetailActivity.class, "product_id", "3");
        call(index, "ServerMap", "{\"server_name\":\"代理记账\",\"city\":\"深圳市\"}");
        assertStarted(BaiDuMapActivity.class, "city", "深圳市");
        call(index, "GetMsgFun");
        // The message screen gets num1 "0", and the complaint screen below gets id "5", from the
        // session set up by login.
        assertStarted(NoticeMessageActivity.class, "num1", "0");
        call(index, "adviseApp");
        assertStarted(ComplaintProposalActivity.class, "id", "5");
        // verified (from the profile the My tab loaded): the page hears so
        Stubs.waitFor(() -> "1".equals(Tools.getYiZhengParam(main, "personal_status")));
        // For a verified user the bridge answers the page directly by loading
        // getCertification('1') into the home web view; no dialog is involved.
        call(index, "certification");
        assertEquals("javascript:getCertification('1')", lastUrl(main, R.id.webviewHomePage));
    }

    @Test
    public void unverifiedUserAskedByThePageIsSentToVerify() throws Exception {
        login("13800000004");
        MainActivity main = main();
        // Waits only until some personal_status is stored, whatever its value, so that
        // certification has a status to judge.
        Stubs.waitFor(() -> Tools.getYiZhengParam(main, "personal_status") != null);
        call(bridge(main, R.id.webviewHomePage), "certification");
        // Confirming the prompt opens MyMessageActivity. Passing extra "x" with null checks only
        // the screen class, since that extra is absent.
        dialog(main).findViewById(R.id.btn_ok).performClick();
        assertStarted(MyMessageActivity.class, "x", null);
        // The unverified user's page is never called back with getCertification.
        assertFalse(lastUrl(main, R.id.webviewHomePage).contains("getCertification"));
    }

    @Test
    @Config(shadows = TabsTest.PlaceGeocoder.class)
    public void homeReportsTheLocationTheDeviceGives() {
        login("13800000003");
        Application app = app();
        // Permission, an enabled GPS provider and a last known fix of 22.54, 113.94 are all set
        // before the main screen is built, so its location lookup finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.94);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = main();
        // Reading user 3's row on the stub server shows the fix was reported upstream, with lng
        // and lat as strings and position_status "1".
        Stubs.waitFor(() -> "113.94".equals(str(user("3"), "lng")));
        assertEquals("22.54", str(user("3"), "lat"));
        assertEquals("1", str(user("3"), "position_status"));
        // The stored "l" begins with province, city, longitude, latitude, in that order. The names
        // come from PlaceGeocoder; the numbers come from the fix.
        assertTrue(Tools.getYiZhengParam(main, "l").startsWith("广东省,深圳市,113.94,22.54"));
    }

    @Test
    public void homePicturesAreUploadedAndHandedBackToThePage() throws Exception {
        login("13800000003");
        MainActivity main = main();
        Object index = bridge(main, R.id.webviewHomePage);
        // several pictures: the picker's files go up in one request
        call(index, "WebViewSelection", "{\"number\":\"0\"}");
        // The picker is started for a result with ACTION_GET_CONTENT, and the test answers it with
        // a file uri for a.png.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("a.png"))));
        // The callback passes a JSON array of URLs, so the loaded URL starts with
        // CallBackMultivalue('[" once the upload has finished.
        Stubs.waitFor(() -> lastUrl(main, R.id.webviewHomePage).startsWith("javascript:CallBackMultivalue('[\""));
        String url = lastUrl(main, R.id.webviewHomePage);
        assertTrue(url, url.contains(Stubs.server().httpUrl() + "files/"));

        // one picture through the mosaic editor
        call(index, "WebViewVagueImg");
        // WebViewVagueImg opens ChoseImgActivity, and the test then builds that editor from the
        // very intent main started.
        Intent chose = Stubs.nextStarted();
        assertEquals(ChoseImgActivity.class.getName(), chose.getComponent().getClassName());
        ChoseImgActivity editor = Robolectric.buildActivity(ChoseImgActivity.class, chose).setup().get();
        // On setup the editor asks the gallery for a picture; the result handed back is a file uri
        // for b.png.
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("b.png"))));
        editor.findViewById(R.id.bt_save).performClick();
        Stubs.waitFor(editor::isFinishing);
        Intent edited = shadowOf(editor).getResultIntent();
        // Saving uploads the picture, finishes with result code 10, and puts the uploaded URL text
        // in the "img" extra.
        assertEquals(10, shadowOf(editor).getResultCode());
        String img = edited.getStringExtra("img");
        assertTrue(img, img.contains(Stubs.server().httpUrl() + "files/"));
        // Delivered to main as the answer to the chose intent, the img string reaches the page
        // unchanged inside CallBackMultivalue('...').
        shadowOf(main).receiveResult(chose, 10, edited);
        assertEquals("javascript:CallBackMultivalue('" + img + "')", lastUrl(main, R.id.webviewHomePage));
    }

    /**
     * NATIVE graphics mode gives real bitmap decoding and drawing for the pictures both editors
     * save here.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mosaicEditorsUploadAGalleryPictureGivenAsContent() throws Exception {
        login("13800000003");
        // the gallery hands back a content uri with no file behind it
        Uri content = Uri.parse("content://gallery.example/images/7");
        // The content uri has no file behind it; the ContentResolver is the only way to read its
        // bytes, which come from e.png.
        shadowOf(app().getContentResolver()).registerInputStream(content, new java.io.FileInputStream(Stubs.picture("e.png")));
        ChoseImgActivity editor = Robolectric.buildActivity(ChoseImgActivity.class).setup().get();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(content));
        editor.findViewById(R.id.bt_save).performClick();
        Stubs.waitFor(editor::isFinishing);
        // The "img" extra holds a JSON array of URLs; its first element is the uploaded picture.
        String sent = new com.google.gson.Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("img"), String[].class)[0];
        // A Content-Length above 3 shows the server received actual picture bytes, not an empty
        // upload.
        assertTrue(sent, new java.net.URL(sent).openConnection().getContentLength() > 3);

        // the publish page's own mosaic editor, given the same kind of pick
        Uri other = Uri.parse("content://gallery.example/images/8");
        shadowOf(app().getContentResolver()).registerInputStream(other, new java.io.FileInputStream(Stubs.picture("f.png")));
        // NoticeWebActivity hosts its own web view bridge and its own mosaic editor. Its bt_save
        // is found on this same activity.
        com.cn.teltenor.heyushi.easycard.wxapi.NoticeWebActivity page = Robolectric.buildActivity(com.cn.teltenor.heyushi.easycard.wxapi.NoticeWebActivity.class).setup().get();
        call(bridge(page, R.id.webviewNotice), "WebViewVagueImg");
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(other));
        page.findViewById(R.id.bt_save).performClick();
        Stubs.waitFor(() -> lastUrl(page, R.id.webviewNotice).startsWith("javascript:CallBackMultivalue('"));
        String url = lastUrl(page, R.id.webviewNotice);
        // Cuts from the first '[' to the last ']' inclusive. For example,
        // javascript:CallBackMultivalue('["u"]') yields ["u"], which Gson parses as a one-element
        // array.
        sent = new com.google.gson.Gson().fromJson(url.substring(url.indexOf('[') , url.lastIndexOf(']') + 1), String[].class)[0];
        assertTrue(sent, new java.net.URL(sent).openConnection().getContentLength() > 3);
    }

    @Test
    public void servicePackagePaymentStaysUnpaidWithAlipayAndWechat() throws Exception {
        login("13800000003");
        MainActivity main = main();
        Object index = bridge(main, R.id.webviewHomePage);
        // Each Companies_check call opens a fresh choice dialog, so the call is repeated before
        // every payment option.
        call(index, "Companies_check");
        dialog(main).findViewById(R.id.line_api).performClick();
        Stubs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        call(index, "Companies_check");
        dialog(main).findViewById(R.id.line_wx).performClick();
        // The line_wx choice leaves exactly one package payment row with pay type 3 on the server.
        // The extra second then lets that flow settle before the next choice.
        Stubs.waitFor(() -> packagePayments("3").size() == 1);
        Stubs.advance(1000);
        // UnionPay, as the code has it: its payment order is made and a waiting dialog shown
        call(index, "Companies_check");
        dialog(main).findViewById(R.id.line_yl).performClick();
        Stubs.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        // The package payment rows of pay types 2 and 3 both still have state "0".
        assertEquals("0", str(packagePayments("2").get(0), "state"));
        assertEquals("0", str(packagePayments("3").get(0), "state"));
        // No choice led the page to be called back with Companies_checkCallBack.
        assertFalse(lastUrl(main, R.id.webviewHomePage).contains("Companies_checkCallBack"));
    }

    @Test
    public void guestIsSentToLoginByTheBridgeAndTheOrderTab() throws Exception {
        Tools.clearXinDuSp(app());
        // Only login_secrect is stored, so the first-run dialog is skipped while no session
        // exists.
        Tools.updateXinDuSp(app(), "login_secrect", "1");
        MainActivity main = main();
        Object index = bridge(main, R.id.webviewHomePage);
        call(index, "GetMsgFun");
        // A guest is sent to LoginActivity; num1 null just confirms that no message count was
        // passed.
        assertStarted(LoginActivity.class, "num1", null);
        call(index, "isLogin");
        assertStarted(LoginActivity.class, "num1", null);
        // a guest has no verification status: the page asking for it gets the verify prompt
        call(index, "certification");
        assertNotNull(dialog(main));
        // Tapping the order tab as a guest starts the login screen and leaves the order web view's
        // container GONE.
        tab(main, R.id.tab_order_text);
        assertStarted(LoginActivity.class, "num1", null);
        assertEquals(View.GONE, ((View) main.findViewById(R.id.webviewOrder).getParent()).getVisibility());
    }

    @Test
    public void mainScreenClosesWithoutErrorAfterALoggedInStart() {
        login("13800000003");
        // The controller is kept so the same activity can be paused, stopped and destroyed. Any
        // exception during teardown fails the test.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // 1500 ms lets the logged-in startup work run before teardown begins.
        Stubs.advance(1500);
        c.pause().stop().destroy();
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void categoryTabBridgeOpensAgentAndHidesTheBar() throws Exception {
        login("13800000003");
        MainActivity main = main();
        // The category tab is opened first; its own web view, webviewType, supplies the bridge
        // used below.
        tab(main, R.id.tab_type_text);
        Object index = bridge(main, R.id.webviewType);
        // The category page's list_id arrives in the agent screen as the service_id extra.
        call(index, "AgentOnItemDetail", "{\"list_id\":\"1\"}");
        assertStarted(AgentDetailActvity.class, "service_id", "1");
        call(index, "homeHotInf_web", "{\"server_id\":\"2\",\"project_id\":\"1\",\"tindex\":\"1\"}");
        assertStarted(CompanyTransferInforamtionActivity.class, "project_id", "1");
        call(index, "toSecond_level");
        // The bar's visibility is read only after 100 ms, so the hide and the show requested
        // through the bridge have been applied.
        Stubs.advance(100);
        assertEquals(View.GONE, main.findViewById(R.id.mBottomBar).getVisibility());
        call(index, "toFirst_level");
        Stubs.advance(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mBottomBar).getVisibility());
    }

    @Test
    public void orderTabBridgeActsOnOrdersAndCallsThePageBack() throws Exception {
        login("13800000003");
        // The token that login stored is reused to create orders directly on the server, as
        // another client of the same user would.
        String token = Tools.getYiZhengParam(app(), "token");
        String unpaid = order(token), paid = order(token);
        // Only the second order is paid, with pay_type "4", so unpaid and paid orders take
        // different routes below.
        post(token, "Order_OperationOrder.payment", "order_id", paid, "pay_type", "4");
        MainActivity main = main();
        tab(main, R.id.tab_order_text);
        Object index = bridge(main, R.id.webviewOrder);
        // a link to another site is not opened where the token and the bridge are
        WebView web = main.findViewById(R.id.webviewOrder);
        // The order web view's client handles a link to another host itself (true) and lets the
        // web view load the orders host's page (false).
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.orders.example/index.html#/orderList"));
        // One JSON order is reused throughout. Variants replace order_type, or swap the unpaid id
        // for the paid one.
        String o = "{\"order_id\":\"" + unpaid + "\",\"order_type\":\"1\",\"type\":\"1\",\"order_index\":\"0\",\"order_name\":\"代理记账\",\"order_price\":\"200.00\"}";
        call(index, "WebViewOrderDetailClick", o);
        assertStarted(OrderProductDetaileActivity.class, "order_id", unpaid);
        call(index, "WebViewOrderDetailPayClick", o);
        Intent pay = assertStarted(PayOrderActivity.class, "order_price", "200.00");
        // The payment screen gets the price from the order JSON and an "ac" extra of "1".
        assertEquals("1", pay.getStringExtra("ac"));
        // With order_type "2", the detail goes to OrderDetailNeedActiivty instead of
        // OrderProductDetaileActivity.
        call(index, "WebViewOrderDetailClick", o.replace("\"order_type\":\"1\"", "\"order_type\":\"2\""));
        assertStarted(OrderDetailNeedActiivty.class, "order_type", "2");
        call(index, "WebViewOrderDetailApplyClick", o.replace(unpaid, paid));
        // Asking for an invoice on the paid order shows a confirmation; only after OK does
        // ApplyPriceActivity start.
        dialog(main).findViewById(R.id.btn_ok).performClick();
        assertStarted(ApplyPriceActivity.class, "order_id", paid);
        call(index, "WebViewOrderAdviseClick", o);
        assertStarted(ComplaintProposalActivity.class, "order_id", unpaid);
        call(index, "WebViewOrderDetailCommentClick", o);
        assertStarted(OrderSuccessActivity.class, "order_name", "代理记账");
        call(index, "WebViewOrderDetailLookComment", o);
        assertStarted(OrderSuccessDetaileActivity.class, "order_id", unpaid);

        call(index, "WebViewOrderDetailDeleteClick", o);
        dialog(main).findViewById(R.id.btn_ok).performClick();
        // After the delete is confirmed, the page is called back with dealOrderCallback carrying
        // order_status "2", and the server row holds the same value.
        Stubs.waitFor(() -> lastUrl(main, R.id.webviewOrder).startsWith("javascript:dealOrderCallback("));
        assertTrue(lastUrl(main, R.id.webviewOrder).contains("\"order_status\":\"2\""));
        assertEquals("2", str(row("orders", unpaid), "order_status"));

        call(index, "WebViewOrderDetailSureClick", o.replace(unpaid, paid));
        dialog(main).findViewById(R.id.btn_ok).performClick();
        // Confirming the paid order calls the page back with dealOrderSure, and the server row's
        // order_status becomes "3".
        Stubs.waitFor(() -> lastUrl(main, R.id.webviewOrder).startsWith("javascript:dealOrderSure("));
        assertEquals("3", str(row("orders", paid), "order_status"));
    }

    @Test
    public void sellerAgreesOrRefusesARefundFromTheOrderTab() throws Exception {
        // The buyer's token comes from the server without touching the app's stored parameters;
        // the app itself is then logged in as the seller.
        String buyer = loginToken("13800000003");
        String a = order(buyer), b = order(buyer);
        for (String id : new String[]{a, b}) {
            post(buyer, "Order_OperationOrder.payment", "order_id", id, "pay_type", "4");
            // Both orders are paid and then have refunds requested by the buyer before the seller
            // acts on them.
            post(buyer, "Order_OperationOrder.refund", "order_id", id, "reason", "不需要了");
        }
        login("13800000001");
        MainActivity main = main();
        tab(main, R.id.tab_order_text);
        Object index = bridge(main, R.id.webviewOrder);
        call(index, "WebViewOrderDelClick", "{\"order_id\":\"" + a + "\",\"order_type\":\"1\",\"type\":\"2\",\"order_index\":\"0\"}");
        dialog(main).findViewById(R.id.btn_ok).performClick();
        // OK on the dialog agrees to order a's refund; the page gets dealManOrder, and the row's
        // is_refund becomes "2".
        Stubs.waitFor(() -> lastUrl(main, R.id.webviewOrder).startsWith("javascript:dealManOrder("));
        assertEquals("2", str(row("orders", a), "is_refund"));
        call(index, "WebViewOrderDelClick", "{\"order_id\":\"" + b + "\",\"order_type\":\"1\",\"type\":\"2\",\"order_index\":\"1\"}");
        // The cancel button refuses order b's refund. Success is read from the server row
        // (is_refund "3"), not from a page callback.
        dialog(main).findViewById(R.id.btn_cancael).performClick();
        Stubs.waitFor(() -> "3".equals(str(row("orders", b), "is_refund")));
        // a refund already decided: the server's msg is shown
        call(index, "WebViewOrderDelClick", "{\"order_id\":\"" + a + "\",\"order_type\":\"1\",\"type\":\"2\",\"order_index\":\"0\"}");
        dialog(main).findViewById(R.id.btn_ok).performClick();
        Stubs.waitFor(() -> "该订单没有待处理的退款".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- helpers

    /** The device's geocoder: every fix lies in Nanshan, Shenzhen. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so code that checks isPresent goes on to call
            // getFromLocation.
            return true;
        }

        @Implementation
        protected java.util.List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            address.setSubLocality("南山区");
            address.setAddressLine(0, "科技园");
            return Collections.singletonList(address);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in through the app's own request, which stores the session as the login screen does. The device
     * number is this device's ("null": no IMEI here), so the chat services earlier tests left connected take
     * the server's "logged in elsewhere" notice as their own device's and keep the session.
     */
    static void login(String phone) {
        Tools.clearXinDuSp(app());
        Tools.updateXinDuSp(app(), "login_secrect", "1");
        // Empty success and complete bodies mean completion is detected by polling for user_id
        // below. A failure reply throws inside the callback.
        new SerivceFactory(app()).getLogin(phone, "abc123", String.valueOf(Tools.getImei(app())), new INetCallBack() {
            public void success(Object o) { }
            public void fail(Object o) { throw new AssertionError("login failed"); }
            public void complete(Object o) { }
        });
        Stubs.waitFor(() -> Tools.getYiZhengParam(app(), "user_id") != null);
    }

    /** A session of another user, taken straight from the server. */
    static String loginToken(String phone) throws Exception {
        // The password is encrypted with Tools.getRSAValue before posting. If the reply has no
        // token, str turns it into "".
        return str(post(null, "Member_Login.index", "phone", phone, "password", Tools.getRSAValue("abc123"), "device_no", String.valueOf(Tools.getImei(app()))), "token");
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After setup, 1500 ms of advance lets the work the screen posts during startup run before
        // the caller touches it.
        Stubs.advance(1500);
        return main;
    }

    /** Taps a tab of the bottom bar: its container, the parent of its label. */
    static void tab(MainActivity main, int labelId) {
        ((View) main.findViewById(labelId).getParent()).performClick();
        // Advances 500 ms so the tab switch and any screen it starts have happened before the
        // caller checks.
        Stubs.advance(500);
    }

    static Object bridge(Activity a, int webViewId) {
        WebView web = a.findViewById(webViewId);
        assertNotNull(web);
        // Reads the object the web view registered under the name "index". Null here means the web
        // view registered no such interface, so the assert stops the test early.
        Object index = shadowOf(web).getJavascriptInterface("index");
        assertNotNull(index);
        return index;
    }

    static String lastUrl(Activity a, int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Calls a bridge method as the page does (with String arguments). */
    static void call(Object index, String name, String... args) throws Exception {
        // Looks up a public method whose parameter count equals args.length, all of them String.
        // For example, call(index, "GetMsgFun") finds GetMsgFun(), and a wrong count raises
        // NoSuchMethodException.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = index.getClass().getMethod(name, types);
        m.invoke(index, (Object[]) args);
        // 100 ms lets whatever the bridge method posted to the main thread run before the caller
        // asserts.
        Stubs.advance(100);
    }

    static Intent assertStarted(Class<?> screen, String extra, String value) {
        // Takes the next started intent from the queue, so each call checks one launch in order. A
        // null extra value passes whenever that extra is absent.
        Intent next = Stubs.nextStarted();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
        return next;
    }

    /** The dialog the app's PopWindowEvent shows (all under one tag). */
    static android.app.Dialog dialog(Activity a) {
        // Advancing first lets the dialog fragment's transaction commit, so findFragmentByTag can
        // see it.
        Stubs.advance(100);
        android.app.DialogFragment f = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("donateSuccessDialog");
        assertNotNull("no dialog", f);
        return f.getDialog();
    }

    /** An unpaid order of product 1 (shop 1) bought with the given session. */
    static String order(String token) throws Exception {
        // Product "1" with spec_id "0" is the default purchase used throughout this class.
        return order(token, "1");
    }

    static String order(String token, String product) throws Exception {
        // The products field is a JSON array with one entry; the new order's id is read from the
        // reply's data, giving "" if it is absent.
        return str(post(token, "Order_AddOrder.product", "products", "[{\"product_id\":\"" + product + "\",\"spec_id\":\"0\"}]"), "order_id");
    }

    static JsonObject user(String id) {
        return row("users", id);
    }

    /**
     * Fetches the whole table through the server's admin "state" call and scans it linearly by
     * string id. Returns null when no row matches.
     */
    static JsonObject row(String table, String id) {
        Map<String, String> p = new HashMap<>();
        p.put("table", table);
        for (JsonElement e : Stubs.server().admin("state", p).getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Keeps only payment rows whose kind is "package" and whose pay_type equals the argument. The
     * list is empty when none match, so get(0) on it throws.
     */
    static java.util.List<JsonObject> packagePayments(String payType) {
        Map<String, String> p = new HashMap<>();
        p.put("table", "payments");
        java.util.List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Stubs.server().admin("state", p).getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "kind").equals("package") && str(x, "pay_type").equals(payType)) out.add(x);
        }
        return out;
    }

    static String str(JsonObject o, String k) {
        // Returns "" for a null object, a missing key or a JSON null, so callers can compare with
        // equals without null checks. For example, str(null, "id") returns "".
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    /** A form POST to the stubs server's endpoint s, as another client would send it; returns data (fails on an error reply). */
    static JsonObject post(String token, String s, String... kv) throws Exception {
        // Fails with the whole reply as the message unless code is 200.
        JsonObject r = Stubs.api(s, token, kv);
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        // Data that is not an object, such as null or an array, becomes an empty JsonObject, on
        // which str returns "".
        return r.get("data").isJsonObject() ? r.getAsJsonObject("data") : new JsonObject();
    }
}
