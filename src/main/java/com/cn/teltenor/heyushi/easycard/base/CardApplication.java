/*
 * Keeps the process-wide instance. On the first onCreate it sets up logging and activity tracking,
 * then starts and binds WebSocketClientService; the binder field fills in once the connection
 * arrives. Lifecycle callbacks keep currentActivity pointing at the resumed screen. showView uses
 * that screen to pin a view to the top of its content frame, and hideView detaches the view from
 * wherever it sits. A repeated onCreate with a live binder only closes the connection. With no
 * binder it starts and binds again, without a second round of logging or callback setup.
 */
package com.cn.teltenor.heyushi.easycard.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cn.teltenor.heyushi.easycard.serivce.WebSocketClientService;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用入口：日志、聊天服务（WebSocketClientService）的启动与绑定、顶部消息横幅。
 * onCreate 可再次调用（登录后 FragmentMy 调用）：已连接时断开，服务随即以当前登录用户重新连接；未绑定时重新绑定。
 */
public class CardApplication extends Application {

    public static CardApplication instance;

    // 聊天服务的 binder，绑定完成前为 null
    public WebSocketClientService.SosWebSocketClientBinder binder;

    /**
     * Guards the one-time setup, so repeated onCreate calls do not add a second log adapter or a
     * second set of callbacks.
     */
    private boolean started;
    private Activity currentActivity;

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is stored as null, the same as not yet bound.
            binder = service instanceof WebSocketClientService.SosWebSocketClientBinder
                    ? (WebSocketClientService.SosWebSocketClientBinder) service : null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    };

    public static CardApplication instance() {
        return instance;
    }

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (binder != null) {
            // 再次调用且已连接：关闭当前连接，服务在 onClose 中按当前保存的用户重新连接并登录
            binder.close();
            return;
        }
        if (!started) {
            started = true;
            Logger.addLogAdapter(new AndroidLogAdapter());
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // Null whenever no screen is resumed, for example between one pause and the
                    // next resume.
                    currentActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // The check keeps a pause from wiping a record that a different activity has
                    // already set.
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        Intent intent = new Intent(this, WebSocketClientService.class);
        // Starting the service as well as binding it keeps it running independently of this
        // binding.
        startService(intent);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    // 在当前界面顶部显示横幅
    public void showView(View view) {
        // A view that already has a parent is skipped, so a banner is never attached twice; with
        // no resumed screen nothing is shown.
        if (currentActivity == null || view.getParent() != null) {
            return;
        }
        ViewGroup content = currentActivity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void hideView(View view) {
        // Does nothing if the view is not attached.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
