// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), billing that no registry serves. No
// Alipay is here to pay with, so every order is answered unpaid: resultStatus 6001, the payer left the
// cashier. Only a test's own call (setNextOrderPaid) makes the next order answer paid (9000); then, as
// Alipay's server does, it first posts the payment notice to the order's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static boolean nextOrderPaid;

    /**
     * The activity is dropped here; Alipay's PayTask uses it to show its cashier.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the next order handed to pay() is answered paid. */
    public static synchronized void setNextOrderPaid() {
        nextOrderPaid = true;
    }

    /** Pays the order; blocks, so it is called off the main thread. Answers in Alipay's result format. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            if (nextOrderPaid) {
                nextOrderPaid = false;
                notifyPaid(orderInfo);
                return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** Posts out_trade_no, total_fee and trade_status of the paid order (key="value"&...) to its notify_url. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(orderInfo); m.find(); ) {
            order.put(m.group(1), m.group(2));
        }
        try {
            String notice = "out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                    + "&total_fee=" + URLEncoder.encode(order.get("total_fee"), "UTF-8") + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection post = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            post.setConnectTimeout(5000);
            post.setReadTimeout(5000);
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = post.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            post.getResponseCode();
            post.disconnect();
        } catch (IOException | RuntimeException e) {
            // the merchant's server is not reached (or the order names none); the payment stands
        }
    }
}
