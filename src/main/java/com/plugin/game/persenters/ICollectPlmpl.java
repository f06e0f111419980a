/*
 * Loads a paged list of collected items for a view and forwards delete requests, both through an
 * ICollectModel. getCollectList keeps its paging state across calls. A refresh restarts at page 1,
 * while a load-more call returns early with a null result once the received row count has reached
 * the server's total. Results arrive asynchronously and go to a view held by a weak reference, so
 * nothing is delivered after the view has been collected.
 */
package com.plugin.game.persenters;

import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.interfaces.ICollect;
import com.plugin.game.models.ICollectModel;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;

public class ICollectPlmpl implements ICollect.ICollectPresenter {
    private final WeakReference<ICollect.ICollectView> Icview;
    private final ICollect.ICollectModel model;

    /**
     * Rows requested per page. pageNow is the next page to fetch, totalCnt is the server's total,
     * and totalNow is the number of rows received so far.
     */
    private final int pageSize = 10;
    private int pageNow = 1;
    private int totalCnt = 0;
    private int totalNow = 0;


    public ICollectPlmpl(ICollect.ICollectView view) {
        Icview = new WeakReference<>(view);
        model = new ICollectModel();
    }


    @Override
    public void getCollectList(int flag, boolean isRefresh) {
        if (isRefresh) {
            pageNow = 1;
            totalNow = 0;
        } else {
            // Before any successful load both counts are 0, so a load-more call made before a
            // refresh stops here. Example: pages of 10, 10 and 5 against a total of 25 give 25 >=
            // 25, which ends paging.
            if (totalNow >= totalCnt) {
                ICollect.ICollectView view = Icview.get();
                if (view != null) {
                    view.initCollectList(isRefresh, null);
                }
                return;
            }
        }
        model.getCollectList(flag, pageNow, pageSize, new DataCallBack<GameCollectBean>() {
            @Override
            public void onSuccess(GameCollectBean data) {
                if (data != null) {
                    totalCnt = data.getCount();
                    // The counters and pageNow change only when data arrived, so after a failure
                    // the next load-more call asks for the same page again.
                    totalNow += data.getRows().size();
                    pageNow++;
                }
                ICollect.ICollectView view = Icview.get();
                if (data != null && view != null) {
                    view.initCollectList(isRefresh, data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ICollect.ICollectView view = Icview.get();
                if (view != null) {
                    view.initCollectList(isRefresh, null);
                }
            }
        });
    }

    @Override
    public void getCollectDelete(int deleteId, int type, String token, int isApp, int position) {
        model.getCollectDelete(deleteId, type, token, isApp, position, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                //收藏删除成功
            }

            @Override
            public void onFailed(int code, String msg) {
                //收藏删除失败
            }
        });
    }
}
