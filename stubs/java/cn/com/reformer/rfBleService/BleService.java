// Stand-in for the door controller's BLE SDK (cn.com.reformer.rfBleService), which no registry
// serves. A door is a device: this bound service stands for the phone's BLE link, and the doors it can
// reach are those placed in range with placeDoor (each with its address and its password).
package cn.com.reformer.rfBleService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleService extends Service {
    private static final Map<String, String> doorsInRange = new ConcurrentHashMap<>();

    private final a binder = new a();
    private final RfBleKey rfBleKey = new RfBleKey();

    /** Puts a door with this 9-byte address and password within reach of the phone. */
    public static void placeDoor(byte[] mac, String password) {
        doorsInRange.put(Arrays.toString(mac), password);
    }

    /** The password of the door with this address, or null when no such door is in range. */
    static String passwordOfDoor(byte[] mac) {
        return mac == null ? null : doorsInRange.get(Arrays.toString(mac));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public RfBleKey getRfBleKey() {
        return rfBleKey;
    }

    public class a extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }
}
