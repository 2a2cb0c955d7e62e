/*
 * Job tests for the tab host, run under Robolectric against the stub backend held in the inherited
 * server field. Screens are reached through the HomeSteps helpers open, next and home. Results
 * that arrive later are awaited with idleUntil rather than a single looper idle. Each test first
 * sets its own precondition: the process importance on the shadow ActivityManager, a record held
 * by the server, or a saved preference. It then checks both the screens that opened and the JSON
 * records the server ends up holding.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.TOKEN;
import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity;
import com.utils.tools.SharedpreferencesUtil;

import com.brivofen.fookiiapp.R;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

/**
 * The tabs follow the estate's mall permission; Back asks before the app exits
 * and sends the visits it counted; a notice push tapped while the app is in the background goes
 * through the launcher and the home screen to the notice it names. On opening, the tab host binds
 * the device's push token to the user and checks for an update once per start of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class TabHostActivityTest extends JobTestBase {
    /**
     * The application under Robolectric, used for its package name, its system services and its
     * strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The assertions below expect the signed-in user to be uid "1001" and the session id to be
     * HomeSteps.TOKEN.
     */
    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void aTappedNoticePushOpensTheNotice() {
        // The running-process list is replaced with only this app's process at IMPORTANCE_CACHED,
        // so any check of running processes sees the app in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // The custom content is JSON with type "5" and row_id "81"; that row id is what reaches
        // the notice screen as the push_row_id extra.
        XGPushManager.deliverNotification(app, "小区公告", "停水通知", "{\"type\":\"5\",\"row_id\":\"81\"}");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification's PendingIntent is unwrapped to the Intent it would send,
        // so the tap can be replayed by starting WelcomeActivity with it.
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // Each next takes the screen the previous one started, so these three calls prove the
        // chain from welcome to tab host to notice.
        HomeSteps.open(WelcomeActivity.class, tapped);
        HomeSteps.next(TabHostActivity.class);
        PropertyInfoDetailActivity notice = HomeSteps.next(PropertyInfoDetailActivity.class);
        assertEquals("81", notice.getIntent().getStringExtra("push_row_id"));
        WebView web = notice.findViewById(R.id.property_info_detail_webview);
        // The notice body goes into the WebView through loadDataWithBaseURL only after the server
        // answers, so the test waits for that call before reading its data.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("管道检修停水"));
        // Opening the notice also marks it read: uid "1001" is added to the read_by array of
        // notice "81".
        assertTrue(server.find("notices", "row_id", "81").getJSONArray("read_by").contains("1001"));
    }

    /**
     * Counts the tabs now in the TabLayout; the tests poll it because the count is settled only
     * some time after the activity starts.
     */
    private static int tabs(TabHostActivity tabs) {
        return ((TabLayout) tabs.findViewById(R.id.tabLayout)).getTabCount();
    }

    @Test
    public void theMallTabGoesWhenTheEstateLosesItsMall() {
        TabHostActivity tabs = (TabHostActivity) HomeSteps.home().getActivity();
        idleUntil(() -> tabs(tabs) == 3);
        assertEquals(3, tabs(tabs));

        // Removing the "hwzg" entry from corp "11"'s purview array is what drops the count from 3
        // to 2 on the next home().
        server.find("corps", "corp_id", "11").getJSONArray("purview").remove("hwzg");
        TabHostActivity again = (TabHostActivity) HomeSteps.home().getActivity();
        idleUntil(() -> tabs(again) == 2);
        assertEquals(2, tabs(again));
        // The count is also saved under "tablayoutsize", and it must equal the 2 tabs shown.
        assertEquals(2, SharedpreferencesUtil.getInt("tablayoutsize"));
    }

    @Test
    public void backAsksThenExitsAndSendsTheVisits() {
        // Service 6 opens the owner circle; leaving it is what records the visit with page_id "15"
        // that is checked at the end.
        MoreFunctionSteps.openService(6);
        HomeSteps.next(OwnerCircleMainActivity.class);
        HomeSteps.closeScreens(); // the circle page is left: its visit is counted
        TabHostActivity tabs = (TabHostActivity) HomeSteps.home().getActivity();

        // Only the ACTION_DOWN of Back is sent, and it opens the exit dialog instead of finishing
        // the activity at once.
        tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_message);
        assertEquals("确定退出" + app.getString(R.string.app_name) + "?", question.getText().toString());
        // Confirming does three things: it finishes the tab host, sets updateFlag to true and
        // sends the counted visits to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button).performClick();
        assertTrue(tabs.isFinishing());
        assertTrue(SharedpreferencesUtil.getBoolean("updateFlag"));
        // The visits reach the server after the activity finishes, so the test polls until the
        // visits list is no longer empty and then reads the first entry.
        idleUntil(() -> !server.list("visits").isEmpty());
        JSONObject visit = server.list("visits").getJSONObject(0);
        assertEquals(TOKEN, visit.getString("session_id"));
        assertTrue(visit.getJSONArray("action_list").toJSONString().contains("\"page_id\":\"15\""));
    }

    @Test
    public void theDevicesPushTokenIsBoundToTheUser() {
        // The launcher intent passes through WelcomeActivity to the tab host, where the push token
        // gets bound.
        HomeSteps.open(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        HomeSteps.next(TabHostActivity.class);
        JSONObject owner = server.find("users", "uid", "1001");
        // owner is the record the server holds, so polling its push_token sees the value once the
        // bind request lands.
        idleUntil(() -> owner.getString("push_token") != null);
        assertEquals(XGPushConfig.getToken(app), owner.getString("push_token"));
    }

    /**
     * Returns the update dialog's content text, found through its window's decor view, or null
     * when no dialog has been recorded since the last ShadowDialog.reset.
     */
    private static TextView updateOffer() {
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.update_app_content_text);
    }

    @Test
    public void aNewerVersionIsOfferedOncePerStartOfTheApp() throws Exception {
        // Publishes version 2 with its notes and a temporary APK file for the update check to
        // find.
        BDAutoUpdateSDK.publish(2, "修复已知问题", File.createTempFile("fookii-1.0.1", ".apk"));
        SharedpreferencesUtil.putBoolean("updateFlag", true); // as the app's exit leaves it
        HomeSteps.home();
        idleUntil(() -> updateOffer() != null);
        assertEquals("修复已知问题", updateOffer().getText().toString());

        // Clearing the recorded dialogs lets the second home() prove that no new offer appeared.
        ShadowDialog.reset();
        HomeSteps.home();
        // No offer the second time, because the first check cleared updateFlag, as the next line
        // shows.
        assertEquals(null, updateOffer());
        assertFalse(SharedpreferencesUtil.getBoolean("updateFlag"));
    }
}
