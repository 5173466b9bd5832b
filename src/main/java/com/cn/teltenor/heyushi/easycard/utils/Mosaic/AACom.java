/*
 * File helpers for the mosaic editor. One checks, treating null as absent, that a path names an
 * existing regular file; the other writes a bitmap as JPEG, as MosaicView.save does.
 */
package com.cn.teltenor.heyushi.easycard.utils.Mosaic;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件的读写辅助
 */
public class AACom {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    // 把图片以 JPEG 存为 dir/name（目录不存在时创建），图片为 null 时不写
    public static void saveChoiceImage(String dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File folder = new File(dir);
        // The mkdirs result is not checked; if the folder can't be made, opening the stream throws
        // and the error is only printed.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // Saved at quality 100. A file with the same name is overwritten, and the try block
            // closes the stream on every path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
