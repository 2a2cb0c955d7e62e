/*
 * Static date helpers: the current epoch milliseconds, formatting of epoch seconds, parsing of
 * yyyy-MM-dd dates, comparing a day with today and a greeting by hour. Each call builds its own
 * SimpleDateFormat or Calendar, so no formatter is shared.
 */
package com.utils.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * Formats a server time given in epoch seconds.
     */
    public static String getStrTime(long seconds, String pattern) {
        // Seconds become milliseconds first; e.g. 1000 seconds formats the instant 1,000,000 ms
        // after the epoch, in the device's time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * A "yyyy-MM-dd" date; null when the text is no such date.
     */
    public static Date strToDate(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The day of date against today: 0 the same day, negative before, positive after.
     */
    public static int compareDate(Date date) {
        if (date == null) {
            // A missing date counts as before today, which is also what a failed strToDate parse
            // leads to.
            return -1;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        int byYear = day.get(Calendar.YEAR) - today.get(Calendar.YEAR);
        // Years are compared first, so a day in another year gives the year gap, e.g. -1, not a
        // day count; within one year, March 3 against March 1 gives 2.
        return byYear != 0 ? byYear : day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The greeting for the time of day.
     */
    public static String getStrInCurrTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 5, 6 to 11, 12 to 17 and 18 to 23 each get their own greeting.
        if (hour < 6) {
            return "夜深了";
        } else if (hour < 12) {
            return "早上好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
