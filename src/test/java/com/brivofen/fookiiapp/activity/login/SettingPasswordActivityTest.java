/*
 * Signs in as an account without a password, steps from its personal info screen to password
 * setting, and checks first that a mismatched pair is refused and then that a matching pair is
 * saved. A successful save must close the screen, store has_pass and change the password on the
 * server.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An account without a password sets one ("我的" → avatar → "密码设置"). */
@RunWith(RobolectricTestRunner.class)
public class SettingPasswordActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
    }

    @Test
    public void anAccountWithoutAPasswordSetsOne() {
        // Account uid 1002, whose server record is checked for the new password at the end.
        AccountSteps.signIn(server, "1002", false);
        PersonInfoActivity info = AccountSteps.personInfo("0002");
        AccountSteps.tap(info, R.id.owner_info_password_set_txt);
        SettingPasswordActivity screen = HomeSteps.next(SettingPasswordActivity.class);

        AccountSteps.type(screen, R.id.app_setting_password_new_edit, "pw2");
        AccountSteps.type(screen, R.id.app_setting_password_again_edit, "pw3");
        // The title bar's right-hand text acts as the save button.
        AccountSteps.tap(screen, R.id.pub_rgt_txt_right_txt);
        // A mismatch is refused in the app with a toast, and the screen stays open for a retry.
        assertEquals("密码不一致!", AccountSteps.toast());

        AccountSteps.type(screen, R.id.app_setting_password_again_edit, "pw2");
        // The same screen is reused: only the second field is retyped before saving again.
        AccountSteps.tap(screen, R.id.pub_rgt_txt_right_txt);
        assertEquals("密码设置成功", AccountSteps.toast());
        assertTrue(screen.isFinishing());
        assertTrue(SharedpreferencesUtil.getBoolean("has_pass"));
        assertEquals("pw2", server.find("users", "uid", "1002").getString("password"));
    }
}
