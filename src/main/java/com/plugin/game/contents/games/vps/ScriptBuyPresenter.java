/*
 * Buys every script in a list that the user does not own and that is not free, then reports the
 * result to an IScriptBuy listener. Success passes back the whole given list, and failure code
 * 50005 passes the server message as a not-enough-gold notice.
 */
package com.plugin.game.contents.games.vps;

import com.plugin.game.beans.SeriesScript;
import com.plugin.game.contents.games.interfaces.IScriptBuy;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScriptBuyPresenter {

    /**
     * The listener is held weakly, so a pending request does not keep it alive; once it is
     * collected, the result is dropped.
     */
    private final WeakReference<IScriptBuy> scriptBuy;

    public ScriptBuyPresenter(IScriptBuy scriptBuyInf) {
        scriptBuy = new WeakReference<>(scriptBuyInf);
    }

    public void buyScript(boolean isAll, double coin, List<SeriesScript> seriesScriptList) {
        List<Integer> buyDiId = new ArrayList<>();
        for (int i = 0; i < seriesScriptList.size(); i++) {
            SeriesScript seriesScript = seriesScriptList.get(i);
            // For owned, free and paid (diId 7, price 20) scripts, only 7 is bought. The request
            // is still sent when nothing is left to buy.
            if (!seriesScript.isHave() && seriesScript.getPrice() != 0) {
                buyDiId.add(seriesScriptList.get(i).getDiId());
            }
        }
        ScriptDrameConn.buyArticle(coin, buyDiId, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                IScriptBuy scriptBuyInf = scriptBuy.get();
                if (scriptBuyInf != null) {
                    scriptBuyInf.onBuyResult(isAll, seriesScriptList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures with any other code reach the listener through neither callback.
                if (code == 50005) {
                    IScriptBuy scriptBuyInf = scriptBuy.get();
                    if (scriptBuyInf != null) {
                        scriptBuyInf.onGoldNotSufficient(message);
                    }
                }
            }
        });
    }
}
