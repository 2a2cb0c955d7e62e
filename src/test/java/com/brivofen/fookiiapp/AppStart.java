/*
 * Runs the app end to end under Robolectric against a local backend seeded from stubs/seed.json.
 * start runs a loop: it builds the activity named by the current intent, and settle runs the main
 * looper until another activity is started or the screen goes quiet. The screen's texts are then
 * printed, and where nothing was started, act performs the user's step and settle runs again. The
 * loop ends at the first screen that starts nothing and needs no step, and that screen is drawn to
 * a PNG. The backend is stopped in finally, even when a screen throws.
 */
package com.brivofen.fookiiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.fookiiapp.activity.GuidePageActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.config.ServerHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.backend.BackendServer;

/**
 * The start command (README), not a test: Robolectric is the host. It starts the replacement backend
 * with stubs/seed.json, launches the app's launcher activity, starts each activity the app starts
 * next, does what a user does where a screen waits for one (pages through the guide and taps its last
 * page; signs in as the seed's owner 13800000001 / abc123 with the real fields and button), prints
 * what each screen shows and saves the last one to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startForApp(
                new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application " + app.getClass().getName() + ", backend " + ServerHosts.SERVER);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (intent != null) {
                // setup creates, starts, resumes and shows the activity with the intent that was
                // started, so extras from the previous screen reach it.
                screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = settle(screen);
                System.out.println("== " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView());
                // When act performs no step, or the step starts nothing within settle's limits,
                // intent stays null and the loop ends.
                if (intent == null && act(screen)) intent = settle(screen);
            }
            View root = screen.getWindow().getDecorView();
            // Native graphics mode makes this draw real pixels; the target directory must exist
            // for the file to open.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    /** What the user does on a screen that waits for the user; false where the start ends. */
    private static boolean act(Activity screen) {
        if (screen instanceof GuidePageActivity) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
            // Jumps to the last page without smooth scrolling, then idles the looper so the pager
            // lays it out.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The child whose left edge equals the pager's scroll offset is the page in view.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
            }
            System.out.println("   (tapped the last guide page)");
            return true;
        }
        if (screen instanceof LoginByPasswordActivity) {
            ((TextView) screen.findViewById(R.id.login_by_password_account_edit)).setText("13800000001");
            ((TextView) screen.findViewById(R.id.login_by_pass_edit)).setText("abc123");
            screen.findViewById(R.id.login_by_pass_commit_btn).performClick();
            System.out.println("   (typed 13800000001 and its password, clicked 登录)");
            return true;
        }
        return false;
    }

    /**
     * Runs the main looper until the app starts another activity (returned) or the screen's texts
     * have not changed for a second; 15 s at most. Prints the toasts shown meanwhile.
     */
    private static Intent settle(Activity screen) throws InterruptedException {
        String last = null;
        int steady = 0;
        // Polls every 50 ms: 20 polls with equal texts bring steady to 1000 and end the wait, and
        // 300 polls reach the 15000 ms cap.
        for (int waited = 0; waited < 15000 && steady < 1000; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the next started activity also removes it from Robolectric's queue, so each
            // start is returned once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                // Resetting keeps the same toast from being printed again on the next poll.
                ShadowToast.reset();
            }
            if (next != null) return next;
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            // Any change in the screen's texts starts the quiet second over.
            steady = texts.toString().equals(last) ? steady + 50 : 0;
            last = texts.toString();
            Thread.sleep(50);
        }
        return null;
    }

    private static void printTexts(View root) {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);
    }

    /** The texts of the shown text views, one a line; an empty field shows its hint in brackets. */
    private static void collectTexts(View v, StringBuilder out) {
        // isShown also fails when an ancestor is hidden, so whole hidden subtrees are skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Text wins over hint; with neither, the view adds nothing.
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!s.trim().isEmpty()) out.append("   ").append(s.trim().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
