/*
 * Opens fee detail screens three ways: from the first month row of the fee screen, from an intent
 * carrying the paid bill 103, and with no network. Late fees are set on the backend first, so the
 * detail rows show them. The paid row shows the received sum as price plus late fee.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A month row of the fee page opens that month's bills (received, late fee); offline nothing is asked. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyFeeDetailActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void monthRowShowsItsBills() {
        // Set before any screen loads, so both detail requests return these late fees.
        server.find("fees", "row_id", "101").put("late_fee_money", "12.50");
        server.find("fees", "row_id", "103").put("late_fee_money", "5.00");
        HomeSteps.clickFunction(HomeSteps.home(), R.string.property_fee);
        PropertyFeeMainActivity fee = HomeSteps.next(PropertyFeeMainActivity.class);
        // The scroll view becomes visible once the fee data has arrived.
        idleUntil(() -> fee.scrollView.getVisibility() == View.VISIBLE);
        fee.listView.performItemClick(fee.listView, 0, 0);
        // Read from the fee screen's started intents rather than through next, so the intent can
        // be reused below.
        Intent next = shadowOf(fee).getNextStartedActivity();
        assertEquals(PropertyFeeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first month row passes fee 101 in the feeIds extra.
        assertEquals("101", next.getStringExtra("feeIds"));

        PropertyFeeDetailActivity detail = HomeSteps.open(PropertyFeeDetailActivity.class, next);
        idleUntil(() -> detail.myListView.getAdapter() != null);
        // The first row's view is built straight from the adapter, so no layout is needed.
        View row = detail.myListView.getAdapter().getView(0, null, detail.myListView);
        assertEquals("物业服务费(2024-05)", text(row, R.id.pu_cost_query_detail_fee_name));
        assertEquals("256.00", text(row, R.id.pu_cost_detail_fee_price));
        assertEquals("未缴", text(row, R.id.pu_cost_detail_fee_status));
        assertEquals("￥0.00", text(row, R.id.pu_cost_detail_fee_get));
        assertEquals("￥12.50", text(row, R.id.pu_cost_detail_fee_paid));

        // A paid bill, as the payment records open it: received = price + late fee.
        PropertyFeeDetailActivity paid = HomeSteps.open(PropertyFeeDetailActivity.class, new Intent(next).putExtra("feeIds", "103"));
        idleUntil(() -> paid.myListView.getAdapter() != null);
        View paidRow = paid.myListView.getAdapter().getView(0, null, paid.myListView);
        assertEquals("已缴", text(paidRow, R.id.pu_cost_detail_fee_status));
        // Example: with the 5.00 late fee, 261.00 received means a price of 256.00.
        assertEquals("￥261.00", text(paidRow, R.id.pu_cost_detail_fee_get));
        assertEquals("￥5.00", text(paidRow, R.id.pu_cost_detail_fee_paid));

        // Offline: only the network message, no loading.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the detail screen skips its request.
        shadowOf(cm).setActiveNetworkInfo(null);
        PropertyFeeDetailActivity offline = HomeSteps.open(PropertyFeeDetailActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the network message is shown, and the list never gets an adapter, so nothing was
        // loaded.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, offline.myListView.getAdapter());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
