/*
 * Before each test, two more bindings for uid "1001" are added to the stub server, next to the
 * owner's existing one. Row "52" is for house "44"; row "53" is for house "42". The test opens
 * HouseInfoActivity from the home title and finds each house's row by its address text. It checks
 * the button label, the saved current row id, the home title and the server records after a switch
 * and after an unbind.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.fragment.PropertyHomepageFragment;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "我的小区" lists the owner's houses; a tapped house becomes the default one the home page
 * shows, an approved house can be unbound (the first one left becoming the default), a house under
 * review cannot.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseInfoActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        // The owner has two more houses: an approved one in another community, one under review.
        server.list("bindings").add(binding("52", "44", "1"));
        server.list("bindings").add(binding("53", "42", "0"));
    }

    /**
     * Builds a binding record in the shape the stub server stores; is_select "0" means the added
     * house is not the default, and selecting one turns it to "1".
     */
    private static JSONObject binding(String rowId, String houseId, String verified) {
        JSONObject b = new JSONObject();
        b.put("row_id", rowId);
        b.put("uid", "1001");
        b.put("house_id", houseId);
        b.put("owner_name", "张三");
        b.put("is_verified", verified);
        b.put("is_select", "0");
        return b;
    }

    @Test
    public void switchesTheDefaultHouseAndUnbindsIt() {
        HomeSteps.signIn();
        // Same order as HouseSteps.tapHomeCommunityTitle: sign in, freshProcess, then home.
        AccountSteps.freshProcess();
        PropertyHomepageFragment home = HomeSteps.home();
        TextView homeTitle = home.getView().findViewById(R.id.mainpage_titlebar_center_text);
        home.getView().findViewById(R.id.mainpage_titlebar_property_layout).performClick();
        HouseInfoActivity mine = HomeSteps.next(HouseInfoActivity.class);
        ListView houses = mine.findViewById(R.id.ziizaa_house_info_listview);
        HomeSteps.idleUntil(() -> HomeSteps.shows(houses, "甬江花园3幢1单元301"));
        // Binding 53 (house "42", this address) is under review, so its button reads "审核中" instead
        // of "解绑".
        assertEquals("审核中", deleteButton(houses, "翠苑一区1幢1单元102").getText().toString());
        assertEquals("解绑", deleteButton(houses, "甬江花园3幢1单元301").getText().toString());

        // The tap makes binding 52 the default: its row id is saved, the server sets its is_select
        // to "1", and the home title changes to its community.
        HouseSteps.tapRow(houses, "甬江花园3幢1单元301");
        assertEquals("52", SharedpreferencesUtil.getCorpRowId());
        HomeSteps.idleUntil(() -> "甬江花园".equals(homeTitle.getText().toString()));
        assertEquals("甬江花园", homeTitle.getText().toString());
        assertEquals("1", server.find("bindings", "row_id", "52").getString("is_select"));

        // Reads the switch's toast first, so the toast checked after the unbind is the unbind's
        // own.
        HomeSteps.toast();
        deleteButton(houses, "甬江花园3幢1单元301").performClick();
        // The unbind asks for confirmation in a dialog whose commit button uses the
        // app_exit_commit_button id.
        AccountSteps.tapInDialog(R.id.app_exit_commit_button);
        assertEquals("解绑成功", AccountSteps.toast());
        assertNull(server.find("bindings", "row_id", "52"));
        // With 52 removed, the default falls back to row "51", the first house left, and the home
        // title follows it.
        assertEquals("51", SharedpreferencesUtil.getCorpRowId());
        HomeSteps.idleUntil(() -> "翠苑一区".equals(homeTitle.getText().toString()));
        assertEquals("翠苑一区", homeTitle.getText().toString());
    }

    /**
     * Scans only the list's child views, the rows now laid out, and returns the delete button of
     * the first row that shows the address; an address not on screen fails the test.
     */
    private static Button deleteButton(ListView houses, String address) {
        for (int i = 0; i < houses.getChildCount(); i++) {
            View row = houses.getChildAt(i);
            if (HomeSteps.shows(row, address)) return row.findViewById(R.id.ziizaa_house_list_item_delete_image);
        }
        throw new AssertionError("no house " + address);
    }
}
