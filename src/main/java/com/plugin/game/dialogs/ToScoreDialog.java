/*
 * Asks the user whether to leave a score and reports the choice through ToScoreCallback: true for
 * the score button, false for cancel. The callback is fixed at construction, and each button
 * dismisses the dialog before reporting.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.DialogScoreBinding;

public class ToScoreDialog extends DialogBase {


    private final ToScoreCallback scoreCallback;
    private DialogScoreBinding loadingBinding;

    public ToScoreDialog(Context context, ToScoreCallback scoreCallback) {
        super(context);
        this.scoreCallback = scoreCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        loadingBinding = DialogScoreBinding.inflate(getLayoutInflater());
        setContentView(loadingBinding.getRoot());
        resetLayoutParams(loadingBinding.title);
        // A tap outside cannot close the dialog, so touch closes it only through a button that
        // also notifies the callback.
        setCanceledOnTouchOutside(false);
        loadingBinding.btnCancel.setOnClickListener(v -> {
            dismiss();
            scoreCallback.onAction(false);
        });
        loadingBinding.btnScore.setOnClickListener(v -> {
            dismiss();
            scoreCallback.onAction(true);
        });
    }

    public interface ToScoreCallback {
        void onAction(boolean isScore);
    }

}
