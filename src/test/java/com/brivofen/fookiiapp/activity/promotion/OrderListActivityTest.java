/*
 * Reaches the offer orders through the last home tab, 定制订单, and the 特价活动 switch. It then pays an
 * unpaid order twice: once after the offer's stock on the server is set to zero, and once after
 * the stock is restored. offerOrders() and payRow() are public static so other tests can repeat
 * the same path. The test edits server records in place between taps and relies on the app reading
 * them on its next request.
 */
package com.brivofen.fookiiapp.activity.promotion;

import static com.brivofen.fookiiapp.activity.HomeSteps.idleUntil;
import static com.brivofen.fookiiapp.activity.promotion.PromotionSteps.rows;
import static com.brivofen.fookiiapp.activity.promotion.PromotionSteps.text;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.brivofen.fookiiapp.fragment.PersonCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** The offer orders under 我的 → 定制订单, and paying an unpaid one again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class OrderListActivityTest extends JobTestBase {

    @Before
    public void signedIn() throws Exception {
        HomeSteps.signIn();
    }

    /** 我的 (the last tab) → 定制订单 → the tab "特价活动". */
    public static ListView offerOrders() {
        // The last tab is selected again on each poll, because PersonCenterFragment's view exists
        // only after the tab change has been processed. The AtomicReference carries the found view
        // out of the lambda, which cannot assign to a local.
        FragmentActivity tabs = HomeSteps.home().getActivity();
        TabLayout tabLayout = (TabLayout) tabs.findViewById(R.id.tabLayout);
        AtomicReference<View> myOrders = new AtomicReference<>();
        idleUntil(() -> {
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonCenterFragment && f.getView() != null) {
                    myOrders.set(f.getView().findViewById(R.id.person_center_order_layout));
                }
            }
            return myOrders.get() != null;
        });
        myOrders.get().performClick();
        OrderListActivity orders = HomeSteps.next(OrderListActivity.class);
        // The order list must open with 特价活动 on its right button; clicking it switches the list to
        // offer orders.
        assertEquals("特价活动", orders.rightBtn.getText().toString());
        orders.rightBtn.performClick();
        return (ListView) orders.findViewById(R.id.promotion_order_list_listview);
    }

    public static void payRow(ListView list) {
        HomeSteps.waitOutTapGuard(); // the app's fast-click guard compares wall-clock times
        // Only the first row's pay button is tapped. The rows are rebuilt from the adapter on each
        // call, so the row reflects the current data.
        rows(list)[0].findViewById(R.id.promotion_order_list_item_pay_btn).performClick();
    }

    @Test
    public void payAnUnpaidOrderAgain() throws Exception {
        ListView list = offerOrders();
        View row = rows(list)[0];
        // The seeded order starts unpaid, with its pay button showing.
        assertEquals("未支付", text(row, R.id.promotion_order_list_item_statu_txt));
        assertEquals(View.VISIBLE, row.findViewById(R.id.promotion_order_list_item_pay_btn).getVisibility());

        // The offer has sold out meanwhile: the server refuses, the app says why.
        JSONObject offer = server.find("promotions", "id", "401");
        // The offer's server record is changed in place, so the next pay request finds no stock
        // left.
        offer.put("limit_nums", 0);
        payRow(list);
        // The refusal arrives asynchronously, so its toast is polled for before it is read back.
        idleUntil(() -> "库存不足，无法支付".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("库存不足，无法支付", HomeSteps.toast());

        // Stock is restored to 8, and the next PayTask result is set up before the tap so the
        // second attempt goes through.
        offer.put("limit_nums", 8);
        PayTask.setNextOrderPaid();
        payRow(list);
        JSONObject order = server.find("promotion_orders", "order_sn", "PM202406101");
        // pay_state 2 on the server is the paid state, which the list then shows as 待发货.
        // rows(list) is called again inside the poll because row views captured earlier are
        // snapshots.
        idleUntil(() -> order.getIntValue("pay_state") == 2);
        idleUntil(() -> text(rows(list)[0], R.id.promotion_order_list_item_statu_txt).equals("待发货"));
        assertEquals("待发货", text(rows(list)[0], R.id.promotion_order_list_item_statu_txt));
        // Stock falls from 8 to 7: one unit for this order.
        assertEquals(7, offer.getIntValue("limit_nums"));
    }
}
