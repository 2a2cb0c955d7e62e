/*
 * Opens a door over a direct GATT connection: it connects to the key's address, discovers
 * services, writes the door key as UTF-8 bytes to the first writable characteristic found, then
 * closes and reports. Each stage moves on only from its callback, and every failure ends the
 * attempt through the same end method. finish always uploads a record and then tells the listener,
 * with code 0 for a successful write and code 2 otherwise.
 */
package com.support.ble.smartBle;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.brivofen.fookiiapp.entity.KeysEntity;
import com.support.ble.DoorOpener;
import com.support.ble.OpenDoorRecords;
import com.support.ble.OpenResultListener;
import com.utils.tools.StringUtils;

import java.nio.charset.Charset;

/**
 * Opens a door whose lock was matched by its advertised name (key type 1): connects to the lock at
 * the key's address, writes the door key to the lock's first writable characteristic and reports
 * the outcome. Every attempt is recorded, as with the service opener.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SmartBleDevice implements DoorOpener {

    private Context context;

    public SmartBleDevice(Context context) {
        this.context = context;
    }

    @Override
    public void sendOpenDoorOrder(final KeysEntity entity, final OpenResultListener result) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing entity, adapter or key, or a malformed address, fails at once without
        // connecting; the listener still gets code 2 and a record is uploaded.
        if (entity == null || adapter == null || StringUtils.isEmpty(entity.door_key)
                || !BluetoothAdapter.checkBluetoothAddress(entity.address)) {
            finish(entity, result, false);
            return;
        }
        // autoConnect false: connect directly now instead of waiting for the device to appear.
        adapter.getRemoteDevice(entity.address).connectGatt(context, false, new BluetoothGattCallback() {
            // Makes end run once, so the listener hears one result per attempt even if more
            // callbacks arrive.
            private boolean done;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Any other state, such as a disconnect, or any failed status ends the attempt.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else {
                    end(gatt, false);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // A failed discovery is treated the same as finding no writable characteristic.
                BluetoothGattCharacteristic target = status == BluetoothGatt.GATT_SUCCESS ? findWritable(gatt) : null;
                if (target == null) {
                    end(gatt, false);
                    return;
                }
                target.setValue(entity.door_key.getBytes(Charset.forName("UTF-8")));
                // writeCharacteristic returns false when the write cannot be started, and then no
                // write callback will come.
                if (!gatt.writeCharacteristic(target)) {
                    end(gatt, false);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                end(gatt, status == BluetoothGatt.GATT_SUCCESS);
            }

            private void end(BluetoothGatt gatt, boolean opened) {
                if (done) return;
                done = true;
                // The connection is closed before reporting, so every outcome releases it.
                gatt.close();
                finish(entity, result, opened);
            }
        });
    }

    /**
     * Returns the first characteristic, in service order, that allows a write with or without
     * response; null if none does.
     */
    private static BluetoothGattCharacteristic findWritable(BluetoothGatt gatt) {
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Code 0 with "<door>已开,欢迎！！！" when the key was written, otherwise code 2, the service
     * opener's communication error.
     */
    private void finish(KeysEntity entity, OpenResultListener result, boolean opened) {
        // The record is sent before the result is shown, for successes and failures alike.
        OpenDoorRecords.uploadRecord(context, entity);
        if (opened) {
            result.showResultForOpenDoors(entity.door_name + "已开,欢迎！！！", 0);
        } else {
            result.showResultForOpenDoors("蓝牙通讯错误，请重试", 2);
        }
    }
}
