package com.cn.teltenor.heyushi.easycard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.cn.teltenor.heyushi.easycard.ui.login.LaunchActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    private int shot;

    @Test
    public void tour() throws IOException {
        Stubs.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Stubs.waitFor(() -> splash.findViewById(R.id.skipActivity).getVisibility() == View.VISIBLE
                && ((ImageView) splash.findViewById(R.id.activity_launcher_ad_iv)).getDrawable() != null);
        screenshot(splash, "splash");
        Stubs.advance(6000);
        Intent next = Stubs.nextStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Stubs.advance(2000);
        screenshot(main, "home");
        int[] tabs = {R.id.tab_type_text, R.id.tab_notice_text, R.id.tab_order_text, R.id.tab_my_text, R.id.tab_home_text};
        String[] names = {"type", "notice", "order", "my", "home-again"};
        for (int i = 0; i < tabs.length; i++) {
            // a tab is its label's container in the bar
            ((View) main.findViewById(tabs[i]).getParent()).performClick();
            Stubs.advance(1500);
            Intent started = Stubs.nextStarted();
            if (started != null) {
                // a tab that needs a login opens the login screen
                Activity other = Robolectric.buildActivity(startedClass(started), started).setup().get();
                Stubs.advance(1000);
                screenshot(other, names[i] + "-" + other.getClass().getSimpleName());
                other.finish();
            } else {
                screenshot(main, names[i]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startedClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
