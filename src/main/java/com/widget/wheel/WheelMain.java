/*
 * Turns three WheelViews found in a given view into a date picker. The year wheel runs from 1900
 * to 2100 and the month wheel from 01 to 12, and updateDays rebuilds the day wheel whenever the
 * year or month changes. Callers set screenheight, call initDateTimePicker, then read getTime,
 * which needs the wheels set up there.
 */
package com.widget.wheel;

import android.view.View;

import com.brivofen.fookiiapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Year, month and day picker on the three wheels of a select_area_layout view. The day wheel
 * always holds the days of the chosen month, so every choice is a real date.
 */
public class WheelMain {
	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	/** Screen height in pixels; the wheels' text size is 3% of it. */
	public int screenheight;

	private final View view;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;

	public WheelMain(View view) {
		this.view = view;
	}

	/**
	 * month is zero-based, as Calendar.MONTH gives it.
	 */
	public void initDateTimePicker(int year, int month, int day) {
		yearWheel = (WheelView) view.findViewById(R.id.property_payment_address_info_region_wheel_1);
		monthWheel = (WheelView) view.findViewById(R.id.property_payment_address_info_region_wheel_2);
		dayWheel = (WheelView) view.findViewById(R.id.property_payment_address_info_region_wheel_3);
		// Integer steps: a 1920 px screen gives 19 * 3 = 57, while 0 keeps WheelView's own size.
		int textSize = screenheight / 100 * 3;
		WheelView[] wheels = {yearWheel, monthWheel, dayWheel};
		for (WheelView wheel : wheels) {
			wheel.setVisibleItems(3);
			if (textSize > 0) {
				wheel.TEXT_SIZE = textSize;
			}
		}
		yearWheel.setAdapter(new ObjectWheelAdapter<String>(numbers(START_YEAR, END_YEAR, "%d")));
		// A year outside 1900 to 2100 is ignored by setCurrentItem, which leaves the wheel where
		// it was.
		yearWheel.setCurrentItem(year - START_YEAR);
		monthWheel.setAdapter(new ObjectWheelAdapter<String>(numbers(1, 12, "%02d")));
		monthWheel.setCurrentItem(month);
		// Days are built for the chosen month before the day is set, so day 31 is accepted only in
		// a 31-day month.
		updateDays();
		dayWheel.setCurrentItem(day - 1);
		OnWheelChangedListener monthChange = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		// Listeners are added after the initial values, so the setup calls above don't fire them;
		// year changes count because of February.
		yearWheel.addChangingListener(monthChange);
		monthWheel.addChangingListener(monthChange);
	}

	/**
	 * The chosen date as yyyy-MM-dd, e.g. "2024-02-29".
	 */
	public String getTime() {
		return String.format(Locale.US, "%d-%02d-%02d", START_YEAR + yearWheel.getCurrentItem(),
				monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
	}

	private void updateDays() {
		// For February 2024 getActualMaximum gives 29. The day wheel keeps its index, or moves to
		// the last day if the month is shorter.
		Calendar calendar = new GregorianCalendar(START_YEAR + yearWheel.getCurrentItem(),
				monthWheel.getCurrentItem(), 1);
		dayWheel.setAdapter(new ObjectWheelAdapter<String>(
				numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d")));
	}

	private static ArrayList<String> numbers(int from, int to, String format) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			list.add(String.format(Locale.US, format, i));
		}
		return list;
	}
}
