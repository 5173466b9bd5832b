/*
 * Feeds a fixed list of views to a ViewPager, one page per entry in list order.
 */
package com.cn.teltenor.heyushi.easycard.ui.order.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views, one page per view in list order.
 */
public class AgentDetailBaseViewPager extends PagerAdapter {
    private List<View> views;

    public AgentDetailBaseViewPager(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The view must have no other parent or addView throws; the view itself is the page key,
        // compared by identity in isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
