/*
 * Inflates select_area_layout and drives WheelMain's date wheels. A leap day is set, getTime is
 * read as yyyy-MM-dd, and the result is checked with JudgeDate. Moving the year wheel back one
 * year then shows how the day is clamped. The second test checks that JudgeDate.isDate accepts
 * only complete, real dates.
 */
package com.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.brivofen.fookiiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelMainTest {

    @Test
    public void dateTextIsThePickedRealDate() {
        View picker = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.select_area_layout, null);
        WheelMain wheelMain = new WheelMain(picker);
        // Calendar.FEBRUARY is the zero-based month 1, yet the text reads "02", so the month is
        // shifted to one-based when formatted.
        wheelMain.initDateTimePicker(2024, Calendar.FEBRUARY, 29);
        assertEquals("2024-02-29", wheelMain.getTime());
        assertTrue(JudgeDate.isDate(wheelMain.getTime(), "yyyy-MM-dd"));

        // A year back February has 28 days, so the 29th becomes the 28th.
        WheelView yearWheel = (WheelView) picker.findViewById(R.id.property_payment_address_info_region_wheel_1);
        // One step down is expected to mean one year earlier, 2024 to 2023.
        yearWheel.setCurrentItem(yearWheel.getCurrentItem() - 1);
        assertEquals("2023-02-28", wheelMain.getTime());
    }

    @Test
    public void judgeDateAcceptsOnlyWholeRealDates() {
        assertTrue(JudgeDate.isDate("2023-12-31", "yyyy-MM-dd"));
        // 2023 is not a leap year, so the 29th of February must be rejected, not rolled over into
        // March.
        assertFalse(JudgeDate.isDate("2023-02-29", "yyyy-MM-dd"));
        // Trailing text after a valid date must fail, so the whole string has to match the
        // pattern.
        assertFalse(JudgeDate.isDate("2023-12-31x", "yyyy-MM-dd"));
        assertFalse(JudgeDate.isDate("", "yyyy-MM-dd"));
    }
}
