/*
 * Walks the manual add path through four screens, each reached with HomeSteps.next. The located
 * city is seeded in preferences so that the community list offers its communities. The apply
 * screen's intent is peeked, not taken, before next starts it, so the same form can be reopened
 * later. The test checks for exactly one binding of house "42" before the second try, and that try
 * must show the server's refusal.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * From "我的小区" the owner adds a house by hand: community of the located city, room
 * found by its number, name; the house waits for the estate's review and becomes the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyApplyHouseActivityTest extends JobTestBase {

    @Test
    public void bindsAHouseFoundInACommunity() {
        HomeSteps.signIn();
        SharedpreferencesUtil.putString("province", "浙江省");
        SharedpreferencesUtil.putString("city_name", "杭州市");
        HouseSteps.tapHomeCommunityTitle();
        HouseInfoActivity mine = HomeSteps.next(HouseInfoActivity.class);
        mine.findViewById(R.id.ziizaa_house_info_add_btn).performClick();
        CommunityListActivity communities = HomeSteps.next(CommunityListActivity.class);
        HouseSteps.tapRow(communities.findViewById(R.id.location_city_listview), "翠苑一区");

        HouseForCommunityActivity rooms = HomeSteps.next(HouseForCommunityActivity.class);
        // The room is found by typing its number in the search box before its row is tapped.
        AccountSteps.type(rooms, R.id.location_city_search_edit, "102");
        HouseSteps.tapRow(rooms.findViewById(R.id.location_city_listview), "1幢1单元102");

        // peekNextStartedActivity leaves the intent where it is, so next still finds it, and a
        // copy stays for the second try.
        Intent applyIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PropertyApplyHouseActivity apply = HomeSteps.next(PropertyApplyHouseActivity.class);
        // The apply form arrives filled from the earlier screens: city, community and room.
        assertEquals("杭州", AccountSteps.text(apply, R.id.zj_property_house_select_city_txt));
        assertEquals("翠苑一区", AccountSteps.text(apply, R.id.zj_property_house_select_community_txt));
        assertEquals("1幢1单元102", AccountSteps.text(apply, R.id.zj_property_house_select_house_txt));
        AccountSteps.tap(apply, R.id.pub_rgt_txt_right_txt);
        assertEquals("请填写姓名", AccountSteps.toast());

        AccountSteps.type(apply, R.id.zj_property_house_edit_name_txt, "张三");
        AccountSteps.tap(apply, R.id.pub_rgt_txt_right_txt);
        assertEquals("添加成功!", AccountSteps.toast());
        List<JSONObject> bound = server.all("bindings", "house_id", "42");
        assertEquals(1, bound.size());
        assertEquals("1001", bound.get(0).getString("uid"));
        // is_verified "0": a house added by hand waits for review, unlike one bound with a code.
        assertEquals("0", bound.get(0).getString("is_verified"));
        assertEquals(bound.get(0).getString("row_id"), SharedpreferencesUtil.getCorpRowId());
        // All four screens close after success, but not at the same moment, so the test waits for
        // all of them.
        HomeSteps.idleUntil(() -> mine.isFinishing() && communities.isFinishing() && rooms.isFinishing());
        assertTrue(apply.isFinishing() && mine.isFinishing() && communities.isFinishing() && rooms.isFinishing());

        // The same house a second time is refused by the server.
        PropertyApplyHouseActivity again = HomeSteps.open(PropertyApplyHouseActivity.class, applyIntent);
        // The saved intent reopens the form without the chain of screens; the server refuses a
        // second binding of the same uid and house.
        AccountSteps.type(again, R.id.zj_property_house_edit_name_txt, "张三");
        AccountSteps.tap(again, R.id.pub_rgt_txt_right_txt);
        assertEquals("您已绑定该房屋", AccountSteps.toast());
    }
}
