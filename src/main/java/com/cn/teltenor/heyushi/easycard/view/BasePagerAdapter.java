package com.cn.teltenor.heyushi.easycard.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Same pager of fragments as base.BasePagerAdapter, under the name the "my" screens import.
 */
public class BasePagerAdapter extends com.cn.teltenor.heyushi.easycard.base.BasePagerAdapter {

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
