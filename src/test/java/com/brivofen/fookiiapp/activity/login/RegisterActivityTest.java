/*
 * Drives the SMS registration screen end to end against the test server and checks where each
 * outcome leads. Every test goes through filledForm, which opens the login screen, steps to
 * registration, asks for a code and types in the code the server recorded for that number. The
 * login screen is kept in a field so the tests can check whether registering closes it.
 * Registrations that are refused must leave no user on the server and start no screen.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering an account with an SMS code, from the login screen's "注册". */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends JobTestBase {
    /**
     * Set by filledForm; the tests read whether it is finishing after the commit tap.
     */
    private LoginByPasswordActivity login;

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
        // Empties the stored token, so the token compared after registering can only come from
        // this registration.
        SharedpreferencesUtil.putString("access_token", "");
    }

    /** The register screen opened from the login screen, the form filled with a code the server sent. */
    private RegisterActivity filledForm(String mobile, String password, String confirm) {
        login = HomeSteps.open(LoginByPasswordActivity.class, null);
        AccountSteps.tap(login, R.id.login_by_pass_step_to_register_txt);
        RegisterActivity register = HomeSteps.next(RegisterActivity.class);
        AccountSteps.type(register, R.id.zj_register_mobile_edit, mobile);
        AccountSteps.tap(register, R.id.zj_register_get_code_btn);
        // The countdown on the code button is awaited before reading the toast, so the request for
        // a code has been answered.
        AccountSteps.awaitCountdown(register, R.id.zj_register_get_code_btn);
        assertEquals("验证码已发送", AccountSteps.toast());
        // The code comes from the server's record for this number, so a wrong or stale code would
        // make the commit fail.
        AccountSteps.type(register, R.id.zj_register_mobile_code_edit, AccountSteps.smsCode(server, mobile));
        AccountSteps.type(register, R.id.zj_register_password_edit, password);
        AccountSteps.type(register, R.id.zj_register_password_confirm_edit, confirm);
        return register;
    }

    @Test
    public void registeringSignsInAndOpensHome() {
        RegisterActivity register = filledForm("13800000009", "pw9", "pw9");
        AccountSteps.tap(register, R.id.zj_register_commit_btn);

        HomeSteps.next(TabHostActivity.class);
        assertEquals("注册成功!", AccountSteps.toast());
        JSONObject user = server.find("users", "mobile", "13800000009");
        assertEquals("pw9", user.getString("password"));
        // The token the app keeps must be the one the server gave the new user, and the account
        // must not be a visitor.
        assertEquals(user.getString("token"), LoginApi.getAccessToken());
        assertFalse(LoginApi.isVisitor());
        assertTrue("the login screen closes", login.isFinishing());
    }

    @Test
    public void aNumberWithARecommendedHouseGoesToConfirmIt() {
        // Unlike 13800000009, this number leads to the house confirmation screen instead of home.
        RegisterActivity register = filledForm("13800000003", "pw3", "pw3");
        AccountSteps.tap(register, R.id.zj_register_commit_btn);

        PropertyHouseConfirmActivity confirm = HomeSteps.next(PropertyHouseConfirmActivity.class);
        assertEquals("1", confirm.getIntent().getStringExtra("flag"));
        // On this path the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void mismatchedPasswordsOrAnUncheckedAgreementAreNotSent() throws Exception {
        RegisterActivity register = filledForm("13800000009", "pw9", "pw8");
        AccountSteps.tap(register, R.id.zj_register_commit_btn);
        assertEquals("两次输入密码不正确!", AccountSteps.toast());

        AccountSteps.type(register, R.id.zj_register_password_confirm_edit, "pw9");
        // The agreement box starts checked, so one tap unchecks it, as the next assertion checks.
        AccountSteps.tap(register, R.id.zj_register_tip_checkbox);
        assertFalse(((CheckBox) register.findViewById(R.id.zj_register_tip_checkbox)).isChecked());
        AccountSteps.tapLater(register, R.id.zj_register_commit_btn);
        assertEquals("亲，需选择同意服务协议才能注册哦", AccountSteps.toast());
        // Neither refusal reached the server: no user with this number exists and no screen was
        // started.
        assertNull(server.find("users", "mobile", "13800000009"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
