/*
 * Turns in-game vote and phase-condition data into display text, and routes vote results to
 * listeners waiting on a node. A caller registers an OnVoteResultCallBack for a node id, and
 * setVoteResult later passes a finished ScriptNodeBean to the callback under that id.
 * getVoteResult and getVoteItemsResult read vote details kept as Gson-parsed maps and resolve the
 * ids in them to character or option names. getFailureResult builds the message shown when a
 * phase's conditions are not met, with more or less detail depending on the phase's feedback
 * level. Name lookups all go through the shared GameDataManager.
 */
package com.plugin.game.util;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ResUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.plugin.game.R;
import com.plugin.game.beans.AttributeBean;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.Conditions;
import com.plugin.game.beans.PhaseGlobalSettingBean;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.beans.node.NodeItem;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.interfaces.OnVoteResultCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  发起投票时投票结果拦截map
 */
public class GameVoteUtil{
    private static final String TAG = "GameVoteUtil";

    /**
     * Pending result listeners keyed by node id; a non-empty map is what isVoteWaitResult reports
     * as waiting for a result.
     */
    private final ArrayMap<String,OnVoteResultCallBack> callBacks = new ArrayMap<>();
    /**
     * Node id and phase index from the most recent addCallBack call; a later registration
     * overwrites them even if earlier callbacks are still pending.
     */
    private String nodeId;
    private int phaseIndex;
    private final GameDataManager dataManager;


    public GameVoteUtil(GameDataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * Putting a callback under an id that is already present replaces the older callback, so only
     * one listener per node receives the result.
     */
    public void addCallBack(int phaseIndex, String nodeId, OnVoteResultCallBack callBack){
        this.nodeId = nodeId;
        this.phaseIndex = phaseIndex;
        callBacks.put(nodeId,callBack);
    }
    public void removeCallBack(String key){
        callBacks.remove(key);
    }

    /**
     * Results for nodes with no registered callback are dropped. The callback stays registered
     * after firing until removeCallBack or clear is called.
     */
    public void setVoteResult(ScriptNodeBean nodeBean){
        Log.d(TAG, "GameVoteItemHolder :"+ nodeBean.getId());
        if(callBacks.containsKey(nodeBean.getId())){
            callBacks.get(nodeBean.getId()).onVoteResult(nodeBean);
        }
    }




    /**
     * 点击投票，查看结果时候的显示
     */
    public String getVoteResult(String type, ArrayMap<String, Object> detailList, List<NodeItem> items) {
        // Option id to display name, used only when the vote is not between characters.
        Map<String, String> nodeMap = new HashMap<>();
        for(NodeItem item: items){
            nodeMap.put(item.getId(),item.getName());
        }

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, Object> entry : detailList.entrySet()) {
            // A line break goes in front of every voter's line except the first, so the text never
            // starts or ends with a blank line.
            if(!TextUtils.isEmpty(result.toString())){
                result.append("\n");
            }
            String characterId = entry.getKey();
            Log.d(TAG, "entry.getValue() "+entry.getValue().getClass());
            // Each detail value is cast to a Gson LinkedTreeMap, so any other value type throws
            // ClassCastException here.
            LinkedTreeMap valueMap = (LinkedTreeMap)entry.getValue();
            CharactersBean bean = dataManager.getInfo().getCharacterById(characterId);
            String characterName = bean.getName();
            PlayersBean playersBean = dataManager.getInfo().getPlayerByCharacterId(characterId);
            String playerName = playersBean.getName();
            StringBuilder value = new StringBuilder();
            int i = 0;
            // A voter with no "value" entry still gets a line, with an empty choice list.
            if (valueMap.get("value") != null) {
                ArrayList<String> selectVote = (ArrayList<String>) valueMap.get("value");
                // For "character" votes the selected ids are character ids; for any other type
                // they are option ids looked up in nodeMap.
                boolean voteWithCharacter = type.equals("character");
                for (String s : selectVote) {
                    if(i>0){
                        value.append(",");
                    }
                    i++;
                    if (voteWithCharacter) {
                        value.append(dataManager.getInfo().getCharacterById(s).getName());
                    } else {
                        value.append(nodeMap.get(s));
                    }
                }
            }
            // One line per voter, the voter's character name followed by the choices joined with
            // commas, e.g. "A" choosing ids c1 and c2 gives the names of c1 and c2 as "B,C".
            result.append(ResUtil.getString(R.string.game_vote_number_4,characterName,value.toString()));
        }
        return result.toString();
    }



    /**
     * Builds the per-candidate vote count summary; here the detail map's keys are the candidates
     * and its values are the counts.
     */
    public String getVoteItemsResult(String type, ArrayMap<String, Object> detailList, List<NodeItem> items) {
        Map<String, String> nodeMap = new HashMap<>();
        for(NodeItem item : items){
            nodeMap.put(item.getId(),item.getName());
        }

        StringBuilder result = new StringBuilder();
        // The "0" pattern prints counts with no decimal part, so a count parsed as 3.0 is shown as
        // "3".
        DecimalFormat df =  new DecimalFormat("0");
        // Only "character" and "customize" produce output; any other type returns an empty string.
        if (type.equals("character")) {
            for (Map.Entry<String, Object> entry : detailList.entrySet()) {
                String characterId = entry.getKey();
                CharactersBean bean = dataManager.getInfo().getCharacterById(characterId);
                String characterName = bean.getName();
                PlayersBean playersBean = dataManager.getInfo().getPlayerByCharacterId(characterId);
                String playerName = playersBean.getName();
                if(!TextUtils.isEmpty(result)){
                    result.append("\n");
                }
                // Character lines put the count straight after the name, while customize lines put
                // a space between option name and count.
                result.append(characterName).append(df.format(entry.getValue())).append(ResUtil.getString(R.string.game_vote_n));
            }
        }else if(type.equals("customize")){
            for(Map.Entry<String,Object> entry: detailList.entrySet()){
                if(!TextUtils.isEmpty(result)){
                    result.append("\n");
                }
                // An option id that is not among the items appends the text "null" as its name.
                result.append(nodeMap.get(entry.getKey())).append(" ").append(df.format(entry.getValue())).append(ResUtil.getString(R.string.game_vote_n));
            }
        }
        return result.toString();
    }

    public String getNodeId() {
        return nodeId;
    }

    public int getPhaseIndex(){
        return phaseIndex;
    }

    /**
     * True while at least one callback is registered, whichever node it belongs to.
     */
    public boolean isVoteWaitResult() {
        return !callBacks.isEmpty();
    }

    public void clear(){
        callBacks.clear();
    }
    /**
     * 获取阶段条件不通过时的提示
     */
    public String getFailureResult(ScriptNodeBean item) {
        // Picks the message from the phase's feedback level: 1 lists each failed condition, 2
        // names only the characters the conditions refer to, 3 gives a fixed message. Any other
        // level, level 1 with null conditions, or any exception thrown inside yields an empty
        // string.
        try {
            DetailBean detailBean = item.getDetail();
            PhaseGlobalSettingBean phaseGlobalSettingBean = item.getPhaseGlobalSetting();
            List<CharactersBean> charactersBeans = dataManager.getInfo().getAllCharacters();
            Log.d(TAG, "phaseGlobalSetting.getFeedbackPlayerLevelOfDetail() : " + phaseGlobalSettingBean.getFeedbackPlayerLevelOfDetail());
            // Level 1: each condition adds its own fragment to reason, one after another with no
            // separator between them.
            if (phaseGlobalSettingBean.getFeedbackPlayerLevelOfDetail() == 1) {//详细反馈
                StringBuilder reason = new StringBuilder();
                if (detailBean.getConditions() != null) {
                    List<Conditions> conditions = detailBean.getConditions();
                    for (int i = 0; i < conditions.size(); i++) {
                        Conditions condition = conditions.get(i);
                        String characterId = condition.getCharacterId();
                        int phaseIndex = condition.getPhaseIndex();
                        CharactersBean charactersBean = null;
                        // Linear search that keeps the first character whose id matches;
                        // charactersBean stays null if none does.
                        for (CharactersBean characters : charactersBeans) {
                            if (characters.getIdX().equals(characterId)) {
                                charactersBean = characters;
                                break;
                            }
                        }
                        PlayersBean playersBean = dataManager.getInfo().getPlayerByCharacterId(characterId);
                        // A phase index of -2 marks a character attribute condition; the condition
                        // is skipped when the character is unknown.
                        if (phaseIndex == -2) {//属性
                            AttributeBean attributeBean = null;

                            if (charactersBean != null) {
                                // Attributes are read from progress.props.characters in the game
                                // data, where each character id maps to an array of attribute
                                // objects.
                                JSONObject jsonObject = dataManager.getInfo().getGameData();
                                try {
                                    JSONObject propsObject = jsonObject.getJSONObject("progress").getJSONObject("props");

                                    JSONObject characterObject = propsObject.getJSONObject("characters");
                                    if (!characterObject.isNull(characterId)) {
                                        JSONArray array = characterObject.getJSONArray(characterId);
                                        if (array.length() > 0) {
                                            for (int j = 0; j < array.length(); j++) {
                                                // The attribute is found by matching its "id"
                                                // against the condition's value, and that same value
                                                // is printed as the compared value below.
                                                if (array.getJSONObject(j).getString("id").equals(condition.getValue())) {
                                                    attributeBean = DataConversion.conversionData(array.getJSONObject(j).toString(), AttributeBean.class);

                                                    break;
                                                }
                                            }
                                        }
                                    }

                                } catch (JSONException e) {
                                    // A missing key in the JSON path is only logged, and the
                                    // condition then adds no text.
                                    Log.e(TAG, "attributeBean " + e.getMessage());
                                }
                                // Formatted as character name, attribute name, comparison symbol
                                // from CalculationSymbolUtil, then the condition value.
                                if (attributeBean != null) {
                                    String newW = ResUtil.getString(R.string.game_vote_number_3, charactersBean.getName(),
                                            attributeBean.getName(), CalculationSymbolUtil.getCompareMap(condition.getCompare()),
                                            condition.getValue());

                                    reason.append(newW);
                                }
                            }

                        } else if (phaseIndex == -1) {//全局设置类型
                            //根据condition.getCompareValue()在globalSetting数组中查找
                            try {

                                // A phase index of -1 compares a global setting: the entry in
                                // progress.props.globalSetting whose id equals the condition's
                                // compare value.
                                JSONObject jsonObject = dataManager.getInfo().getGameData();
                                JSONObject propsObject = jsonObject.getJSONObject("progress").getJSONObject("props");
                                JSONArray globalSettingList = propsObject.getJSONArray("globalSetting");
                                JSONObject resultObject = null;
                                // No break here, so if several entries share the id the last one
                                // wins.
                                for (int j = 0; j < globalSettingList.length(); j++) {
                                    if (globalSettingList.getJSONObject(j).getString("id").equals(condition.getCompareValue())) {
                                        resultObject = globalSettingList.getJSONObject(j);
                                    }
                                }
                                if (resultObject != null) {
                                    // Appends the setting name, the comparison symbol and the
                                    // compare value with no spaces between them.
                                    reason.append(resultObject.getString("name")).append(CalculationSymbolUtil.getCompareMap(condition.getCompare())).append(condition.getCompareValue());
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "phaseIndex == -1: " + e.getMessage());
                            }
                        } else if (phaseIndex > 0) {//阶段中的数据
                            // Positive phase indexes describe player actions in a phase; a phase
                            // index of 0 adds nothing.
                            String operation = condition.getOperation();
                            Log.d(TAG, "condition.getOperation() :" + operation);
                            // This is a substring test on the joined list, so "select", "unselect"
                            // and "trigger" all pass, and a null operation throws into the outer
                            // catch.
                            if ("select,unselect,trigger".contains(operation)) {
                                String rebackTitle = "";
                                // Select and unselect conditions name the node item whose id
                                // equals the condition value; the last matching item wins.
                                if ("select,unselect".contains(operation)) {
                                    List<NodeItem> nodeItems = item.getDetail().getNodeData().getItems();
                                    for (int i1 = 0; i1 < nodeItems.size(); i1++) {
                                        if (nodeItems.get(i1).getId().equals(condition.getValue())) {
                                            rebackTitle = nodeItems.get(i1).getName();
                                        }
                                    }

                                } else {
                                    // Trigger conditions name the node's abstract text, or the
                                    // generic node label when that text is empty.
                                    rebackTitle = TextUtils.isEmpty(item.getDetail().getNodeData().getAbstractX()) ? ResUtil.getString(R.string.game_node) : item.getDetail().getNodeData().getAbstractX();
                                }
                                // Produces "character(player)", then the operation word from
                                // CalculationSymbolUtil, then the target inside 【】 brackets.
                                reason.append(charactersBean.getName()).append("(").append(playersBean.getName()).append(")").append(CalculationSymbolUtil.getOperationMap(operation)).append("【").append(rebackTitle).append("】");

                            } else if ("vote".equals(operation)) {
                                String rebackTitle = "";
                                // For a character vote the target shown is the condition's own
                                // character and player; for a customize vote it is the option
                                // whose id equals the condition value.
                                if ("character".equals(item.getDetail().getVoteItemType())) {
                                    rebackTitle = charactersBean.getName() + "(" + playersBean.getName() + ")";
                                } else if ("customize".equals(item.getDetail().getVoteItemType())) {
                                    List<NodeItem> nodeItems = item.getDetail().getCustomizeItems();
                                    for (int i1 = 0; i1 < nodeItems.size(); i1++) {
                                        if (nodeItems.get(i1).getId().equals(condition.getValue())) {
                                            rebackTitle = nodeItems.get(i1).getName();
                                        }
                                    }
                                }
                                reason.append(charactersBean.getName()).append("(").append(playersBean.getName()).append(")").append(CalculationSymbolUtil.getOperationMap(operation)).append("【").append(rebackTitle).append("】");

                            } else if ("poll".equals(operation)) {
                                String pollVote = "";
                                if ("character".equals(item.getDetail().getVoteItemType())) {
                                    // Poll conditions describe a vote count threshold;
                                    // CalculationSymbolUtil.getPollMap turns the condition value
                                    // into its text.
                                    pollVote = ResUtil.getString(R.string.game_vote_number_2, charactersBean.getName(), CalculationSymbolUtil.getPollMap(condition.getValue()));
                                } else if ("customize".equals(item.getDetail().getVoteItemType())) {
                                    List<NodeItem> nodeItems = item.getDetail().getCustomizeItems();
                                    NodeItem nodeItem = null;
                                    for (int i1 = 0; i1 < nodeItems.size(); i1++) {
                                        // For customize polls the option is matched by subject id,
                                        // not by value, and the first match is kept.
                                        if (nodeItems.get(i1).getId().equals(condition.getSubjectId())) {
                                            nodeItem = nodeItems.get(i1);
                                            break;
                                        }
                                    }
                                    if (nodeItem != null) {
                                        pollVote = ResUtil.getString(R.string.game_vote_number_1, nodeItem.getName(), CalculationSymbolUtil.getPollMap(condition.getValue()));
                                    } else {
                                        // With no matching option, the text falls back to just
                                        // "character(player)".
                                        pollVote = charactersBean.getName() + "(" + playersBean.getName() + ")";

                                    }


                                }

                                reason.append(pollVote);
                            }
                        }
                    }

                    // The phase title is the phase name, or the generic step label followed by the
                    // phase index when the name is empty.
                    PhaseGlobalSettingBean phaseGlobalSettingBean1 = item.getPhaseGlobalSetting();
                    StringBuilder phaseTitle = new StringBuilder();
                    if (TextUtils.isEmpty(phaseGlobalSettingBean1.getName())) {
                        phaseTitle.append(ResUtil.getString(R.string.game_step)).append(phaseGlobalSettingBean1.getIndex());
                    } else {
                        phaseTitle.append(phaseGlobalSettingBean1.getName());

                    }
                    return ResUtil.getString(R.string.game_step_back_1, reason.toString(), phaseTitle.toString());
                }
            } else if (phaseGlobalSettingBean.getFeedbackPlayerLevelOfDetail() == 2) {//只反馈相关角色

                // Level 2: collects the distinct non-empty character ids from the conditions,
                // keeping the order they first appear.
                List<String> characters = new ArrayList<>();

                List<Conditions> conditions = item.getDetail().getConditions();
                if(ArrayUtils.isNotEmpty(conditions)) {
                    for (int i = 0; i < conditions.size(); i++) {
                        Conditions condition = conditions.get(i);
                        if (!TextUtils.isEmpty(condition.getCharacterId()) && (!characters.contains(condition.getCharacterId()))) {
                            characters.add(condition.getCharacterId());
                        }
                    }
                }
                StringBuilder builder = new StringBuilder();
                for(int i=0;i<characters.size();i++) {
                    CharactersBean charactersBean = null;
                    // No break, so the last character with a matching id is used.
                    for (CharactersBean characters1 : charactersBeans) {
                        if (characters1.getIdX().equals(characters.get(i))) {
                            charactersBean = characters1;
                        }
                    }
                    PlayersBean playersBean = dataManager.getInfo().getPlayerByCharacterId(characters.get(i));

                    if(i>0){
                        // Names are joined with the "、" separator, e.g. two characters give
                        // "A(p1)、B(p2)".
                        builder.append("、");
                    }
                    builder.append(charactersBean.getName()).append("(").append(playersBean.getName()).append(")");
                }

                PhaseGlobalSettingBean phaseGlobalSettingBean1 = item.getPhaseGlobalSetting();
                StringBuilder phaseTitle = new StringBuilder();
                if (TextUtils.isEmpty(phaseGlobalSettingBean1.getName())) {
                    phaseTitle.append(ResUtil.getString(R.string.game_step)).append(phaseGlobalSettingBean1.getIndex());
                } else {
                    phaseTitle.append(phaseGlobalSettingBean1.getName());
                }
                return ResUtil.getString(R.string.game_step_back,builder.toString(),phaseTitle.toString());

            } else if (phaseGlobalSettingBean.getFeedbackPlayerLevelOfDetail() == 3) {//不反馈细节
                // Level 3 shows only the fixed failure text, with no character or condition
                // detail.
                return ResUtil.getString(R.string.game_failure_back);
            }
        }catch (Exception e){
            // Any runtime failure above, such as a null lookup result, is logged and the method
            // falls through to an empty string.
            Log.e(TAG,"result error:"+e.getMessage());
        }

        return "";
    }
}
