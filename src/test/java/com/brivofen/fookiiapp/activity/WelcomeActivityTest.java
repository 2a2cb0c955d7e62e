/*
 * Checks where the launch screen sends each kind of start and what the welcome screen does with
 * the server's ad. launch and start build screens directly with Robolectric for the tests that
 * need no backend. The two backend tests go through HomeSteps so their screens are destroyed
 * before the stub server stops, and the ad test holds the session check so the ad is drawn before
 * the welcome screen moves on.
 */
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
import com.support.http.OkHttpUtils;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import stubs.backend.BackendServer;

/**
 * The launcher sends a first start to the guide, whose last page leads to the login
 * screen, a saved session the server accepts to home, and any other start to the login screen;
 * meanwhile the welcome screen shows the server's ad, whose tap opens the ad's page.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Starts the launcher activity and returns the intent of the screen it starts. */
    private static Intent launch() {
        // A launcher intent, as Android sends when the app icon is tapped.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Taken from the application, because WelcomeActivity starts the next screen itself during
        // setup.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails if the intent names a different screen, then starts the expected one from that intent.
     */
    private static Activity start(Intent intent, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void firstStartShowsGuideThenLogin() {
        // A useCount of -1 marks a first start.
        SharedpreferencesUtil.putInt("useCount", -1);
        Activity guide = start(launch(), GuidePageActivity.class);
        // Showing the guide sets useCount to 0, so the next start skips the guide.
        assertEquals(0, SharedpreferencesUtil.getInt("useCount"));

        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Jumps straight to the last page without animation; idling lays the pager out at that
        // page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page on screen,
            // and tapping it leaves the guide.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        start(shadowOf(guide).getNextStartedActivity(), LoginByPasswordActivity.class);
    }

    @Test
    public void noSessionShowsLogin() {
        SharedpreferencesUtil.putInt("useCount", 0);
        // An empty token means no saved session, so the launcher goes to login without asking the
        // server.
        SharedpreferencesUtil.putString("access_token", "");
        start(launch(), LoginByPasswordActivity.class);
    }

    @Test
    public void aSavedSessionOpensHomeUnlessTheServerRefusesIt() throws Exception {
        // The session check needs the backend; the server is stopped in finally even when an
        // assertion fails.
        BackendServer server = HomeSteps.startServer();
        try {
            // Saves the seeded owner's token, which the server accepts at first.
            HomeSteps.signIn();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            WelcomeActivity welcome = HomeSteps.open(WelcomeActivity.class, launcher);
            // Waits for the screen started after the server accepted the token and checks that it
            // is the home screen.
            HomeSteps.next(TabHostActivity.class);
            // Back on the home screen leaves the app, not to the welcome screen.
            assertTrue(welcome.isFinishing());

            // The server now holds another token for user 1001, so the saved one is refused and
            // the next launch goes to login.
            server.find("users", "uid", "1001").put("token", "tk-signed-in-elsewhere");
            HomeSteps.open(WelcomeActivity.class, launcher);
            HomeSteps.next(LoginByPasswordActivity.class);
        } finally {
            // Destroys the opened screens before the server they talk to is stopped.
            HomeSteps.closeScreens();
            server.stop();
        }
    }

    @Test
    public void theAdShowsWhileTheWelcomeScreenIsUpAndATapOpensItsPage() throws Exception {
        BackendServer server = HomeSteps.startServer();
        // A slow session check: it goes out only once the test lets it, so the ad comes first.
        CountDownLatch sessionCheck = new CountDownLatch(1);
        // Session-check requests stall until the latch is released; the client returned is put
        // back in finally.
        OkHttpClient client = HomeSteps.holdCalls("checkSession", sessionCheck);
        try {
            HomeSteps.signIn();
            WelcomeActivity welcome = HomeSteps.open(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            ImageView ad = welcome.findViewById(R.id.main_loading_image);
            // the picture the server sent, drawn
            for (int i = 0; i < 1000 && (!ad.hasOnClickListeners() || ad.getDrawable() == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The server's base address comes from this system property, and the ad's picture and
            // page urls are built on it.
            String base = System.getProperty("fookii.server");
            // The image view's tag is the image request, and its model field is the url that was
            // loaded.
            assertEquals(base + "img/launcher-ad.jpg", ReflectionHelpers.getField(ad.getTag(), "model"));
            assertTrue(ad.getDrawable() != null);

            ad.performClick();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SpashDetailActivity.class.getName(), page.getComponent().getClassName());
            // The ad's page url reaches the detail screen in the content extra.
            assertEquals(base + "web/news/1", page.getStringExtra("content"));
            // Tapping the ad leaves the welcome screen, so it is finishing.
            assertTrue(welcome.isFinishing());
        } finally {
            // Lets the held session check go through before the original client is restored.
            sessionCheck.countDown();
            ReflectionHelpers.setField(OkHttpUtils.getInstance(), "okHttpClient", client);
            // Idles until no HTTP call is in flight, so the released check's answer is delivered
            // before the screens are destroyed.
            HomeSteps.idleUntil(() -> true);
            HomeSteps.closeScreens();
            server.stop();
        }
    }
}
