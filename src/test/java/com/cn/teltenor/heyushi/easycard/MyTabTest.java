/*
 * Robolectric tests drive the app's "My" tab screens against a stub backend, checking both what
 * the screens show and what the server's tables hold afterwards. Most tests register a fresh user
 * with newUser, sign in through the real login screen with login, and build each activity by hand
 * from the intent the previous screen started. They then click views and feed picker and activity
 * results back with receiveResult. Server data is read back through admin "state" queries (state,
 * count, user, project, str). Listings are seeded with publish. The stub server is shared by every
 * test, so its tables keep rows from earlier tests.
 */
package com.cn.teltenor.heyushi.easycard;

import static com.cn.teltenor.heyushi.easycard.Stubs.api;
import static com.cn.teltenor.heyushi.easycard.Stubs.text;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentDetailActvity;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.bean.Equityentity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyCollectionActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyPubCompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyPubEquitTransferActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyPubHotInforDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyPublishListActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.ui.my.MyMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.MyMessageResultActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PersionInformationEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PersonalProfileActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.PhoneEditNewActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.ProvinceNumberActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.authen.PersionalFirstAuthenProvinceActivity;
import com.cn.teltenor.heyushi.easycard.ui.detail.OrderProductDetaileActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.BadgeView;
import com.cn.teltenor.heyushi.easycard.view.ShareDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowPromptDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowAddKFDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.refresh.SwipeRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "My" tab: the profile page and the screens it opens, against the stubs server. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Counter appended by freePhone so numbers made within the same second still differ; static
     * and atomic, so it only grows across all tests of the class.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * Calls Stubs.server() once before any test, the same accessor the tests later use for
     * httpUrl, smsCode and admin queries; since all tests share that server, they mostly use fresh
     * users whose rows start empty.
     */
    @BeforeClass
    public static void server() {
        Stubs.server();
    }

    @Test
    public void guestSeesLoginPromptAndIsSentToLogin() {
        // No login call precedes this, so the tab opens without a stored user_id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my_click).performClick();
        // Advances the stub clock so whatever the tab switch posts has run before the latest toast
        // is read.
        Stubs.advance(100);
        assertEquals("当前为游客模式", ShadowToast.getTextOfLatestToast());
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.userNameTv)).getText().toString());
        main.findViewById(R.id.myCollectionLayout).performClick();
        // nextStarted consumes one started intent per call; the null check at the end proves the
        // two guarded taps started exactly two screens, both the login screen.
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        main.findViewById(R.id.userImageView).performClick();
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        assertNull(Stubs.nextStarted());
    }

    @Test
    public void myPageShowsNameBalanceDepositCompanyAndVerifiedMark() {
        // A seeded account whose name, balances, company and verified state are what the
        // assertions below expect.
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my_click).performClick();
        TextView name = main.findViewById(R.id.userNameTv);
        // The profile arrives asynchronously; once the name shows, the following assertions read
        // the other fields without waiting again.
        Stubs.waitFor(() -> "王建国".equals(name.getText().toString()));
        assertEquals("1000.00", text(main, R.id.myWalletTv));
        assertEquals("保证金：2000.00", text(main, R.id.user_price));
        assertEquals("深圳鼎信财税咨询有限公司", text(main, R.id.userCompany));
        assertEquals(View.VISIBLE, main.findViewById(R.id.renzheng_logo).getVisibility());
        // The expected count is read from the server's collections table for user 1 rather than
        // written as a constant, so it holds whatever collections other tests added for that user.
        assertEquals(String.valueOf(count("collections", "user_id", "1")), text(main, R.id.myCollectionTv));
        // The page also stores the verification status locally, where this verified account must
        // have "1".
        assertEquals("1", Tools.getYiZhengParam(main, "personal_status"));
    }

    @Test
    public void avatarIsPickedUploadedAndKept() throws Exception {
        // A new user has no avatar on the server, which the first wait below relies on.
        String phone = newUser();
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my_click).performClick();
        main.findViewById(R.id.userImageView).performClick();
        // The avatar tap must start a picker for result; its intent is used below to route the
        // picked file back.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Pretends the picker returned RESULT_OK with a local file URI, which the activity then
        // uploads.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("head.png"))));
        String uid = Tools.getYiZhengParam(main, "user_id");
        // Two waits: first until the server's user record has any avatar, then until the locally
        // stored head image equals it, so both the upload and the local save are checked.
        Stubs.waitFor(() -> !str(user(uid), "avatar").isEmpty());
        Stubs.waitFor(() -> str(user(uid), "avatar").equals(Tools.getYiZhengParam(main, "userhead")));
        assertTrue(str(user(uid), "avatar").startsWith(Stubs.server().httpUrl() + "files/"));
    }

    @Test
    public void profileFieldIsEditedAndShown() {
        String phone = newUser();
        login(phone);
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        // The phone number appearing is the sign that the profile data has loaded.
        Stubs.waitFor(() -> phone.equals(text(profile, R.id.phoneNumbertv)));
        profile.findViewById(R.id.emailLayout).performClick();
        // The email row opens the shared field editor for result; its "type" extra names which
        // field it edits.
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("电子邮箱", open.getStringExtra("type"));
        // The editor is built from the very intent the profile started, so it sees the same
        // extras.
        PersionInformationEditActivity edit = Robolectric.buildActivity(PersionInformationEditActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.editPersion)).setText("not-a-mail");
        // An address without a valid form is refused locally with a toast and the editor stays
        // open.
        edit.findViewById(R.id.img_more).performClick();
        assertEquals("请输入正确的电子邮箱!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.editPersion)).setText("me@example.com");
        edit.findViewById(R.id.img_more).performClick();
        Stubs.waitFor(edit::isFinishing);
        // Result code 2 is what the editor sets after a successful save; the two activities were
        // built separately, so the result is handed to the profile with receiveResult.
        assertEquals(2, shadowOf(edit).getResultCode());
        shadowOf(profile).receiveResult(open, 2, shadowOf(edit).getResultIntent());
        assertEquals("me@example.com", text(profile, R.id.emailtv));
        // The server record's e_mail field must hold the new address too, not only the screen.
        assertEquals("me@example.com", str(user(Tools.getYiZhengParam(profile, "user_id")), "e_mail"));
    }

    @Test
    public void phoneIsChangedWithAnSmsCode() {
        String phone = newUser();
        login(phone);
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        Stubs.waitFor(() -> phone.equals(text(profile, R.id.phoneNumbertv)));
        profile.findViewById(R.id.phoneNumberLayout).performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        PhoneEditNewActivity edit = Robolectric.buildActivity(PhoneEditNewActivity.class, open).setup().get();
        // A number from freePhone, so the change is not refused as belonging to another user.
        String newPhone = freePhone();
        ((EditText) edit.findViewById(R.id.editsNextTextPasswordPhone)).setText(newPhone);
        edit.findViewById(R.id.buttonNextYanZhenma).performClick();
        // Waits until the server has recorded an SMS code for the new number under the same scene
        // argument the edit screen requested with.
        Stubs.waitFor(() -> Stubs.server().smsCode(newPhone, "4") != null);
        ((EditText) edit.findViewById(R.id.editNextTextPassword)).setText("000000".equals(Stubs.server().smsCode(newPhone, "4")) ? "111111" : "000000");
        edit.findViewById(R.id.nextPhoneEdits).performClick();
        Stubs.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.editNextTextPassword)).setText(Stubs.server().smsCode(newPhone, "4"));
        edit.findViewById(R.id.nextPhoneEdits).performClick();
        Stubs.waitFor(edit::isFinishing);
        // Passes on whatever result code and intent the edit screen set, rather than assuming a
        // value.
        shadowOf(profile).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(newPhone, text(profile, R.id.phoneNumbertv));
        // The server record's phone field must now hold the new number.
        assertEquals(newPhone, str(user(Tools.getYiZhengParam(profile, "user_id")), "phone"));
    }

    @Test
    public void firstIdentityVerificationIsSubmittedForReview() throws Exception {
        String phone = newUser();
        login(phone);
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        Stubs.waitFor(() -> phone.equals(text(profile, R.id.phoneNumbertv)));
        profile.findViewById(R.id.yesNameLayout).performClick();
        // Unlike the field editors, this screen is started without a result, so nextStarted rather
        // than getNextStartedActivityForResult finds it.
        Intent open = Stubs.nextStarted();
        assertEquals(PersionalFirstAuthenProvinceActivity.class.getName(), open.getComponent().getClassName());
        PersionalFirstAuthenProvinceActivity auth = Robolectric.buildActivity(PersionalFirstAuthenProvinceActivity.class, open).setup().get();
        ((EditText) auth.findViewById(R.id.cardNametv)).setText("赵六");
        ((EditText) auth.findViewById(R.id.CadrIDNumber)).setText("440305199001010099");
        // This view opens an AlertDialog; its positive button accepts the value the dialog shows,
        // and the clock is advanced so the choice is applied.
        auth.findViewById(R.id.data_card).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stubs.advance(10);
        auth.findViewById(R.id.subitProduct).performClick();
        // With no photo chosen, submission stops at this first photo check and sends nothing.
        assertEquals("请输上传省份证人面像", ShadowToast.getTextOfLatestToast());
        // Each image view starts its own picker; the file name is built from the view id, so the
        // three uploads are distinct files.
        for (int id : new int[]{R.id.serivceimage1, R.id.serivceimage2, R.id.serivceimage3}) {
            auth.findViewById(id).performClick();
            Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
            shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("id" + id + ".png"))));
        }
        String uid = Tools.getYiZhengParam(auth, "user_id");
        // the photos upload in the background, the optional hand-held one too: submit once no check refuses any more
        Stubs.waitFor(() -> Stubs.field(auth, "path3") != null);
        // Each attempt clears the toast and taps submit; refused taps only toast, so the loop ends
        // at the first tap that passes every check, and that tap is the one that sends the form.
        Stubs.waitFor(() -> {
            ShadowToast.reset();
            auth.findViewById(R.id.subitProduct).performClick();
            return ShadowToast.getTextOfLatestToast() == null;
        });
        // After submission the server record's personal_status becomes "0", unlike the "1" of the
        // verified seed account.
        Stubs.waitFor(() -> "0".equals(str(user(uid), "personal_status")));
        assertEquals("赵六", str(user(uid), "true_name"));
        // Each photo field must hold a URL under the stub server's files/ path, which shows it was
        // uploaded before submission.
        assertTrue(str(user(uid), "photo_just").startsWith(Stubs.server().httpUrl() + "files/"));
        assertTrue(str(user(uid), "photo_back").startsWith(Stubs.server().httpUrl() + "files/"));
        assertTrue(str(user(uid), "photo_hand").startsWith(Stubs.server().httpUrl() + "files/"));
    }

    @Test
    public void verifiedIdentityIsShown() {
        // The verified seed account, whose stored real name and ID number are checked below.
        login("13800000001");
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        Stubs.waitFor(() -> "王建国".equals(text(profile, R.id.yesNametv)));
        profile.findViewById(R.id.ProvinceNumberLayout).performClick();
        Intent open = Stubs.nextStarted();
        // The result screen loads its own data, hence the second wait before reading its fields.
        MyMessageResultActivity result = Robolectric.buildActivity(MyMessageResultActivity.class, open).setup().get();
        Stubs.waitFor(() -> "王建国".equals(text(result, R.id.truename)));
        assertEquals("440305198001010011", text(result, R.id.userProvinceNumber));
    }

    @Test
    public void collectionsListOpenAndUncollectOnEachTab() throws Exception {
        String phone = newUser();
        login(phone);
        Application app = RuntimeEnvironment.getApplication();
        // Both values were stored locally by login and are reused for direct API calls.
        String token = Tools.getYiZhengParam(app, "token"), uid = Tools.getYiZhengParam(app, "user_id");
        // One item of each of the three kinds is collected straight through the backend, so each
        // tab below holds exactly one row.
        api("ServerProject.collection", token, "server_id", "2", "tindex", "1", "project_id", "1", "isCollection", "0");
        api("Service_Product.collection", token, "product_id", "1", "isCollection", "0");
        api("Service_Facilitator.collection", token, "service_id", "1", "isCollection", "0");
        // the location the home and my tabs store after a fix (the agents tab sends it)
        Tools.updateXinDuSp(app, "l", "广东省,深圳市,113.94,22.54,深圳市南山区,南山区");
        MyCollectionActivity c = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The fragments are indexed by tab, which assumes the manager lists them in tab order.
        List<android.support.v4.app.Fragment> tabs = c.getSupportFragmentManager().getFragments();
        // Parallel arrays indexed by tab. The service and agent tabs share list and bottom-bar
        // ids, so every lookup goes through that tab's own fragment view, not the activity.
        String[] kinds = {"1", "2", "3"};
        int[] tabIds = {R.id.DemandLayout, R.id.SerciveLayout, R.id.AgentLayout};
        int[] lists = {R.id.recyclerViewsdemandList, R.id.recyclerViewsAgemntList, R.id.recyclerViewsAgemntList};
        int[] bars = {R.id.relativelayoutBottom, R.id.AgemntlayoutBottom, R.id.AgemntlayoutBottom};
        String[] opens = {CompanyTransferInforamtionActivity.class.getName(), AgentServiceDetailActivity.class.getName(), AgentDetailActvity.class.getName()};
        for (int tab = 0; tab < 3; tab++) {
            View page = tabs.get(tab).getView();
            c.findViewById(tabIds[tab]).performClick();
            RecyclerView list = ((SwipeRecyclerView) page.findViewById(lists[tab])).getRecyclerView();
            // Exactly one item, because this fresh user collected only one per kind.
            Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            // Tapping the row opens that kind's detail screen, checked against opens[tab].
            item(list, 0).findViewById(R.id.demendLayout).performClick();
            Intent open = Stubs.nextStarted();
            assertEquals(opens[tab], open.getComponent().getClassName());
            // the delete icon turns on the tab's edit mode at the first tap
            c.findViewById(R.id.img_more).performClick();
            assertEquals(View.VISIBLE, page.findViewById(bars[tab]).getVisibility());
            // Marks the only row, then the bottom bar deletes the marked rows.
            item(list, 0).findViewById(R.id.checkBox).performClick();
            page.findViewById(bars[tab]).performClick();
            // Copied into an effectively final local so the lambda can use it; tab changes each
            // loop.
            String kind = kinds[tab];
            // The server row of this kind must be gone, not only the list row.
            Stubs.waitFor(() -> count("collections", "user_id", uid, "kind", kind) == 0);
            assertEquals(0, list.getAdapter().getItemCount());
            // removing the last item leaves edit mode
            assertEquals(View.GONE, page.findViewById(bars[tab]).getVisibility());
        }
    }

    @Test
    public void systemNoticesAreReadOpenedDeletedAndAnInvitationDeclined() throws Exception {
        String phone = newUser();
        login(phone);
        Application app = RuntimeEnvironment.getApplication();
        String uid = Tools.getYiZhengParam(app, "user_id");
        // Signs in as the seed merchant through the API, sending the password encrypted with
        // getRSAValue as the login screen does, and takes the token from data.token.
        String merchant = api("Member_Login.index", null, "phone", "13800000001", "password", Tools.getRSAValue("abc123"), "device_no", "dev-13800000001")
                .getAsJsonObject("data").get("token").getAsString();
        // The merchant adds the new user as staff, which creates the invitation row that the
        // decline below updates.
        api("Member_Service.addStaff", merchant, "phone", phone);
        // the rows the chat service stores for system pushes
        SysMSgDao dao = SysMSgDao.getInstance(app);
        // The first row's "7" and "1" are what the order screen later receives as order_id and
        // order_type.
        dao.addBlackNum("2026-01-01 10:00:00", "您有一条新订单", "您有一条新订单，请及时处理", "7", "1", "0", null, uid);
        dao.addBlackNum("2026-01-01 10:01:00", "深圳鼎信财税咨询有限公司邀请您成为客服",
                "深圳鼎信财税咨询有限公司 邀请您成为其公司(个人)客服，请您查看，您可以选择同意或者不同意", "1", null, "0", null, uid);
        dao.addBlackNum("2026-01-01 10:02:00", "订单备注", "请尽快处理", "8", "1", "0", null, uid);

        NoticeMessageActivity centre = Robolectric.buildActivity(NoticeMessageActivity.class, new Intent().putExtra("num1", "0")).setup().get();
        centre.findViewById(R.id.systemLayout).performClick();
        ListView list = centre.findViewById(R.id.listview);
        // The row added last sits at position 0, so the list is newest first and the order notice
        // added first is at position 2.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("订单备注", rowText(list, 0, R.id.noticestatetv));

        // an order notice opens the order and is marked read
        rowView(list, 2).findViewById(R.id.noticedetailnextLayout).performClick();
        Intent order = Stubs.nextStarted();
        assertEquals(OrderProductDetaileActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("order_id"));
        assertEquals("1", order.getStringExtra("order_type"));
        // The local table is read back with getBlackNumByPageRoom(0, 20, uid), and its first
        // entry's type must be "1" after the tap.
        assertEquals("1", dao.getBlackNumByPageRoom(0, 20, uid).get(0).type);

        // swipe-delete removes the row from the table
        ((ViewGroup) ((ViewGroup) rowView(list, 0)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(2, list.getAdapter().getCount());
        // Both the adapter and the local table must drop to two rows.
        assertEquals(2, dao.getBlackNumByPageRoom(0, 20, uid).size());

        // the invitation is declined through its dialog
        rowView(list, 0).findViewById(R.id.noticedetailnextLayout).performClick();
        Stubs.advance(10);
        DialogFragment dialog = dialog(centre, ShowAddKFDialogFragment.class);
        dialog.getDialog().findViewById(R.id.btn_cancael).performClick();
        Stubs.waitFor(() -> "已拒绝邀请".equals(ShadowToast.getTextOfLatestToast()));
        // The server's invites table must record one row for this user with state "2" after the
        // decline.
        assertEquals(1, count("invites", "user_id", uid, "state", "2"));
    }

    @Test
    public void unreadChatBadgeCountsMyUnreadMessagesAndOpensNotices() {
        String phone = newUser();
        login(phone);
        Application app = RuntimeEnvironment.getApplication();
        String uid = Tools.getYiZhengParam(app, "user_id");
        ChatDbManager db = new ChatDbManager();
        // Two messages go to the room equal to the user id and one to another room, so a badge of
        // 2 shows that only the user's own room is counted.
        for (String room : new String[]{uid, uid, "someone-else"}) {
            ChatMessageBean m = new ChatMessageBean();
            m.setUserName("李律师");
            m.setUserId("2");
            m.setUserContent("在吗");
            m.setTime("2026-01-01 10:00:00");
            m.setSingleOrGroup("Single");
            m.setRoomid(room);
            db.insert(m);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my_click).performClick();
        BadgeView badge = main.findViewById(R.id.badgeview);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        badge.performClick();
        Intent open = Stubs.nextStarted();
        assertEquals(NoticeMessageActivity.class.getName(), open.getComponent().getClassName());
        // The badge opens the notice centre with num1 "0", the same extra the notice test builds
        // it with.
        assertEquals("0", open.getStringExtra("num1"));
    }

    @Test
    public void myPostsAreListedFilteredAndDeleted() {
        String phone = newUser();
        login(phone);
        // Two posts with different server_id values, so the spinner filter has one post to drop.
        String sale = publish(phone, "2", "深圳贸易公司转让");
        publish(phone, "6", "寻找劳动纠纷律师");
        MyPublishListActivity posts = Robolectric.buildActivity(MyPublishListActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        RecyclerView list = ((SwipeRecyclerView) posts.findViewById(R.id.recyclerViewmypublish)).getRecyclerView();
        // Only this user's posts are listed, hence exactly two.
        Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the service filter: 律师服务 keeps the lawyer post only
        ((Spinner) posts.findViewById(R.id.spinner)).setSelection(2);
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 1
                && "寻找劳动纠纷律师".equals(((TextView) item(list, 0).findViewById(R.id.title)).getText().toString()));
        ((Spinner) posts.findViewById(R.id.spinner)).setSelection(0);
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list order isn't asserted, so the sale post's row is found by its title.
        int row = "深圳贸易公司转让".equals(((TextView) item(list, 0).findViewById(R.id.title)).getText().toString()) ? 0 : 1;
        item(list, row).findViewById(R.id.tradeDetel).performClick();
        confirm(posts);
        // Deletion marks the project with isdel "1" on the server; the list then shrinks to one.
        Stubs.waitFor(() -> "1".equals(str(project(sale), "isdel")));
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void myPostsPastTheFirstTenLoadAtTheListsEndAndDelete() {
        String phone = newUser();
        login(phone);
        String last = null;
        for (int i = 1; i <= 11; i++) {
            last = publish(phone, "6", "寻找律师" + i);
        }
        // Effectively final copy of last for the lambda below, since last is reassigned in the
        // loop.
        String eleventh = last;
        MyPublishListActivity posts = Robolectric.buildActivity(MyPublishListActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        RecyclerView list = ((SwipeRecyclerView) posts.findViewById(R.id.recyclerViewmypublish)).getRecyclerView();
        Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Lays the list out first, so the scroll below has laid-out rows to move.
        item(list, 0);
        // Scrolling far past the end reaches the last row, which is expected to load the eleventh
        // post.
        list.scrollBy(0, 100000);
        Stubs.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // item only finds rows inside its 480x1600 layout, so row 10 is scrolled into view first.
        list.scrollToPosition(10);
        item(list, 10).findViewById(R.id.tradeDetel).performClick();
        confirm(posts);
        Stubs.waitFor(() -> "1".equals(str(project(eleventh), "isdel")));
    }

    @Test
    public void companyTransferPostIsViewedDialledEditedSharedAndDeleted() {
        String phone = newUser();
        login(phone);
        String id = publish(phone, "2", "深圳贸易公司转让");
        // openPost needs exactly one post in the list, which this fresh user's single publish
        // gives.
        MyPubCompanyTransferInforamtionActivity post = Robolectric.buildActivity(MyPubCompanyTransferInforamtionActivity.class, openPost()).setup().get();
        Stubs.waitFor(() -> "深圳贸易公司转让".equals(text(post, R.id.instruction)));
        // The phone tap asks for confirmation before dialling.
        post.findViewById(R.id.phoneNumber).performClick();
        confirm(post);
        // dialled drains every started intent, so the editor start below is the next one left.
        assertEquals("tel:" + phone, dialled());
        post.findViewById(R.id.shelfProduct).performClick();
        confirm(post);
        Intent edit = Stubs.nextStarted();
        assertEquals(MyPublishEitor.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("project_id"));
        // The editor receives the post's project id and its server_id as extras.
        assertEquals("2", edit.getStringExtra("server_id"));
        // The share icon lives in the action bar's custom view, not in the content view.
        post.getSupportActionBar().getCustomView().findViewById(R.id.img_share).performClick();
        Stubs.advance(10);
        assertTrue(dialog(post, ShareDialogFragment.class) != null);
        dialog(post, ShareDialogFragment.class).dismiss();
        post.findViewById(R.id.shelfProductDetele).performClick();
        confirm(post);
        // Deleting after confirmation finishes the screen and marks the project deleted on the
        // server.
        Stubs.waitFor(post::isFinishing);
        assertEquals("1", str(project(id), "isdel"));
    }

    @Test
    public void equityTransferPostShowsItsSectionsAndDialsTheContact() {
        String phone = newUser();
        login(phone);
        publish(phone, "4", "文化公司20%股权转让");
        MyPubEquitTransferActivity post = Robolectric.buildActivity(MyPubEquitTransferActivity.class, openPost()).setup().get();
        Stubs.waitFor(() -> "文化公司20%股权转让".equals(text(post, R.id.instruction)));
        // Here the call button dials without a confirmation dialog, so no confirm call precedes
        // the check.
        post.findViewById(R.id.callphoneNumber).performClick();
        assertEquals("tel:" + phone, dialled());
        // the basic-information section gets the contact data the reply carries
        post.findViewById(R.id.basic_inforLine).performClick();
        Intent basic = Stubs.nextStarted();
        // The section screen receives the post's data as a serializable Equityentity whose phone
        // is the poster's.
        assertEquals(phone, ((Equityentity) basic.getSerializableExtra("basic")).phone);
        post.findViewById(R.id.gs_inforLine).performClick();
        assertTrue(Stubs.nextStarted().getSerializableExtra("basic") != null);
    }

    @Test
    public void otherPostIsShownAndDeleted() {
        String phone = newUser();
        login(phone);
        // The extra key/value pairs reach the listing through publish's pair loop.
        String id = publish(phone, "6", "寻找劳动纠纷律师", "legal_field", "劳动纠纷", "server_type", "个人", "entrust_type", "诉讼代理", "lawyer_time", "2");
        MyPubHotInforDetailActivity post = Robolectric.buildActivity(MyPubHotInforDetailActivity.class, openPost()).setup().get();
        Stubs.waitFor(() -> "寻找劳动纠纷律师".equals(text(post, R.id.pro_title)));
        assertEquals(phone, text(post, R.id.contact_phone));
        // The introduction begins with one line per extra field, in this order, with lawyer_time
        // "2" shown as its text label.
        assertTrue(text(post, R.id.introduction).startsWith("法律领域：劳动纠纷\n服务主体：个人\n委托类型：诉讼代理\n从业年限：一到两年"));
        post.findViewById(R.id.shelfProductDetele).performClick();
        confirm(post);
        Stubs.waitFor(() -> "1".equals(str(project(id), "isdel")));
    }

    @Test
    public void providerIdentityFormSendsNameNumberAndThreePhotos() throws Exception {
        String phone = newUser();
        login(phone);
        // as the provider's information page opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProvinceNumberActivity.class).putExtra("type", "手机号码").putExtra("data", phone);
        ProvinceNumberActivity form = Robolectric.buildActivity(ProvinceNumberActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.cardNametv)).setText("钱七");
        ((EditText) form.findViewById(R.id.CadrIDNumber)).setText("440305199202020022");
        form.findViewById(R.id.subitProduct).performClick();
        // The same first photo check as the personal verification form.
        assertEquals("请输上传省份证人面像", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.serivceimage1, R.id.serivceimage2, R.id.serivceimage3}) {
            form.findViewById(id).performClick();
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("p" + id + ".png"))));
        }
        String uid = Tools.getYiZhengParam(form, "user_id");
        // the photos upload in the background: submit once no check refuses any more, so one request goes out
        Stubs.waitFor(() -> {
            ShadowToast.reset();
            form.findViewById(R.id.subitProduct).performClick();
            return ShadowToast.getTextOfLatestToast() == null;
        });
        // The screen finishes after a successful submission.
        Stubs.waitFor(form::isFinishing);
        assertEquals("钱七", str(user(uid), "true_name"));
        assertEquals("440305199202020022", str(user(uid), "id_card"));
        for (String photo : new String[]{"photo_just", "photo_back", "photo_hand"}) {
            assertTrue(str(user(uid), photo).startsWith(Stubs.server().httpUrl() + "files/"));
        }
    }

    @Test
    public void personalIntroductionAndPhotosAreSaved() throws Exception {
        // The second seed account, whose merchant row has user_id "2".
        login("13800000002");
        // as the provider's information page opens it, with the current introduction
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalProfileActivity.class).putExtra("type", "个人简介").putExtra("data", "执业律师");
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class, open).setup().get();
        Stubs.waitFor(() -> "执业律师".equals(text(profile, R.id.editPersion)));
        GridView grid = profile.findViewById(R.id.add_pic);
        // The grid's last cell is the add-picture cell, so its image starts the picker.
        View add = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        add.findViewById(R.id.push_image_item_iv).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("intro.png"))));
        // a delete tap while the new picture is still uploading does not crash the screen
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.push_image_delete).performClick();
        Stubs.advance(100);
        ((EditText) profile.findViewById(R.id.editPersion)).setText("执业十年，擅长合同纠纷");
        // the photo uploads in the background: submit once, after it is up
        Stubs.waitFor(() -> Stubs.field(profile, "images") != null);
        profile.findViewById(R.id.subitProducttypeadd).performClick();
        // A one-element array so the lambda can store the matching row; a captured local could not
        // be assigned.
        JsonObject[] shop = new JsonObject[1];
        // Scans the merchants table for user_id "2" on every poll and waits until both the new
        // text and at least one photo are saved.
        Stubs.waitFor(() -> {
            for (JsonElement e : state("merchants")) {
                if ("2".equals(str(e.getAsJsonObject(), "user_id"))) {
                    shop[0] = e.getAsJsonObject();
                }
            }
            return "执业十年，擅长合同纠纷".equals(str(shop[0], "introduction")) && shop[0].getAsJsonArray("introduction_photos").size() > 0;
        });
        // The last stored photo must be an uploaded URL under the stub server's files/ path.
        String last = shop[0].getAsJsonArray("introduction_photos").get(shop[0].getAsJsonArray("introduction_photos").size() - 1).getAsString();
        assertTrue(last.startsWith(Stubs.server().httpUrl() + "files/"));
        Stubs.waitFor(profile::isFinishing);
    }

    @Test
    public void aStoredPhotoLeftOutOfTheNextPickIsNotSavedAgain() throws Exception {
        login("13800000002");
        // Six photo URLs under a seed path are stored for the account before the screen opens.
        String files = Stubs.server().httpUrl() + "files/seed/";
        api("Member_Service.subProfile", Tools.getYiZhengParam(RuntimeEnvironment.getApplication(), "token"), "introduction", "执业律师",
                "introduction_photos", "[\"" + files + "a.png\",\"" + files + "b.png\",\"" + files + "c.png\",\"" + files + "d.png\",\""
                        + files + "e.png\",\"" + files + "f.png\"]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalProfileActivity.class).putExtra("type", "个人简介").putExtra("data", "执业律师");
        PersonalProfileActivity profile = Robolectric.buildActivity(PersonalProfileActivity.class, open).setup().get();
        GridView grid = profile.findViewById(R.id.add_pic);
        // With six photos the grid shows six cells, with no add cell.
        Stubs.waitFor(() -> grid.getAdapter().getCount() == 6);
        // a tap on a photo opens the picker with all six; it holds six at most, so a new one leaves out the oldest
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.push_image_item_iv).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Stubs.picture("g.png"))));
        Stubs.waitFor(() -> Stubs.field(profile, "images") != null);
        // The submit tap is made only once the new photo's upload has set the images field.
        profile.findViewById(R.id.subitProducttypeadd).performClick();
        Stubs.waitFor(profile::isFinishing);
        for (JsonElement e : state("merchants")) {
            if ("2".equals(str(e.getAsJsonObject(), "user_id"))) {
                com.google.gson.JsonArray photos = e.getAsJsonObject().getAsJsonArray("introduction_photos");
                // Trace: a..f plus the new g, with six kept at most, leaves b..g, so the list
                // stays at six and starts with b.
                assertEquals(6, photos.size());
                assertEquals(files + "b.png", photos.get(0).getAsString());
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Publishes a listing of the user's as the publishing pages do; returns its id. */
    private static String publish(String phone, String serverId, String title, String... more) {
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("phone", phone);
        p.put("server_id", serverId);
        p.put("title", title);
        p.put("sale_price", "100000.00");
        p.put("contacts_number", phone);
        p.put("introduction", title + "，详情请联系。");
        p.put("city", "深圳市");
        p.put("area", "南山区");
        for (int i = 0; i < more.length; i += 2) {
            p.put(more[i], more[i + 1]);
        }
        return Stubs.server().admin("publish", p).getAsJsonObject().get("id").getAsString();
    }

    /** The post screen the "my posts" list opens for its only row. */
    private static Intent openPost() {
        // Expects the user to have exactly one post, taps its row and returns the started intent
        // without launching it, so the caller builds the screen itself.
        MyPublishListActivity posts = Robolectric.buildActivity(MyPublishListActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        RecyclerView list = ((SwipeRecyclerView) posts.findViewById(R.id.recyclerViewmypublish)).getRecyclerView();
        Stubs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        item(list, 0).findViewById(R.id.onItemClick).performClick();
        return Stubs.nextStarted();
    }

    /**
     * Linear scan of the projects table; null when no row matches, which str turns into "" so
     * waits keep polling.
     */
    private static JsonObject project(String id) {
        for (JsonElement e : state("projects")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Presses OK on the shown confirmation dialog. */
    private static void confirm(Activity activity) {
        // Advances before looking up the dialog so it is shown, and after the click so its
        // callback has run; dialog returns null if no prompt is shown, which then throws here.
        Stubs.advance(10);
        dialog(activity, ShowPromptDialogFragment.class).getDialog().findViewById(R.id.btn_ok).performClick();
        Stubs.advance(10);
    }

    /** The number of the last dialler opened. */
    private static String dialled() {
        // Drains every intent started from the application and keeps the data of the last
        // ACTION_DIAL one, so intents started earlier are consumed and later nextStarted calls
        // won't see them; null when nothing dialled.
        Intent i;
        String last = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DIAL.equals(i.getAction())) {
                last = i.getDataString();
            }
        }
        return last;
    }

    /** A RecyclerView row, laid out. */
    private static View item(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 480x1600, since no window does it here; rows
        // outside that area have no view holder, and looking them up throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A ListView row as the list builds it. */
    private static View rowView(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row whose listeners act on the same
        // data, separate from any row on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) rowView(list, position).findViewById(id)).getText().toString();
    }

    /** The shown dialog of that class (the app shows all its dialogs under one tag). */
    private static DialogFragment dialog(Activity activity, Class<?> type) {
        // Matches by class and requires a live dialog, since several dialog fragments may share
        // the manager; null when none is shown.
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** A phone number no user has. */
    private static String freePhone() {
        // "139" plus the current second modulo 10000 and the counter, each padded to four digits.
        // Example: second ending in 1234 and counter 5 give 13912340005. %04d pads only, so a
        // counter past 9999 makes a longer number.
        return String.format("139%04d%04d", (int) (System.currentTimeMillis() / 1000 % 10000), PHONES.incrementAndGet());
    }

    /** Registers a user through the backend with the seed password; returns the phone. */
    private static String newUser() {
        try {
            String phone = freePhone();
            // Requests a code, then registers with the code the stub server recorded and a
            // device_no that login later sets as the device id. The password goes through
            // getRSAValue as the app sends it, and checked exceptions come back wrapped in
            // IllegalStateException.
            api("Sms.index", null, "phone", phone, "scene", "1");
            api("Member_Register.index", null, "phone", phone, "password", Tools.getRSAValue("abc123"),
                    "code", Stubs.server().smsCode(phone, "1"), "device_no", "dev-" + phone);
            return phone;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the login screen with the seed password. */
    private static void login(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is set to the "dev-" plus phone value newUser registers as device_no,
        // before the login screen is built.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev-" + phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUserName)).setText(phone);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("abc123");
        login.findViewById(R.id.buttonLogin).performClick();
        // Login counts as done once user_id is stored locally, which the tests then read with
        // getYiZhengParam.
        Stubs.waitFor(() -> Tools.getYiZhengParam(app, "user_id") != null);
    }

    private static com.google.gson.JsonArray state(String table) {
        // Admin query returning all rows of the named table as a JSON array.
        return Stubs.server().admin("state", Collections.singletonMap("table", table)).getAsJsonArray();
    }

    /** Records of the table whose fields have the given values (key, value, key, value...). */
    private static int count(String table, String... match) {
        // match holds key/value pairs, and a row counts only if every pair matches. With no pairs
        // every row counts. A missing field reads as "" through str, so it fails a non-empty
        // value. Example: count("collections", "user_id", uid, "kind", "2").
        int n = 0;
        for (JsonElement e : state(table)) {
            boolean all = true;
            for (int i = 0; i < match.length; i += 2) {
                all &= match[i + 1].equals(str(e.getAsJsonObject(), match[i]));
            }
            n += all ? 1 : 0;
        }
        return n;
    }

    private static JsonObject user(String id) {
        // Linear scan of the users table by id; null when absent, which str turns into "".
        for (JsonElement e : state("users")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        // "" for a null object, a missing key or a JSON null, so a record not yet present gives ""
        // instead of throwing, and waits keep polling.
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
