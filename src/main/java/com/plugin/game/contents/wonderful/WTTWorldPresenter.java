/*
 * Loads the series script list page by page through ScriptDrameConn and hands each page to an
 * IWTTWorld view. The paging counters pageNum, total and hasLoadSize live in the presenter. A
 * refresh resets them, and only a successful response advances them, so each later load-more
 * continues from the last success. The view is held weakly, and each callback is dropped if it has
 * gone.
 */
package com.plugin.game.contents.wonderful;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.AutoListBean;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.contents.wonderful.interfaces.IWTTWorld;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;

public class WTTWorldPresenter {
    /**
     * 当前页
     */
    private int pageNum = 1;

    /**
     * 分页大小
     */
    private final int pageSize = 30;

    /**
     * 总数
     */
    private int total = 0;

    /**
     * 已经加载了多少个了
     */
    private int hasLoadSize = 0;


    /**
     * Held weakly so the pending network callback does not keep the view alive; each callback
     * checks for null first.
     */
    private final WeakReference<IWTTWorld> iWttWorldWeak;

    public WTTWorldPresenter(IWTTWorld iWTTWorld) {
        iWttWorldWeak = new WeakReference<>(iWTTWorld);
    }

    public void getData(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
            total = 0;
            hasLoadSize = 0;
        } else {
            // The end of the list is only detected after a success reported a nonzero total. With
            // 45 in total, pages of 30 and 15 give hasLoadSize 45, so the next load-more reports
            // null without a request.
            if (total != 0 && total == hasLoadSize) {
                IWTTWorld iwtt = iWttWorldWeak.get();
                if (iwtt != null) {
                    iwtt.onWorld(refresh, null);
                }
                return;
            }
        }
        ScriptDrameConn.queryDramaQmwySeriesList(pageNum, pageSize, new DataCallBack<AutoListBean<SeriesScript>>() {
            @Override
            public void onSuccess(AutoListBean<SeriesScript> seriesScriptAutoListBean) {
                if (seriesScriptAutoListBean != null) {
                    int loadSize = ArrayUtils.isEmpty(seriesScriptAutoListBean.getList()) ? 0 : seriesScriptAutoListBean.getList().size();
                    //得到总的
                    total = seriesScriptAutoListBean.getTotalCnt();
                    hasLoadSize += loadSize;
                    pageNum++;
                    IWTTWorld iwtt = iWttWorldWeak.get();
                    if (iwtt != null) {
                        iwtt.onWorld(refresh, seriesScriptAutoListBean.getList());
                    }
                }
            }

            @Override
            public void onFailed(int i, String str) {
                // A failure reports null and leaves pageNum unchanged, so the next load-more asks
                // for the same page again.
                IWTTWorld iwtt = iWttWorldWeak.get();
                if (iwtt != null) {
                    iwtt.onWorld(refresh, null);
                }
            }
        });
    }

}
