/*
 * Keeps one ImageView per page and the index of the focused one. initView rebuilds the row, and
 * setCurrent moves the focus drawable from the old dot to the new. Fresh drawables are asked of
 * the subclass on every change, so no dots share one instance.
 */
package com.support.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page dots. Subclasses give the drawables of the focused and the other dots.
 */
public abstract class ShapeHintView extends LinearLayout {
	private ImageView[] dots = new ImageView[0];
	/**
	 * -1 means that no dot is focused.
	 */
	private int current = -1;

	public ShapeHintView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public abstract Drawable makeFocusDrawable();

	public abstract Drawable makeNormalDrawable();

	/**
	 * Builds one dot per page and focuses the first. A single page shows no dots.
	 */
	public void initView(int length) {
		removeAllViews();
		dots = new ImageView[length];
		// 3 dp on each side, so neighbouring dots sit 6 dp apart.
		int margin = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < length; i++) {
			dots[i] = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			dots[i].setImageDrawable(makeNormalDrawable());
			addView(dots[i], params);
		}
		// Reset so that setCurrent(0) below does not treat dot 0 as already focused.
		current = -1;
		setCurrent(0);
		setVisibility(length > 1 ? VISIBLE : GONE);
	}

	public void setCurrent(int position) {
		// Out-of-range positions, which is every position when there are no dots, and the dot
		// already focused are ignored.
		if (position < 0 || position >= dots.length || position == current) {
			return;
		}
		// Guards the -1 start and a row rebuilt with fewer dots.
		if (current >= 0 && current < dots.length) {
			dots[current].setImageDrawable(makeNormalDrawable());
		}
		dots[position].setImageDrawable(makeFocusDrawable());
		current = position;
	}
}
