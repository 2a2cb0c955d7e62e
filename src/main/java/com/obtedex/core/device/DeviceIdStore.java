/*
 * Reads the id, or creates it, under one key in its own preferences file.
 */
package com.obtedex.core.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps one random 24-character device id in private preferences, made on first use, so the same
 * id comes back on every later start.
 */
public class DeviceIdStore {

    private static final String PREFS_NAME = "device_id_store";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Synchronized on the class, so two threads in the process cannot both see null and store
     * different ids.
     */
    public static synchronized DeviceIdInfo getDeviceIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            // A UUID prints as 36 characters; removing the four dashes leaves 32 hex digits, and
            // the first 24 are kept.
            deviceId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            // commit writes synchronously, so the id is on disk before it is returned.
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).commit();
        }
        return new DeviceIdInfo(deviceId);
    }
}
