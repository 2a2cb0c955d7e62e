/*
 * Walks the store's category pages and the goods grid of each. It checks the prices and stock
 * shown per item, the quantity controls, and a per-buyer limit. Quantities are picked on both
 * pages, and the test checks that the store's single total adds them together. StoreSteps supplies
 * the page, cell lookup, text reading and button pressing.
 */
package com.brivofen.fookiiapp.activity.property_store;

import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.cell;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.page;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.press;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store's categories, each item's price and stock, quantities picked on two pages, one total. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyMainActivityTest extends JobTestBase {
    private static final int ADD = R.id.property_store_grid_add_num;
    /**
     * The minus button's id in a grid cell; press() taps this or ADD the given number of times.
     */
    private static final int MINUS = R.id.property_store_grid_minus_num;

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void pickQuantitiesOnTwoCategories() {
        PropertyMainActivity store = StoreSteps.store();
        ViewPager pager = store.findViewById(R.id.pager);
        // Page titles come from the pager's adapter, in category order.
        assertEquals("粮油", pager.getAdapter().getPageTitle(0));
        assertEquals("饮品", pager.getAdapter().getPageTitle(1));

        GridView grains = page(store, 0);
        View rice = cell(grains, "东北大米 5kg");
        assertEquals("￥35.00", text(rice, R.id.property_store_grid_goods_disscount_price));
        assertEquals("￥39.90", text(rice, R.id.property_store_grid_goods_price));
        View noodles = cell(grains, "挂面 1kg");
        // An item with no stock shows 库存不足 and hides its quantity controls.
        assertEquals("库存不足", text(noodles, R.id.property_store_grid_stocknum));
        assertEquals(View.GONE, noodles.findViewById(R.id.property_store_grid_num_layout).getVisibility());

        // Three adds and one minus leave 2, and the total is 2 × 35.00 = 70.00.
        press(grains, "东北大米 5kg", ADD, 3);
        press(grains, "东北大米 5kg", MINUS, 1);
        assertEquals("2", text(cell(grains, "东北大米 5kg"), R.id.property_store_grid_good_num));
        assertEquals("70.00", store.totalPriceText.getText().toString());
        // Pressing minus at 0 keeps the count at 0.
        press(grains, "花生油 1.8L", MINUS, 1);
        assertEquals("0", text(cell(grains, "花生油 1.8L"), R.id.property_store_grid_good_num));

        // The time-limited juice: its own price, at most 2 for one buyer.
        pager.setCurrentItem(1);
        GridView drinks = page(store, 1);
        View juice = cell(drinks, "鲜榨橙汁 1L");
        assertEquals("￥9.90", text(juice, R.id.property_store_grid_goods_disscount_price));
        // The per-buyer limit of 2 is shown on the juice's cell.
        assertEquals("2", text(juice, R.id.property_main_gridview_can_shop_num_text));
        // The third add is refused with a toast and the count stays at 2. The total grows by 2 ×
        // 9.90 = 19.80, from 70.00 to 89.80, so picks on both pages add into one total.
        press(drinks, "鲜榨橙汁 1L", ADD, 3);
        assertEquals("您购买的数量已超过限购数量!", HomeSteps.toast());
        assertEquals("2", text(cell(drinks, "鲜榨橙汁 1L"), R.id.property_store_grid_good_num));
        assertEquals("89.80", store.totalPriceText.getText().toString());
    }
}
