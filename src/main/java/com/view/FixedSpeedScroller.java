/*
 * Replaces every requested scroll duration with 200 ms and eases the motion out through a
 * DecelerateInterpolator.
 */
package com.view;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Scroller for a ViewPager that turns every page in the same time, however far or fast.
 */
public class FixedSpeedScroller extends Scroller {
	private static final int DURATION_MS = 200;

	public FixedSpeedScroller(Context context) {
		super(context, new DecelerateInterpolator());
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration the caller asks for is ignored.
		super.startScroll(startX, startY, dx, dy, DURATION_MS);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// The overload without a duration is pinned to 200 ms as well.
		super.startScroll(startX, startY, dx, dy, DURATION_MS);
	}
}
