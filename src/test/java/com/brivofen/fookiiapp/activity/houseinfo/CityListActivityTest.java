/*
 * Seeds the located province and city into preferences and opens the community list from the home
 * title via HouseSteps. It then goes to CityListActivity twice: once picking a searched city from
 * the list, once picking the located city shown above it. After each pick, the community list's
 * title and rows are polled until they reflect the chosen city. The absence of the other city's
 * community shows that the rows were replaced, not appended to.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user without a house goes from the home page's community title to the community
 * list, picks a city there (searched, or the located one) and gets that city's communities.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        AccountSteps.signIn(server, "1002", true);
    }

    @Test
    public void picksACityForTheCommunityList() {
        // Where the phone was located, as the location listener saves it.
        SharedpreferencesUtil.putString("province", "浙江省");
        SharedpreferencesUtil.putString("city_name", "杭州市");
        HouseSteps.tapHomeCommunityTitle();
        CommunityListActivity communities = HomeSteps.next(CommunityListActivity.class);
        TextView title = communities.findViewById(R.id.pub_rgt_txt_center_title);
        ListView communityList = communities.findViewById(R.id.location_city_listview);
        // Here the title shows the short "杭州"; after a city is picked from the list it shows the
        // listed name as is, "宁波市".
        assertEquals("杭州", title.getText().toString());
        HomeSteps.idleUntil(() -> HomeSteps.shows(communityList, "翠苑一区"));

        title.performClick();
        CityListActivity cities = HomeSteps.next(CityListActivity.class);
        ListView cityList = cities.findViewById(R.id.location_city_listview);
        HomeSteps.idleUntil(() -> HomeSteps.shows(cityList, "宁波市"));
        assertTrue(HomeSteps.shows(cityList, "杭州市"));
        // Typing "宁" and tapping search narrows the list, and the check is that "杭州市" goes away.
        AccountSteps.type(cities, R.id.location_city_search_edit, "宁");
        AccountSteps.tap(cities, R.id.location_city_search_btn);
        HomeSteps.idleUntil(() -> !HomeSteps.shows(cityList, "杭州市"));
        assertFalse(HomeSteps.shows(cityList, "杭州市"));

        // Picking a row finishes the city list, and the community list then shows that city's
        // communities.
        HouseSteps.tapRow(cityList, "宁波市");
        HomeSteps.idleUntil(() -> HomeSteps.shows(communityList, "甬江花园"));
        assertTrue(cities.isFinishing());
        assertEquals("宁波市", title.getText().toString());
        assertFalse(HomeSteps.shows(communityList, "翠苑一区"));

        // Back to the located city: its id comes from the app's region list.
        title.performClick();
        // A new CityListActivity is opened; the located city sits in its own text view above the
        // list, not as a row.
        cities = HomeSteps.next(CityListActivity.class);
        TextView located = cities.findViewById(R.id.location_city_name_text);
        // The located city's text is the short name, and tapping it brings back the same
        // communities the first visit showed.
        assertEquals("杭州", located.getText().toString());
        located.performClick();
        HomeSteps.idleUntil(() -> HomeSteps.shows(communityList, "翠苑一区"));
        assertEquals("杭州", title.getText().toString());
    }
}
