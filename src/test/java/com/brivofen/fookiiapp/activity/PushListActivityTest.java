/*
 * Covers the message centre PushListActivity, reached from the right button of the home title bar.
 * Its list sits inside ptrFrameLayout, newest first. Clicking a row routes by the message's type:
 * a notice message opens PropertyInfoDetailActivity and marks the message read. A type whose
 * purview the corp lacks is refused with a toast.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PushDetailEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message centre lists the user's messages, newest first, and opens each one's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PushListActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    /** Home, the bell at the title's right, the message centre with its list loaded. */
    private ListView openMessageCentre() {
        HomeSteps.home().getView().findViewById(R.id.property_main_titlebar_right_layout).performClick();
        // The list itself: while it loads, a loading view stands in its place in the screen.
        ListView list = (ListView) HomeSteps.next(PushListActivity.class).ptrFrameLayout.getContentView();
        // Both checks must pass before rows are read, since an empty list has no position 0.
        idleUntil(() -> list.getCount() > 0 && list.getItemAtPosition(0) != null);
        return list;
    }

    @Test
    public void aNoticeMessageOpensTheNoticeAndIsRead() {
        ListView list = openMessageCentre();
        PushDetailEntity first = (PushDetailEntity) list.getItemAtPosition(0);
        assertEquals("小区公告：停水通知", first.title);
        // isread is an int here, and it is 0 before the message is opened.
        assertEquals(0, first.isread);
        assertEquals("欢迎使用", ((PushDetailEntity) list.getItemAtPosition(3)).title);

        list.performItemClick(null, 0, 0);
        PropertyInfoDetailActivity detail = HomeSteps.next(PropertyInfoDetailActivity.class);
        // The message carries notice 81 as the rowId extra.
        assertEquals("81", detail.getIntent().getStringExtra("rowId"));
        // The entity held by the list turns to 1 as soon as it is clicked. The server's read_by
        // changes later, hence the wait on the next line.
        assertEquals(1, first.isread);
        idleUntil(() -> server.find("messages", "row_id", "131").getJSONArray("read_by").contains("1001"));
        assertTrue(server.find("messages", "row_id", "131").getJSONArray("read_by").contains("1001"));
    }

    @Test
    public void aMessageOfAFunctionThePropertyLacksIsRefused() {
        // Removes the repaire purview before opening, so the row at position 1, of fromtype 2, has
        // no function to open.
        server.find("corps", "corp_id", "11").getJSONArray("purview").remove("repaire");
        ListView list = openMessageCentre();
        assertEquals(2, ((PushDetailEntity) list.getItemAtPosition(1)).fromtype);

        list.performItemClick(null, 1, 1);
        assertEquals("该物业没有开通该功能", HomeSteps.toast());
        // No activity was started from the application either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
