/*
 * Builds a BleScanResult from one scan callback, taking the name from the advertisement's
 * local-name fields and falling back to the device's own name.
 */
package com.support.ble.smartBle;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;

/**
 * Turns one LE scan callback into a BleScanResult.
 */
public class ScanDataParser {

    private static final int AD_SHORT_LOCAL_NAME = 0x08;
    private static final int AD_COMPLETE_LOCAL_NAME = 0x09;

    /**
     * The name comes from the advertisement's local-name field (complete before shortened); when
     * the advertisement has none, the device's system name is used.
     */
    public static BleScanResult fromScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {
        BleScanResult result = new BleScanResult();
        result.address = device.getAddress();
        result.rssi = rssi;
        result.scanRecord = scanRecord;
        String name = readLocalName(scanRecord);
        result.name = name != null ? name : device.getName();
        return result;
    }

    /**
     * Walks the advertisement structures: [length][type][length - 1 data bytes], ending at a zero
     * length or at the end of the record. A structure running past the end is ignored.
     */
    private static String readLocalName(byte[] record) {
        if (record == null) return null;
        String shortName = null;
        int i = 0;
        // Example: bytes 05 09 41 42 43 44 form one structure of length 5, type 0x09 and data
        // "ABCD", which is returned at once.
        while (i < record.length) {
            int len = record[i] & 0xff;
            // Stops on a zero length (padding) or when a structure would end past the array;
            // length 5 at i = 0 needs 6 bytes.
            if (len == 0 || i + 1 + len > record.length) break;
            int type = record[i + 1] & 0xff;
            String value = new String(record, i + 2, len - 1, Charset.forName("UTF-8"));
            if (type == AD_COMPLETE_LOCAL_NAME) return value;
            // A shortened name is kept, but the walk goes on because a complete name found later
            // wins.
            if (type == AD_SHORT_LOCAL_NAME) shortName = value;
            i += len + 1;
        }
        return shortName;
    }
}
