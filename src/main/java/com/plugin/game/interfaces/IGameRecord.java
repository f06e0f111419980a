/*
 * Presenter, model and view for a game record. The presenter takes a string record id, while the
 * model takes an int id and a page and answers through two callbacks that match setRecordInfo and
 * setRecordDetail.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.InfoBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public interface IGameRecord {
    interface IPresenter {
        void getRecordDetail(String recordId);
    }

    interface IModel {
        void getRecordDetail(int id, int page, DataCallBack<InfoBean> onReqInfo, DataCallBack<List<ScriptNodeBean>> onReqRecord);
    }

    interface IView {
        void setRecordInfo(InfoBean bean);
        void setRecordDetail(List<ScriptNodeBean> result);
    }
}
