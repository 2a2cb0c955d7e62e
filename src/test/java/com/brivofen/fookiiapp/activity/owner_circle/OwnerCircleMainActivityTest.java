package com.brivofen.fookiiapp.activity.owner_circle;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.HomeSteps.next;
import static com.brivofen.fookiiapp.activity.HomeSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Job 51: the owner circle from the home grid: list, category filter, search, detail, call. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "com.baidu.mobstat")
public class OwnerCircleMainActivityTest {
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = HomeSteps.startServer();
        HomeSteps.signIn();
    }

    @After
    public void stopServer() {
        HomeSteps.closeScreens();
        server.stop();
    }

    /** Home → "更多" → the service of that id in the list of the other services. */
    public static void openService(int id) {
        PropertyHomepageFragment home = HomeSteps.home();
        View more = home.getView().findViewById(R.id.property_homepage_more_function_layout);
        idleUntil(() -> more.hasOnClickListeners());
        more.performClick();
        ListView services = next(PropertyMoreFunctionActivity.class).findViewById(R.id.property_more_function_listview);
        for (int i = 0; i < services.getAdapter().getCount(); i++) {
            if (((ServiceFunctionEntity) services.getAdapter().getItem(i)).id == id) services.performItemClick(null, i, i);
        }
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void browseFilterSearchAndCall() {
        openService(6);
        OwnerCircleMainActivity main = next(OwnerCircleMainActivity.class);
        idleUntil(() -> rows(main.mListView) == 2);
        assertTrue(shows(main.mListView, "上门维修家电"));
        assertTrue(shows(main.mListView, "九成新儿童自行车"));

        // Category "二手转让" from the popup ("全部" + the server's types).
        main.categoryTv.performClick();
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_listview);
        assertEquals(4, popup.getAdapter().getCount());
        popup.performItemClick(null, 1, 1);
        idleUntil(() -> rows(main.mListView) == 1);
        assertEquals("二手转让", main.categoryTv.getText().toString());
        assertTrue(shows(main.mListView, "九成新儿童自行车"));

        // A search inside the category finds nothing, so the rows stay; a pull-refresh clears the keyword.
        shadowOf(main).setCurrentFocus(main.searchEdit); // the tap into the field
        main.searchEdit.setText("维修");
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> shows(main.getWindow().getDecorView(), "暂无") || !main.mListView.isShown());
        main.onRefresh();
        assertEquals("", main.searchEdit.getText().toString());

        // Detail of the first row, and a call to its number.
        idleUntil(() -> rows(main.mListView) == 1 && main.mListView.isShown());
        main.mListView.performItemClick(null, 1, 1);
        OwnerCircleDetailActivity detail = next(OwnerCircleDetailActivity.class);
        idleUntil(() -> detail.telTv.getText().length() > 0);
        assertEquals("王女士", detail.nameTv.getText().toString());
        assertTrue(detail.introduceTv.getText().toString().contains("带辅助轮"));
        detail.findViewById(R.id.ownercircle_tel_img).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        assertFalse(detail.jubaoTv.getVisibility() != android.view.View.VISIBLE);
    }
}
