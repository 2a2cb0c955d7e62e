/*
 * Follows a shipped order from the mall order page's tab into its waybill list, then into one
 * waybill's tracking steps, and checks what each screen renders from the test server's data. Both
 * lists fill asynchronously, so the test waits on each before reading it.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A shipped order's parcels by waybill with the goods in each; a waybill's tracking, the
 * latest step first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooLogisticsTrackingActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
    }

    @Test
    public void trackTheParcelsOfAnOrder() throws Exception {
        // state_3 is the tab whose list holds order 2024062000704, the order with parcels.
        MallOrderSteps.mallOrderPage().findViewById(R.id.state_3).performClick();
        ListView orders = MallOrderSteps.orderList().findViewById(R.id.main_expandable_list_view);
        MallOrderSteps.in(MallOrderSteps.row(orders, "订单号：2024062000704"), R.id.logistic_button).performClick();
        MikigooLogisticsTrackingActivity parcels = HomeSteps.next(MikigooLogisticsTrackingActivity.class);
        ListView waybills = parcels.findViewById(R.id.logistics_tracking_exlistview);
        // Waits for both an adapter and four rows, so the asserts below never read a half-filled
        // list.
        HomeSteps.idleUntil(() -> waybills.getAdapter() != null && waybills.getCount() == 4);
        View screen = parcels.getWindow().getDecorView();
        assertTrue(HomeSteps.shows(screen, "运单号:YT9876543210"));
        assertTrue(HomeSteps.shows(screen, "维生素C咀嚼片 250粒"));
        // A goods line shows its unit price and quantity as price x count.
        assertTrue(HomeSteps.shows(screen, "139.00x2"));

        View sf = MallOrderSteps.row(waybills, "运单号:SF1234567890");
        // performItemClick passes the row's own position, so the list's item listener receives the
        // SF waybill.
        waybills.performItemClick(sf, waybills.getPositionForView(sf), 0);
        MikigooGoodsLogisticsdetailsActivity tracking = HomeSteps.next(MikigooGoodsLogisticsdetailsActivity.class);
        ListView steps = tracking.findViewById(R.id.logistics_tracking_listview);
        // getChildCount counts the laid-out rows, which here are the three tracking steps.
        HomeSteps.idleUntil(() -> steps.getAdapter() != null && steps.getChildCount() == 3);
        // Row 0 holds the latest step and row 2 the earliest.
        assertEquals("清关完成,派送中", ((TextView) steps.getChildAt(0).findViewById(R.id.logistics_status)).getText().toString());
        assertEquals("2024-06-24 15:00", ((TextView) steps.getChildAt(0).findViewById(R.id.logistics_time)).getText().toString());
        assertEquals("美国仓已发货", ((TextView) steps.getChildAt(2).findViewById(R.id.logistics_status)).getText().toString());
    }
}
