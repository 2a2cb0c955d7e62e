/*
 * Each test starts with a fresh process, a signed-in user and a phone with Bluetooth. It finds the
 * home page's door button and reads away the toast left from opening home. clickDoorButton repeats
 * the fresh-process and tap-guard steps before each click, then idles until a toast appears and
 * returns its text. That is why one test can try several refusals in a row.
 */
package com.brivofen.fookiiapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.BleSteps;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The door button of the home page opens the door in range that one of the user's keys
 * fits, tells the user, and uploads the opening; and the refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHomepageFragmentDoorTest extends JobTestBase {
    private View doorButton;

    @Before
    public void openHome() throws Exception {
        AccountSteps.freshProcess();
        HomeSteps.signIn();
        BleSteps.phoneWithBluetooth();
        doorButton = HomeSteps.home().getView().findViewById(R.id.property_main_titlebar_left_layout);
        // The toast read here is the one from opening the home page, so it is not mistaken for a
        // door answer later.
        HomeSteps.toast();
    }

    private String clickDoorButton() {
        AccountSteps.freshProcess();
        HomeSteps.waitOutTapGuard(); // the user waits a moment: no double tap
        doorButton.performClick();
        // The door's answer arrives asynchronously, so the test idles until a toast exists.
        HomeSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return HomeSteps.toast();
    }

    @Test
    public void opensTheDoorInRangeAndUploadsTheOpening() {
        assertEquals(View.VISIBLE, doorButton.getVisibility());
        // The record count before opening is kept, so the new record is the one at that index.
        int records = server.list("door_records").size();
        BleSteps.placeDoor(BleSteps.TAG_KEY, BleSteps.APP_PASSWORD);
        BleSteps.advertise("00:11:22:33:44:55", null, BleSteps.TAG_KEY);

        assertEquals("1幢单元门已开,欢迎！！！", clickDoorButton());
        // The upload finishes after the toast, so the test waits for the server list to grow.
        HomeSteps.idleUntil(() -> server.list("door_records").size() > records);
        JSONObject record = server.list("door_records").getJSONObject(records);
        assertEquals("1001", record.getString("uid"));
        assertEquals("1幢单元门", record.getString("door_name"));
        assertEquals("31", record.getString("community_id"));
    }

    @Test
    public void refusesWithoutADoorItsKeysFit() {
        // The refusals follow this order: no device advertised, a device with another name and no
        // key, a door with the wrong password, then Bluetooth turned off.
        assertEquals("暂时未找到设备,请重试", clickDoorButton());

        BleSteps.advertise("00:11:22:33:44:66", "OTHER-DOOR", null);
        assertEquals("钥匙串不匹配，请重试", clickDoorButton());

        // A door that does not take the app's password refuses.
        BleSteps.placeDoor(BleSteps.TAG_KEY, "ANOTHER_PASSWORD");
        BleSteps.advertise("00:11:22:33:44:55", null, BleSteps.TAG_KEY);
        assertEquals("开门密码错误", clickDoorButton());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals("请打开蓝牙", clickDoorButton());
    }
}
