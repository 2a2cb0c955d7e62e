/*
 * One Robolectric test of changing the password of signed-in user 1001. It reaches the change
 * screen through the "我的" tab, the avatar, and "密码设置". A wrong old password must leave the screen
 * open. The right one must finish it and store the new password on the server.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An account with a password changes it ("我的" → avatar → "密码设置"). */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
    }

    @Test
    public void theOldPasswordIsNeededForANewOne() throws Exception {
        // hasPass true marks the account as having a password; the profile is found once the "我的"
        // tab shows "张先生".
        AccountSteps.signIn(server, "1001", true);
        PersonInfoActivity info = AccountSteps.personInfo("张先生");
        AccountSteps.tap(info, R.id.owner_info_password_set_txt);
        ModifyPasswordActivity screen = HomeSteps.next(ModifyPasswordActivity.class);

        // "abc124" differs from the seeded password "abc123", so the server refuses the change.
        AccountSteps.type(screen, R.id.app_modify_password_old_edit, "abc124");
        AccountSteps.type(screen, R.id.app_modify_password_new_edit, "new789");
        AccountSteps.type(screen, R.id.app_modify_password_again_edit, "new789");
        AccountSteps.tap(screen, R.id.pub_rgt_txt_right_txt);
        assertEquals("旧密码不正确", AccountSteps.toast());
        assertFalse(screen.isFinishing());

        AccountSteps.type(screen, R.id.app_modify_password_old_edit, "abc123");
        // tapLater waits out the double-tap guard started by the first submit.
        AccountSteps.tapLater(screen, R.id.pub_rgt_txt_right_txt);
        assertEquals("密码修改成功", AccountSteps.toast());
        assertTrue(screen.isFinishing());
        // Only the accepted change reaches the server record.
        assertEquals("new789", server.find("users", "uid", "1001").getString("password"));
    }
}
