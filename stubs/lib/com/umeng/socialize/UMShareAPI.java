// Stand-in for the Umeng social SDK (not served by any registry here): third-party sign-in. No platform client or service is reachable here, so the sign-in is made on this device: each platform answers for one account of its own, the same every time on this install (derived from a random key kept in the app's private preferences and the platform's name), with no server or password.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sign-in: onStart, then onComplete with the platform's account on this device. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(activity, platform, ACTION_AUTHORIZE, listener);
    }

    /** Profile of the signed-in user: onStart, then onComplete with the same account and its profile. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(activity, platform, ACTION_GET_PROFILE, listener);
    }

    /** No platform screen was opened, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is pending, so there is no state to keep. */
    public void onSaveInstanceState(Bundle outState) {
    }

    static Throwable unavailable(SHARE_MEDIA platform) {
        return new Throwable(platform + " 在本机不可用");
    }

    private static void signIn(Context context, SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, action, account(context, platform));
    }

    /**
     * The platform's account on this device, under the keys its sign-in hands back: the id (openid, uid), a token
     * (access_token, accessToken), its expiry in milliseconds since 1970 (expires_in, expiration; callers keep the
     * first ten digits as seconds), a nickname (screen_name) and no picture (profile_image_url).
     */
    private static Map<String, String> account(Context context, SHARE_MEDIA platform) {
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String device = sp.getString("device", null);
        if (device == null) {
            device = UUID.randomUUID().toString();
            sp.edit().putString("device", device).commit();
        }
        String id = hex(device + "/" + platform), token = hex(device + "/" + platform + "/token");
        String expiry = String.valueOf(System.currentTimeMillis() + 90L * 24 * 3600 * 1000);
        Map<String, String> data = new HashMap<>();
        data.put("openid", id);
        data.put("uid", id);
        data.put("access_token", token);
        data.put("accessToken", token);
        data.put("expires_in", expiry);
        data.put("expiration", expiry);
        data.put("screen_name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : platform == SHARE_MEDIA.SINA ? "微博用户" : "微信用户") + id.substring(0, 4));
        data.put("profile_image_url", "");
        return data;
    }

    private static String hex(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
