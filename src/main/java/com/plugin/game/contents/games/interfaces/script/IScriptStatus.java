package com.plugin.game.contents.games.interfaces.script;

/**
 * Callback reporting a needed recharge with values next and the current balance.
 */
public interface IScriptStatus {
    void onNeedToRecharge(double next, double balance);
}
