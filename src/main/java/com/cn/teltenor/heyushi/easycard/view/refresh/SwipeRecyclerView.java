package com.cn.teltenor.heyushi.easycard.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Pulling down asks the OnLoadListener to refresh;
 * scrolling to the last item asks it to load more (with a small spinner at the bottom). Each
 * request lasts until complete() is called. While one runs, no other is started, and
 * isRefreshing()/isLoadingMore() report it; they are still false while the listener method
 * itself runs, so a listener may call complete() right away.
 */
public class SwipeRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final ProgressBar mLoadMoreView;
    private OnLoadListener mListener;
    private boolean loadMoreEnable = true;
    private boolean refreshing, loadingMore;
    /** Counts complete() calls, so a request finished inside the listener is not marked running. */
    private int completions;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadMoreView = new ProgressBar(context);
        mLoadMoreView.setVisibility(GONE);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(mLoadMoreView, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener == null) {
                    complete();
                    return;
                }
                if (refreshing || loadingMore) {
                    return;
                }
                int before = completions;
                mListener.onRefresh();
                if (before == completions) {
                    refreshing = true;
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loadMoreEnable && !refreshing && !loadingMore && mListener != null
                        && !recyclerView.canScrollVertically(1)) {
                    mLoadMoreView.setVisibility(VISIBLE);
                    int before = completions;
                    mListener.onLoadMore();
                    if (before == completions) {
                        loadingMore = true;
                    }
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.mListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /**
     * Shows or hides the refresh spinner without asking the listener for anything.
     */
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Ends the running refresh or load-more and hides both spinners.
     */
    public void complete() {
        completions++;
        refreshing = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadMoreView.setVisibility(GONE);
    }

    /**
     * Nested scrolling is passed to the inner RecyclerView, so that with false an enclosing
     * scroll view does the scrolling.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(enabled);
        }
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}
