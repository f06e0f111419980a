/*
 * Applies server sync messages to a per-room game-data JSON tree held by the room's
 * GameDataManager, and answers questions about that tree. Each sync handler fetches the tree
 * through CacheData.getManager(roomId).getInfo() and walks a path given by a target array. It
 * changes the tree in place and hands it back with setGameData. Record updates can turn into new
 * display nodes or drops through insertLastBeanAction, and current updates re-check the game-over
 * state. The query helpers read the same tree to decide on wait nodes and build wait text. Room
 * events drive the join, enter and start handshake through the socket manager, with hasDoStart
 * keeping the start request from repeating.
 */
package com.plugin.game.services;

import android.text.TextUtils;
import android.util.Log;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ResUtil;
import com.common.script.utils.SPUtil;
import com.plugin.game.R;
import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.History;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.contents.games.beans.DropResult;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.gamedata.GameNodeUtil;
import com.plugin.game.interfaces.OnLogicGameHistoryCallBack;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.pomelo.PomClientManager;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏数据的同步处理类，通过CacheData.getManager(roomId)获取对应房间的数据并更新。
 */

public class LogicalProcessingGameData {
    private final static String TAG = "LogicalProcessingGameData";

    /**
     * Key passed to CacheData.getManager on every call; the manager is looked up afresh each time
     * rather than held, so each handler sees whatever manager the cache currently maps to this
     * room.
     */
    private final String roomId;


    public LogicalProcessingGameData(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 处理游戏历史信息
     */
    public void onHistories(JSONObject jsonObject) {
        // Replaces or patches progress.histories in the cached game data. A JSONArray under
        // data.histories replaces the whole list; a JSONObject is a patch keyed by decimal index
        // strings. JSON exceptions are logged, and anything already written in place stays
        // written.
        try {
            // Without game data there is no tree to patch, so the message is dropped.
            JSONObject gameData = CacheData.getManager(roomId).getInfo().getGameData();
            if (gameData == null) {
                return;
            }
            if (jsonObject == null)
                return;
            // Throws JSONException when data is missing, which the outer catch logs.
            JSONObject data = jsonObject.getJSONObject("data");

            // isNull is true both when histories is absent and when it is JSON null, so neither
            // case touches the cache.
            if (data.isNull("histories"))
                return;
            SLog.d(TAG, "onHistories :" + data);

            Object histories = data.get("histories");
            if (histories instanceof JSONArray) {
                // 新的数据更新
                gameData.getJSONObject("progress").put("histories", (JSONArray) histories);
            } else {
                // 增量更新
                JSONObject hisObject = (JSONObject) histories;
                // An absent or null histories list is created empty so the patch has an array to
                // write into.
                if (gameData.getJSONObject("progress").isNull("histories")) {
                    gameData.getJSONObject("progress").put("histories", new JSONArray());
                }

                // An empty patch object skips the write-back of the array, though setGameData
                // below still runs.
                if (hisObject.length() > 0) {
                    JSONArray historiesArray = gameData.getJSONObject("progress").getJSONArray("histories");
                    hisObject.keys().forEachRemaining(new Consumer<String>() {
                        @Override
                        public void accept(String key) {
                            try {
                                // Android's JSONArray.put(index, value) pads with nulls past the
                                // end: with two existing entries, a patch {"4": {...}} leaves
                                // slots 2 and 3 null and sets slot 4. Keys must be decimal
                                // indices, as Integer.parseInt throws NumberFormatException
                                // otherwise.
                                historiesArray.put(Integer.parseInt(key), hisObject.getJSONObject(key));
                            } catch (JSONException e) {
                                Log.e(TAG, ": " + e.getMessage());
                            }
                        }
                    });
                    // The array was changed in place, so this stores the same instance back under
                    // histories.
                    gameData.getJSONObject("progress").put("histories", historiesArray);
                }
            }

            // Hands the mutated object back to the room's info so the cache holds the updated
            // tree.
            CacheData.getManager(roomId).getInfo().setGameData(gameData);

        } catch (JSONException e) {
            Log.e(TAG, "f onHistories :" + e.getMessage());
        }
    }

    /**
     * 处理游戏失败信息
     */
    public void onFailures(JSONObject jsonObject) {
        // Mirrors onHistories for progress.failures: an array replaces the list, an object patches
        // entries by index. The outer catch takes any Exception, so a null message or a bad key is
        // logged and not thrown.
        try {
            JSONObject gameData = CacheData.getManager(roomId).getInfo().getGameData();
            if (gameData == null) {
                return;
            }
            SLog.d(TAG, "********************** onFailures **************************");
            // A null jsonObject throws NullPointerException here, caught below.
            JSONObject data = jsonObject.getJSONObject("data");
            SLog.d(TAG, data.toString());
            // has is false only when the key is absent; a key present with JSON null is left as it
            // is.
            if (!gameData.getJSONObject("progress").has("failures")) {
                gameData.getJSONObject("progress").put("failures", new JSONArray());
            }
            Object failures = data.get("failures");
            if (failures instanceof JSONArray) {
                // 新的数据更新
                gameData.getJSONObject("progress").put("failures", (JSONArray) failures);
            } else {
                // 增量更新
                JSONArray array = gameData.getJSONObject("progress").getJSONArray("failures");
                JSONObject failure = (JSONObject) failures;
                // An empty patch returns before setGameData, unlike the array branch; an empty
                // failures array created above is already part of the cached object.
                if (failure.length() == 0) {
                    Log.e(TAG, "failures is empty!");
                    return;
                }
                failure.keys().forEachRemaining(new Consumer<String>() {
                    @Override
                    public void accept(String key) {
                        try {
                            // Keys are index strings such as "0" or "3"; a non-numeric key throws
                            // NumberFormatException, which leaves this lambda and ends the whole
                            // patch through the outer catch.
                            int index = Integer.parseInt(key);
                            // put replaces the entry at index in place, so later entries keep theirs.
                            array.put(index, failure.getJSONObject(key));
                        } catch (JSONException e) {
                            Log.e(TAG, ": " + e.getMessage());
                        }
                    }
                });
                gameData.getJSONObject("progress").put("failures", array);
            }
            CacheData.getManager(roomId).getInfo().setGameData(gameData);

        } catch (Exception e) {
            Log.e(TAG, "f onFailures :" + e.getMessage());
        }
    }


    /**
     * 从游戏数据中获取历史节点数据
     */
    public void loadHistoricalResultData(OnLogicGameHistoryCallBack callBack) {
        // Delegates to GameNodeUtil with the room's current game data and false as its third
        // argument, passing the callback through unchanged.
        GameNodeUtil.loadHistoricalResultData(roomId, CacheData.getManager(roomId).getInfo().getGameData(), false, callBack);
    }

    /**
     * 剧本-获取当前用户的角色信息
     *
     * @return JSONObject
     */
    public JSONObject getCurrentPlayer() throws JSONException {
        // 获取玩家的id，用来匹配玩家的角色信息
        String playerId = SPUtil.getString("openId", "");

        // Compares the logged-in openId, read from SPUtil with an empty default, with each
        // player's id in progress.players and returns the first match, or null when none matches.
        // Missing game data or keys throw instead.
        JSONArray players = CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress").getJSONArray("players");
        // 获取游戏角色
        for (int i = 0; i < players.length(); i++) {
            // getString throws JSONException for a player without an id, which ends the search.
            if (players.getJSONObject(i).getString("id").equals(playerId)) {
                return players.getJSONObject(i);
            }
        }
        return null;
    }


    /**
     * 服务器全局推送的消息是否需要记录名目缓存
     */
    public boolean needRecordCheckBranch(JSONObject localJsonObject) throws JSONException {
        // Decides whether a pushed node should be recorded while the phase is branch or vote.
        // Returns false for null, no detail, other phases, or a node with both a non-null end and
        // a non-null value; otherwise the detail type picks the rule below, and a null type counts
        // as recordable.
        if (localJsonObject == null) {
            return false;
        }
        if (!localJsonObject.has("detail")) {
            return false;
        }
        JSONObject progress = CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress");
        String phaseType = progress.getJSONObject("phase").getString("type");
        if (!"branch".equals(phaseType) && !"vote".equals(phaseType)) {
            Log.e(TAG, "needRecordCheckBranch : NOT branch!");
            return false;
        }


        // Both end and value must be non-null for this early exit; a node with only one of them
        // goes on to the type rules.
        if (!localJsonObject.isNull("end") && !localJsonObject.isNull("value")) {
            Log.e(TAG, "needRecordCheckBranch : last branch!");
            return false;
        }
        JSONObject detailJson = localJsonObject.getJSONObject("detail");
        if (detailJson.isNull("type")) {
            return true;
        }
        String realType = localJsonObject.getJSONObject("detail").getString("type");
        // Example: a select or read node is recorded only once it has value; a modify node only
        // while it has neither value nor modify; a start node only without next. Unknown types are
        // logged and still recorded.
        switch (realType) {
            case "assist":
                SLog.d(TAG, "needRecordCheckBranch : ItemType.Key.ASSIST last node " + realType);
                return true;
            case "modify":
                return !localJsonObject.has("value") && !localJsonObject.has("modify");
            case "select":
            case "read":
                return localJsonObject.has("value");
            case "condition":
                // A condition node is recorded only before it has any outcome key: value, wait,
                // stop or error. has is true even when the key holds JSON null.
                return !localJsonObject.has("value") && !localJsonObject.has("wait") && !localJsonObject.has("stop") && !localJsonObject.has("error");
            case "start":
                return !localJsonObject.has("next");
            default:
                Log.e(TAG, "needRecordCheckBranch : UNKNOWN NODE " + realType);
                return true;
        }
    }

    /**
     * 推送用户数据信息的变更
     * 数据变化修改本地 players
     */
    public void onSyncProgressPlayer(JSONArray targetArray, JSONObject jsonObject, String method) throws JSONException {
        // Applies a player-list change at targetArray[0].targetArray[1]. push appends value; =
        // with four keys sets one field on the entry whose index matches targetArray[2]; = with
        // three keys appends value only if no entry shares its id. JSONException goes to the
        // caller.
        JSONObject playerData = CacheData.getManager(roomId).getInfo().getGameData();
        if (playerData == null) {
            return;
        }

        // The first path key must already exist; otherwise the message is ignored.
        if (playerData.isNull(targetArray.getString(0))) {
            return;
        }
        // A missing list is created only for push, since = needs existing entries to update or
        // compare with.
        if (playerData.getJSONObject(targetArray.getString(0)).isNull(targetArray.getString(1))) {
            if (method.equals("push")) {
                playerData.getJSONObject(targetArray.getString(0)).put(targetArray.getString(1), new JSONArray());
            } else {
                return;
            }
        }
        JSONArray targetPlayers = playerData.getJSONObject(targetArray.getString(0)).getJSONArray(targetArray.getString(1));

        if (method.equals("push")) {
            targetPlayers.put(jsonObject.get("value"));
        } else if (method.equals("=")) {
            int index = targetArray.getInt(2);
            if (targetArray.length() == 4) {
                String secondKey = targetArray.getString(3);
                for (int i = 0; i < targetPlayers.length(); i++) {
                    // Example: target [progress, players, 2, ready] sets ready on the first entry
                    // whose index field is 2, not on position 2; without a matching entry the list
                    // is unchanged.
                    if (targetPlayers.getJSONObject(i).getInt("index") == index) {
                        targetPlayers.getJSONObject(i).put(secondKey, jsonObject.get("value"));
                        break;
                    }
                }

            } else if (targetArray.length() == 3) {
                if (jsonObject.get("value") instanceof JSONObject) {
                    // optInt gives 0 for an entry without id, so a new value lacking id counts as
                    // a duplicate of any existing entry also lacking id and is skipped.
                    int id = ((JSONObject) jsonObject.get("value")).optInt("id");
                    boolean isHasSamePlayer = false;
                    if (targetPlayers.length() > 0) {
                        for (int i = 0; i < targetPlayers.length(); i++) {
                            if (targetPlayers.getJSONObject(i).optInt("id") == id) {
                                isHasSamePlayer = true;
                                break;
                            }
                        }
                    }
                    if (!isHasSamePlayer) {
                        targetPlayers.put(jsonObject.get("value"));
                    }
                }

            }
        }

        // The list was changed in place; it is written back under the fixed key players of the
        // first-level object.
        playerData.getJSONObject(targetArray.getString(0)).put("players", targetPlayers);
        CacheData.getManager(roomId).getInfo().setGameData(playerData);
    }


    /**
     * 推送新的 current 信息
     */
    public void onSyncProgressCurrent(JSONArray targetArray, JSONObject jsonObject) {
        // Sets value at a two- or three-level path given by targetArray; any length other than 2
        // is read as three keys. When the value is a JSONObject, isGameOver runs afterwards to
        // check whether every character has ended, and its return value is not used here.
        try {
            JSONObject gameData = CacheData.getManager(roomId).getInfo().getGameData();
            if (gameData == null) {
                return;
            }
            if (targetArray.length() == 2) {
                // Example: target [progress, current] with an object value replaces the whole
                // current object, and target [progress, current, end] replaces only end.
                gameData.getJSONObject(targetArray.getString(0)).put(targetArray.getString(1), jsonObject.get("value"));
            } else {
                gameData.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1)).put(targetArray.getString(2), jsonObject.get("value"));
            }

            CacheData.getManager(roomId).getInfo().setGameData(gameData);
            if (jsonObject.get("value") instanceof JSONObject) {
                isGameOver();
            }
        } catch (Exception e) {
            Log.e(TAG, "onSyncProgressCurrent e: " + e.getMessage());
        }
    }


    /**
     * 推送 characters 和 globalSetting 更新
     * 服务器变化，本地同步更新
     */
    public void onSyncProgressPops(JSONArray targetArray, JSONObject jsonObject, String method) {
        try {
            // Patches characters or globalSetting under a path rooted at targetArray[0] and
            // targetArray[1]; the third key picks which. Missing game data throws here and the
            // catch logs it.
            JSONObject data = CacheData.getManager(roomId).getInfo().getGameData();
            String thirdParams = targetArray.getString(2);
            if (thirdParams.equals("characters")) {
                // Seven keys address an element of a list inside one item: it sets element
                // targetArray[6] of the list named by targetArray[5] in item targetArray[4] of the
                // list named by targetArray[3]. Six keys set a named field on that item instead.
                if (targetArray.length() == 7) {
                    int lastIndex = targetArray.getInt(6);
                    data.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1))
                            .getJSONObject(targetArray.getString(2)).getJSONArray(targetArray.getString(3))
                            .getJSONObject(targetArray.getInt(4)).getJSONArray(targetArray.getString(5))
                            .put(lastIndex, jsonObject.get("value"));
                } else if (targetArray.length() == 6) {
                    data.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1))
                            .getJSONObject(targetArray.getString(2)).getJSONArray(targetArray.getString(3))
                            .getJSONObject(targetArray.getInt(4)).put(targetArray.getString(5), jsonObject.get("value"));
                }
            } else if (thirdParams.equals("globalSetting")) {

                if (targetArray.length() == 5) {
                    // { target: ["progress", "phaseGlobalSetting", "globalSetting", 0, "time"] }
                    JSONArray global = data.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1)).getJSONArray(targetArray.getString(2));
                    int index = targetArray.getInt(3);
                    // = sets the named field on entry index; delete removes that entry, so every
                    // later entry moves down one position.
                    if ("=".equals(method)) {
                        global.getJSONObject(index).put(targetArray.getString(4), jsonObject.get("value"));
                    } else if ("delete".equals(method)) {
                        global.remove(index);
                    }
                    data.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1)).put(targetArray.getString(2), global);
                } else if (targetArray.length() == 3 && method.equals("push")) {
                    // { target: ["progress", "phaseGlobalSetting", "globalSetting"], method: "sync.push", value: {…}
                    data.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1)).getJSONArray(targetArray.getString(2)).put(jsonObject.get("value"));
                } else if (targetArray.length() == 6) {
                    // { target: ["progress", "phaseGlobalSetting", "globalSetting", 0, "resources", 0] }
                    data.getJSONObject(targetArray.getString(0)).getJSONObject(targetArray.getString(1)).getJSONArray(targetArray.getString(2))
                            .getJSONObject(targetArray.getInt(3)).getJSONArray(targetArray.getString(4)).put(targetArray.getInt(5), jsonObject.get("value"));
                } else {
                    Log.e(TAG, "globalSetting unknown setting");
                }
            }
            CacheData.getManager(roomId).getInfo().setGameData(data);
        } catch (Exception e) {
            Log.e(TAG, "props  Exception  " + e.getMessage());
        }

        // Sits after the try, so the notification with 36 fires even when the patch threw or
        // matched no branch.
        CacheData.getManager(roomId).assistNodeChange(36);
    }


    /**
     * 数据变化修改本地 records
     */
    public void onSyncProgressRecords(JSONArray targetArray, JSONObject jsonObject) {
        try {
            // The state flag isOBLoad picks the path walk: when set, the raw target path is
            // applied to the game data; otherwise the path is re-rooted at the current player's
            // own records or at the public showAllRecords.
            SLog.d(TAG, "onSyncProgressRecords:" + jsonObject.get("value"));
            if (CacheData.getManager(roomId).getStateUtil().isOBLoad) {
                onSyncProgressRecordsOB(targetArray, jsonObject);
            } else {
                onSyncProgressRecordsPlayer(targetArray, jsonObject);
            }

        } catch (JSONException e) {
            Log.e(TAG, "onSyncProgressRecords " + e.getMessage());
        }
    }

    /**
     * Applies the raw target path by its length; synchronized makes concurrent calls of this
     * method on one instance run one at a time. Length 7 sets a field two list levels deep; length
     * 5 appends to, or sets a key under, an object inside a list, going by the message's action
     * field.
     */
    private synchronized void onSyncProgressRecordsOB(JSONArray targetArray, JSONObject jsonObject) {
        try {
            JSONObject gameData = CacheData.getManager(roomId).getInfo().getGameData();
            SLog.d(TAG, "onSyncProgressRecordsOB scenarioKey: " + targetArray.length());
            switch (targetArray.length()) {
                case 7:
                    gameData.getJSONObject(targetArray.getString(0)).getJSONArray(targetArray.getString(1)).getJSONObject(targetArray.getInt(2))
                            .getJSONObject(targetArray.getString(3)).getJSONArray(targetArray.getString(4)).getJSONObject(targetArray.getInt(5))
                            .put(targetArray.getString(6), jsonObject.get("value"));
                    break;
                case 5:
                    String method = jsonObject.getString("action");
                    if ("push".equals(method)) {
                        JSONObject resultData = gameData.getJSONObject(targetArray.getString(0)).getJSONArray(targetArray.getString(1))
                                .getJSONObject(targetArray.getInt(2)).getJSONObject(targetArray.getString(3));
                        // For push, a missing or null list is created empty, and a lone object
                        // stored where a list is expected becomes the first element of a new
                        // array, so the push appends after it.
                        if (resultData.isNull(targetArray.getString(4))) {
                            resultData.put(targetArray.getString(4), new JSONArray());
                        } else {
                            //防止将jsonobject转换为jsonarray解析崩溃
                            if (resultData.get(targetArray.getString(4)) instanceof JSONObject) {
                                JSONObject wrongData = resultData.getJSONObject(targetArray.getString(4));
                                resultData.remove(targetArray.getString(4));
                                resultData.put(targetArray.getString(4), new JSONArray());
                                resultData.getJSONArray(targetArray.getString(4)).put(wrongData);
                            }
                        }
                        // Example: target [progress, records, 0, result, items] with action push
                        // and an existing items object {a} turns items into [{a}, value].
                        resultData.getJSONArray(targetArray.getString(4)).put(jsonObject.get("value"));
                        gameData.getJSONObject(targetArray.getString(0)).getJSONArray(targetArray.getString(1))
                                .getJSONObject(targetArray.getInt(2)).put(targetArray.getString(3), resultData);

                    } else if ("=".equals(jsonObject.getString("action"))) {
                        // = replaces the key's value outright, whatever type it held.
                        gameData.getJSONObject(targetArray.getString(0)).getJSONArray(targetArray.getString(
                                1)).getJSONObject(targetArray.getInt(2))
                                .getJSONObject(targetArray.getString(3)).put(targetArray.getString(4), jsonObject.get("value"));
                    }
                    break;
                case 2:
                    gameData.getJSONObject(targetArray.getString(0)).remove(targetArray.getString(1));
                    gameData.getJSONObject(targetArray.getString(0)).put(targetArray.getString(1), jsonObject.get("value"));
                    // fall through
                case 3:
                    gameData.getJSONObject(targetArray.getString(0)).getJSONArray(targetArray.getString(1)).
                            put(targetArray.getInt(2), jsonObject.getJSONObject("value"));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "onSyncProgressRecordsOB " + e.getMessage());
        }
    }

    /**
     * Maps a characters-scoped target path onto the local progress tree and writes value there.
     * targetArray[3] must be characters and targetArray[4] is the character id. Public messages go
     * to progress.showAllRecords; private ones go to progress.records only for the current
     * player's own character. After an existing entry is updated, insertLastBeanAction may add a
     * node for it.
     */
    private void onSyncProgressRecordsPlayer(JSONArray targetArray, JSONObject jsonObject) {
        try {
            SLog.d(TAG, "服务端数据变化的插入指令 scenarioKey:" + targetArray);
            JSONObject progress = CacheData.getManager(roomId).getInfo().getGameData();

            ArrayList targetScenario = new ArrayList();
            // phaseIndex is used when present, otherwise index; the value is only logged, and a
            // message with neither throws into the catch below.
            int phase = jsonObject.isNull("phaseIndex") ? jsonObject.getInt("index") : jsonObject.getInt("phaseIndex");
            SLog.d(TAG, "更新数据阶段:" + phase);
            targetScenario.add("progress");

            boolean isPublic = jsonObject.optBoolean("public", false);
            JSONObject target = null;
            if (targetArray.get(3).toString().equals("characters")) {
                // Public example: targetArray [a, b, c, characters, c1, 3, modify] becomes
                // [progress, showAllRecords, c1, 3, modify].
                if (isPublic) {
                    // 公开的信息
                    targetScenario.add("showAllRecords");
                    for (int i = 4; i < targetArray.length(); i++) {
                        targetScenario.add(targetArray.get(i));
                    }

                } else {
                    String characterId = targetArray.getString(4);
                    // 自己记录
                    if (getCurrentPlayer().optString("characterId").equals(characterId)) {
                        targetScenario.add("records");
                        for (int i = 5; i < targetArray.length(); i++) {
                            targetScenario.add(targetArray.get(i));
                        }
                    }
                }

                SLog.d(TAG, "数据插入指定位置 :" + targetScenario + "   " + jsonObject.get("value"));


                // Size 1 means only progress was added, as for a private record of another
                // character.
                if (targetScenario.size() <= 1) {
                    SLog.d(TAG, "无需插入!");
                } else {
                    if ("progress".equals(targetScenario.get(0).toString())) {
                        String scenario = targetScenario.get(1).toString();
                        int location = targetScenario.size();
                        Object value = jsonObject.get("value");
                        //records
                        if ("records".equals(scenario)) {
                            // Three elements mean a whole record, appended when it has a non-null
                            // id. Four elements mean a field of an existing record, found by its
                            // index field.
                            if (location == 3) {
                                if (value instanceof Object && !((JSONObject) value).isNull("id")) {
                                    progress.getJSONObject("progress").getJSONArray("records").put(value);
                                }
                            } else if (location == 4) {
                                // The cast needs an integer at this position of targetArray, which
                                // JSONArray.get returns as an Integer.
                                int indexPosition = (int) targetScenario.get(2);
                                JSONArray progressArray = progress.getJSONObject("progress").getJSONArray("records");
                                if (progressArray != null && progressArray.length() > 0) {
                                    // Searching from the end finds the most recent record with
                                    // that index, and only that one is updated.
                                    for (int i = progressArray.length() - 1; i >= 0; i--) {
                                        if (progressArray.getJSONObject(i).optInt("index") == indexPosition) {
                                            progress.getJSONObject("progress").getJSONArray("records").getJSONObject(i).put(targetScenario.get(3).toString(), value);
                                            // 是只插入第一个符合条件的数据
                                            target = progress.getJSONObject("progress").getJSONArray("records").getJSONObject(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                SLog.d(TAG, "r 后续的值变化已经不影响展示，无需插入！");
                            }

                        } else if ("showAllRecords".equals(scenario)) {
                            String characterId = targetScenario.get(2).toString();
                            // The per-character list under showAllRecords is created on first use.
                            if (progress.getJSONObject("progress").getJSONObject("showAllRecords").isNull(characterId)) {
                                progress.getJSONObject("progress").getJSONObject("showAllRecords").put(characterId, new JSONArray());
                            }
                            // These lengths are one more than for records because the character id
                            // sits at position 2: 4 appends a whole record, 5 updates a field of
                            // the record whose index matches targetScenario[3].
                            if (location == 4) {
                                if (value instanceof Object && !((JSONObject) value).isNull("id")) {
                                    progress.getJSONObject("progress").getJSONObject("showAllRecords").getJSONArray(characterId).put(value);
                                }
                            } else if (location == 5) {
                                int indexPosition = (int) targetScenario.get(3);
                                JSONArray progressArray = progress.getJSONObject("progress").getJSONObject("showAllRecords").getJSONArray(characterId);
                                if (progressArray != null && progressArray.length() > 0) {
                                    for (int i = progressArray.length() - 1; i >= 0; i--) {
                                        if (progressArray.getJSONObject(i).optInt("index") == indexPosition) {
                                            progress.getJSONObject("progress").getJSONObject("showAllRecords").getJSONArray(characterId)
                                                    .getJSONObject(i).put(targetScenario.get(4).toString(), value);
                                            target = progress.getJSONObject("progress").getJSONObject("showAllRecords").getJSONArray(characterId).getJSONObject(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                SLog.d(TAG, "s 后续的值变化已经不影响展示，无需插入！");
                            }

                        }
                    }
                }

            }
            // Runs even when no branch wrote anything, since every write was made in place on the
            // cached object.
            CacheData.getManager(roomId).getInfo().setGameData(progress);

            // target is set only when an existing entry was updated, so appends and updates with
            // no matching entry add no node.
            if (target != null) {
                insertLastBeanAction(targetScenario, target, jsonObject);
            }

        } catch (Exception e) {
            Log.e(TAG, "onSyncProgressRecordsPlayer " + e.getMessage());
        }

    }

    /**
     * 根据 数据变更变更过程，本地插入新的对应的NODE
     */
    private void insertLastBeanAction(ArrayList<Object> targetScenario, JSONObject target, JSONObject jsonObject) {
        // The last path element names the field that changed: modify may turn the record into a
        // new display node, and result may record a drop. Other fields do nothing.
        if (!ArrayUtils.isEmpty(targetScenario) && targetScenario.size() > 1) {
            String modifyType = ArrayUtils.getLastItem(targetScenario).toString();// 获取是什么更新动作

            try {
                if ("modify".equals(modifyType)) {
                    if ("showAllRecords".equals(targetScenario.get(1).toString())) {
                        // A public record is converted into a ScriptNodeBean, and
                        // GameNodeUtil.isModifyNeedAdd decides whether it becomes a node; the
                        // character id comes from the path, and a missing detail defaults to type
                        // modify.
                        ScriptNodeBean textBean = DataConversion.conversionData(target.toString(), ScriptNodeBean.class);
                        if (GameNodeUtil.isModifyNeedAdd(textBean)) {
                            String characterId = targetScenario.get(2).toString();
                            if (!TextUtils.isEmpty(characterId)) {
                                textBean.setCharacterId(characterId);
                            }
                            if (textBean.getDetail() == null) {
                                textBean.setDetail(new DetailBean());
                                textBean.getDetail().setType("modify");
                            }
                            CacheData.getManager(roomId).getInfo().setNewNode(textBean);
                        }
                    } else if ("records".equals(targetScenario.get(1).toString()) && !target.isNull("modify")) {

                        // For the player's own records the character id comes from the message
                        // itself; getString throws when it is absent, and the catch below then
                        // skips the node.
                        String characterId = jsonObject.getString("characterId");
                        if (!TextUtils.isEmpty(characterId)) {
                            target.put("characterId", characterId);
                        }
                        GameNodeUtil.addNode(roomId, target);
                    }

                } else if ("result".equals(modifyType)) {
                    Object result = target.get("result");
                    SLog.d(TAG, "检测result的结果数据是否展示");
                    if (result instanceof JSONObject) {
                        // 更新掉落的数据
                        ScriptNodeBean nodeBean = DataConversion.conversionData(target.toString(), ScriptNodeBean.class);
                        // Only a node whose GameHolderType item type is 11 has its result object
                        // converted to DropResult and passed to the drop manager; a result that is
                        // not an object is ignored.
                        if (11 == GameHolderType.getItemType(nodeBean)) {
                            DropResult dropResult = DataConversion.conversionData(result.toString(), DropResult.class);
                            CacheData.getManager(roomId).getDropManager().setDrop(nodeBean, dropResult);
                        }
                    }
                }
            } catch (Exception e) {
                SLog.e(TAG, "e insertLastBeanAction:" + e.getMessage());
            }
        }
    }


    /**
     * history数据缓存
     * 投票等待结果时，从历史记录中找出等待的投票节点并设置投票结果；
     * show 为 true 时，根据最后一条历史的 showAllRecords 添加 modify 节点
     */
    public void cacheHistoriesData(boolean show) {
        try {
            // While a vote waits for its result, histories are scanned newest first for the record
            // whose id is the waited node id; records from the newest history back to the one
            // holding that record are gathered into tempNode.
            if (CacheData.getManager(roomId).getGameVoteUtil().isVoteWaitResult()) {
                String waitNodeId = CacheData.getManager(roomId).getGameVoteUtil().getNodeId();
                ArrayList<ScriptNodeBean> tempNode = new ArrayList<>();
                JSONObject progress = CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress");
                if (!progress.isNull("histories")) {
                    JSONArray jsonArray = progress.getJSONArray("histories");
                    boolean needBreakForIndex = false;
                    // 从末尾再进行匹配
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        if (!jsonArray.isNull(i)) {
                            History history = DataConversion.conversionData(jsonArray.getJSONObject(i).toString(), History.class);
                            if (history.getRecords() != null && !history.getRecords().isEmpty()) {
                                for (int j = 0; j < history.getRecords().size(); j++) {
                                    // Each record gets its history's phase index and
                                    // phaseGlobalSetting; stamping stops at the matching record.
                                    history.getRecords().get(j).setPhaseIndex(history.getPhase().getIndex()); // 添加阶段数据
                                    history.getRecords().get(j).setPhaseGlobalSetting(history.getPhaseGlobalSetting()); // 添加新的全局属性参数
                                    if (history.getRecords().get(j).getId().equals(waitNodeId)) {
                                        needBreakForIndex = true;
                                        break;
                                    }
                                }
                                tempNode.addAll(history.getRecords());
                                // Ends the scan at the history holding the waited node, so older
                                // histories are never converted.
                                if (needBreakForIndex) {
                                    break;
                                }
                            }
                        }
                    }

                }

                // Looping over a clone lets the loop clear tempNode without a
                // ConcurrentModificationException; the matching record becomes the vote result.
                ArrayList<ScriptNodeBean> historyNode = (ArrayList<ScriptNodeBean>) tempNode.clone();
                for (ScriptNodeBean textBean : historyNode) {
                    if (textBean.getId().equals(CacheData.getManager(roomId).getGameVoteUtil().getNodeId())) {
                        SLog.d(TAG, "historyRun voteNode ");
                        tempNode.clear();
                        CacheData.getManager(roomId).getGameVoteUtil().setVoteResult(textBean);
                    }
                }
            }
            // Apart from the vote check, show replays the newest history's showAllRecords: each
            // entry with a non-null modify becomes a new node, with detail defaulting to type
            // modify.
            if (show) {
                // 根据最后一条历史记录更新本地的 showAllRecords 相关节点
                JSONObject progress = CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress");
                if (!progress.isNull("histories")) {
                    JSONArray jsonArray = progress.getJSONArray("histories");
                    int length = jsonArray.length();
                    // An empty histories list returns here; this is the method's last step, so
                    // nothing else is skipped.
                    if (length == 0) {
                        return;
                    }
                    JSONObject hisData = jsonArray.getJSONObject(length - 1);
                    if (!hisData.isNull("showAllRecords")) {
                        JSONObject showAll = hisData.getJSONObject("showAllRecords");
                        showAll.keys().forEachRemaining(new Consumer<String>() {
                            @Override
                            public void accept(String key) {
                                try {
                                    // Each value under showAllRecords must be an object; any other
                                    // type throws, is logged for that key, and the remaining keys
                                    // still run.
                                    JSONObject bean = showAll.getJSONObject(key);
                                    if (!bean.isNull("modify")) {
                                        ScriptNodeBean recordsBean = DataConversion.conversionData(bean.toString(), ScriptNodeBean.class);
                                        if (recordsBean.getDetail() == null) {
                                            recordsBean.setDetail(new DetailBean());
                                            recordsBean.getDetail().setType("modify");
                                        }
                                        CacheData.getManager(roomId).getInfo().setNewNode(recordsBean);
                                    }

                                } catch (JSONException e) {
                                    Log.e(TAG, "loadShowAllRecord " + e.getMessage());
                                }
                            }
                        });
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "cacheHistoriesData " + e.getMessage());
        }
    }


    /**
     * 判断是否需要展示结束等待节点：
     * 当前用户已经处于结束态，但是还有其他用户没有结束
     */
    public boolean isShowEndWaitNode() {
        try {
            // True when the current player's character is marked ended in progress.current.end and
            // the phase is not yet finished for everyone: some character lacks a true end flag, or
            // phaseGlobalSetting.dmTriggerNextPhase is true. Any missing key lands in the catch
            // and gives false.
            JSONObject gameData = CacheData.getManager(roomId).getInfo().getGameData();
            JSONObject current = gameData.getJSONObject("progress").getJSONObject("current");
            if (current.isNull("end")) {
                return false;
            }
            JSONObject end = current.getJSONObject("end");
            // getBoolean throws when the current player's character id is not a key of end, which
            // gives false.
            if (!end.getBoolean(CacheData.getManager(roomId).getInfo().getCurrentPlayer().getCharacterId())) {
                return false;
            }
            JSONObject phaseGlobalSetting = gameData.getJSONObject("progress").getJSONObject("phaseGlobalSetting");
            JSONArray jsonArray = gameData.getJSONArray("characters");

            List<String> waitIdNodes = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String id = jsonArray.getJSONObject(i).getString("id");
                // optBoolean treats an absent id as not ended. Example: end {a: true}, characters
                // a and b, current player a gives waitIdNodes [b] and true.
                if (!end.optBoolean(id)) {
                    waitIdNodes.add(id);
                }
            }

            // dmTriggerNextPhase is read only when nobody is waiting, so only then does its
            // absence matter.
            if (ArrayUtils.isNotEmpty(waitIdNodes) || phaseGlobalSetting.getBoolean("dmTriggerNextPhase")) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * 拼接等待未结束角色的文字
     */
    public String newWaitNodeContent(JSONObject jsonObject) {
        try {
            // Reads the passed tree, not the cache, but looks names up through the cached info.
            // Names of characters without a true end flag are joined with commas, with ??? for an
            // unknown or unnamed character, wrapped in &ust and &uet and formatted into
            // game_node_wait_text_1. Any exception returns an empty string.
            JSONObject currentNode = jsonObject.getJSONObject("progress").getJSONObject("current");
            JSONObject end = currentNode.getJSONObject("end");
            JSONArray jsonArray = jsonObject.getJSONArray("characters");
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < jsonArray.length(); i++) {
                String id = jsonArray.getJSONObject(i).getString("id");
                if (!end.optBoolean(id)) {
                    CharactersBean charactersBean = CacheData.getManager(roomId).getInfo().getCharacterById(id);
                    // A comma is added only once something has been written, so ended characters
                    // leave no separator: characters a, b, c with only a ended give the names of b
                    // and c joined by one comma.
                    if (i > 0) {
                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                            stringBuilder.append(",");
                        }
                    }
                    if (charactersBean == null || TextUtils.isEmpty(charactersBean.getName())) {
                        stringBuilder.append("???");
                    } else {
                        stringBuilder.append(charactersBean.getName());
                    }
                }
            }
            return ResUtil.getString(R.string.game_node_wait_text_1, "&ust" + stringBuilder + "&uet");
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isShowWaitFinishAction(JSONObject jsonObject) {
        try {
            // True only for a condition node whose wait or stop is non-null; absent detail or
            // type, other types and exceptions all give false.
            if (jsonObject.isNull("detail")) {
                return false;
            }
            if (jsonObject.getJSONObject("detail").isNull("type")) {
                return false;
            }
            if ("condition".equals(jsonObject.getJSONObject("detail").getString("type"))) {
                return !jsonObject.isNull("wait") || !jsonObject.isNull("stop");
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 拼接等待 wait 中角色的文字
     */
    public String getWaitTextAction(JSONObject jsonObject) {
        try {
            // Joins the names of the character ids listed in wait with commas, then wraps and
            // formats them as newWaitNodeContent does, using game_node_wait_text_2. A missing wait
            // list returns an empty string.
            JSONArray waitArray = jsonObject.getJSONArray("wait");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < waitArray.length(); i++) {
                String characterId = waitArray.getString(i);
                CharactersBean charactersBean = CacheData.getManager(roomId).getInfo().getCharacterById(characterId);
                // The comma depends only on position, and an unknown character adds no name.
                if (i > 0) {
                    stringBuilder.append(",");
                }
                if (charactersBean != null) {
                    stringBuilder.append(charactersBean.getName());
                }
            }

            return ResUtil.getString(R.string.game_node_wait_text_2, "&ust" + stringBuilder + "&uet");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 判断角色是否进入游戏结束节点
     */
    public boolean isGameOver() {
        try {
            // Reads progress.current.end; a missing end throws and returns false without touching
            // the stored flag.
            JSONObject current = CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress").getJSONObject("current");
            JSONObject end = current.getJSONObject("end");
            List<String> endIds = new ArrayList<>();
            end.keys().forEachRemaining(endIds::add);
            boolean isLastEnd = true;
            // An empty end object leaves isLastEnd true, so it counts as all ended.
            for (String key : endIds) { // 任意一个完结没发生就等待，只有全部结束才发生
                if (!end.getBoolean(key)) {
                    isLastEnd = false;
                    break;
                }
            }
            boolean isAllEnd = isLastEnd;// 最后一个玩家结束
            // The previous flag is read before it is overwritten, so reachedLastNode fires once
            // per change into the all-ended state; the flag resets as soon as some character is
            // not ended.
            boolean isAgainTrigger = CacheData.getManager(roomId).getStateUtil().isGameOver;// 是否重复触发
            CacheData.getManager(roomId).getStateUtil().isGameOver = isAllEnd;
            SLog.d(TAG, "onSyncProgressCurrent is last end ? " + isAllEnd);
            // The phase is compared zero-based: with a phase total of 3, the game ends when
            // current.phase is 2 and every end flag is true.
            if (isAllEnd && !isAgainTrigger && (current.getInt("phase") + 1 == CacheData.getManager(roomId).getInfo().getGameContent().getInfo().getPhaseTotalNum())) {
                SLog.d(TAG, "isGameOver game over");
                CacheData.getManager(roomId).reachedLastNode();
                return true;
            }
        } catch (Exception e) {
            SLog.d(TAG, "isGameOver ?" + e.getMessage());
        }
        return false;
    }


    /**
     * 剧本-切换房间信息
     */
    public void onRoomChange(JSONObject jsonObject) {
        // Handles room events by data.type. join and the two file-ready events re-check whether
        // the creator should start; leave reports another player lost; dissolve closes the client
        // and ends the game; status 1 runs the enter and init handshake. Any exception, including
        // a missing value object for leave, fileDownloaded or status, is logged.
        try {
            GameDataManager manager = CacheData.getManager(roomId);
            if (manager == null)
                return;
            JSONObject data = jsonObject.getJSONObject("data");

            String type = data.optString("type");
            JSONObject value = data.optJSONObject("value");
            SLog.d(TAG, " " + jsonObject);
            switch (type) {
                case "join":
                    // 加入房间成功
                    SLog.d(TAG, "join");
                    checkStartGame(manager, roomId);
                    manager.onPlayerLost(false);
                    break;
                case "leave":
                    JSONArray targetArray = jsonObject.optJSONArray("target");
                    // A two-element target marks the leave as a network blip, and it is ignored.
                    if (targetArray != null && targetArray.length() == 2) {
                        SLog.e(TAG, "由于玩家的网络波动导致的乌龙事件，不做处理！");
                        return;
                    }
                    long selfId = ILoginInteract.Companion.getUId();
                    SLog.d(TAG, "selfId " + selfId);
                    // The player's own leave is not reported; another player's leave goes to
                    // onPlayerLost(true), while join clears it with false.
                    if (!String.valueOf(selfId).equals(value.optString("playerid"))) {
                        // 非自己退出房间
                        manager.onPlayerLost(true);
                    }
                    break;
                case "dissolve":
                    SLog.d(TAG, "dissolve");
                    // The socket client is closed and released before the end message is built, so
                    // nothing more is sent for this room.
                    PomClientManager.getInstance().close();
                    PomClientManager.getInstance().release();

                    List<PlayersBean> players = manager.getInfo().getPlayers();
                    String currentIdStr = String.valueOf(ILoginInteract.Companion.getUId());
                    String result = "房主已解散游戏！";
                    // For the creator, the message names the other player instead: the last entry
                    // in players whose id differs from the own uid wins.
                    if (manager.isRoomCreator) {

                        if (ArrayUtils.isNotEmpty(players)) {
                            for (PlayersBean playersBean : players) {
                                if (!playersBean.getIdX().equals(currentIdStr)) {
                                    result = playersBean.getName() + "已离开当前游戏！";
                                }
                            }
                        }
                    }

                    manager.onGameEnd(result);
                    break;
                case "exit":
                    SLog.d(TAG, "exit");
                    break;
                case "fileDownloaded":
                    boolean fileDownloaded = value.optBoolean("fileDownloaded");
                    if (manager.isRoomCreator && fileDownloaded) {
                        SLog.d(TAG, "剧本 fileDownloaded true");
                        manager.getInfo().hasSelected = true;
                        checkStartGame(manager, roomId);
                    }
                    break;
                case "status":
                    if (value.getInt("status") == 1) {
                        // Status 1 starts the handshake. The creator runs playerInit and then
                        // onStartGame; others run onPlayerEnter, then playerInit, then
                        // onStartGameInit, each step inside the previous step's callback so they
                        // happen in that order.
                        if (manager.isRoomCreator) {
                            //房主
                            SLog.e(TAG, "*********************************************************** 65");
                            manager.getSocketManager().playerInit("player",
                                    (code, body) -> manager.getSocketManager().onStartGame());
                        } else {
                            SLog.d(TAG, "游戏状态已变成 1，玩家可以执行 enter");
                            SLog.d(TAG, "房主已经确定剧本（发送了player.enter），其他玩家也可以发送player.enter");


                            SLog.e(TAG, "*********************************************************** 77");
                            manager.getSocketManager().onPlayerEnter("player",
                                    (code, body) ->
                                            manager.getSocketManager().playerInit("player",
                                                    (code1, body0) -> manager.getSocketManager().onStartGameInit()));
                        }
                    }
                    break;
                case "select":
                    // select reads the same fileDownloaded flag but, unlike the fileDownloaded
                    // event, triggers the check for any player; checkStartGame itself acts only
                    // for the creator.
                    boolean fileSelected = value.optBoolean("fileDownloaded");
                    if (fileSelected) {
                        manager.getInfo().hasSelected = true;
                        SLog.d(TAG, "select fileDownloaded");
                        checkStartGame(manager, roomId);
                    }
                    break;
            }
        } catch (Exception e) {
            SLog.e(TAG, "切换剧本信息数据解析错误！" + e.getMessage());
        }

    }

    /**
     * Fetches room info asynchronously and stores it. In the callback the creator sends
     * player.enter once all of these hold: a script selected or the room file downloaded, room
     * status 0, exactly two players, and no game data yet.
     */
    private static void checkStartGame(GameDataManager manager, String roomId) {
        manager.getSocketManager().getRoomInfo(false, (code, body) -> {
            manager.getInfo().setRoomInfo(body);
            SLog.d(TAG, "23: " + body);

            int statusRoom = body.optJSONObject("data").optInt("status");
            JSONArray players = body.optJSONObject("data").optJSONArray("players");
            SLog.d(TAG, "manager.isRoomCreator: " + manager.isRoomCreator);
            SLog.d(TAG, "manager.getInfo().hasSelected: " + manager.getInfo().hasSelected);
            SLog.d(TAG, "roomStatus: " + statusRoom);
            SLog.d(TAG, "players.length(): " + players.length());
            SLog.d(TAG, "manager.getInfo().getGameData(): " + (manager.getInfo().getGameData() == null));
            SLog.d(TAG, "CacheData.getManager(roomId).getInfo().hasDoStart: " + CacheData.getManager(roomId).getInfo().hasDoStart);
            JSONObject file = body.optJSONObject("data").optJSONObject("file");
            boolean fileIsDownload = false;
            if (file != null) {
                fileIsDownload = file.optBoolean("downloaded", false);
            }
            // 是房主，已选择剧本，房间处于准备就绪未开局，房间人数满2人，还没有确定initGameData，才需要去enter
            if (manager.isRoomCreator && (manager.getInfo().hasSelected || fileIsDownload) && statusRoom == 0 && players.length() == 2 && manager.getInfo().getGameData() == null) {
                // hasDoStart is set before the request, so join, select and fileDownloaded
                // arriving close together still send enter only once; nothing here resets it.
                if (!CacheData.getManager(roomId).getInfo().hasDoStart) {//防止多次执行
                    CacheData.getManager(roomId).getInfo().hasDoStart = true;
                    SLog.e(TAG, "*********************************************************** 100");
                    manager.getSocketManager().onPlayerEnter("player", (code2, body2) -> {

                    });
                } else {
                    SLog.e(TAG, "已执行了game start 无需重复执行！");
                }
            }
        });
    }


}
