/*
 * Shows a text prompt that closes when its body or its close icon is tapped, but not on a tap
 * outside. The prompt from setPrompt is written to the view in show, after super.show has created
 * the binding.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.DialogGameTabClosePromptBinding;

public class TabPageClosePromptDialog extends DialogBase {

    private DialogGameTabClosePromptBinding pageBinding;
    private String prompt;

    public TabPageClosePromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        pageBinding = DialogGameTabClosePromptBinding.inflate(getLayoutInflater());
        setContentView(pageBinding.getRoot());
        // A tap outside is ignored, so only the two click listeners below close the dialog by
        // touch.
        setCanceledOnTouchOutside(false);
        pageBinding.linearBody.setOnClickListener(v -> {
            dismiss();
        });
        pageBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public void show() {
        super.show();
        // The prompt is applied again on every show, so calling setPrompt between shows changes
        // the text next time.
        pageBinding.tabPage.setText(prompt);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
