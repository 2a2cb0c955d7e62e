/*
 * pay builds an order string from the given fields and hands it to payOrder, which PayManager also
 * calls directly with a string signed by the server.
 */
package com.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pay.PayCallback;

/**
 * 支付宝支付: 订单交给支付宝的 PayTask(须在子线程调用), 结果回到主线程交给 PayCallback
 */
public class AlipayPayer {
    private final Activity activity;
    private final PayCallback callback;

    public AlipayPayer(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void pay(String orderSn, String outTradeNo, String subject, String amount, String notifyUrl) {
        payOrder(getOrderInfo(orderSn, outTradeNo, subject, amount, notifyUrl));
    }

    public void payOrder(final String orderInfo) {
        // Bound to the main looper, so the callback runs on the UI thread whichever thread called
        // payOrder.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the Alipay flow ends; until then the thread keeps the Activity
                // reachable.
                final String rawResult = new PayTask(activity).pay(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.payResult(toResultCode(new AlipayResult(rawResult).getResultStatus()), rawResult);
                    }
                });
            }
        }).start();
    }

    /**
     * 9000 为 0, 其他状态码照原值, 无状态码为 -1
     */
    private static int toResultCode(String resultStatus) {
        // Example: "9000" gives 0, "6001" gives 6001, and "" or null fail to parse and give -1.
        if (TextUtils.equals(resultStatus, "9000")) {
            return 0;
        }
        try {
            return Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String getOrderInfo(String orderSn, String outTradeNo, String subject, String amount, String notifyUrl) {
        // Each value is wrapped in double quotes and the pairs are joined by '&'. PayManager
        // passes orderSn as both orderSn and outTradeNo, so out_trade_no and body match.
        return "out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + orderSn + "\""
                + "&total_fee=\"" + amount + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }
}
