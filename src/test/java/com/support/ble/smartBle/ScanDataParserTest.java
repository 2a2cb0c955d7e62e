/*
 * Builds advertising records by hand and checks what ScanDataParser.fromScanData reports for a
 * device whose system name is "system". The device is a shadowed BluetoothDevice at a fixed
 * address. The records test three cases: a complete name beating a short one, a short name alone,
 * and a cut-off name field.
 */
package com.support.ble.smartBle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A scan result carries the device's address, the raw record, and the name a type-1 key is matched
 * against: the advertised local name, else the device's own name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanDataParserTest {

    /**
     * Writes one advertising structure: a length byte that counts the type byte plus the data,
     * then the type, then the data. For example, "DOOR-A12" under 0x09 becomes 9, 0x09 and 8
     * bytes.
     */
    private static void field(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.write(data, 0, data.length);
    }

    private static BluetoothDevice device(String systemName) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(device).setName(systemName);
        return device;
    }

    @Test
    public void advertisedCompleteNameWinsOverShortAndSystemName() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        field(ad, 0x01, new byte[]{0x06});
        field(ad, 0x08, "DOOR".getBytes(StandardCharsets.UTF_8));
        field(ad, 0x09, "DOOR-A12".getBytes(StandardCharsets.UTF_8));
        // The fields are copied into a zero-padded 31-byte record. assertSame then checks that the
        // parser keeps this very array, not a copy.
        byte[] record = new byte[31];
        System.arraycopy(ad.toByteArray(), 0, record, 0, ad.size());

        BleScanResult result = ScanDataParser.fromScanData(device("system"), -60, record);

        assertEquals("DOOR-A12", result.name);
        assertEquals("00:11:22:33:AA:BB", result.address);
        assertSame(record, result.scanRecord);
    }

    @Test
    public void shortNameIsUsedWhenNoCompleteName() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        field(ad, 0x08, "DOOR".getBytes(StandardCharsets.UTF_8));
        // With only the 0x08 field, the short name "DOOR" is used.
        assertEquals("DOOR", ScanDataParser.fromScanData(device("system"), -60, ad.toByteArray()).name);
    }

    @Test
    public void systemNameWhenAdvertisementHasNoNameOrIsCutShort() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        field(ad, 0x01, new byte[]{0x06});
        ad.write(9);  // a name field claiming 8 bytes that the record does not hold
        ad.write(0x09);
        ad.write('D');
        // The truncated name field gives no name, so the device's own name "system" is reported.
        assertEquals("system", ScanDataParser.fromScanData(device("system"), -60, ad.toByteArray()).name);
    }
}
