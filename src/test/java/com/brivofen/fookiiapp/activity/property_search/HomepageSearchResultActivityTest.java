/*
 * Runs the app-wide search from the home page's search box. The @Before step signs in, stores a
 * city name, and opens HomepageSearchResultActivity. search() types words, presses Enter and
 * returns the names listed, so each test compares one joined string. The tests cover a search with
 * a hit, which is stored in the history and opens the goods detail, and a search with no hit,
 * which shows recommended entries and keeps no history.
 */
package com.brivofen.fookiiapp.activity.property_search;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.entity.SearchResultEntity;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search of the whole app from the home page's search box. */
@RunWith(RobolectricTestRunner.class)
public class HomepageSearchResultActivityTest extends JobTestBase {
    private HomepageSearchResultActivity search;

    @Before
    public void openSearch() throws Exception {
        HomeSteps.signIn();
        SharedpreferencesUtil.putString("city_name", "杭州市"); // where the location service found the phone
        HomeSteps.home().getView().findViewById(R.id.property_homepage_search_txt).performClick();
        search = HomeSteps.next(HomepageSearchResultActivity.class);
    }

    /** Types the words and presses the keyboard's Enter; returns the names listed then. */
    private String search(String words) {
        TextView box = search.findViewById(R.id.zj_search_rgt_txt_edit);
        box.setText(words);
        // Only a key-down Enter event is dispatched; the search starts on it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView results = search.findViewById(R.id.home_page_search_result_listview);
        // The wait needs both visibility and an adapter, because the list also shows recommended
        // entries when nothing matches, and the names are read from the adapter.
        idleUntil(() -> results.getVisibility() == View.VISIBLE && results.getAdapter() != null);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            // Each name is followed by ';', so one hit reads "name;" and two hits read "a;b;".
            names.append(((SearchResultEntity) results.getAdapter().getItem(i)).getName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void findsAStoreItemOpensItAndKeepsTheWords() {
        TextView hot = search.findViewById(R.id.home_page_search_result_hot_text);
        // The hot word loads separately, so it is polled before it is read.
        idleUntil(() -> hot.getText().length() > 0);
        assertEquals("家政", hot.getText().toString());

        assertEquals("东北大米 5kg;", search("大米"));
        assertEquals(View.GONE, search.findViewById(R.id.homepage_search_no_result_layout).getVisibility());
        // A search with a hit is kept in the search history.
        assertTrue(HomeDataApi.getSearchHistory(RuntimeEnvironment.getApplication()).contains("大米"));

        ListView results = search.findViewById(R.id.home_page_search_result_listview);
        // Position 0 is the single hit; the goods detail receives pid "301" and appId "21" as
        // string extras.
        results.performItemClick(null, 0, 0);
        PropertyGoodsDetailActivity goods = HomeSteps.next(PropertyGoodsDetailActivity.class);
        assertEquals("301", goods.getIntent().getStringExtra("pid"));
        assertEquals("21", goods.getIntent().getStringExtra("appId"));
    }

    @Test
    public void nothingFoundShowsTheRecommendedAndKeepsNoWords() {
        // There is no match for 钢琴, so the list shows the two recommended entries instead, the
        // no-result layout appears, and the words are not added to the history.
        assertEquals("翠苑便利店;东北大米 5kg;", search("钢琴"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.homepage_search_no_result_layout).getVisibility());
        assertFalse(HomeDataApi.getSearchHistory(RuntimeEnvironment.getApplication()).contains("钢琴"));
    }
}
