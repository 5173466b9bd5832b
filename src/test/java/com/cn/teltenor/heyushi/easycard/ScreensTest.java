/*
 * Robolectric checks of three screens: the ad web page, editing the company name from the provider
 * hub, and the WeChat pay callback. The first two talk to the shared stubs server, which the class
 * starts before any activity so the easycard.* system properties point the app at it. The pay test
 * only looks at the broadcast and the finish that onResp produces.
 */
package com.cn.teltenor.heyushi.easycard;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor.ServiceBusinessmanPersional;
import com.cn.teltenor.heyushi.easycard.ui.other.AdWebAcitvity;
import com.cn.teltenor.heyushi.easycard.ui.other.ModifyCompanyActivity;
import com.cn.teltenor.heyushi.easycard.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that no other test reaches: the ad page, the company-name edit and the WeChat pay result. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void server() {
        // Starting the server here, before any screen is built, lets every test in the class see
        // its addresses.
        Stubs.server();
    }

    @Test
    public void adPageShowsTheAdUrlAndGoesHomeOnBack() {
        String url = Stubs.server().httpUrl() + "files/seed/ad_begin.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebAcitvity.class).putExtra("url", url);
        AdWebAcitvity ad = Robolectric.buildActivity(AdWebAcitvity.class, intent).setup().get();
        // The WebView loads exactly the url passed in the extra.
        assertEquals(url, shadowOf((WebView) ad.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back finishes the page and also starts MainActivity, instead of only returning.
        ad.findViewById(R.id.img_back).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(MainActivity.class.getName(), Stubs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void companyNameIsEditedFromTheProviderPage() {
        TabsTest.login("13800000002");
        ActivityController<ServiceBusinessmanPersional> hub = Robolectric.buildActivity(ServiceBusinessmanPersional.class).setup();
        Intent[] edit = new Intent[1];
        // The hub fills in its data from the server asynchronously. The row is therefore clicked
        // again on each round until the started intent carries a companyname extra.
        Stubs.waitFor(() -> {
            hub.get().findViewById(R.id.companyNameLayout).performClick();
            edit[0] = Stubs.nextStarted();
            return edit[0] != null && edit[0].getStringExtra("companyname") != null;
        });
        ModifyCompanyActivity modify = Robolectric.buildActivity(ModifyCompanyActivity.class, edit[0]).setup().get();
        // The edit field starts out holding the name the hub passed in.
        assertEquals(edit[0].getStringExtra("companyname"), ((EditText) modify.findViewById(R.id.editPersion)).getText().toString());
        ((EditText) modify.findViewById(R.id.editPersion)).setText("新名称律师事务所");
        modify.findViewById(R.id.img_more).performClick();
        Stubs.waitFor(modify::isFinishing);
        // Once the server answers, saving finishes the edit screen with result code 2.
        assertEquals(2, shadowOf(modify).getResultCode());

        // A fresh hub reloads from the server, so seeing the new name there shows it was stored
        // and not only held on screen.
        ServiceBusinessmanPersional again = Robolectric.buildActivity(ServiceBusinessmanPersional.class).setup().get();
        Stubs.waitFor(() -> {
            again.findViewById(R.id.companyNameLayout).performClick();
            Intent next = Stubs.nextStarted();
            return next != null && "新名称律师事务所".equals(next.getStringExtra("companyname"));
        });
    }

    @Test
    public void weChatPayResultIsHandedOnAsTheBroadcastTheScreensWaitFor() {
        Application app = RuntimeEnvironment.getApplication();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the one onResp produced. ERR_OK becomes the isPayResult
        // action with data 支付成功, and the entry activity finishes itself.
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.example.test.isPayResult", result.getAction());
        assertEquals("支付成功", result.getStringExtra("data"));
        assertTrue(entry.isFinishing());
    }
}
