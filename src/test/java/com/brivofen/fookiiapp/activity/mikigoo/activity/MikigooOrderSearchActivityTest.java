/*
 * Opens the order search screen as the order list would, then lists all six of the user's orders.
 * It narrows them first by a product word and then by an order number, opens the single match's
 * details and cancels that order from its search row. search() focuses the field, types the words
 * and sends the keyboard's search action, and rows(list) counts the order rows shown. The cancel
 * reason picked in the dialog is what the server stores.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static com.brivofen.fookiiapp.activity.HomeSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order search lists the user's orders whose number or goods contain the words typed; an
 * order opens its details, and an unpaid one is cancelled at once with the reason picked. (The order
 * list hides its entry to this screen, so the test opens it as the list would.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooOrderSearchActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
    }

    private static void search(MikigooOrderSearchActivity search, String words) {
        EditText edit = search.findViewById(R.id.zj_search_rgt_txt_edit);
        shadowOf(search).setCurrentFocus(edit); // the tap into the field
        edit.setText(words);
        // The search action is sent after setText, so the search reads the new words.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchOrdersAndOpenOne() throws Exception {
        MikigooOrderSearchActivity search = HomeSteps.open(MikigooOrderSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MikigooOrderSearchActivity.class));
        ListView list = search.findViewById(R.id.main_expandable_list_view);
        // With nothing typed, all six orders are listed.
        HomeSteps.idleUntil(() -> rows(list) == 6);
        assertEquals(6, rows(list));

        search(search, "鱼油");
        HomeSteps.idleUntil(() -> rows(list) == 2);
        // The two matches come back with 2024062000705 ahead of 2024062000704.
        assertEquals("2024062000705", ((MikigooOrderEntity) list.getItemAtPosition(1)).order_sn);
        assertEquals("2024062000704", ((MikigooOrderEntity) list.getItemAtPosition(2)).order_sn);
        // A full order number also matches, leaving exactly one row.
        search(search, "2024062000701");
        HomeSteps.idleUntil(() -> rows(list) == 1);

        View row = MallOrderSteps.row(list, "订单号：2024062000701");
        list.performItemClick(row, list.getPositionForView(row), 0);
        MikigooOrderDetailActivity detail = HomeSteps.next(MikigooOrderDetailActivity.class);
        HomeSteps.idleUntil(() -> HomeSteps.shows(detail.getWindow().getDecorView(), "维生素C咀嚼片 250粒"));
        assertTrue(HomeSteps.shows(detail.getWindow().getDecorView(), "订单总金额：¥108.00"));

        // "取消订单" here cancels at once with the reason picked.
        MallOrderSteps.in(row, R.id.button1).performClick();
        ListView reasons = MallOrderSteps.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Picks the first reason; the same list item is compared below with the stored
        // cancel_reason.
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        HomeSteps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单已取消", HomeSteps.toast());
        // After this cancel, the server stores order_status 8 for the order.
        assertEquals("8", server.find("mall_orders", "order_sn", "2024062000701").getString("order_status"));
        assertEquals(reasons.getItemAtPosition(0), server.find("mall_orders", "order_sn", "2024062000701").getString("cancel_reason"));
    }
}
