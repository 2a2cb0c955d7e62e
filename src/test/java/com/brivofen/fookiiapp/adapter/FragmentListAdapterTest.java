/*
 * Checks that FragmentListAdapter gives out page ids that were never used before once a position
 * changes. Three fragments start with ids equal to their positions, and a change at position 1
 * moves every id above the old ones.
 */
package com.brivofen.fookiiapp.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentListAdapterTest {

    @Test
    public void changeInPositionGivesEveryPageAnIdNotUsedBefore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentListAdapter adapter = new FragmentListAdapter(activity.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(new Fragment(), new Fragment(), new Fragment())));
        // Before any change, a page's id is its position, so the last of three pages has id 2.
        assertEquals(2, adapter.getItemId(2));
        adapter.notifyChangeInPosition(1);
        // After notifyChangeInPosition(1), page 0 expects id 4 and page 2 expects id 6. Both are
        // above the old top id of 2, so a pager keyed on ids cannot reuse a stale fragment.
        assertEquals(4, adapter.getItemId(0));
        assertEquals(6, adapter.getItemId(2));
    }
}
