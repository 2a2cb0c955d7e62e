/*
 * Covers "我的钥匙", the screen that lists the user's door keys and downloads them again. The first
 * test opens it from the "我的" tab of the signed-in owner, waits for the list to load, then uses
 * the refresh button in the title bar. The second test opens it directly for a user who has no
 * keys and reads only the toast that explains why.
 */
package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "我的钥匙" lists the keys of the user's approved houses and downloads them again. */
@RunWith(RobolectricTestRunner.class)
public class DownloadKeysActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // Runs before each test, so no state from an earlier test remains when it starts.
        AccountSteps.freshProcess();
    }

    @Test
    public void listsAndRefreshesTheKeysOfMyHouses() {
        HomeSteps.signIn();
        AccountSteps.me("张先生").getView().findViewById(R.id.person_center_key_of_mine).performClick();
        DownloadKeysActivity keys = HomeSteps.next(DownloadKeysActivity.class);
        ListView list = keys.findViewById(R.id.keys_list_listview);
        // The list loads asynchronously, so the test idles until the 1幢单元门 key appears and only
        // then checks both doors.
        HomeSteps.idleUntil(() -> HomeSteps.shows(list, "1幢单元门"));
        assertTrue(HomeSteps.shows(list, "翠苑一区东门"));
        assertTrue(HomeSteps.shows(list, "1幢单元门"));
        // Reads and discards the toast left by loading, so that the next toast read belongs to the
        // refresh.
        HomeSteps.toast();

        // The right-hand button of the title bar downloads the keys again, and it reports success
        // with a toast.
        AccountSteps.tap(keys, R.id.pub_rgt_img_right_layout);
        assertEquals("钥匙串刷新成功!", AccountSteps.toast());
    }

    @Test
    public void aUserWithoutAnApprovedHouseHasNoKeys() {
        // User 1002 has a password but no approved house, and the screen is opened directly
        // instead of through "我的".
        AccountSteps.signIn(server, "1002", true);
        HomeSteps.open(DownloadKeysActivity.class, null);
        assertEquals("没有钥匙串，详情请联系物业!", AccountSteps.toast());
    }
}
