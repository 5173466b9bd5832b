/*
 * Drives the wallet screens under Robolectric against one stub server, checking the intents they
 * start, the toasts they show and the server's tables afterwards. Most tests first call
 * provider(), which registers a fresh phone through the app's own SerivceFactory, then sends the
 * verification requests with api() and approves them with admin(). Later helpers such as api(),
 * user() and card() act for the user that provider() set up last, so provider() has to run first
 * in each test. The server and the phone counter are static and shared by every test in the class.
 */
package com.cn.teltenor.heyushi.easycard;

import com.cn.teltenor.heyushi.easycard.Stubs.Reply;
import static com.cn.teltenor.heyushi.easycard.Stubs.row;
import static com.cn.teltenor.heyushi.easycard.Stubs.text;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.MyWalletActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.MyBZJActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletBankDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletCashActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletMyBankCardListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletMyBillActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletMyBillDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletRechargeActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.money.CompanyWallectionBankAddActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Wallet jobs: balance and deposit, recharge (billing stand-ins answer unpaid), withdrawal, bank cards, bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Started once for the class; each test adds its own users, payments and cards to it, and
     * admin("state", ...) reads those tables back.
     */
    private static StubServer server;
    /**
     * Seeds the phone counter from the clock, so phone numbers vary from run to run; provider()
     * turns a value such as 12345678 into "13512345678" and increments it.
     */
    private static long next = System.nanoTime() % 100000000L;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        server = Stubs.server();
    }

    @Test
    public void walletShowsTheBalanceAndTheDepositLeadsToRechargeOrWithdrawal() {
        // the extras the "My" tab passes from the loaded profile
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)
                .putExtra("wallet_num", "88.00").putExtra("bzj", "500.00")).setup().get();
        assertEquals("88.00", text(wallet, R.id.myWalletPrice));
        // The deposit row forwards the "bzj" extra it was given, and the started intent is taken
        // from the queue so it can be launched by hand.
        wallet.findViewById(R.id.myBZJLayout).performClick();
        Intent deposit = Stubs.nextStarted();
        assertEquals("500.00", deposit.getStringExtra("bzj"));
        MyBZJActivity bzj = Robolectric.buildActivity(MyBZJActivity.class, deposit).setup().get();
        assertEquals("500.00", text(bzj, R.id.text_bzj));
        // The withdraw button first asks for confirmation, and only the dialog's OK starts the
        // cash screen, with type "2" for a deposit withdrawal.
        bzj.findViewById(R.id.Bttonwallect_tx).performClick();
        tap(R.id.btn_ok);
        Intent cash = Stubs.nextStarted();
        assertEquals(WalletCashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("2", cash.getStringExtra("type"));
        assertEquals("500.00", cash.getStringExtra("bzj"));
        // Recharge replaces the deposit screen rather than stacking on it, so the deposit screen
        // must be finishing.
        bzj.findViewById(R.id.Bttonwallect).performClick();
        assertEquals(WalletRechargeActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        assertTrue(bzj.isFinishing());
        // From the balance row the same cash screen opens with type "1", and the "bzj" extra then
        // carries the balance of 88.00, not the deposit.
        wallet.findViewById(R.id.CashLayout).performClick();
        cash = Stubs.nextStarted();
        assertEquals("1", cash.getStringExtra("type"));
        assertEquals("88.00", cash.getStringExtra("bzj"));
        // the deposit notes outlive a rotation and still close with their button
        ActivityController<MyBZJActivity> notes = Robolectric.buildActivity(MyBZJActivity.class, deposit).setup();
        notes.get().findViewById(R.id.needread).performClick();
        notes.recreate();
        tap(R.id.btn_ok);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void depositRechargeIsLeftUnpaidByAlipayAndHandedToWeChat() {
        String phone = provider();
        WalletRechargeActivity pay = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        // "1a" is not a number, so the screen gives its error toast on its own.
        type(pay, R.id.edit_price, "1a");
        pay.findViewById(R.id.alipaycheckBox).performClick();
        pay.findViewById(R.id.Bttonwallect).performClick();
        assertEquals("支付异常", ShadowToast.getTextOfLatestToast());
        // With a valid amount a bond payment of 200.00 is created, and Alipay answers unpaid, so
        // the row stays in state "0" and caution_money stays at 0.
        type(pay, R.id.edit_price, "200");
        pay.findViewById(R.id.Bttonwallect).performClick();
        Stubs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject p = last("payments");
        assertEquals("bond", p.get("kind").getAsString());
        assertEquals("200.00", p.get("amount").getAsString());
        assertEquals("0", p.get("state").getAsString());
        assertEquals("0", user(phone).get("caution_money").getAsString());

        // Switching to WeChat sends a new payment request with pay_type "3"; after half a second
        // the screen must still be open.
        pay.findViewById(R.id.weixincheckBox).performClick();
        pay.findViewById(R.id.Bttonwallect).performClick();
        Stubs.waitFor(() -> "3".equals(last("payments").get("pay_type").getAsString()));
        Stubs.advance(500);
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void depositIsWithdrawnToACardWithAnSmsCodeAndAnEmptyBalanceIsRefused() {
        String phone = provider();
        // The paid deposit of 300 gives the server something to withdraw, and after the request
        // caution_money is back at "0".
        paidDeposit(300);
        WalletCashActivity cash = Robolectric.buildActivity(WalletCashActivity.class, new Intent(app, WalletCashActivity.class)
                .putExtra("bzj", "300.00").putExtra("type", "2")).setup().get();
        RecyclerView cards = cash.findViewById(R.id.wallectRecycler_view);
        // Cards load in the background, so the test waits for the adapter and its first row; that
        // row is the card the provider registered with.
        Stubs.waitFor(() -> cards.getAdapter() != null && row(cards, 0) != null);
        row(cards, 0).findViewById(R.id.onItemClick).performClick();
        cash.findViewById(R.id.wallect).performClick();
        smsDialog(phone, "101");
        finished(cash);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("0", user(phone).get("caution_money").getAsString());

        // A balance withdrawal with "0.00" gets through the SMS step, and the server then refuses
        // it with its own toast.
        WalletCashActivity balance = Robolectric.buildActivity(WalletCashActivity.class, new Intent(app, WalletCashActivity.class)
                .putExtra("bzj", "0.00").putExtra("type", "1")).setup().get();
        RecyclerView cards2 = balance.findViewById(R.id.wallectRecycler_view);
        Stubs.waitFor(() -> cards2.getAdapter() != null && row(cards2, 0) != null);
        row(cards2, 0).findViewById(R.id.onItemClick).performClick();
        balance.findViewById(R.id.wallect).performClick();
        smsDialog(phone, "102");
        Stubs.waitFor(() -> "暂无可提现的余额".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardListKeepsTheMerchantCardAndOpensTheOthers() {
        String phone = provider();
        bind(phone, "6228480000001111");
        WalletMyBankCardListActivity list = Robolectric.buildActivity(WalletMyBankCardListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.wallectBankRecyclerList);
        // Two rows are expected: the merchant card from provider() first, then the card bound
        // here.
        Stubs.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && row(rv, 1) != null);
        // Only the last four digits of 6222020000009999 are shown, and that card refuses to be
        // unbound.
        assertEquals("**** **** **** 9999", ((TextView) row(rv, 0).findViewById(R.id.backCardNumber)).getText().toString());
        row(rv, 0).findViewById(R.id.onItemClick).performClick();
        assertEquals(" 该卡为商家绑定银行卡,无法解绑", ShadowToast.getTextOfLatestToast());
        row(rv, 1).findViewById(R.id.onItemClick).performClick();
        Intent detail = Stubs.nextStarted();
        assertEquals(WalletBankDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("wallet", detail.getStringExtra("way"));
        assertEquals(card(phone, "6228480000001111").get("id").getAsString(), detail.getStringExtra("bank_id"));
        list.findViewById(R.id.img_more).performClick();
        assertEquals(CompanyWallectionBankAddActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void cardIsBoundInTheHoldersNameWithAnSmsCodeThatAShortNumberLeavesUsable() throws Exception {
        String phone = provider();
        CompanyWallectionBankAddActivity add = Robolectric.buildActivity(CompanyWallectionBankAddActivity.class).setup().get();
        // The holder's name is filled in from the verified profile, so waiting for it also waits
        // for the profile request.
        Stubs.waitFor(() -> "孙七".equals(text(add, R.id.cardNametv)));
        // The short number reaches the server, which rejects it; the SMS code already typed stays
        // valid for the second attempt.
        type(add, R.id.cardNumbertv, "62170");
        type(add, R.id.bank_address, "福田支行");
        type(add, R.id.bank_phone, phone);
        add.findViewById(R.id.buttonYanZhenma).performClick();
        Stubs.waitFor(() -> server.smsCode(phone, "201") != null);
        type(add, R.id.bank_code, server.smsCode(phone, "201"));
        add.findViewById(R.id.nextBankCard).performClick();
        Stubs.waitFor(() -> "银行卡号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.cardNumbertv, "6217000000002222");
        Thread.sleep(1000); // the button takes one tap a second
        add.findViewById(R.id.nextBankCard).performClick();
        finished(add);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = card(phone, "6217000000002222");
        // Neither the bank name nor the holder was typed on this screen, so both are set by the
        // server.
        assertEquals("中国建设银行", c.get("bank_name").getAsString());
        assertEquals("孙七", c.get("username").getAsString());
    }

    @Test
    public void cardDetailShowsTheCardAndUnbindsItWithAnSmsCode() {
        String phone = provider();
        bind(phone, "6228480000003333");
        String id = card(phone, "6228480000003333").get("id").getAsString();
        // With way "wallet" and a bank_id, the screen loads that card and offers to unbind it.
        WalletBankDetailActivity detail = Robolectric.buildActivity(WalletBankDetailActivity.class, new Intent(app, WalletBankDetailActivity.class)
                .putExtra("bank_id", id).putExtra("way", "wallet").putExtra("list", "0")).setup().get();
        Stubs.waitFor(() -> "中国农业银行".equals(text(detail, R.id.backName)));
        detail.findViewById(R.id.cancle_bind).performClick();
        tap(R.id.btn_ok);
        smsDialog(phone, "103");
        finished(detail);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The card row is gone, so card() finds nothing and returns null.
        assertEquals(null, card(phone, "6228480000003333"));

        // Without a bank_id, way "business" shows the merchant card, whose unbind button is
        // hidden.
        WalletBankDetailActivity business = Robolectric.buildActivity(WalletBankDetailActivity.class,
                new Intent(app, WalletBankDetailActivity.class).putExtra("way", "business")).setup().get();
        Stubs.waitFor(() -> "中国工商银行".equals(text(business, R.id.backName)));
        assertEquals(View.GONE, business.findViewById(R.id.cancle_bind).getVisibility());
    }

    @Test
    public void billsAreListedAndABillOpensItsDetail() {
        provider();
        // The paid deposit of 150 becomes the bill in the first row, and its detail must show
        // 150.00 and the same order_sn as the list passed.
        paidDeposit(150);
        WalletMyBillActivity bills = Robolectric.buildActivity(WalletMyBillActivity.class).setup().get();
        RecyclerView rv = ((SwipeRecyclerView) bills.findViewById(R.id.recyclerViewswalletbillList)).getRecyclerView();
        Stubs.waitFor(() -> rv.getAdapter() != null && row(rv, 0) != null);
        row(rv, 0).findViewById(R.id.onItemClick).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(WalletMyBillDetailActivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getStringExtra("order_sn"));
        WalletMyBillDetailActivity detail = Robolectric.buildActivity(WalletMyBillDetailActivity.class, i).setup().get();
        Stubs.waitFor(() -> text(detail, R.id.price).contains("150.00"));
        assertEquals(i.getStringExtra("order_sn"), text(detail, R.id.order_num));
    }

    // ------------------------------------------------------------------ helpers

    /** A verified personal provider "孙七" whose application staff approved (its card 6222020000009999); returns the phone. */
    private String provider() {
        // The modulo keeps the suffix at eight digits: a counter of 100000005 gives "13500000005".
        String phone = String.format("135%08d", next++ % 100000000L);
        // Clears what the previous test stored in the app's preferences before registering again.
        Tools.clearXinDuSp(app);
        // Scene "1" asks for a registration code; the server records it, so smsCode can read it
        // back at once.
        sms(phone, "1");
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        // The password is encrypted with Tools.getRSAValue before it goes into the form.
        m.put("password", Tools.getRSAValue("abc123"));
        m.put("code", server.smsCode(phone, "1"));
        m.put("device_no", "test");
        Reply reg = new Reply();
        new SerivceFactory(app).doRegisterInformation(m, reg);
        // await blocks until the callback has answered; a null ok fails the test here instead of
        // in a later request.
        assertNotNull(reg.await().ok);
        Tools.updateXinDuSp(app, "is_login", "true");
        // The order matters: personal verification is approved first, then a second code (scene
        // "201") goes with the provider application and its card, and that application is approved
        // last.
        api("Member_Authentication.personalSubmit", "personal_name", "孙七", "personal_identity", "440301199001011234");
        admin("approvePersonal", "phone", phone);
        sms(phone, "201");
        api("Member_Authentication.memberSubmit", "username", "孙七", "bank_account", "6222020000009999", "branch", "南山支行", "phone", phone,
                "code", server.smsCode(phone, "201"), "service_category", "[{\"id\":\"6\",\"name\":\"律师服务\"}]");
        admin("approveProvider", "phone", phone);
        return phone;
    }

    /** A deposit paid through Alipay: the payment request the recharge screen makes, then the gateway's notice. */
    private void paidDeposit(int amount) {
        // Pay type "2" is Alipay; the payment row is created unpaid, and payNotify marks it paid.
        api("Member_Wallet.paymentBond", "pay_type", "2", "price", String.valueOf(amount));
        // last() takes the newest payments row, which is the one just created by this request.
        admin("payNotify", "pay_sn", last("payments").get("pay_sn").getAsString());
    }

    private void bind(String phone, String account) {
        // Binding uses scene "201", the same scene as the provider application, so it reads the
        // code that was sent last.
        sms(phone, "201");
        api("Member_Wallet.bindingCard", "phone", phone, "bank_account", account, "branch", "某支行", "code", server.smsCode(phone, "201"));
    }

    /**
     * Asks for the code through the app's own request and waits for the answer, so that
     * server.smsCode finds the code afterwards.
     */
    private void sms(String phone, String scene) {
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        m.put("scene", scene);
        Reply r = new Reply();
        new SerivceFactory(app).getVerificationCode(m, r);
        r.await();
    }

    /** Fills the SMS code dialog: asks for the code, types what the phone received, confirms. */
    private static void smsDialog(String phone, String scene) {
        // Gives the screen time to show its code dialog before the latest dialog is read.
        Stubs.advance(300);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.buttonYanZhenma).performClick();
        // The code request runs in the background, so the test polls until the server holds a code
        // for this phone and scene.
        Stubs.waitFor(() -> server.smsCode(phone, scene) != null);
        ((EditText) d.findViewById(R.id.code)).setText(server.smsCode(phone, scene));
        d.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Waits before the tap so the dialog is showing, and after it so the click's effects have run.
     */
    private static void tap(int id) {
        Stubs.advance(300);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Stubs.advance(300);
    }

    /**
     * The arguments come in key and value pairs; an odd count such as ("phone") throws
     * ArrayIndexOutOfBoundsException when kv[1] is read.
     */
    private JsonElement admin(String action, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return server.admin(action, p);
    }

    /**
     * Takes the newest row, which is the last in the array; an empty table throws at get(-1).
     */
    private JsonObject last(String table) {
        JsonArray all = admin("state", "table", table).getAsJsonArray();
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * A linear search of the users table by phone; it gives null when no row matches.
     */
    private JsonObject user(String phone) {
        for (JsonElement e : admin("state", "table", "users").getAsJsonArray())
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Looks up the user first, so an unknown phone throws a NullPointerException; a missing card
     * gives null.
     */
    private JsonObject card(String phone, String account) {
        String uid = user(phone).get("id").getAsString();
        for (JsonElement e : admin("state", "table", "cards").getAsJsonArray())
            if (uid.equals(e.getAsJsonObject().get("user_id").getAsString()) && account.equals(e.getAsJsonObject().get("bank_account").getAsString()))
                return e.getAsJsonObject();
        return null;
    }

    /** One request of the logged-in user, as the screens that come before the tested one send it. */
    private void api(String s, String... kv) {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.httpUrl() + "?s=" + s)
                .header("token", Tools.getYiZhengParam(app, "token")).post(f.build()).build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
        } catch (java.io.IOException e) {
            // Wrapped in an unchecked exception so that tests and helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void finished(Activity a) {
        try {
            Stubs.waitFor(a::isFinishing);
        } catch (AssertionError e) {
            // The latest toast usually gives the screen's reason for staying open, so it goes into
            // the failure message.
            throw new AssertionError("still open; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void type(Activity a, int id, String s) {
        EditText e = a.findViewById(id);
        // The whole text is replaced, so a second call overwrites the first one: "62170" is
        // replaced by the full card number, not added to.
        e.getText().replace(0, e.length(), s);
    }
}
