/*
 * Drives the owner-circle list opened from the home services: loading, a keyword search from the
 * keyboard, the category popup, pull-refresh, and the detail with its dial intent. The keyword and
 * the category are two filters the list combines, and the test shows which one a refresh clears.
 * Every step waits with idleUntil on the row count or a view, because the list loads from the
 * server asynchronously.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static com.brivofen.fookiiapp.activity.HomeSteps.shows;
import static com.brivofen.fookiiapp.activity.HomeSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.MoreFunctionSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owner circle from the home services ("更多"): list, category filter, search, detail, call. */
@RunWith(RobolectricTestRunner.class)
public class OwnerCircleMainActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void browseFilterSearchAndCall() {
        // Service index 6 among the 更多 services opens the owner circle.
        MoreFunctionSteps.openService(6);
        OwnerCircleMainActivity main = next(OwnerCircleMainActivity.class);
        // The unfiltered list holds two posts.
        idleUntil(() -> rows(main.mListView) == 2);
        assertTrue(shows(main.mListView, "上门维修家电"));
        assertTrue(shows(main.mListView, "九成新儿童自行车"));

        // A search on the keyboard's search key.
        shadowOf(main).setCurrentFocus(main.searchEdit); // the tap into the field
        main.searchEdit.setText("维修");
        // The search runs from the editor's search action, not from the text change, and the list
        // drops from two rows to one.
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(main.mListView) == 1);
        assertTrue(shows(main.mListView, "上门维修家电"));

        // Category "二手转让" from the popup ("全部" + the server's types) keeps the keyword: nothing found.
        main.categoryTv.performClick();
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_listview);
        // 4 entries: 全部 plus three types from the server.
        assertEquals(4, popup.getAdapter().getCount());
        // With 全部 at position 0, position 1 is the first server type, 二手转让.
        popup.performItemClick(null, 1, 1);
        View empty = main.findViewById(R.id.loading_no_data_img);
        idleUntil(empty::isShown);
        assertEquals("二手转让", main.categoryTv.getText().toString());
        assertTrue(empty.isShown());

        // A pull-refresh drops the keyword and keeps the category.
        main.onRefresh();
        assertEquals("", main.searchEdit.getText().toString());
        idleUntil(() -> shows(main.mListView, "九成新儿童自行车"));
        // The category still filters, so only the bicycle post in 二手转让 is left.
        assertEquals(1, rows(main.mListView));

        // Detail of the first row, and a call to its number.
        main.mListView.performItemClick(null, 1, 1);
        OwnerCircleDetailActivity detail = next(OwnerCircleDetailActivity.class);
        idleUntil(() -> detail.telTv.getText().length() > 0);
        assertEquals("王女士", detail.nameTv.getText().toString());
        assertTrue(detail.introduceTv.getText().toString().contains("带辅助轮"));
        detail.findViewById(R.id.ownercircle_tel_img).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone icon starts ACTION_DIAL with a tel: Uri of the post's number, which needs no
        // call permission.
        assertEquals("tel:13800000002", dial.getDataString());
        // The report entry shows for a post opened from the main list.
        assertTrue(detail.jubaoTv.isShown());
    }
}
