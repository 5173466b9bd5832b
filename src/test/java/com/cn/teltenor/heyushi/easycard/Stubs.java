package com.cn.teltenor.heyushi.easycard;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stubs server the app is pointed at (one per test class loader), and a wait that lets
 * OkHttp's threads answer while the main looper runs.
 */
public final class Stubs {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("easycard.server", server.httpUrl());
            System.setProperty("easycard.chat", server.wsUrl());
        }
        return server;
    }

    /** Runs the main looper, its clock keeping pace, until done answers true; fails after twenty seconds. */
    public static void waitFor(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, passing over requests without a component (permission dialogs). */
    public static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        do {
            intent = app.getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private Stubs() {
    }
}
