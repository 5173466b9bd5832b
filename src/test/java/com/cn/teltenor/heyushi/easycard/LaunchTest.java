/*
 * Drives the app's entry points under Robolectric against the server that Stubs.server() provides.
 * It follows the launcher intent through the splash screen into the main screen, checks that a
 * splash closed before its ad arrives starts nothing, and resolves a browsable deep link to the
 * main screen, which forwards to a listing. Each test builds screens with buildActivity and reads
 * the intents they start through Stubs.nextStarted. Work that finishes off the main thread is
 * awaited with Stubs.waitFor, which polls a condition.
 */
package com.cn.teltenor.heyushi.easycard;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.cn.teltenor.heyushi.easycard.ui.detail.CompanyTransferInforamtionActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LaunchActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Runs once before any test in the class, so every request the screens make has a server to
     * reach.
     */
    @BeforeClass
    public static void server() {
        Stubs.server();
    }

    @Test
    public void launcherReachesMainActivityWithTabBar() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is read from the manifest, as the home screen would start it;
        // getLaunchIntentForPackage gives null when no activity declares the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // the ad is asked for after two seconds on a background thread, then a countdown of six seconds runs
        Stubs.waitFor(() -> splash.findViewById(R.id.skipActivity).getVisibility() == View.VISIBLE);
        // A one-element array lets the lambda keep the intent it polls for; the splash starts the
        // next screen only after its countdown, so the intent cannot be read at once.
        Intent[] next = new Intent[1];
        Stubs.waitFor(() -> (next[0] = Stubs.nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Moves the test clock on by two seconds so delayed main-thread work of the new main
        // screen runs before the bottom bar is checked.
        Stubs.advance(2000);
        View bar = main.findViewById(R.id.mBottomBar);
        assertNotNull(bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // a second start in the same process counts down from the start again
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Polled, not asserted, because the ad request, and with it the countdown, starts only
        // after the background delay.
        Stubs.waitFor(() -> Stubs.text(again, R.id.skipActivity).equals("跳 过 5s"));
    }

    @Test
    public void splashLeftBeforeItsAdCameOpensNothing() {
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Pause, stop and destroy follow setup at once, before the two-second ad request can
        // return.
        splash.pause().stop().destroy();
        // Four seconds of wall time let the background ad request finish; the 7000 ms advance that
        // follows covers the six-second countdown, so any start still scheduled would have run.
        long until = System.currentTimeMillis() + 4000;
        Stubs.waitFor(() -> System.currentTimeMillis() > until);
        Stubs.advance(7000);
        // null means the destroyed splash started nothing.
        assertNull(Stubs.nextStarted());
    }

    @Test
    public void sharedListingLinkOpensMainActivityAndTheListing() {
        Application app = RuntimeEnvironment.getApplication();
        // The type parameter carries JSON naming the shared listing; Uri.encode escapes its quotes
        // and braces so it stays one query value.
        String type = "{\"shareType\":\"needs\",\"project_id\":\"1\",\"server_id\":\"2\",\"tindex\":\"1\"}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jumper://main?type=" + Uri.encode(type))).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only filters with the default category, as the system does for
        // a link opened from a browser.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);

        // setClassName makes the implicit link explicit for the resolved activity, which
        // buildActivity needs in order to build it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link.setClassName(app, target.activityInfo.name)).setup();
        // Read straight after setup, because the main screen forwards to the listing while it is
        // being created.
        Intent listing = Stubs.nextStarted();
        // Back from the listing returns to the main screen, which does not open it again
        main.pause().stop().restart().start().resume();
        // The restart must start nothing, so the link is handled only once.
        assertNull(Stubs.nextStarted());
        assertEquals(CompanyTransferInforamtionActivity.class.getName(), listing.getComponent().getClassName());
        CompanyTransferInforamtionActivity c = Robolectric.buildActivity(CompanyTransferInforamtionActivity.class, listing).setup().get();
        // The listing screen loads its title from the server, so the text is polled until the
        // listing named in the link has arrived.
        Stubs.waitFor(() -> "北京科技公司整体出售".equals(Stubs.text(c, R.id.instruction)));
    }
}
