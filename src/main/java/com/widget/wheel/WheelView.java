/*
 * Draws an adapter's items as rows TEXT_SIZE * 2 high, centred on currentItem and shifted by
 * dragOffset. onTouchEvent adds finger movement to dragOffset and steps currentItem through
 * setCurrentItem, and so through the changing listeners, each time the offset passes half a row.
 * On release the offset returns to zero. setAdapter and setVisibleItems request a new layout
 * because the measured height depends on them.
 */
package com.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Vertical picker wheel. The current item is drawn in the middle between two lines, its
 * neighbours above and below. Dragging moves the current item one row per item height;
 * releasing snaps to it.
 */
public class WheelView extends View {
	/** Text size in pixels; callers set it from the screen height. */
	public int TEXT_SIZE;

	private ObjectWheelAdapter<?> adapter;
	private int currentItem;
	private int visibleItems = 5;
	private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;
	/** Drag distance not yet turned into an item change, within half an item either way. */
	private float dragOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TEXT_SIZE = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Keeps the current item, moved to the last item if the new list is shorter.
	 */
	public void setAdapter(ObjectWheelAdapter<?> adapter) {
		this.adapter = adapter;
		int count = getItemsCount();
		if (currentItem >= count) {
			// An empty list leaves index 0, and index 30 with a new 28-item list becomes 27; no
			// listener hears of this change.
			currentItem = Math.max(count - 1, 0);
		}
		dragOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the items is ignored. A change is told to the changing listeners.
	 */
	public void setCurrentItem(int index) {
		if (index < 0 || index >= getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		invalidate();
		// Iterates over a copy so a listener may add listeners during the call.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With TEXT_SIZE 57 and 3 visible items the height is 114 * 3 = 342 px plus padding,
		// bounded by the parent's spec; an unspecified width becomes six text sizes.
		int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? TEXT_SIZE * 6 : MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(0xFFDDDDDD);
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
		// Draws one row beyond the visible ones on each side, so a row sliding in during a drag is
		// already drawn; with 3 visible, rows -2 to 2 are drawn.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = adapter == null ? null : adapter.getItem(currentItem + i);
			if (text == null) {
				continue;
			}
			paint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
			CharSequence shown = TextUtils.ellipsize(text, paint, textWidth, TextUtils.TruncateAt.END);
			// Subtracting half of descent plus ascent (ascent is negative) puts the text's
			// vertical middle on the row centre.
			float baseline = centerY + i * itemHeight + dragOffset - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(shown, 0, shown.length(), centerX, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				if (getParent() != null) {
					// Keeps a scrolling parent from taking over a drag that starts here.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				float y = event.getY();
				dragOffset += y - lastY;
				lastY = y;
				float half = getItemHeight() / 2f;
				// Dragging down brings earlier items to the middle, dragging up later ones.
				while (dragOffset > half && currentItem > 0) {
					// With 114 px rows, a 130 px drag down passes 57, leaves an offset of 16 and
					// makes the previous item current.
					dragOffset -= getItemHeight();
					setCurrentItem(currentItem - 1);
				}
				while (dragOffset < -half && currentItem < getItemsCount() - 1) {
					dragOffset += getItemHeight();
					setCurrentItem(currentItem + 1);
				}
				// At the first or last item the loops stop, so this clamp keeps the overrun within
				// half a row.
				dragOffset = Math.max(-half, Math.min(half, dragOffset));
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Zeroing the offset snaps the current row back between the lines, without
				// animation.
				dragOffset = 0;
				invalidate();
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}
}
