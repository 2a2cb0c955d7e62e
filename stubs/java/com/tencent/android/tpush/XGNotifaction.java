// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves: one notification
// that arrived from the push channel, built as an Android Notification and posted by doNotify().
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class XGNotifaction {
    private static final String CHANNEL_ID = "xg_push";

    private final Context context;
    private final int id;
    private final Notification notifaction;
    private final String customContent;

    XGNotifaction(Context context, int id, String title, String content, String customContent) {
        this.context = context;
        this.id = id;
        this.customContent = customContent;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        this.notifaction = builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .build();
    }

    /** The Android notification; its contentIntent may be set before doNotify(). */
    public Notification getNotifaction() {
        return notifaction;
    }

    /** The custom key-value content sent with the push, as JSON text. */
    public String getCustomContent() {
        return customContent;
    }

    /** Posts the notification, with whatever contentIntent it carries now. */
    public void doNotify() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, notifaction);
    }
}
