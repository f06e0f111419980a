/*
 * Shows a payment-result dialog that touching outside cannot dismiss. It displays the order coin
 * amount and the balance, both read from the PayResult given to the constructor, and has one
 * button that cancels it.
 */
package com.dornelia.mine.dialog;

import android.content.Context;
import android.os.Bundle;

import com.common.script.dialogs.DialogBase;
import com.dornelia.interact.mine.bean.PayResult;
import com.dornelia.mine.databinding.ActivityPayFeedbackBinding;

public class MyPayFeedBackDialog extends DialogBase {
    private final PayResult result;
    private ActivityPayFeedbackBinding binding;

    public MyPayFeedBackDialog(Context context,PayResult result) {
        super(context);
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        binding = ActivityPayFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        binding.btnPaySuccess.setOnClickListener(view -> cancel());
        // The result is first read here in onCreate, so it must be non-null by the time the dialog
        // is shown.
        binding.payPrice.setText(String.valueOf(result.getOrderCoin()));
        binding.payBalance.setText(result.getCoin());
    }
}
