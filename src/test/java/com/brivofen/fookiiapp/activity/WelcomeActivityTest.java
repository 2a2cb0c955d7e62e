package com.brivofen.fookiiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher sends a first start to the guide and a start without a session to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuide() {
        SharedpreferencesUtil.putInt("useCount", -1);
        Intent next = launch();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GuidePageActivity.class, next).setup();
        assertEquals(0, SharedpreferencesUtil.getInt("useCount"));
    }

    @Test
    public void noSessionShowsLogin() {
        SharedpreferencesUtil.putInt("useCount", 0);
        SharedpreferencesUtil.putString("access_token", "");
        Intent next = launch();
        assertEquals(LoginByPasswordActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoginByPasswordActivity.class, next).setup();
    }
}
