/*
 * Tests the system-notice list reached from the personal centre, starting from a fresh process
 * through PersonalSteps. Notice 91 is marked read on the server first, leaving notice 93 as the
 * only unread one, so the red dot on the personal page shows. Opening that notice loads its
 * detail. Afterwards both the dot and the row's new flag go away, and the server lists user 1001
 * as a reader.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.personal.PersonalSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.personal.PersonalSteps;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "系统消息": the list, an unread message opened, and the red dot gone after it. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeListActivityTest extends JobTestBase {
    /**
     * The title of notice 93, used both to find its row and to check the detail page.
     */
    private static final String UNREAD = "您有2024年5月、6月物业费共512.00元待缴";

    @Before
    public void start() throws Exception {
        PersonalSteps.freshProcess();
    }

    @Test
    public void opensAnUnreadMessageAndTheRedDotGoes() {
        // The welcome message was read before: one unread message is left.
        server.find("system_notices", "row_id", "91").getJSONArray("read_by").add("1001");
        // The server edit comes before the personal page is shown, so the page's unread check sees
        // notice 91 as read.
        View me = PersonalSteps.me().getView();
        View dot = me.findViewById(R.id.person_center_system_notice_flag_img);
        idleUntil(() -> dot.getVisibility() == View.VISIBLE);
        me.findViewById(R.id.person_center_system_notice_layout).performClick();
        SystemNoticeListActivity notices = HomeSteps.next(SystemNoticeListActivity.class);
        ListView list = notices.findViewById(R.id.zj_system_notice_list_listview);
        idleUntil(() -> HomeSteps.shows(list, UNREAD));
        assertTrue(HomeSteps.shows(list, "您的房屋已通过认证"));
        // Rows are found by their text rather than by position, so the order of the list does not
        // matter.
        View unreadRow = HomeSteps.row(list, UNREAD);
        assertTrue(unreadRow.findViewById(R.id.zj_system_notice_item_new_flag).isShown());

        // The found row's position is used for the entity check and for the click, which also
        // passes it as the id.
        int position = list.getPositionForView(unreadRow);
        assertEquals("93", ((SystemNoticeEntity) list.getItemAtPosition(position)).row_id);
        list.performItemClick(unreadRow, position, position);
        SystemNoticeDetailActivity detail = HomeSteps.next(SystemNoticeDetailActivity.class);
        idleUntil(() -> text(detail, R.id.zj_system_notice_detail_title).equals(UNREAD));
        assertEquals("2024-06-17", text(detail, R.id.zj_system_notice_detail_time_txt));
        assertTrue(text(detail, R.id.zj_system_notice_detail_txt).contains("尚有2024年5月、6月物业服务费共512.00元未缴"));

        // The dot goes away only after the detail has marked notice 93 read, so this wait comes
        // after the detail checks.
        idleUntil(() -> dot.getVisibility() == View.GONE);
        assertEquals(View.GONE, dot.getVisibility());
        // The row is looked up again because the list may have rebuilt its views; the row for the
        // same notice loses its new flag too.
        idleUntil(() -> !HomeSteps.row(list, UNREAD).findViewById(R.id.zj_system_notice_item_new_flag).isShown());
        assertTrue(server.find("system_notices", "row_id", "93").getJSONArray("read_by").contains("1001"));
    }
}
