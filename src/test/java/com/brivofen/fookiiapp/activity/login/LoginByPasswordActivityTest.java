/*
 * Robolectric tests of the password login screen. Each test starts signed out. A valid mobile and
 * password must open the tab host and store token, account, password, corp row id and has_pass.
 * The visitor link must sign in as the visitor account without storing an account or password. An
 * invalid number or blank password must be stopped before any request.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;

/** The login screen signs in with mobile and password, or as a visitor. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
        SharedpreferencesUtil.putString("access_token", "");
    }

    @Test
    public void passwordLoginOpensHomeAndKeepsTheSession() {
        LoginByPasswordActivity login = HomeSteps.open(LoginByPasswordActivity.class, null);
        AccountSteps.type(login, R.id.login_by_password_account_edit, "13800000001");
        AccountSteps.type(login, R.id.login_by_pass_edit, "abc123");
        AccountSteps.tap(login, R.id.login_by_pass_commit_btn);

        HomeSteps.next(TabHostActivity.class);
        assertEquals("登录成功!", AccountSteps.toast());
        assertEquals(server.find("users", "mobile", "13800000001").getString("token"), LoginApi.getAccessToken());
        assertEquals("13800000001", LoginApi.getLoginAccount());
        assertEquals("abc123", LoginApi.getLoginPass());
        // The corp row id "51" comes from the login answer for 13800000001.
        assertEquals("51", SharedpreferencesUtil.getCorpRowId());
        assertTrue(SharedpreferencesUtil.getBoolean("has_pass"));
        assertFalse(LoginApi.isVisitor());
    }

    @Test
    public void visitorEntersWithoutAnAccountOfHisOwn() {
        LoginByPasswordActivity login = HomeSteps.open(LoginByPasswordActivity.class, null);
        AccountSteps.tap(login, R.id.login_by_pass_visitor_login_txt);

        HomeSteps.next(TabHostActivity.class);
        // The visitor session uses the token of the seeded account 66666666666.
        assertEquals(server.find("users", "mobile", "66666666666").getString("token"), LoginApi.getAccessToken());
        assertTrue(LoginApi.isVisitor());
        // A visitor login leaves the stored account and password empty.
        assertEquals("", SharedpreferencesUtil.getString("login_account"));
        assertEquals("", SharedpreferencesUtil.getString("password"));
    }

    @Test
    public void aFormWithoutAValidNumberAndPasswordIsNotSent() throws Exception {
        LoginByPasswordActivity login = HomeSteps.open(LoginByPasswordActivity.class, null);
        // A number with ten digits fails the number check before the password is looked at.
        AccountSteps.type(login, R.id.login_by_password_account_edit, "1380000000");
        AccountSteps.type(login, R.id.login_by_pass_edit, "abc123");
        AccountSteps.tap(login, R.id.login_by_pass_commit_btn);
        assertEquals("请填写正确的手机号!", AccountSteps.toast());

        AccountSteps.type(login, R.id.login_by_password_account_edit, "13800000001");
        // A single space counts as an empty password.
        AccountSteps.type(login, R.id.login_by_pass_edit, " ");
        // tapLater waits out the one-second double-tap guard that the first tap started.
        AccountSteps.tapLater(login, R.id.login_by_pass_commit_btn);
        assertEquals("密码不能为空!", AccountSteps.toast());
        // Neither refused attempt started a screen or stored a token.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", LoginApi.getAccessToken());
    }
}
