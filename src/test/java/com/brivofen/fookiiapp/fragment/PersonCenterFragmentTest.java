package com.brivofen.fookiiapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.personal.PersonalSteps;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Job 21: the personal centre, "我的", as the signed-in owner and signed out. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = HomeSteps.startServer();
        PersonalSteps.freshProcess();
    }

    @After
    public void stop() {
        HomeSteps.closeScreens();
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOwnerAGreetingAndTheUnreadMessagesDot() {
        View me = PersonalSteps.me().getView();
        assertEquals("张先生", text(me, R.id.person_center_username_text));
        assertEquals(DateTimeUtil.getStrInCurrTime(), text(me, R.id.person_center_say_hello_txt));
        assertEquals(View.VISIBLE, me.findViewById(R.id.person_center_system_notice_flag_img).getVisibility());
        assertEquals("张先生", SharedpreferencesUtil.getString("nickname"));
    }

    @Test
    public void signedOutItShowsAVisitorAndItsEntriesAskForALogin() {
        SharedpreferencesUtil.putString("access_token", "");
        TabHostActivity tabs = HomeSteps.open(TabHostActivity.class, null);
        View me = PersonalSteps.meTab(tabs).getView();
        HomeSteps.idleUntil(() -> text(me, R.id.person_center_username_text).length() > 0);
        assertEquals("游客", text(me, R.id.person_center_username_text));
        assertEquals(View.GONE, me.findViewById(R.id.person_center_system_notice_flag_img).getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the home tab started on its own
        }
        me.findViewById(R.id.person_center_suggest_layout).performClick();
        HomeSteps.next(LoginByPasswordActivity.class);
    }
}
