/*
 * Stand-in for the Ping++ payment SDK (com.pingplusplus.android), a billing service that cannot be
 * had here. Only the members the app calls (WalletRechargeActivity): createPayment opens
 * PaymentActivity, which answers at once with RESULT_OK and the "pay_result" extra, as the SDK's own
 * payment screen does. Nothing is paid: the answer is "fail" unless a test sets another one with
 * setPayResultForTest.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1001;

    static final String UNPAID = "fail";

    private static volatile String payResult = UNPAID;

    /**
     * Starts the payment for the charge JSON the app got from its server; the result comes back to
     * activity.onActivityResult with REQUEST_CODE_PAYMENT.
     */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * For tests only: the "pay_result" the next payments answer ("success", "cancel", "fail",
     * "invalid"); null goes back to unpaid.
     */
    public static void setPayResultForTest(String result) {
        payResult = result == null ? UNPAID : result;
    }

    static String payResult() {
        return payResult;
    }
}
