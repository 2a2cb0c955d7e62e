/*
 * A GridView that consumes every move event before its children see it, so it does not scroll, and
 * that measures tall enough to show all its items.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class InitGridView extends GridView {

	public InitGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	
	public InitGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public InitGridView(Context context) {
		super(context);
	}

	// 不可滑动
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true marks move events as handled without passing them on; down and up events
		// still go to super.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
