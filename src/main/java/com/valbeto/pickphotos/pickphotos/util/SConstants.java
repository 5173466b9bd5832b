/*
 * Keeps the application context of any context passed in, in one static field.
 */
package com.valbeto.pickphotos.pickphotos.util;

import android.content.Context;

/**
 * 选图模块共用的 Context
 */
public class SConstants {

    private static Context mContext;

    public static void setmContext(Context context) {
        mContext = context.getApplicationContext();
    }
}
