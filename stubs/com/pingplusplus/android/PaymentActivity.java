/*
 * Stand-in for the Ping++ SDK's payment screen (see Pingpp.java): it pays nothing and returns at
 * once with RESULT_OK and "pay_result" (unpaid, "fail", unless a test set another answer).
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", Pingpp.payResult()));
        finish();
    }
}
