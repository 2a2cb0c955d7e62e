/*
 * Checks the mall payment page: it is reached from the order list or opened straight with an order
 * number, loads that order from the test server, and pays through a PayTask whose next answer the
 * test sets. loaded waits until the amount shows, and pay clicks the button and moves the paused
 * clock past the page's 100 ms delay. An EventBus subscriber records whether the buying screens
 * were told to close. With the server stopped, the page shows its no-data image and the network
 * message.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.HomeSteps;
import com.brivofen.fookiiapp.activity.JobTestBase;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * An unpaid mall order is paid through Alipay from its payment page. Unpaid (the stand-in's
 * answer) the page says so and stays; paid (Alipay's notice marks the order paid), it goes back to the
 * order list it came from, or after a checkout on to the order list, closing the buying screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.baidu.mobstat")
public class MikigooNowPaymentActivityTest extends JobTestBase {
    /**
     * Set by onBuyScreensClosed when something is posted under the finish_goods_buy_view tag, and
     * false until then.
     */
    private boolean buyScreensClosed;

    @Before
    public void start() throws Exception {
        MallOrderSteps.signIn();
    }

    private static MikigooNowPaymentActivity loaded(MikigooNowPaymentActivity payment) {
        TextView money = payment.findViewById(R.id.settlement_pay_money_text);
        // The amount text is filled only once the order detail arrives, so a non-empty amount
        // marks the page as loaded.
        HomeSteps.idleUntil(() -> money.getText().length() > 0);
        return payment;
    }

    /** "付款": the page hands the order to Alipay 100 ms later. */
    private static void pay(MikigooNowPaymentActivity payment) throws InterruptedException {
        // Waits out the one-second double-tap guard first, because without it the second pay in
        // the same test would be dropped as a fast double click.
        MallOrderSteps.pause();
        payment.findViewById(R.id.settlement_commit_button).performClick();
        // The main looper is paused, so the delayed hand-over to Alipay runs only when the clock
        // is moved on by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void payAnOrderFromTheOrderList() throws Exception {
        MallOrderSteps.mallOrderPage().findViewById(R.id.state_1).performClick();
        MikigooAllOrderActivity orders = MallOrderSteps.orderList();
        View row = MallOrderSteps.row((ListView) orders.findViewById(R.id.main_expandable_list_view), "订单号：2024062000701");
        assertEquals("付款", ((TextView) MallOrderSteps.in(row, R.id.button2)).getText().toString());
        MallOrderSteps.in(row, R.id.button2).performClick();
        MikigooNowPaymentActivity payment = loaded(HomeSteps.next(MikigooNowPaymentActivity.class));
        assertEquals("美国直邮店2024062000701", ((TextView) payment.findViewById(R.id.now_pay_ordermsg)).getText().toString());
        assertEquals("支付方式：支付宝支付", ((TextView) payment.findViewById(R.id.pay_type)).getText().toString());
        assertEquals("98.00", ((TextView) payment.findViewById(R.id.total_price)).getText().toString());
        // The amount to pay is the 98.00 total plus 10.00, which gives 108.00.
        assertEquals("108.00", ((TextView) payment.findViewById(R.id.settlement_pay_money_text)).getText().toString());

        pay(payment);
        // Without setNextOrderPaid the payment comes back unpaid, so the page shows 支付已取消 and
        // stays open.
        HomeSteps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付已取消", HomeSteps.toast());
        assertTrue(!payment.isFinishing());

        // The next payment succeeds and the server marks the order paid, so the page finishes with
        // RESULT_OK for the list that started it.
        PayTask.setNextOrderPaid();
        pay(payment);
        HomeSteps.idleUntil(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("1", server.find("mall_orders", "order_sn", "2024062000701").getString("order_status")); // Alipay's notice
    }

    @Test
    public void withoutTheServerThePageShowsTheNetworkError() {
        // Stopping the server makes the order request fail.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MikigooNowPaymentActivity.class)
                .putExtra("order_sn", "2024062000701");
        MikigooNowPaymentActivity payment = HomeSteps.open(MikigooNowPaymentActivity.class, intent);
        HomeSteps.idleUntil(() -> payment.findViewById(R.id.loading_no_data_img).isShown());
        assertTrue(payment.findViewById(R.id.loading_no_data_img).isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error_msg), HomeSteps.toast());
    }

    @Subscribe(tag = "finish_goods_buy_view")
    void onBuyScreensClosed(boolean closed) {
        buyScreensClosed = closed;
    }

    @Test
    public void afterACheckoutThePaidOrderLeadsToTheOrderList() throws Exception {
        // Registers the test so that a post to finish_goods_buy_view reaches onBuyScreensClosed.
        EventBus.getDefault().register(this);
        // Opened directly with only order_sn, as after a checkout and not from the list; a
        // successful payment then goes on to the order list.
        Intent afterCheckout = new Intent(RuntimeEnvironment.getApplication(), MikigooNowPaymentActivity.class)
                .putExtra("order_sn", "2024062000701");
        MikigooNowPaymentActivity payment = loaded(HomeSteps.open(MikigooNowPaymentActivity.class, afterCheckout));
        PayTask.setNextOrderPaid();
        pay(payment);
        HomeSteps.next(MikigooAllOrderActivity.class);
        assertTrue(payment.isFinishing());
        assertTrue(buyScreensClosed);
        // Unregisters the test so that later tests' posts do not reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
