/*
 * Measures a view with no width or height limit and returns the height it asks for, which can
 * differ from its height inside a real parent width.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.view.View;

public class ScreenUtil {

    // 测量控件按内容所需的高度
    public static int getMeasureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
