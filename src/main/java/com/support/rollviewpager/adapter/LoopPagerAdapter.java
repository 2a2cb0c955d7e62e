/*
 * Expands getRealCount pages into a long run of repeats that RollPagerView pages through, and maps
 * each pager position back to a real page for the subclass's getView. After a data change it moves
 * the pager to the middle of the run. Every page is dropped and rebuilt, since getItemPosition
 * always reports POSITION_NONE.
 */
package com.support.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.support.rollviewpager.RollPagerView;

/**
 * Pager adapter that repeats its real pages so the banner can keep scrolling one way. Pager
 * position p shows real page p % getRealCount(). A single page does not loop.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
	/** How many times the real pages repeat. Kept small, since the pager scrolls to position * width. */
	private static final int LOOP_TIMES = 500;

	private final RollPagerView rollPagerView;

	public LoopPagerAdapter(RollPagerView rollPagerView) {
		this.rollPagerView = rollPagerView;
	}

	public abstract View getView(ViewGroup container, int position);

	public abstract int getRealCount();

	@Override
	public int getCount() {
		int real = getRealCount();
		// 4 real pages give 2000 positions; 1 or 0 give the real count, so a lone page cannot be
		// swiped.
		return real > 1 ? real * LOOP_TIMES : real;
	}

	/**
	 * After new data the pager restarts in the middle of the loop, on real page 0, so it can
	 * scroll both ways.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		int real = getRealCount();
		if (real > 1) {
			// With 4 real pages this is 4 * 250 = 1000, which is real page 0 because 1000 % 4 is
			// 0.
			rollPagerView.getViewPager().setCurrentItem(real * (LOOP_TIMES / 2), false);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The subclass sees only real indices; with 4 real pages, position 1001 asks for page 1.
		View view = getView(container, position % getRealCount());
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/** Every page is rebuilt after a data change, so changed banners show at once. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
