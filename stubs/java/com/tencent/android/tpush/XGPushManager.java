// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves. Registration
// gives this installation a token; a notification delivered to this stand-in (deliverNotification,
// the push channel's end) goes to the app's notification callback, or is shown as it is when the app
// set none.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    private static XGPushNotifactionCallback notifactionCallback;
    private static int lastNotifactionId;

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /** Registers this device under the account; the token stays the same until unregisterPush. */
    public static void registerPush(Context context, String account) {
        // This stub ignores the account and makes the token on the device; XG's registerPush
        // registers with the push service, which issues the token.
        if (XGPushConfig.getToken(context) == null) {
            XGPushConfig.saveToken(context, UUID.randomUUID().toString().replace("-", ""));
        }
    }

    public static void unregisterPush(Context context) {
        XGPushConfig.saveToken(context, null);
    }

    /** A notification arriving from the push channel. */
    public static void deliverNotification(Context context, String title, String content, String customContent) {
        XGNotifaction notifaction = new XGNotifaction(context.getApplicationContext(), ++lastNotifactionId,
                title, content, customContent);
        if (notifactionCallback != null) {
            notifactionCallback.handleNotify(notifaction);
        } else {
            notifaction.doNotify();
        }
    }
}
