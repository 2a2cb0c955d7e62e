/*
 * Opens BusinessCircleDetailActivity directly with an sq_id extra against the inherited stub
 * backend. It then taps the call and address buttons and reads the intents those taps start.
 * Merchant "131" has coordinates; "132" has none.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A merchant's details, a call, and its place on the AMap map (no tiles here: the screen
 * still runs, also for a merchant without coordinates).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCircleDetailActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** The detail as the merchant list opens it. */
    private static BusinessCircleDetailActivity detail(String sqId) {
        BusinessCircleDetailActivity detail = HomeSteps.open(BusinessCircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessCircleDetailActivity.class).putExtra("sq_id", sqId));
        // The phone text is empty until the merchant reply is shown, so once it has text the name
        // and hours checked next are filled too.
        idleUntil(() -> detail.businessDetailTelTxt.getText().length() > 0);
        return detail;
    }

    @Test
    public void callAndSeeTheRoute() {
        BusinessCircleDetailActivity detail = detail("131");
        assertEquals("翠苑便利店", detail.businessDetailNameTxt.getText().toString());
        assertEquals("7:00-23:00", detail.businessDetailTimeTxt.getText().toString());

        detail.findViewById(R.id.business_detail_call).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The call button starts ACTION_DIAL, which only opens the dialer with the number; no call
        // is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880131", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle(); // the frame after a tap: ButterKnife takes the next one then

        detail.findViewById(R.id.business_detail_see_address).performClick();
        // The route screen gets latitude and address as string extras; merchant 131's latitude is
        // "30.2936".
        SeeRouteActivity route = next(SeeRouteActivity.class);
        assertEquals("查看路线", route.titleTxt.getText().toString());
        assertEquals("30.2936", route.getIntent().getStringExtra("latitude"));
        assertEquals("翠苑一区东门旁", route.getIntent().getStringExtra("address"));

        // No coordinates: the map is centred on "0","0" rather than failing.
        detail("132").findViewById(R.id.business_detail_see_address).performClick();
        // Merchant 132 has no coordinates, so its latitude extra is the empty string.
        assertEquals("", next(SeeRouteActivity.class).getIntent().getStringExtra("latitude"));
    }
}
