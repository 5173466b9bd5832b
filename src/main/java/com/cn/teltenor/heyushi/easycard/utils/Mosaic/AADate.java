/*
 * Makes a ".jpg" file name from the current local time down to the millisecond, so two calls in
 * the same millisecond give the same name.
 */
package com.cn.teltenor.heyushi.easycard.utils.Mosaic;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AADate {

    // 以当前时间命名的图片文件名
    public static String getDateStrName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg";
    }
}
