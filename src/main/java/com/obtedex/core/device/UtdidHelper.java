/*
 * Returns the device ID held by DeviceIdStore, or a fixed constant string when no info exists or
 * its ID is empty.
 */
package com.obtedex.core.device;

import android.content.Context;

import com.obtedex.core.base.util.StringUtil;

public class UtdidHelper {

    public static String getUtdid(Context context) {

        DeviceIdInfo deviceInfo = DeviceIdStore
                .getDeviceIdInfo(context);


        if (deviceInfo != null && !StringUtil.isEmpty(deviceInfo.getDeviceId())) {
            return deviceInfo.getDeviceId();
        }

        String utdid = "ffffffffffffffffffffffff";

        return utdid;
    }

}
