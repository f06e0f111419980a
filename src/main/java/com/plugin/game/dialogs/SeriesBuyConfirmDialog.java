/*
 * Confirms a coin purchase of a whole series or of chosen chapters. setData and setSeriesName must
 * be called before show(), which writes the price, formatted by GameUtil.getPrice, into the title.
 * The message names either the whole series or the chapter names joined by GameUtil.getListName.
 * The right button hands the stored values back to OnConfirmBuy without closing the dialog, and
 * the left button cancels.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.databinding.GameDialogBuyCustomerBinding;
import com.plugin.game.util.GameUtil;

import java.util.List;

public class SeriesBuyConfirmDialog extends DialogBase {

    private final OnConfirmBuy confirmBuy;
    public interface OnConfirmBuy {
        void onBuy(boolean isAll, double prices, List<SeriesScript> scripts);
    }

    public SeriesBuyConfirmDialog(@NonNull Context context, OnConfirmBuy confirmBuy) {
        super(context);
        this.confirmBuy = confirmBuy;
    }

    private GameDialogBuyCustomerBinding customerBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        customerBinding = GameDialogBuyCustomerBinding.inflate(getLayoutInflater());
        setContentView(customerBinding.getRoot());
        customerBinding.dialogBtnLeft.setOnClickListener(v -> cancel());
        // The fields are read at click time, so the values from the latest setData are the ones
        // reported.
        customerBinding.dialogBtnRight.setOnClickListener(v -> confirmBuy.onBuy(isAll, prices, scripts));
    }


    private boolean isAll;
    private double prices;
    private List<SeriesScript> scripts;
    private String seriesName;

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setData(boolean isAll, double prices, List<SeriesScript> scripts) {
        this.isAll = isAll;
        this.prices = prices;
        this.scripts = scripts;
    }

    @Override
    public void show() {
        super.show();
        customerBinding.title.setText("确认消耗" + GameUtil.getPrice(prices) + "金币");
        // isAll chooses between the whole-series message and a message listing each chosen
        // chapter's name.
        if (isAll) {
            customerBinding.content.setText("购买" + seriesName + "全系列吗？");
        } else {
            String names = GameUtil.getListName(scripts, SeriesScript::getChapterName);
            customerBinding.content.setText("购买" + seriesName + "系列的" + names + "吗？");
        }
    }
}
