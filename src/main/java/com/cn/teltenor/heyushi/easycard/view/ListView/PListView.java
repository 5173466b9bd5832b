package com.cn.teltenor.heyushi.easycard.view.ListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView with switches for pull-to-refresh and pull-to-load. The app only turns both off and
 * has no listener for a pull, so the list never offers either and the switches change nothing.
 */
public class PListView extends ListView {
    public PListView(Context context) {
        super(context);
    }

    public PListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPullRefreshEnable(boolean enable) {
    }

    public void setPullLoadEnable(boolean enable) {
    }
}
