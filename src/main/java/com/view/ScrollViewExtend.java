/*
 * A ScrollView that keeps running totals of movement in four fields, reset on each ACTION_DOWN.
 * Each move event adds to these totals. Once the horizontal total is larger, it declines to
 * intercept.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向移动距离大于纵向时不拦截触摸事件，交给子控件处理；否则由ScrollView处理。
 */
public class ScrollViewExtend extends ScrollView {

	// 声明x,y轴上的移动距离和最后x,y轴的位置
	private float xDistance, yDistance, xLast, yLast;

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	// 拦截事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// 如果是按下事件,将最后x,y轴置为按下坐标，x，y轴上的移动距离置为0
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		// 移动事件，首先统计x,y上的移动距离
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();

			// The totals add absolute steps, so back-and-forth motion still counts. For example, x
			// moves of +10 then -10 with y moves totalling 3 give x 20 and y 3, so the method
			// returns false.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;
			// 判断最终在x轴上的距离大一些，还是在y轴上移动的距离大
			if (xDistance > yDistance) {
				return false;
			}
		}
		// 其余情况交给ScrollView默认处理
		return super.onInterceptTouchEvent(ev);
	}
}
