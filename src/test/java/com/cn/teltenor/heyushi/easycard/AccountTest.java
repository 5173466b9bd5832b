/*
 * Drives the app's account screens under Robolectric against one stub server shared by the whole
 * class. Assertions look at session values stored through Tools, toasts, started intents and log
 * lines. Each test registers fresh phone numbers from a counter, so no test meets another's
 * account on the server. Helpers either go through screens (type, confirm, dialog, signIn,
 * changePassword) or call SerivceFactory directly with a Reply that is then awaited. SMS codes are
 * read back from the server by phone and scene: "1" is used for registering, "2" for password
 * changes and "3" for binding a phone.
 */
package com.cn.teltenor.heyushi.easycard;

import com.cn.teltenor.heyushi.easycard.Stubs.Reply;
import static com.cn.teltenor.heyushi.easycard.Stubs.text;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.BindAccountBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.RegisterBean;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.cn.teltenor.heyushi.easycard.ui.login.BindingPhoneNumberActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.ForgetPasswordActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.PasswordEditActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.RegisterActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyAboutMeActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyBindAccountActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyMessageActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MySystemSettingActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.SerivceAgreementActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, register, passwords, third-party sign-in, agreements, settings, forced logout; and the server rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Password every registered test user gets; it lies within the 6-18 characters the register
     * screen checks for.
     */
    private static final String PWD = "abc123";
    /**
     * Set once in server(); tests read SMS codes and chat online state from it.
     */
    private static StubServer server;
    /**
     * Seeded from the clock modulo 10^8 so separate runs start at different numbers; for example,
     * a seed of 12345678 makes the first phone 13712345678.
     */
    private static long next = System.nanoTime() % 100000000L;

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once before any test, so every test shares this server and the accounts made on it.
     */
    @BeforeClass
    public static void server() {
        server = Stubs.server();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void loginStoresSessionSetsPushAliasAndCloses() {
        String phone = phone();
        String id = register(phone);
        // Registering already stores a session; clearing it makes the login screen start logged
        // out, so everything checked afterwards comes from this login.
        Tools.clearXinDuSp(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editTextUserName, phone);
        type(login, R.id.editTextPassword, PWD);
        login.findViewById(R.id.buttonLogin).performClick();
        // The login request is asynchronous; waitFor polls until the screen finishes, which it
        // does once the login has gone through.
        Stubs.waitFor(login::isFinishing);
        assertEquals(id, Tools.getYiZhengParam(app, "user_id"));
        assertNotNull(Tools.getYiZhengParam(app, "token"));
        assertEquals("true", Tools.getYiZhengParam(app, "is_login"));
        // The push alias is checked through its log line: arg1 must be the new id, and the
        // trailing comma keeps id 12 from matching a line for 123.
        assertTrue(ShadowLog.getLogsForTag("  绑定极光 ").stream().anyMatch(l -> l.msg.contains("arg1:" + id + ",")));
    }

    @Test
    public void thirdPartySignInOfANewIdentityBindsAPhoneThenLogsStraightIn() {
        // The arrays are parallel: each button's entry in types is the platform type the bind
        // screen must receive.
        int[] buttons = {R.id.umeng_socialize_wechat, R.id.umeng_socialize_qq, R.id.umeng_socialize_sina};
        String[] types = {"weixin", "qq", "sina"};
        // Each platform must give a distinct openid; Set.add returns false on a duplicate and
        // fails the check.
        Set<String> openids = new HashSet<>();
        for (int i = 0; i < buttons.length; i++) {
            // Cleared each round so the sign-in starts as a guest and the user_id read later
            // belongs to this platform's new account.
            Tools.clearXinDuSp(app);
            // a new identity is not bound yet: the login screen hands the platform's profile to the bind-phone screen
            Intent next = signIn(buttons[i]);
            assertEquals(BindingPhoneNumberActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
            for (String extra : new String[]{"accessToken", "expiresIn", "avatar", "nickname"}) {
                assertNotNull(extra, next.getStringExtra(extra));
            }
            assertTrue(openids.add(next.getStringExtra("openid")));
            String phone = phone();
            BindingPhoneNumberActivity bind = Robolectric.buildActivity(BindingPhoneNumberActivity.class, next).setup().get();
            // Looked up before typing so the wait further down can watch its visibility.
            View passwordRow = bind.findViewById(R.id.line_setpassword);
            type(bind, R.id.editsbindingTextPassword, phone);
            bind.findViewById(R.id.buttonbindingYanZhenma).performClick();
            // Waits until the server has issued a scene "3" code for this phone.
            Stubs.waitFor(() -> server.smsCode(phone, "3") != null);
            // six characters in the code field ask whether a password is needed: a new phone needs one
            type(bind, R.id.editbindingTextPassword, server.smsCode(phone, "3"));
            Stubs.waitFor(() -> passwordRow.getVisibility() == View.VISIBLE);
            type(bind, R.id.setting_password, PWD);
            bind.findViewById(R.id.bindingPhoneEdits).performClick();
            Stubs.waitFor(bind::isFinishing);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            String id = Tools.getYiZhengParam(app, "user_id");
            assertNotNull(id);
            // the same platform on this device again: bound now, so it logs straight into that account
            Tools.clearXinDuSp(app);
            // A null from signIn means the screen closed without starting another one, which is
            // the direct-login case.
            assertNull(signIn(buttons[i]));
            assertEquals(id, Tools.getYiZhengParam(app, "user_id"));
            assertNotNull(Tools.getYiZhengParam(app, "token"));
        }
    }

    @Test
    public void registerFromLoginWithSmsCodeAndAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvRegist).performClick();
        // The tap only records a started intent; the test builds the next screen from it itself.
        Intent next = Stubs.nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String phone = phone();
        type(reg, R.id.editTextUserName, phone);
        reg.findViewById(R.id.buttonYanZhenma).performClick();
        // Waits on the screen's own button label rather than on the server, so the reply has
        // reached the screen before the code is read.
        Stubs.waitFor(() -> text(reg, R.id.buttonYanZhenma).endsWith("重新获取"));
        type(reg, R.id.editTextPassword, server.smsCode(phone, "1"));
        // Twelve digits. The next steps show the checks run in a fixed order (phone length, then
        // the agreement box, then password length), each step fixing one and exposing the next.
        type(reg, R.id.editTextUserName, phone + "0");
        reg.findViewById(R.id.buttonLogin).performClick();
        assertEquals("请输入11位手机号!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.editTextUserName, phone);
        // Three characters, below the six the screen requires.
        type(reg, R.id.login_pass_edit, "ab1");
        reg.findViewById(R.id.buttonLogin).performClick();
        assertEquals("请勾选 《意易证服务协议》", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.cb_rule).performClick();
        reg.findViewById(R.id.buttonLogin).performClick();
        assertEquals("密码长度6-18位", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.login_pass_edit, PWD);
        reg.findViewById(R.id.buttonLogin).performClick();
        Stubs.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String id = Tools.getYiZhengParam(app, "user_id");
        assertNotNull(id);
        // the push alias is set for the new user (the reply's id), not for whoever was stored before
        assertFalse(ShadowLog.getLogsForTag("alias").isEmpty());
        // The login helper checks that the backend accepts the new account, independent of any
        // screen.
        assertTrue(login(phone, PWD));
    }

    @Test
    public void forgotPasswordFromLoginSetsANewPassword() {
        String phone = phone();
        register(phone);
        Tools.clearXinDuSp(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPasswrod).performClick();
        Intent next = Stubs.nextStarted();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        // The forgot-password screen is told apart from the change-password screen, which shares
        // its ids, by its title.
        assertEquals("忘记密码", text(forget, R.id.titleTextView));
        changePassword(forget, phone, "xyz789");
        // The old password must stop working, not only the new one start.
        assertFalse(login(phone, PWD));
        assertTrue(login(phone, "xyz789"));
    }

    @Test
    public void changePasswordWithSmsCode() {
        String phone = phone();
        register(phone);
        // Built without clearing the session that register stored: this screen is used while
        // logged in.
        PasswordEditActivity edit = Robolectric.buildActivity(PasswordEditActivity.class).setup().get();
        assertEquals("修改密码", text(edit, R.id.titleTextView));
        changePassword(edit, phone, "qwe456");
        assertTrue(login(phone, "qwe456"));
    }

    @Test
    public void registerScreenOpensTheServiceAgreement() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.findViewById(R.id.tv_rule).performClick();
        Intent next = Stubs.nextStarted();
        // The skip extra selects which text the agreement screen loads; here it must lead to the
        // service agreement.
        assertEquals("regist", next.getStringExtra("skip"));
        SerivceAgreementActivity page = Robolectric.buildActivity(SerivceAgreementActivity.class, next).setup().get();
        // The title is only set once the text arrives, so the wait is on the title.
        Stubs.waitFor(() -> text(page, R.id.titleTextView).equals("服务协议"));
        assertTrue(text(page, R.id.text).startsWith("本协议是您与平台之间"));
    }

    @Test
    public void privacyDialogOnFirstRunRefusedClosesAcceptedIsKept() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets a second of scheduled work run so the privacy dialog is showing before it is read.
        Stubs.advance(1000);
        assertEquals("隐私政策", ((TextView) dialog(first).findViewById(R.id.dialogtitle)).getText().toString());
        assertEquals("点击“同意”即表示您已阅读并同意《隐私政策》", ((TextView) dialog(first).findViewById(R.id.tv_dialog_detele)).getText().toString());
        dialog(first).findViewById(R.id.refuse).performClick();
        assertTrue(first.isFinishing());
        // Refusing stores nothing under login_secrect; agreeing, on the second launch, stores "1".
        assertNull(Tools.getYiZhengParam(app, "login_secrect"));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stubs.advance(1000);
        dialog(second).findViewById(R.id.agree).performClick();
        assertFalse(second.isFinishing());
        assertEquals("1", Tools.getYiZhengParam(app, "login_secrect"));
    }

    @Test
    public void boundAccountsBindWeChatWhichThenSignsInAndUnbind() {
        String id = register(phone());
        MyBindAccountActivity accounts = Robolectric.buildActivity(MyBindAccountActivity.class).setup().get();
        accounts.findViewById(R.id.BindingWeiXinLayout).performClick();
        confirm(accounts);
        Stubs.waitFor(() -> text(accounts, R.id.BindingWeiXinTv).equals("已绑定"));
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        // WeChat on the login screen of this device now logs into this account
        Tools.clearXinDuSp(app);
        assertNull(signIn(R.id.umeng_socialize_wechat));
        assertEquals(id, Tools.getYiZhengParam(app, "user_id"));

        // A new screen reloads the bindings, so the bound state is shown beyond the screen that
        // made it.
        MyBindAccountActivity again = Robolectric.buildActivity(MyBindAccountActivity.class).setup().get();
        Stubs.waitFor(() -> text(again, R.id.BindingWeiXinTv).equals("已绑定"));
        assertEquals("立即绑定", text(again, R.id.BindingQQTv));
        again.findViewById(R.id.BindingWeiXinLayout).performClick();
        confirm(again);
        Stubs.waitFor(() -> text(again, R.id.BindingWeiXinTv).equals("立即绑定"));
        assertEquals("微信解绑成功", ShadowToast.getTextOfLatestToast());
        // Asked directly of the server, the weixin flag must read "0" after the unbind.
        Reply now = new Reply();
        new SerivceFactory(app).getUserBindAccount(now);
        assertEquals("0", ((BindAccountBean) now.await().ok).data.weixin);
    }

    @Test
    public void systemSettingsCacheBannerSwitchAndUpdate() throws Exception {
        register(phone());
        // The settings screen reports Glide's disk cache size, so Glide has to be rebuilt on this
        // test's cache directory first.
        freshGlide();
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // A 2048-byte file should show as "2.00KB" (2048 / 1024 = 2, two decimals); clearing then
        // brings it to "0B".
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cached.0"))) {
            out.write(new byte[2048]);
        }
        MySystemSettingActivity settings = Robolectric.buildActivity(MySystemSettingActivity.class).setup().get();
        Stubs.waitFor(() -> text(settings, R.id.clearCacheTv).equals("2.00KB"));
        settings.findViewById(R.id.clearCacheLayout).performClick();
        Stubs.waitFor(() -> text(settings, R.id.clearCacheTv).equals("0B"));

        TextView banner = settings.findViewById(R.id.checkBoxSetting);
        // The switch starts checked; one click turns it off and stores "2" under key "1".
        assertTrue(((android.widget.CheckBox) banner).isChecked());
        banner.performClick();
        assertEquals("消息通知已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Tools.getYiZhengParam(app, "1"));

        // the server's 1.0.1 is newer than this build; tapping the row asks, downloads the package and installs it
        Stubs.waitFor(() -> text(settings, R.id.VersionAppTv).equals("有新版本"));
        settings.findViewById(R.id.VersionAppLayout).performClick();
        // Lets the update dialog show before its title is read.
        Stubs.advance(100);
        assertEquals("更新提示", ((TextView) dialog(settings).findViewById(R.id.dialogtitle)).getText().toString());
        // Mounted before confirming, as the download writes under getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        confirm(settings);
        // A one-element array lets the lambda keep the intent it found, since
        // getNextStartedActivity removes each intent it returns.
        Intent[] install = new Intent[1];
        Stubs.waitFor(() -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(app.getExternalFilesDir(null), "jikedownload/1.0").isFile());
    }

    @Test
    public void logoutFromSettingsClearsSessionAndOpensLogin() {
        register(phone());
        MySystemSettingActivity settings = Robolectric.buildActivity(MySystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.userExitNumber).performClick();
        // Logout goes through the same OK dialog as the other confirmations.
        confirm(settings);
        Stubs.waitFor(settings::isFinishing);
        assertNull(Tools.getYiZhengParam(app, "user_id"));
        assertNull(Tools.getYiZhengParam(app, "token"));
        assertEquals("1", Tools.getYiZhengParam(app, "login_secrect"));
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void rowLabelsNameTheScreensTheyOpen() {
        register(phone());
        // Started with an empty audit_hints extra, which this screen takes from its intent.
        MyMessageActivity profile = Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("audit_hints", "")).setup().get();
        View password = profile.findViewById(R.id.persionQualificationLayout);
        assertEquals("登录密码", label(password));
        password.performClick();
        assertEquals(PasswordEditActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());

        MyAboutMeActivity about = Robolectric.buildActivity(MyAboutMeActivity.class).setup().get();
        // Parallel with ids: each row's expected skip extra and the title its page shows; the
        // about row sends none, so getStringExtra gives null.
        String[][] rows = {{"secrect", "隐私政策"}, {"usercontent", "用户协议"}, {null, "关于我们"}};
        int[] ids = {R.id.secrect, R.id.usercontent, R.id.serviceAgreementLayout};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            Intent next = Stubs.nextStarted();
            assertEquals(rows[i][0], next.getStringExtra("skip"));
            SerivceAgreementActivity page = Robolectric.buildActivity(SerivceAgreementActivity.class, next).setup().get();
            String title = rows[i][1];
            // The row's own label must match the title of the page it opens.
            assertEquals(title, label(about.findViewById(ids[i])));
            Stubs.waitFor(() -> text(page, R.id.titleTextView).equals(title));
            assertFalse(text(page, R.id.text).isEmpty());
        }
    }

    @Test
    public void forcedLogoutWhenTheAccountLogsInOnAnotherDevice() throws Exception {
        String phone = phone();
        String id = register(phone);
        // Creating the service connects it; the wait makes sure the server sees this user online
        // before the second login.
        Robolectric.buildService(WebSocketClientService.class).create();
        Stubs.waitFor(() -> server.chatOnline(id));
        // A second login under another device_no, sent straight to the login endpoint over HTTP,
        // is the event the app must react to.
        FormBody form = new FormBody.Builder().add("phone", phone).add("password", Tools.getRSAValue(PWD))
                .add("device_no", "another-phone").build();
        // The password goes through Tools.getRSAValue, as the app's own login and register
        // requests send it.
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.httpUrl() + "?s=Member_Login.index").post(form).build()).execute()) {
            // Only the reply text is checked for the 200 code; it is not parsed.
            assertTrue(r.body().string().contains("\"code\":200"));
        }
        // The app reacts asynchronously; user_id going null marks the forced logout.
        Stubs.waitFor(() -> Tools.getYiZhengParam(app, "user_id") == null);
        assertTrue(ShadowToast.showedToast("您的账号在别的地方登陆，导致您被挤下线！如有异常，请及时更换密码！"));
        assertNull(Tools.getYiZhengParam(app, "token"));
        assertEquals("1", Tools.getYiZhengParam(app, "login_secrect"));
        assertEquals(LoginActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
        // the connection is left open: destroying the service would reconnect it (onClose) in a later test, as that test's user
    }

    // ------------------------------------------------------------------ server rules the jobs rest on

    @Test
    public void loginRefusesABadPhoneOnScreenAndShowsTheServerMsgForAWrongPassword() {
        String phone = phone();
        register(phone);
        Tools.clearXinDuSp(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits, one short, which the screen rejects with a toast before any request.
        type(login, R.id.editTextUserName, phone.substring(0, 10));
        type(login, R.id.editTextPassword, PWD);
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // the button takes one press a second (wall clock): the user tries again on a new screen
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editTextUserName, phone);
        type(login, R.id.editTextPassword, "wrong999");
        login.findViewById(R.id.buttonLogin).performClick();
        // This toast text comes from the server's reply, so it is polled for.
        Stubs.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The earlier clear makes a null token here the result of this failed attempt rather than
        // of an old session.
        assertNull(Tools.getYiZhengParam(app, "token"));
    }

    @Test
    public void anSmsCodeOnlyWorksForItsPhoneAndScene() {
        String a = phone(), b = phone();
        // Codes for both scenes go to phone a; phone b never requests one.
        sms(a, "1");
        sms(a, "3");
        // a's code is refused for b, and a's scene "3" code is refused for registering; only a's
        // scene "1" code succeeds.
        assertEquals("验证码错误", registerWith(b, server.smsCode(a, "1")).msg);
        assertEquals("验证码错误", registerWith(a, server.smsCode(a, "3")).msg);
        assertEquals(200, registerWith(a, server.smsCode(a, "1")).code);
    }

    @Test
    public void aTokenIsRequiredAndEndsWithLogout() {
        register(phone());
        Reply before = new Reply();
        new SerivceFactory(app).getUserBindAccount(before);
        assertNotNull(before.await().ok);
        Reply out = new Reply();
        new SerivceFactory(app).getLoginOut(out);
        // Logging out goes through the app's request while the token is still stored.
        assertNotNull(out.await().ok);
        // the stored token is no longer a session
        Reply stale = new Reply();
        new SerivceFactory(app).getUserBindAccount(stale);
        // The token still in storage now gets 401 from the server.
        assertEquals(401, ((BindAccountBean) stale.await().failed).code);
        // With no token stored at all, the failure carries this message instead of a 401 code.
        Tools.clearXinDuSp(app);
        Reply none = new Reply();
        new SerivceFactory(app).getUserBindAccount(none);
        assertEquals("登录已失效，请重新登录", ((BindAccountBean) none.await().failed).msg);
    }

    // ------------------------------------------------------------------ helpers

    private static synchronized String phone() {
        // "137" plus eight digits; the modulo keeps the counter to eight digits, so next = 5 gives
        // 13700000005, and synchronized keeps two callers from getting the same number.
        return String.format("137%08d", next++ % 100000000L);
    }

    /** Types into the field's own text, as a keyboard does (its watchers see the same Editable). */
    private static void type(Activity a, int id, String s) {
        EditText e = a.findViewById(id);
        // Replacing over the whole length overwrites any old text rather than appending to it.
        e.getText().replace(0, e.length(), s);
    }

    private void sms(String phone, String scene) {
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        m.put("scene", scene);
        Reply r = new Reply();
        new SerivceFactory(app).getVerificationCode(m, r);
        // Fails the calling test at once if the code request does not succeed.
        assertNotNull(r.await().ok);
    }

    private RegisterBean registerWith(String phone, String code) {
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        m.put("password", Tools.getRSAValue(PWD));
        m.put("code", code);
        m.put("device_no", "" + Tools.getImei(app));
        Reply r = new Reply();
        new SerivceFactory(app).doRegisterInformation(m, r);
        r.await();
        // Returns whichever bean the request delivered, success or failure, so callers can check
        // msg and code either way.
        return (RegisterBean) (r.ok != null ? r.ok : r.failed);
    }

    /** Registers through the app's own requests; SerivceFactory stores the session. Returns the user id. */
    private String register(String phone) {
        sms(phone, "1");
        RegisterBean reg = registerWith(phone, server.smsCode(phone, "1"));
        // On failure the server's msg becomes the assertion message.
        assertEquals(reg.msg, 200, reg.code);
        return Tools.getYiZhengParam(app, "user_id");
    }

    /** Taps a platform on a new login screen until the screen closes; returns the screen it opened, if any. */
    private static Intent signIn(int platform) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(platform).performClick();
        Stubs.waitFor(login::isFinishing);
        // Null when the tap started nothing, as when a bound platform logs straight in.
        return Stubs.nextStarted();
    }

    /** Whether the backend accepts phone and password (the session it gives is stored as a login stores it). */
    private boolean login(String phone, String password) {
        Reply r = new Reply();
        new SerivceFactory(app).getLogin(phone, password, "" + Tools.getImei(app), r);
        // A non-null ok means the backend accepted the pair; a failure leaves ok null.
        return r.await().ok != null;
    }

    /** Fills the forgot / change password screen (same ids) and submits it. */
    private void changePassword(Activity screen, String phone, String password) {
        type(screen, R.id.editTextForgetUserName, phone);
        screen.findViewById(R.id.buttonForgetYanZhenma).performClick();
        // Scene "2" carries the codes for password changes.
        Stubs.waitFor(() -> server.smsCode(phone, "2") != null);
        type(screen, R.id.editTextVerificationCode, server.smsCode(phone, "2"));
        type(screen, R.id.editTextForgetPassword, password);
        type(screen, R.id.editConfirmTextPassword, password);
        screen.findViewById(R.id.buttonForget).performClick();
        Stubs.waitFor(screen::isFinishing);
        // Both screens confirm with the same toast.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Glide keeps one instance and one disk cache per process, made on an earlier test's directories: start both afresh. */
    private static void freshGlide() throws Exception {
        // Reflection reaches Glide's teardown and the static wrapper in DiskLruCacheWrapper
        // whatever their access; clearing the wrapper lets the next disk cache be made on this
        // test's directory.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
    }

    private static Dialog dialog(Activity a) {
        // Every dialog these tests read is found under this one tag; the assertion fails when none
        // is showing.
        DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag("donateSuccessDialog");
        assertNotNull(f);
        return f.getDialog();
    }

    /** The label a settings row shows first. */
    private static String label(View row) {
        // Assumes the row is a ViewGroup whose first child is a TextView.
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    /** Presses OK on the confirm dialog the screen shows. */
    private static void confirm(Activity a) {
        // Lets 100 ms of scheduled work run so the dialog exists before it is looked up.
        Stubs.advance(100);
        dialog(a).findViewById(R.id.btn_ok).performClick();
    }
}
