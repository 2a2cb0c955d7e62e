/*
 * Helpers shared by the store tests that reach the community store and read its category pages and
 * goods cells. store() drives home → more services → the service with id 4, then waits for the
 * category pager. page() waits for one category fragment's grid to load its goods. cell() and
 * press() find a visible goods cell by the name it shows and tap its buttons. Every lookup runs
 * the main looper or waits first, so it reads what is on screen after pending work has run.
 */
package com.brivofen.fookiiapp.activity.property_store;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.fragment.PropertyStoreGoodsFragment;

import java.util.concurrent.atomic.AtomicReference;

/** For the community store job tests: the store reached from home, its category pages and goods cells. */
public class StoreSteps {

    /** Home → "more" services (the home shows the first three) → the service of id 4 "社区小店" → the store. */
    public static PropertyMainActivity store() {
        HomeSteps.home().getView().findViewById(R.id.property_homepage_more_function_layout).performClick();
        ListView more = HomeSteps.next(PropertyMoreFunctionActivity.class).findViewById(R.id.property_more_function_listview);
        // Every row of the "more" list whose entity id is 4 is clicked, without stopping at the
        // first. The position is passed as both position and id, and the view is null.
        for (int i = 0; i < more.getCount(); i++) {
            if (((ServiceFunctionEntity) more.getItemAtPosition(i)).id == 4) more.performItemClick(null, i, i);
        }
        PropertyMainActivity store = HomeSteps.next(PropertyMainActivity.class);
        ViewPager pager = store.findViewById(R.id.pager);
        // The pager's adapter is set only once the store's categories have loaded. The assert that
        // follows turns a wait that ends without it into a named failure.
        idleUntil(() -> pager.getAdapter() != null);
        assertNotNull("store categories loaded", pager.getAdapter());
        return store;
    }

    /** The goods grid of the category page at that position, its goods loaded. */
    public static GridView page(PropertyMainActivity store, int position) {
        // The lambda cannot assign a local variable, so the found grid is passed out through this
        // holder.
        AtomicReference<GridView> grid = new AtomicReference<>();
        idleUntil(() -> {
            for (Fragment f : store.getSupportFragmentManager().getFragments()) {
                // A fragment matches only if its "position" argument equals the requested page and
                // its view exists. Pages the pager has not created yet are skipped until a later
                // pass of the wait.
                if (f instanceof PropertyStoreGoodsFragment && f.getArguments().getInt("position") == position && f.getView() != null) {
                    GridView g = f.getView().findViewById(R.id.property_store_goods_grid);
                    // The grid counts only when its adapter has goods and it has laid out child
                    // views. If several fragments match, the last one checked is kept.
                    if (g.getAdapter() != null && g.getAdapter().getCount() > 0 && g.getChildCount() > 0) grid.set(g);
                }
            }
            return grid.get() != null;
        });
        // If the wait ended without a loaded grid, this fails with the page number in the message.
        assertNotNull("goods page " + position + " loaded", grid.get());
        return grid.get();
    }

    /** The shown cell of the grid that shows the goods of that name. */
    public static View cell(GridView grid, String name) {
        // Pending main-thread work runs first so the grid's children reflect the latest data. Only
        // on-screen children are scanned, so a good scrolled out of view gives the AssertionError
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (HomeSteps.shows(grid.getChildAt(i), name)) return grid.getChildAt(i);
        }
        throw new AssertionError("no cell shows " + name);
    }

    /** Clicks a button of the goods cell of that name ("+" property_store_grid_add_num, "−" ..._minus_num). */
    public static void press(GridView grid, String name, int button, int times) {
        // The cell is looked up again by name before every click. A cell the grid rebinds after a
        // click is therefore still the one pressed.
        for (int i = 0; i < times; i++) cell(grid, name).findViewById(button).performClick();
    }

    public static String text(View view, int id) {
        // The view with that id must be a TextView, or the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
