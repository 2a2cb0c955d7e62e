/*
 * Robolectric tests of resetting a forgotten password. Each test starts signed out. filledForm
 * opens the reset screen from the login screen's link with the number carried over, requests a
 * code, reads it from the server's "sms_codes", and types it or a wrong one plus a new password
 * twice. The tests then submit and check the toast, whether the screen finishes, and the password
 * stored on the server.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password is set anew with an SMS code, from the login screen's "忘记密码". */
@RunWith(RobolectricTestRunner.class)
public class GetPasswordActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
        // An empty access token means no one is signed in when the test starts.
        SharedpreferencesUtil.putString("access_token", "");
    }

    /** The screen opened from the login screen with the number typed there, a code sent (the right one or not), a new password typed twice. */
    private GetPasswordActivity filledForm(boolean rightCode) {
        LoginByPasswordActivity login = HomeSteps.open(LoginByPasswordActivity.class, null);
        AccountSteps.type(login, R.id.login_by_password_account_edit, "13800000001");
        AccountSteps.tap(login, R.id.login_by_pass_step_to_forget_txt);
        GetPasswordActivity screen = HomeSteps.next(GetPasswordActivity.class);
        assertEquals("13800000001", AccountSteps.text(screen, R.id.zj_getpass_mobile_edit));
        AccountSteps.tap(screen, R.id.zj_getpass_get_code_btn);
        AccountSteps.awaitCountdown(screen, R.id.zj_getpass_get_code_btn);
        assertEquals("验证码已发送", AccountSteps.toast());
        String code = AccountSteps.smsCode(server, "13800000001");
        // A wrong code is "000000", or "111111" if the sent code is "000000", so it never equals
        // the sent code. For example, a sent "482913" becomes "000000".
        if (!rightCode) code = code.equals("000000") ? "111111" : "000000";
        AccountSteps.type(screen, R.id.zj_getpass_get_code_edit, code);
        AccountSteps.type(screen, R.id.zj_getpass_put_pass_edit, "new456");
        AccountSteps.type(screen, R.id.zj_getpass_comfirm_pass_edit, "new456");
        return screen;
    }

    @Test
    public void theCodeSetsANewPassword() {
        GetPasswordActivity screen = filledForm(true);
        AccountSteps.tap(screen, R.id.get_pass_tijiao);
        assertEquals("密码重置成功", AccountSteps.toast());
        assertTrue(screen.isFinishing());
        // A successful reset changes the server's stored password for that mobile.
        assertEquals("new456", server.find("users", "mobile", "13800000001").getString("password"));
    }

    @Test
    public void theScreenStaysOnAMismatchOrARefusal() throws Exception {
        GetPasswordActivity screen = filledForm(false);
        // The mismatch is reported first, even though the code is also wrong here.
        AccountSteps.type(screen, R.id.zj_getpass_comfirm_pass_edit, "new457");
        AccountSteps.tap(screen, R.id.get_pass_tijiao);
        assertEquals("两次密码输入不一致!", AccountSteps.toast());

        AccountSteps.type(screen, R.id.zj_getpass_comfirm_pass_edit, "new456");
        // tapLater waits out the one-second double-tap guard; a second tap this soon would be
        // ignored.
        AccountSteps.tapLater(screen, R.id.get_pass_tijiao);
        assertEquals("验证码错误", AccountSteps.toast());
        assertFalse(screen.isFinishing());
        // Refused resets leave the seeded password "abc123" on the server.
        assertEquals("abc123", server.find("users", "mobile", "13800000001").getString("password"));
    }
}
