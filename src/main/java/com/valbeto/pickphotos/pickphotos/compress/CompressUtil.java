package com.valbeto.pickphotos.pickphotos.compress;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;

public class CompressUtil {

    /**
     * Images under 100 KB are not compressed. Output goes to the external cache dir.
     * getExternalCacheDir returns null when external storage is unavailable, in which case the
     * internal cache dir is used instead.
     */
    public static void compress(final OnCompressListener onCompressListener, String path, Context mContext) {
        File targetDir = mContext.getExternalCacheDir();
        if (targetDir == null) {
            targetDir = mContext.getCacheDir();
        }
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(targetDir.getAbsolutePath())
                .setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onStart() {
                        onCompressListener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        onCompressListener.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onCompressListener.onError(e);
                    }
                }).launch();

    }

    //定义接口回调
    public interface OnCompressListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);

    }
}
