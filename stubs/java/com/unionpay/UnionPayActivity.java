// Stand-in for UnionPay's payment SDK (its cashier screen), billing that no registry serves. No bank
// card is here to pay with, so every order is answered unpaid: the cashier closes with the activity
// result's extra "pay_result" = "cancel". Only a test's own call (setNextPayResult) sets the next
// answer ("success", "fail").
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UnionPayActivity extends Activity {
    private static final int REQUEST_CODE = 10;
    private static String nextPayResult = "cancel";

    /** For tests only: the next order is answered with this pay_result. */
    public static synchronized void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    /** Opens the cashier for the order (its prepay id); the answer comes back to activity's onActivityResult. */
    public static void startPay(Activity activity, String prepayId) {
        activity.startActivityForResult(new Intent(activity, UnionPayActivity.class).putExtra("tn", prepayId), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult;
        synchronized (UnionPayActivity.class) {
            payResult = nextPayResult;
            nextPayResult = "cancel";
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
        finish();
    }
}
