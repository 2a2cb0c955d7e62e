/*
 * Shared steps for the house tests. One opens the home page after a fresh process and taps its
 * community title; the other waits for a list row and clicks it.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.login.AccountSteps;

/** For the house and community job tests: the home page's community title, and list rows. */
class HouseSteps {

    /** Taps the community title of the signed-in user's home page. */
    static void tapHomeCommunityTitle() {
        AccountSteps.freshProcess();
        HomeSteps.home().getView().findViewById(R.id.mainpage_titlebar_property_layout).performClick();
        HomeSteps.toast();
    }

    /** Waits for the list to show the text, then taps that row. */
    static void tapRow(ListView list, String text) {
        HomeSteps.idleUntil(() -> HomeSteps.shows(list, text));
        View row = HomeSteps.row(list, text);
        // performItemClick with the row's adapter position fires the list's item listener as a
        // real tap would, passing 0 as the id.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }
}
