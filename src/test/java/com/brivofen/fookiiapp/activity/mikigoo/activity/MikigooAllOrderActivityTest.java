/*
 * Runs the mall order page against orders held by the test server. The first test checks the
 * counts for each state, opens the orders awaiting receipt and confirms one. The second lists all
 * orders, filters to unpaid ones, cancels one with a reason and tries to pay an expired one. order
 * finds a row by its "订单号：" label, and text reads a view in it. Each action is checked both on
 * screen, through a toast, and in the server's records.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
 * The mall order page counts the orders by state and lists them; a shipped order's receipt is
 * confirmed, an unpaid one is cancelled with a reason (or by itself when paid after it expired).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooAllOrderActivityTest extends JobTestBase {

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
    }

    private static View order(MikigooAllOrderActivity orders, String orderSn) {
        // Rows are found by the text they show, the order number with its label.
        return MallOrderSteps.row((ListView) orders.findViewById(R.id.main_expandable_list_view), "订单号：" + orderSn);
    }

    private static String text(View row, int id) {
        return ((TextView) MallOrderSteps.in(row, id)).getText().toString();
    }

    @Test
    public void countsAndConfirmReceipt() throws Exception {
        MikigooSettingActivity page = MallOrderSteps.mallOrderPage();
        TextView unpaid = page.findViewById(R.id.number_1);
        // The counts arrive from the server, so the test waits until the first one is filled.
        HomeSteps.idleUntil(() -> unpaid.getText().length() > 0);
        // Two unpaid orders, and one each in the other four states.
        assertEquals("2", unpaid.getText().toString());
        for (int id : new int[]{R.id.number_2, R.id.number_3, R.id.number_4, R.id.number_5}) {
            assertEquals("1", ((TextView) page.findViewById(id)).getText().toString());
        }

        // state_3 opens the list of orders awaiting receipt.
        page.findViewById(R.id.state_3).performClick();
        MikigooAllOrderActivity orders = MallOrderSteps.orderList();
        assertEquals("待收货", ((TextView) orders.findViewById(R.id.pub_rgt_txt_center_title)).getText().toString());
        View shipped = order(orders, "2024062000704");
        assertEquals("等待收货", text(shipped, R.id.order_state));
        assertEquals("共3件商品", text(shipped, R.id.goods_count));
        assertEquals("总金额：￥376.00", text(shipped, R.id.total_price));
        assertEquals(View.VISIBLE, MallOrderSteps.in(shipped, R.id.logistic_button).getVisibility());
        assertEquals("确认收货", text(shipped, R.id.button2));
        MallOrderSteps.in(shipped, R.id.button2).performClick();
        HomeSteps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("确认收货成功", HomeSteps.toast());
        // Confirming receipt moves the order's status on the server to "3".
        assertEquals("3", server.find("mall_orders", "order_sn", "2024062000704").getString("order_status"));
    }

    @Test
    public void cancelAnUnpaidOrderOrAnExpiredOne() throws Exception {
        // person_info_dingdan_layout opens the list of all orders.
        MallOrderSteps.mallOrderPage().findViewById(R.id.person_info_dingdan_layout).performClick();
        MikigooAllOrderActivity orders = MallOrderSteps.orderList();
        ListView list = orders.findViewById(R.id.main_expandable_list_view);
        // Six orders: the adapter's count minus the list's header and footer views.
        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // The title's filter: "等待付款".
        orders.findViewById(R.id.pub_rgt_txt_center_title).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView states = filter.getContentView().findViewById(R.id.pop_listview);
        // Position 1 of the filter's list is 等待付款.
        states.performItemClick(states.getChildAt(1), 1, 1);
        // The filter is done when the popup has closed, the top order has status "0" and exactly
        // two orders remain.
        HomeSteps.idleUntil(() -> !filter.isShowing() && ((MikigooOrderEntity) list.getItemAtPosition(1)).order_status.equals("0")
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        // "取消订单": a reason, then the confirmation.
        MallOrderSteps.in(order(orders, "2024062000701"), R.id.button1).performClick();
        ListView reasons = MallOrderSteps.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The chosen reason is kept so it can be compared with what the server stored.
        String reason = (String) reasons.getItemAtPosition(1);
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        assertTrue(HomeSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲，确认要取消订单吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button).performClick();
        HomeSteps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单已取消", HomeSteps.toast());
        // A cancelled order has status "8" on the server and keeps the chosen reason.
        assertEquals("8", server.find("mall_orders", "order_sn", "2024062000701").getString("order_status"));
        assertEquals(reason, server.find("mall_orders", "order_sn", "2024062000701").getString("cancel_reason"));
        assertEquals("4", server.find("mall_products", "pid", "403").getString("storage"));

        // Paying an order past its time cancels it instead.
        HomeSteps.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // On an unpaid row, button2 pays.
        MallOrderSteps.in(order(orders, "2024062000702"), R.id.button2).performClick();
        assertEquals("当前订单已经失效!", HomeSteps.toast());
        HomeSteps.idleUntil(() -> "8".equals(server.find("mall_orders", "order_sn", "2024062000702").getString("order_status")));
        // When an expired order is cancelled this way, no reason is stored.
        assertEquals("", server.find("mall_orders", "order_sn", "2024062000702").getString("cancel_reason"));
        // No payment screen was started.
        assertEquals(null, shadowOf(orders).getNextStartedActivity());
    }
}
