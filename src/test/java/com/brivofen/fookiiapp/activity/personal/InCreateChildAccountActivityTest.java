/*
 * Tests how the signed-in owner 1001 creates a family member's account on the "添加家庭成员账号" screen.
 * The setup signs in and opens the screen from the "我的" tab. A valid mobile number and a password
 * lead to a confirmation dialog, and once it is confirmed the server holds a new user linked to
 * the owner and bound to a house. An invalid number is refused with a toast before any dialog is
 * shown.
 */
package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A family member gets an account of the owner's house ("我的" → "添加家庭成员账号"). */
@RunWith(RobolectricTestRunner.class)
public class InCreateChildAccountActivityTest extends JobTestBase {
    /**
     * The screen opened by start(), shared by both tests.
     */
    private InCreateChildAccountActivity screen;

    @Before
    public void start() throws Exception {
        AccountSteps.freshProcess();
        AccountSteps.signIn(server, "1001", true);
        AccountSteps.me("张先生").getView().findViewById(R.id.person_center_add_account_layout).performClick();
        // The screen is reached through the "我的" tab, so each test starts with the owner signed in
        // and the form empty.
        screen = HomeSteps.next(InCreateChildAccountActivity.class);
    }

    @Test
    public void theConfirmedNumberGetsAnAccountOfTheHouse() {
        AccountSteps.type(screen, R.id.increate_child_account_input, "13800000009");
        AccountSteps.type(screen, R.id.increate_child_account_pass_input, "init9");
        AccountSteps.tap(screen, R.id.increate_child_account_btn);
        // The confirmation names the typed number, and nothing reaches the server until the
        // dialog's commit button is tapped.
        assertEquals("确认把13800000009生成为家庭成员帐号？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_message)).getText().toString());
        AccountSteps.tapInDialog(R.id.app_exit_commit_button);

        assertEquals("生成家庭帐号成功", AccountSteps.toast());
        assertTrue(screen.isFinishing());
        // The new user is looked up by mobile number. parent_uid links it to the owner, and the
        // password is stored as typed.
        JSONObject child = server.find("users", "mobile", "13800000009");
        assertEquals("1001", child.getString("parent_uid"));
        assertEquals("init9", child.getString("password"));
        // The child's binding row ties its new uid to house 41.
        assertEquals("41", server.find("bindings", "uid", child.getString("uid")).getString("house_id"));
    }

    @Test
    public void aWrongNumberIsRefusedBeforeAsking() {
        // Ten digits starting with 2 fail the mobile-number check.
        AccountSteps.type(screen, R.id.increate_child_account_input, "2380000000");
        AccountSteps.type(screen, R.id.increate_child_account_pass_input, "init9");
        AccountSteps.tap(screen, R.id.increate_child_account_btn);
        assertEquals("手机号码格式不正确!", AccountSteps.toast());
        // No dialog was ever shown, so the check runs before the confirmation question.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
