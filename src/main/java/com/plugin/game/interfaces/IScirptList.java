/*
 * Model, view and presenter for a paged script list. The presenter asks with a next-page flag and
 * the model with page and index, and the view receives either the list or a failure code and
 * message.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.AutoListBean;
import com.plugin.game.beans.ScriptBean;
import com.service.access.interfaces.DataCallBack;

public interface IScirptList {
    interface ISLModel {
        void onScriptList(int page, int index, DataCallBack<AutoListBean<ScriptBean>> callBack);
    }

    interface ISLView {
        void ScriptInitList(boolean isNext, AutoListBean<ScriptBean> result);


        void onLoadDataFailed(boolean isNext, int code, String message);
    }

    interface ISLPresenter {
        void onScriptList(boolean isNext);
    }
}
