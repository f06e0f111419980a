/*
 * Turns script node data from the game server into ScriptNodeBean entries in the per-game cache,
 * both for live pushes and for rebuilding history, and holds a few small helpers for the game UI.
 * Each public entry point takes a gameId and works on that game's CacheData manager, which owns
 * the node list, the assist state, the window data manager and the socket manager. Live nodes go
 * through addNode, which routes by detail type: some types are appended with setNewNode, and some
 * (assist, window, drop) go to side handlers instead. History is rebuilt either from beans
 * (loadHistoryItems) or from the raw progress JSON (loadHistoricalResultData, which flattens
 * failures and histories and hands sorted beans to a callback).
 */
package com.plugin.game.gamedata;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ResUtil;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.Modify;
import com.plugin.game.beans.PhaseGlobalSettingBean;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.interfaces.OnLogicGameHistoryCallBack;
import com.plugin.game.services.GameWindowDataManager;
import com.plugin.game.util.NodeComparator;
import com.dornelia.interact.login.ILoginInteract;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameNodeUtil {

    private static final String TAG = "GameNodeUtil";


    /**
     * Builds a wait node whose tip lists the names of the given characters. The node's detail id
     * carries the display text rather than a real id. Returns false only when the built tip is
     * empty.
     */
    public static boolean addNewWaitNodes(String gameId, List<String> waitCharacters) {
        String waitTip = getRoleAndPlayers(gameId, waitCharacters);
        if (TextUtils.isEmpty(waitTip)) {
            return false;
        }
        ScriptNodeBean scriptNodeBean = new ScriptNodeBean();
        scriptNodeBean.setDetail(new DetailBean());
        scriptNodeBean.getDetail().setType("wait");
        scriptNodeBean.getDetail().setId(waitTip);
        // The id is the current time in milliseconds, so two wait nodes created in the same
        // millisecond share an id.
        scriptNodeBean.setId("wait-" + System.currentTimeMillis());
        CacheData.getManager(gameId).getInfo().setNewNode(scriptNodeBean);
        return true;
    }

    /**
     * Same as addNewWaitNodes, but the caller supplies the finished tip text. Null or empty text
     * adds nothing and returns false.
     */
    public static boolean addNewWaitNode(String gameId, String waitTip) {
        if (TextUtils.isEmpty(waitTip)) {
            return false;
        }
        ScriptNodeBean scriptNodeBean = new ScriptNodeBean();
        scriptNodeBean.setDetail(new DetailBean());
        scriptNodeBean.getDetail().setType("wait");
        scriptNodeBean.getDetail().setId(waitTip);
        scriptNodeBean.setId("wait-" + System.currentTimeMillis());
        CacheData.getManager(gameId).getInfo().setNewNode(scriptNodeBean);
        return true;
    }


    /**
     * Joins the cached character names for the given ids with commas and wraps the result in the
     * &ust and &uet markers before formatting it into the wait prefix resource. For example, ids
     * [c1, c2] that resolve to A and B give the argument "&ustA,B&uet". An empty id list still
     * yields the prefix with an empty marked span.
     */
    public static String getRoleAndPlayers(String gameId, List<String> characterIdList) {
        StringBuilder characterNames = new StringBuilder();
        for (int i = 0; i < characterIdList.size(); i++) {
            if (i > 0) characterNames.append(",");
            String roleName = CacheData.getManager(gameId).getInfo().getCharacterName(characterIdList.get(i));
            characterNames.append(roleName);
        }
        return ResUtil.getString(R.string.game_node_wait_prefix, "&ust" + characterNames + "&uet");
    }

    /**
     * Changes the caller's list in place, then appends the remaining displayable records to the
     * cache. Returns true whenever the list was non-empty and no exception escaped, even if
     * nothing was appended. It is synchronized so that two loads cannot interleave their removals
     * and appends on the shared cache.
     */
    public static synchronized boolean loadHistoryItems(String gameId, List<ScriptNodeBean> historyRecords) {
        if (historyRecords != null && !historyRecords.isEmpty()) {
            try {
                List<ScriptNodeBean> assistRecordList = new ArrayList<>();
                // Walks backwards so that remove(i) does not shift the indexes still to be
                // visited. Every record of item type 8 is moved out of the list and merged into
                // one assist state.
                for (int i = historyRecords.size() - 1; i >= 0; i--) {
                    if (8 == GameHolderType.getItemType(historyRecords.get(i))) {
                        assistRecordList.add(historyRecords.get(i));
                        historyRecords.remove(i);
                    }
                }
                historiesAssist(gameId, assistRecordList);

                boolean isReset = false;

                // Also walks backwards: once the type 10 record is met, it and every record before
                // it are dropped. For example, [a, reset, b, c] becomes [b, c]. If the list holds
                // more than one type 10 record, only the last one takes effect, because everything
                // earlier is removed.
                for (int i = historyRecords.size() - 1; i >= 0; i--) {
                    if (isReset) {
                        historyRecords.remove(i);
                    } else {
                        if (10 == GameHolderType.getItemType(historyRecords.get(i))) {
                            historyRecords.remove(i);
                            // 清除在重置节点之前的历史节点
                            isReset = true;
                        }
                    }
                }
                // Filters by item type before appending. Types -1, 0, 8 and 11 are skipped. Type 5
                // is kept only if one of its modifies has feedback. Type 4 is kept only if it has
                // conditions, is a stop, or has a message. Each record kept is flagged as loaded
                // from history before setNewNode.
                for (int i = 0; i < historyRecords.size(); i++) {
                    ScriptNodeBean scriptNodeBean = historyRecords.get(i);
                    if (null == scriptNodeBean || null == scriptNodeBean.getDetail()) {
                        SLog.e(TAG, "no detail node not show!");
                        continue;
                    }
                    int itemType = GameHolderType.getItemType(scriptNodeBean);
                    if (itemType == -1) { // 没有detail的
                        SLog.e(TAG, "no detail node not show!");
                        continue;
                    } else if (itemType == 0) {
                        SLog.e(TAG, scriptNodeBean.getId() + " start or condition node not show!");
                        continue;
                    } else if (itemType == 5) {
                        if (!isModifyNeedAdd(scriptNodeBean)) continue;
                    } else if (itemType == 8) {
                        continue;
                    } else if (itemType == 4) { // 当condition 有数据的就显示
                        if (scriptNodeBean.getConditions() == null && !scriptNodeBean.isStop() && TextUtils.isEmpty(scriptNodeBean.getMsg()))
                            continue;
                    } else if (itemType == 11) {
                        SLog.e(TAG, "历史记录的掉落节点" + historyRecords.size());
                        continue;
                    }
                    SLog.d(TAG, "ADD " + scriptNodeBean.getId() + "   " + itemType);
                    scriptNodeBean.setLoadHistory(true);
                    CacheData.getManager(gameId).getInfo().setNewNode(scriptNodeBean);
                }

                SLog.e(TAG, "LOAD histories " + historyRecords.size());
                SLog.e(TAG, "ScriptBodyView loadHistoryItems isLoadDataForHistory true");
                return true;
            } catch (Exception e) {
                SLog.d(TAG, "LOAD histories  " + e.getMessage());
            }
        }
        return false;
    }


    /**
     * Merges all assist records into the first one that has a detail. Each later record is folded
     * into it through refreshAssist, in list order. The merged bean is serialized back to JSON and
     * passed to initAssist with true as its third argument, and the cache's assist node is set
     * only when that returns true. The first record is changed in place.
     */
    private static void historiesAssist(String gameId, List<ScriptNodeBean> historyAssistRecords) {
        if (ArrayUtils.isEmpty(historyAssistRecords)) {
            return;
        }
        try {
            ScriptNodeBean mScriptNode = null;
            for (ScriptNodeBean scriptNodeBean : historyAssistRecords) {
                if (scriptNodeBean.getDetail() == null) continue;

                if (mScriptNode == null) {
                    mScriptNode = scriptNodeBean;
                } else {
                    mScriptNode.refreshAssist(scriptNodeBean.getDetail(), scriptNodeBean.getType());
                }
            }

            if (mScriptNode == null) {
                return;
            }

            // initAssist takes JSON, so the merged bean is converted back through DataConversion.
            // Any failure here is logged and swallowed, leaving the assist state unset.
            JSONObject mScriptNodeData = new JSONObject(DataConversion.conToString(mScriptNode));
            if (CacheData.getManager(gameId).getAssistUtil().initAssist(gameId, mScriptNodeData, true)) {
                CacheData.getManager(gameId).getInfo().setAssistNodeBean();
            }

        } catch (Exception e) {
            SLog.d(TAG, "LOAD historiesAssist  " + e.getMessage());
        }
    }

    /**
     * Parses a pushed node and decides what happens to it. Returns true only when the node was
     * appended to the cache. Start, assist, window and drop nodes, and any node without a detail,
     * return false. Parse or JSON failures are logged and also return false.
     */
    public static boolean addNode(String gameId, JSONObject pushScriptNodeData) {
        try {
            ScriptNodeBean scriptNodeBean = DataConversion.conversionData(pushScriptNodeData.toString(), ScriptNodeBean.class);
            if (scriptNodeBean == null || (scriptNodeBean.getDetail() == null)) {
                return false;
            }
            String type = scriptNodeBean.getDetail().getType();
            // When the detail type is empty, the switch uses the vote item type instead. The
            // detail type is stored as an empty string so that later readers see a non-null value.
            if (TextUtils.isEmpty(type)) {
                scriptNodeBean.getDetail().setType("");
                type = scriptNodeBean.getDetail().getVoteItemType();
            }
            switch (type) {
                case "start": {
                    SLog.e(TAG, scriptNodeBean.getId() + " start node not show!");
                    return false;
                }
                case "modify": {
                    SLog.e(TAG, "modify :::::::::::: " + pushScriptNodeData);
                    // A modify node needs a non-empty modify list and at least one entry with
                    // feedback. It is then marked as selected and timestamped at the moment it was
                    // added.
                    if (ArrayUtils.isEmpty(scriptNodeBean.getModify())) return false;
                    if (!isModifyNeedAdd(scriptNodeBean)) return false;
                    scriptNodeBean.setNodeSelect(true);
                    scriptNodeBean.setAddViewTime(System.currentTimeMillis());
                    break;
                }
                case "condition": {
                    try {
                        // A condition node is appended only if the push carries a wait or a stop.
                        // Wait wins when both are present. The keys of the wait object are treated
                        // as character ids and turned into the waiting-players text.
                        if (pushScriptNodeData.isNull("wait") && pushScriptNodeData.isNull("stop")) {
                            SLog.e(TAG, pushScriptNodeData + "");
                            SLog.e(TAG, "CONDITION wait and stop is Null!");
                            return false;
                        }
                        SLog.e(TAG, "******************  addScriptNode  condition ************************");
                        if (!pushScriptNodeData.isNull("wait")) {
                            JSONObject player = pushScriptNodeData.getJSONObject("wait");
                            List<String> playerList = new ArrayList<>();
                            player.keys().forEachRemaining(playerList::add);
                            scriptNodeBean.setWaitPlayers(getRoleAndPlayers(gameId, playerList));

                        } else if (!pushScriptNodeData.isNull("stop")) {
                            // If the stop has no msg, the default stop text resource is used. A
                            // JSON error inside this block is logged, and the node is still
                            // appended.
                            if (pushScriptNodeData.isNull("msg")) {
                                scriptNodeBean.setWaitMessage(ResUtil.getString(R.string.game_node_stop));
                            } else {
                                scriptNodeBean.setWaitMessage(pushScriptNodeData.optString("msg"));
                            }
                        }
                    } catch (JSONException e) {
                        SLog.e(TAG, "DF " + e.getMessage());
                    }
                    break;
                }
                // Assist, window and drop nodes are handled as side effects and are never shown as
                // list entries, so all three return false.
                case "assist": {
                    assistNode(gameId, pushScriptNodeData, scriptNodeBean);
                    return false;
                }
                case "window": {
                    getWindowNodeDetail(gameId, pushScriptNodeData);
                    return false;
                }
                case "drop": {
                    dropNode(gameId, scriptNodeBean);
                    return false;
                }
            }
            // Every other node type is stamped with the current phase index and phase global
            // setting taken from the cached game data. The cache must already hold
            // progress.phase.index and progress.phaseGlobalSetting, or the exception handler
            // returns false and nothing is appended.
            int phaseIndex = CacheData.getManager(gameId).getInfo().getGameData()
                    .getJSONObject("progress").getJSONObject("phase")
                    .getInt("index");

            SLog.e(TAG, "******************  new NODE ADD  ************************");
            scriptNodeBean.setPhaseIndex(phaseIndex);
            JSONObject settingObject = CacheData.getManager(gameId).getInfo().getGameData().getJSONObject("progress")
                    .getJSONObject("phaseGlobalSetting");
            scriptNodeBean.setPhaseGlobalSetting(DataConversion.conversionData(settingObject.toString(), PhaseGlobalSettingBean.class));
            CacheData.getManager(gameId).getInfo().setNewNode(scriptNodeBean);
            return true;
        } catch (Exception e) {
            SLog.e(TAG, "addScriptNode : " + e.getMessage());
        }
        return false;
    }

    /**
     * The assist payload is read straight from the pushed JSON with false as the third initAssist
     * argument, unlike the history path. The node is reported through onNodeRecord whether or not
     * initAssist succeeded.
     */
    private static void assistNode(String gameId, JSONObject pushScriptNodeData, ScriptNodeBean scriptNodeBean) {
        SLog.e(TAG, "新增辅助节点数据!");
        if (CacheData.getManager(gameId).getAssistUtil().initAssist(gameId, pushScriptNodeData, false)) {
            CacheData.getManager(gameId).getInfo().setAssistNodeBean();
        }
        CacheData.getManager(gameId).getSocketManager().onNodeRecord(scriptNodeBean.getId(), scriptNodeBean.getIndex(), true);
    }

    /**
     * Reads detail.nodeData.pageId and uses it as the key into detail.customPage and
     * detail.customPageParams. It fills the window data manager from those entries and from a
     * non-empty nodeData.settings array, then asks the cache to load the window. When the push has
     * value set to true, nothing is loaded.
     */
    private static void getWindowNodeDetail(String gameId, JSONObject pushScriptNodeData) {
        try {
            SLog.d(TAG, "弹窗节点:" + pushScriptNodeData);
            if (pushScriptNodeData.optBoolean("value")) {
                SLog.d(TAG, "弹窗节点 value 为空");
                return;
            }
            JSONObject detailJsonObject = pushScriptNodeData.getJSONObject("detail");

            JSONObject nodeDataJsonObject = detailJsonObject.getJSONObject("nodeData");
            if (nodeDataJsonObject != null) {
                String pageId = nodeDataJsonObject.optString("pageId");
                JSONObject detailCustomPageJsonObject = detailJsonObject.optJSONObject("customPage");

                GameWindowDataManager gameWindowDataManager = CacheData.getManager(gameId).getWindowDataManager();

                // A missing page entry is not an error: the setter is simply skipped, and the
                // manager keeps whatever it already held for that slot.
                if (detailCustomPageJsonObject != null && !detailCustomPageJsonObject.isNull(pageId))
                    gameWindowDataManager.setCustomPage(detailCustomPageJsonObject.getJSONObject(pageId));

                JSONObject detailCustomPageParamsJsonObject = detailJsonObject.optJSONObject("customPageParams");

                if (detailCustomPageParamsJsonObject != null && !detailCustomPageParamsJsonObject.isNull(pageId))
                    gameWindowDataManager.setCustomParams(detailCustomPageParamsJsonObject.getJSONArray(pageId));

                if (!nodeDataJsonObject.isNull("settings")) {
                    JSONArray jsonArray = nodeDataJsonObject.getJSONArray("settings");
                    if (jsonArray.length() > 0) {
                        gameWindowDataManager.setConditions(jsonArray);
                    }
                }
                // Runs after every setter, so the window loads with the page, params and
                // conditions gathered above.
                CacheData.getManager(gameId).onLoadWindow();
            }
        } catch (JSONException e) {
            SLog.d(TAG, "弹窗节点详情数据异常:" + e.getMessage());
        }
    }

    private static void dropNode(String gameId, ScriptNodeBean scriptNodeBean) {
        SLog.d(TAG, "本次掉落节点是否来自公共节点:" + scriptNodeBean.isShowAllRecords());
        // 来自公共记录的不需要push掉落标识
        if (!scriptNodeBean.isShowAllRecords()) {
            CacheData.getManager(gameId).getSocketManager().onNodeRecord(scriptNodeBean.getId(), scriptNodeBean.getIndex(), true);
        }
    }


    /**
     * Item types 1, 2, 5 and 6 count as nodes that need loading; every other type returns false.
     */
    public static boolean isNodeNeedToLoad(ScriptNodeBean loadNode) {
        int type = GameHolderType.getItemType(loadNode);
        return type == 1 || type == 2 || type == 6 || type == 5;
    }


    /**
     * True as soon as any modify entry reports feedback. A null node, a null or empty modify list,
     * or entries without feedback all give false.
     */
    public static boolean isModifyNeedAdd(ScriptNodeBean modifyNode) {

        if (modifyNode != null && !ArrayUtils.isEmpty(modifyNode.getModify())) {
            List<Modify> modifyData = modifyNode.getModify();
            for (Modify modify : modifyData) {
                if (modify.isHasFeedback()) return true;
            }
        }
        return false;
    }


    /**
     * Flattens progress.failures, progress.histories and the progress object itself into one
     * JSONArray of records, then formats it into beans for the callback. Order matters: failures
     * are read first because each one moves the phase threshold that later records must reach.
     */
    public static void loadHistoricalResultData(String gameId, JSONObject gameData, boolean isAllowClear, OnLogicGameHistoryCallBack callBack) {
        try {
            JSONObject progressJsonObject = gameData.getJSONObject("progress");
            JSONArray hisRecords = new JSONArray();

            // Phase threshold. Records whose phase index is below it belong to phases that a
            // failure reset, so they are skipped.
            int index = 0;

            try {
                if (!progressJsonObject.isNull("failures")) {
                    JSONArray failureArray = progressJsonObject.getJSONArray("failures");
                    for (int i = 0; i < failureArray.length(); i++) {
                        JSONObject item = failureArray.getJSONObject(i);
                        JSONArray conditions = item.getJSONObject("record").getJSONArray("conditions");
                        JSONObject phaseGlobalSetting = null;
                        if (!item.isNull("phaseGlobalSetting")) {
                            phaseGlobalSetting = item.getJSONObject("phaseGlobalSetting");
                        }
                        JSONArray recordsArray = item.getJSONObject("record").getJSONArray("records");
                        // Only records at or above the current threshold are kept. For example, if
                        // failure 0 has resetPhaseIndex 2, failure 1 and all histories keep only
                        // records with phase index 2 or more.
                        for (int K = 0; K < recordsArray.length(); K++) {
                            JSONObject itemRecords = recordsArray.getJSONObject(K);
                            int phaseIndex = itemRecords.getJSONObject("phase").getInt("index");
                            if (phaseIndex >= index) {
                                logicHistoriesSet(gameData, hisRecords, itemRecords, true, i, conditions, phaseGlobalSetting);
                            }
                        }

                        // A failure tip record is added only when the failure's phaseGlobalSetting
                        // names a feedbackTarget other than dm. The tip carries the reset index,
                        // conditions, failure detail, phase and timestamp of that failure's
                        // record.
                        if (phaseGlobalSetting != null && !phaseGlobalSetting.isNull("feedbackTarget") &&
                                !phaseGlobalSetting.getString("feedbackTarget").equals("dm")) {
                            JSONObject failureTipsNode = new JSONObject();
                            failureTipsNode.put("type", "failure");
                            JSONObject detail = new JSONObject();
                            detail.put("resetPhaseIndex", item.getJSONObject("record").get("resetPhaseIndex"));
                            detail.put("conditions", item.getJSONObject("record").get("conditions"));
                            detail.put("value", item.get("detail"));
                            failureTipsNode.put("detail", detail);
                            failureTipsNode.put("phaseGlobalSetting", item.get("phaseGlobalSetting"));
                            JSONObject phase = new JSONObject();
                            phase.put("index", item.getJSONObject("record").get("phaseIndex"));
                            failureTipsNode.put("phase", phase);
                            failureTipsNode.put("value", true);
                            failureTipsNode.put("timestamp", item.getJSONObject("record").get("timestamp"));

                            failureTipsNode.put("failure", true);
                            failureTipsNode.put("failureIndex", i);
                            if (conditions != null) failureTipsNode.put("conditions", conditions);
                            hisRecords.put(failureTipsNode);
                        }
                        // Set after the current failure's records are read, so a failure's own
                        // records are judged against the previous failure's reset index.
                        index = item.getJSONObject("record").getInt("resetPhaseIndex");
                    }
                }
            } catch (JSONException e) {
                SLog.e(TAG, "loadHistoricalResultData failures: " + e.getMessage());
            }

            try {
                if (!progressJsonObject.isNull("histories")) {
                    JSONArray historiesArray = progressJsonObject.getJSONArray("histories");
                    for (int i = 0; i < historiesArray.length(); i++) {
                        JSONObject item = historiesArray.getJSONObject(i);
                        int phaseIndex = item.getJSONObject("phase").getInt("index");
                        if (phaseIndex >= index) {
                            logicHistoriesSet(gameData, hisRecords, item, false, -1, null, null);
                        }
                    }
                }
            } catch (JSONException e) {
                SLog.e(TAG, "loadHistoricalResultData histories: " + e.getMessage());
            }

            // Passes the progress object itself as the item, so its own records, phase and
            // showAllRecords are added with progress.phaseGlobalSetting attached.
            if (!progressJsonObject.isNull("phaseGlobalSetting")) {
                JSONObject phaseGlobalSetting = progressJsonObject.getJSONObject("phaseGlobalSetting");
                logicHistoriesSet(gameData, hisRecords, progressJsonObject, false, -1, null, phaseGlobalSetting);
            }


            SLog.d(TAG, "hisRecords :" + hisRecords);
            formatHistoricalResultData(gameId, isAllowClear, hisRecords, callBack);

        } catch (JSONException e) {
            SLog.e(TAG, "loadHistoricalResultData: " + e.getMessage());
        }
    }

    /**
     * Converts every record to a bean. Records of item type 8 are held back as the assist payload,
     * and when there are several, the last one wins. The rest are sorted with NodeComparator
     * before the callback gets them.
     */
    private static void formatHistoricalResultData(String gameId, boolean isAllowClear, JSONArray hisRecords, OnLogicGameHistoryCallBack callBack) {
        try {
            ArrayList<ScriptNodeBean> scriptNodeBeans = new ArrayList<>();
            JSONObject assist = null;
            for (int i = 0; i < hisRecords.length(); i++) {
                JSONObject object = hisRecords.getJSONObject(i);
                ScriptNodeBean scriptNodeBean = DataConversion.conversionData(object.toString(), ScriptNodeBean.class);
                int itemType = GameHolderType.getItemType(scriptNodeBean);
                if (itemType == 8) {
                    assist = object;
                } else {
                    scriptNodeBeans.add(scriptNodeBean);
                }
            }
            scriptNodeBeans.sort(new NodeComparator());

            // Maps a position in the sorted list to the node id, but only for nodes with no detail
            // and a non-empty id, so that the callback can resolve those nodes separately.
            ArrayMap<Integer, String> serialIdMap = new ArrayMap<>();

            for (int i = 0; i < scriptNodeBeans.size(); i++) {
                ScriptNodeBean scriptNodeBean = scriptNodeBeans.get(i);
                boolean isHidden = GameHolderType.isTypeEmpty(scriptNodeBean) ? false : GameHolderType.getItemType(scriptNodeBean) == 8;
                if (!isHidden) {
                    if (scriptNodeBean.getDetail() == null && scriptNodeBean.getId() != null && !TextUtils.isEmpty(scriptNodeBeans.get(i).getId())) {
                        serialIdMap.put(i, scriptNodeBeans.get(i).getId());
                    }
                    // A null id is replaced with "unknown_" plus the current time in milliseconds,
                    // so nodes fixed in the same millisecond share an id.
                    if (scriptNodeBean.getId() == null) scriptNodeBeans.get(i).setId("unknown_" + System.currentTimeMillis());
                }
            }

            // The assist state is rebuilt only when clearing is not allowed. When isAllowClear is
            // true, the held assist record is dropped.
            if (!isAllowClear && assist != null && CacheData.getManager(gameId).getAssistUtil().initAssist(gameId, assist, true)) {
                CacheData.getManager(gameId).getInfo().setAssistNodeBean();
            }
            SLog.d(TAG, "load formatHistoricalResultData size :" + scriptNodeBeans.size());
            if (callBack != null) {
                callBack.onHistories(scriptNodeBeans, serialIdMap);
            }

        } catch (JSONException e) {
            SLog.e(TAG, "formatHistoricalResultData:" + e.getMessage());
        }
    }

    /**
     * Adds item.records to hisRecords as self records and adds the other characters'
     * showAllRecords entries as public records. It writes the extra fields into the JSON objects
     * in place, so the caller's gameData is changed as well.
     */
    private static void logicHistoriesSet(JSONObject gameData, JSONArray hisRecords, JSONObject item, boolean isFail, int failIndex, JSONArray conditions, JSONObject phaseGlobalSetting) {
        try {
            PlayersBean player = getCurrentPlayer(gameData);
            List<String> currentPlayerPublicIds = new ArrayList<>();
            JSONObject showAllRecords = null;
            if (!item.isNull("showAllRecords")) {
                showAllRecords = item.getJSONObject("showAllRecords");
                // Collects the ids that the current player's own character has in showAllRecords.
                // Its own records are then flagged public when their id is in this list.
                if (player != null && !showAllRecords.isNull(player.getCharacterId())) {
                    JSONArray publicArray = showAllRecords.getJSONArray(player.getCharacterId());
                    for (int j = 0; j < publicArray.length(); j++) {
                        currentPlayerPublicIds.add(publicArray.getJSONObject(j).optString("id"));
                        SLog.d(TAG, "showAllRecords :" + currentPlayerPublicIds);
                    }
                }
            }
            JSONArray array = item.getJSONArray("records");
            for (int j = 0; j < array.length(); j++) {
                JSONObject jsonObject = array.getJSONObject(j);
                // A missing timestamp becomes 0, which gives every record a numeric timestamp for
                // the later sort.
                if (jsonObject.isNull("timestamp")) jsonObject.put("timestamp", 0);
                jsonObject.put("self", true);
                jsonObject.put("public", currentPlayerPublicIds.contains(jsonObject.optString("id")));
                jsonObject.put("type", "self");
                jsonObject.put("phase", item.get("phase"));
                jsonObject.put("failure", isFail);
                jsonObject.put("failureIndex", failIndex);
                if (conditions != null) {
                    jsonObject.put("conditions", conditions);
                }
                // An explicit phaseGlobalSetting argument wins over the item's own one. Public
                // records below get only the explicit argument.
                if (phaseGlobalSetting != null) {
                    jsonObject.put("phaseGlobalSetting", phaseGlobalSetting);
                } else if (!item.isNull("phaseGlobalSetting")) {
                    jsonObject.put("phaseGlobalSetting", item.get("phaseGlobalSetting"));
                }
                hisRecords.put(jsonObject);
            }
            if (showAllRecords != null) {
                List<String> idList = new ArrayList<>();
                // Keys are copied out first and read afterwards. The current player's character is
                // left out, and when no current player is found, every character is treated as
                // another player.
                showAllRecords.keys().forEachRemaining(charId -> {
                    if (player == null || !charId.equals(player.getCharacterId())) idList.add(charId);
                });
                for (String charId : idList) {
                    JSONArray publicGroup = showAllRecords.getJSONArray(charId);
                    for (int j = 0; j < publicGroup.length(); j++) {
                        JSONObject pubJson = publicGroup.getJSONObject(j);
                        pubJson.put("from", charId);
                        pubJson.put("type", "public");
                        pubJson.put("characterId", charId);
                        pubJson.put("phase", item.get("phase"));
                        pubJson.put("failure", isFail);
                        pubJson.put("failureIndex", failIndex);
                        if (conditions != null) {
                            pubJson.put("conditions", conditions);
                        }
                        if (phaseGlobalSetting != null) {
                            pubJson.put("phaseGlobalSetting", phaseGlobalSetting);
                        }
                        hisRecords.put(pubJson);
                    }
                }
            }
        } catch (JSONException e) {
            SLog.e(TAG, "logicHistoriesSet :" + e.getMessage());
        }
    }

    /**
     * Finds the player in progress.players whose id matches the logged-in uid, comparing both as
     * strings. Returns null when there is no match, no players, or the lookup throws.
     */
    private static PlayersBean getCurrentPlayer(JSONObject gameData) {
        try {
            String currentUid = String.valueOf(ILoginInteract.Companion_2.getUId());

            JSONArray array = gameData.getJSONObject("progress").optJSONArray("players");
            if (array.length() <= 0) return null;


            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (object.optString("id").equals(currentUid))
                    return DataConversion.conversionData(object.toString(), PlayersBean.class);
            }


        } catch (Exception e) {
            SLog.e(TAG, "getPlayerById: " + e.getMessage());
        }
        return null;
    }

    /**
     * Builds an unselected vote option and adds it to the root with full width and a 10 dp top
     * margin. The caller gets the view back to change its selection state.
     */
    public static TextView createSelectItem(ViewGroup root, String key) {
        TextView tvGameVoteSelectItem = new TextView(root.getContext());
        tvGameVoteSelectItem.setText(key);
        tvGameVoteSelectItem.setTextSize(13f);
        tvGameVoteSelectItem.setTextColor(root.getContext().getColor(R.color.vote_item_unselect));
        tvGameVoteSelectItem.setBackgroundResource(R.drawable.game_ic_vote_unselect);
        tvGameVoteSelectItem.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 10);
        root.addView(tvGameVoteSelectItem, layoutParams);
        tvGameVoteSelectItem.setPadding(ViewUtils.dp2px(31), ViewUtils.dp2px(5), ViewUtils.dp2px(31), ViewUtils.dp2px(5));
        return tvGameVoteSelectItem;
    }

    /**
     * Available content height: the screen height in pixels minus the pixel size of 184 dp.
     */
    public static int getGameContentShowHeight() {
        return ViewUtils.getScreenHeight(ApplicationUtil.getInstance().getContext()) - ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(), 184);
    }

    /**
     * Decides by item type whether a node already has a result. Type 1 needs any non-null value,
     * type 6 a non-empty list, and type 2 a non-empty string. Every other type counts as having a
     * result.
     */
    public static boolean isItemHasResult(ScriptNodeBean scriptNode) {
        Object resultValue = scriptNode.getValue();
        int itemType = GameHolderType.getItemType(scriptNode);
        if (itemType == 1) {
            if (resultValue != null) {
                SLog.d("SeaJBSGameService", "isItemHasResult read: " + resultValue);
            }
            return resultValue != null;
        } else if (itemType == 6) {
            return resultValue instanceof List && ArrayUtils.isNotEmpty((List<?>) resultValue);
        } else if (itemType == 2) {
            return resultValue instanceof String && !TextUtils.isEmpty(resultValue.toString());
        }
        return true;
    }

    /**
     * Item width: the screen width in pixels minus 53 dp.
     */
    public static int getAutoItemWidth() {
        return ViewUtils.getScreenWidth(ApplicationUtil.getInstance().getContext()) - ViewUtils.dp2px(53f);
    }
}
