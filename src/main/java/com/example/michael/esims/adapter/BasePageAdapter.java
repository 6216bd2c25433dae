/*
 * Pages a ViewPager over a caller-supplied list of fragments, returning the fragment at each
 * position and the list size as the page count; the stored list's order fixes the page order.
 */
package com.example.michael.esims.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器，每页一个 Fragment
 */
public class BasePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public BasePageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
