/*
 * Shows a privacy-consent dialog that back presses and outside touches cannot close, so only its
 * two buttons end it. Agreeing stores the "privacyAgree" flag as true and notifies the listener.
 * Closing only notifies the listener. The two text links open WebActivity with a page address and
 * a title extra.
 */
package com.dornelia.login.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.script.activitys.WebActivity;
import com.common.script.dialogs.DialogBase;
import com.common.script.utils.SPUtil;
import com.dornelia.login.databinding.DialogLoginPrivacyBinding;

public class LoginPrivacyDialog extends DialogBase {
    private DialogLoginPrivacyBinding binding;
    private OnPrivacyListener listener;
    /**
     * The listener must not be null, because both button handlers call it without a check after
     * the dialog is already dismissed.
     */
    public LoginPrivacyDialog(Context context,OnPrivacyListener mListener) {
        super(context);
        this.listener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        binding = DialogLoginPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Consent is written to preferences before listener.agree() runs, so a listener that reads
        // "privacyAgree" already sees true.
        binding.tvAgree.setOnClickListener(v -> {
            this.dismiss();
            SPUtil.putBoolean("privacyAgree",true);
            listener.agree();

        });
        binding.tvClose.setOnClickListener(v -> {
            this.dismiss();
            listener.cancel();
        });
        binding.tvPrivacyAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "https://static.example/user/common/privacyAgreeMent.html");
            intent.putExtra("name","隐私政策");
            getContext().startActivity(intent);
        });
        binding.tvAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "https://static.example/user/common/userAgreement.html");
            intent.putExtra("name","用户协议");
            getContext().startActivity(intent);
        });

        // Together with setCanceledOnTouchOutside(false), this leaves tvAgree and tvClose as the
        // only ways to close the dialog.
        setCancelable(false);
    }

    public interface OnPrivacyListener{
        void cancel();
        void agree();
    }
}
