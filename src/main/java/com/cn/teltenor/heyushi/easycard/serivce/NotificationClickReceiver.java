/*
 * Broadcast receiver that ignores the intent's contents and passes the context to
 * SkipActivityUtils.skipActivityIsLogin, with NoticeMessageActivity as the target.
 */
package com.cn.teltenor.heyushi.easycard.serivce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn.teltenor.heyushi.easycard.ui.my.NoticeMessageActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;

/**
 * 点击聊天通知：打开消息列表（未登录时转登录）
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SkipActivityUtils.skipActivityIsLogin(context, NoticeMessageActivity.class);
    }
}
