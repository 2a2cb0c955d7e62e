/*
 * Checks the door-choice flow. BleSteps fakes a phone with Bluetooth, a stored door and two
 * advertisements: one carries a name and the other a tag. The home title bar's left button then
 * lists both doors. Choosing a row must show that door's open toast and finish the list screen.
 */
package com.brivofen.fookiiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.login.AccountSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * With two of the user's doors in range the home page's door button lists them, and the
 * door tapped opens and the list closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorsKeyListActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // Resets process state through AccountSteps; the test signs in itself.
        AccountSteps.freshProcess();
    }

    @Test
    public void choosesOneOfTwoDoorsInRange() {
        HomeSteps.signIn();
        BleSteps.phoneWithBluetooth();
        BleSteps.placeDoor(BleSteps.TAG_KEY, BleSteps.APP_PASSWORD);
        View doorButton = HomeSteps.home().getView().findViewById(R.id.property_main_titlebar_left_layout);
        // Reads and clears any toast the home page showed, so the later check sees only the door's
        // toast.
        HomeSteps.toast();
        BleSteps.advertise("00:11:22:33:44:01", BleSteps.NAME_KEY, null);
        BleSteps.advertise("00:11:22:33:44:02", null, BleSteps.TAG_KEY);
        doorButton.performClick();

        DoorsKeyListActivity doors = HomeSteps.next(DoorsKeyListActivity.class);
        ListView list = doors.findViewById(R.id.doors_listview);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(HomeSteps.shows(list, "翠苑一区东门"));
        assertTrue(HomeSteps.shows(list, "1幢单元门"));

        AccountSteps.freshProcess();
        // The door button's tap a moment ago was accepted by the one-second tap guard; without
        // this wait the row tap would count as a double tap and be dropped.
        HomeSteps.waitOutTapGuard(); // the user waits a moment: no double tap
        shadowOf(list).performItemClick(1);
        // The toast and the finish can land in either order after the door opens, so the wait
        // needs both.
        HomeSteps.idleUntil(() -> "1幢单元门已开,欢迎！！！".equals(ShadowToast.getTextOfLatestToast()) && doors.isFinishing());
        assertEquals("1幢单元门已开,欢迎！！！", ShadowToast.getTextOfLatestToast());
        assertTrue(doors.isFinishing());
    }
}
