/*
 * Robolectric tests of changing the bound mobile of user 1001. The setup signs in, opens the
 * profile from the "我的" tab and taps the mobile entry to reach the change screen. One test types
 * the login password and a new number, requests a code, types the server's code and checks that
 * the server holds the new number. The other shows that without a login password the screen asks
 * no code.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bound mobile is changed with the login password and a code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest extends JobTestBase {
    /**
     * Set in the setup before each test, so each test starts on a new change screen.
     */
    private ModifyPhoneActivity screen;

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
        AccountSteps.signIn(server, "1001", true);
        PersonInfoActivity info = AccountSteps.personInfo("张先生");
        AccountSteps.tap(info, R.id.owner_info_mobile_vertify_txt);
        screen = HomeSteps.next(ModifyPhoneActivity.class);
    }

    @Test
    public void theNewNumberIsBoundWithItsCode() {
        AccountSteps.type(screen, R.id.app_modify_mobile_password_edit, "abc123");
        AccountSteps.type(screen, R.id.app_modify_mobile_number_edit, "13800000009");
        // The code is sent to the new number, not the bound one.
        AccountSteps.tap(screen, R.id.app_modify_mobile_code_button);
        AccountSteps.awaitCountdown(screen, R.id.app_modify_mobile_code_button);
        assertEquals("验证码已发送", AccountSteps.toast());
        // The dialog shown last is the loading dialog of the code request; it must be dismissed
        // once the code is sent.
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());

        AccountSteps.type(screen, R.id.app_modify_mobile_code_edit, AccountSteps.smsCode(server, "13800000009"));
        AccountSteps.tap(screen, R.id.pub_rgt_txt_right_txt);
        assertEquals("手机号修改成功", AccountSteps.toast());
        assertTrue(screen.isFinishing());
        // Only after the code is accepted does the server record hold the new number.
        assertEquals("13800000009", server.find("users", "uid", "1001").getString("mobile"));
    }

    @Test
    public void noCodeIsAskedForWithoutTheLoginPassword() {
        AccountSteps.type(screen, R.id.app_modify_mobile_number_edit, "13800000009");
        AccountSteps.tap(screen, R.id.app_modify_mobile_code_button);
        // The empty password is caught on the screen, so the server gets no request: no code
        // record exists and the button keeps its label.
        assertEquals("登录密码不能为空!", AccountSteps.toast());
        assertNull(server.find("sms_codes", "mobile", "13800000009"));
        assertEquals("获取验证码", AccountSteps.text(screen, R.id.app_modify_mobile_code_button));
    }
}
