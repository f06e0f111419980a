/*
 * Turns observer (OB) log entries, each a ScriptNodeBean, into one line of display text for the
 * game master's record feed. getOBItemText picks a builder by entry type: phase, record or mode.
 * The builders read character data from the data manager's info, the raw game-data JSON, and
 * localized strings from ResUtil. Entry ids are collected in a private list and handed to the data
 * manager's OB manager for later deletion. Ids from branch "end" records are held in that list
 * until the next phase "start" entry passes them on, so these entries must be processed in log
 * order.
 */
package com.plugin.game.gamedata;

import android.text.TextUtils;
import android.util.Log;

import com.common.script.utils.DataConversion;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.AttributeBean;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.Conditions;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.beans.node.NodeItem;
import com.plugin.game.ob.beans.OBRecord;
import com.plugin.game.util.CalculationSymbolUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds display text without keeping any state of its own, apart from the pending-deletion id
 * list.
 */
public class OBItemDataUtil {

    /**
     * Supplies the game info (characters and the game-data JSON) and the OB manager that receives
     * ids to delete.
     */
    private final GameDataManager dataManager;

    /**
     * Ids of branch "end" records waiting to be passed to the OB manager. Every read and write of
     * the list happens inside a block synchronized on the list itself, so adds and the
     * flush-and-clear in getPhaseViewRecord cannot interleave.
     */
    private final List<String> waitDeleteIds = new ArrayList<>();

    public OBItemDataUtil(GameDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Returns "" for "tool" entries, for unknown types and whenever a builder fails. The game-data
     * JSON is fetched once here and passed to the builders that need it.
     */
    public String getOBItemText(ScriptNodeBean obItemBean) {
        JSONObject originalDataJson = dataManager.getInfo().getGameData();
        switch (obItemBean.getType()){
            case "phase":
                return getPhaseViewRecord(obItemBean,originalDataJson);
            case "record":
                // A value of Boolean true, or any non-null value that is not a Boolean, means the
                // player's own action was recorded. Boolean false or null goes to the status view
                // instead. For example, a value of "n12" takes the first path and false takes the
                // second.
                if((obItemBean.getValue() instanceof Boolean && (Boolean) obItemBean.getValue() ) || (!(obItemBean.getValue() instanceof Boolean) && obItemBean.getValue() != null) ){
                    return getCharacterPlayerViewRecord(obItemBean);
                }else {
                    return getRecordViewRecord(obItemBean,originalDataJson);
                }
            case "tool":

                break;
            case "mode":
                return getRecordModeRecord(obItemBean);
        }
        return "";
    }

    /** 构建-角色接口操作记录*/
    private String getCharacterPlayerViewRecord(ScriptNodeBean obItemBean) {
        Log.d("GameItemUtil", " getCharacterPlayerViewRecord 1: ");
        GameInfoUtil gameInfoUtil = dataManager.getInfo();
        CharactersBean roleBean = gameInfoUtil.getCharacterById(obItemBean.getCharacterId());
        gameInfoUtil.getPlayerByCharacterId(obItemBean.getCharacterId());
        OBRecord obRecord = obItemBean.getRecord();
        DetailBean detail = obItemBean.getDetail();
        String status = "";
        if(obRecord.getValue() != null){
            if("branch".equals(obItemBean.getRecordType())){
                // A finished read reports the node's abstract, or the generic read label when the
                // abstract is empty. The read record's id goes straight to the OB manager for
                // deletion, unlike "end" ids, which wait for the next phase start.
                if("read".equals(detail.getType())){
                    status = TextUtils.isEmpty(detail.getNodeData().getAbstractX()) ? "^"+ ResUtil.getString(R.string.ob_read_finish,ResUtil.getString(R.string.ob_read_type)) : "^"+ResUtil.getString(R.string.ob_read_finish,detail.getNodeData().getAbstractX());
                    dataManager.getObManager().addWaitDeleteId(obItemBean.getId());
                }else if("select".equals(detail.getType())){
                    NodeItem selectNodeItem = null;
                    // The loop does not break, so if several items share the chosen id, the last
                    // one wins. "#???" is shown when no item matches.
                    for (NodeItem selectNodeItemX : detail.getNodeData().getItems()) {
                        if (selectNodeItemX.getId().equals(obRecord.getValue().toString())) {
                            selectNodeItem = selectNodeItemX;
                        }
                    }
                    if(selectNodeItem != null){
                        status = ResUtil.getString(R.string.ob_select_item,"#"+selectNodeItem.getName());
                    }else{
                        status = ResUtil.getString(R.string.ob_select_item,"#???");
                    }
                }else if("condition".equals(detail.getType())){
                    status = ResUtil.getString(R.string.ob_condition);
                }else if("modify".equals(detail.getType())){
                    status = ResUtil.getString(R.string.ob_modify);
                }else if("end".equals(detail.getType())){
                    // End records are only queued here. getPhaseViewRecord forwards them when the
                    // next phase "start" entry is built.
                    status = "^"+ResUtil.getString(R.string.ob_end);
                    synchronized (waitDeleteIds) {
                        waitDeleteIds.add(obItemBean.getId());
                    }
                }
            }else if("vote".equals(obItemBean.getRecordType())){
                // index counts the names actually appended, so commas go only between found names.
                // Ids that resolve to no character or item are skipped silently. For example, the
                // votes [c1, unknown, c3] give "Name1,Name3".
                int index = 0;
                StringBuilder stringBuilder = new StringBuilder();
                if("character".equals(detail.getVoteItemType())){
                    // Only a List value is read. Any other value leaves the vote text empty, so
                    // just the operation_type_1 label follows the name.
                    if(obRecord.getValue() instanceof List){
                        for (String oneCid : ((List<String>) obRecord.getValue())) {
                            CharactersBean oneCharactersBean = gameInfoUtil.getCharacterById(oneCid);
                            if(oneCharactersBean != null){
                                if(index > 0){
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(oneCharactersBean.getName());
                                index++;
                            }
                        }
                    }
                }else if("customize".equals(detail.getVoteItemType())){
                    if(obRecord.getValue() instanceof List){
                        List<String> voteResult = (List<String>) obRecord.getValue();
                        List<NodeItem> customizeItems = detail.getCustomizeItems();
                        for (String oneItem : voteResult) {
                            // Each vote id is matched against every custom item, so the names
                            // follow the order of the votes, not the order of the items.
                            for (NodeItem oneNodeItem : customizeItems) {
                                if(oneNodeItem.getId().equals(oneItem)){
                                    if(index > 0){
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(oneNodeItem.getName());
                                    index++;
                                }
                            }
                        }
                    }
                }
                status = ResUtil.getString(R.string.operation_type_1)+stringBuilder;
            }
        }else{
            //选择剧本
            status = ResUtil.getString(R.string.ob_option);
        }
        return roleBean.getName()+status;
    }

    /** 构建-Record类型操作记录*/
    private String getRecordViewRecord(ScriptNodeBean obItemBean, JSONObject originalDataJson) {
        try {
            Log.d("GameItemUtil", " getRecordViewRecord 2: ");
            JSONObject newGameDataObj = originalDataJson;
            JSONObject progressObj = newGameDataObj.getJSONObject("progress");
            JSONObject currentObj = progressObj.getJSONObject("current");
            // optInt gives 0 when "mode" is absent, so a missing mode takes the first branch
            // below.
            int currentMode = currentObj.optInt("mode");
            GameInfoUtil gameInfoUtil = dataManager.getInfo();
            CharactersBean roleBean = gameInfoUtil.getCharacterById(obItemBean.getCharacterId());
            gameInfoUtil.getPlayerByCharacterId(obItemBean.getCharacterId());
            StringBuilder status = new StringBuilder();
            // Player actions in modes 0 and 1 get the full player status. In other modes except 2,
            // only vote records produce text, so other record types give "". DM-operated records,
            // and any record while the mode is 2, fall through to the wait and branch checks.
            if(!obItemBean.getDetail().isOperatedByDm() && (currentMode == 0 || currentMode == 1)){
                status.append(roleBean.getName()).append(getCharacterPlayerStatus(obItemBean));
            }else if(!obItemBean.getDetail().isOperatedByDm() && currentMode != 2){
                if("vote".equals(obItemBean.getRecordType())){
                    status.append(roleBean.getName()).append(ResUtil.getString(R.string.ob_branch_voting,obItemBean.getDetail().getTitle()));
                }
            }else if(obItemBean.getRecord().getWait() != null){
                status.append(roleBean.getName()).append(getCharacterPlayerStatus(obItemBean));
            }else if("branch".equals(obItemBean.getRecordType())){
                // Only branch "read" and "select" records produce text here. Other branch types
                // return an empty string.
                if("read".equals(obItemBean.getDetail().getType())){
                    status.append(roleBean.getName());
                    String abstractX = obItemBean.getDetail().getNodeData().getAbstractX();
                    status.append(ResUtil.getString(R.string.ob_branch_reading,TextUtils.isEmpty(abstractX) ? ResUtil.getString(R.string.ob_read_type) : abstractX));
                }else if("select".equals(obItemBean.getDetail().getType())){
                    status.append(roleBean.getName());
                    String abstractX = obItemBean.getDetail().getNodeData().getAbstractX();
                    // An empty abstract is replaced with the auto-select label, so the text is
                    // never left with a blank node name.
                    status.append(ResUtil.getString(R.string.ob_branch_selecting,TextUtils.isEmpty(abstractX) ? ResUtil.getString(R.string.ob_auto_select_name) : abstractX));
                }
            }
            return status.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 构建-Mode类型操作记录*/
    private String getRecordModeRecord(ScriptNodeBean obItemBean) {
        try {
            JSONObject modObj = new JSONObject(DataConversion.conToString(obItemBean.getValue()));
            int currentMode = modObj.optInt("mode");
            int prevMode = modObj.optInt("prev");
            // Worked cases: prev 0 to mode 2 gives dm_mode_02, and prev 2 to mode 0 gives
            // dm_mode_04. Prev 2 to mode 1, or any prev of 3 or more, gives dm_mode_05. Prev 0 or
            // 1 with a mode outside 0 to 2 matches nothing and reaches the final return "".
            if(prevMode == 0 || prevMode == 1){
                if(currentMode == 1){
                    return ResUtil.getString(R.string.dm_mode_01);
                }else if(currentMode == 2){
                    return ResUtil.getString(R.string.dm_mode_02);
                }else if(currentMode == 0){
                    return ResUtil.getString(R.string.dm_mode_03);
                }
            }else if(prevMode == 2 && currentMode == 0){
                return ResUtil.getString(R.string.dm_mode_04);
            }else{
                return ResUtil.getString(R.string.dm_mode_05);
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** 构建-剧本建剧本节点*/
    private String getPhaseViewRecord(ScriptNodeBean obItemBean,JSONObject originalDataJson) {
        try {
            GameInfoUtil gameInfoUtil = dataManager.getInfo();
            StringBuilder status = new StringBuilder();
            DetailBean detail = obItemBean.getDetail();
            if("start".equals(detail.getType())){
                String phaseName = originalDataJson.getJSONArray("phaseGlobalSettings").getJSONObject(obItemBean.getPhaseIndex()).optString("name");
                // An unnamed phase shows its index number in the same format string.
                if(TextUtils.isEmpty(phaseName)){
                    status.append(ResUtil.getString(R.string.ob_phase_start_01, obItemBean.getPhaseIndex()));
                }else{
                    status.append(ResUtil.getString(R.string.ob_phase_start_01, phaseName));
                }
                // The queued "end" ids are copied, passed on and cleared in one synchronized
                // block. This way an id added at the same moment is neither lost nor sent twice.
                synchronized (waitDeleteIds) {
                    ArrayList<String> list = new ArrayList<>(waitDeleteIds);
                    dataManager.getObManager().addWaitDeleteId(list);
                    waitDeleteIds.clear();
                }
                return status.toString();
            }else if("failure".equals(detail.getType())){
                JSONObject phaseGlobalSettings = originalDataJson.getJSONArray("phaseGlobalSettings").getJSONObject(obItemBean.getPhaseIndex());
                // feedbackDmLevelOfDetail chooses how much of the failure is shown. Level 1 lists
                // every condition, level 2 lists only the characters involved, level 3 gives a
                // fixed message, and any other level gives "".
                if(phaseGlobalSettings.optInt("feedbackDmLevelOfDetail") == 1){
                    //条件列表
                    if(detail.getConditions() != null){
                        // i counts only the conditions that produced text. Every skipped condition
                        // uses continue and jumps past the i++ at the end, so commas separate only
                        // the written entries. For example, conditions [found, skipped, found]
                        // give "A,B".
                        int i =0;
                        for (Conditions one : detail.getConditions()) {
                            // The phase index selects the kind of condition. -2 is a character
                            // attribute, -1 is a global property, a value above 0 is an operation
                            // inside that phase, and 0 or anything else is skipped.
                            if(one.getPhaseIndex() == -2){
                                CharactersBean oneRole = gameInfoUtil.getCharacterById(one.getCharacterId());
                                AttributeBean oneRoleAttr = null;
                                // As in the select lookup, the last attribute whose id matches the
                                // condition value is used.
                                for (AttributeBean roleAttr : oneRole.getProps()) {
                                    if(roleAttr.getIdX().equals(one.getValue())){
                                        oneRoleAttr = roleAttr;
                                    }
                                }
                                if(i > 0){
                                    status.append(",");
                                }
                                status.append(ResUtil.getString(R.string.ob_phase_failure_01,oneRole.getName(),oneRoleAttr.getName(), CalculationSymbolUtil.getCompareMap(one.getCompare()),one.getCompareValue()));
                            }else if(one.getPhaseIndex() == -1){
                                // Global properties come from globalSetting.props. A condition
                                // whose id is not listed there is left out of the text.
                                JSONArray props = originalDataJson.getJSONObject("globalSetting").getJSONArray("props");
                                boolean found = false;
                                for (int i1 = 0; i1 < props.length(); i1++) {
                                    JSONObject attrObj = props.getJSONObject(i1);
                                    if(one.getValue().equals(attrObj.optString("id"))){
                                        if(i > 0){
                                            status.append(",");
                                        }
                                        status.append(attrObj.optString("name")).append(CalculationSymbolUtil.getCompareMap(one.getCompare())).append(one.getCompareValue());
                                        found = true;
                                        break;
                                    }
                                }
                                if(!found){
                                    continue;
                                }
                            }else if(one.getPhaseIndex() > 0){
                                // The operation is checked with String.contains against a
                                // comma-joined list. Select and trigger operations look up a node
                                // name in the character's branch flow tree for that phase.
                                if("select,unselect,trigger".contains(one.getOperation())){
                                    CharactersBean oneRole = gameInfoUtil.getCharacterById(one.getCharacterId());
                                    JSONObject treeApiObj = originalDataJson.getJSONArray("phases").getJSONObject(one.getPhaseIndex()).getJSONObject("characters").getJSONObject(one.getCharacterId()).getJSONObject("branchPhase").getJSONObject("flowTree");
                                    JSONObject treeObj = null;
                                    String nodeName = "";
                                    // Select and unselect values are item ids inside "selected"
                                    // nodes, found with getTreeNodeByFn, and the item's own name
                                    // is shown. Trigger values are node ids, found with
                                    // getTreeNodeById, and the node's abstract is shown, or the
                                    // generic node label when it is empty. When nothing is found,
                                    // the brackets stay empty.
                                    if("select,unselect".contains(one.getOperation())){
                                        treeObj = getTreeNodeByFn(treeApiObj, one.getValue());
                                        if(treeObj != null){
                                            nodeName = treeObj.optString("name");
                                        }
                                    }else{
                                        treeObj = getTreeNodeById(treeApiObj, one.getValue());
                                        if(treeObj != null){
                                            nodeName = treeObj.getJSONObject("nodeData").optString("abstract");
                                            if(TextUtils.isEmpty(nodeName)){
                                                nodeName = ResUtil.getString(R.string.game_node);
                                            }
                                        }
                                    }
                                    if(i > 0){
                                        status.append(",");
                                    }
                                    status.append(oneRole.getName()).append(CalculationSymbolUtil.getOperationMap(one.getOperation())).append("【").append(nodeName).append("】");
                                }else if("vote".equals(one.getOperation())){
                                    // A vote condition shows the voter, the operation, the poll
                                    // text for the value and, in brackets, what was voted for.
                                    // That is either a character or the first custom item with the
                                    // matching id.
                                    CharactersBean oneRole = gameInfoUtil.getCharacterById(one.getCharacterId());
                                    JSONObject votePhaseObj = originalDataJson.getJSONArray("phases").getJSONObject(one.getPhaseIndex()).optJSONObject("votePhase");
                                    if(i > 0){
                                        status.append(",");
                                    }
                                    status.append(oneRole.getName()).append(CalculationSymbolUtil.getOperationMap(one.getOperation())).append(CalculationSymbolUtil.getPollMap(one.getValue())).append("【");
                                    if("character".equals(votePhaseObj.optString("voteItemType"))){
                                        CharactersBean voteRole = gameInfoUtil.getCharacterById(one.getValue());
                                        status.append(voteRole.getName());
                                    }else {
                                        JSONArray customizeItems = votePhaseObj.getJSONArray("customizeItems");
                                        for (int j = 0; j < customizeItems.length(); j++) {
                                            JSONObject customizeItemsObj = customizeItems.getJSONObject(j);
                                            if(one.getValue().equals(customizeItemsObj.optString("id"))){
                                                status.append(customizeItemsObj.optString("name"));
                                                break;
                                            }
                                        }
                                    }
                                    status.append("】");
                                }else if("poll".equals(one.getOperation())){
                                    //得票数量比较
                                    JSONObject votePhaseObj = originalDataJson.getJSONArray("phases").getJSONObject(one.getPhaseIndex()).optJSONObject("votePhase");
                                    if("character".equals(votePhaseObj.optString("voteItemType"))){
                                        CharactersBean oneRole = gameInfoUtil.getCharacterById(one.getCharacterId());
                                        if(i > 0){
                                            status.append(",");
                                        }
                                        status.append(ResUtil.getString(R.string.game_vote_number_1,oneRole.getName(), CalculationSymbolUtil.getPollMap(one.getValue())));
                                    }else{
                                        JSONArray customizeItems = votePhaseObj.getJSONArray("customizeItems");
                                        boolean found = false;
                                        for (int j = 0; j < customizeItems.length(); j++) {
                                            JSONObject customizeItemsObj = customizeItems.getJSONObject(j);
                                            if(one.getSubjectId().equals(customizeItemsObj.optString("id"))){
                                                if(i > 0){
                                                    status.append(",");
                                                }                                                status.append(ResUtil.getString(R.string.game_vote_number_1,customizeItemsObj.optString("name"), CalculationSymbolUtil.getPollMap(one.getValue())));
                                                found = true;
                                                break;
                                            }
                                        }
                                        if(!found){
                                            continue;
                                        }
                                    }
                                }else{
                                    continue;
                                }
                            }else{
                                continue;
                            }
                            i++;
                        }
                    }
                    // The reset phase is looked up by the detail's resetPhaseIndex. When it has no
                    // name, the generic step label plus its "index" field is used, giving, for
                    // example, the label followed by 3.
                    JSONObject resetPhaseObj = originalDataJson.getJSONArray("phaseGlobalSettings").getJSONObject(detail.getResetPhaseIndex());
                    String resetPhaseName = resetPhaseObj.optString("name");
                    return ResUtil.getString(R.string.game_step_back_1,status.toString(),TextUtils.isEmpty(resetPhaseName) ? ResUtil.getString(R.string.game_step) + resetPhaseObj.optInt("index") : resetPhaseName);
                }else if(phaseGlobalSettings.optInt("feedbackDmLevelOfDetail") == 2){
                    //条件列表
                    if(detail.getConditions() != null) {
                        // Only conditions with a non-empty character id contribute. Their names
                        // are joined with "、" in condition order.
                        List<String> roleList = new ArrayList<>();
                        for (Conditions conditions : detail.getConditions()) {
                            if (!TextUtils.isEmpty(conditions.getCharacterId())) {
                                roleList.add(conditions.getCharacterId());
                            }
                        }

                        StringBuilder roleName = new StringBuilder();
                        for (int i = 0; i < roleList.size(); i++) {
                            CharactersBean oneRole = gameInfoUtil.getCharacterById(roleList.get(i));
                            if(i > 0){
                                roleName.append("、");
                            }
                            roleName.append(oneRole.getName());
                        }
                        // Level 2 returns text only when the condition list exists. Otherwise
                        // execution leaves the branch and the method returns "".
                        JSONObject resetPhaseObj = originalDataJson.getJSONArray("phaseGlobalSettings").getJSONObject(detail.getResetPhaseIndex());
                        String resetPhaseName = resetPhaseObj.optString("name");
                        return status.append(ResUtil.getString(R.string.game_step_back,roleName.toString(),TextUtils.isEmpty(resetPhaseName) ? ResUtil.getString(R.string.game_step) + resetPhaseObj.optInt("index") : resetPhaseName)).toString();
                    }
                }else if(phaseGlobalSettings.optInt("feedbackDmLevelOfDetail") == 3){
                    return status.append(ResUtil.getString(R.string.ob_phase_failure_02)).toString();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** 通过条件名称，获取该分支中固定节点*/
    private JSONObject getTreeNodeByFn(JSONObject treeApiObj,String fnName) throws JSONException {
        JSONObject oneChild = treeNodeChild(treeApiObj,fnName);
        if(oneChild != null){
            return oneChild;
        }
        // isNull is true for both a missing key and a JSON null, so leaf nodes stop the recursion
        // here.
        if(!treeApiObj.isNull("children")){
            JSONArray children = treeApiObj.getJSONArray("children");
            for (int j = 0; j < children.length(); j++) {
                JSONObject oneNode = children.getJSONObject(j);
                JSONObject findOneChild = getTreeNodeByFn(oneNode,fnName);
                if(findOneChild != null){
                    return findOneChild;
                }
            }
        }
        return null;
    }

    /** 根据id获取条件节点*/
    private JSONObject treeNodeChild(JSONObject oneNode,String fnName) throws JSONException {
        // Only nodes of type "selected" are checked. Their nodeData.items list is scanned for an
        // item whose id equals fnName, and the method returns null when nodeData or items is
        // absent.
        if(oneNode.optString("type").equals("selected")){
            if(!oneNode.isNull("nodeData") && !oneNode.getJSONObject("nodeData").isNull("items")){
                JSONArray items = oneNode.getJSONObject("nodeData").getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject oneChild = items.getJSONObject(i);
                    if(fnName.equals(oneChild.optString("id"))){
                        return oneChild;
                    }
                }
            }
        }
        return null;
    }

    /** 根据id获取节点*/
    private JSONObject getTreeNodeById(JSONObject treeApiObj,String id) throws JSONException {
        // Depth-first search over the flow tree, checking each node before its children. It
        // returns the first node whose own id matches, or null after the whole subtree has been
        // searched.
        if(id.equals(treeApiObj.optString("id"))){
            return treeApiObj;
        }
        if(!treeApiObj.isNull("children")){
            JSONArray children = treeApiObj.getJSONArray("children");
            for (int j = 0; j < children.length(); j++) {
                JSONObject one = children.getJSONObject(j);
                JSONObject oneNode = getTreeNodeById(one,id);
                if(oneNode != null){
                    return oneNode;
                }
            }
        }
        return null;
    }


    /** 获取角色状态*/
    private String getCharacterPlayerStatus(ScriptNodeBean obItemBean) throws JSONException {
        OBRecord obRecord = obItemBean.getRecord();
        DetailBean detail = obItemBean.getDetail();
        String status = "";
        if((obRecord.getValue() instanceof Boolean && (Boolean) obRecord.getValue())){
            return ResUtil.getString(R.string.ob_option);
        }else if("branch".equals(obItemBean.getRecordType())){
            switch (detail.getType()){
                case "start":
                    status = ResUtil.getString(R.string.ob_branch_start);
                    break;
                case "read":
                    status = "^"+ResUtil.getString(R.string.ob_branch_read);
                    break;
                case "select":
                    status = "^"+ResUtil.getString(R.string.ob_branch_select);
                    break;
                case "condition":
                    status = "^"+ResUtil.getString(R.string.ob_branch_condition);
                    break;
                case "modify":
                    status = "^"+ResUtil.getString(R.string.ob_branch_modify);
                    break;
            }
        }else if("vote".equals(obItemBean.getRecordType())){
            status = "^"+ResUtil.getString(R.string.ob_branch_vote);
        }
        if(!TextUtils.isEmpty(status)) {
            // A stop flag only adds the "⛔ " prefix. A wait, checked only when the record is not
            // stopped, replaces the whole status with the wait text.
            if(obRecord.isStop()) {
                status = "⛔ " + status;
            }else if(obRecord.getWait() != null) {
                // The wait value is read as a JSON object whose keys are character ids. Its values
                // are ignored, and ids with no matching character are dropped from the
                // comma-separated name list.
                JSONObject waitObj = new JSONObject(DataConversion.conToString(obRecord.getWait()));
                List<String> waitPlayerNames = new ArrayList<>();
                waitObj.keys().forEachRemaining(key -> {
                    CharactersBean characterBean = dataManager.getInfo().getCharacterById(key);
                    if(characterBean != null){
                        waitPlayerNames.add(characterBean.getName());
                    }
                });
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < waitPlayerNames.size(); i++) {
                    if(i > 0){
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(waitPlayerNames.get(i));
                }
                status = ResUtil.getString(R.string.game_node_wait_text_2,stringBuilder.toString());
            }
        }
        return status;
    }

}
