/*
 * Serves a fixed list of fragments to a ViewPager and lets the caller force every page to be
 * rebuilt.
 */
package com.brivofen.fookiiapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private  ArrayList<Fragment> fragments;
    private long itemIdOffset = 0;

    public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-add every page on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        return itemIdOffset + position;
    }

    /**
     * Moves IDs past the old range so pages get new fragment tags. For example, with count 3 and n
     * 1 the offset goes from 0 to 4 and the IDs become 4 to 6. Call this before
     * notifyDataSetChanged.
     */
    public void notifyChangeInPosition(int n) {
        itemIdOffset += getCount() + n;
    }

}
