/*
 * Walks from the fee page's title-bar button to the payment records in PropertyFeeRecordActivity,
 * then to its notices tab. The record list sits behind a HeaderViewListAdapter, so row views are
 * built from the adapter it wraps. Each year row holds child rows, one per payment, and clicking
 * one starts PropertyFeeDetailActivity with its fee ids. The notices tab opens
 * SystemNoticeDetailActivity, which marks the notice read on the server.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Payment records by year (a record opens its bills) and the fee notices. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyFeeRecordActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void recordsAndNotices() {
        // Opens the fee page without waiting for is_check, since only its title bar is used here.
        HomeSteps.clickFunction(HomeSteps.home(), R.string.property_fee);
        PropertyFeeMainActivity fee = HomeSteps.next(PropertyFeeMainActivity.class);
        fee.findViewById(R.id.pub_rgt_img_right_layout).performClick();
        // The started intent is read from the shadow and then opened by hand, so the records
        // activity receives exactly that intent.
        Intent next = shadowOf(fee).getNextStartedActivity();
        assertEquals(PropertyFeeRecordActivity.class.getName(), next.getComponent().getClassName());
        PropertyFeeRecordActivity records = HomeSteps.open(PropertyFeeRecordActivity.class, next);
        assertEquals("缴费记录", records.leftBtn.getText().toString());

        ListView paid = (ListView) records.findViewById(R.id.refresh_listview);
        // Waits until the adapter is the header wrapper. The year rows come from the wrapped
        // adapter, so position 0 is the first year and not the header.
        idleUntil(() -> paid.getAdapter() instanceof HeaderViewListAdapter);
        View year = ((HeaderViewListAdapter) paid.getAdapter()).getWrappedAdapter().getView(0, null, paid);
        assertEquals("2024年", text(year, R.id.property_fee_record_item_year_txt));
        // A year's payments are child views inside the year row, not list rows. The first one is
        // the April 2024 record at 256.00.
        View record = ((ViewGroup) year.findViewById(R.id.property_fee_record_item_child_layout)).getChildAt(0);
        assertEquals("2024-04 物业费", text(record, R.id.property_fee_record_child_title_txt));
        assertEquals("2024-04-10 09:30", text(record, R.id.property_fee_record_child_time_txt));
        assertEquals("￥256.00", text(record, R.id.property_fee_record_child_paid_txt));
        record.performClick();
        Intent bills = shadowOf(records).getNextStartedActivity();
        assertEquals(PropertyFeeDetailActivity.class.getName(), bills.getComponent().getClassName());
        // The record passes its bill ids as one string; a single payment gives just 103.
        assertEquals("103", bills.getStringExtra("feeIds"));

        // The right button switches to the notices list, which loads on its own, hence the wait
        // for a non-empty adapter.
        records.rightBtn.performClick();
        ListView notices = (ListView) records.findViewById(R.id.property_message_listview);
        idleUntil(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 0);
        View notice = notices.getAdapter().getView(0, null, notices);
        assertEquals("您有2024年5月、6月物业费共512.00元待缴", text(notice, R.id.property_message_content_textview));
        // The unread marker shows before the notice is opened.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.property_message_isread_img).getVisibility());
        notices.performItemClick(notice, 0, 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(SystemNoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("缴费消息详细", open.getStringExtra("title"));
        SystemNoticeDetailActivity detail = HomeSteps.open(SystemNoticeDetailActivity.class, open);
        // The detail title is filled only after loading, so the wait checks for any text first.
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.zj_system_notice_detail_title).length() > 0);
        assertEquals("您有2024年5月、6月物业费共512.00元待缴", text(detail.getWindow().getDecorView(), R.id.zj_system_notice_detail_title));
        // Opening the detail adds user 1001 to the read_by list of notice 93.
        assertTrue(server.find("system_notices", "row_id", "93").getJSONArray("read_by").contains("1001"));
    }

    /**
     * Expects the id to name a TextView inside the view; if the id is absent, the cast value is
     * null and getText throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
