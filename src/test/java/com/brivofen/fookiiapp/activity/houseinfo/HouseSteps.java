package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.Activity;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.utils.tools.SharedpreferencesUtil;
import com.view.CustomToast;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/** For the house and community job tests: the signed-in users, the home page's community title, lists and toasts. */
class HouseSteps {

    /** The seeded user 1002, who has bound no house, signed in as the login leaves it. */
    static void signInWithoutHouse(BackendServer server) {
        server.find("users", "uid", "1002").put("token", "tk-1002");
        SharedpreferencesUtil.putInt("useCount", 0);
        SharedpreferencesUtil.putString("access_token", "tk-1002");
        SharedpreferencesUtil.putString("uid", "1002");
        SharedpreferencesUtil.putBoolean("isVisitor", false);
        SharedpreferencesUtil.saveCorpRowId("0");
    }

    /** Taps the community title of the home page (the signed-in user's tab host). */
    static void tapHomeCommunityTitle() {
        // As in a fresh process: no toast of an earlier test is still up.
        ReflectionHelpers.setStaticField(CustomToast.class, "mToast", null);
        HomeSteps.home().getView().findViewById(R.id.mainpage_titlebar_property_layout).performClick();
        HomeSteps.toast();
    }

    /** Waits for the list to show the text, then taps that row. */
    static void tapRow(ListView list, String text) {
        HomeSteps.idleUntil(() -> HomeSteps.shows(list, text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeSteps.shows(list.getChildAt(i), text)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the view and waits for the toast it brings. */
    static String toastOf(Activity screen, int id) {
        screen.findViewById(id).performClick();
        HomeSteps.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return HomeSteps.toast();
    }
}
