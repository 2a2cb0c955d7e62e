/*
 * Immutable wrapper around one device id String, set in the constructor and only read afterwards.
 */
package com.obtedex.core.device;

/**
 * The device id kept by DeviceIdStore.
 */
public class DeviceIdInfo {

    private final String deviceId;

    public DeviceIdInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
