/*
 * Builds share content for the share SDK and starts sharing to one chosen platform from an
 * activity. shareWeb wraps a link with title, description and thumbnail; sharePic wraps a bitmap
 * with a thumbnail. Both attach a listener from listener() that reports the outcome in a toast.
 * The thumbnail rule is the same in both: a non-empty imageUrl is loaded by address, otherwise the
 * drawable resource imageID is used.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：网页链接与图片
 */
public class ShareUtils {

    // 分享网页；缩略图为空时用本地图标 imageID
    public static void shareWeb(final Activity activity, String webUrl, String title, String description,
                                String imageUrl, int imageID, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        // StringUtils.isEmpty treats only null and "" as empty, so a blank string such as " " is
        // still used as an image address.
        web.setThumb(StringUtils.isEmpty(imageUrl) ? new UMImage(activity, imageID) : new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener(activity)).share();
    }

    // 分享图片（如二维码）；图片分享不带文字，title/description 不用
    public static void sharePic(final Activity activity, Bitmap bitmap, String title, String description,
                                String imageUrl, int imageID, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(StringUtils.isEmpty(imageUrl) ? new UMImage(activity, imageID) : new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener(activity)).share();
    }

    /**
     * Each share gets a new listener that holds the activity for its toasts. Start is silent,
     * while success, error and cancel each show their own message.
     */
    private static UMShareListener listener(final Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
