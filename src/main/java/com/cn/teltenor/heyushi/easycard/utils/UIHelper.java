/*
 * Groups Android helpers for toasts, app version lookup, network and Wi-Fi state, runtime
 * permission checks, and local MAC and IP address lookup. On API 23 and up, a permission check
 * passes only when the runtime permission is granted and the matching app-op is not ignored; older
 * versions count as granted. The network helpers ask ConnectivityManager or WifiManager afresh on
 * each call and keep no state. The address helpers fall back to a fixed string or to null when an
 * interface cannot be read.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UIHelper {

	// 返回App的版本号
	public static int getVersionCode(Context context) {
		// Returns 0 when getPackageInfo throws NameNotFoundException.
		int versionCode = 0;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo packInfo = manager.getPackageInfo(
					context.getPackageName(), 0x00004000);
			return packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	// 返回App的版本名

	public static String getVersionName(PackageManager manager,
			String packageName) {
		// Returns null when the named package is not found, so callers must null-check the result.
		String versionName = null;
		try {
			PackageInfo packInfo = manager.getPackageInfo(packageName,
					0x00004000);
			return packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	public static void showToast(Context context, String paramString) {

		// Uses a long duration and centres the toast on screen; showToastLong builds the same
		// toast.
		Toast toast = Toast.makeText(context, paramString, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		toast.show();
	}

	public static void showToastLong(Context context, String paramString) {
		Toast toast = Toast.makeText(context, paramString, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * EditText控件输入信息提示
	 */
	public static void showToastNotesPrompt(Context context,
			String paramEditText) {
		// Puts the field label after the "please enter" prompt, so the label "手机号" shows as
		// "请输入手机号".
		showToast(context, "请输入" + paramEditText);
	}

	public static void showToast(Activity activity, int paramResId) {
		// Resolves the string resource first, then shows it for a short duration at the default
		// toast position, unlike the centred helpers.
		showToast(activity, activity.getString(paramResId),
				Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String paramString,
			int paramInt) {
		Toast.makeText(context, paramString, paramInt).show();
	}

	public static void log(String paramString) {
	}

	public static String getTimeMillis() {
		return String.valueOf(System.currentTimeMillis());
	}

	public static void bgShowToast(Context context, String paramString) {

		// Replaces the toast's default view with a custom TextView that shows black 18sp text on a
		// white background, with 80 px side and 30 px top and bottom padding, centred for a short
		// duration. The "" + prefix turns a null message into the text "null" instead of throwing.
		Toast toast = Toast.makeText(context, "" + paramString,
				Toast.LENGTH_SHORT);

		TextView txtContent = new TextView(context);
		txtContent.setBackgroundResource(android.R.color.holo_green_light);
		txtContent.setTextColor(Color.BLACK);
		txtContent.setText("" + paramString);
		txtContent.setBackgroundResource(android.R.color.white);
		txtContent.setPadding(80, 30, 80, 30);
		txtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

		toast.setGravity(Gravity.CENTER, 0, 0);

		toast.setView(txtContent);

		toast.show();
	}

	// 判断网络的可用性
	public static boolean isNetwork(Context context) {
		// Returns false when the service is missing, no network is active, or the active network
		// reports itself unavailable.
		ConnectivityManager manger = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		if (manger == null) {
			return false;
		} else if (manger.getActiveNetworkInfo() == null) {
			return false;
		} else if (manger.getActiveNetworkInfo().isAvailable()) {
			return true;
		} else {
			return false;
		}

	}

	/***
	 * wifi是否可用
	 */
	public static boolean isWifiConnected(Context context) {
		// Reports whether the Wi-Fi network is available, not whether it is the active one;
		// isWifiConnecteds checks the active network instead.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWiFiNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	public static boolean isWifiConnecteds(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Returns true only when an active network exists and its type is Wi-Fi; a null
			// context also gives false.
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}


	public static boolean isGetPermission(String Permission,String op, Context context) {
		// Both checks must pass: the runtime permission must be granted and getAppOps must not
		// report the op as ignored.
		int checkPermission = ContextCompat.checkSelfPermission(context,
				Permission);
		if (getAppOps(context, op)
				&& checkPermission == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 权限判断，具备读取手机信息权限
	 */
	public static boolean isGetReadPhonePermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return UIHelper.isGetPermission(Manifest.permission.READ_PHONE_STATE,"android:read_phone_state",context);
		} else {
			// 小于6.0，默认不需要手动开启权限
			return true;
		}
	}
	/**
	 * 权限判断，具备读写权限
	 */
	public static boolean isGetWritePermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// SDCard.SDCardExist depends on this check, so external storage counts as unusable on
			// API 23 and up until the write permission is granted.
			return UIHelper.isGetPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE,"android:write_external_storage",context);
		} else {
			//小于6.0，默认不需要手动开启权限
			return true;
		}
	}

	/**
	 * 权限判断，具备照相权限
	 */
	public static boolean isGetCameraPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return UIHelper.isGetPermission( Manifest.permission.CAMERA,"android:camera",context);
		} else {
			//小于6.0，默认不需要手动开启权限
			return true;
		}
	}	/**
	 * 权限判断，具备定位权限
	 */
	public static boolean isGetLocationPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return UIHelper.isGetPermission( Manifest.permission.ACCESS_FINE_LOCATION,"android:fine_location",context);
		} else {
			//小于6.0，默认不需要手动开启权限
			return true;
		}
	}
	/**
	 * 版本号19 以上的判断系统时候授权
	 */
	public static boolean getAppOps(Context context,String op) {
		// Only MODE_IGNORED counts as denied; every other mode, and every version below KitKat,
		// counts as allowed. Binder.getCallingUid returns this process's own uid when it is not
		// called during an incoming binder call.
		AppOpsManager appOpsManager = (AppOpsManager) context
				.getSystemService(Context.APP_OPS_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int checkOp = appOpsManager.checkOp(op,
					Binder.getCallingUid(), context.getPackageName());
			if (checkOp == AppOpsManager.MODE_IGNORED) {//无权限
				return false;
			} else {
				return true;
			}
		}
		return true;
	}
	/**
	 * 无权限的情况下，去设置界面，手动开启权限
	 */
	public static void startAppSettings(Context con) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The data URI is "package:" followed by this app's package name, which opens this app's
		// system details page.
		intent.setData(Uri.parse("package:" + con.getPackageName()));
		con.startActivity(intent);
	}

	/**
	 * 6.0以上 手机mac地址获取
	 */
	public static String getLocalMacAddress(Context context) {
		// Tries the eth1 interface first, then wlan0. Each byte is written as two upper-case hex
		// digits and a colon, and the last colon is removed, so the bytes 0x0A, 0x1B and 0xFF give
		// "0A:1B:FF". A missing interface, a null hardware address and a SocketException all
		// return the same fixed fallback string.
		String macAddress;
		StringBuffer buf = new StringBuffer();
		NetworkInterface networkInterface = null;
		try {
			networkInterface = NetworkInterface.getByName("eth1");
			if (networkInterface == null) {
				networkInterface = NetworkInterface.getByName("wlan0");
			}
			if (networkInterface == null) {
				return "02:00:00:00:00:02";
			}
			byte[] addr = networkInterface.getHardwareAddress();
			if (addr == null) {
				return "02:00:00:00:00:02";
			}
			for (byte b : addr) {
				buf.append(String.format("%02X:", b));
			}
			if (buf.length() > 0) {
				buf.deleteCharAt(buf.length() - 1);
			}
			macAddress = buf.toString();

		} catch (SocketException e) {
			e.printStackTrace();
			return "02:00:00:00:00:02";
		}
		return macAddress;
	}
	public static String getIpAddress(Context con) {
		WifiManager wifiManager = (WifiManager) con.getSystemService(Context.WIFI_SERVICE);
		// 判断wifi是否开启
		if (!wifiManager.isWifiEnabled()) {
			return  getLocalIpAddress();
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo == null) {
			return null;
		}
		int ipAddress = wifiInfo.getIpAddress();
		String ip = intToIp(ipAddress);
		return ip;
	}

	/**
	 * 得到手机的ip地址（第一个非回环地址）
	 */
	public static String getLocalIpAddress() {
		try {
			// Returns the first non-loopback address in enumeration order, which can be IPv6 as
			// well as IPv4, and returns null if none is found or the enumeration throws.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof InetAddress) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
		}
		return null;
	}

	private static String intToIp(int i) {

		return (i & 0xFF) + "." +
				((i >> 8) & 0xFF) + "." +
				((i >> 16) & 0xFF) + "." +
				(i >> 24 & 0xFF);
	}
	/**
	 * 判断网络是什么形式 int类型
	 */
	public static int getNetworkType(Context context) {
		// Returns -1 for no active network, 1 for Wi-Fi, 2 for CDMA, EDGE and GPRS, 3 for HSDPA,
		// UMTS and EVDO 0, A and B, and 4 for LTE.
		ConnectivityManager connectMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		if (info == null) {
			return  -1;
		} else if (info.getType() != ConnectivityManager.TYPE_WIFI) {

			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

				if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA) {

					return 2;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
					return 2;
				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {

					return 2;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSDPA) {

					return 3;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS) {

					return 3;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0) {

					return 3;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A) {

					return 3;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_B) {

					return 3;

				} else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {

					return 4;

				}

			}
			// Any other mobile subtype, and any active type that is neither Wi-Fi nor mobile,
			// returns the raw subtype unchanged, so the result is not limited to -1 through 4.
			return info.getSubtype();

		}
		return 1;
	}
}
