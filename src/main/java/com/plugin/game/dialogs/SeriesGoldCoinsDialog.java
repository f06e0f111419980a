/*
 * Shows a notice that the user lacks enough gold coins, with a button that opens the recharge
 * screen and then cancels the dialog. Callers set the title, the needed amount and the prompt
 * before calling show, which copies them into the inflated views.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.DialogInsufficientGoldCoinsBinding;
import com.plugin.game.util.GameUtil;
import com.dornelia.interact.mine.IMineInteract;

public class SeriesGoldCoinsDialog extends DialogBase {

    private DialogInsufficientGoldCoinsBinding coinsBinding;
    private String title;
    private double needGold;
    private String prompt;

    public SeriesGoldCoinsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        coinsBinding = DialogInsufficientGoldCoinsBinding.inflate(getLayoutInflater());
        setContentView(coinsBinding.getRoot());
        coinsBinding.btnRecharge.setOnClickListener(v -> {
            // Recharge opens first and the dialog is cancelled afterwards, so one tap both leaves
            // this notice and reaches the recharge screen.
            IMineInteract.Companion.openRecharge(getContext());
            cancel();
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNeedGold(double gold) {
        needGold = gold;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public void show() {
        // On first display super.show runs onCreate, so coinsBinding is only non-null after this
        // call and the view updates below must follow it.
        super.show();
        // A null or empty title leaves the series name text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            coinsBinding.tvSeriesName.setText(title);
        }
        // needGold stays 0 if setNeedGold was never called, and GameUtil.getPrice formats whatever
        // value is held.
        coinsBinding.needGold.setText(GameUtil.getPrice(needGold));
        coinsBinding.hasGold.setText(prompt);
    }
}
