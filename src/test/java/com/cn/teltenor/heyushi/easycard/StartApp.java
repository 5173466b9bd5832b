package com.cn.teltenor.heyushi.easycard;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start: runs AppTour (the app under Robolectric against the stubs server). */
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppTour.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app ran; screenshots in target/screens" : "app failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
