/*
 * Fetches the details of one script by id through ScriptDrameConn and hands them to a weakly held
 * view. On failure it shows the server message as a toast and passes null to the view, so the view
 * can leave its loading state.
 */
package com.plugin.game.persenters;

import com.common.script.utils.ToastUtil;
import com.plugin.game.beans.ScriptDetail;
import com.plugin.game.interfaces.IScriptDetail;
import com.plugin.game.net.ScriptDrameConn;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;

public class IScriptDetailPlmpl implements IScriptDetail.ISDPresenter {
    private final WeakReference<IScriptDetail.ISDView> isdView;

    public IScriptDetailPlmpl(IScriptDetail.ISDView view) {
        isdView = new WeakReference<>(view);
    }

    @Override
    public void onScriptDetail(int rid) {
        ScriptDrameConn.onScriptDetail(rid, new DataCallBack<ScriptDetail>() {
            @Override
            public void onSuccess(ScriptDetail data) {
                if (isdView.get() != null) {
                    isdView.get().scriptInitDetail(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The toast does not depend on the view, so it appears even after the view is
                // gone.
                ToastUtil.toast(msg);
                if (isdView.get() != null) {
                    isdView.get().scriptInitDetail(null);
                }
            }
        });
    }

}
