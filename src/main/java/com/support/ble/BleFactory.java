/*
 * Maps a key's numeric type to a new DoorOpener. DoorOpenController calls it once exactly one key
 * has matched and passes that key's type, so the type stored on KeysEntity decides which
 * implementation sends the open command.
 */
package com.support.ble;

import android.content.Context;

import com.support.ble.smartBle.SmartBleDevice;

public class BleFactory {

    /**
     * 创建开门设备
     * 类型为1时使用SmartBleDevice
     * 类型为2时使用ServiceDoorOpener，其他类型返回null
     * @param appId 钥匙类型
     * @param context 上下文
     */
    public static DoorOpener createBle(Context context, int appId){
        DoorOpener bleDev = null;
        if (appId==2){
            bleDev = new ServiceDoorOpener(context);
        }else if (appId==1){
            bleDev = new SmartBleDevice(context);
        }
        return bleDev;
    }
}
