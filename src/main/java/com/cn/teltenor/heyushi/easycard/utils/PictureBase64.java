/*
 * Compresses a bitmap to JPEG at quality 90 in memory and returns it as single-line Base64, since
 * NO_WRAP leaves out line breaks. Null input gives null.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class PictureBase64 {

    // 图片转 JPEG 的 Base64（不换行），图片为 null 时返回 null
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
