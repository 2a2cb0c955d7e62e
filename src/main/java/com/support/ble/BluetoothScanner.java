/*
 * Keeps one process-wide scanner around the default Bluetooth adapter and collects BLE scan
 * results between scanBle and stopScanBle. scanBle resets the result list and either starts
 * scanning at once or, when the adapter is off, registers a state receiver, turns Bluetooth on and
 * starts the scan when STATE_ON arrives. The scan callback adds each newly seen address to the
 * list, and stopScanBle stops the scan and hands that list to the caller. It also stores a
 * remembered on/off flag in shared preferences.
 */
package com.support.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import com.support.ble.smartBle.BleScanResult;
import com.support.ble.smartBle.ScanDataParser;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothScanner {

    /**
     * Assigned only when getBlueth first builds the instance, so instance methods must be reached
     * through getBlueth; Android gives null here on hardware without Bluetooth.
     */
    private static BluetoothAdapter adapter;
    private static BluetoothScanner instance;

    private BluetoothScanner() {
    }

    public static BluetoothScanner getBlueth() {
        if (instance == null) {
            instance = new BluetoothScanner();
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return instance;
    }

    public static boolean isSupportBluetooth(Context context) {
        boolean supportBle = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        // Both checks must pass: the system must report the BLE feature and the OS must be API 18
        // or newer, which LeScanCallback needs.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && supportBle;

    }


    public boolean isBluethOn() {
        return adapter != null && adapter.isEnabled();
    }

    public void saveBluetoothStatu(boolean isOpen) {
        // Same key that isBluethOnForPrev reads, so the two share one stored flag.
        String key_ble_open = "isBluetoothOn";
        SharedpreferencesUtil.putBoolean(key_ble_open, isOpen);
    }

    public boolean isBluethOnForPrev() {
        String key_ble_open = "isBluetoothOn";
        return SharedpreferencesUtil.getBoolean(key_ble_open);
    }

    public void openBluetooth() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void closeBluetooth() {
        if (adapter != null) {
            adapter.disable();
        }
    }

    /**
     * Replaced by each scanBle call, filled by leScanCallback and returned as-is by stopScanBle;
     * it stays null until the first scanBle.
     */
    private ArrayList<BleScanResult> scanResults;

    /**
     * Non-null only while a receiver registration is waiting for Bluetooth to turn on, and it is
     * the context that registration must be removed from.
     */
    private Context pendingContext;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other states, such as turning on or off, are ignored, so the receiver stays
            // registered until STATE_ON arrives or cancelPendingScan removes it.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                cancelPendingScan();
                adapter.startLeScan(leScanCallback);
            }
        }
    };

    private void cancelPendingScan() {
        if (pendingContext != null) {
            pendingContext.unregisterReceiver(stateReceiver);
            pendingContext = null;
        }
    }

    public void scanBle(Context context) {
        // A fresh list is made even when BLE is unsupported, so a later stopScanBle returns an
        // empty list rather than stale results.
        scanResults = new ArrayList<>();
        if (isSupportBluetooth(context)) {
            // Dropping any earlier wait keeps at most one registration outstanding, so
            // pendingContext always names the one to unregister.
            cancelPendingScan();
            if (adapter.isEnabled()) {
                adapter.startLeScan(leScanCallback);
            } else {
                // The application context outlives the calling activity, so the registration can
                // last until Bluetooth reports it is on.
                pendingContext = context.getApplicationContext();
                pendingContext.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                adapter.enable();
            }
        }
    }
    public ArrayList<BleScanResult> stopScanBle() {
        // Removing a still-waiting receiver here means a scan that never started cannot start
        // after the caller has taken its results.
        cancelPendingScan();
        if (adapter != null) {
            adapter.stopLeScan(leScanCallback);
        }
        LogUtils.e("--------scan device result's size----------"+ ListUtils.getSize(scanResults));
        return scanResults;
    }

    BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int i, byte[] bytes) {
            BleScanResult result = ScanDataParser.fromScanData(device, i, bytes);
            boolean scaned = true;
            // 同一地址的设备只保留一个
            for (BleScanResult specialResult : scanResults) {
                // Addresses compare case-insensitively, so "aa:bb…" and "AA:BB…" count as one
                // device and only the first-seen result is kept.
                if (specialResult.address.equalsIgnoreCase(result.address)) {
                    scaned = false;
                }
            }
            if (scaned) {
                scanResults.add(result);
            }
        }
    };

}
