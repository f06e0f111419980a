/*
 * Fetches a series' details and creates rooms for a series detail view, passing results on to
 * ISeriesDetail. checkCreateRoom first queries the user's current room and calls createRoom only
 * when that query fails. The view is weakly held, so callbacks for a view that is gone are
 * dropped.
 */
package com.plugin.game.contents.pairup;

import com.common.script.utils.ToastUtil;
import com.plugin.game.beans.Series;
import com.plugin.game.contents.pairup.interfaces.ISeriesDetail;
import com.plugin.game.net.ScriptDrameConn;
import com.dornelia.interact.game.bean.QueryRoomData;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;

public class SeriesDetailPresenter {
    private final WeakReference<ISeriesDetail> seriesDetail;

    public SeriesDetailPresenter(ISeriesDetail seriesDetail) {
        this.seriesDetail = new WeakReference<>(seriesDetail);
    }

    public void getSeriesDetail(int seriesId) {
        ScriptDrameConn.queryDramaSeriesDetail(seriesId, new DataCallBack<Series>() {
            @Override
            public void onSuccess(Series series) {
                ISeriesDetail seriesDetail = SeriesDetailPresenter.this.seriesDetail.get();
                if(null != seriesDetail)
                    seriesDetail.onSeriesDetail(series);
            }

            @Override
            public void onFailed(int i, String s) {
                ISeriesDetail seriesDetail = SeriesDetailPresenter.this.seriesDetail.get();
                // Only the message is passed on; the error code i is dropped.
                if(null != seriesDetail)
                    seriesDetail.onSeriesFail(s);
            }
        });
    }

    /**
     * A successful room query means the user is already in a room, so creation is refused with a
     * toast. A failed query is taken as no current room, so the room is created and success is
     * reported through onRoomCreate with an empty string.
     */
    public void checkCreateRoom(int seriesId, int schemeId, int levelId) {
        ScriptDrameConn.queryRoomData(new DataCallBack<QueryRoomData>() {
            @Override
            public void onSuccess(QueryRoomData queryRoomData) {
                ToastUtil.toast("退出当前所在房间后方可创建");
            }

            @Override
            public void onFailed(int i, String s) {
                // Any failure code or message leads to the create request.
                createRoom(seriesId, schemeId, levelId);
            }
        });
    }

    /**
     * A failure shows the server message as a toast and does not notify ISeriesDetail.
     */
    private void createRoom(int seriesId, int schemeId, int levelId) {
        ScriptDrameConn.createRoom(seriesId, schemeId, levelId, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                ISeriesDetail seriesDetail = SeriesDetailPresenter.this.seriesDetail.get();
                if(null != seriesDetail)
                    seriesDetail.onRoomCreate("");
            }

            @Override
            public void onFailed(int i, String s) {
                ToastUtil.toast(s);
            }
        });
    }
}
