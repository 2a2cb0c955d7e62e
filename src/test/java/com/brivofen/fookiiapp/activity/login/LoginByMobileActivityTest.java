/*
 * Robolectric tests of signing in with an SMS code. Each test starts signed out. codeLogin opens
 * the code login screen from the login screen, with the typed number carried over. One test
 * requests a code, types the server's code and checks the stored session and the cleared password
 * memory. The other shows that an unregistered number gets no code and that an empty code stops
 * the login.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in with a code sent by SMS, from the login screen's "验证码登录". */
@RunWith(RobolectricTestRunner.class)
public class LoginByMobileActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
        // An empty token means the test starts signed out.
        SharedpreferencesUtil.putString("access_token", "");
    }

    /** The code login screen, the number typed on the login screen carried over. */
    private static LoginByMobileActivity codeLogin(String mobile) {
        LoginByPasswordActivity login = HomeSteps.open(LoginByPasswordActivity.class, null);
        AccountSteps.type(login, R.id.login_by_password_account_edit, mobile);
        AccountSteps.tap(login, R.id.login_by_pass_step_to_code_login_txt);
        LoginByMobileActivity screen = HomeSteps.next(LoginByMobileActivity.class);
        assertEquals(mobile, AccountSteps.text(screen, R.id.login_by_code_account_edit));
        return screen;
    }

    @Test
    public void theSmsCodeSignsInWithoutKeepingAPassword() {
        LoginByMobileActivity screen = codeLogin("13800000001");
        AccountSteps.tap(screen, R.id.login_by_code_mobile_btn);
        AccountSteps.awaitCountdown(screen, R.id.login_by_code_mobile_btn);
        // While counting down, the code button cannot be clicked again.
        assertFalse(screen.findViewById(R.id.login_by_code_mobile_btn).isClickable());
        assertEquals("验证码已发送", AccountSteps.toast());

        AccountSteps.type(screen, R.id.login_by_code_password_edit, AccountSteps.smsCode(server, "13800000001"));
        AccountSteps.tap(screen, R.id.login_by_code_commit_btn);
        HomeSteps.next(TabHostActivity.class);
        // A code login stores the server's token and the account, but keeps no password and leaves
        // "remember_pass" false.
        assertEquals(server.find("users", "mobile", "13800000001").getString("token"), LoginApi.getAccessToken());
        assertEquals("13800000001", LoginApi.getLoginAccount());
        assertEquals("", SharedpreferencesUtil.getString("password"));
        assertFalse(SharedpreferencesUtil.getBoolean("remember_pass"));
    }

    @Test
    public void aRefusedCodeRequestStartsNoCountdownAndNoCodeNoLogin() {
        // 13800000099 is not a seeded user, so the server refuses the code request.
        LoginByMobileActivity screen = codeLogin("13800000099");
        AccountSteps.tap(screen, R.id.login_by_code_mobile_btn);
        assertEquals("该手机号未注册", AccountSteps.toast());
        // After a refusal the button keeps its label and stays clickable, because no countdown
        // started.
        assertEquals("获取验证码", AccountSteps.text(screen, R.id.login_by_code_mobile_btn));
        assertTrue(screen.findViewById(R.id.login_by_code_mobile_btn).isClickable());

        AccountSteps.tap(screen, R.id.login_by_code_commit_btn);
        // An empty code is rejected by the screen before any login, so no token is stored.
        assertEquals("验证码不能为空!", AccountSteps.toast());
        assertEquals("", LoginApi.getAccessToken());
    }
}
