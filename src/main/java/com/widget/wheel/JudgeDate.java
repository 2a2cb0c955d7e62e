/*
 * Checks strictly that a text forms one whole date in a SimpleDateFormat pattern.
 */
package com.widget.wheel;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text checks for the date wheels.
 */
public class JudgeDate {

	/**
	 * True only if the whole text is a real date in the pattern: "2023-02-29" is not one.
	 * Empty or null text is not a date.
	 */
	public static boolean isDate(String text, String pattern) {
		if (text == null || text.length() == 0) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		// Non-lenient parsing rejects out-of-range fields, and the index check rejects trailing
		// text such as "2024-01-01x"; parse with a ParsePosition returns null instead of throwing.
		return format.parse(text, position) != null && position.getIndex() == text.length();
	}
}
