/*
 * Checks the "开门记录" screen. Before signing in, the test puts one door opening into the phone's
 * local queue in OpenDoorRecords. Opening the screen from the "我的" tab uploads that queued opening
 * to the server, empties the queue, and then lists the user's openings. The checks compare the
 * server's door_records count before and after, and read the list entries, whose positions include
 * the list's header rows.
 */
package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.support.ble.OpenDoorRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * "开门记录" first uploads the openings still queued on the phone, then lists the user's
 * openings, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordForOpenDoorsActivityTest extends JobTestBase {

    @Test
    public void uploadsTheQueuedOpeningThenListsMine() {
        // Records already on the server, taken before the upload so that exactly one addition can
        // be shown.
        int uploaded = server.list("door_records").size();
        // An opening made while offline, left in the queue as OpenDoorRecords keeps it.
        ArrayList<String> queue = new ArrayList<>();
        // The timestamp is in seconds (milliseconds divided by 1000), given as "now", so the
        // uploaded opening is the newest.
        queue.add(UserInfoApi.appendRecordForOpenDoors("1001", "翠苑一区东门", "C0A80001E1F1",
                System.currentTimeMillis() / 1000, "11", "31"));
        // Stores the queue before sign-in, so it is already waiting when the screen opens.
        OpenDoorRecords.saveRecordForOpenDoors(queue);

        HomeSteps.signIn();
        AccountSteps.me("张先生").getView().findViewById(R.id.person_center_record_for_open_door).performClick();
        RecordForOpenDoorsActivity records = HomeSteps.next(RecordForOpenDoorsActivity.class);
        ListView list = records.findViewById(R.id.keys_list_listview);
        // Idles until the list has an adapter with at least one row, since both the upload and the
        // listing are asynchronous.
        HomeSteps.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // The queued opening arrived on the server exactly once, and the local queue is now empty.
        assertEquals(uploaded + 1, server.list("door_records").size());
        assertTrue(OpenDoorRecords.getRecordForOpenDoors().isEmpty());
        // The 3 openings of the user: the uploaded one first; a short page ends loading more.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Index 1 is the opening just uploaded, and index 2 is an older opening at 1幢单元门.
        assertEquals("翠苑一区东门", ((KeysEntity) list.getItemAtPosition(1)).door_name);
        assertEquals("1幢单元门", ((KeysEntity) list.getItemAtPosition(2)).door_name);
        // With only three records, the page is short, so no "查看更多" row is shown.
        assertFalse(HomeSteps.shows(list, "查看更多"));
    }
}
