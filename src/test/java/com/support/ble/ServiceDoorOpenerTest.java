package com.support.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brivofen.fookiiapp.entity.KeysEntity;
import com.view.CustomToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.com.reformer.rfBleService.BleService;

/**
 * A type-2 key opens its door through the bound BLE service: the door answers, the user is told
 * the door is open, and the opening is queued for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDoorOpenerTest {

    @Test
    public void doorOfTheKeyOpensAndIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BleService service = Robolectric.setupService(BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(null));
        BleService.placeDoor(new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, (byte) 0xF3, 0x7F},
                "YOUR_OPEN_DOOR_PASSWORD");
        // CustomToast keeps its last toast in a static field; start from none.
        ReflectionHelpers.setStaticField(CustomToast.class, "mToast", null);

        ServiceDoorOpener opener = new ServiceDoorOpener(app);
        opener.bindService();
        shadowOf(Looper.getMainLooper()).idle();
        KeysEntity key = new KeysEntity();
        key.type = 2;
        key.door_key = "01020304050607f37f";
        key.door_name = "东门";
        opener.sendOpenDoorOrder(key, null);

        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("东门已开,欢迎！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, OpenDoorRecords.getRecordForOpenDoors().size());
    }
}
