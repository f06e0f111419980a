/*
 * Presenter, model and view contract for a collection list. The presenter takes a refresh flag,
 * while the model takes an explicit page and size and answers through DataCallBack; the view
 * receives the list together with the refresh flag.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.GameCollectBean;
import com.service.access.interfaces.DataCallBack;

public interface ICollect {
    interface ICollectPresenter {
        void getCollectList(int type, boolean isRefresh);

        void getCollectDelete(int state, int type, String reason, int id, int reasonId);
    }

    interface ICollectModel {
        void getCollectList(int type, int page, int size, DataCallBack<GameCollectBean> callBack);

        void getCollectDelete(int type, int state, String source, int reasonIndex, int id, DataCallBack<String> callBack);
    }

    interface ICollectView {
        void initCollectList(boolean isRefresh, GameCollectBean result);
    }
}
