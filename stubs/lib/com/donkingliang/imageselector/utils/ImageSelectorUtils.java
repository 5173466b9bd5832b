// Stand-in for the donkingliang ImageSelector library (not served by any registry here): opens the system image picker, through the aoma ImageSelector stand-in, and hands the chosen paths back under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;

public class ImageSelectorUtils {
    public static final String SELECT_RESULT = ImageSelector.EXTRA_RESULT;

    /**
     * The paths reach activity.onActivityResult under requestCode; maxSelectCount 0 means no
     * limit, and isSingle allows one image.
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        ImageSelector.open(activity, new ImageConfig.Builder(null)
                .mutiSelectMaxSize(isSingle ? 1 : maxSelectCount > 0 ? maxSelectCount : Integer.MAX_VALUE)
                .requestCode(requestCode)
                .build());
    }
}
