/*
 * Wires a ViewPager and a row of dots together. The page listener focuses the dot at position
 * modulo the real page count, the adapter's data observer rebuilds the dots and restarts play, and
 * playTask on the main handler advances one page every 3000 ms. Play stops on touch down and on
 * detach and restarts on touch up, cancel or attach, but only while the view is attached and has
 * more than one real page.
 */
package com.support.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.support.rollviewpager.adapter.LoopPagerAdapter;
import com.support.rollviewpager.hintview.ColorPointHintView;
import com.support.rollviewpager.hintview.ShapeHintView;

/**
 * Banner: a pager with page dots at the bottom that turns to the next page every few seconds
 * while it is attached, has more than one page and is not being touched.
 */
public class RollPagerView extends RelativeLayout {
	private static final int PLAY_DELAY_MS = 3000;

	private final ViewPager viewPager;
	private final ShapeHintView hintView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PagerAdapter adapter;

	private final Runnable playTask = new Runnable() {
		@Override
		public void run() {
			// With one real page or none it only reschedules itself.
			if (getRealCount() > 1) {
				int next = viewPager.getCurrentItem() + 1;
				// Wraps at the adapter's end: with LoopPagerAdapter and 3 real pages the count is
				// 1500, so from position 1499 it goes to 0, which is real page 0 again.
				if (next >= adapter.getCount()) {
					next = 0;
				}
				viewPager.setCurrentItem(next);
			}
			// Reposts itself, so one post keeps play running until the callbacks are removed.
			handler.postDelayed(this, PLAY_DELAY_MS);
		}
	};

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			hintView.initView(getRealCount());
			restartPlay();
		}
	};

	public RollPagerView(Context context) {
		this(context, null);
	}

	public RollPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Focused dot white, the others white at alpha 120 of 255.
		hintView = new ColorPointHintView(context, Color.WHITE, Color.argb(120, 255, 255, 255));
		// 8 dp in pixels; at a density of 2 that is 16 px.
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		hintView.setPadding(padding, padding, padding, padding);
		LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		hintParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(hintView, hintParams);
		// No adapter yet, so there are no dots and the row is hidden.
		hintView.initView(0);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				int real = getRealCount();
				if (real > 0) {
					// With 3 real pages, position 751 focuses dot 1.
					hintView.setCurrent(position % real);
				}
			}
		});
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setAdapter(PagerAdapter adapter) {
		if (this.adapter != null) {
			// The old adapter stops updating these dots.
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
		adapter.registerDataSetObserver(dataObserver);
		// Called once now because registering alone does not fire the observer.
		dataObserver.onChanged();
	}

	private int getRealCount() {
		// A LoopPagerAdapter's count includes the repeats, while the dots follow its real pages.
		if (adapter instanceof LoopPagerAdapter) {
			return ((LoopPagerAdapter) adapter).getRealCount();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	private void restartPlay() {
		handler.removeCallbacks(playTask);
		// getWindowToken is null while detached, so nothing is queued then; onAttachedToWindow
		// tries again.
		if (getWindowToken() != null && getRealCount() > 1) {
			handler.postDelayed(playTask, PLAY_DELAY_MS);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A finger down stops play so that no page turns under a drag.
			handler.removeCallbacks(playTask);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			restartPlay();
		}
		// Touches still reach the pager after the play timer is adjusted.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restartPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(playTask);
		super.onDetachedFromWindow();
	}
}
