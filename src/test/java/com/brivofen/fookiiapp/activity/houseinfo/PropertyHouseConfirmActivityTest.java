/*
 * Robolectric tests of the screen where a new user confirms or corrects the houses recommended to
 * them. The setup signs in seeded user 1002 and copies that mobile's "recommend_addr" rows from
 * the stub server into the "recommendHouseInfo" preference. confirmScreen opens the screen from
 * the home community title and checks that it counts two houses. tap finds a row by its address
 * and clicks one of its buttons. After each tap, the tests wait for the tip count to drop, then
 * check the server's "bindings" and "recommend_addr" records, the stored corp row id, and the
 * screen started next.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The houses the estate recommends to a new user are shown before anything else; the user
 * confirms one (it is bound, approved, and becomes the current house) and corrects the other (it
 * goes away); correcting the last one leads to the community list.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHouseConfirmActivityTest extends JobTestBase {

    @Before
    public void signedInWithRecommendations() throws Exception {
        // With hasPass true, this stores the token, uid and corp row id the login would leave. The
        // row id is "0" when user 1002 has no binding yet.
        AccountSteps.signIn(server, "1002", true);
        // The recommended houses the login answer carried, stored as the login stores them.
        ArrayList<BindHouseEntity> recommended = new ArrayList<>();
        // Rows are picked by mobile, not by uid. The "2处" expected in confirmScreen depends on
        // exactly two seeded rows for this mobile.
        for (JSONObject r : server.all("recommend_addr", "mobile", "13800000002")) {
            BindHouseEntity house = new BindHouseEntity();
            house.setOda_id(r.getString("oda_id"));
            house.setIs_deal(r.getString("is_deal"));
            house.setAddress(r.getString("address"));
            recommended.add(house);
        }
        // Written before any screen opens, so the confirm screen reads this list.
        SharedpreferencesUtil.putObject("recommendHouseInfo", recommended);
    }

    private PropertyHouseConfirmActivity confirmScreen() {
        HouseSteps.tapHomeCommunityTitle();
        PropertyHouseConfirmActivity confirm = HomeSteps.next(PropertyHouseConfirmActivity.class);
        // Adding or removing a "recommend_addr" row for 13800000002 changes this count and breaks
        // the check.
        assertTrue(((TextView) confirm.findViewById(R.id.zj_property_house_confirm_tip_txt)).getText().toString()
                .contains("检测到您的2处房产信息"));
        return confirm;
    }

    /**
     * Only the list's child views are scanned (getChildCount), so a row that is not laid out is
     * not found and an AssertionError names the address.
     */
    private static void tap(PropertyHouseConfirmActivity confirm, String address, int button) {
        ListView list = confirm.findViewById(R.id.zj_property_house_confirm_listview);
        // The scan waits until the list shows the address; a scan right after opening could run
        // before the rows exist.
        HomeSteps.idleUntil(() -> HomeSteps.shows(list, address));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (HomeSteps.shows(row, address)) {
                row.findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no house " + address);
    }

    @Test
    public void confirmsOneHouseAndCorrectsTheOther() {
        PropertyHouseConfirmActivity confirm = confirmScreen();
        TextView tip = confirm.findViewById(R.id.zj_property_house_confirm_tip_txt);

        // Confirming this house must bind house_id 44, mark it verified "1", and make its
        // binding's row_id the current corp row id.
        tap(confirm, "甬江花园3幢1单元301", R.id.zj_property_house_confirm_btn);
        // The tip falls from 2 to 1 once the confirmation has been handled.
        HomeSteps.idleUntil(() -> tip.getText().toString().contains("检测到您的1处"));
        JSONObject bound = server.find("bindings", "uid", "1002");
        assertNotNull(bound);
        assertEquals("44", bound.getString("house_id"));
        assertEquals("1", bound.getString("is_verified"));
        assertEquals(bound.getString("row_id"), SharedpreferencesUtil.getCorpRowId());

        // Correcting the other house marks its recommend_addr row (oda_id 63) with is_deal "2" on
        // the server.
        tap(confirm, "翠苑一区2幢2单元201", R.id.zj_property_house_error_confirm_btn);
        HomeSteps.idleUntil(() -> tip.getText().toString().contains("检测到您的0处"));
        assertEquals("2", server.find("recommend_addr", "oda_id", "63").getString("is_deal"));
        // The tip counts 0, yet the adapter must still hold one row.
        assertEquals(1, ((ListView) confirm.findViewById(R.id.zj_property_house_confirm_listview)).getAdapter().getCount());
    }

    @Test
    public void correctingEveryHouseLeadsToTheCommunityList() {
        PropertyHouseConfirmActivity confirm = confirmScreen();
        tap(confirm, "甬江花园3幢1单元301", R.id.zj_property_house_error_confirm_btn);
        // Waits until the first corrected house has left the list, so the next tap cannot hit its
        // stale row.
        HomeSteps.idleUntil(() -> !HomeSteps.shows(confirm.findViewById(R.id.zj_property_house_confirm_listview), "甬江花园"));
        tap(confirm, "翠苑一区2幢2单元201", R.id.zj_property_house_error_confirm_btn);
        // Correcting the last house finishes the screen; the next screen is CommunityListActivity
        // with the extra "flag" set to "1".
        HomeSteps.idleUntil(confirm::isFinishing);
        assertEquals("1", HomeSteps.next(CommunityListActivity.class).getIntent().getStringExtra("flag"));
    }
}
