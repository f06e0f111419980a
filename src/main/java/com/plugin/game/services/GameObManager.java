/*
 * Turns the game's progress JSON into ScriptNodeBean timeline nodes and hands them out a batch at
 * a time. loadOBActionData walks the failure runs and then the current records, and
 * loadOBActionItemData emits JSON nodes for each phase, character entry, tool use and mode change.
 * getOBItemData delivers the whole list once and afterwards only nodes whose timestamps are new,
 * while getItemData matches a record against the latest full load. nodeBeans, newestBeans and
 * nodeTimestamp are shared under the nodeBeans lock. initBGMController must run before any load
 * that meets an assist entry, and release resets the timeline.
 */
package com.plugin.game.services;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.plugin.game.beans.AttributeBean;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.Modify;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.util.OBNodeComparator;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameObManager {
    private static final String TAG = "GameObManager";

    private final GameDataManager dataManager;
    /**
     * Per character id, the modify list from the latest record that has one; getCharacterModify
     * rebuilds it.
     */
    private final ArrayMap<String, List<Modify>> modify = new ArrayMap<>();
    /**
     * Every node already handed out by getOBItemData, in delivery order, without assist nodes and
     * without the branch end markers that removeWaitLast drops.
     */
    private final List<ScriptNodeBean> nodeBeans = new ArrayList<>();
    /**
     * The full result of the most recent load, assist nodes included; getItemData searches it.
     */
    private final List<ScriptNodeBean> newestBeans = new ArrayList<>();
    /**
     * Timestamps of all nodes handed out so far, used to tell new nodes from delivered ones; it
     * also keeps the timestamps of nodes that removeWaitLast removed, so those are never delivered
     * later.
     */
    private final List<Long> nodeTimestamp = new ArrayList<>();
    /**
     * Ids queued by addWaitDeleteId until getDeleteWaitDeleteIds drains them; guarded by its own
     * lock, not by nodeBeans.
     */
    private final List<String> deleteWaitDeleteIds = new ArrayList<>();
    /**
     * Null until initBGMController runs; loadOBActionItemData uses it directly for assist entries.
     */
    private OBBGMController obbgmController;

    public GameObManager(GameDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void initBGMController(String version) {
        obbgmController = new OBBGMController(version);
    }

    public OBBGMController getObbgmController() {
        return obbgmController;
    }

    /**
     * Scans the records newest first, and each character's entries newest first, so the first
     * modify array seen for a character is its latest and the containsKey check ignores older
     * ones. Example: with records [r0: A has m1, r1: A has m2 and B has m3], r1 is read first,
     * giving A→m2 and B→m3, and the scan stops there. A JSONException inside the lambda is
     * rethrown unchecked, so the outer catch logs it and leaves the map partly filled.
     */
    public void getCharacterModify() {
        JSONObject gameData = dataManager.getInfo().getGameData();
        try {
            JSONArray records = gameData.getJSONObject("progress").getJSONArray("records");
            // The clear happens only after records is found; if progress or records is missing,
            // the exception skips it and the previous map stays.
            modify.clear();

            for (int i = records.length() - 1; i >= 0; i--) {
                JSONObject phaseRecord = records.getJSONObject(i);
                if (!phaseRecord.isNull("characters")) {
                    JSONObject characters = phaseRecord.getJSONObject("characters");
                    characters.keys().forEachRemaining(s -> {
                        try {
                            if (characters.get(s) instanceof JSONArray) {
                                JSONArray jsonArray = characters.getJSONArray(s);
                                for (int i1 = jsonArray.length() - 1; i1 >= 0; i1--) {
                                    if (!modify.containsKey(s) && !jsonArray.getJSONObject(i1).isNull("modify")) {
                                        JSONArray array = jsonArray.getJSONObject(i1).getJSONArray("modify");
                                        modify.put(s, DataConversion.conListData(array.toString(), Modify.class));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                    // The limit of two is checked only after a whole record, so one record with
                    // three characters can leave three entries.
                    if (modify.size() == 2) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "getCharacterModify: " + e.getMessage());
            SLog.e(TAG, "getCharacterModify: " + gameData);
        }
    }

    /**
     * Rebuilds the whole map on every call before the lookup; returns null when no record gives
     * this character a modify or parsing failed before it was reached.
     */
    public List<Modify> getModify(String characterId) {
        getCharacterModify();
        return modify.get(characterId);
    }

    /**
     * Returns the game content's characters with props overwritten from progress.props.characters,
     * matched by getIdX(). The list is new, but its elements are the objects getCharacters()
     * returned, so setProps changes them in place. Characters without an entry keep their existing
     * props. If the props path is missing, the exception is logged and the list comes back with
     * only the props set before the failure.
     */
    public List<CharactersBean> getPublicCharacterPops() {
        List<CharactersBean> characters = new ArrayList<>(dataManager.getInfo().getGameContent().getCharacters());
        JSONObject gameData = dataManager.getInfo().getGameData();
        try {
            JSONObject props = gameData.getJSONObject("progress").getJSONObject("props").getJSONObject("characters");
            for (int i = 0; i < characters.size(); i++) {
                String xid = characters.get(i).getIdX();
                if (!props.isNull(xid)) {
                    JSONArray jsonArray = props.getJSONArray(xid);
                    List<AttributeBean> propsBean = DataConversion.conListData(jsonArray.toString(), AttributeBean.class);
                    characters.get(i).setProps(propsBean);
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "getPublicCharacterPops :" + e.getMessage());
        }
        return characters;
    }

    /**
     * Looks up the freshest copy of a record node in the last full load, so a caller holding an
     * older bean gets current values. Nodes without an id, and phase nodes, come back unchanged. A
     * candidate must have the same id, and the same characterId when the caller's is non-empty. It
     * must then have the same next when the caller has one, or else the same timestamp. The match
     * with the highest index wins; with no match the argument itself is returned.
     */
    public ScriptNodeBean getItemData(ScriptNodeBean data) {
        synchronized (nodeBeans) {
            if (TextUtils.isEmpty(data.getId())) {
                return data;
            }
            if ("phase".equals(data.getType())) {
                return data;
            }
            if ("record".equals(data.getType())) {
                for (int i = newestBeans.size() - 1; i >= 0; i--) {
                    ScriptNodeBean newest = newestBeans.get(i);
                    if ((!TextUtils.isEmpty(data.getCharacterId()) && !data.getCharacterId().equals(newest.getCharacterId()))) {
                        continue;
                    }
                    if (!(TextUtils.isEmpty(data.getId()) || data.getId().equals(newest.getId()))) {
                        continue;
                    }
                    if (TextUtils.isEmpty(newest.getId()) || !newest.getId().equals(data.getId())) {
                        continue;
                    }
                    // When the caller has a next, next alone tells same-id candidates apart and
                    // timestamps are ignored.
                    if (!TextUtils.isEmpty(data.getNext())) {
                        if (data.getNext().equals(newest.getNext())) {
                            SLog.d(TAG, "id & next is true");
                            return newest;
                        }
                    } else {
                        if (newest.getTimestamp() == data.getTimestamp()) {
                            SLog.d(TAG, "just id is true");
                            return newest;
                        }
                    }
                }
            }
            SLog.d(TAG, "no newest get!!!");
            return data;
        }
    }

    /**
     * Loads the full timeline and returns only what the caller has not yet received. The first
     * call after construction or release returns every non-assist node, and the returned list is
     * nodeBeans itself. Later calls return only non-assist nodes with a nonzero, unseen timestamp
     * and append them to nodeBeans. Returns an empty list when the load fails or yields nothing,
     * and null when the load has nodes but none are new.
     */
    public List<ScriptNodeBean> getOBItemData() {
        synchronized (nodeBeans) {
            List<ScriptNodeBean> scriptNodeBeans = loadOBActionData();
            if (ArrayUtils.isEmpty(scriptNodeBeans)) {
                return new ArrayList<>();
            }

            // newestBeans mirrors the latest load even when nothing new is delivered, so
            // getItemData sees current values.
            newestBeans.clear();
            newestBeans.addAll(scriptNodeBeans);

            if (ArrayUtils.isEmpty(nodeBeans)) {
                nodeBeans.addAll(scriptNodeBeans);
                // Walks backwards so removals do not shift the indices still to visit.
                for (int i = nodeBeans.size() - 1; i >= 0; i--) {
                    if (nodeBeans.get(i).getDetail() != null && "assist".equals(nodeBeans.get(i).getDetail().getType())) {
                        nodeBeans.remove(i);
                    }
                }
                // Timestamps are recorded before removeWaitLast runs, so the end markers it drops
                // still count as delivered.
                for (ScriptNodeBean nodeBean : nodeBeans) {
                    nodeTimestamp.add(nodeBean.getTimestamp());
                }
                removeWaitLast(nodeBeans);
                return nodeBeans;
            }

            List<ScriptNodeBean> nodeBeanList = new ArrayList<>();
            for (ScriptNodeBean nodeData : scriptNodeBeans) {
                if (nodeData.getDetail() != null && "assist".equals(nodeData.getDetail().getType())) {
                    continue;
                }
                // A node counts as new by its timestamp alone, so a changed node that keeps its
                // timestamp is not delivered again; its new values reach callers only through
                // newestBeans and getItemData. Example: with {100, 200} seen, a load of {100, 200,
                // 201} returns only the 201 node.
                if (!nodeTimestamp.contains(nodeData.getTimestamp()) && nodeData.getTimestamp() != 0) {
                    nodeBeanList.add(nodeData);
                    nodeTimestamp.add(nodeData.getTimestamp());
                    SLog.d(TAG, "^_^ " + nodeData.getTimestamp());
                }
            }
            if (ArrayUtils.isNotEmpty(nodeBeanList)) {
                // Only the new batch is trimmed, so end markers already in nodeBeans stay there.
                removeWaitLast(nodeBeanList);
                nodeBeans.addAll(nodeBeanList);
                return nodeBeanList;
            }
            return null;
        }
    }

    /**
     * Drops the branch end markers that sit before the last phase node and keeps those after it.
     * Example: in [phase, record, end, phase, end] the last phase is at 3, so the end at 2 goes
     * and the end at 4 stays. When there is no phase node, or the only one is at index 0, nothing
     * is removed. Walking down from the phase keeps the lower indices valid while removing.
     */
    private void removeWaitLast(List<ScriptNodeBean> nodeBeanList) {
        int phaseIndex = -1;
        for (int i = nodeBeanList.size() - 1; i >= 0; i--) {
            if ("phase".equals(nodeBeanList.get(i).getType())) {
                phaseIndex = i;
                break;
            }
        }
        if (phaseIndex <= 0) {
            return;
        }

        for (int i = phaseIndex; i >= 0; i--) {
            if ("branch".equals(nodeBeanList.get(i).getRecordType()) && "end".equals(nodeBeanList.get(i).getDetail().getType())) {
                nodeBeanList.remove(i);
            }
        }
    }

    /**
     * Duplicates are kept; each id is queued as given.
     */
    public void addWaitDeleteId(String id) {
        synchronized (deleteWaitDeleteIds) {
            deleteWaitDeleteIds.add(id);
        }
    }

    public void addWaitDeleteId(List<String> ids) {
        synchronized (deleteWaitDeleteIds) {
            deleteWaitDeleteIds.addAll(ids);
        }
    }

    /**
     * Hands over and clears the queue in one locked step, so each queued id is returned once;
     * returns null rather than an empty list when nothing is queued.
     */
    public List<String> getDeleteWaitDeleteIds() {
        synchronized (deleteWaitDeleteIds) {
            if (deleteWaitDeleteIds.isEmpty()) {
                return null;
            }
            List<String> list = new ArrayList<>(deleteWaitDeleteIds);
            deleteWaitDeleteIds.clear();
            return list;
        }
    }

    /**
     * Rebuilds the whole timeline from progress, first each failure run and then the current
     * records, all appended to one JSONArray and converted to beans. start holds the previous
     * failure's resetPhaseIndex, so each later run, and finally the current records, keeps only
     * records whose index is at least that phase. Example: one failure with resetPhaseIndex 2
     * contributes all its records, then current records with index 0 or 1 are dropped. The beans
     * are then filtered, given fallback ids and sorted with OBNodeComparator. Any exception yields
     * null.
     */
    public List<ScriptNodeBean> loadOBActionData() {
        try {
            SLog.d(TAG, "loadOBActionData onSync startTime : " + System.currentTimeMillis());
            JSONObject gameData = dataManager.getInfo().getGameData();
            JSONObject progress = gameData.getJSONObject("progress");
            JSONArray phaseList = new JSONArray();
            int start = 0;

            if (!progress.isNull("failures")) {
                JSONArray failures = progress.getJSONArray("failures");
                if (failures.length() > 0) {
                    for (int j = 0; j < failures.length(); j++) {
                        JSONObject failure = failures.getJSONObject(j);
                        JSONArray records = failure.getJSONArray("records");
                        JSONArray failuresRecords = new JSONArray();
                        for (int i = 0; i < records.length(); i++) {
                            if (records.getJSONObject(i).optInt("index") >= start) {
                                failuresRecords.put(records.getJSONObject(i));
                            }
                        }
                        if (failuresRecords.length() > 0) {
                            // Each run's record nodes come before its failure marker in the array.
                            // The marker's timestamp is the failure's timestamp + 1. A missing
                            // phaseIndex, conditions or resetPhaseIndex makes get throw and ends
                            // the whole load with null.
                            loadOBActionItemData(phaseList, gameData, failuresRecords, true, j);

                            JSONObject phase0 = new JSONObject();
                            phase0.put("type", "phase");
                            phase0.put("phaseIndex", failure.get("phaseIndex"));
                            phase0.put("timestamp", failure.optLong("timestamp") + 1);
                            phase0.put("recordType", "failure");
                            phase0.put("value", true);
                            phase0.put("failure", true);
                            phase0.put("failureIndex", j);

                            JSONObject phaseDetail0 = new JSONObject();
                            phaseDetail0.put("type", "failure");
                            phaseDetail0.put("conditions", failure.get("conditions"));
                            phaseDetail0.put("resetPhaseIndex", failure.get("resetPhaseIndex"));
                            phase0.put("detail", phaseDetail0);
                            phaseList.put(phase0);
                        }
                        // Updated even when the run kept no records, so the next run still starts
                        // from this reset phase.
                        start = failure.optInt("resetPhaseIndex");
                    }
                }
            }

            JSONArray dataRecords = progress.getJSONArray("records");
            JSONArray newRecord = new JSONArray();
            for (int i = 0; i < dataRecords.length(); i++) {
                if (dataRecords.getJSONObject(i).optInt("index") >= start) {
                    newRecord.put(dataRecords.getJSONObject(i));
                }
            }
            loadOBActionItemData(phaseList, gameData, newRecord, false, -1);

            List<ScriptNodeBean> list = DataConversion.conListData(phaseList.toString(), ScriptNodeBean.class);
            // Walks backwards because entries are removed in place. Nodes with timestamp 0 are
            // dropped, as are detail-less nodes unless their type is mode, which is how mode
            // nodes, built without a detail, survive.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getTimestamp() == 0) {
                    SLog.d(TAG, "remove OB item a:" + DataConversion.conToString(list.get(i)));
                    list.remove(i);
                } else if (list.get(i).getDetail() == null && !"mode".equals(list.get(i).getType())) {
                    SLog.d(TAG, "remove OB item b:" + DataConversion.conToString(list.get(i)));
                    list.remove(i);
                } else if (list.get(i).getId() == null) {
                    list.get(i).setId("OB_" + System.currentTimeMillis());
                }
            }
            list.sort(new OBNodeComparator());
            SLog.d(TAG, "loadOBActionData: " + list.size());
            SLog.d(TAG, "loadOBActionData endTime : " + System.currentTimeMillis());
            return list;
        } catch (Exception e) {
            SLog.d(TAG, "loadOBActionData: " + e.getMessage());
        }
        return null;
    }

    /**
     * Appends JSON nodes for one list of records to actions, an array that the caller reuses
     * across calls. Each record maps to a phase through its index in gameData.phases, and a
     * missing index reads as 0. Nodes get failure and failureIndex only when failure is true. A
     * JSONException outside the per-key lambdas stops the remaining records, though nodes already
     * appended stay; inside a lambda it skips only the rest of that key's entries.
     */
    public void loadOBActionItemData(JSONArray actions, JSONObject gameData, JSONArray records, boolean failure, int fi) {
        try {
            for (int k = 0; k < records.length(); k++) {
                JSONObject data = records.getJSONObject(k);
                String dataType = data.optString("type");
                JSONObject phase = gameData.getJSONArray("phases").getJSONObject(data.optInt("index"));
                // Start phases get no phase node; every other record yields one with a start-type
                // detail and the record's type as recordType.
                boolean isNotStart = !phase.optString("type").equals("start");
                if (isNotStart) {
                    JSONObject phase1 = new JSONObject();
                    phase1.put("timestamp", data.get("timestamp"));
                    phase1.put("recordTime", data.optLong("recordTime"));
                    phase1.put("type", "phase");
                    phase1.put("recordType", data.get("type"));
                    phase1.put("phaseIndex", data.get("index"));
                    phase1.put("value", true);
                    phase1.put("next", data.opt("next"));
                    if (failure) {
                        phase1.put("failure", true);
                        phase1.put("failureIndex", fi);
                    }
                    JSONObject phaseDetail = new JSONObject();
                    phaseDetail.put("type", "start");
                    phase1.put("detail", phaseDetail);
                    actions.put(phase1);
                }

                if (!data.isNull("characters")) {
                    JSONObject characters = data.getJSONObject("characters");
                    JSONObject phaseCharacters = phase.optJSONObject("characters");
                    JSONObject phaseVotes = phase.optJSONObject("votePhase");
                    Iterator<String> iterator = characters.keys();
                    iterator.forEachRemaining(c -> {
                        try {
                            JSONArray jsonArray = characters.getJSONArray(c);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    JSONObject phaseConfig = null;
                                    // Only branch and vote records have a config. Branch entries
                                    // are found by id in the character's flow tree, and vote
                                    // entries share the phase's votePhase. Other record types
                                    // leave phaseConfig null and emit no record node.
                                    if (dataType.equals("branch")) {
                                        JSONObject flowTree = phaseCharacters.getJSONObject(c).getJSONObject("branchPhase").getJSONObject("flowTree");
                                        phaseConfig = loadOBActionItemDetail(flowTree, jsonObject.getString("id"));
                                    } else if (dataType.equals("vote")) {
                                        phaseConfig = phaseVotes;
                                    }
                                    // An AtomicBoolean because the lambda below cannot assign a
                                    // local; it becomes true when the config has a wait key,
                                    // whatever its value.
                                    AtomicBoolean wait = new AtomicBoolean(false);
                                    if (phaseConfig != null) {
                                        phaseConfig.keys().forEachRemaining(key -> {
                                            if (key.equals("wait")) {
                                                wait.set(true);
                                            }
                                        });
                                    }

                                    if (phaseConfig != null) {
                                        String type = phaseConfig.optString("type");
                                        // isSystem is a substring test on the literal text, so
                                        // start, condition and modify count, as would any type
                                        // contained in that text. System configs become nodes only
                                        // when they have a wait key.
                                        boolean isSystem = !TextUtils.isEmpty(type) && "start,condition,modify".contains(type);
                                        if (!isSystem || wait.get()) {
                                            JSONObject item = new JSONObject();
                                            item.put("id", jsonObject.get("id"));
                                            item.put("detail", phaseConfig);
                                            item.put("characterId", c);
                                            item.put("record", jsonObject);
                                            item.put("timestamp", jsonObject.get("timestamp"));
                                            item.put("type", "record");
                                            item.put("recordType", dataType);
                                            item.put("phaseIndex", data.get("index"));
                                            if (!jsonObject.isNull("value")) {
                                                item.put("value", jsonObject.get("value"));
                                                item.put("recordTime", jsonObject.optLong("recordTime"));
                                            }
                                            if (failure) {
                                                item.put("failure", true);
                                                item.put("failureIndex", fi);
                                            }
                                            item.put("next", jsonObject.opt("next"));

                                            // A read entry without a value is marked as waiting
                                            // with value false, which also lets it pass the value
                                            // test below.
                                            if ("read".equals(type) && item.isNull("value")) {
                                                item.put("wait", "");
                                                item.put("value", false);
                                            }
                                            // A node is kept when its type is select or empty (an
                                            // empty string is contained in select), when it has a
                                            // value, or when the record is a vote. Example: a
                                            // non-system type with no value in a branch record is
                                            // dropped here.
                                            if ("select".contains(type) || !item.isNull("value") || "vote".equals(data.getString("type"))) {
                                                actions.put(item);
                                            }
                                        }
                                        // Assist entries that have a next are also passed to
                                        // obbgmController, whether or not a node was added above.
                                        // initBGMController must have run first, since
                                        // obbgmController is used directly.
                                        if ("assist".equals(type) && !jsonObject.isNull("next")) {
                                            JSONObject nf = new JSONObject();
                                            nf.put("id", jsonObject.get("id"));
                                            nf.put("detail", phaseConfig);
                                            nf.put("characterId", c);
                                            nf.put("record", jsonObject);
                                            nf.put("timestamp", jsonObject.get("timestamp"));
                                            nf.put("type", "record");
                                            ScriptNodeBean node = DataConversion.conversionData(nf.toString(), ScriptNodeBean.class);
                                            obbgmController.addAssistValue(c, node, true);
                                        }
                                    }
                                    // A finished branch entry with a value gets an extra end node
                                    // whose timestamp and recordTime are each the entry's value +
                                    // 1. The distinct timestamp keeps getOBItemData from treating
                                    // the end node as already seen. removeWaitLast later drops
                                    // such markers when they fall before the last phase.
                                    if (jsonObject.optBoolean("end") && !jsonObject.isNull("value") && "branch".equals(data.optString("type"))) {
                                        JSONObject item = new JSONObject();
                                        item.put("timestamp", jsonObject.getLong("timestamp") + 1);
                                        item.put("recordTime", jsonObject.optLong("recordTime") + 1);
                                        item.put("characterId", c);
                                        item.put("type", "record");
                                        item.put("recordType", dataType);
                                        item.put("phaseIndex", data.get("index"));
                                        item.put("value", true);
                                        if (failure) {
                                            item.put("failure", true);
                                            item.put("failureIndex", fi);
                                        }
                                        JSONObject itemDetail = new JSONObject();
                                        itemDetail.put("type", "end");
                                        item.put("detail", itemDetail);

                                        JSONObject record = new JSONObject();
                                        record.put("value", true);
                                        item.put("record", record);
                                        item.put("next", jsonObject.opt("next"));
                                        actions.put(item);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "loadOBActionItemData forEachRemaining :" + e.getMessage());
                        }
                    });
                }

                if (!data.isNull("dmCharacters")) {
                    JSONObject dd = data.getJSONObject("dmCharacters");
                    dd.keys().forEachRemaining(v -> {
                        try {
                            JSONArray dmCharacterRecords = dd.getJSONArray(v);
                            for (int i = 0; i < dmCharacterRecords.length(); i++) {
                                // A tool record is skipped when toolItemSetting has no config list
                                // for its key, or an empty one.
                                if (gameData.getJSONObject("toolItemSetting").getJSONObject("dmCharacters").isNull(v)) {
                                    continue;
                                }
                                JSONArray dmCharacterPhases = gameData.getJSONObject("toolItemSetting").getJSONObject("dmCharacters").getJSONArray(v);
                                if (dmCharacterPhases.length() != 0) {
                                    JSONObject dmCharacterRecord = dmCharacterRecords.getJSONObject(i);
                                    JSONObject dmCharacterPhase = null;

                                    // The first config with the same id is used; with none, the
                                    // record produces nothing.
                                    for (int j = 0; j < dmCharacterPhases.length(); j++) {
                                        if (dmCharacterRecord.getString("id").equals(dmCharacterPhases.getJSONObject(j).optString("id"))) {
                                            dmCharacterPhase = dmCharacterPhases.getJSONObject(j);
                                            break;
                                        }
                                    }
                                    if (dmCharacterPhase != null && !dmCharacterRecord.isNull("characters")) {
                                        JSONObject dmCharacters = dmCharacterRecord.getJSONObject("characters");
                                        List<String> ids = new ArrayList<>();
                                        dmCharacters.keys().forEachRemaining(ids::add);
                                        for (String id : ids) {
                                            JSONObject item = new JSONObject();
                                            item.put("id", dmCharacterRecord.get("id"));
                                            item.put("detail", dmCharacterPhase);
                                            item.put("characterId", id);
                                            item.put("dmCharacterId", v);
                                            item.put("record", dmCharacterRecord);
                                            // Each target character gets its own node, offset by
                                            // its position so the timestamps stay distinct.
                                            // Example: a record at 1000 with characters a and b
                                            // yields nodes at 1001 and 1002.
                                            item.put("timestamp", dmCharacterRecord.optLong("timestamp") + 1 + ids.indexOf(id));
                                            item.put("type", "tool");
                                            item.put("from", "player");
                                            item.put("phaseIndex", data.get("index"));
                                            if (failure) {
                                                item.put("failure", true);
                                                item.put("failureIndex", fi);
                                            }
                                            item.put("next", dmCharacterRecord.opt("next"));
                                            // value and recordTime come from the character's own
                                            // entry under value, when there is one.
                                            if (!dmCharacterRecord.isNull("value") && !dmCharacterRecord.getJSONObject("value").isNull(id)) {
                                                JSONObject o = dmCharacterRecord.getJSONObject("value").getJSONObject(id);
                                                item.put("value", o.get("value"));
                                                item.put("recordTime", o.optLong("recordTime"));
                                            }
                                            actions.put(item);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "loadOBActionItemData dmCharacters forEachRemaining :" + e.getMessage());
                        }
                    });
                }

                if (!data.isNull("others")) {
                    JSONObject others = data.getJSONObject("others");
                    List<String> keys = new ArrayList<>();
                    others.keys().forEachRemaining(keys::add);
                    for (String key : keys) {
                        JSONArray jsonArray = others.getJSONArray(key);
                        // Only the mode key is read. Its entries become detail-less nodes typed by
                        // the entry's own type, and loadOBActionData keeps them only when that
                        // type is mode.
                        if ("mode".equals(key)) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                JSONObject newf = new JSONObject();
                                newf.put("record", jsonObject);
                                newf.put("timestamp", jsonObject.get("timestamp"));
                                newf.put("phaseIndex", data.get("index"));
                                newf.put("value", jsonObject.get("value"));
                                newf.put("type", jsonObject.get("type"));
                                newf.put("next", jsonObject.opt("next"));
                                if (!jsonObject.isNull("recordTime")) {
                                    newf.put("recordTime", jsonObject.get("recordTime"));
                                }
                                if (failure) {
                                    newf.put("failure", true);
                                    newf.put("failureIndex", fi);
                                }
                                actions.put(newf);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "loadOBActionItemData :" + e.getMessage());
        }
    }

    /**
     * Searches the flow tree depth first for the node whose id matches, checking a node before its
     * children in order, and returns the first hit or null. A node without an id string makes
     * getString throw, which ends the search.
     */
    public JSONObject loadOBActionItemDetail(JSONObject phase, String id) throws JSONException {
        if (id.equals(phase.getString("id"))) {
            return phase;
        }
        if (!phase.isNull("children")) {
            JSONArray children = phase.getJSONArray("children");
            for (int i = 0; i < children.length(); i++) {
                JSONObject jsonObject = loadOBActionItemDetail(children.getJSONObject(i), id);
                if (jsonObject != null) {
                    return jsonObject;
                }
            }
        }
        return null;
    }

    /**
     * Resets the delivered timeline, so the next getOBItemData call takes the first-call path
     * again, and stops the background music. The delete queue and the modify map are left as they
     * are, and the nodeBeans lock is not taken.
     */
    public void release() {
        nodeBeans.clear();
        nodeTimestamp.clear();
        newestBeans.clear();
        dataManager.getMediaUtil().bgmStop();
    }
}
