/*
 * Holds the door BLE service and its key object in public static fields, which stay null until
 * some code assigns them.
 */
package com.brivofen.fookiiapp.config;

import cn.com.reformer.rfBleService.BleService;
import cn.com.reformer.rfBleService.RfBleKey;

/**
 * The bound door-opening BLE service and its key object, shared by every door opener.
 */
public class AppConstants {
    public static BleService bleService;
    public static RfBleKey bleCallback;
}
