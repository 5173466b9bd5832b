// Stand-in for the CBPullRefresh library (not served by any registry here): a ListView with pull-down refresh, pull-up load and rows that swipe left to show menu buttons.
package com.zhl.CBPullRefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenu;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuCreator;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuItem;

/**
 * Each adapter row is wrapped in a horizontal scroll row whose menu buttons, filled by the creator
 * on every bind, sit to the right of the content; no pull header, footer or refresh time view is
 * drawn. A refresh or load fires only when a finger lifts after moving more than 60 dp at the top
 * or bottom of the list, and no further one fires until stopRefresh or stopLoadMore clears the
 * pending flag.
 */
public class CBPullRefreshListView extends ListView {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onLoadMore();

        /** Called when a refresh ends, with the time it ended. */
        void onUpdateRefreshTime(long refreshTime);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** position is the adapter position of the tapped row. */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private OnPullRefreshListener pullListener;
    private OnMenuItemClickListener menuListener;
    private OnItemClickListener itemListener;
    private SwipeMenuCreator menuCreator;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean swipeEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final float threshold;

    public CBPullRefreshListView(Context context) {
        this(context, null);
    }

    public CBPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setPullLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    /** This list has no search bar, so there is nothing to show. */
    public void showTopSearchBar(boolean show) {
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            if (pullListener != null) {
                pullListener.onUpdateRefreshTime(System.currentTimeMillis());
            }
        }
    }

    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullListener != null && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            // With a display density of 3 the threshold is 180 px, so lifting after a 200 px drag
            // down at the top refreshes, while a 150 px drag does nothing.
            if (dy > threshold && refreshEnable && !canScrollVertically(-1)) {
                refreshing = true;
                pullListener.onRefresh();
            } else if (dy < -threshold && loadMoreEnable && !canScrollVertically(1)) {
                loading = true;
                pullListener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the adapter's rows, each wrapped in a row that can swipe open its menu. */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
                SwipeMenu menu = new SwipeMenu(getContext());
                if (swipeEnable && menuCreator != null) {
                    menuCreator.create(menu);
                }
                row.bind(adapter.getView(position, row.content, CBPullRefreshListView.this), menu, position, getItemId(position));
                return row;
            }
        });
    }

    private class SwipeRow extends HorizontalScrollView {
        View content;
        private final LinearLayout line;
        private final FrameLayout holder;
        private int menuWidth;

        SwipeRow(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            line = new LinearLayout(context);
            holder = new FrameLayout(context);
            line.addView(holder);
            addView(line);
        }

        void bind(View newContent, final SwipeMenu menu, final int position, final long id) {
            if (newContent != content) {
                holder.removeAllViews();
                holder.addView(newContent);
                content = newContent;
            }
            int width = CBPullRefreshListView.this.getWidth();
            holder.setLayoutParams(new LinearLayout.LayoutParams(
                    width > 0 ? width : getResources().getDisplayMetrics().widthPixels, LayoutParams.WRAP_CONTENT));
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(CBPullRefreshListView.this, SwipeRow.this, position, id);
                    }
                }
            });
            line.removeViews(1, line.getChildCount() - 1);
            menuWidth = 0;
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                line.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollTo(0, 0);
                        if (menuListener != null) {
                            menuListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
            }
            scrollTo(0, 0);
        }

        /** A released swipe settles fully open or closed. */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A row whose menu is 200 px wide snaps open once dragged past 100 px; the empty
                // fling override keeps a flick from leaving it halfway.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }

        @Override
        public void fling(int velocityX) {
        }
    }
}
