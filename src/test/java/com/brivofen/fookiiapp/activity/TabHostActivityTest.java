package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import com.brivofen.fookiiapp.R;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.backend.BackendServer;

/**
 * Job 43: a notice push tapped while the app is in the background goes through the launcher and
 * the home screen to the notice it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class TabHostActivityTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = HomeSteps.startServer();
        HomeSteps.signIn();
    }

    @After
    public void stop() {
        HomeSteps.closeScreens();
        server.stop();
    }

    @Test
    public void aTappedNoticePushOpensTheNotice() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        XGPushManager.deliverNotification(app, "小区公告", "停水通知", "{\"type\":\"5\",\"row_id\":\"81\"}");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        HomeSteps.open(WelcomeActivity.class, tapped);
        HomeSteps.next(TabHostActivity.class);
        PropertyInfoDetailActivity notice = HomeSteps.next(PropertyInfoDetailActivity.class);
        assertEquals("81", notice.getIntent().getStringExtra("push_row_id"));
        WebView web = notice.findViewById(R.id.property_info_detail_webview);
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("管道检修停水"));
        assertTrue(server.find("notices", "row_id", "81").getJSONArray("read_by").contains("1001"));
    }
}
