/*
 * Walks the app once, as a user would, writing numbered PNGs of each screen. The splash is built
 * from the package's launch intent; advancing time runs out its countdown, and MainActivity is
 * built from the intent the splash started. Each tab tap goes through tab(), which screenshots
 * either the tab itself or the activity the tap started. Logging in pauses the main controller
 * while the login screen is up, and resuming it lets the main screen load the logged-in state.
 */
package com.cn.teltenor.heyushi.easycard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cn.teltenor.heyushi.easycard.ui.login.LaunchActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): the launcher intent, the splash with its ad and countdown, MainActivity
 * and each tab, with a screenshot of every screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    /**
     * Incremented before each capture, so file names run 01, 02 and on in capture order.
     */
    private int shot;

    @Test
    public void tour() throws IOException {
        // The returned server is not kept; the screens reach it through their own requests.
        Stubs.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // The splash counts as ready once the skip button is visible and the ad image has loaded.
        Stubs.waitFor(() -> splash.findViewById(R.id.skipActivity).getVisibility() == View.VISIBLE
                && ((ImageView) splash.findViewById(R.id.activity_launcher_ad_iv)).getDrawable() != null);
        screenshot(splash, "splash");
        // Six seconds runs out the countdown so the splash starts the next screen.
        Stubs.advance(6000);
        Intent next = Stubs.nextStarted();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        // Gives the main screen two seconds of scheduled work before the home capture.
        Stubs.advance(2000);
        screenshot(main, "home");
        // as a guest: the notice and order tabs open the login screen
        tab(main, R.id.tab_type_text, "type");
        tab(main, R.id.tab_notice_text, "notice");
        tab(main, R.id.tab_order_text, "order");
        tab(main, R.id.tab_my_text, "my");
        // log in on the login screen as a seeded merchant, then every tab opens
        mainController.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUserName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("abc123");
        screenshot(login, "login");
        login.findViewById(R.id.buttonLogin).performClick();
        Stubs.waitFor(login::isFinishing);
        // back on the main screen, the "My" tab loads the profile
        mainController.resume();
        // personal_status is stored once the profile has loaded after login.
        Stubs.waitFor(() -> Tools.getYiZhengParam(main, "personal_status") != null);
        tab(main, R.id.tab_order_text, "order-logged-in");
        tab(main, R.id.tab_notice_text, "notice-logged-in");
        tab(main, R.id.tab_my_text, "my-logged-in");
        tab(main, R.id.tab_home_text, "home-again");
    }

    /** Taps a tab (its label's container in the bar) and shows the tab, or the screen it opened. */
    private void tab(MainActivity main, int labelId, String name) throws IOException {
        ((View) main.findViewById(labelId).getParent()).performClick();
        Stubs.waitFor(() -> true);
        Stubs.advance(1500);
        // A tap on a tab that needs a login starts the login screen instead of showing the tab.
        Intent started = Stubs.nextStarted();
        if (started == null) {
            screenshot(main, name);
            return;
        }
        Activity other = Robolectric.buildActivity(startedClass(started), started).setup().get();
        Stubs.advance(1000);
        screenshot(other, name + "-" + other.getClass().getSimpleName());
        // Finished so the next tab is tapped from the main screen again.
        other.finish();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startedClass(Intent intent) {
        try {
            // The started class is loaded by name so Robolectric can build that activity from the
            // intent.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must be set up before
        // capture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third capture named "home" is written as 03-home.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
