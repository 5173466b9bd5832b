/*
 * Builds file paths in a "mosaic" folder under the application's cache directory. The folder is
 * created on every call, so callers can write into it directly.
 */
package com.cn.teltenor.heyushi.easycard.utils.Mosaic;

import com.cn.teltenor.heyushi.easycard.base.CardApplication;

import java.io.File;

/**
 * 图片编辑用到的路径
 */
public class AACommon {

    // 应用缓存下的图片目录
    public static String getCacheFilesPath() {
        File dir = new File(CardApplication.getInstance().getCacheDir(), "mosaic");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // 拍照图片的固定路径
    public static String getPathPhoto1() {
        // The name is fixed, so each new photo replaces the previous one.
        return getCacheFilesPath() + File.separator + "photo1.jpg";
    }
}
