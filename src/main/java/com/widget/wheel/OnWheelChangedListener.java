/*
 * Callback that a WheelView runs for each change of its current index, with the old and new index.
 */
package com.widget.wheel;

/**
 * Told when a wheel's current item changes, by a drag or by setCurrentItem.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
