/*
 * Checks the convenience-information screen against the stub backend: the notices tab, the
 * service-information tab and the shared detail screen. Opening an unread notice must mark it read
 * on the server and reload the list, and a service removed after the list loaded must show the
 * empty page. The last step rebuilds the screen as a rotation would, to check that its second tab
 * still opens service pages.
 */
package com.brivofen.fookiiapp.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.brivofen.fookiiapp.entity.NoticeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The community's notices and service information; opening an unread notice marks it
 * read and the notice list reloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyInfoListActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // Both tabs load only for a signed-in owner, so each test starts with the seeded session
        // saved.
        HomeSteps.signIn();
    }

    /**
     * The count includes the header row at position 0, so a count above 2 means at least two rows
     * below the header have loaded.
     */
    private static ListView loadedList(Fragment tab) {
        ListView list = tab.getView().findViewById(R.id.refresh_listview);
        idleUntil(() -> list.getAdapter() != null && list.getCount() > 2);
        return list;
    }

    private static String shownContent(PropertyInfoDetailActivity detail) {
        WebView web = detail.findViewById(R.id.property_info_detail_webview);
        // The detail screen shows its content through loadDataWithBaseURL; this waits until that
        // call has happened and returns the HTML it passed.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readANoticeThenAServiceInformation() {
        // The convenience-information function on the home grid opens PropertyInfoListActivity.
        HomeSteps.clickFunction(HomeSteps.home(), R.string.convenience_info);
        PropertyInfoListActivity info = HomeSteps.next(PropertyInfoListActivity.class);

        // Left tab: the notices, newest first; the header row comes before them.
        ListView notices = loadedList(info.getSupportFragmentManager().getFragments().get(0));
        // Position 1 is the first notice, because position 0 is the header row.
        NoticeEntity first = (NoticeEntity) notices.getItemAtPosition(1);
        assertEquals("停水通知", first.title);
        assertEquals("0", first.isread);
        notices.performItemClick(null, 1, 0);
        PropertyInfoDetailActivity detail = HomeSteps.next(PropertyInfoDetailActivity.class);
        assertTrue(shownContent(detail).contains("管道检修停水"));
        assertEquals("小区公告", ((TextView) detail.findViewById(R.id.pub_rgt_img_center_title)).getText().toString());
        // Opening the detail reports the notice read, so the server's notice 81 now lists uid 1001
        // among its readers.
        assertTrue(server.find("notices", "row_id", "81").getJSONArray("read_by").contains("1001"));
        // The notice list reloads after the notice is opened, and the same row then comes back
        // with isread set to "1".
        idleUntil(() -> "1".equals(((NoticeEntity) notices.getItemAtPosition(1)).isread));
        assertEquals("1", ((NoticeEntity) notices.getItemAtPosition(1)).isread);

        // Right tab: the service information.
        info.findViewById(R.id.property_info_right_btn).performClick();
        // The service tab is the second fragment in the activity's fragment manager.
        ListView services = loadedList(info.getSupportFragmentManager().getFragments().get(1));
        assertEquals("燃气缴费点变更", ((ConvenientEntity) services.getItemAtPosition(1)).getService_name());
        services.performItemClick(null, 1, 0);
        PropertyInfoDetailActivity service = HomeSteps.next(PropertyInfoDetailActivity.class);
        assertTrue(shownContent(service).contains("东门物业服务中心"));
        assertEquals("服务信息", ((TextView) service.findViewById(R.id.pub_rgt_img_center_title)).getText().toString());

        // A service taken down after the list loaded: its page shows that there is nothing.
        server.list("garden_services").remove(server.find("garden_services", "service_id", "151"));
        services.performItemClick(null, 1, 0);
        PropertyInfoDetailActivity gone = HomeSteps.next(PropertyInfoDetailActivity.class);
        // The detail screen shows its no-data image once the server's answer for the removed
        // service arrives.
        idleUntil(() -> gone.findViewById(R.id.loading_no_data_img).isShown());
        assertTrue(gone.findViewById(R.id.loading_no_data_img).isShown());

        // The screen rebuilt as after a rotation: the service tab still opens service information.
        PropertyInfoListActivity rebuilt = HomeSteps.recreate(info);
        ListView servicesAgain = loadedList(rebuilt.getSupportFragmentManager().getFragments().get(1));
        servicesAgain.performItemClick(null, 1, 0);
        PropertyInfoDetailActivity again = HomeSteps.next(PropertyInfoDetailActivity.class);
        assertEquals("服务信息", ((TextView) again.findViewById(R.id.pub_rgt_img_center_title)).getText().toString());
    }
}
