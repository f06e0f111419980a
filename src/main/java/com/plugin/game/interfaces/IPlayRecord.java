/*
 * View and presenter for a paged play-record list, with the isNext flag carried from request to
 * result.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.PlayRecord;
import com.plugin.game.beans.ReqListData;

public interface IPlayRecord {
    interface IView {
        void setRecordList(boolean isNext, ReqListData<PlayRecord> listBeans);
    }

    interface IPresent {
        void getRecordList(boolean isNext);
    }
}
