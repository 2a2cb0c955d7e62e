/*
 * Delivers a push through XGPushManager and reads back the one notification it posts. The test
 * then checks where tapping that notification would lead. setImportance must run before
 * deliverAndTap, so the shadowed ActivityManager already reports the app's process importance when
 * the push arrives. The assertions take the Intent saved inside the notification's contentIntent
 * and check two things: it targets the screen for the payload's type, and it carries the payload's
 * row id as an extra.
 */
package com.brivofen.fookiiapp.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * A push that arrives goes through the callback App sets: it is shown, and with the app in the
 * foreground tapping it opens the push type's screen (TabHostActivityTest takes the background way).
 */
@RunWith(RobolectricTestRunner.class)
public class AppPushCallbackTest {
    /**
     * The payload names type 7 and row id 12. The test expects type 7 to open
     * PropertyFeeMainActivity and 12 to travel as the push_row_id extra.
     */
    private static final String NOTICE_PUSH = "{\"type\":\"7\",\"row_id\":\"12\"}";

    @Test
    public void pushInForegroundOpensTheScreenOfItsType() {
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        Intent tapped = deliverAndTap();

        assertEquals(PropertyFeeMainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("12", tapped.getStringExtra("push_row_id"));
    }

    /**
     * Builds a RunningAppProcessInfo for this app's package and pid and makes it the only process
     * the shadowed ActivityManager lists. Any lookup of the app's importance then sees the value
     * given here.
     */
    private static void setImportance(int importance) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    private static Intent deliverAndTap() {
        Application app = RuntimeEnvironment.getApplication();
        XGPushManager.deliverNotification(app, "物业缴费", "本月物业费已出账", NOTICE_PUSH);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted. A second one would leave it unclear which
        // contentIntent belongs to this push.
        assertEquals(1, shown.size());
        // getSavedIntent returns the Intent the PendingIntent was built from, which is what a tap
        // would start.
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }
}
