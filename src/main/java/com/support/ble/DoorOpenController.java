/*
 * Turns a user's keys and the devices found by the running BLE scan into one open action. openDoor
 * reports the first failing precondition through the listener with a negative ERR_ code. Otherwise
 * it stops the scan started earlier by BluetoothScanner.scanBle and pairs keys with devices. No
 * match is reported as an error, one match goes straight to a DoorOpener, and several open a list
 * screen. stopBleService restarts scanning and frees the shared service key object.
 */
package com.support.ble;

import android.content.Context;
import android.content.Intent;

import com.brivofen.fookiiapp.activity.DoorsKeyListActivity;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.support.ble.smartBle.BleScanResult;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;

import java.util.ArrayList;

public class DoorOpenController {

    public static final int ERR_NO_KEYS = -1;
    public static final int ERR_NO_BLUETOOTH_SUPPORT = -2;
    public static final int ERR_BLUETOOTH_OFF = -3;
    public static final int ERR_NO_DEVICE_FOUND = -4;
    public static final int ERR_NO_MATCHING_KEY = -5;

    private Context context;
    /**
     * Saved by openDoor so dispatchOpen reports to the same listener.
     */
    private OpenResultListener callback;
    public DoorOpenController(Context context){
        this.context = context;
    }

    public void openDoor(ArrayList<KeysEntity> keysEntities, OpenResultListener result){
        this.callback = result;
        // The checks run in this order, so with no keys the code is ERR_NO_KEYS even if Bluetooth
        // is also off.
        if (ListUtils.isEmpty(keysEntities)){
            result.showResultForOpenDoors("没有钥匙串，详情请联系物业", ERR_NO_KEYS);
        }
        else if (!BluetoothScanner.isSupportBluetooth(context)){
            result.showResultForOpenDoors("手机不支持开门", ERR_NO_BLUETOOTH_SUPPORT);
        }
        else if (!BluetoothScanner.getBlueth().isBluethOn()){
            result.showResultForOpenDoors("请打开蓝牙", ERR_BLUETOOTH_OFF);
        }
        else {
            // Stopping the scan ends collection; the devices are whatever leScanCallback gathered
            // since the last scanBle, so openDoor finds nothing unless scanBle ran before it.
            ArrayList<BleScanResult> devices = BluetoothScanner.getBlueth().stopScanBle();
            if (ListUtils.isEmpty(devices)){
                result.showResultForOpenDoors("暂时未找到设备,请重试", ERR_NO_DEVICE_FOUND);
            }
            else {
                for(BleScanResult device:devices){
                    LogUtils.e("name:"+device.name+"===address:"+device.address);
                }
                ArrayList<KeysEntity> matchedKeysEntity = matchKeysByDevice(devices, keysEntities);
                dispatchOpen(matchedKeysEntity);
            }
        }
    }


    /**
     * 使用设备信息（名称或MAC）和钥匙形成的数据来匹配
     * @param devices 查到的蓝牙设备
     * @param keysEntities 所拥有的钥匙串
     */
    public ArrayList<KeysEntity> matchKeysByDevice(
            ArrayList<BleScanResult> devices, ArrayList<KeysEntity> keysEntities) {

        int result_count = ListUtils.getSize(devices);
        int key_count = ListUtils.getSize(keysEntities);
        ArrayList<KeysEntity> matchedKeysEntity = new ArrayList<>();

        for (int i = 0; i < result_count; i++) {
            BleScanResult device = devices.get(i);
            for (int j = 0; j < key_count; j++) {
                KeysEntity keyEntity = keysEntities.get(j);
                String keyTag = "";
                // Type 1 keys match on the advertised device name, type 2 keys on the 18 hex
                // digits getMacByBleDev reads from the scan record; any other type compares
                // against an empty string.
                if (keyEntity.type==1){
                    keyTag = device.name;
                }
                else if (keyEntity.type==2){
                    keyTag = ServiceDoorOpener.getMacByBleDev(device);
                }

                // The comparison ignores case, and a null device name never matches because
                // equalsIgnoreCase(null) is false.
                if (keyEntity.door_key.equalsIgnoreCase(keyTag)){
                    // The matched key is changed in place so the opener knows which device to
                    // reach; a key matching several devices is added once per device and keeps the
                    // last one's address.
                    keyEntity.address = device.address;
                    matchedKeysEntity.add(keyEntity);
                }
            }
        }
        return matchedKeysEntity;
    }


    private void dispatchOpen(ArrayList<KeysEntity> matchedKeysEntity){
        switch (ListUtils.getSize(matchedKeysEntity)){
            case 0:
                callback.showResultForOpenDoors("钥匙串不匹配，请重试",ERR_NO_MATCHING_KEY);
                break;
            case 1:
                // The single key's type picks the opener implementation, and the saved callback
                // receives its result.
                DoorOpener device = BleFactory.createBle(context, matchedKeysEntity.get(0).type);
                device.sendOpenDoorOrder(matchedKeysEntity.get(0), callback);
                break;
            default:
                Intent intent = new Intent(context, DoorsKeyListActivity.class);
                // putParcelableArrayListExtra requires KeysEntity to be Parcelable; the list
                // screen gets the keys under "keysList".
                intent.putParcelableArrayListExtra("keysList", matchedKeysEntity);
                context.startActivity(intent);
                break;
        }
    }

    public static void stopBleService(Context context){
        if (BluetoothScanner.isSupportBluetooth(context)) {
            BluetoothScanner.getBlueth().scanBle(context);
            // This new opener never bound, so its closeService only frees AppConstants.bleCallback
            // and skips unbinding.
            new ServiceDoorOpener(context).closeService();
        }
    }

}
