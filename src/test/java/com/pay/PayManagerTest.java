/*
 * payAndWait builds a bare activity and calls payByWay with a fixed order, an amount of 120.00 and
 * a notify URL. Its callback stores the result code and JSON in fields. It then polls until an
 * answer comes or 5 seconds pass. The Alipay tests read the outcome from those fields: 6001 with
 * no amount by default, and 0 with amount 120.00 after PayTask.setNextOrderPaid. The WeChat test
 * expects -1 and the pending flag cleared.
 */
package com.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.pay.alipay.PayStatuUtils;
import com.pay.wx.WxPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay layer hands an order to the payer of the chosen way and reports its answer: unpaid is a
 * non-zero code with its text, and no paid amount, so callers report the amount they chose.
 */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    private static final String NOTIFY_URL = "http://127.0.0.1/notify";

    private int code;
    private String payResult;

    @Test
    public void alipayAnsweringUnpaidReportsItsStatusAndNoPaidAmount() throws Exception {
        payAndWait(PayManager.PAY_ALIPAY);

        assertEquals(6001, code);
        assertEquals("支付已取消", PayStatuUtils.getStrByPayStatu(code + ""));
        // An unpaid answer carries no orderAmount, so callers cannot take a paid amount from it.
        assertNull(PayManager.getOrderInfoByAlipyResult(payResult).getString("orderAmount"));
    }

    @Test
    public void alipayPaidOrderReportsSuccessWithItsAmount() throws Exception {
        PayTask.setNextOrderPaid();

        payAndWait(PayManager.PAY_ALIPAY);

        assertEquals(0, code);
        assertEquals("120.00", PayManager.getOrderInfoByAlipyResult(payResult).getString("orderAmount"));
    }

    @Test
    public void wechatPayWithoutWechatAppFailsAndLeavesNoPendingWechatPayment() throws Exception {
        // Marking a WeChat payment as pending first lets the test see that the failure clears it.
        WxPay.saveWxPay(true);

        payAndWait(PayManager.PAY_WX);

        assertEquals(-1, code);
        assertFalse(WxPay.isWxPay());
    }

    private void payAndWait(int payWay) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // payResult is reset so an answer left from an earlier call cannot end the wait.
        payResult = null;
        new PayManager().payByWay(activity, "物业缴费-订单号:", "SN1", "P1", payWay, "120.00", NOTIFY_URL,
                new PayCallback() {
                    @Override
                    public void payResult(int result, String json) {
                        code = result;
                        payResult = json;
                    }
                });
        // Each pass idles the main looper, where a posted callback runs, and sleeps 10 ms to give
        // any background payer time. The 5-second deadline turns a missing answer into the failure
        // below.
        long deadline = System.currentTimeMillis() + 5000;
        while (payResult == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the payer", payResult != null);
    }
}
