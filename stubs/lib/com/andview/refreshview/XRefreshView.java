// Stand-in for the XRefreshView library (not served by any registry here): a container whose content pulled down at the top refreshes and pulled up at the bottom loads more.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    /** True from a pull-down refresh until stopRefresh. */
    public boolean mPullRefreshing;
    /** True from a pull-up load until stopLoadMore. */
    public boolean mPullLoading;

    private SimpleXRefreshListener listener;
    private boolean pullLoadEnable = true;
    private boolean releaseToLoadMore = true;
    private boolean recyclerViewPullUp = true;
    private float downY;
    private final float threshold;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** Loading starts only when a pull-up is released; there is no automatic load at the end. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    /** There is no footer that hides when everything is loaded, so pulling up always stays possible. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    public void stopRefresh() {
        mPullRefreshing = false;
    }

    /** Ends a load; the flag concerns the footer, which this container does not draw. */
    public void stopLoadMore(boolean hideFooter) {
        mPullLoading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !mPullRefreshing && !mPullLoading) {
            float dy = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > threshold && (content == null || !content.canScrollVertically(-1))) {
                mPullRefreshing = true;
                listener.onRefresh(true);
            } else if (dy < -threshold && pullLoadEnable && recyclerViewPullUp && releaseToLoadMore
                    && (content == null || !content.canScrollVertically(1))) {
                mPullLoading = true;
                listener.onLoadMore(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
