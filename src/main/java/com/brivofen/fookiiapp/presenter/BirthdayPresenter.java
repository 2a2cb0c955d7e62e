/*
 * Sets up a date picker for editing a birthday and hands the chosen date back through the same
 * Bundle it received. initOwnerDetailBirthConfig must run first: it stores the picker and the
 * intent's "bundle" extra, and commitBirthModify later writes the view's date string into that
 * bundle under "value". formatBirthday turns a "yyyy年M月d日" string into yyyy-MM-dd.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.widget.DatePicker;

import com.brivofen.fookiiapp.view.TimeSelectView;
import com.utils.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设置生日的P层
 *
 */

public class BirthdayPresenter {
    private TimeSelectView view;
    private Bundle bundle;
    private DatePicker datePicker;

    public BirthdayPresenter(TimeSelectView view) {
        this.view = view;
    }

    /**
     * Reads "value" as year-month-day and falls back to today when it is empty or has no dash.
     * Nothing is applied to the picker when the intent carries no "bundle" extra.
     */
    public void initOwnerDetailBirthConfig(Intent intent, DatePicker datePicker) {
        this.datePicker = datePicker;
        bundle = intent.getBundleExtra("bundle");
        if (null != bundle) {
            String value = bundle.getString("value");
            int year = 0, month = 0, day = 0;
            // The string month is 1-based, so "1990-05-17" splits into year 1990, month 5 and day
            // 17.
            if (!StringUtils.isEmpty(value) && value.contains("-")) {
                String[] arr = value.split("-");
                year = Integer.parseInt(arr[0]);
                // 选中月份负1
                month = Integer.valueOf(arr[1]);
                day = Integer.valueOf(arr[2]);
            } else {
                Time now = new Time();
                now.setToNow();
                year = now.year;
                // Time的月份从0开始，先加1再统一减1
                month = now.month + 1;
                day = now.monthDay;
            }
            // Both branches hold a 1-based month at this point, and DatePicker counts months from
            // 0. So "1990-05-17" ends as updateDate(1990, 4, 17).
            month = month - 1;
            applyDate(year, month, day);
        }
    }

    private void applyDate(int year, int month, int day) {
        // Blocking descendant focus stops the picker's inner fields from taking focus, so the date
        // is changed through the picker controls rather than by typed input.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.updateDate(year, month, day);
        // Capping the picker at the current time keeps future dates from being chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    /** 保存修改 */
    public void commitBirthModify() {
        // The view's date string replaces "value" in the bundle saved at init, so the caller gets
        // its own extras back carrying the new date.
        String time = view.getTime();
        bundle.putString("value", time);
        view.finishViewForResult(bundle);
    }

    /**
     * Rewrites a "yyyy年M月d日" string as yyyy-MM-dd. Input that cannot be parsed yields today's date
     * in the new format, not an error.
     */
    private String formatBirthday(String value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdf.parse(value);
            return newSdf.format(date);
        } catch (ParseException e) {
            return newSdf.format(new Date());
        }
    }
}
