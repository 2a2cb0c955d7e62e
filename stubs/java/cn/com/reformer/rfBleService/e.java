// Stand-in for the door controller's BLE SDK (cn.com.reformer.rfBleService), which no registry
// serves: the listener told how an open-door order ended (0 opened, 1 wrong password, 2 Bluetooth
// error, 3 timed out).
package cn.com.reformer.rfBleService;

public interface e {

    void OnCompleted(byte[] data, int result);
}
