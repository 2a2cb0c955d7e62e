/*
 * Static helpers shared by the login and account tests. signIn writes the same preferences a login
 * leaves, taking token and binding from the stub server's records. me and personInfo reach the
 * "我的" tab and the profile screen. type, text and tap work on a screen's views, and taps idle the
 * main looper so the click's posted work has run before the next assertion. toast, awaitCountdown
 * and smsCode wait for what a code request leaves on the screen and on the server.
 */
package com.brivofen.fookiiapp.activity.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;
import com.brivofen.fookiiapp.fragment.PersonCenterFragment;
import com.utils.tools.SharedpreferencesUtil;
import com.view.CustomToast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * For the login and account job tests: a seeded user signed in as the login leaves them, the "我的"
 * tab, typing and tapping on a screen and its dialogs, the SMS codes the server keeps.
 */
public class AccountSteps {

    /** As in a fresh process: no toast of an earlier test is up (JobTestBase waits out its last tap). */
    public static void freshProcess() {
        // Sets the static field by reflection; renaming the field in CustomToast makes this fail.
        ReflectionHelpers.setStaticField(CustomToast.class, "mToast", null);
    }

    /** What LoginApi.saveLoginInfo stores after that seeded user's login (the server holds the session). */
    public static void signIn(BackendServer server, String uid, boolean hasPass) {
        // An unknown uid gives a null user here, and the next line throws a NullPointerException.
        JSONObject user = server.find("users", "uid", uid);
        // A seeded user with an empty token gets "tk-seed-" plus the uid, e.g. "tk-seed-1002". It
        // is written into the server record, so the stored token and the server's agree.
        if (user.getString("token").isEmpty()) user.put("token", "tk-seed-" + uid);
        // Runs before the writes below, so these values are the ones left stored.
        HomeSteps.signIn();
        SharedpreferencesUtil.putString("access_token", user.getString("token"));
        SharedpreferencesUtil.putString("uid", uid);
        SharedpreferencesUtil.putBoolean("has_pass", hasPass);
        JSONObject binding = server.find("bindings", "uid", uid);
        // A user without a binding gets corp row id "0".
        SharedpreferencesUtil.saveCorpRowId(binding == null ? "0" : binding.getString("row_id"));
    }

    /** The tab host's last tab "我的", once it shows the signed-in user's name. */
    public static PersonCenterFragment me(String nickname) {
        TabHostActivity tabs = HomeSteps.open(TabHostActivity.class, null);
        TabLayout tabLayout = tabs.findViewById(R.id.tabLayout);
        AtomicReference<PersonCenterFragment> me = new AtomicReference<>();
        // Each check reselects the last tab and scans every fragment. It stops once a
        // PersonCenterFragment's view shows the nickname, i.e. once the profile has loaded.
        HomeSteps.idleUntil(() -> {
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonCenterFragment && f.getView() != null
                        && HomeSteps.shows(f.getView(), nickname)) me.set((PersonCenterFragment) f);
            }
            return me.get() != null;
        });
        assertNotNull("no 我的 tab showing " + nickname, me.get());
        return me.get();
    }

    /** "我的" → the avatar → the profile screen. */
    public static PersonInfoActivity personInfo(String nickname) {
        // The avatar click opens the profile screen, which is taken as the next started activity.
        me(nickname).getView().findViewById(R.id.person_center_photo_image).performClick();
        return HomeSteps.next(PersonInfoActivity.class);
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click lets handlers and posted work run before the caller
     * asserts.
     */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps once the app's one-second guard against double taps (CommonHelper.isFastDoubleClick, wall clock)
     * is over and what the app awaits from the server arrived.
     */
    public static void tapLater(Activity screen, int id) {
        HomeSteps.waitOutTapGuard();
        HomeSteps.idleUntil(() -> true);
        tap(screen, id);
    }

    /** Taps the view of that id in the dialog shown last. */
    public static void tapInDialog(int id) {
        // The latest dialog is taken even if it has already been dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toast the screen shows next (waiting for it); clears the shown toasts. */
    public static String toast() {
        // Waits for any toast first; HomeSteps.toast then returns it and clears the shown toasts,
        // so the next call waits for a new one.
        HomeSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return HomeSteps.toast();
    }

    /** Waits until the code button counts down, which it does once the server sent a code. */
    public static void awaitCountdown(Activity screen, int buttonId) {
        // The label starts with "重新获取(" only while counting down; a refused request leaves it
        // unchanged.
        HomeSteps.idleUntil(() -> text(screen, buttonId).startsWith("重新获取("));
    }

    /** The SMS code the server last sent to that mobile (kept in its list "sms_codes"). */
    public static String smsCode(BackendServer server, String mobile) {
        JSONObject code = server.find("sms_codes", "mobile", mobile);
        // Fails with the mobile in the message when no code record exists for it.
        assertNotNull("no code sent to " + mobile, code);
        return code.getString("code");
    }
}
