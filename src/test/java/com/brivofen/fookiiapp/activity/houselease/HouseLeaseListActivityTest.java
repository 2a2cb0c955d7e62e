/*
 * Robolectric tests of the house lease list and detail screens, run as a signed-in user whose
 * located city is stored as "杭州市". loaded waits for the list to turn visible. One test goes from
 * the home service "房屋租售" to the one listed house, checks its detail fields and facility boxes,
 * and reads the owner's dial intent. The other runs two searches from the keyboard's search action
 * and uses list visibility to tell no match from one match.
 */
package com.brivofen.fookiiapp.activity.houselease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.utils.tools.SharedpreferencesUtil;
import com.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Finding a house to rent in the located city. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class HouseLeaseListActivityTest extends JobTestBase {

    @Before
    public void signIn() throws Exception {
        AccountSteps.freshProcess();
        HomeSteps.signIn();
        // Written after HomeSteps.signIn, so this city is the value the list screens find stored.
        SharedpreferencesUtil.putString("city_name", "杭州市"); // where the location put the phone
    }

    private static XListView loaded(HouseLeaseListActivity list) {
        XListView rows = list.findViewById(R.id.house_lease_company_list);
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.VISIBLE);
        return rows;
    }

    @Test
    public void findsAHouseAndCallsItsOwner() {
        HomeSteps.clickService(HomeSteps.home(), "房屋租售");
        XListView rows = loaded(HomeSteps.next(HouseLeaseListActivity.class));
        // Two adapter positions are not houses, so one house is listed, at position 1.
        assertEquals(1, rows.getAdapter().getCount() - 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("翠苑一区精装两室", ((TextView) row.findViewById(R.id.house_lease_allname)).getText().toString());
        // Price is shown with the unit "元/月" after the number, here 3500.
        assertEquals("3500元/月", ((TextView) row.findViewById(R.id.house_lease_prise)).getText().toString());

        rows.performItemClick(row, 1, 0);
        HouseLeaseDetailActivity detail = HomeSteps.next(HouseLeaseDetailActivity.class);
        // Detail fields are read only after the phone is filled, which marks the detail as loaded.
        HomeSteps.idleUntil(() -> !AccountSteps.text(detail, R.id.house_detail_phone).isEmpty());
        assertEquals("2室1厅1卫", AccountSteps.text(detail, R.id.house_detail_huxing));
        assertEquals("89平", AccountSteps.text(detail, R.id.house_detail_mianji));
        assertEquals("1层/共6层", AccountSteps.text(detail, R.id.house_detail_loucen));
        assertEquals("翠苑一区", AccountSteps.text(detail, R.id.house_detail_wuye));
        // Facilities are check boxes; the seeded house has a bed ("chuang") but no TV ("dianshi").
        assertTrue(((CompoundButton) detail.findViewById(R.id.house_detail_radiochuang)).isChecked());
        assertFalse(((CompoundButton) detail.findViewById(R.id.house_detail_radiodianshi)).isChecked());
        AccountSteps.tap(detail, R.id.house_detail_call);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void searchesByCommunityOrAddress() {
        // Opened directly with no extras, not through the home service.
        HouseLeaseListActivity list = HomeSteps.open(HouseLeaseListActivity.class, null);
        XListView rows = loaded(list);
        EditText search = list.findViewById(R.id.zj_search_rgt_txt_edit);
        search.setText("别墅");
        // The search is sent as the editor action a keyboard search key would send.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "别墅" matches no house, so the list hides.
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.GONE);
        // The address part "1幢1单元" matches the seeded house, so one row returns.
        search.setText("1幢1单元");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeSteps.idleUntil(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(1, rows.getAdapter().getCount() - 2);
    }
}
