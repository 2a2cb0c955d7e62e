/*
 * Types a search term into the store's search box, picks the single matching good from the results
 * grid, and goes on to the check-out list. Data flows from the store screen's edit box to the
 * search screen's grid and running total, then into InventoryActivity. The check-out screen then
 * adds the store's delivery fee. The steps must run in order, because each screen is reached from
 * the one before it through HomeSteps.next.
 */
package com.brivofen.fookiiapp.activity.property_store;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.cell;
import static com.brivofen.fookiiapp.activity.property_store.StoreSteps.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching the store's goods, picking from the results and going on to the check-out list. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class PropertyStoreSearchActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    @Test
    public void searchPickAndCheckOut() throws Exception {
        PropertyMainActivity store = StoreSteps.store();
        // The user taps the search box (Robolectric keeps the activity's focused view itself) and types.
        store.searchEdit.requestFocus();
        shadowOf(store).setCurrentFocus(store.searchEdit);
        store.searchEdit.setText("米");
        // Sending IME_ACTION_SEARCH to the editor acts like pressing the keyboard's search key.
        // The search screen is opened from that editor action, not from a button.
        store.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PropertyStoreSearchActivity search = HomeSteps.next(PropertyStoreSearchActivity.class);
        // Both a set adapter and laid-out children are needed. StoreSteps.cell only looks at the
        // grid's visible children.
        idleUntil(() -> search.gridView.getAdapter() != null && search.gridView.getChildCount() > 0);
        // Only one good matches "米", so the later picks and totals refer to that one item.
        assertEquals(1, search.gridView.getAdapter().getCount());

        // Pressing "+" once on the rice cell puts one unit in the cart. The cell's count becomes
        // "1", and the running total becomes that single item's price, 35.00.
        press(search.gridView, "东北大米 5kg", R.id.property_store_grid_add_num, 1);
        assertEquals("1", StoreSteps.text(cell(search.gridView, "东北大米 5kg"), R.id.property_store_grid_good_num));
        assertEquals("35.00", search.totalPriceText.getText().toString());

        HomeSteps.waitOutTapGuard(); // the app's fast-click guard compares wall-clock times
        search.findViewById(R.id.goto_pay).performClick();
        InventoryActivity list = HomeSteps.next(InventoryActivity.class);
        // The store's delivery terms came along: below 50.00 the fee of 5.00 is added.
        assertEquals("￥40.00", list.totalPriceText.getText().toString());
        assertEquals("￥5.00", list.carriageTxt.getText().toString());
    }
}
