/*
 * Opens a service by its entity id from the home page's more-services list. The service's screen
 * is started but not built; the caller picks it up with HomeSteps.next.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;

import android.view.View;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;

/** For job tests of the services beyond the home grid's first three: home, "更多", the service. */
public class MoreFunctionSteps {

    /** Home → "更多" → the service of that id in the list of the other services. */
    public static void openService(int id) {
        PropertyHomepageFragment home = HomeSteps.home();
        View more = home.getView().findViewById(R.id.property_homepage_more_function_layout);
        // The more button gets its click listener only after the home page sets it up; a click
        // before that would do nothing.
        idleUntil(more::hasOnClickListeners);
        more.performClick();
        ListView services = next(PropertyMoreFunctionActivity.class).findViewById(R.id.property_more_function_listview);
        for (int i = 0; i < services.getAdapter().getCount(); i++) {
            // Every row with that id is clicked, and the loop goes on after a match.
            if (((ServiceFunctionEntity) services.getAdapter().getItem(i)).id == id) services.performItemClick(null, i, i);
        }
    }
}
