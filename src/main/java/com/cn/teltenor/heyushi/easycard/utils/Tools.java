/*
 * Holds app-wide helpers around one private preferences file that stores the session as strings.
 * getYiZhengParam reads it, updateXinDuSp writes it and clearXinDuSp wipes it; writes use commit,
 * so they finish before the call returns. Beside it sit a static name-to-activity registry for
 * closing screens by name, RSA encryption of values with the built-in public key, and image,
 * network, clipboard, layout and time-format helpers.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cn.teltenor.heyushi.easycard.Manifest;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * 会话存储（SharedPreferences）与常用工具
 */
public class Tools {

    /**
     * 注册只收本应用广播的接收器：Android 13 起不导出，更早的系统上发送方须持有本应用的签名权限
     */
    public static void registerOwnReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, Manifest.permission.OWN_BROADCAST, null);
        }
    }


    private static final String SP_NAME = "yizheng_sp";
    // 密码等敏感值的加密公钥（RSA 1024, X.509），服务端持有对应私钥
    private static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDgS+efYmsnEvMF81at3TrFkRyVLxleHqzMEFRN4BsT8+WUENWUCFBtqe72IhEU9JbzgBDRN/3xTMCmonMsq5c2+pDoPx78J3GFDoYGF2oOfnMP5UzLb6bfKcsrKHyqfp+/ZRBfGLY3WLDrdyisJxiTBgcv6xGBJxgwxtWNh2Vm8wIDAQAB";
    // 以名称登记的界面，供 destoryActivity 关闭（BaseActivity 以类名登记）
    private static final Map<String, Activity> activities = new HashMap<>();

    private static SharedPreferences sp(Context context) {
        // The application context is used so that no activity is held and every caller shares the
        // same file.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // 读取保存的值，不存在时返回 null
    public static String getYiZhengParam(Context context, String key) {
        return sp(context).getString(key, null);
    }

    // 保存一个值；value 为 null 时删除该键
    public static void updateXinDuSp(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static void updateXinDuSp(Context context, HashMap<String, String> params) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (Map.Entry<String, String> e : params.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        // All entries go out in one commit, so they are written together.
        editor.commit();
    }

    // 清空全部保存的值（退出登录）
    public static void clearXinDuSp(Context context) {
        sp(context).edit().clear().commit();
    }

    public static boolean getStringFormatBoolean(String value) {
        // parseBoolean is true only for "true" in any letter case, so isLogin is false when
        // "is_login" was never saved.
        return Boolean.parseBoolean(value);
    }

    public static boolean isLogin(Context context) {
        return getStringFormatBoolean(getYiZhengParam(context, "is_login"));
    }

    // RSA 公钥加密（PKCS#1，按 117 字节分段），结果 Base64
    public static String getRSAValue(String value) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = value.getBytes("UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Input is cut into 117-byte pieces, the PKCS#1 v1.5 limit for a 128-byte modulus (128
            // minus 11 bytes of padding), and each piece becomes its own encrypted block. For
            // example, 250 bytes go in as 117, 117 and 16. The i == 0 term still encrypts one
            // empty piece for an empty string.
            for (int i = 0; i < data.length || i == 0; i += 117) {
                out.write(cipher.doFinal(data, i, Math.min(117, data.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null value, comes out as an unchecked IllegalStateException
            // that wraps the cause.
            throw new IllegalStateException(e);
        }
    }

    // 设备号（无权限或取不到时为 null）
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing permission or no telephony service, becomes null.
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // 按路径读取图片并压缩到边长不超过 1280 像素，读不到时返回 null
    public static Bitmap revitionImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size until the longer side divided by it is 1280 or less; a 4000x3000
        // picture stops at 4 and decodes near 1000x750. If the bounds pass can't read the file,
        // the size is -1, the loop never runs and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    // 服务器资源（图片等相对路径）的地址前缀
    public static String resourcesUrl(Context context) {
        // The context argument is unused; the prefix comes from Constant.BASE_URL alone.
        return Constant.BASE_URL;
    }

    // 密码：6-18 位，字母和数字组合
    public boolean CheckPassword(String password) {
        // The lookaheads demand at least one digit and one letter, and only letters and digits are
        // allowed. "abc123" passes, while "abcdef" and "abc_123" fail.
        return password != null && password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,18}$");
    }

    public void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // GridView 嵌套在滚动布局中时按内容设置高度
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A column count of zero or less is treated as one column.
        int columns = Math.max(1, gridView.getNumColumns());
        int height = 0;
        // Measures only the first item of each row and adds the vertical spacing after every row.
        // For 7 items in 3 columns, items 0, 3 and 6 are measured for three rows; with no items
        // the height becomes 0.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight() + gridView.getVerticalSpacing();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);
    }

    // 秒级时间戳 -> 日期
    public static String timedate(String seconds) {
        try {
            // The seconds are trimmed and multiplied by 1000, then formatted in the device's time
            // zone. Text that isn't a whole number is returned unchanged.
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    // 毫秒级时间戳 -> 日期时间
    public static String stampToDate(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "yizheng_" + System.currentTimeMillis(), null);
    }

    public static void addActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    public static void removeActivity(String name, Activity activity) {
        // Removes the entry only if it is this same instance, so an older screen that is closing
        // can't unregister a newer one registered under the same name.
        if (activities.get(name) == activity) {
            activities.remove(name);
        }
    }

    // 关闭以该名称登记的界面
    public static void destoryActivity(String name) {
        // The entry is removed first, then the activity is finished unless it is already
        // finishing; an unknown name does nothing.
        Activity activity = activities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
