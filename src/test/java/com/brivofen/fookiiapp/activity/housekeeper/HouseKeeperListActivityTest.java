/*
 * Robolectric tests of the housekeeper list and detail screens. Each test starts with no leftover
 * toast and a signed-in user. loaded waits until the list view turns visible before rows are read.
 * One test walks from the home service "家政" through the list, the first ad's detail, and the dial
 * intent of its call button. The other switches the gender filter through the popup list and reads
 * visibility as empty or not.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Finding a housekeeper: only the ads of owners with a passed real-name authentication are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class HouseKeeperListActivityTest extends JobTestBase {

    @Before
    public void signIn() throws Exception {
        // Clears the toast kept in CustomToast's static field, so a toast from an earlier test is
        // not read as this test's toast.
        AccountSteps.freshProcess();
        HomeSteps.signIn();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The list counts as loaded only once it is VISIBLE; filtersByGender reads GONE as "no ads for
     * this filter".
     */
    private static XListView loaded(HouseKeeperListActivity list) {
        XListView rows = list.findViewById(R.id.hosekeeper_main_listview);
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.VISIBLE);
        return rows;
    }

    @Test
    public void findsAHousekeeperAndCallsHer() {
        HomeSteps.clickService(HomeSteps.home(), "家政");
        HouseKeeperListActivity list = HomeSteps.next(HouseKeeperListActivity.class);
        XListView rows = loaded(list);
        assertEquals("杭州", AccountSteps.text(list, R.id.zj_search_right_txt_function));
        // Two adapter positions are not ads, so a count of 3 means one ad. Position 0 is not an
        // ad, which is why the first ad is read with getView(1, ...).
        assertEquals(1, rows.getAdapter().getCount() - 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("王阿姨", text(row, R.id.housekeeper_name));
        String line = text(row, R.id.housekeeper_gender_age_service);
        // Only the gender prefix and the services suffix are fixed; the age between them is not
        // checked.
        assertTrue(line, line.startsWith("女  ") && line.endsWith("岁  清洁,照顾小孩"));

        // The click uses position 1 so that it matches the row built above.
        rows.performItemClick(row, 1, 0);
        HouseKeeperDetailActivity detail = HomeSteps.next(HouseKeeperDetailActivity.class);
        HomeSteps.idleUntil(() -> !AccountSteps.text(detail, R.id.housekeeper_detail_phone).isEmpty());
        assertEquals("已实名认证", AccountSteps.text(detail, R.id.housekeeper_detail_verify));
        assertEquals("不住家  全职", AccountSteps.text(detail, R.id.housekeepe_type));
        assertTrue(AccountSteps.text(detail, R.id.housekeepe_Id_age_gender).endsWith("ID:701"));
        AccountSteps.tap(detail, R.id.housekeeper_detail_call);
        // The call button starts a dial intent, not a call, so the test reads the next started
        // activity rather than a placed call.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void filtersByGender() {
        HouseKeeperListActivity list = HomeSteps.open(HouseKeeperListActivity.class, null);
        XListView rows = loaded(list);
        // Gender item 1 shows "男" and leaves no matching ad, so the list hides.
        pick(list, 1);
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.GONE);
        assertEquals("男", AccountSteps.text(list, R.id.hosekeeper_main_type_gender_text));
        // Item 2 brings back the single seeded ad.
        pick(list, 2);
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(1, rows.getAdapter().getCount() - 2);
    }

    /**
     * pick opens the gender popup, takes the popup window the application opened last, and clicks
     * the item with its position and id both equal to gender and a null view. It then idles the
     * main looper so the selection's handlers run before the caller waits.
     */
    private static void pick(HouseKeeperListActivity list, int gender) {
        AccountSteps.tap(list, R.id.hosekeeper_main_type_gender_layout);
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_listview);
        items.performItemClick(null, gender, gender);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
