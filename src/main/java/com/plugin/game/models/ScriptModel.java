/*
 * Script-list model that passes page and index to ScriptDrameConn.getScriptList and relays success
 * and failure unchanged to the callback.
 */
package com.plugin.game.models;

import com.plugin.game.beans.AutoListBean;
import com.plugin.game.beans.ScriptBean;
import com.plugin.game.interfaces.IScirptList;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

public class ScriptModel implements IScirptList.ISLModel {

    @Override
    public void onScriptList(int page, int index, final DataCallBack<AutoListBean<ScriptBean>> callBack) {
        ScriptDrameConn.getScriptList(page, index, new DataCallBack<AutoListBean<ScriptBean>>() {
            @Override
            public void onSuccess(AutoListBean<ScriptBean> result) {
                // callBack is used without a null check, so callers must always supply one; the
                // result, null or not, goes straight through.
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int err, String message) {
                callBack.onFailed(err, message);
            }
        });
    }
}
