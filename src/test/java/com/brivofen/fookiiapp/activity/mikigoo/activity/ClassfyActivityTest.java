/*
 * Drives the mall's category and search results screens by calling the mall home's JavaScript
 * bridge directly, as the page's script would. mallPage gets that bridge from the mall tab's web
 * view. loaded waits for a results list to fill, and first reads the product name at position 1.
 * One test picks a category, then a product, and checks the product screen's intent extras. The
 * other searches a keyword, clears it to list everything, and flips the price order.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.fragment.MikigooHomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** From the mall's web home, browse a category and search the products, sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class ClassfyActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        HomeSteps.signIn();
    }

    /**
     * The object registered under the name "loadhtml" on the mall home's web view; its methods are
     * what the page's links call.
     */
    private static MikigooHomePageFragment.HtmlBridge mallPage() {
        com.tencent.smtt.sdk.WebView web = MallSteps.mallTab().getView().findViewById(R.id.tentcent_webview);
        return (MikigooHomePageFragment.HtmlBridge) shadowOf(MallSteps.web(web)).getJavascriptInterface("loadhtml");
    }

    private static ListView loaded(MikigooGoodsSearchResultActivity results) {
        ListView list = results.findViewById(R.id.search_result_listview);
        // The count must be above one because first reads position 1 as the first product.
        HomeSteps.idleUntil(() -> list.getAdapter() != null && list.getCount() > 1);
        return list;
    }

    private static String first(ListView list) {
        // Position 1 is taken as the top product of the current order.
        return ((MikigooGoodsSearchEntity) list.getItemAtPosition(1)).pname;
    }

    @Test
    public void browseACategory() {
        mallPage().stepToClassfy();
        ClassfyActivity categories = HomeSteps.next(ClassfyActivity.class);
        ExpandableListView groups = categories.findViewById(R.id.ecom_classfy_exlistview);
        HomeSteps.idleUntil(() -> groups.getExpandableListAdapter() != null);
        View group = HomeSteps.row(groups, "营养保健");
        // The group tap expands 营养保健, so its child row 鱼油 can then be found and tapped.
        groups.performItemClick(group, groups.getPositionForView(group), 0);
        View child = HomeSteps.row(groups, "鱼油");
        groups.performItemClick(child, groups.getPositionForView(child), 0);

        MikigooGoodsSearchResultActivity results = HomeSteps.next(MikigooGoodsSearchResultActivity.class);
        assertEquals("鱼油", ((TextView) results.findViewById(R.id.pub_rgt_img_center_title)).getText().toString());
        ListView list = loaded(results);
        View row = HomeSteps.row(list, "鱼油软胶囊 180粒");
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The product tap starts an activity rather than showing anything on this screen, so the
        // test reads the intent that was started.
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MikigooGoodsShowActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("401", product.getStringExtra("product_id"));
        assertEquals("SKU401", product.getStringExtra("sku_no"));
    }

    @Test
    public void searchAndSort() {
        mallPage().stepToSearch("维生素");
        MikigooGoodsSearchResultActivity results = HomeSteps.next(MikigooGoodsSearchResultActivity.class);
        assertEquals("维生素C咀嚼片 250粒", first(loaded(results)));

        // Typed again and searched: every product, the dearest first; the price tab turns the order.
        EditText keyword = results.findViewById(R.id.zj_search_rgt_img_edit);
        // An empty keyword lists every product.
        keyword.setText("");
        keyword.requestFocus();
        // The editor action reads the activity's focused view, which Robolectric reports only
        // after it is set this way.
        shadowOf(results).setCurrentFocus(keyword); // Robolectric reports the activity's focus only as set
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list reloads in place, so the test waits until its top row changes rather than just
        // until it is filled.
        HomeSteps.idleUntil(() -> first(loaded(results)).equals("婴儿配方奶粉 1段 900g"));
        assertEquals("婴儿配方奶粉 1段 900g", first(loaded(results)));
        // Tapping the price tab reverses the order, putting 维生素C咀嚼片 250粒 on top.
        results.findViewById(R.id.property_search_result_price_layout).performClick();
        HomeSteps.idleUntil(() -> first(loaded(results)).equals("维生素C咀嚼片 250粒"));
        assertEquals("维生素C咀嚼片 250粒", first(loaded(results)));
    }
}
