/*
 * Shared steps for the personal-centre tests. me() signs the owner in, opens the last tab of the
 * tab host and waits for the user name to load; settings() and profile() build on it to open those
 * screens. The dialog helpers read the dialog Robolectric recorded last. tapAgain() waits out the
 * app's one-second double-tap guard between taps. freshProcess() clears the toast a CustomToast
 * static field can keep between tests.
 */
package com.brivofen.fookiiapp.activity.personal;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.fragment.PersonCenterFragment;
import com.view.CustomToast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * For the personal-centre job tests: the "我的" tab of the tab host as a user taps it, the buttons
 * of the dialog shown last, and the app's one-second guard against double taps.
 */
public class PersonalSteps {

    /** As in a fresh process: no toast of an earlier test is still up (JobTestBase waits out its last tap). */
    public static void freshProcess() {
        // Sets CustomToast's static mToast to null through reflection, since the static field
        // outlives a single test.
        ReflectionHelpers.setStaticField(CustomToast.class, "mToast", null);
    }

    /** The signed-in owner's home screen, then its "我的" tab, loaded from the server. */
    public static PersonCenterFragment me() {
        HomeSteps.signIn();
        // Takes the fragment from the activity hosting the home screen, which is a
        // TabHostActivity.
        PersonCenterFragment me = meTab((TabHostActivity) HomeSteps.home().getActivity());
        TextView name = me.getView().findViewById(R.id.person_center_username_text);
        // An empty user name means the tab has not loaded yet, so this idles until some text is
        // there.
        HomeSteps.idleUntil(() -> name.getText().length() > 0);
        return me;
    }

    /** "我的", then "通用设置". */
    public static CommonSettingActivity settings() {
        me().getView().findViewById(R.id.person_center_common_setting_layout).performClick();
        return HomeSteps.next(CommonSettingActivity.class);
    }

    /** "我的", then the avatar: the profile. */
    public static PersonInfoActivity profile() {
        me().getView().findViewById(R.id.person_center_photo_image).performClick();
        return HomeSteps.next(PersonInfoActivity.class);
    }

    /** The text of that text view of the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the tab host's last tab, "我的". */
    public static PersonCenterFragment meTab(TabHostActivity tabs) {
        TabLayout tabLayout = tabs.findViewById(R.id.tabLayout);
        // "我的" is the last tab: with five tabs, for example, this is index 4.
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        // Selecting a tab adds its fragment asynchronously, so the fragment list is polled until
        // it is not empty.
        HomeSteps.idleUntil(() -> !tabs.getSupportFragmentManager().getFragments().isEmpty());
        // Returns the first PersonCenterFragment among the attached fragments. Other tabs'
        // fragments may be attached too.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCenterFragment) return (PersonCenterFragment) f;
        }
        // Fails the test if no attached fragment is the "我的" tab.
        throw new AssertionError("no 我的 tab");
    }

    /** The view of that id in the dialog shown last. */
    public static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both lookups assert, so a missing dialog or view fails with a message here, not with a
        // NullPointerException later.
        assertNotNull("no dialog shown", dialog);
        View view = dialog.findViewById(id);
        assertNotNull("no such view in the dialog", view);
        return view;
    }

    /** The message of the dialog shown last (PubAlert's alert and exit dialogs). */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Alert dialogs use app_exit_alert_message and exit dialogs use app_exit_message, so the
        // second is tried only when the first is absent.
        TextView text = dialog.findViewById(R.id.app_exit_alert_message);
        if (text == null) text = dialog.findViewById(R.id.app_exit_message);
        return text.getText().toString();
    }

    /** Lets the next tap through CommonHelper.isFastDoubleClick: waits a second of wall time since the last one. */
    public static void tapAgain() {
        // Call this before every tap that follows another within the same second.
        HomeSteps.waitOutTapGuard();
    }
}
