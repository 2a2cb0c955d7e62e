package com.brivofen.fookiiapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * Jobs 1 and 2: the launcher sends a first start to the guide, whose last page leads to the login
 * screen, a saved session the server accepts to home, and any other start to the login screen;
 * meanwhile the welcome screen shows the server's ad, whose tap opens the ad's page.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Starts the launcher activity and returns the intent of the screen it starts. */
    private static Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity start(Intent intent, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void firstStartShowsGuideThenLogin() {
        SharedpreferencesUtil.putInt("useCount", -1);
        Activity guide = start(launch(), GuidePageActivity.class);
        assertEquals(0, SharedpreferencesUtil.getInt("useCount"));

        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        start(shadowOf(guide).getNextStartedActivity(), LoginByPasswordActivity.class);
    }

    @Test
    public void noSessionShowsLogin() {
        SharedpreferencesUtil.putInt("useCount", 0);
        SharedpreferencesUtil.putString("access_token", "");
        start(launch(), LoginByPasswordActivity.class);
    }

    @Test
    public void aSavedSessionOpensHomeUnlessTheServerRefusesIt() throws Exception {
        BackendServer server = HomeSteps.startServer();
        try {
            HomeSteps.signIn();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            HomeSteps.open(WelcomeActivity.class, launcher);
            HomeSteps.next(TabHostActivity.class);

            server.find("users", "uid", "1001").put("token", "tk-signed-in-elsewhere");
            HomeSteps.open(WelcomeActivity.class, launcher);
            HomeSteps.next(LoginByPasswordActivity.class);
        } finally {
            HomeSteps.closeScreens();
            server.stop();
        }
    }

    @Test
    public void theAdShowsWhileTheWelcomeScreenIsUpAndATapOpensItsPage() throws Exception {
        BackendServer server = HomeSteps.startServer();
        try {
            HomeSteps.signIn();
            WelcomeActivity welcome = HomeSteps.open(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            ImageView ad = welcome.findViewById(R.id.main_loading_image);
            HomeSteps.idleUntil(ad::hasOnClickListeners);
            String base = System.getProperty("fookii.server");
            assertEquals(base + "img/launcher-ad.jpg", ReflectionHelpers.getField(ad.getTag(), "model"));
            HomeSteps.idleUntil(() -> ad.getDrawable() != null); // the picture the server sent, drawn
            assertTrue(ad.getDrawable() != null);

            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the home screen, when the session check answered first
            }
            ad.performClick();
            SpashDetailActivity page = HomeSteps.next(SpashDetailActivity.class);
            assertEquals(base + "web/news/1", page.getIntent().getStringExtra("content"));
            assertTrue(welcome.isFinishing());
        } finally {
            HomeSteps.closeScreens();
            server.stop();
        }
    }
}
