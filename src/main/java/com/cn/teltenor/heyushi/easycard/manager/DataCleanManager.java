/*
 * Static helpers: getFileSize sums the bytes of a whole directory tree by recursion, and
 * FormetFileSize turns such a total into a two-decimal string with its unit.
 */
package com.cn.teltenor.heyushi.easycard.manager;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小统计
 */
public class DataCleanManager {

    // 文件或目录（含子目录）的总字节数，不存在时为 0
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    // 字节数转为 B/KB/MB/GB 文字
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each step divides by a further 1024: 1023 gives "1023B", 1536 gives "1.50KB" and 3145728
        // gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
