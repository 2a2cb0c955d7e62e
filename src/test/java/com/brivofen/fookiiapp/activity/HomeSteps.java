package com.brivofen.fookiiapp.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.support.http.OkHttpUtils;
import com.utils.tools.SharedpreferencesUtil;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * For the job tests that start on the home screen: the backend with the seed, the seeded owner
 * signed in as the login leaves it, the home screen loaded, the screens it starts, and toasts.
 */
public class HomeSteps {
    public static final String TOKEN = "tk-seed-1001";
    private static final List<ActivityController<?>> screens = new ArrayList<>();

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
        TabHostActivity tabs = open(TabHostActivity.class, null);
        PropertyHomepageFragment home = (PropertyHomepageFragment) tabs.getSupportFragmentManager().getFragments().get(0);
        AdapterView<?> corpGrid = home.getView().findViewById(R.id.property_homepage_corp_grid);
        idleUntil(() -> corpGrid.getAdapter() != null);
        assertNotNull("home page loaded", corpGrid.getAdapter());
        return home;
    }

    /** Taps the home grid's property function of that text (a string id). */
    public static void clickFunction(PropertyHomepageFragment home, int textId) {
        AdapterView<?> grid = home.getView().findViewById(R.id.property_homepage_corp_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((PropertyFunctionEntity) grid.getAdapter().getItem(i)).textId == textId) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        fail("no home function " + textId);
    }

    /** Taps the home page's service of that name (家教, 家政, 房屋租售, ...). */
    public static void clickService(PropertyHomepageFragment home, String name) {
        AdapterView<?> grid = home.getView().findViewById(R.id.property_homepage_business_grid);
        idleUntil(() -> grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ServiceFunctionEntity) grid.getAdapter().getItem(i)).name.equals(name)) {
                grid.getAdapter().getView(i, null, grid).performClick();
                return;
            }
        }
        fail("no home service " + name);
    }

    /** Home, the grid's "投诉报修", the repair list with its rows loaded. */
    public static OnlineRepairListActivity repairList() {
        clickFunction(home(), R.string.complaint_repairs);
        OnlineRepairListActivity repairs = next(OnlineRepairListActivity.class);
        // The list itself: while it loads, a loading view stands in its place in the screen.
        ListView list = repairs.mListView;
        idleUntil(() -> list.getCount() > 0 && list.getItemAtPosition(0) != null);
        return repairs;
    }

    /** The next screen the app starts (waiting for it), checked to be of that class and built from its intent. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The intent of the next screen the app starts, waiting for it. */
    public static Intent nextIntent() {
        AtomicReference<Intent> started = new AtomicReference<>();
        idleUntil(() -> started.get() != null
                || started.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && started.get() != null);
        assertNotNull("no screen started", started.get());
        return started.get();
    }

    /** Starts that screen with the intent as Android would; closeScreens destroys it. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /** The screen opened by open or next, destroyed and rebuilt from its saved state as Android does (a rotation). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) return (T) screen.recreate().get();
        }
        throw new AssertionError("not a screen opened here");
    }

    /**
     * From here the app's requests whose path ends so wait until release is counted down (10 s at
     * most); returns the app's client, to be put back.
     */
    public static OkHttpClient holdCalls(String pathEnd, CountDownLatch release) {
        OkHttpClient client = ReflectionHelpers.getField(OkHttpUtils.getInstance(), "okHttpClient");
        ReflectionHelpers.setField(OkHttpUtils.getInstance(), "okHttpClient", client.newBuilder().addInterceptor(chain -> {
            try {
                if (chain.request().url().encodedPath().endsWith(pathEnd)) release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        return client;
    }

    /** Leaves that screen (opened by open or next) as Android does when it is closed: it is destroyed. */
    public static void leave(Activity activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) screen.pause().stop().destroy();
        }
    }

    /** Destroys the screens opened, last first, so none stays subscribed to the app's events. */
    public static void closeScreens() {
        // lets ButterKnife's shared tap guard re-arm, or the next test's first tap is dropped
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.remove(i);
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    /**
     * Idles the paused main looper until done, 10 s at most; while the app's HTTP requests (all
     * made through OkHttpUtils' one client) are in flight it goes on idling even if done holds, so
     * the answers they bring are delivered first.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // no call in flight before idling: every answer's post is queued, and this idle delivers it
            boolean quiet = callsInFlight() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            // still none after it, nor a post left: delivering the answers started no new request
            if (quiet && callsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && done.getAsBoolean()
                    || System.currentTimeMillis() >= end) return;
            Thread.yield();
        }
    }

    /** The app's HTTP calls queued or running. */
    private static int callsInFlight() {
        OkHttpClient client = ReflectionHelpers.getField(OkHttpUtils.getInstance(), "okHttpClient");
        Dispatcher dispatcher = client.dispatcher();
        return dispatcher.queuedCallsCount() + dispatcher.runningCallsCount();
    }

    /**
     * Waits in wall time until the app's guard against double taps lets the next tap through:
     * CommonHelper.isFastDoubleClick drops a tap within a second (System.currentTimeMillis) of the
     * last one it let through. Sleeps only what is left of that second.
     */
    public static void waitOutTapGuard() {
        long last = ReflectionHelpers.getStaticField(CommonHelper.class, "lastClickTime");
        for (long left = last + 1000 - System.currentTimeMillis(); left > 0; left = last + 1000 - System.currentTimeMillis()) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted waiting out the tap guard", e);
            }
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

    /** The rows a list shows, without its header and footer views. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The shown row of the list that shows that text, scrolling down to it. */
    public static View row(ListView list, String text) {
        for (int pos = 0; pos < list.getCount(); pos++) {
            list.setSelection(pos);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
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
