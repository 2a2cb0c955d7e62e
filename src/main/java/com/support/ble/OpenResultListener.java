/*
 * Callback receiving a door-open outcome's message text and numeric code, such as
 * DoorOpenController's negative ERR_ values.
 */
package com.support.ble;

public interface OpenResultListener {
    void showResultForOpenDoors(String errorMsg, int errorCode);
}
