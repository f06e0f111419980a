/*
 * Runs the buy flow for a series' scripts through a chain of dialogs. showBuyDialog lets the user
 * pick scripts. A non-empty pick is recorded, priced with SeriesType.getScriptPrice and passed to
 * a confirm dialog, whose confirmation goes to IScriptBuy.onScriptBuy. showBuyResult and goldCoins
 * show the outcome or the gold needed. Each dialog field is cleared on dismiss, and any dialog
 * still showing is dismissed when the lifecycle moves to DESTROYED.
 */
package com.plugin.game.contents.pairup;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.contents.games.interfaces.IScriptBuy;
import com.plugin.game.dialogs.SeriesBuyConfirmDialog;
import com.plugin.game.dialogs.SeriesBuyDialog;
import com.plugin.game.dialogs.SeriesBuyResultDialog;
import com.plugin.game.dialogs.SeriesGoldCoinsDialog;
import com.plugin.game.gamedata.typs.SeriesType;
import com.plugin.game.util.GameUtil;
import com.dornelia.base.ui.IUIContext;

import java.util.List;

public class SeriesBuyManager {
    private SeriesBuyResultDialog buyResultDialog;
    private SeriesBuyDialog seriesBuyDialog;
    private SeriesBuyConfirmDialog confirmDialog;
    private SeriesGoldCoinsDialog goldCoinsDialog;
    private final IUIContext activity;
    private final IScriptBuy scriptBuy;
    /**
     * Set from the buy dialog's choice even when the pick turns out empty.
     */
    private boolean isBuyAll = false;

    /**
     * Last non-empty selection handed to the confirm step; an empty pick leaves the previous one
     * in place.
     */
    private List<SeriesScript> waitScripts;

    public SeriesBuyManager(IUIContext activity, Lifecycle lifecycle, IScriptBuy scriptBuy) {
        this.activity = activity;

        this.scriptBuy = scriptBuy;

        // Only dialogs whose fields are still set get dismissed, since each field is nulled by its
        // own dismiss listener.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if(event.getTargetState() == Lifecycle.State.DESTROYED) {
                cancelDialog(seriesBuyDialog);
                cancelDialog(confirmDialog);
                cancelDialog(buyResultDialog);
                cancelDialog(goldCoinsDialog);
            }
        });
    }

    public boolean isBuyAll() {
        return isBuyAll;
    }

    public void showBuyDialog(List<SeriesScript> list, String name, int showType) {
        seriesBuyDialog = new SeriesBuyDialog(activity.getActivity(), (allBuy, seriesScripts) -> {
            isBuyAll = allBuy;
            seriesBuyDialog.cancel();
            if(ArrayUtils.isEmpty(seriesScripts))
                return;

            waitScripts = seriesScripts;

            openBuyConfirm(allBuy, SeriesType.getScriptPrice(seriesScripts, showType), name, seriesScripts); /*确认购买*/
        });
        seriesBuyDialog.setOnDismissListener(d -> seriesBuyDialog = null);
        seriesBuyDialog.setShowType(showType);
        seriesBuyDialog.setScripts(list);
        seriesBuyDialog.show();
    }

    private void openBuyConfirm(boolean allBuy, double price, String name, List<SeriesScript> scriptList) {
        // The values passed to onScriptBuy come from the confirm dialog's callback, not directly
        // from the arguments given to setData.
        confirmDialog = new SeriesBuyConfirmDialog(activity.getContext(), (allBuy2, price2, list2) -> {
            confirmDialog.cancel();
            scriptBuy.onScriptBuy(allBuy2, price2, list2);
        });
        confirmDialog.setOnDismissListener(dialog -> confirmDialog = null);
        confirmDialog.setData(allBuy, price, scriptList);
        confirmDialog.setSeriesName(name);
        confirmDialog.show();
    }

    public void showBuyResult(boolean allBuy, String name, List<SeriesScript> scriptList) {
        // Buying the whole series names only the series; otherwise the message lists the chosen
        // chapters' names after the series name, and both end with an invitation to friends.
        String msg = allBuy ? name + "全系列已放入你的资产中，向好友发起邀请吧" :
                name + "系列的" + GameUtil.getListName(scriptList, SeriesScript::getChapterName) + "已放入你的资产中"
                        +"，向好友发起邀请吧";

        new SeriesBuyResultDialog(activity.getContext(), msg).show();
    }

    public void goldCoins(boolean allBuy, String name, String seriesName, List<SeriesScript> scriptList, int showType) {
        goldCoinsDialog = new SeriesGoldCoinsDialog(activity.getContext());

        // The title is the series name with a whole-series suffix for a full buy, otherwise the
        // chapters' names; the needed gold is priced the same way as in the confirm step.
        if(allBuy) {
            goldCoinsDialog.setTitle(seriesName + "全系列");
        }else {
            String title = GameUtil.getListName(scriptList, SeriesScript::getChapterName);
            goldCoinsDialog.setTitle(title);
        }

        goldCoinsDialog.setPrompt(name);
        goldCoinsDialog.setNeedGold(SeriesType.getScriptPrice(scriptList, showType));

        goldCoinsDialog.setOnDismissListener(dialog -> goldCoinsDialog = null);
        goldCoinsDialog.show();
    }
    private void cancelDialog(Dialog dialog) {
        if(null!= dialog && dialog.isShowing())
            dialog.dismiss();
    }

    public List<SeriesScript> getWaitScripts() {
        return waitScripts;
    }
}
