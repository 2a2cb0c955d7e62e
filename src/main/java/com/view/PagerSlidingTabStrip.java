/*
 * setViewPager builds one TextView tab per adapter page and listens to the pager. Page scrolling
 * updates currentPosition and currentOffset for onDraw, while a page selection recolours the tabs
 * and scrolls the chosen one toward the centre. onMeasure sets each tab's minimum width from the
 * strip's width before the normal measure. onDraw paints the indicator under the current tab,
 * sliding toward the next one by the scroll offset. Tabs are built only in setViewPager, so a
 * changed page count needs another call.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs named by the pager's page titles, with a line under the current page. Tapping a
 * tab opens its page; turning the page moves the line and scrolls the tab into view. Up to four
 * tabs share the width; more scroll sideways.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private static final int MAX_SHARED_TABS = 4;
	private static final int SELECTED_COLOR = 0xFFFF6600;
	private static final int NORMAL_COLOR = 0xFF333333;

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	private final int tabPadding;
	private ViewPager pager;
	private int currentPosition;
	private float currentOffset;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Lets the container stretch to the full width when the tabs are fewer than it.
		setFillViewport(true);
		// Without this a ViewGroup skips onDraw and the indicator would never appear.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		// A HorizontalScrollView holds one child, so every tab goes into this container.
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		float density = getResources().getDisplayMetrics().density;
		indicatorHeight = (int) (2 * density);
		tabPadding = (int) (12 * density);
		indicatorPaint.setColor(SELECTED_COLOR);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		tabsContainer.removeAllViews();
		// A pager without an adapter gets no tabs.
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping relies on onPageSelected to recolour and scroll, rather than calling
					// select directly.
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Scrolling moves only the indicator; the text colours change when a page is selected.
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				currentPosition = position;
				currentOffset = positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				select(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Sets colours for the starting page, since onPageSelected does not fire for the page
		// already shown.
		select(pager.getCurrentItem());
		requestLayout();
	}

	private void select(int position) {
		currentPosition = position;
		currentOffset = 0;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
		}
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Centres the tab: e.g. a tab at x 400, 200 wide, in a 1080-wide strip asks for 400 −
			// 440 = −40, which the scroll view clamps to 0.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = tabsContainer.getChildCount();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (count > 0 && width > 0) {
			// e.g. a 1080 px strip with 3 tabs gives each at least 360 px; with 6 tabs each gets
			// 270, so the row is 1620 wide and scrolls.
			int tabWidth = width / Math.min(count, MAX_SHARED_TABS);
			for (int i = 0; i < count; i++) {
				tabsContainer.getChildAt(i).setMinimumWidth(tabWidth);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabsContainer.getChildAt(currentPosition + 1);
		if (currentOffset > 0 && next != null) {
			// Both edges move toward the next tab; e.g. offset 0.5 between tabs at 0–300 and
			// 300–500 draws the line from 150 to 400.
			left += (next.getLeft() - left) * currentOffset;
			right += (next.getRight() - right) * currentOffset;
		}
		canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
	}
}
