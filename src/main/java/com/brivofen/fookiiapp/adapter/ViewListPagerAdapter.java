/*
 * Pages a ViewPager through a fixed list of prepared views, adding and removing them directly
 * instead of creating new ones.
 */
package com.brivofen.fookiiapp.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter{
    ArrayList<View> views;
    public ViewListPagerAdapter(ArrayList<View> views){
        this.views = views;
    }
    @Override
    public int getCount() {
        return ListUtils.getSize(views);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }
}
