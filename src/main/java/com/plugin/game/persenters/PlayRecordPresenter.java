/*
 * Pages through the play-record list from ScriptDrameConn for a weakly held view. It uses a page
 * counter, the server total and a count of received rows. A refresh resets to page 1, and a
 * load-more call after all records have arrived reports a null list without sending a request.
 */
package com.plugin.game.persenters;

import com.plugin.game.beans.PlayRecord;
import com.plugin.game.beans.ReqListData;
import com.plugin.game.interfaces.IPlayRecord;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;

public class PlayRecordPresenter implements IPlayRecord.IPresent {
    private final WeakReference<IPlayRecord.IView> recordView;

    private final int pageSize = 10;
    private int pageNow = 1;
    private int totalCnt = 0;
    private int totalNow = 0;


    public PlayRecordPresenter(IPlayRecord.IView recordView) {
        this.recordView = new WeakReference<>(recordView);
    }

    @Override
    public void getRecordList(boolean refresh) {
        if (refresh) {
            pageNow = 1;
            totalNow = 0;
        } else {
            if (totalNow >= totalCnt) {
                if (recordView != null && recordView.get() != null) {
                    // On this branch refresh is already false, so passing the literal false gives
                    // the same value.
                    recordView.get().setRecordList(false, null);
                }
                return;
            }
        }
        ScriptDrameConn.onQueryEditStartInfo(pageNow, pageSize, new DataCallBack<ReqListData<PlayRecord>>() {
            @Override
            public void onSuccess(ReqListData<PlayRecord> data) {
                // The paging counters change only while the view is still alive, so a response
                // that arrives after the view is gone leaves pageNow and totalNow unchanged.
                if (recordView != null && recordView.get() != null) {
                    if (data.getList() != null) {
                        pageNow ++;
                    }
                    totalCnt = data.getTotal();
                    // A null list counts as zero rows and leaves pageNow as it was, so the next
                    // load-more call requests the same page.
                    totalNow += data.getList() != null ? data.getList().size() : 0;
                    recordView.get().setRecordList(refresh, data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (recordView != null && recordView.get() != null) {
                    recordView.get().setRecordList(refresh, null);
                }
            }
        });
    }

}
