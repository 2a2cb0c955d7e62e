/*
 * Checks the property home page fragment against the test server: its title and service grid, a
 * banner click, a service click and the property phone. openHome signs in after freshProcess and
 * keeps the fragment for every test. refresh calls the pull handler directly. Each test changes
 * the server's data, refreshes, and waits until the page shows the change. An unknown service id
 * and an empty phone each end in a toast and not in a new screen.
 */
package com.brivofen.fookiiapp.fragment;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.PropertyHomePageDetailActivity;
import com.brivofen.fookiiapp.activity.login.AccountSteps;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.SharedpreferencesUtil;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * On the home page: its data and a refresh, a banner, a service, the
 * property office's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHomepageFragmentTest extends JobTestBase {
    private PropertyHomepageFragment home;

    @Before
    public void openHome() throws Exception {
        AccountSteps.freshProcess();
        HomeSteps.signIn();
        home = HomeSteps.home();
    }

    private TextView text(int id) {
        return home.getView().findViewById(id);
    }

    /**
     * Pulls the page down. The pull's gesture and header animation need frames that the paused
     * clock does not run: the handler is called as a release past the threshold calls it.
     */
    private void refresh() {
        PtrFrameLayout pull = home.getView().findViewById(R.id.property_homepage_ptr_framelayout);
        // The handler is read through reflection from the layout's field named mPtrHandler and
        // then called with the layout itself.
        PtrHandler handler = ReflectionHelpers.getField(pull, "mPtrHandler");
        handler.onRefreshBegin(pull);
    }

    @Test
    public void showsTheBoundCommunityAndRefreshesIt() {
        assertEquals("翠苑一区", text(R.id.mainpage_titlebar_center_text).getText().toString());
        // The bound community's name is also stored in shared preferences under community_name.
        assertEquals("翠苑一区", SharedpreferencesUtil.getString("community_name"));
        AdapterView<?> services = home.getView().findViewById(R.id.property_homepage_business_grid);
        idleUntil(() -> services.getAdapter().getCount() > 0);
        // Three services are shown, and the more-functions text is visible beside them.
        assertEquals(3, services.getAdapter().getCount());
        assertEquals(View.VISIBLE, text(R.id.property_homepage_more_function_txt).getVisibility());

        // Renames community 31 on the server; only a refresh brings the new name into the title.
        server.find("communities", "community_id", "31").put("community_name", "翠苑新区");
        refresh();
        idleUntil(() -> text(R.id.mainpage_titlebar_center_text).getText().toString().equals("翠苑新区"));
        assertEquals("翠苑新区", text(R.id.mainpage_titlebar_center_text).getText().toString());
    }

    @Test
    public void aBannerWithoutActivityOpensItsPage() {
        ViewPager banners = ((RollPagerView) home.getView().findViewById(R.id.property_homepage_viewpager)).getViewPager();
        // More than one page means the activity and at least one estate banner have loaded.
        idleUntil(() -> banners.getAdapter().getCount() > 1);
        // the activity comes first, then the estate's banners
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);
        ((View) banners.getAdapter().instantiateItem(banners, banners.getCurrentItem())).performClick();
        PropertyHomePageDetailActivity page = HomeSteps.next(PropertyHomePageDetailActivity.class);
        // The detail page receives the banner's link, built on ServerHosts.SERVER.
        assertEquals(ServerHosts.SERVER + "web/news/1", page.getIntent().getStringExtra("content"));
    }

    @Test
    public void aServiceOpensItsScreenAndAnUnknownOneAsksForARefresh() {
        HomeSteps.clickService(home, "家政");
        HomeSteps.next(com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperListActivity.class);

        JSONObject unknown = new JSONObject();
        unknown.put("id", 99); // a service this version of the app does not know
        unknown.put("name", "洗衣");
        // Inserted at the front, so after the refresh it is item 0 of the grid, which the wait
        // checks by id 99.
        server.list("services").add(0, unknown);
        refresh();
        AdapterView<?> services = home.getView().findViewById(R.id.property_homepage_business_grid);
        idleUntil(() -> ((ServiceFunctionEntity) services.getAdapter().getItem(0)).id == 99);
        AccountSteps.freshProcess();
        // Lets the one-second double-tap guard pass so that this click is not dropped.
        HomeSteps.waitOutTapGuard();
        HomeSteps.clickService(home, "洗衣");
        assertEquals("没有这个功能,请在首页中刷新后重新尝试", HomeSteps.toast());
        // No screen is started for a service id the app does not handle.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void callsThePropertyOfficeOrSaysThereIsNoNumber() {
        HomeSteps.clickFunction(home, R.string.call_property_phone);
        Intent dial = HomeSteps.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());

        // Clears corp 11's phone; the wait on HomeDataApi.getServicePhone makes sure the refresh
        // has stored the empty value before the second click.
        server.find("corps", "corp_id", "11").put("service_phone", "");
        refresh();
        idleUntil(() -> HomeDataApi.getServicePhone().isEmpty());
        HomeSteps.clickFunction(home, R.string.call_property_phone);
        assertEquals("未找到物业电话!", HomeSteps.toast());
    }
}
