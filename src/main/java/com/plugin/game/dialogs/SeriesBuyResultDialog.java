/*
 * Shows a fixed purchase-result message passed to the constructor, with one button that cancels
 * the dialog. An outside touch or Back also closes it. The text is set once in onCreate; because
 * the field is final, a new dialog is needed for different text.
 */
package com.plugin.game.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.GameDialogBuyResultBinding;

public class SeriesBuyResultDialog extends DialogBase {

    private final String content;

    public SeriesBuyResultDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    private GameDialogBuyResultBinding dialogBinding;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        dialogBinding = GameDialogBuyResultBinding.inflate(getLayoutInflater());
        setContentView(dialogBinding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        dialogBinding.content.setText(content);
        dialogBinding.dialogCancel.setOnClickListener(this::onSure);
        // Makes the message visible whatever visibility the layout gives it.
        dialogBinding.content.setVisibility(View.VISIBLE);
    }

    protected void onSure(View view) {
        cancel();
    }
}
