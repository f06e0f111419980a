/*
 * Loads the list of scripts page by page for a pair-up screen, showing a loading dialog meanwhile.
 * getThemes requests the next page, or page 1 on refresh, from ScriptDrameConn. It counts the
 * items received against the server total and hands each page to IPairUpQuery with a flag telling
 * whether everything is loaded. The view and activity are weakly held, so results for a view that
 * is gone are dropped, and the dialog is dismissed when the lifecycle reaches ON_DESTROY.
 */
package com.plugin.game.contents.pairup;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.common.script.dialogs.LoadingDialog;
import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.SeriesList;
import com.plugin.game.contents.pairup.interfaces.IPairUpQuery;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;
import com.simple.log.SLog;

import java.lang.ref.WeakReference;

public class PairUpPresenter {
    private final WeakReference<IPairUpQuery> pairUpQuery;
    private final WeakReference<Activity> activityWeak;
    private LoadingDialog loadingDialog;

    /**
     * Next page to request; it advances only when a full page arrives.
     */
    private int allPageNum = 1;
    private final int singlePageSize = 20;
    private int allCount = 0;
    /**
     * Server-reported item count; while it is 0, before the first reply, the all-loaded check
     * stays false.
     */
    private int total = 0;

    /**
     * Keeps getThemes from starting a second request while one is running; each exit path of a
     * request clears it.
     */
    private boolean isDramaQuerying = false;

    public PairUpPresenter(IPairUpQuery pairUpQuery, Activity activity, Lifecycle lifecycle) {
        this.pairUpQuery = new WeakReference<>(pairUpQuery);
        this.activityWeak = new WeakReference<>(activity);

        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if(event == Lifecycle.Event.ON_DESTROY)
                closeDialog(loadingDialog);
        });
    }

    public void showLoading() {
        Activity activity;
        if(null != (activity = activityWeak.get())) {
            if(null == loadingDialog)
                loadingDialog = new LoadingDialog(activity);

            loadingDialog.show();
        }
    }

    /*获取所有剧本*/
    public void getThemes(boolean isRefresh, String playerId) {
        if(isDramaQuerying)
            return;

        isDramaQuerying = true;

        if(isRefresh) {
            allPageNum = 1;
            allCount = 0;
        }else {
            // Example: with total 45, pages of 20, 20 and 5 give allCount 45, so a further
            // load-more returns at once with a null list and the all-loaded flag set, sending no
            // request.
            if(0 != total && total == allCount) {
                isDramaQuerying = false;
                IPairUpQuery pairUpQuery;
                /*返回已加载全部*/
                if(null != (pairUpQuery = this.pairUpQuery.get()))
                    pairUpQuery.onThemes(isRefresh, true, null);
                return;
            }
        }

        ScriptDrameConn.queryDramaList(allPageNum, singlePageSize, playerId, new DataCallBack<SeriesList>() {
            @Override
            public void onSuccess(SeriesList series) {
                isDramaQuerying = false;
                if(null != series) {
                    total = series.getTotal();

                    if(!ArrayUtils.isEmpty(series.getList())) {
                        allCount += series.getList().size();

                        // A page shorter than 20 leaves allPageNum unchanged, so the next call
                        // asks for the same page again.
                        if(singlePageSize <= series.getList().size())
                            allPageNum ++;
                    }

                    closeDialog(loadingDialog);

                    IPairUpQuery pairUpQuery;
                    if(null != (pairUpQuery = PairUpPresenter.this.pairUpQuery.get()))
                        pairUpQuery.onThemes(isRefresh, total == allCount, series.getList());
                }
            }

            @Override
            public void onFailed(int i, String s) {
                isDramaQuerying = false;
                SLog.i("PairUpPresenter", "getAllTheme failed! " + i + " " + s);
                IPairUpQuery pairUpQuery = PairUpPresenter.this.pairUpQuery.get();
                // Failures are reported with false whatever isRefresh was.
                closeDialog(loadingDialog);
                if(null != pairUpQuery)
                    pairUpQuery.onThemesFail(false);
            }
        });
    }


    public boolean isLoadAllScript() {
        return 0 != total && total == allCount;
    }

    private void closeDialog(Dialog dialog) {
        if(null != dialog && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 单页条数
     * @return size
     */
    public int getAutoPageSize() {
        return singlePageSize;
    }
}
