/*
 * Collection model that forwards list and delete requests to ScriptGameConn with the caller's
 * arguments and relays the replies. Only non-null results reach onSuccess; a null result produces
 * no callback at all, so a caller cannot count on one arriving.
 */
package com.plugin.game.models;

import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.interfaces.ICollect;
import com.plugin.game.net.ScriptGameConn;
import com.service.access.interfaces.DataCallBack;

public class ICollectModel implements ICollect.ICollectModel {
    @Override
    public void getCollectList(int state, int page, int index, final DataCallBack<GameCollectBean> callBack) {
        ScriptGameConn.getCollectList(state, page, index, new DataCallBack<GameCollectBean>() {
            @Override
            public void onSuccess(GameCollectBean result) {
                if (result != null){
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int err, String message) {
                // Failures are forwarded only when a callback was supplied.
                if (callBack != null){
                    callBack.onFailed(err, message);
                }
            }
        });
    }

    @Override
    public void getCollectDelete(int state, int type, String source, int reasonIndex, int id, final DataCallBack<String> callBack) {
        // Arguments go out in the order they arrive: state, type, source, reasonIndex, then id.
        ScriptGameConn.getCollectDelete(state, type, source, reasonIndex, id, new DataCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null){
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null){
                    callBack.onFailed(err, message);
                }
            }
        });
    }
}
