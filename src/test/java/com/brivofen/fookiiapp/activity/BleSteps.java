/*
 * Gives door tests a Robolectric phone with BLE on and BleService bindable, then feeds scan
 * results to the LE scan callbacks the app has registered. advertise reaches only a scan that is
 * already running, and placeDoor passes a door tag and password to BleService.
 */
package com.brivofen.fookiiapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.support.ble.BluetoothScanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.com.reformer.rfBleService.BleService;

/**
 * For the door job tests: a phone with BLE, the door controller's service bindable as on Android,
 * and devices seen by the app's running LE scan.
 */
public class BleSteps {
    /** The seeded type-1 key (matched by the advertised name) and type-2 key (matched by the scan-record tag). */
    public static final String NAME_KEY = "C0A80001E1F1", TAG_KEY = "C0A80002E1F2000001";
    /** The password the app sends with an open order. */
    public static final String APP_PASSWORD = "YOUR_OPEN_DOOR_PASSWORD";

    /** BLE supported and switched on; call before the home page is built. */
    public static void phoneWithBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        // As in a fresh process: the app's scanner takes this phone's adapter.
        ReflectionHelpers.setStaticField(BluetoothScanner.class, "instance", null);
        // Marks the BLE feature present and the default adapter on, so the app's checks pass.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleService service = Robolectric.setupService(BleService.class);
        // From here on, binding to BleService connects to the binder of this service, created
        // through setupService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(null));
    }

    /** A device seen by the running LE scan, advertising its name, or (name null) a door tag in scan-record bytes 18-26. */
    public static void advertise(String address, String name, String tag) {
        byte[] record = new byte[31];
        if (name != null) {
            // The length byte counts the name plus the type byte after it: 13 for the 12-character
            // NAME_KEY, with the name in bytes 2 to 13.
            record[0] = (byte) (name.length() + 1);
            record[1] = 0x09;
            System.arraycopy(name.getBytes(), 0, record, 2, name.length());
        } else {
            record[0] = 0x1E;
            record[1] = (byte) 0xFF;
            // TAG_KEY's 18 hex digits make the 9 bytes copied into 18 to 26; a tag that yields
            // fewer bytes makes arraycopy throw.
            System.arraycopy(bytes(tag), 0, record, 18, 9);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no callback registered, nothing is delivered.
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(adapter.getRemoteDevice(address), -60, record);
        }
    }

    /** Puts the door of a type-2 key in range, taking that password. */
    public static void placeDoor(String tag, String password) {
        BleService.placeDoor(bytes(tag), password);
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        // Two hex digits make one byte; an odd last digit is dropped, and non-hex text throws
        // NumberFormatException.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
