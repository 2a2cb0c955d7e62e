/*
 * Drives the common-phone screen end to end against the seeded backend. The stored login from
 * HomeSteps is in place before the screen is reached. The screen is reached through the home
 * page's more-services list. The test then checks the row order, the star icons, the star tap's
 * effect on the backend and the dial intent that a row's tap starts. It uses JobTestBase's backend
 * and screen bookkeeping; JUnit runs that class's setup before start.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The common phone numbers, the user's starred ones first; a star is set with the star
 * button (none on a number with bm_id -1) and a number is dialled with a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class CommonTelActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // Runs after JobTestBase.startBackend, so the backend is already up when user 1001's login
        // is stored.
        HomeSteps.signIn();
    }

    private static int star(View row) {
        // Reads the drawable resource the star button's image was built from, so a starred row
        // compares equal to R.drawable.sort_star02.
        return shadowOf(((ImageView) row.findViewById(R.id.common_sort_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starANumberThenCallIt() {
        // Home, "more" services, the service of id 7.
        HomeSteps.home().getView().findViewById(R.id.property_homepage_more_function_layout).performClick();
        // next waits for the intent the tap above started and builds the screen from it.
        ListView more = HomeSteps.next(PropertyMoreFunctionActivity.class).findViewById(R.id.property_more_function_listview);
        for (int i = 0; i < more.getCount(); i++) {
            // Every row whose entity id is 7 is clicked; the position is passed as both position
            // and id, with no view.
            if (((ServiceFunctionEntity) more.getItemAtPosition(i)).id == 7) more.performItemClick(null, i, i);
        }
        ListView tels = HomeSteps.next(CommonTelActivity.class).findViewById(R.id.common_tel_listview);
        // Waits for the adapter and more than two rows, since the checks below read position 1 and
        // search for rows further down.
        idleUntil(() -> tels.getAdapter() != null && tels.getCount() > 2);
        assertEquals("社区卫生服务站", ((ConvenientEntity) tels.getItemAtPosition(1)).getService_name());
        assertEquals(R.drawable.sort_star02, star(HomeSteps.row(tels, "社区卫生服务站")));
        // This number's row has its star button hidden, not just unstarred.
        assertEquals(View.INVISIBLE, HomeSteps.row(tels, "物业服务中心").findViewById(R.id.common_sort_button).getVisibility());

        HomeSteps.row(tels, "水电维修").findViewById(R.id.common_sort_button).performClick();
        // The list reorders only after the server answers the star, so the test waits until the
        // newly starred number sits at position 1.
        idleUntil(() -> "水电维修".equals(((ConvenientEntity) tels.getItemAtPosition(1)).getService_name()));
        assertEquals("已设为常用电话", HomeSteps.toast());
        // The backend records the star: service 162's focus_by array now holds user 1001.
        assertTrue(server.find("garden_services", "service_id", "162").getJSONArray("focus_by").contains("1001"));
        assertEquals(R.drawable.sort_star02, star(HomeSteps.row(tels, "水电维修")));

        HomeSteps.row(tels, "水电维修").findViewById(R.id.common_tel_img_layout).performClick();
        // The dial intent is read from the application's queue of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getData().toString());
    }
}
