// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), billing that no registry serves. No
// Alipay is here to pay with, so every order is answered unpaid: resultStatus 6001, the payer left the
// cashier. Only a test's own call (setNextOrderPaid) makes the next order answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean nextOrderPaid;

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
                return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
