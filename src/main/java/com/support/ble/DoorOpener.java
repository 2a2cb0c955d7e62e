/*
 * Contract for sending one key's open command and reporting back through an OpenResultListener.
 */
package com.support.ble;

import com.brivofen.fookiiapp.entity.KeysEntity;

public interface DoorOpener {

    public void sendOpenDoorOrder(KeysEntity entity, OpenResultListener result);
}
