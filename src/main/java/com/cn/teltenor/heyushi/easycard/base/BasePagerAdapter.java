/*
 * Fragment pager adapter backed by a private copy of a fragment list. setFragments swaps in a new
 * copy and notifies, and because getItemPosition returns POSITION_NONE, every existing page is
 * dropped and rebuilt from the new list.
 */
package com.cn.teltenor.heyushi.easycard.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，getItem 返回列表中的同一实例；setFragments 换成新的一组页面
 */
public class BasePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Copied, so later edits to the caller's list do not change the pages unless setFragments
        // is called.
        this.fragments = new ArrayList<>(fragments);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // 页面整体更换后让 ViewPager 重新创建页面
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
