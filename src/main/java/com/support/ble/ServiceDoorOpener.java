/*
 * Opens doors through the bound BleService. Once connected, the service and its key object are
 * stored in AppConstants, and each completion result is routed to the handler in a Message.
 * sendOpenDoorOrder turns the key's hex door_key into bytes and asks that shared key object to
 * open. The handler maps the result code to a toast, posts true under the "diss_dialog" EventBus
 * tag and uploads an open record. getMacByBleDev builds the hex tag that DoorOpenController
 * matches type 2 keys against.
 */
package com.support.ble;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.com.reformer.rfBleService.BleService;

import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.AppConstants;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.support.ble.smartBle.BleScanResult;
import com.support.eventbus.EventBus;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

public class ServiceDoorOpener implements DoorOpener {
    /**
     * Set once bindService issues the bind and checked by closeService, so an instance that never
     * bound never unbinds.
     */
    private boolean bound;
    private Context context;
    /**
     * Static, so it is shared by all instances: the handler reports on whichever key was last sent
     * by any ServiceDoorOpener.
     */
    private static KeysEntity currentKey;
    private OpenResultListener resultListener;

    public ServiceDoorOpener(Context context){
        this.context = context;
    }

    public void bindService() {
        // Binding happens only on BLE-capable devices, and bound stays false otherwise;
        // BIND_AUTO_CREATE starts the service if it is not running.
        if (BluetoothScanner.isSupportBluetooth(context)) {
            Intent intent = new Intent(context, BleService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    public void onResume() {
        if (AppConstants.bleCallback != null) {
            // Re-initialises the shared key object; nothing happens before the service has
            // connected.
            AppConstants.bleCallback.init(null);
        }
    }

    public void closeService() {
        if (AppConstants.bleCallback != null) {
            AppConstants.bleCallback.free();
        }
        if (bound) {
            // Unbinding is attempted only while BleService is still reported as running.
            if (CommonHelper.isServiceWork(context, BleService.class.getName()) && serviceConnection != null) {
                context.unbindService(serviceConnection);
            }
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Kept in AppConstants rather than on this instance, so other instances, such as the
            // one stopBleService creates, can reach and free them.
            AppConstants.bleService = ((BleService.a) service).getService();
            AppConstants.bleCallback = AppConstants.bleService.getRfBleKey();
            AppConstants.bleCallback.init(null);
            AppConstants.bleCallback.setOnCompletedListener(new cn.com.reformer.rfBleService.e() {

                @Override
                public void OnCompleted(byte[] data, int result) {
                    LogUtils.e("===========OnCompleted==========");
                    // Only the result code travels, in arg1; the data bytes are dropped. The
                    // handler was created with the constructing thread's Looper and runs its work
                    // there.
                    Message msg = new Message();
                    msg.arg1 = result;
                    handler.sendMessage(msg);
                }
            });
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppConstants.bleService = null;
            LogUtils.e("========Rf===onServiceDisconnected==========");
            // The same EventBus tag the handler posts after every result is also sent when the
            // service drops.
            EventBus.getDefault().post(true, "diss_dialog");
        }
    };

    @Override
    public void sendOpenDoorOrder(KeysEntity entity, OpenResultListener result) {
        resultListener = result;
        if (entity!=null) {
            currentKey = entity;
            String key = entity.door_key;
            byte[] bt = null;
            // Nothing is sent when the key is empty or the service has not connected, and then no
            // result reaches the handler.
            if (!StringUtils.isEmpty(key) && AppConstants.bleCallback != null) {
                // door_key must be 18 hex digits to give 9 bytes; any other length gives null.
                bt = hexToBytes(key);
                String assignKey = "YOUR_OPEN_DOOR_PASSWORD";
                AppConstants.bleCallback.openDoor(bt, 50, assignKey);
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String info = "";
            // Result codes: 0 is success, with a message naming the door or empty when it has no
            // name; 1 is a wrong password, 2 a Bluetooth communication error and 3 a timeout.
            // Other codes leave the message empty.
            switch (msg.arg1) {
                case 0:
                    if (!StringUtils.isEmpty(currentKey.door_name)){
                        info = currentKey.door_name+"已开,欢迎！！！";
                    }
                    break;
                case 1:
                    info = "开门密码错误";
                    break;
                case 2:
                    info = "蓝牙通讯错误，请重试";
                    break;
                case 3:
                    info = "开门超时,请重试";
                    break;
                default:
                    break;
            }
            CustomToast.showToast(context, info);
            EventBus.getDefault().post(true, "diss_dialog");
            // The record is uploaded for every result code, not only on success.
            OpenDoorRecords.uploadRecord(context, currentKey);
        }
    };

    public static String getMacByBleDev(BleScanResult dev) {
        StringBuilder mac = new StringBuilder();
        if (dev != null) {
            byte[] scanRecord = dev.scanRecord;
            // Bytes 18 through 26 are read, so the record needs at least 27 bytes; a shorter or
            // missing record, or a null dev, gives an empty tag.
            if (scanRecord == null || scanRecord.length < 27) {
                return "";
            }
            // Each byte becomes two hex digits: toHexString(-1) is "ffffffff", which padLeft trims
            // to "ff", and 5 becomes "5", padded to "05". Nine bytes give 18 characters,
            // upper-cased at the end.
            mac.append(padLeft(Integer.toHexString(scanRecord[18]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[19]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[20]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[21]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[22]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[23]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[24]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[25]), 2));
            mac.append(padLeft(Integer.toHexString(scanRecord[26]), 2));
        }
        return mac.toString().toUpperCase();
    }

    private static String padLeft(String str, int len) {
        String result = str;
        // Keeps only the last two characters, which for a sign-extended negative byte are that
        // byte's own hex digits.
        if (str.length() > 2) {
            result = str.substring(str.length() - 2);
        }
        // Lengths outside 0..16 are returned unpadded, since the zero string holds only 16
        // characters.
        if (len <= result.length() || len > 16 || len < 0) {
            return result;
        } else {
            return "0000000000000000".substring(0, len - result.length()) + result;
        }
    }

    private static byte[] hexToBytes(String line) {
        if (line.length() != 18) {
            return null;
        }
        int len = line.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            String sub = line.substring(i * 2, i * 2 + 2);
            // Values above 0x7f are outside Byte.valueOf's signed range, so they are shifted down
            // to their two's-complement value: "FF" gives 255 - 255 - 1 = -1, and "80" gives -128.
            // Non-hex characters throw NumberFormatException.
            if (Integer.valueOf(sub, 16).intValue() > 0x7f){
                // int值大于127，是负数型
                result[i] = (byte) (Integer.valueOf(sub, 16).intValue() - 0xff - 1);
            }else{
                result[i] = Byte.valueOf(sub, 16);
            }
        }
        return result;
    }
}
