/*
 * Callbacks for buying scripts: gold shortfall, showing the buy list with balance, purchase
 * result, and ownership.
 */
package com.plugin.game.contents.games.interfaces;

import com.plugin.game.beans.SeriesScript;

import java.util.List;

public interface IScriptBuy {
    void onGoldNotSufficient(String msg);

    void onScriptBuy(boolean isShow, double balance, List<SeriesScript> scriptList);

    void onBuyResult(boolean isSuccess, List<SeriesScript> scriptList);

    void onScriptOwned(boolean owned);
}
