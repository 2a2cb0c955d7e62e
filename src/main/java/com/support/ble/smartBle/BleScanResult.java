/*
 * Plain holder filled by ScanDataParser.fromScanData; rssi is the signal strength reported with
 * the scan.
 */
package com.support.ble.smartBle;

/**
 * One device seen by a BLE scan: its address, its advertised name and the raw scan record.
 */
public class BleScanResult {
    public String address;
    /**
     * The advertised local name, or the name the system knows; null when the device has none.
     */
    public String name;
    public int rssi;
    public byte[] scanRecord;
}
