package com.brivofen.fookiiapp.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.utils.tools.SharedpreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * For the job tests that start on the home screen: the backend with the seed, the seeded owner
 * signed in as the login leaves it, the home screen loaded, the screens it starts, and toasts.
 */
public class HomeSteps {
    public static final String TOKEN = "tk-seed-1001";

    public static BackendServer startServer() throws Exception {
        return BackendServer.startForApp(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
    }

    /** What LoginApi.saveLoginInfo stores after the seeded owner's login (bound house row 51). */
    public static void signIn() {
        SharedpreferencesUtil.putInt("useCount", 0);
        SharedpreferencesUtil.putString("access_token", TOKEN);
        SharedpreferencesUtil.putString("uid", "1001");
        SharedpreferencesUtil.putBoolean("isVisitor", false);
        SharedpreferencesUtil.saveCorpRowId("51");
    }

    /** The tab host with the home page loaded from the server. */
    public static PropertyHomepageFragment home() {
        TabHostActivity tabs = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        PropertyHomepageFragment home = (PropertyHomepageFragment) tabs.getSupportFragmentManager().getFragments().get(0);
        View corpGrid = home.getView().findViewById(com.brivofen.fookiiapp.R.id.property_homepage_corp_grid);
        idleUntil(() -> ((android.widget.AdapterView<?>) corpGrid).getAdapter() != null);
        assertNotNull("home page loaded", ((android.widget.AdapterView<?>) corpGrid).getAdapter());
        return home;
    }

    /** The activity the app started last, checked to be of that class and built from its intent. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Idles the paused main looper until done, 10 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The text of the toast shown last; clears the shown toasts. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // CustomToast keeps its toast for 3 s: let that pass so the next message gets a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowToast.reset();
        return text;
    }

    /** Whether a shown text view of the screen shows that text. */
    public static boolean shows(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
