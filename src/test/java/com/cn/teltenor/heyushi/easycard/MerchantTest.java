/*
 * Robolectric tests that drive the merchant screens of the app against a stub server started once
 * for the whole class, covering onboarding, the provider hubs, service products and buying from an
 * agent. Each test first builds its accounts through the app's own service client (user, then
 * verify, then provider) and uses the stub's admin actions to approve what staff would approve. It
 * then builds a screen, types into its fields, answers pickers and dialogs, and checks the started
 * intent, the latest toast or the records the stub stores. The helpers share the static server,
 * the phone counter and the app's stored session, which user() wipes each time it runs.
 */
package com.cn.teltenor.heyushi.easycard;

import static com.cn.teltenor.heyushi.easycard.Stubs.field;
import com.cn.teltenor.heyushi.easycard.Stubs.Reply;
import static com.cn.teltenor.heyushi.easycard.Stubs.row;
import static com.cn.teltenor.heyushi.easycard.Stubs.text;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.bean.serivcebean.RegisterBean;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.AgmentAuthentResultActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PersionInformationEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.SelectSerivceTypeEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletBankDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyProfileEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.LegistAuthentActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.ServiceBusinessmanCompany;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.ServiceBusinessmanPersional;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.ShowAlreadyAuthentionActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.SelectSerivceTypeActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.authen.CompanyFirstAuthenProvinceActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyInformationEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.PersionAndCompanyTypeActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.CompanyBankCardAddActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyEmployeeAddActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyEmployeeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.EmployeeAddEWMActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.EmployeeAddMoblieActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.MyCompanyInformationAddActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.MyCompanyListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.MyPersionalInformationAddActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.MypersionalListActivity;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.cn.teltenor.heyushi.easycard.ui.detail.ServiceDetailesActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.MyCompanyShowActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.NoticeSyatemDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyLegalPersionActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.company.CompanyProfileActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.money.CompanyWallectionBankAddActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.money.WallectionBankAddDetailActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Staffes;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductTypeBean;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProductListRecyclerViewAdapter;
import com.cn.teltenor.heyushi.easycard.db.PriductManger;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.AgmentProductsTypeListActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.ComfirmOrderActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ProductsTypeChildListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ServiceAddTypeListViewActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ServiceProductAddDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ServiceProductAddSelectTypeActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProductListAgmentAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ChoseProductAdapter;
import com.cn.teltenor.heyushi.easycard.ui.order.adapter.AgentEmployereProductAdapter;
import com.cn.teltenor.heyushi.easycard.bean.PayProductEntity;
import com.cn.teltenor.heyushi.easycard.bean.AgentEmployereEntity;
import java.util.Arrays;
import static org.junit.Assert.assertNull;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant jobs: onboarding (personal and company), the provider hubs and their screens, service products, buying from an agent. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    /**
     * Shared by every test and helper. It is set once before the first test, and all records the
     * tests read back come from its tables.
     */
    private static StubServer server;
    /**
     * Source of unique phone numbers for user(). Taking the nanosecond clock modulo 100000000
     * keeps the counter within the eight digits that user() formats after the prefix.
     */
    private static long next = System.nanoTime() % 100000000L;

    /**
     * The Robolectric application, used as the context for intents, stored settings, the cache
     * folder and the service client.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starting the stub once keeps its tables across tests. Each test therefore relies on fresh
     * phone numbers, not on an empty server.
     */
    @BeforeClass
    public static void server() {
        server = Stubs.server();
    }

    // ------------------------------------------------------------------ onboarding

    @Test
    public void choosingPersonalOrCompanyStoresTheChoiceAndOpensCategories() {
        // A fresh logged-in user; this screen needs no verified identity.
        user();
        PersionAndCompanyTypeActivity type = Robolectric.buildActivity(PersionAndCompanyTypeActivity.class).setup().get();
        // The agentShoppingLayout row is the company choice. It must store "company" and also pass
        // it as the "type" extra to the category screen.
        type.findViewById(R.id.agentShoppingLayout).performClick();
        assertEquals("company", Tools.getYiZhengParam(app, "company_or_personal"));
        // Stubs.nextStarted hands back the intent the screen started last, so each assertion reads
        // the screen that this click opened.
        Intent i = Stubs.nextStarted();
        assertEquals(SelectSerivceTypeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("company", i.getStringExtra("type"));
        assertTrue(type.isFinishing());
    }

    @Test
    public void myTabOffersOnboardingToAVerifiedUserAndOpensTheHubOfAProvider() {
        // The first half checks a verified user who has no provider record, and the second half
        // checks an approved personal provider.
        String phone = user();
        verify(phone, "周八");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my_click).performClick();
        // The tab fills its profile from the server asynchronously, so the test waits for the
        // verified name before it taps the company row.
        Stubs.waitFor(() -> "周八".equals(text(main, R.id.userNameTv)));
        main.findViewById(R.id.myCompanyLayout).performClick();
        // A user without a provider record is offered onboarding in a dialog; confirming it with
        // btn_ok leads to the personal or company choice.
        tap(R.id.btn_ok);
        assertEquals(PersionAndCompanyTypeActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());

        // provider() replaces the stored session, so a second MainActivity is built for the new
        // user and not reused from the first half.
        String provider = provider(false);
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        main2.findViewById(R.id.tab_my_click).performClick();
        Stubs.waitFor(() -> "孙七".equals(text(main2, R.id.userNameTv)));
        Stubs.advance(500);
        main2.findViewById(R.id.myCompanyLayout).performClick();
        assertEquals(ServiceBusinessmanPersional.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        main2.findViewById(R.id.serviceProductsLayout).performClick();
        assertEquals(ServiceAddTypeListViewActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pickedCategoriesGoToTheIdentityStepOfAnUnverifiedUser() {
        user();
        // A personal_status of "-1" makes the app treat the user as unverified, so the Next button
        // has to lead to the identity step and not to the result screen.
        Tools.updateXinDuSp(app, "personal_status", "-1");
        SelectSerivceTypeActivity pick = Robolectric.buildActivity(SelectSerivceTypeActivity.class,
                new Intent(app, SelectSerivceTypeActivity.class).putExtra("type", "periosnl")).setup().get();
        RecyclerView grid = pick.findViewById(R.id.ListviewRecyclerView);
        // Categories arrive from the server, so the test waits until the adapter exists and row 1
        // has been laid out.
        Stubs.waitFor(() -> grid.getAdapter() != null && row(grid, 1) != null);
        ((CheckBox) row(grid, 1).findViewById(R.id.checkBoxSelect)).setChecked(true);
        pick.findViewById(R.id.subittypeNext).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(CompanyFirstAuthenProvinceActivity.class.getName(), i.getComponent().getClassName());
        // Only row 1 is checked, so the category list handed on holds exactly one entry, with its
        // id and name.
        assertEquals("[{\"id\":\"6\",\"name\":\"律师服务\"}]", message(i).get("service_category"));
    }

    @Test
    public void personalMerchantSubmitsIdentityThenBindsACardAndApplies() throws Exception {
        String phone = user();
        HashMap<String, Object> cats = new HashMap<>();
        cats.put("service_category", "[{\"id\":\"6\",\"name\":\"律师服务\"}]");
        // The categories reach this screen the same way the category step passes them, as a
        // serializable map under "message".
        CompanyFirstAuthenProvinceActivity id = Robolectric.buildActivity(CompanyFirstAuthenProvinceActivity.class,
                new Intent(app, CompanyFirstAuthenProvinceActivity.class).putExtra("message", cats)).setup().get();
        type(id, R.id.cardNametv, "张三");
        type(id, R.id.CadrIDNumber, "440301199001011234");
        File front = image("front"), back = image("back"), hand = image("hand");
        pick(id, R.id.serivceimage1, front);
        pick(id, R.id.serivceimage2, back);
        pick(id, R.id.serivceimage3, hand);
        // Each picked photo is uploaded first, and the screen stores the returned path in path1,
        // path2 or path3. Submitting before all three are set would send the form without them.
        Stubs.waitFor(() -> field(id, "path1") != null && field(id, "path2") != null && field(id, "path3") != null);
        id.findViewById(R.id.subitProduct).performClick();
        // A lambda cannot assign a local variable, so a one-element array holds the intent. The
        // loop polls until the identity upload finishes and the card step has been started.
        Intent[] bank = new Intent[1];
        Stubs.waitFor(() -> (bank[0] = Stubs.nextStarted()) != null);
        assertEquals(CompanyBankCardAddActivity.class.getName(), bank[0].getComponent().getClassName());
        JsonObject u = user(phone);
        assertEquals("张三", u.get("true_name").getAsString());
        // After submission the server holds the identity with personal_status "0", pending review,
        // and the back photo's URL points into the stub's own files.
        assertEquals("0", u.get("personal_status").getAsString());
        assertTrue(u.get("photo_back").getAsString().startsWith(server.httpUrl()));

        // The card step reads the personal or company choice from the stored settings, so the test
        // sets it as the type screen would.
        Tools.updateXinDuSp(app, "company_or_personal", "periosnl");
        CompanyBankCardAddActivity card = Robolectric.buildActivity(CompanyBankCardAddActivity.class, bank[0]).setup().get();
        type(card, R.id.cardNametv, "张三");
        type(card, R.id.cardNumbertv, "6222020000001234");
        type(card, R.id.bank_address, "南山支行");
        type(card, R.id.phone, phone);
        card.findViewById(R.id.send_code).performClick();
        // The code screen sends scene "201". The test waits until the stub has issued that code
        // and then types exactly the value it returns.
        Stubs.waitFor(() -> server.smsCode(phone, "201") != null);
        type(card, R.id.code, server.smsCode(phone, "201"));
        card.findViewById(R.id.nextBankCard).performClick();
        finished(card);
        assertEquals("资料提交成功请耐心等待，审核", ShadowToast.getTextOfLatestToast());
        JsonObject m = merchant(phone);
        // The personal application is stored with type "0", the bank data nested under "bank", and
        // the categories kept as a parsed array.
        assertEquals("0", m.get("type").getAsString());
        assertEquals("6222020000001234", m.getAsJsonObject("bank").get("bank_account").getAsString());
        assertEquals("律师服务", m.getAsJsonArray("service_category").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void verifiedIdentityShowsTheNameAndCarriesItToTheCardStep() {
        String phone = user();
        // verify() marks the identity approved both on the server and in the stored status, so the
        // result screen shows the verified state.
        verify(phone, "李四");
        HashMap<String, Object> cats = new HashMap<>();
        cats.put("service_category", "[{\"id\":\"6\",\"name\":\"律师服务\"}]");
        AgmentAuthentResultActivity result = Robolectric.buildActivity(AgmentAuthentResultActivity.class,
                new Intent(app, AgmentAuthentResultActivity.class).putExtra("message", cats)).setup().get();
        Stubs.waitFor(() -> "李四".equals(text(result, R.id.truename)));
        assertEquals("您已成功认证身份", text(result, R.id.statepersional));
        result.findViewById(R.id.companynextEditsEdits).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(CompanyBankCardAddActivity.class.getName(), i.getComponent().getClassName());
        // The result screen adds the verified name to the "message" map, and the card screen fills
        // its name field from that map.
        assertEquals("李四", message(i).get("name"));
        CompanyBankCardAddActivity card = Robolectric.buildActivity(CompanyBankCardAddActivity.class, i).setup().get();
        assertEquals("李四", text(card, R.id.cardNametv));
    }

    @Test
    public void cardStepWithAWrongCodeOrCardNumberStaysOpenAndKeepsTheCode() throws Exception {
        String phone = user();
        verify(phone, "李四");
        Tools.updateXinDuSp(app, "company_or_personal", "periosnl");
        HashMap<String, Object> m = new HashMap<>();
        m.put("service_category", "[{\"id\":\"6\",\"name\":\"律师服务\"}]");
        m.put("name", "李四");
        CompanyBankCardAddActivity card = Robolectric.buildActivity(CompanyBankCardAddActivity.class,
                new Intent(app, CompanyBankCardAddActivity.class).putExtra("message", m)).setup().get();
        type(card, R.id.cardNumbertv, "6222020000001234");
        type(card, R.id.bank_address, "南山支行");
        // Dropping the first digit leaves ten digits, for example 13600012345 becoming 3600012345,
        // so the send-code click is refused with the eleven-digit toast and no code is issued.
        type(card, R.id.phone, phone.substring(1));
        card.findViewById(R.id.send_code).performClick();
        assertEquals("手机号不能少于11位!", ShadowToast.getTextOfLatestToast());
        type(card, R.id.phone, phone);
        card.findViewById(R.id.send_code).performClick();
        Stubs.waitFor(() -> server.smsCode(phone, "201") != null);
        // This chooses a code that can never match the real one: "111111" when the real code
        // happens to be "000000", and "000000" otherwise.
        type(card, R.id.code, "000000".equals(server.smsCode(phone, "201")) ? "111111" : "000000");
        card.findViewById(R.id.nextBankCard).performClick();
        Stubs.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!card.isFinishing());
        // Until an application succeeds the stub holds no merchant record, so merchant() returns
        // null.
        assertEquals(null, merchant(phone));
        // a short card number is refused before the code is used: the code still works once the number is right
        type(card, R.id.code, server.smsCode(phone, "201"));
        // "62220" is only five digits, so the card number check fails locally before the server is
        // asked.
        type(card, R.id.cardNumbertv, "62220");
        Thread.sleep(1000); // the button takes one tap a second
        card.findViewById(R.id.nextBankCard).performClick();
        Stubs.waitFor(() -> "银行卡号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, merchant(phone));
        type(card, R.id.cardNumbertv, "6222020000001234");
        Thread.sleep(1000);
        card.findViewById(R.id.nextBankCard).performClick();
        finished(card);
        // After both refusals the real code is still accepted, and a new application is stored
        // with status "0".
        assertEquals("0", merchant(phone).get("status").getAsString());
    }

    @Test
    public void companyDetailsAreCollectedAndSubmittedWithTheCard() throws Exception {
        String phone = user();
        verify(phone, "王五");
        // The company branch of the card step depends on this stored choice; with it the stored
        // merchant gets type "1".
        Tools.updateXinDuSp(app, "company_or_personal", "company");
        HashMap<String, Object> cats = new HashMap<>();
        cats.put("service_category", "[{\"id\":\"1\",\"name\":\"企业转让\"}]");
        CompanyInformationEditActivity edit = Robolectric.buildActivity(CompanyInformationEditActivity.class,
                new Intent(app, CompanyInformationEditActivity.class).putExtra("message", cats)).setup().get();
        type(edit, R.id.companyNameTv, "深圳某某科技有限公司");
        Stubs.advance(1000);
        // The type picker is a dialog; tap() finds the option text in it and clicks the nearest
        // clickable ancestor.
        edit.findViewById(R.id.companyTypeTv).performClick();
        tap("股份有限公司");
        assertEquals("股份有限公司", text(edit, R.id.companyTypeTv));
        type(edit, R.id.companyzhucheTv, "91440300MA5F000000");
        edit.findViewById(R.id.companyzoneTv).performClick();
        // Confirming the area picker without scrolling accepts its default position, which the
        // field shows as "广东省 深圳市 南山区".
        tap("确定");
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.companyzoneTv));
        type(edit, R.id.companyaddressTv, "科技园一路1号");
        edit.findViewById(R.id.opnetimeTv).performClick();
        tap("确定");
        edit.findViewById(R.id.opnetimeTv2).performClick();
        tap("确定");
        type(edit, R.id.Remarksrang, "企业服务");
        pick(edit, R.id.Businesslicense, image("licence"));
        // The licence upload must finish and set imagePath before the form is submitted, otherwise
        // the next step starts without it.
        Stubs.waitFor(() -> field(edit, "imagePath") != null);
        edit.findViewById(R.id.subitProductNext).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(AgmentAuthentResultActivity.class.getName(), i.getComponent().getClassName());
        Map<String, Object> m = message(i);
        // The edit screen hands the result screen the chosen area's id and the id of the picked
        // company type. The values asserted are the ones that match the defaults and choices
        // above.
        assertEquals("440305", m.get("areaid"));
        assertEquals("2", m.get("category_id"));

        AgmentAuthentResultActivity result = Robolectric.buildActivity(AgmentAuthentResultActivity.class, i).setup().get();
        Stubs.waitFor(() -> "王五".equals(text(result, R.id.truename)));
        result.findViewById(R.id.companynextEditsEdits).performClick();
        // The bank card step is opened from the intent the result screen started, so it receives
        // the whole company map collected so far.
        CompanyBankCardAddActivity card = Robolectric.buildActivity(CompanyBankCardAddActivity.class, Stubs.nextStarted()).setup().get();
        type(card, R.id.cardNumbertv, "6217000000005678");
        type(card, R.id.bank_address, "科技园支行");
        type(card, R.id.phone, phone);
        card.findViewById(R.id.send_code).performClick();
        Stubs.waitFor(() -> server.smsCode(phone, "201") != null);
        type(card, R.id.code, server.smsCode(phone, "201"));
        card.findViewById(R.id.nextBankCard).performClick();
        finished(card);
        JsonObject mer = merchant(phone);
        assertEquals("1", mer.get("type").getAsString());
        assertEquals("深圳某某科技有限公司", mer.get("company_name").getAsString());
        // The stored company keeps the area name, the uploaded licence URL, and the verified name
        // as the card holder.
        assertEquals("南山区", mer.get("area").getAsString());
        assertTrue(mer.get("business_license").getAsString().startsWith(server.httpUrl()));
        assertEquals("王五", mer.getAsJsonObject("bank").get("username").getAsString());
    }


    // ------------------------------------------------------------------ management

    @Test
    public void personalHubShowsTheProfileSavesTheAreaAndTakesEditorReplies() {
        // A personal provider whose profile and categories exist on the server. The hub shows the
        // phone once its profile request returns.
        String phone = provider(false);
        ServiceBusinessmanPersional hub = Robolectric.buildActivity(ServiceBusinessmanPersional.class).setup().get();
        Stubs.waitFor(() -> phone.equals(text(hub, R.id.phoneNumbertv)));
        assertEquals("律师服务", text(hub, R.id.SerivceTypetv));
        hub.findViewById(R.id.AreaLayout).performClick();
        tap("确定");
        // The province field may not exist yet. String.valueOf turns a missing value into "null"
        // instead of throwing, and the quotes that JsonElement.toString adds are removed before
        // comparing.
        Stubs.waitFor(() -> "广东省".equals(String.valueOf(user(phone).get("province")).replace("\"", "")));
        assertEquals("南山区", user(phone).get("area").getAsString());
        hub.findViewById(R.id.DatebirthLayout).performClick();
        Stubs.advance(300);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Stubs.waitFor(() -> user(phone).has("birthday") && !user(phone).get("birthday").getAsString().isEmpty());
        // The birthday string shown on the hub must equal the stored one.
        assertEquals(text(hub, R.id.Datebirthtv), user(phone).get("birthday").getAsString());

        hub.findViewById(R.id.emailLayout).performClick();
        // The email row opens the shared editor for a result with type "电子邮箱". The editor's reply
        // is faked with result code 2 and the type and data extras the hub reads.
        ShadowActivity.IntentForResult edit = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(PersionInformationEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("电子邮箱", edit.intent.getStringExtra("type"));
        shadowOf(hub).receiveResult(edit.intent, 2, new Intent().putExtra("type", "电子邮箱").putExtra("data", "a@b.cn"));
        assertEquals("a@b.cn", text(hub, R.id.emailtv));
        hub.findViewById(R.id.SerivceTypeLayout).performClick();
        assertEquals(SelectSerivceTypeEditActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void companyHubOpensCompanyLegalPersonAndBankScreens() {
        // A company provider. The hub's three status rows open the company, legal person and bank
        // screens.
        provider(true);
        ServiceBusinessmanCompany hub = Robolectric.buildActivity(ServiceBusinessmanCompany.class).setup().get();
        hub.findViewById(R.id.companystatestateLayout).performClick();
        assertEquals(ShowAlreadyAuthentionActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        hub.findViewById(R.id.companylegiststateLayout).performClick();
        assertEquals(LegistAuthentActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        hub.findViewById(R.id.companybankstateLayout).performClick();
        Intent bank = Stubs.nextStarted();
        assertEquals(WalletBankDetailActivity.class.getName(), bank.getComponent().getClassName());
        // The bank screen is told, through the way extra "business", which wallet it is showing.
        assertEquals("business", bank.getStringExtra("way"));
    }

    @Test
    public void companyInfoShowsTheCompanyAndUploadsANewLogo() throws Exception {
        String phone = provider(true);
        ShowAlreadyAuthentionActivity info = Robolectric.buildActivity(ShowAlreadyAuthentionActivity.class).setup().get();
        Stubs.waitFor(() -> "测试公司".equals(text(info, R.id.companyNameTv)));
        // The zone text begins with a space, so the province, city and area appear to be joined
        // with a leading separator.
        assertEquals(" 广东省 深圳市 南山区", text(info, R.id.companyzoneTv));
        assertEquals("科技园", text(info, R.id.companyaddressTv));
        // A company with no qualifications shows "0 项".
        assertEquals("0 项", text(info, R.id.companyzhiziTv));
        String old = merchant(phone).get("logo").getAsString();
        pick(info, R.id.companylogo, image("logo"));
        // Picking a logo uploads it and saves it to the merchant record. The test waits until the
        // stored logo URL differs from the one read before.
        Stubs.waitFor(() -> !old.equals(merchant(phone).get("logo").getAsString()));
        info.findViewById(R.id.companyintroductionLayout).performClick();
        Intent intro = Stubs.nextStarted();
        assertEquals(CompanyProfileEditActivity.class.getName(), intro.getComponent().getClassName());
        // With no introduction photos the editor gets the JSON text "[]" and not an empty string.
        assertEquals("[]", intro.getStringExtra("introduction_photos"));
    }

    @Test
    public void companyIntroductionIsSavedWithKeptAndNewPhotos() throws Exception {
        String phone = provider(true);
        // A URL already on the stub server stands for a photo saved earlier; the editor must send
        // it back unchanged.
        String kept = server.httpUrl() + "files/seed/intro.png";
        CompanyProfileEditActivity edit = Robolectric.buildActivity(CompanyProfileEditActivity.class, new Intent(app, CompanyProfileEditActivity.class)
                .putExtra("introduction", "旧简介").putExtra("introduction_photos", "[\"" + kept + "\"]")).setup().get();
        GridView grid = edit.findViewById(R.id.activity_company_infortion_ca);
        // One kept photo plus one more cell. Clicking that extra cell opens the picker, which is
        // how the new photo is added.
        assertEquals(2, grid.getAdapter().getCount());
        type(edit, R.id.companyinforName, "新的公司简介");
        pickIn(edit, () -> cell(grid, 1).findViewById(R.id.push_image_item_iv).performClick(), image("p1"));
        // The images field is set once the new photo's upload returns; saving before that would
        // leave out the new photo.
        Stubs.waitFor(() -> field(edit, "images") != null);
        edit.findViewById(R.id.subitcompanyinfor).performClick();
        finished(edit);
        JsonObject m = merchant(phone);
        assertEquals("新的公司简介", m.get("introduction").getAsString());
        JsonArray photos = m.getAsJsonArray("introduction_photos");
        assertEquals(2, photos.size());
        // The saved list keeps the earlier photo first and appends the new upload after it, giving
        // two photos.
        assertEquals(kept, photos.get(0).getAsString());
    }

    @Test
    public void legalPersonShowsTheCompanysLegalIdentityAndLeadsToTheCardStep() {
        provider(true);
        LegistAuthentActivity legal = Robolectric.buildActivity(LegistAuthentActivity.class).setup().get();
        // The legal person screen loads the company's legal identity, which provider(true) created
        // through verify() with the company name.
        Stubs.waitFor(() -> "赵六".equals(text(legal, R.id.truename)));
        assertEquals("440301199001011234", text(legal, R.id.userProvinceNumber));
        legal.findViewById(R.id.companynextEditsEdits).performClick();
        Intent i = Stubs.nextStarted();
        // Only checks that the card step opens from the started intent without failing.
        Robolectric.buildActivity(CompanyBankCardAddActivity.class, i).setup();
    }

    @Test
    public void serviceCategoriesShowMineAndAChangeGoesToCustomerService() {
        provider(false);
        SelectSerivceTypeEditActivity cats = Robolectric.buildActivity(SelectSerivceTypeEditActivity.class).setup().get();
        RecyclerView grid = cats.findViewById(R.id.ListviewRecyclerView);
        Stubs.waitFor(() -> grid.getAdapter() != null && row(grid, 0) != null);
        assertEquals("律师服务", ((TextView) row(grid, 0).findViewById(R.id.typename)).getText().toString());
        cats.findViewById(R.id.subittypeNext).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(ComplaintProposalActivity.class.getName(), i.getComponent().getClassName());
        // A change of categories is not made here. The Next button opens the complaint screen with
        // the id extra "5".
        assertEquals("5", i.getStringExtra("id"));
    }

    @Test
    public void staffListShowsAnAcceptedStaffMemberAndDeletesItAfterConfirming() {
        String staffPhone = user();
        // The staff user's token must be read now, because provider() clears the stored session
        // and logs in as the provider.
        String staffToken = Tools.getYiZhengParam(app, "token");
        String phone = provider(true);
        invite(staffPhone);
        // The staff member accepts the invitation from their own session, naming the provider's
        // merchant id as company_id.
        api(staffToken, "Member_Authentication.beStaff", "is_agree", "1", "company_id", merchant(phone).get("id").getAsString());
        CompanyEmployeeListActivity list = Robolectric.buildActivity(CompanyEmployeeListActivity.class).setup().get();
        RecyclerView rv = ((SwipeRecyclerView) list.findViewById(R.id.recyclerViewcompanyemployeeList)).getRecyclerView();
        // The staff list is wrapped in a SwipeRecyclerView. The inner RecyclerView is waited on
        // until it shows exactly the one accepted member.
        Stubs.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        row(rv, 0).findViewById(R.id.onItemClick).performLongClick();
        // A long click asks for confirmation, and confirming removes the row straight away, so the
        // count is checked without waiting.
        tap("确定");
        assertEquals(0, rv.getAdapter().getItemCount());
        list.findViewById(R.id.img_more).performClick();
        assertEquals(CompanyEmployeeAddActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void staffQrCodeIsShownSavedAndShared() {
        provider(true);
        // The QR screen shows the name stored under "useralias".
        Tools.updateXinDuSp(app, "useralias", "赵六");
        EmployeeAddEWMActivity qr = Robolectric.buildActivity(EmployeeAddEWMActivity.class).setup().get();
        Stubs.waitFor(() -> field(qr, "bitmap") != null);
        assertEquals("赵六", text(qr, R.id.name));
        // The QR image is generated asynchronously into the bitmap field; a width above 20 px
        // shows an image was actually drawn.
        assertTrue(((Bitmap) field(qr, "bitmap")).getWidth() > 20);
        qr.findViewById(R.id.baocun_ewm).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        qr.findViewById(R.id.shar_ewm).performClick();
        Stubs.advance(300);
        // The share dialog's WeChat row is tapped; in the test environment sharing reports the
        // failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.umeng_socialize_wechatLayout).performClick();
        Stubs.advance(300);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffInvitedByMobileNumberGetsTheInvitation() {
        String staffPhone = user();
        String phone = provider(true);
        CompanyEmployeeAddActivity add = Robolectric.buildActivity(CompanyEmployeeAddActivity.class).setup().get();
        add.findViewById(R.id.employeeAddLayout).performClick();
        EmployeeAddMoblieActivity mobile = Robolectric.buildActivity(EmployeeAddMoblieActivity.class, Stubs.nextStarted()).setup().get();
        type(mobile, R.id.addMoblie, staffPhone);
        mobile.findViewById(R.id.subitProducttypeadd).performClick();
        finished(mobile);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        // New invitations are appended to the invites table, so the last record is the one this
        // test caused. It must link the staff user's id to the provider's merchant id.
        JsonObject inv = admin("state", "table", "invites").getAsJsonArray().get(admin("state", "table", "invites").getAsJsonArray().size() - 1).getAsJsonObject();
        assertEquals(user(staffPhone).get("id").getAsString(), inv.get("user_id").getAsString());
        assertEquals(merchant(phone).get("id").getAsString(), inv.get("merchant_id").getAsString());
    }

    @Test
    public void companyQualificationIsAddedWithTypeLevelDatesAndImages() throws Exception {
        String phone = provider(true);
        MyCompanyInformationAddActivity add = Robolectric.buildActivity(MyCompanyInformationAddActivity.class).setup().get();
        type(add, R.id.cardNametv, "代理记账许可证");
        type(add, R.id.certificateNumber, "DLJZ-001");
        // The certificate type list is fetched on start into typeBean; the type dialog cannot
        // offer options before it arrives.
        Stubs.waitFor(() -> field(add, "typeBean") != null);
        add.findViewById(R.id.companyTypelayout).performClick();
        tap("代理记账资格");
        // The chosen type is shown together with its group, "企业资质", in one string.
        assertEquals("企业资质 代理记账资格", text(add, R.id.certificateType));
        add.findViewById(R.id.companylevelLayout).performClick();
        tap("二级");
        assertEquals("二级", text(add, R.id.certificatelevel));
        add.findViewById(R.id.certificateDate).performClick();
        tap("确定");
        add.findViewById(R.id.EffectiveDate).performClick();
        tap("确定");
        type(add, R.id.ExportDepartment, "财政局");
        GridView grid = add.findViewById(R.id.activity_company_infortion_add);
        pickIn(add, () -> cell(grid, 0).findViewById(R.id.push_image_item_iv).performClick(), image("apt"));
        // Each upload adds a URL to the imagurl array. The second wait checks the array length
        // reaches 2 before one picture is deleted.
        Stubs.waitFor(() -> field(add, "imagurl") != null);
        pickIn(add, () -> cell(grid, 1).findViewById(R.id.push_image_item_iv).performClick(), image("apt2"));
        Stubs.waitFor(() -> ((String[]) field(add, "imagurl")).length == 2);
        // Deleting cell 0 removes one of the two uploads, so the stored qualification keeps
        // exactly one image.
        cell(grid, 0).findViewById(R.id.push_image_delete).performClick();
        add.findViewById(R.id.subitProduct).performClick();
        finished(add);
        JsonObject a = aptitudes(phone).get(0).getAsJsonObject();
        // The stored record holds the ids of the chosen type and level, not their names.
        assertEquals("102", a.get("category").getAsString());
        assertEquals("2", a.get("level_id").getAsString());
        assertEquals(1, a.getAsJsonArray("images").size());
    }

    @Test
    public void companyQualificationsAreListedEditedAndDeleted() {
        String phone = provider(true);
        // One qualification is created through the API as the add screen would send it, so the
        // list has a known single row.
        aptitude("代理记账许可证", "102", "一级");
        MyCompanyListActivity list = Robolectric.buildActivity(MyCompanyListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.companyInfotmationList);
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        row(rv, 0).findViewById(R.id.tradeEdit).performClick();
        Intent edit = Stubs.nextStarted();
        // Edit passes the record's fields as extras; the form shows the stored level name and
        // keeps the category when saved.
        assertEquals("代理记账许可证", edit.getStringExtra("company"));
        MyCompanyInformationAddActivity form = Robolectric.buildActivity(MyCompanyInformationAddActivity.class, edit).setup().get();
        assertEquals("一级", text(form, R.id.certificatelevel));
        type(form, R.id.certificateNumber, "DLJZ-002");
        form.findViewById(R.id.subitProduct).performClick();
        finished(form);
        assertEquals("DLJZ-002", aptitudes(phone).get(0).getAsJsonObject().get("number").getAsString());
        assertEquals("102", aptitudes(phone).get(0).getAsJsonObject().get("category").getAsString());

        // The list still shows the record after the edit, so row 0 can be deleted from the same
        // screen.
        row(rv, 0).findViewById(R.id.tradeDetel).performClick();
        tap("确定");
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, aptitudes(phone).size());
    }

    @Test
    public void personalCertificateIsAddedWithTypeAndImages() throws Exception {
        String phone = provider(false);
        MyPersionalInformationAddActivity add = Robolectric.buildActivity(MyPersionalInformationAddActivity.class,
                new Intent(app, MyPersionalInformationAddActivity.class).putExtra("add", "add")).setup().get();
        type(add, R.id.cardNametv, "律师执业证");
        type(add, R.id.certificateNumber, "LS-001");
        Stubs.waitFor(() -> field(add, "typeBean") != null);
        add.findViewById(R.id.companyTypelayout).performClick();
        tap("律师执业证");
        type(add, R.id.certificatelevel, "专职");
        add.findViewById(R.id.certificateDate).performClick();
        tap("确定");
        add.findViewById(R.id.EffectiveDate).performClick();
        tap("确定");
        type(add, R.id.ExportDepartment, "司法局");
        GridView grid = add.findViewById(R.id.activity_company_infortion_add);
        pickIn(add, () -> cell(grid, 0).findViewById(R.id.push_image_item_iv).performClick(), image("cert"));
        // The personal form keeps its first uploaded image in imagurl1, and submitting waits on
        // that field.
        Stubs.waitFor(() -> field(add, "imagurl1") != null);
        add.findViewById(R.id.subitProduct).performClick();
        finished(add);
        JsonObject a = aptitudes(phone).get(0).getAsJsonObject();
        assertEquals("202", a.get("category").getAsString());
        // The typed level "专职" is stored under the level_id asserted here, together with the
        // certificate's category id.
        assertEquals("6", a.get("level_id").getAsString());
        assertEquals(1, a.getAsJsonArray("images").size());
    }

    @Test
    public void personalCertificatesAreListedOpenedForEditAndDeleted() {
        String phone = provider(false);
        aptitude("律师执业证", "202", "专职");
        MypersionalListActivity list = Robolectric.buildActivity(MypersionalListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.companyInfotmationList);
        Stubs.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        row(rv, 0).findViewById(R.id.tradeEdit).performClick();
        Intent edit = Stubs.nextStarted();
        // Edit hands the form the stored category id under certificateType_id.
        assertEquals("202", edit.getStringExtra("certificateType_id"));
        MyPersionalInformationAddActivity form = Robolectric.buildActivity(MyPersionalInformationAddActivity.class, edit).setup().get();
        type(form, R.id.Remarks, "已更新");
        form.findViewById(R.id.subitProduct).performClick();
        finished(form);
        assertEquals("已更新", aptitudes(phone).get(0).getAsJsonObject().get("remarks").getAsString());

        row(rv, 0).findViewById(R.id.tradeDetel).performClick();
        tap("确定");
        // Deletion is confirmed in a dialog and then checked on the server, not on the list's
        // count.
        Stubs.waitFor(() -> aptitudes(phone).size() == 0);
    }

    @Test
    public void companyQualificationsPastTheFirstTenLoadAtTheListsEnd() {
        provider(true);
        // Twelve records fill page 1 with ten rows, so two are left for page 2.
        for (int i = 1; i <= 12; i++) aptitude("证" + i, "102", "一级");
        MyCompanyListActivity list = Robolectric.buildActivity(MyCompanyListActivity.class).setup().get();
        secondPageGoesBelowTheFirst(list, R.id.companyInfotmationList, R.id.tradeCompanyName, "证11");
    }

    @Test
    public void personalCertificatesPastTheFirstTenLoadAtTheListsEndAndOpenTheirOwnEntry() {
        provider(false);
        for (int i = 1; i <= 12; i++) aptitude("证" + i, "202", "专职");
        MypersionalListActivity list = Robolectric.buildActivity(MypersionalListActivity.class).setup().get();
        RecyclerView rv = secondPageGoesBelowTheFirst(list, R.id.companyInfotmationList, R.id.tradeCompanyName, "证11");
        // Row 10 is the first row of page 2. Its edit click must pass that row's own record,
        // "证11", not a record from page 1.
        row(rv, 10).findViewById(R.id.tradeEdit).performClick();
        assertEquals("证11", Stubs.nextStarted().getStringExtra("company"));
    }


    // ------------------------------------------------------------------ service products

    @Test
    public void productCategoriesAreListedAndOpenTheirProducts() {
        provider(false);
        // category() creates the category with the provider's token and returns the new record's
        // id, which the list must pass on.
        String cat = category("商标注册");
        ServiceAddTypeListViewActivity cats = Robolectric.buildActivity(ServiceAddTypeListViewActivity.class).setup().get();
        RecyclerView rv = ((SwipeRecyclerView) cats.findViewById(R.id.serivceaddtypeview)).getRecyclerView();
        Stubs.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        assertEquals("商标注册", ((TextView) row(rv, 0).findViewById(R.id.GradeNametv)).getText().toString());
        row(rv, 0).findViewById(R.id.onItemClick).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(ProductsTypeChildListActivity.class.getName(), i.getComponent().getClassName());
        // The category row opens the product list with the category's id and name as extras.
        assertEquals(cat, i.getStringExtra("id"));
        assertEquals("商标注册", i.getStringExtra("name"));
        // The plus button opens the screen for adding a category.
        cats.findViewById(R.id.img_more).performClick();
        assertEquals(ServiceProductAddSelectTypeActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void productCategoryIsAddedWithItsImage() throws Exception {
        String phone = provider(false);
        ServiceProductAddSelectTypeActivity add = Robolectric.buildActivity(ServiceProductAddSelectTypeActivity.class).setup().get();
        pick(add, R.id.imageproducttype, image("cat"));
        // The image is uploaded first and its returned path lands in imagePath, which the
        // submission needs.
        Stubs.waitFor(() -> field(add, "imagePath") != null);
        type(add, R.id.producttypeName, "专利申请");
        add.findViewById(R.id.subitProducttypeadd).performClick();
        finished(add);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new category is found by the merchant id of the logged-in provider, and its image
        // must be an uploaded stub URL.
        JsonObject c = table("product_categories", "merchant_id", merchant(phone).get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals("专利申请", c.get("name").getAsString());
        assertTrue(c.get("image").getAsString().startsWith(server.httpUrl()));
    }

    @Test
    public void productsOfACategoryAreListedShelvedAndDeleted() {
        String phone = provider(false);
        String cat = category("商标注册");
        // A product with status "1", which the detail screen shows as shelved and which taking it
        // off changes to "2".
        String id = product(cat, "商标注册代办", "1");
        ProductsTypeChildListActivity list = Robolectric.buildActivity(ProductsTypeChildListActivity.class,
                new Intent(app, ProductsTypeChildListActivity.class).putExtra("id", cat).putExtra("name", "商标注册")).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view_test_rv);
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        assertEquals("商标注册代办", ((TextView) row(rv, 0).findViewById(R.id.tradeCompanyName)).getText().toString());
        row(rv, 0).findViewById(R.id.onItemClick).performClick();
        Intent detail = Stubs.nextStarted();
        assertEquals(ServiceDetailesActivity.class.getName(), detail.getComponent().getClassName());
        ServiceDetailesActivity d = Robolectric.buildActivity(ServiceDetailesActivity.class, detail).setup().get();
        // The detail screen fetches the product; its status field is set only after that reply, so
        // the test waits for it.
        Stubs.waitFor(() -> "1".equals(field(d, "status")));
        d.findViewById(R.id.shelfProduct).performClick();
        tap("确定");
        // Taking the product off the shelf is confirmed in a dialog, and then the stored status
        // becomes "2".
        Stubs.waitFor(() -> "2".equals(table("products", "id", id).get(0).getAsJsonObject().get("status").getAsString()));

        row(rv, 0).findViewById(R.id.tradeDetel).performClick();
        tap("确定");
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // Deleting from the list removes the row and the stored record.
        assertEquals(0, table("products", "id", id).size());
    }

    @Test
    public void productIsAddedWithSpecsCoverImagesAreaAndDates() throws Exception {
        String phone = provider(false);
        String cat = category("商标注册");
        ProductsTypeChildListActivity list = Robolectric.buildActivity(ProductsTypeChildListActivity.class,
                new Intent(app, ProductsTypeChildListActivity.class).putExtra("id", cat).putExtra("name", "商标注册")).setup().get();
        list.findViewById(R.id.img_more).performClick();
        // The add screen is opened from the list's plus button, so it receives the category name
        // it shows.
        ServiceProductAddDetailActivity add = Robolectric.buildActivity(ServiceProductAddDetailActivity.class, Stubs.nextStarted()).setup().get();
        assertEquals("商标注册", text(add, R.id.goods_category_name));
        type(add, R.id.productName, "商标加急注册");
        type(add, R.id.productInformationMarker, "三个工作日内提交");
        type(add, R.id.goodprice, "800");
        // The service names (str) and areas (AreaBeans) load asynchronously. The pickers for
        // server_name and zoneAddress need them before they can offer options.
        Stubs.waitFor(() -> field(add, "str") != null && field(add, "AreaBeans") != null);
        add.findViewById(R.id.server_name).performClick();
        tap("律师服务");
        add.findViewById(R.id.zoneAddress).performClick();
        tap("确定");
        add.findViewById(R.id.selectShelf).performClick();
        tap("确定");
        add.findViewById(R.id.selectDown).performClick();
        tap("确定");
        ((CheckBox) add.findViewById(R.id.checkboxsiginal)).setChecked(true);
        // The first child of ll_addView is the first spec row. Its two fields hold the spec's name
        // and price.
        View spec = ((ViewGroup) add.findViewById(R.id.ll_addView)).getChildAt(0);
        ((EditText) spec.findViewById(R.id.goodprice1)).setText("加急");
        ((EditText) spec.findViewById(R.id.goodprice2)).setText("1200");
        pick(add, R.id.selectfm, image("cover"));
        Stubs.waitFor(() -> field(add, "cover") != null);
        GridView grid = add.findViewById(R.id.activity_produ_infortion_ca);
        pickIn(add, () -> cell(grid, 0).findViewById(R.id.push_image_item_iv).performClick(), image("g1"));
        Stubs.waitFor(() -> field(add, "images") != null);
        add.findViewById(R.id.subitProduct).performClick();
        finished(add);
        JsonObject p = table("products", "goods_category_id", cat).get(0).getAsJsonObject();
        assertEquals("商标加急注册", p.get("goods_name").getAsString());
        assertEquals("律师服务", p.get("server_name").getAsString());
        assertEquals("南山区", p.get("area").getAsString());
        // The spec price "1200" is stored with two decimals, as "1200.00".
        assertEquals("1200.00", p.getAsJsonArray("spec").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals(1, p.getAsJsonArray("goods_images").size());
        assertEquals("1", p.get("status").getAsString());
    }

    @Test
    public void productEditShowsItsStoredStatusAndSavesChanges() throws Exception {
        provider(false);
        String cat = category("商标注册");
        // A product stored with status "2" must open in edit mode with the checkBoxno box checked.
        String id = product(cat, "商标续展", "2");
        ProductsTypeChildListActivity list = Robolectric.buildActivity(ProductsTypeChildListActivity.class,
                new Intent(app, ProductsTypeChildListActivity.class).putExtra("id", cat).putExtra("name", "商标注册")).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view_test_rv);
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        row(rv, 0).findViewById(R.id.tradeEdit).performClick();
        ServiceProductAddDetailActivity edit = Robolectric.buildActivity(ServiceProductAddDetailActivity.class, Stubs.nextStarted()).setup().get();
        Stubs.waitFor(() -> "商标续展".equals(text(edit, R.id.productName)));
        assertTrue(((CheckBox) edit.findViewById(R.id.checkBoxno)).isChecked());
        type(edit, R.id.goodprice, "650");
        // The edit screen starts with the stored cover. The wait ends only once a new upload has
        // replaced that value.
        Object oldCover = field(edit, "cover");
        pick(edit, R.id.selectfm, image("cover"));
        Stubs.waitFor(() -> !oldCover.equals(field(edit, "cover")));
        edit.findViewById(R.id.subitProduct).performClick();
        finished(edit);
        JsonObject p = table("products", "id", id).get(0).getAsJsonObject();
        // The typed price "650" is stored as "650.00". The status, the city and the single image
        // come back unchanged from the stored product.
        assertEquals("650.00", p.get("goods_price").getAsString());
        assertEquals("2", p.get("status").getAsString());
        assertEquals("深圳市", p.get("city").getAsString());
        assertEquals(1, p.getAsJsonArray("goods_images").size());
    }

    @Test
    public void productsOfACategoryShowTheirSecondPageBelowTheFirst() {
        provider(false);
        String cat = category("商标注册");
        for (int i = 1; i <= 12; i++) product(cat, "产品" + i, "1");
        ProductsTypeChildListActivity list = Robolectric.buildActivity(ProductsTypeChildListActivity.class,
                new Intent(app, ProductsTypeChildListActivity.class).putExtra("id", cat).putExtra("name", "商标注册")).setup().get();
        secondPageGoesBelowTheFirst(list, R.id.recycler_view_test_rv, R.id.tradeCompanyName, "产品11");
    }

    @Test
    public void ownProductWithoutAHighestPriceShowsItsPrice() {
        // A product made straight from JSON, carrying only a name and a price, so nothing else
        // affects the row.
        ServiceProductTypeBean.Product p = new Gson().fromJson("{\"goods_name\":\"商标注册代办\",\"goods_price\":\"800.00\"}", ServiceProductTypeBean.Product.class);
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(new ProductListRecyclerViewAdapter(app, new ArrayList<>(Collections.singletonList(p))));
        // The price "800.00" is shown as "￥ 800": the currency sign, a space, and no decimals.
        assertEquals("￥ 800", ((TextView) row(rv, 0).findViewById(R.id.tradePrice)).getText().toString());
    }

    @Test
    public void aReusedRowShowsNothingOfTheItemItShowedBefore() throws Exception {
        // A plain activity serves as the context for the four adapters, which are tested outside
        // their screens.
        Activity a = Robolectric.setupActivity(Activity.class);
        Gson g = new Gson();
        // A real image file, so that binding the first row actually fills its image grid before
        // the row is bound again.
        String image = Stubs.picture("row.png").getAbsolutePath();
        // an agent's products
        View r = reused(new ProductListAgmentAdapter(a, new ArrayList<>(Arrays.asList(g.fromJson("{\"goods_name\":\"代理记账\",\"views\":\"5\","
                + "\"goods_price\":\"300\",\"city\":\"深圳市\",\"area\":\"南山区\"}", ServiceProductBean.Product.class), g.fromJson("{}", ServiceProductBean.Product.class))), new TextView(a)));
        blank(r, R.id.companyNmae, R.id.views, R.id.privce, R.id.typelocation);
        // a provider's own products
        r = reused(new ProductListRecyclerViewAdapter(a, new ArrayList<>(Arrays.asList(g.fromJson("{\"goods_price\":\"800.00\",\"goods_images\":[\"" + image + "\"]}",
                ServiceProductTypeBean.Product.class), g.fromJson("{\"goods_price\":\"900.00\"}", ServiceProductTypeBean.Product.class)))));
        // The second item has no images, so the reused row's image grid must lose the adapter the
        // first item gave it.
        assertNull(((GridView) r.findViewById(R.id.activity_produ_infortion_product)).getAdapter());
        // an order's products
        PayProductEntity full = new PayProductEntity();
        full.name = "公司注册";
        full.type = "工商注册";
        // The order entity keeps its location as city and area separated by "|".
        full.loc = "深圳市|南山区";
        full.price = "300";
        r = reused(new ChoseProductAdapter(a, new ArrayList<>(Arrays.asList(full, new PayProductEntity()))));
        blank(r, R.id.companyNmae, R.id.quanbuxininforamtionType, R.id.typelocation, R.id.privce);
        // an agent's comments
        r = reused(new AgentEmployereProductAdapter(a, new ArrayList<>(Arrays.asList(g.fromJson("{\"name\":\"王\",\"comment_content\":\"好\",\"addtime\":\"2026-01-01\","
                + "\"comment_images\":[\"" + image + "\"]}", AgentEmployereEntity.DetailBean.class), g.fromJson("{}", AgentEmployereEntity.DetailBean.class)))));
        blank(r, R.id.userNameTv, R.id.detailTv, R.id.timeTv);
        // A comment without images must clear the image grid left behind by the previous comment.
        assertNull(((GridView) r.findViewById(R.id.activity_agment_infortion_product)).getAdapter());
    }

    // ------------------------------------------------------------------ buying from an agent

    @Test
    public void agentProductsGoIntoTheCartAndOnToTheOrderOrAStaffChat() {
        String seller = provider(true);
        String cat = category("工商注册");
        String plain = product(cat, "公司注册", "1");
        // A second product with two specs goes in through the raw API. Ticking that product must
        // open the spec dialog, unlike the plain product.
        api(Tools.getYiZhengParam(app, "token"), "Member_Product.productIn", "goods_name", "代理记账", "goods_category_id", cat, "goods_intro", "每月",
                "goods_price", "300", "province", "广东省", "city", "深圳市", "area", "南山区", "cover", "", "status", "1", "goods_images", "[]",
                "server_name", "企业转让", "stock", "2", "goods_spec", "[{\"name\":\"小规模\",\"price\":\"300\"},{\"name\":\"一般纳税人\",\"price\":\"600\"}]");
        user();
        Staffes staff = new Staffes();
        // The staff member's user id is the seller's own; the chat intent must carry it as
        // toUserid.
        staff.user_id = user(seller).get("id").getAsString();
        staff.nickname = "客服小赵";
        // the extras the agent's page passes for one of its product categories
        Intent intent = new Intent(app, AgmentProductsTypeListActivity.class).putExtra("id", cat).putExtra("name", "工商注册").putExtra("isCollection", "1").putExtra("service_id", merchant(seller).get("id").getAsString())
                .putExtra("staffes", new ArrayList<>(Collections.singletonList(staff))).putExtra("product", new ArrayList<ServiceProductBean.Product>());
        AgmentProductsTypeListActivity list = Robolectric.buildActivity(AgmentProductsTypeListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view_test_rv);
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 1) != null);
        list.findViewById(R.id.addorder).performClick();
        // With nothing ticked, the order button refuses with the empty-cart toast and starts
        // nothing.
        assertEquals("购物车为空,请添加产品", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.hotCheckBox).performClick();
        // hotCheckBox collects the agent, and the stub stores a collection of kind "3" aimed at
        // the merchant id.
        Stubs.waitFor(() -> table("collections", "target", merchant(seller).get("id").getAsString()).size() == 1);
        assertEquals("3", table("collections", "target", merchant(seller).get("id").getAsString()).get(0).getAsJsonObject().get("kind").getAsString());

        for (int i = 0; i < 2; i++) {
            View r = row(rv, i);
            // Rows are matched by product name, because the row order depends on the server's
            // list.
            boolean spec = ((TextView) r.findViewById(R.id.companyNmae)).getText().toString().equals("代理记账");
            ((CheckBox) r.findViewById(R.id.checkBoxshoppingcart)).setChecked(true);
            if (spec) {
                // Ticking the spec product opens a dialog; selectEdits confirms its spec so the
                // product enters the cart.
                Stubs.advance(300);
                ShadowDialog.getLatestDialog().findViewById(R.id.selectEdits).performClick();
            }
        }
        // The cart is kept in a local store (PriductManger). The plain product's entry must be
        // marked selected with the string "true".
        assertEquals("true", new PriductManger(app).getSelectid(plain).select);
        list.findViewById(R.id.addorder).performClick();
        Intent order = Stubs.nextStarted();
        assertEquals(ComfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives both ticked products in the info extra.
        List<?> info = (List<?>) order.getSerializableExtra("info");
        assertEquals(2, info.size());

        list.findViewById(R.id.chatabout).performClick();
        // The chat button lists staff in a dialog. The message icon in the row showing the staff
        // nickname opens a single chat.
        tapIn("客服小赵", R.id.imageviewmsg);
        Intent chat = Stubs.nextStarted();
        assertEquals(RecyclerViewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(staff.user_id, chat.getStringExtra("toUserid"));
        assertEquals("Single", chat.getStringExtra("SingleOrGroup"));
    }

    @Test
    public void agentProductsShowTheirSecondPageBelowTheFirstAndAPickThereLeavesTheCartWhenPageOneReloads() {
        provider(true);
        String cat = category("工商注册");
        for (int i = 1; i <= 12; i++) product(cat, "产品" + i, "1");
        user();
        // The controller is kept and not just its activity, so the test can pause and resume the
        // screen later.
        ActivityController<AgmentProductsTypeListActivity> open = agentProducts(cat);
        AgmentProductsTypeListActivity list = open.get();
        // Row 10 shows the eleventh product, the first of page 2, and that is the row the test
        // ticks.
        RecyclerView rv = secondPageGoesBelowTheFirst(list, R.id.recycler_view_test_rv, R.id.companyNmae, "产品11");
        ((CheckBox) row(rv, 10).findViewById(R.id.checkBoxshoppingcart)).setChecked(true);
        // back from another screen the list holds page 1 again, without the picked row
        open.pause().resume();
        // Resuming reloads page 1 only, so the list shrinks back to ten rows and the ticked row
        // from page 2 is gone.
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        list.findViewById(R.id.addorder).performClick();
        assertEquals("购物车为空,请添加产品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedAgentProductStaysInTheCartAfterItsRowIsScrolledAway() {
        provider(true);
        String cat = category("工商注册");
        for (int i = 1; i <= 8; i++) product(cat, "产品" + i, "1");
        user();
        AgmentProductsTypeListActivity list = agentProducts(cat).get();
        RecyclerView rv = list.findViewById(R.id.recycler_view_test_rv);
        // Eight products fit on one page, so no load-more step is involved.
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 8 && row(rv, 0) != null);
        ((CheckBox) row(rv, 0).findViewById(R.id.checkBoxshoppingcart)).setChecked(true);
        // a list one row high, scrolled to its end: the picked row's view is reused for later products
        int h = row(rv, 0).getHeight();
        // The list is squeezed to a single row's height. Scrolling by that height eight times
        // brings the last product into view and forces the first row's view to be reused.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, h);
        for (int i = 0; i < 8; i++) rv.scrollBy(0, h);
        list.findViewById(R.id.addorder).performClick();
        Intent order = Stubs.nextStarted();
        // If no order was started, the failure message shows the latest toast, for example the
        // empty-cart text.
        assertNotNull(ShadowToast.getTextOfLatestToast(), order);
        // The tick made before the scrolling must survive, and it is the only product in the
        // order.
        assertEquals(1, ((List<?>) order.getSerializableExtra("info")).size());
    }

    // ------------------------------------------------------------------ screens nothing starts

    @Test
    public void legalPersonStepSendsItsThreePhotos() throws Exception {
        user();
        HashMap<String, Object> company = new HashMap<>();
        // The company name arrives in the message map and must be handed on unchanged to the bank
        // step.
        company.put("merchant_name", "测试公司");
        CompanyLegalPersionActivity legal = Robolectric.buildActivity(CompanyLegalPersionActivity.class,
                new Intent(app, CompanyLegalPersionActivity.class).putExtra("message", company)).setup().get();
        type(legal, R.id.companyNameTv, "广东深圳");
        type(legal, R.id.companyTypeTv, "赵六");
        type(legal, R.id.companyzhucheTv, "440301199001011234");
        type(legal, R.id.companyTimeTv, "2035-01-01");
        pick(legal, R.id.serivceimagelegal1, image("just"));
        pick(legal, R.id.serivceimagelegal2, image("back"));
        pick(legal, R.id.serivceimage3, image("hand"));
        // Each of the three photos is uploaded and stored in path1 to path3 before the Next click.
        Stubs.waitFor(() -> field(legal, "path1") != null && field(legal, "path2") != null && field(legal, "path3") != null);
        legal.findViewById(R.id.subitnextlegalProduct).performClick();
        Intent i = Stubs.nextStarted();
        assertEquals(CompanyWallectionBankAddActivity.class.getName(), i.getComponent().getClassName());
        // The bank step receives the uploaded back and hand photo paths under the legal_identity
        // keys.
        assertEquals(field(legal, "path2"), message(i).get("legal_identity_photo_back"));
        assertEquals(field(legal, "path3"), message(i).get("legal_identity_photo_hand"));
        assertEquals("测试公司", message(i).get("merchant_name"));
    }

    @Test
    public void companyCardConfirmationSubmitsTheCollectedApplication() {
        String phone = user();
        verify(phone, "赵六");
        Reply code = new Reply();
        Map<String, Object> sms = new HashMap<>();
        sms.put("phone", phone);
        sms.put("scene", "201");
        // The code is requested before the screen opens, because this confirmation screen only has
        // a field for typing it.
        new SerivceFactory(app).getVerificationCode(sms, code);
        code.await();
        HashMap<String, Object> m = new HashMap<>();
        m.put("merchant_name", "确认公司");
        m.put("category_id", "1");
        m.put("service_category", "[{\"id\":\"1\",\"name\":\"企业转让\"}]");
        m.put("username", "赵六");
        m.put("bank_account", "6222020000004444");
        m.put("branch", "南山支行");
        // The map holds everything the earlier steps would have collected, including the card
        // number the screen shows in BankNumber.
        m.put("tempcardNo", "6222020000004444");
        m.put("bank_name", "中国工商银行");
        m.put("temptype", "借记卡");
        WallectionBankAddDetailActivity confirm = Robolectric.buildActivity(WallectionBankAddDetailActivity.class,
                new Intent(app, WallectionBankAddDetailActivity.class).putExtra("message", m).putExtra("service_status", "1")).setup().get();
        assertEquals("6222020000004444", text(confirm, R.id.BankNumber));
        type(confirm, R.id.backNumberNametv, phone);
        type(confirm, R.id.cardYanZhengNumbertv, server.smsCode(phone, "201"));
        ((CheckBox) confirm.findViewById(R.id.cb_rule)).setChecked(true);
        confirm.findViewById(R.id.nextBankCard).performClick();
        finished(confirm);
        // Submitting creates the company merchant with the name from the map.
        assertEquals("确认公司", merchant(phone).get("company_name").getAsString());
    }

    @Test
    public void myCompanyPageOpensItsRowsAndShowsAPickedLogo() throws Exception {
        provider(true);
        MyCompanyShowActivity page = Robolectric.buildActivity(MyCompanyShowActivity.class).setup().get();
        page.findViewById(R.id.companyNameLayout).performClick();
        // The name row opens the shared editor for a result, with type "公司简称".
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PersionInformationEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("公司简称", edit.intent.getStringExtra("type"));
        shadowOf(page).receiveResult(edit.intent, 2, new Intent().putExtra("type", "电子邮箱").putExtra("data", "x@y.cn"));
        // Picking a logo here only has to be accepted; the rows below must still open their
        // screens.
        pick(page, R.id.companyLogoImageview, image("show"));
        page.findViewById(R.id.companyQualificationLayout).performClick();
        assertEquals(MyCompanyListActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        page.findViewById(R.id.companyEmployeeLayout).performClick();
        assertEquals(CompanyEmployeeListActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void staticCompanyProfileOpensTheEditorWithItsExtrasAndTheMessageDetailCloses() {
        provider(true);
        CompanyProfileActivity profile = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        profile.findViewById(R.id.subitecompanyInformation).performClick();
        Intent i = Stubs.nextStarted();
        // A company with no introduction passes an empty string and the JSON text "[]".
        assertEquals("", i.getStringExtra("introduction"));
        assertEquals("[]", i.getStringExtra("introduction_photos"));
        CompanyProfileEditActivity edit = Robolectric.buildActivity(CompanyProfileEditActivity.class, i).setup().get();
        // With no photos the grid has a single cell, and saving with an empty introduction is
        // refused with a toast.
        assertEquals(1, ((GridView) edit.findViewById(R.id.activity_company_infortion_ca)).getAdapter().getCount());
        edit.findViewById(R.id.subitcompanyinfor).performClick();
        assertEquals("请输入公司简介", ShadowToast.getTextOfLatestToast());

        NoticeSyatemDetailActivity notice = Robolectric.buildActivity(NoticeSyatemDetailActivity.class).setup().get();
        assertEquals("消息详情", text(notice, R.id.titleTextView));
        // The notice detail screen needs no extras; its back button finishes it.
        notice.findViewById(R.id.img_back).performClick();
        assertTrue(notice.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The stored records of a table whose field equals value. */
    private JsonArray table(String table, String field, String value) {
        // A record counts only if it has the field and that field's string equals value. Records
        // without the field are skipped.
        JsonArray out = new JsonArray();
        for (JsonElement e : admin("state", "table", table).getAsJsonArray())
            if (e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString())) out.add(e);
        return out;
    }

    /** A product category of the logged-in provider, added as its add screen does; returns its id. */
    private String category(String name) {
        // The image path points at a file the stub already serves, so no upload is needed.
        api(Tools.getYiZhengParam(app, "token"), "Member_Product.addCategory", "category_name", name, "image_path", server.httpUrl() + "files/seed/cat.png");
        JsonArray all = admin("state", "table", "product_categories").getAsJsonArray();
        // The id is taken from the last record of the table, which is the one just added, because
        // the stub appends new records.
        return all.get(all.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** A product in the category, published as the add screen does; returns its id. */
    private String product(String cat, String name, String status) {
        // One stub-served picture is used as both the cover and the only gallery image.
        String img = server.httpUrl() + "files/seed/goods.png";
        api(Tools.getYiZhengParam(app, "token"), "Member_Product.productIn", "goods_name", name, "goods_category_name", "", "goods_category_id", cat,
                "start_time", "2024-01-01", "end_time", "2030-01-01", "goods_intro", "介绍", "goods_price", "500", "province", "广东省", "city", "深圳市",
                "area", "南山区", "cover", img, "status", status, "goods_images", "[\"" + img + "\"]", "server_name", "律师服务", "stock", "1", "goods_spec", "[]");
        JsonArray all = admin("state", "table", "products").getAsJsonArray();
        // As in category(), the newest record is the last one in the table.
        return all.get(all.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The provider's qualifications as the server stores them. */
    private JsonArray aptitudes(String phone) {
        // Qualifications are matched by the provider's merchant id, so this requires that a
        // merchant record already exists.
        String mid = merchant(phone).get("id").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : admin("state", "table", "aptitudes").getAsJsonArray())
            if (mid.equals(e.getAsJsonObject().get("merchant_id").getAsString())) out.add(e);
        return out;
    }

    /** A qualification submitted as the add screen does. */
    private void aptitude(String name, String category, String level) {
        // The fixed number "N-1", the dates and the seeded image give every created qualification
        // the same shape; only the name, the category and the level vary.
        api(Tools.getYiZhengParam(app, "token"), "Member_Authentication.aptitudeSubmit", "name", name, "number", "N-1", "category", category,
                "issue_date", "2024-01-01", "effective_date", "2030-01-01", "level_name", level, "issuing_department", "某局", "remarks", "",
                "images", "[\"" + server.httpUrl() + "files/seed/apt.png\"]");
    }

    /** The provider invites a registered user as staff, as the add-by-mobile screen does. */
    private void invite(String staffPhone) {
        // Uses the provider's current session token, so provider() has to run before invite().
        api(Tools.getYiZhengParam(app, "token"), "Member_Service.addStaff", "phone", staffPhone);
    }

    /** One request as another client (the invitee's own app) sends it. */
    private JsonObject api(String token, String s, String... kv) {
        // Checked failures of the stub call are rethrown as IllegalStateException, so helpers can
        // be used inside lambdas and without throws clauses.
        try {
            JsonObject o = Stubs.api(s, token, kv);
            // Any reply code other than 200 fails the test, and the whole reply text is shown as
            // the message.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A verified user whose provider application (personal, or a company "测试公司") staff approved; returns the phone. */
    private String provider(boolean company) {
        // Builds on user() and verify(), so the session belongs to this provider from now on.
        String phone = user();
        verify(phone, company ? "赵六" : "孙七");
        Reply code = new Reply();
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        m.put("scene", "201");
        // Reply.await blocks until the code request returns, so the stub has issued the scene
        // "201" code before it is read.
        new SerivceFactory(app).getVerificationCode(m, code);
        code.await();
        // The map is reused for the application, so it is cleared of the code request's fields
        // first.
        m.clear();
        m.put("username", company ? "赵六" : "孙七");
        m.put("bank_account", "6222020000009999");
        m.put("branch", "南山支行");
        m.put("phone", phone);
        m.put("code", server.smsCode(phone, "201"));
        m.put("service_category", company ? "[{\"id\":\"1\",\"name\":\"企业转让\"}]" : "[{\"id\":\"6\",\"name\":\"律师服务\"}]");
        Reply r = new Reply();
        if (company) {
            m.put("merchant_name", "测试公司");
            m.put("category_id", "1");
            m.put("registration_number", "91440300MA5F000001");
            m.put("province", "广东省");
            m.put("city", "深圳市");
            m.put("area", "南山区");
            m.put("address", "科技园");
            m.put("business_start_time", "2020-01-01");
            m.put("business_end_time", "2040-01-01");
            m.put("scope", "企业服务");
            // The company application goes in without a licence file or coordinates, with empty
            // strings.
            m.put("business_license", "");
            m.put("lat", "");
            m.put("lng", "");
            new SerivceFactory(app).getCompanyInformationEdit(m, r);
        } else {
            new SerivceFactory(app).doCompanyAddCaredEdit(m, r);
        }
        // A missing ok reply means the application was refused. The approval below would then have
        // no record to approve.
        assertNotNull(r.await().ok);
        // The stub's approveProvider action stands in for staff approval, and afterwards the
        // provider screens treat this user as a provider.
        admin("approveProvider", "phone", phone);
        return phone;
    }

    /** The product list of one of an agent's categories, opened with the extras the agent's page passes. */
    private ActivityController<AgmentProductsTypeListActivity> agentProducts(String cat) {
        // The same extras as the agent's page, but with no staff and no service_id, because these
        // tests do not use chat or collecting.
        return Robolectric.buildActivity(AgmentProductsTypeListActivity.class, new Intent(app, AgmentProductsTypeListActivity.class).putExtra("id", cat)
                .putExtra("name", "工商注册").putExtra("isCollection", "1").putExtra("product", new ArrayList<ServiceProductBean.Product>())).setup();
    }

    /** Row 0's view, bound again to row 1 as a list does when it reuses a row scrolled away. */
    private View reused(RecyclerView.Adapter adapter) {
        // A fresh list with a vertical layout manager, so asking for row 0 makes it create and
        // bind a holder for position 0.
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        row(rv, 0);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        // Rebinding the same holder to position 1 copies what a list does when a scrolled-away row
        // is shown again. Any view the adapter leaves untouched still shows item 0.
        adapter.bindViewHolder(h, 1);
        return h.itemView;
    }

    private static void blank(View row, int... ids) {
        // Each id must be a TextView whose text is empty; a leftover value from the previous item
        // fails here.
        for (int id : ids) assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
    }

    /** On a list showing the first ten of twelve, a pull-up at its end loads page 2 below page 1, so row 10 shows the eleventh. */
    private static RecyclerView secondPageGoesBelowTheFirst(Activity list, int listId, int nameId, String eleventh) {
        RecyclerView rv = list.findViewById(listId);
        Stubs.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // Scrolling to the last row of page 1 puts the list at its end, so the pull-up counts as
        // loading more and not as a refresh.
        rv.scrollToPosition(9);
        Stubs.waitFor(() -> row(rv, 9) != null);
        pullUp(list);
        // Page 2 adds the remaining two records, so the count goes from 10 to 12.
        Stubs.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        Stubs.waitFor(() -> row(rv, 10) != null);
        assertEquals(eleventh, ((TextView) row(rv, 10).findViewById(nameId)).getText().toString());
        return rv;
    }

    /** Pulls a list screen's content up past its end, as a finger does to load more. */
    private static void pullUp(Activity a) {
        View pull = a.findViewById(R.id.xrefreshview);
        // A press at y 900 followed by a release at y 100, both at time 0, makes an 800 px upward
        // drag on the refresh view.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Waits for the screen to close; on a timeout the failure tells the last toast. */
    private static void finished(Activity a) {
        try {
            Stubs.waitFor(a::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("still open; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A field the screen sets when an upload's reply arrives. */

    /** A new registered user, logged in as the app stores a session; returns the phone. */
    private String user() {
        // The counter is formatted as eight zero-padded digits after "136", giving eleven digits;
        // for example 42 gives 13600000042.
        String phone = String.format("136%08d", next++ % 100000000L);
        // Clearing the stored settings logs out whoever the last helper logged in, so the new
        // registration owns the session.
        Tools.clearXinDuSp(app);
        Reply r = new Reply();
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        m.put("scene", "1");
        new SerivceFactory(app).getVerificationCode(m, r);
        r.await();
        m.clear();
        m.put("phone", phone);
        // The password is sent through Tools.getRSAValue, as the app's own register screen sends
        // it.
        m.put("password", Tools.getRSAValue("abc123"));
        // The code is read from the stub for scene "1", after the request above has finished.
        m.put("code", server.smsCode(phone, "1"));
        m.put("device_no", "test");
        Reply reg = new Reply();
        new SerivceFactory(app).doRegisterInformation(m, reg);
        assertNotNull(((RegisterBean) reg.await().ok));
        // The login flag is stored by hand after registration, so screens that check it treat the
        // user as logged in.
        Tools.updateXinDuSp(app, "is_login", "true");
        return phone;
    }

    /** The identity submitted and approved by staff, and the status the "My" tab would store. */
    private void verify(String phone, String name) {
        Map<String, Object> m = new HashMap<>();
        m.put("personal_name", name);
        // Every verified user gets the same identity number; only the name differs between tests.
        m.put("personal_identity", "440301199001011234");
        Reply r = new Reply();
        new SerivceFactory(app).editUserProvince(m, r);
        assertNotNull(r.await().ok);
        // The stub's approvePersonal action approves the identity on the server, and the stored
        // status "1" matches what the My tab would store.
        admin("approvePersonal", "phone", phone);
        Tools.updateXinDuSp(app, "personal_status", "1");
    }

    private JsonElement admin(String action, String... kv) {
        Map<String, String> p = new HashMap<>();
        // Arguments are read as key and value pairs. A repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return server.admin(action, p);
    }

    private JsonObject user(String phone) {
        // Returns null when no user has the phone; merchant() then fails on that null.
        for (JsonElement e : admin("state", "table", "users").getAsJsonArray())
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private JsonObject merchant(String phone) {
        // Merchants are linked by user id, so the phone is first resolved to the user record. Null
        // means no application has been stored yet.
        String id = user(phone).get("id").getAsString();
        for (JsonElement e : admin("state", "table", "merchants").getAsJsonArray())
            if (id.equals(e.getAsJsonObject().get("user_id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** A small real JPEG in the app's cache folder. */
    private File image(String name) throws Exception {
        // The nanosecond suffix keeps repeated names such as "back" from overwriting an earlier
        // file.
        File f = new File(app.getCacheDir(), name + System.nanoTime() + ".jpg");
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // A 16 by 16 bitmap filled with one colour, saved as JPEG at quality 90, makes a valid
        // image that is cheap to decode and upload.
        b.eraseColor(0xff3366cc);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** Clicks the view that opens the picker and answers the system picker with the file, as a gallery app does. */
    private static void pick(Activity a, int id, File file) {
        pickIn(a, () -> a.findViewById(id).performClick(), file);
    }

    private static void pickIn(Activity a, Runnable open, File file) {
        open.run();
        // The screen must have asked for a result with ACTION_GET_CONTENT, otherwise the test
        // fails before answering.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The answer is RESULT_OK with the file's Uri as data, which is what the screen reads as
        // the picked image.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Gives the screen's handling of the result, and any upload it starts, 100 ms of advanced
        // time.
        Stubs.advance(100);
    }

    private static void tap(int id) {
        // Time is advanced before and after the click, so the dialog has time to show and then to
        // handle the click.
        Stubs.advance(300);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Stubs.advance(300);
    }

    /** Taps the view showing text in the latest dialog (or the row holding it). */
    private static void tap(String text) {
        Stubs.advance(300);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Stubs.advance(300);
    }

    /** Taps the view id in the dialog row that shows text. */
    private static void tapIn(String text, int id) {
        Stubs.advance(300);
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        Stubs.advance(300);
    }

    private static View find(View v, String text) {
        // The search is depth-first and returns the first shown TextView whose whole text matches.
        // Hidden views with the same text are ignored.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A grid cell as the grid shows it. */
    private static View cell(GridView g, int pos) {
        // The grid is measured 1080 px wide and at most 4000 px tall and then laid out, so its
        // cells exist as children.
        g.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        g.layout(0, 0, 1080, g.getMeasuredHeight());
        // Children are counted from the first visible position, so the adapter position is shifted
        // by it to find the child.
        return g.getChildAt(pos - g.getFirstVisiblePosition());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> message(Intent i) {
        // The screens pass their collected data as a serializable map under "message". This
        // returns null when the extra is absent.
        return (Map<String, Object>) i.getSerializableExtra("message");
    }

    private static void type(Activity a, int id, String s) {
        TextView e = a.findViewById(id);
        // For an EditText the whole current text, from 0 to its length, is replaced inside its
        // Editable. Other text views are simply given the new text.
        if (e instanceof EditText) ((EditText) e).getText().replace(0, e.length(), s);
        else e.setText(s);
    }
}
