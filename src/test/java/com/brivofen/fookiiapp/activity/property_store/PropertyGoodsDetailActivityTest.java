/*
 * Opens a store item from the home search and checks its name, prices, stock and hidden layout. It
 * then sets the item's stock on the server to zero and opens the same search result again. The
 * second detail must show the sold-out text and no buy button. The search screen stays open
 * throughout, so both details start from the same result row.
 */
package com.brivofen.fookiiapp.activity.property_store;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.property_search.HomepageSearchResultActivity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A store item found by the home search: its prices and stock, no counter from the search. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyGoodsDetailActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
        SharedpreferencesUtil.putString("city_name", "杭州市"); // where the location wrapper keeps the located city
    }

    @Test
    public void storeItemFromTheHomeSearch() {
        HomeSteps.home().getView().findViewById(R.id.property_homepage_search_txt).performClick();
        HomepageSearchResultActivity search = HomeSteps.next(HomepageSearchResultActivity.class);
        EditText key = search.findViewById(R.id.zj_search_rgt_txt_edit);
        key.setText("大米");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView results = search.findViewById(R.id.home_page_search_result_listview);
        // Both an adapter and at least one row are needed before position 0 can be clicked.
        idleUntil(() -> results.getAdapter() != null && results.getCount() > 0);

        results.performItemClick(null, 0, 0);
        PropertyGoodsDetailActivity detail = HomeSteps.next(PropertyGoodsDetailActivity.class);
        // The detail's name loads asynchronously and is polled before any other field is read.
        idleUntil(() -> detail.goodsNameTxt.getText().length() > 0);
        assertEquals("东北大米 5kg", detail.goodsNameTxt.getText().toString());
        assertEquals("￥35.00", detail.goodsCurrPriceTxt.getText().toString());
        assertEquals("￥39.90", detail.goodsPrevPriceTxt.getText().toString());
        assertEquals("库存量:20", detail.storageTxt.getText().toString());
        // goodsDetailLayout stays hidden for an item opened from the search.
        assertEquals(View.GONE, detail.goodsDetailLayout.getVisibility());

        // Sold out meanwhile: "库存不足", and no buy button.
        server.find("goods", "pid", "301").put("storage", 0);
        results.performItemClick(null, 0, 0);
        PropertyGoodsDetailActivity soldOut = HomeSteps.next(PropertyGoodsDetailActivity.class);
        idleUntil(() -> soldOut.goodsNameTxt.getText().length() > 0);
        assertEquals("库存不足", soldOut.storageTxt.getText().toString());
        // With no stock, the detail shows 库存不足 and hides its buy button.
        assertEquals(View.GONE, soldOut.submitGoodsBtn.getVisibility());
    }
}
