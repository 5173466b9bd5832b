/*
 * Reports whether external storage is mounted and writable by this app, and builds its root path
 * with a trailing separator so callers can append file names directly.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * SD卡相关的辅助类
 */
public class SDCard {

	/**
	 * 检查SD卡是否存在且具备写权限
	 */
	public static boolean SDCardExist(Context context) {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)
				&&UIHelper.isGetWritePermission(context)) {
			return true;
		} else
			return false;
	}

	/**
	 * 获取SD卡的根路径，不可用时返回null
	 */
	public static String getSDCardPath(Context context) {
		// Returns null unless both the mount state and the write permission check pass, so callers
		// must null-check before concatenating a file name.
		if (SDCardExist(context)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator;
		} else {
			return null;
		}
	}
}
