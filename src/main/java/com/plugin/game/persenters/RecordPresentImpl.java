/*
 * Loads the replay of a finished game room for a weakly held view. getRecordDetail first makes
 * sure a game token is stored, logging in if not. getRecordByGameId then takes the record JSON
 * from a local cache or downloads and caches it. formatRecord parses that JSON twice: once into
 * RecordDetail for the summary info, and once as a JSONObject whose "record" part is stored in the
 * room's CacheData and replayed through GameNodeUtil. The replayed nodes are filtered down to
 * those that need loading and sent to the view as the step list.
 */
package com.plugin.game.persenters;

import android.text.TextUtils;

import com.common.script.beans.LoginBean;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.SPUtil;
import com.plugin.game.beans.RecordDetail;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameNodeUtil;
import com.plugin.game.interfaces.IGameRecord;
import com.plugin.game.net.ScriptGameConn;
import com.plugin.game.util.GameRecordContentUtil;
import com.service.access.interfaces.DataCallBack;
import com.simple.log.SLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordPresentImpl implements IGameRecord.IPresenter {
    private final WeakReference<IGameRecord.IView> recordView;

    public RecordPresentImpl(IGameRecord.IView recordView) {
        this.recordView = new WeakReference<>(recordView);
    }

    @Override
    public void getRecordDetail(String roomId) {
        // An empty stored token means no login has happened yet. The LoginBean itself is not used;
        // only a successful login triggers the record load.
        String token = SPUtil.getString("gameToken", "");
        if (TextUtils.isEmpty(token)) {
            ScriptGameConn.getLogin(new DataCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean data) {
                    getRecordByGameId(roomId);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (recordView.get() != null) {
                        recordView.get().setRecordInfo(null);
                    }
                }
            });
        } else {
            getRecordByGameId(roomId);
        }
    }

    private void getRecordByGameId(String roomId) {
        String cacheRecord = GameRecordContentUtil.getCacheRecord(roomId);
        // A cached record skips the network entirely. Only a successful download is written to the
        // cache, keyed by room id.
        if (TextUtils.isEmpty(cacheRecord)) {
            ScriptGameConn.getRecordDetail(roomId, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    GameRecordContentUtil.cacheRecord(roomId, data);
                    formatRecord(roomId, data);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (recordView.get() != null) {
                        recordView.get().setRecordInfo(null);
                    }
                }
            });
        } else {
            formatRecord(roomId, cacheRecord);
        }
    }

    private void formatRecord(String roomId, String record) {
        RecordDetail recordDetail = DataConversion.conversionData(record, RecordDetail.class);
        // The room's cached info takes the game id from the record, replacing the roomId value it
        // held.
        CacheData.getManager(roomId).getInfo().roomId = recordDetail.getGame().getId();
        if (recordView.get() != null)
            recordView.get().setRecordInfo(recordDetail.getRecord().getInfo());
        try {
            JSONObject jsonObject = new JSONObject(record);
            CacheData.getManager(roomId).getInfo().setGameData(jsonObject.getJSONObject("record"));
            //1，重构游戏
            GameNodeUtil.loadHistoricalResultData(roomId, jsonObject.getJSONObject("record"), true, (nodes, scene) -> {
                //2，将只保留可展示的
                for (int i = nodes.size() - 1; i >= 0; i--) {
                    // Walking backwards lets remove(i) run without shifting the indices that are
                    // still to be visited.
                    if (!GameNodeUtil.isNodeNeedToLoad(nodes.get(i))) {
                        nodes.remove(i);
                    }
                }
                //3，更新可展示的步骤
                IGameRecord.IView view = recordView.get();
                if (view == null) {
                    return;
                }
                if (ArrayUtils.isEmpty(nodes)) {
                    view.setRecordDetail(null);
                } else {
                    // The view receives a copy, so it does not hold on to the list passed into
                    // this callback.
                    view.setRecordDetail(new ArrayList<>(nodes));
                }
            });
        } catch (JSONException e) {
            // A parse failure resets the info to null after it may already have been set above, so
            // the view ends up with no info.
            SLog.e("getRecordDetail", e.getMessage());
            if (recordView.get() != null)
                recordView.get().setRecordInfo(null);
        }
    }

}
