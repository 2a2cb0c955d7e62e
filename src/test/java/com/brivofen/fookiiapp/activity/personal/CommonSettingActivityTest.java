package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.api.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** Job 19: logging out from "我的" → "通用设置" → "退出登录". */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = HomeSteps.startServer();
        AccountSteps.freshProcess();
    }

    @After
    public void stopServer() {
        HomeSteps.closeScreens();
        server.stop();
    }

    /** The settings screen of the signed-in user, its exit button tapped and confirmed. */
    private CommonSettingActivity confirmedExit(String uid, String nickname, boolean hasPass) {
        AccountSteps.signIn(server, uid, hasPass);
        AccountSteps.me(nickname).getView().findViewById(R.id.person_center_common_setting_layout).performClick();
        CommonSettingActivity settings = HomeSteps.next(CommonSettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit_login_btn).getVisibility());
        AccountSteps.tap(settings, R.id.exit_login_btn);
        AccountSteps.tapInDialog(R.id.app_exit_commit_button);
        return settings;
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLoginScreen() {
        CommonSettingActivity settings = confirmedExit("1001", "张先生", true);
        LoginByPasswordActivity login = HomeSteps.next(LoginByPasswordActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("isWelcomeOrGuide", false));
        assertEquals("退出成功!", AccountSteps.toast());
        assertTrue(settings.isFinishing());
        assertEquals("", LoginApi.getAccessToken());
        assertEquals("1001", LoginApi.getUid());
    }

    @Test
    public void anAccountWithoutAPasswordIsOfferedToSetOneFirst() {
        confirmedExit("1002", "0002", false);
        AccountSteps.tapInDialog(R.id.app_exit_alert_commit_return);
        HomeSteps.next(SettingPasswordActivity.class);
        assertEquals(server.find("users", "uid", "1002").getString("token"), LoginApi.getAccessToken());
    }
}
