/*
 * Drives the "通用设置" screen of a signed-in user end to end against the test server: logging out,
 * switching push off and on, and checking for and downloading an app update. Each test signs in
 * through AccountSteps, opens the screen from the "我的" tab with settings(), then taps buttons and
 * the buttons of the dialogs they raise. Results are read from three places: the toast shown, the
 * rows the server now holds, and the login state LoginApi keeps. The update test publishes a newer
 * version through BDAutoUpdateSDK, and stop() withdraws it after every test.
 */
package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.upgrade.DownloadService;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.api.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** In "我的" → "通用设置": log out, push on or off, an update of the app. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one starts from the same state as a new launch of the
        // app.
        AccountSteps.freshProcess();
    }

    @After
    public void stop() {
        // Publishes version 0 with no text and no file, so an update published by one test does
        // not carry over into the next.
        BDAutoUpdateSDK.publish(0, null, null);
    }

    /** "我的" → "通用设置" of the signed-in user. */
    private CommonSettingActivity settings(String uid, String nickname, boolean hasPass) {
        // Signs in as the given user, and hasPass says whether that account has a password set,
        // which decides the logout path.
        AccountSteps.signIn(server, uid, hasPass);
        // The nickname is the name the "我的" tab is expected to show once it has loaded for this
        // user.
        AccountSteps.me(nickname).getView().findViewById(R.id.person_center_common_setting_layout).performClick();
        return HomeSteps.next(CommonSettingActivity.class);
    }

    /** The settings screen of the signed-in user, its exit button tapped and confirmed. */
    private CommonSettingActivity confirmedExit(String uid, String nickname, boolean hasPass) {
        // The exit button must be visible before it is tapped, so a screen that hid it fails here
        // and not at the tap.
        CommonSettingActivity settings = settings(uid, nickname, hasPass);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit_login_btn).getVisibility());
        AccountSteps.tap(settings, R.id.exit_login_btn);
        // Confirms the first exit dialog. What follows depends on hasPass: with a password the
        // user is logged out at once, and without one a second dialog appears.
        AccountSteps.tapInDialog(R.id.app_exit_commit_button);
        return settings;
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLoginScreen() {
        CommonSettingActivity settings = confirmedExit("1001", "张先生", true);
        // The login screen is opened with isWelcomeOrGuide set to true, and the settings screen
        // finishes behind it.
        LoginByPasswordActivity login = HomeSteps.next(LoginByPasswordActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("isWelcomeOrGuide", false));
        assertEquals("退出成功!", AccountSteps.toast());
        assertTrue(settings.isFinishing());
        // Logging out empties the access token but keeps the uid of the last user.
        assertEquals("", LoginApi.getAccessToken());
        assertEquals("1001", LoginApi.getUid());
    }

    @Test
    public void anAccountWithoutAPasswordIsOfferedToSetOneFirst() {
        // Account 1002 has no password, so confirming exit raises a further dialog that offers to
        // set one.
        confirmedExit("1002", "0002", false);
        AccountSteps.tapInDialog(R.id.app_exit_alert_commit_return);
        HomeSteps.next(SettingPasswordActivity.class);
        // The session is still alive: the token LoginApi holds is the one the server stored for
        // 1002, because the user went to set a password and did not log out.
        assertEquals(server.find("users", "uid", "1002").getString("token"), LoginApi.getAccessToken());
    }

    @Test
    public void pushIsTurnedOffAfterAQuestionAndOnAtOnce() {
        CommonSettingActivity settings = settings("1001", "张先生", true);
        ImageView push = settings.findViewById(R.id.person_info_notice_image);
        // Turning push off is only done after the user confirms a dialog, and the server then
        // stores "N" in push_open.
        AccountSteps.tap(settings, R.id.person_info_notice_image);
        AccountSteps.tapInDialog(R.id.app_exit_alert_commit_button);
        assertEquals("设置成功", AccountSteps.toast());
        assertEquals("N", server.find("users", "uid", "1001").getString("push_open"));
        // With push off, the switch shows the set_address_enable drawable.
        assertEquals(R.drawable.set_address_enable, shadowOf(push.getDrawable()).getCreatedFromResId());

        // Prepares a second tap on the same screen: freshProcess runs as at the start, and the
        // one-second tap guard is waited out so the tap is not dropped as a double tap.
        AccountSteps.freshProcess();
        HomeSteps.waitOutTapGuard();
        // Turning push back on needs no dialog: one tap stores "Y" at once.
        AccountSteps.tap(settings, R.id.person_info_notice_image);
        assertEquals("设置成功", AccountSteps.toast());
        assertEquals("Y", server.find("users", "uid", "1001").getString("push_open"));
    }

    @Test
    public void anUpdateIsOfferedAndDownloadedOnlyWhenANewerOneIsOut() throws Exception {
        CommonSettingActivity settings = settings("1001", "张先生", true);
        // The installed version shows as V1.0, and with nothing newer published a tap only gives
        // the "已经是最新版本" toast.
        assertEquals("V1.0", AccountSteps.text(settings, R.id.person_center_app_update_num));
        AccountSteps.tap(settings, R.id.person_center_app_update_layout);
        assertEquals("已经是最新版本", AccountSteps.toast());

        // A temporary .apk file that the update published below points at.
        File apk = File.createTempFile("fookii-1.0.1", ".apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        // Publishes version code 2 with its release note "修复已知问题", which is newer than the
        // installed version.
        BDAutoUpdateSDK.publish(2, "修复已知问题", apk);
        // Marks the server's version entry as required, and this is why the screen closes once the
        // download starts.
        server.data().getJSONObject("version").put("must", 1);
        AccountSteps.freshProcess();
        HomeSteps.waitOutTapGuard();
        AccountSteps.tap(settings, R.id.person_center_app_update_layout);
        // The update dialog appears asynchronously, so the test idles until its content view
        // exists.
        HomeSteps.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update_app_content_text) != null);
        assertEquals("修复已知问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_app_content_text)).getText().toString());
        // Drains every service started so far, so that the next started service can only be the
        // download.
        while (shadowOf(settings).getNextStartedService() != null) {
            // what the home page started on its own (the location service)
        }
        AccountSteps.tapInDialog(R.id.update_app_update_btn);
        Intent download = shadowOf(settings).getNextStartedService();
        if (download == null) { // not on Wi-Fi: the user agrees to download anyway
            AccountSteps.tapInDialog(R.id.app_exit_alert_commit_button);
            download = shadowOf(settings).getNextStartedService();
        }
        // The download runs in DownloadService, and its apkInfo extra carries version code 2, the
        // one just published.
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(2, ((AppUpdateInfo) download.getParcelableExtra("apkInfo")).getAppVersionCode());
        // The update must be taken: the screen closes once its download has started.
        assertTrue(settings.isFinishing());
    }
}
