/*
 * Drives an XListView hosted in a plain Activity with synthetic touch drags, and counts how often
 * its listener's onRefresh and onLoadMore fire. setUp gives the list three rows and lays it out at
 * 480×800 before any touch. drag sends one down, ten evenly spaced moves and one up. A third test
 * checks the offset an item-click listener must apply.
 */
package com.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {
    private XListView list;
    /**
     * JUnit builds a new instance for each test, so both counters start at 0.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        // Measures and lays out by hand so the rows exist as children; before layout a ListView
        // has no child views to touch or click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * All events are at x=100 and use the down time as their time base. For example, drag(100,
     * 700) moves 60 px per step (160, 220, …, 700) 10 ms apart, then lifts at 200 ms.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullingTheTopFarEnoughRefreshes() {
        // A 20 px pull is expected to stay below the refresh threshold; the 600 px pull that
        // follows triggers exactly one refresh.
        drag(100, 120);
        assertEquals(0, refreshes);
        drag(100, 700);
        assertEquals(1, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void pullingTheBottomUpLoadsMoreOnlyWhileEnabled() {
        // No setPullLoadEnable(true) comes first, so the test expects pull-up loading to be on for
        // a new list.
        drag(700, 100);
        assertEquals(1, loads);
        // Ends the pending load before turning loading off; the same 600 px upward drag then adds
        // no call.
        list.stopLoadMore();
        list.setPullLoadEnable(false);
        drag(700, 100);
        assertEquals(1, loads);
        assertEquals(0, refreshes);
    }

    @Test
    public void itemClickPositionPlusOneIsTheClickedItem() {
        final Object[] clicked = new Object[1];
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener applies the +1 offset named by the test.
                clicked[0] = parent.getItemAtPosition(position + 1);
            }
        });
        int firstRow = list.getHeaderViewsCount();
        // The row right after the headers is passed as both child index and position; with the +1
        // offset it is expected to give "a".
        list.performItemClick(list.getChildAt(firstRow), firstRow, 0);
        assertEquals("a", clicked[0]);
    }
}
