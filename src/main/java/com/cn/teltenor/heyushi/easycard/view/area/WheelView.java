/*
 * Keeps an index into the adapter (currentItem) and a pixel offset for a drag in progress, and
 * draws the rows around the current one from those two. Touch input is turned into index changes,
 * and each change goes through setCurrentItem, which clamps it and notifies the change listeners.
 * setAdapter instead resets to the first item silently. Row height is 2.2 times the 16sp text
 * size.
 */
package com.cn.teltenor.heyushi.easycard.view.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel over the strings of a WheelAdapter. The item in the middle row is the current
 * one; dragging moves it item by item and a tap on a row selects that row. Changes, drags and
 * taps are reported to the registered listeners.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private int currentItem;
    /** Drag distance not yet turned into whole items, in pixels. */
    private float offset;
    private float lastY, downY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Starts the new list at its first item without calling change listeners. requestLayout is
        // needed because the measured width depends on the longest item.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        // Clamps into range and notifies only on a real change: with 5 items, setCurrentItem(9)
        // selects 4 and fires only if 4 was not already current.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits at least 4 characters plus one: with a 40px text size and a longest item of 6
        // characters it asks for 280px plus padding. Height fits five rows.
        int len = adapter == null ? 4 : Math.max(4, adapter.getMaximumLength());
        int w = (int) (paint.getTextSize() * (len + 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, paint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, paint);
        if (adapter == null) return;
        // Half of ascent plus descent, subtracted below, puts each line of text at the vertical
        // centre of its row.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        // Draws one row beyond the five visible on each side (i from -3 to 3), so rows sliding in
        // during a drag are already painted.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) continue;
            String text = adapter.getItem(index);
            paint.setColor(i == 0 ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x99, 0x99, 0x99));
            canvas.drawText(text == null ? "" : text, cx, cy + i * ih - offset - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null || adapter.getItemsCount() == 0) return false;
        float ih = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag only starts after the finger moves more than a quarter row, 22px for an
                // 88px row; smaller moves end as a tap.
                if (!scrolling && Math.abs(event.getY() - downY) > ih / 4) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                }
                if (scrolling) {
                    offset += lastY - event.getY();
                    lastY = event.getY();
                    // Moving the finger up makes offset positive and moves toward later items.
                    // With 88px rows, an offset of 100 rounds to 1 step, the next item becomes
                    // current and 12px stay in offset; an offset of 40 rounds to 0 and waits for
                    // more movement.
                    int steps = Math.round(offset / ih);
                    int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps));
                    offset -= (target - currentItem) * ih;
                    setCurrentItem(target);
                    // At either end the wheel does not move past the first or last item.
                    offset = Math.max(-ih / 2, Math.min(ih / 2, offset));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped on release, so the wheel snaps back to the
                // current row.
                offset = 0;
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Maps the tap to a row counted from the centre: in a 440px wheel with 88px
                    // rows, a tap at y=330 gives round(1.25)=1, the item after the current one.
                    // Click listeners run before setCurrentItem, so they still see the old current
                    // item.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2f) / ih);
                    if (index >= 0 && index < adapter.getItemsCount()) {
                        for (OnWheelClickedListener l : clickingListeners) l.onItemClicked(this, index);
                        setCurrentItem(index);
                    }
                }
                invalidate();
                break;
        }
        return true;
    }
}
