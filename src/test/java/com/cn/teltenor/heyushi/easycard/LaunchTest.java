package com.cn.teltenor.heyushi.easycard;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.cn.teltenor.heyushi.easycard.ui.login.LaunchActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        Stubs.server();
    }

    @Test
    public void launcherReachesMainActivityWithTabBar() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // the ad is asked for after two seconds on a background thread, then a countdown of six seconds runs
        Stubs.waitFor(() -> splash.findViewById(R.id.skipActivity).getVisibility() == View.VISIBLE);
        Intent[] next = new Intent[1];
        Stubs.waitFor(() -> (next[0] = Stubs.nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Stubs.advance(2000);
        View bar = main.findViewById(R.id.mBottomBar);
        assertNotNull(bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
