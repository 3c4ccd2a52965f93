/*
 * A FragmentPagerAdapter over the caller's lists: getItem and getCount read the fragment list, and
 * getPageTitle reads the title list. Tab strips read their labels from getPageTitle.
 */
package com.callalia.snzg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页：使用调用者的列表本身（不复制），之后的增改在 notifyDataSetChanged 后生效。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Without titles, getPageTitle returns "" for every page.
        this(fm, fragments, null);
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list needs at least as many entries as there are fragments,
        // or get(position) throws.
        return titles == null ? "" : titles.get(position);
    }
}
