/*
 * Starts BigImageViewPager through Robolectric with three image paths and a current index, then
 * searches the whole window for the page counter. The expected counter shows whether the index is
 * read as one-based.
 */
package com.widget;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BigImageViewPagerTest {

    /**
     * Depth-first search through the view tree that returns true at the first TextView whose text
     * matches exactly.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void opensOnTheOneBasedIndexItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageViewPager.class);
        // Index 2 with three paths is expected to show "2/3", so the extra counts from 1. The
        // paths need not exist for the counter to appear.
        intent.putExtra("currIndex", 2);
        intent.putExtra("imageUrl", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        // setup() runs the activity through create, start and resume, so its views exist before
        // the search.
        BigImageViewPager activity = Robolectric.buildActivity(BigImageViewPager.class, intent).setup().get();
        assertTrue(showsText(activity.getWindow().getDecorView(), "2/3"));
    }
}
