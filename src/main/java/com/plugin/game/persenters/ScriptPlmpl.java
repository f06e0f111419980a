/*
 * Pages through the script list from a ScriptModel for a weakly held view. On refresh each call
 * restarts at page 1; on load-more it stops with a null list once the received count has reached
 * the server total. Successful pages update the counters even if the view is gone. Failures go to
 * the view's onLoadDataFailed and also show a toast through the application context.
 */
package com.plugin.game.persenters;

import android.widget.Toast;

import com.common.script.utils.ApplicationUtil;
import com.plugin.game.beans.AutoListBean;
import com.plugin.game.beans.ScriptBean;
import com.plugin.game.interfaces.IScirptList;
import com.plugin.game.models.ScriptModel;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;

public class ScriptPlmpl implements IScirptList.ISLPresenter {
    private final WeakReference<IScirptList.ISLView> islView;
    private final IScirptList.ISLModel model;

    private final int pageSize = 10;
    private int pageNow = 1;
    private int totalCnt = 0;
    private int totalNow = 0;


    public ScriptPlmpl(IScirptList.ISLView view) {
        this.islView = new WeakReference<>(view);
        model = new ScriptModel();
    }


    @Override
    public void onScriptList(boolean refresh) {
        if (refresh) {
            pageNow = 1;
            totalNow = 0;
        } else {
            if (totalNow >= totalCnt) {
                IScirptList.ISLView view = islView.get();
                if (view != null) {
                    view.ScriptInitList(false, null);
                }
                return;
            }
        }
        // The model owns the request and receives pageNow and pageSize. The page counter moves
        // forward only on a non-null result.
        model.onScriptList(pageNow, pageSize, new DataCallBack<AutoListBean<ScriptBean>>() {
            @Override
            public void onSuccess(AutoListBean<ScriptBean> data) {
                if (data != null) {
                    totalCnt = data.getTotalCnt();
                    // The received count uses the page's actual size rather than pageSize. For
                    // example, a short last page of 7 rows after 20 brings totalNow to exactly 27
                    // against a total of 27, which ends paging.
                    totalNow += data.getCurrentSize();
                    pageNow++;
                }
                IScirptList.ISLView view = islView.get();
                if (view != null) {
                    view.ScriptInitList(refresh, data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                IScirptList.ISLView view = islView.get();
                if (view != null) {
                    view.onLoadDataFailed(refresh, code, msg);
                }
                // The toast appears whether or not the view still exists.
                Toast.makeText(ApplicationUtil.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
