/*
 * Reaches the merchant list through home service 5, then uses its category popup, list taps and
 * search box. After each step the test waits with idleUntil on the HomeSteps row count, because
 * the list reloads from the stub backend. Positions given to performItemClick count the first
 * merchant as 1: with one row left, position 1 opens merchant "132".
 */
package com.brivofen.fookiiapp.activity.business_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static com.brivofen.fookiiapp.activity.HomeSteps.shows;
import static com.brivofen.fookiiapp.activity.HomeSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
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

/** Merchants of the community from the home services: categories, search, web or detail. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCircleMainActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void browseFilterSearchAndOpen() {
        MoreFunctionSteps.openService(5);
        BusinessCircleMainActivity main = next(BusinessCircleMainActivity.class);
        // Three merchants in all before any filter is applied.
        idleUntil(() -> rows(main.listView) == 3);
        assertTrue(shows(main.listView, "翠苑便利店"));

        // "全部" + the server's categories; "餐饮美食" keeps the two restaurants.
        main.categoryText.performClick();
        // The category choices are the ListView inside the latest popup window the application
        // recorded.
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_listview);
        // Three entries: "全部" at position 0 and two server categories, so position 2 is the second
        // category, "餐饮美食".
        assertEquals(3, popup.getAdapter().getCount());
        popup.performItemClick(null, 2, 2);
        idleUntil(() -> rows(main.listView) == 2);
        assertEquals("餐饮美食", main.categoryText.getText().toString());

        // The second one opens its own web page.
        main.listView.performItemClick(null, 2, 2);
        // A merchant with its own page opens BusinessCircleLoadUrlActivity with a url extra ending
        // in /web/biz/133, not the detail screen.
        BusinessCircleLoadUrlActivity web = next(BusinessCircleLoadUrlActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/web/biz/133"));

        main.searchEdit.setText("面");
        // The search is triggered by sending IME_ACTION_SEARCH to the edit box, as the keyboard's
        // search key would.
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(main.listView) == 1);
        assertTrue(shows(main.listView, "老杭州面馆"));
        // With only one row left, position 1 is that merchant, and its detail receives sq_id
        // "132".
        main.listView.performItemClick(null, 1, 1);
        BusinessCircleDetailActivity detail = next(BusinessCircleDetailActivity.class);
        assertEquals("132", detail.getIntent().getStringExtra("sq_id"));
    }
}
