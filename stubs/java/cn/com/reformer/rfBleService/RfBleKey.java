// Stand-in for the door controller's BLE SDK (cn.com.reformer.rfBleService), which no registry
// serves: the key that sends an open-door order over BLE. The door with the given address answers as a
// door does: it opens for its password (0) and refuses another (1); with no such door in range the
// order times out (3), and a key not initialised has no BLE link (2). The answer comes on the link's
// own thread.
package cn.com.reformer.rfBleService;

public class RfBleKey {
    private volatile boolean ready;
    private volatile e listener;

    public void init(byte[] key) {
        ready = true;
    }

    public void free() {
        ready = false;
    }

    public void setOnCompletedListener(e listener) {
        this.listener = listener;
    }

    /** timeout in tenths of a second. */
    public void openDoor(final byte[] mac, final int timeout, final String password) {
        final boolean linked = ready;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result;
                String doorPassword = BleService.passwordOfDoor(mac);
                if (!linked) {
                    result = 2;
                } else if (doorPassword == null) {
                    try {
                        Thread.sleep(timeout * 100L);
                    } catch (InterruptedException ignored) {
                    }
                    result = 3;
                } else {
                    result = doorPassword.equals(password) ? 0 : 1;
                }
                e completed = listener;
                if (completed != null) {
                    completed.OnCompleted(mac, result);
                }
            }
        }).start();
    }
}
