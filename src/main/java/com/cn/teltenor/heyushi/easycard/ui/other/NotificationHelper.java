/*
 * Posts one status-bar notification with a fixed title and the given text; tapping it sends a
 * broadcast to NotificationClickReceiver. On API 26 and up it builds a channel, registers it and
 * ties the notification to it. Below that it uses the compat builder with no channel. notifiId
 * decides whether a new notification appears or an earlier one with the same id is replaced.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.serivce.NotificationClickReceiver;

public class NotificationHelper {
    public static final String CHANEL_NAME = "chanel_name";
    /**
     * The id must stay stable, because a new id creates a separate channel and the user's settings
     * stay with the old one.
     */
    private static final String CHANNEL_ID = "channel_id";

    @TargetApi(26)
    public static void show(Context context, String content,int notifiId) {
        // channel stays null below API 26 and is only used under the same version check further
        // down.
        NotificationChannel channel=null;
        if (Build.VERSION.SDK_INT >= 26) {
            channel = new NotificationChannel(CHANNEL_ID, CHANEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
        }

        Intent intent =  new Intent(context, NotificationClickReceiver.class);
        // Request code 0, flags 0 and an identical Intent on every call mean all notifications
        // share one PendingIntent to the receiver.
        PendingIntent  pendingIntent = PendingIntent.getBroadcast(context, 0,intent, 0);

        Notification notification=null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Builder with a channel id: on API 26+ the notification is shown under that channel's
            // settings.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle("易证")
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo_lan)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setContentIntent(pendingIntent)
                    .build();
        }else {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle("易证")//标题
                    .setContentText(content)//内容
                    .setWhen(System.currentTimeMillis())//设置通知时间
                    .setSmallIcon(R.mipmap.logo_lan)//设置小图标
                    .setColor(Color.parseColor("#FEDA26"))
                    .setContentIntent(pendingIntent)
                    .build();//生成通知对象
        }


        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's changed settings, so this
            // runs on every show.
            manager.createNotificationChannel(channel);
        }
        // Reusing a notifiId replaces the notification already shown with that id instead of
        // adding another.
        manager.notify(notifiId, notification);
    }

}
