package com.cn.teltenor.heyushi.easycard;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @BeforeClass
    public static void server() {
        Stubs.server();
    }

    @Test
    public void homeBridgeOpensListingDetail() throws Exception {
        ShadowLog.stream = System.out;
        login("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stubs.advance(2000);
        Object index = bridge(main, R.id.webviewHomePage);
        call(index, "homeHotInf_web", "{\"server_id\":\"2\",\"project_id\":\"1\",\"tindex\":\"1\"}");
        Intent next = Stubs.nextStarted();
        assertEquals(CompanyTransferInforamtionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("project_id"));
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the app's own request, which stores the session as the login screen does. */
    private static void login(String phone) {
        Tools.updateXinDuSp(app(), "login_secrect", "1");
        new SerivceFactory(app()).getLogin(phone, "abc123", "0", new INetCallBack() {
            public void success(Object o) { }
            public void fail(Object o) { throw new AssertionError("login failed: " + new com.google.gson.Gson().toJson(o)); }
            public void complete(Object o) { }
        });
        Stubs.waitFor(() -> Tools.getYiZhengParam(app(), "user_id") != null);
    }

    private static Object bridge(android.app.Activity a, int webViewId) {
        WebView web = a.findViewById(webViewId);
        assertNotNull(web);
        Object index = shadowOf(web).getJavascriptInterface("index");
        assertNotNull(index);
        return index;
    }

    private static void call(Object index, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = index.getClass().getMethod(name, types);
        m.invoke(index, (Object[]) args);
    }
}
