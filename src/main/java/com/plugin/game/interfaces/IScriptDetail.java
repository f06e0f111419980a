/*
 * The presenter asks for a script's detail by sid, and the view receives the result.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.ScriptDetail;

public interface IScriptDetail {
    interface ISDPresenter {
        void onScriptDetail(int sid);
    }

    interface ISDView {
        void scriptInitDetail(ScriptDetail result);
    }
}
