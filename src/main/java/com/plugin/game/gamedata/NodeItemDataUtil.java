/*
 * Builds the time-ordered activity log of one character in one session from the cached game data.
 * currentCharacterLogInfos picks which phase records still count, first from each entry in
 * progress.failures and then from progress.records. It passes each batch to getCharacterLogInfos,
 * which appends one JSON entry per logged action (text, timestamp, phase index, phase name) to a
 * shared array. Branch nodes are found in a phase's flow tree through the recursive
 * getTreeNodeById. The collected array is then converted to OBSingleItem objects, entries with a
 * zero timestamp are dropped and the rest are sorted with OBSingleComparator.
 */
package com.plugin.game.gamedata;

import android.text.TextUtils;

import com.common.script.utils.DataConversion;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.ob.beans.OBSingleItem;
import com.plugin.game.util.OBSingleComparator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeItemDataUtil {
    /**
     * 获取当前角色的日志列表
     */
    public static List<OBSingleItem> currentCharacterLogInfos(String str,String sessionId) {
        // Any exception in the whole pass is swallowed, including a JSONException from a required
        // key missing in the game data, and the result is then an empty list rather than a partial
        // one.
        try {
            JSONObject gameInfo = CacheData.getManager(sessionId).getInfo().getGameData();
            // This is the lowest phase index a record must have to be kept. It starts at 0 and,
            // after each failure, becomes that failure's resetPhaseIndex.
            int currentPhaseIndex = 0;
            // This is the accumulator shared with getCharacterLogInfos, which appends to it for
            // every batch; failure batches are appended before the current records.
            JSONArray jSONArray = new JSONArray();
            // progress is required: if it is missing, getJSONObject throws and the method returns
            // an empty list.
            JSONObject player = gameInfo.getJSONObject("progress");
            if (!player.isNull("failures")) {
                JSONArray failures = player.getJSONArray("failures");
                for (int fk = 0; fk < failures.length(); fk++) {
                    JSONObject failure = failures.getJSONObject(fk);
                    if (!failure.isNull("records")) {
                        JSONArray records = failure.getJSONArray("records");
                        JSONArray curRecords = new JSONArray();
                        for (int rk = 0; rk < records.length(); rk++) {
                            JSONObject record = records.getJSONObject(rk);
                            // optInt gives 0 for a record without index, so such a record passes
                            // only while the threshold is still 0.
                            if (record.optInt("index") >= currentPhaseIndex) {
                                curRecords.put(record);
                            }
                        }
                        // A failure whose records all fall below the threshold adds nothing. fk is
                        // passed as the failure position, while the current records below pass -1.
                        if (curRecords.length() > 0)
                            getCharacterLogInfos(jSONArray, curRecords,str, fk,sessionId);
                    }
                    // The threshold is updated even when the failure has no records, and a failure
                    // without resetPhaseIndex sets it back to 0. Example: with resetPhaseIndex 2
                    // and then 4, the first failure keeps all its records, the second keeps index
                    // 2 or more, and progress.records keeps index 4 or more.
                    currentPhaseIndex = failure.optInt("resetPhaseIndex");
                }
            }


            // The ongoing attempt's records are filtered against the reset index of the last
            // failure, or against 0 when there were no failures.
            if (!player.isNull("records")) {
                JSONArray records = player.getJSONArray("records");
                JSONArray curRecords = new JSONArray();
                for (int rk = 0; rk < records.length(); rk++) {
                    JSONObject record = records.getJSONObject(rk);
                    if (record.optInt("index") >= currentPhaseIndex) {
                        curRecords.put(record);
                    }
                }
                if (curRecords.length() > 0)
                getCharacterLogInfos(jSONArray, curRecords,str, -1,sessionId);
            }

            // The array is serialised and converted into OBSingleItem objects by
            // DataConversion.conListData; the filter below reads each converted item's timestamp
            // field.
            List<OBSingleItem> list = DataConversion.conListData(jSONArray.toString(), OBSingleItem.class);
            //删除时间戳为0的线索
            for (int i = list.size() - 1; i >= 0; i--) {
                // The loop walks backwards so that removing index i does not shift the items still
                // to be checked.
                OBSingleItem item = list.get(i);
                if (item.timestamp == 0) {
                    list.remove(i);
                }
            }
            // Sorting happens after filtering, so the final order is set by the comparator and not
            // by the order in which batches were appended.
            list.sort(new OBSingleComparator());
            return list;
        } catch (Exception e) {
        }
        // This line is reached only after an exception.
        return new ArrayList<>();
    }

    /**
     * 把记录转换为角色日志并追加到 jSONArray
     */
    private static void getCharacterLogInfos(JSONArray jSONArray, JSONArray records, String characterId, int failureIndex,String sessionId) throws JSONException {
        JSONObject gameInfo = CacheData.getManager(sessionId).getInfo().getGameData();
        for (int rk = 0; rk < records.length(); rk++) {
            JSONObject record = records.getJSONObject(rk);
            // The record's index is a position into both phaseGlobalSettings and phases, so the
            // two arrays must line up with phase indices. An out-of-range index throws, which
            // empties the caller's result.
            JSONObject phaseGlobalSettings = gameInfo.getJSONArray("phaseGlobalSettings").getJSONObject(record.optInt("index"));
            int index=record.optInt("index");
            String name;
            // When the name is empty, the display name falls back to 阶段 plus the setting's own
            // index field, which may differ from the record's array position. Example: an empty
            // name with index 3 gives 阶段3. Every entry of this record, DM-tool entries included,
            // carries this name.
            if(TextUtils.isEmpty(phaseGlobalSettings.optString("name")))
                name="阶段"+phaseGlobalSettings.optInt("index");
            else
                name=phaseGlobalSettings.optString("name");
            JSONObject phase = gameInfo.getJSONArray("phases").getJSONObject(record.optInt("index"));
            // The continue also skips the dmCharacters step at the end of the loop body, so start
            // records add nothing at all. Types other than start, branch and vote still reach that
            // step.
            if ("start".equals(phase.optString("type"))) {
                //开始阶段不产生日志
                continue;
            } else if ("branch".equals(phase.optString("type"))) {
                // In a branch record, characters maps a character id to the list of flow-node
                // entries for that character; a record without characters throws.
                JSONObject characters = record.getJSONObject("characters");
                if (!characters.isNull(characterId)) {
                    JSONArray characterList = characters.getJSONArray(characterId);
                    for (int ck = 0; ck < characterList.length(); ck++) {
                        JSONObject nodes = characterList.getJSONObject(ck);
                        //先分析是什么节点的数据
                        JSONObject branch = phase.getJSONObject("characters").getJSONObject(characterId).getJSONObject("branchPhase").getJSONObject("flowTree");
                        // The flow tree is searched depth first from its root for the node whose
                        // id equals the entry's id.
                        JSONObject node = getTreeNodeById(branch, nodes.optString("id"));
                        // An entry without a value logs nothing, not even completion, because the
                        // end check sits inside this branch.
                        if (!nodes.isNull("value")) {
                            // Node types other than read, select and modify log no action here but
                            // can still log a completion below.
                            String nodeName=node.optString("type");
                            if("read".equals(nodeName)){
                                JSONObject jSONObject=new JSONObject();
                                String abstractString=node.optJSONObject("nodeData").optString("abstract");
                                if(TextUtils.isEmpty(abstractString))
                                    jSONObject.put("text","读完了《文章》");
                                else
                                    jSONObject.put("text","读完了《"+abstractString+"》");
                                jSONObject.put("timestamp",nodes.get("timestamp"));
                                jSONObject.put("index",index);
                                jSONObject.put("name",name);
                                jSONArray.put(jSONObject);
                            }else if("select".equals(nodeName)){
                                JSONArray items=node.getJSONObject("nodeData").getJSONArray("items");
                                String select="";
                                // Every item is compared, so if several items share the id, the
                                // last one's name wins. With no match, the text is just 选择了.
                                for (int i = 0; i < items.length(); i++) {
                                    if(nodes.optString("value").equals(items.getJSONObject(i).optString("id")))
                                        select=items.getJSONObject(i).optString("name");
                                }
                                JSONObject jSONObject=new JSONObject();
                                jSONObject.put("text","选择了"+select);
                                jSONObject.put("timestamp",nodes.get("timestamp"));
                                jSONObject.put("index",index);
                                jSONObject.put("name",name);
                                jSONArray.put(jSONObject);
                            }
                            else if("modify".equals(nodeName)){
                                StringBuilder stringBuilder=new StringBuilder();
                                // The changes come from the entry's modify array, not from the
                                // flow node. Each change becomes its own log entry with the same
                                // timestamp, index and name.
                                JSONArray modify=nodes.getJSONArray("modify");
                                for (int i = 0; i < modify.length(); i++) {
                                    JSONObject modifyItem=modify.getJSONObject(i);
                                    // This clears the text built for the previous change.
                                    stringBuilder.setLength(0);
                                    // s is "player" when the change has no characterId and
                                    // "global" otherwise; a name prefix is looked up only in the
                                    // player case.
                                    String s = TextUtils.isEmpty(modifyItem.optString("characterId")) ? "player" : "global";
                                    //判断当前查看的是否是当前角色的
                                    String str="";
                                    // The prefix stays empty unless a character is found and its
                                    // getIdX equals the viewed characterId.
                                    if (s.equals("player")) {
                                        CharactersBean characterBean = CacheData.getManager(sessionId).getInfo().getCharacterById(modifyItem.optString("characterId"));
                                        if (characterBean != null && characterBean.getIdX().equals(characterId)) {
                                            str=characterBean.getName();
                                        }
                                    }
                                    int dp=0;
                                    // The number of decimals shown follows the written value:
                                    // "1.25" gives two and "5" gives none.
                                    String[] dd=modifyItem.opt("value").toString().split("\\.");
                                    if (dd.length >= 2) {
                                        //获得点后面的 有几位
                                        dp =dd[dd.length-1].length();
                                    }
                                    // The sign of newValue minus oldValue picks the wording, and a
                                    // zero difference takes 减少. Example: old 8.25, new 10.5 and
                                    // value "1.25" give 增加2.25. Old 7, new 4 and value "3" give
                                    // 减少3.0, because doubleValue prints a trailing .0.
                                    double s2=modifyItem.optDouble("newValue")-modifyItem.optDouble("oldValue");
                                    stringBuilder.append(str).append(modifyItem.optString("name")).append(s2>0?"增加":"减少").append(new BigDecimal(Math.abs(s2)).setScale(dp, RoundingMode.HALF_UP).doubleValue());
                                    JSONObject jSONObject=new JSONObject();
                                    jSONObject.put("text",stringBuilder.toString());
                                    jSONObject.put("timestamp",nodes.get("timestamp"));
                                    jSONObject.put("index",index);
                                    jSONObject.put("name",name);
                                    jSONArray.put(jSONObject);
                                }
                            }
                            // The completion entry shares the node's timestamp with any action
                            // entry above, so only the comparator decides their final order.
                            if (!nodes.isNull("end") && nodes.optBoolean("end")) {
                                JSONObject jSONObject=new JSONObject();
                                if(TextUtils.isEmpty(phaseGlobalSettings.optString("name")))
                                    jSONObject.put("text","完成了阶段"+phaseGlobalSettings.optInt("index"));
                                else
                                    jSONObject.put("text","完成了"+phaseGlobalSettings.optString("name"));
                                jSONObject.put("timestamp", nodes.get("timestamp"));
                                jSONObject.put("index",index);
                                jSONObject.put("name",name);
                                jSONArray.put(jSONObject);
                            }
                        }
                    }
                }
            }else if ("vote".equals(phase.optString("type"))) {
                JSONObject characters = record.getJSONObject("characters");
                if (!characters.isNull(characterId)) {
                    JSONArray characterList = characters.getJSONArray(characterId);
                    for (int ck = 0; ck < characterList.length(); ck++) {
                        JSONObject nodes = characterList.getJSONObject(ck);
                        // A vote entry is logged only when the phase has votePhase and the entry
                        // has a value; the completion check is nested inside that condition as
                        // well.
                        if (!phase.isNull("votePhase")) {
                            JSONObject votePhase =phase.getJSONObject("votePhase");
                            if (!nodes.isNull("value")) {
                                StringBuilder stringBuilder=new StringBuilder();
                                String voteItemType=votePhase.optString("voteItemType");
                                // Each voted id is resolved through the session's characters, and
                                // ids that do not resolve are skipped. k counts the names already
                                // written, so commas appear only between names: ids a, x, b with x
                                // unknown give two names separated by one comma.
                                if("character".equals(voteItemType)){
                                    JSONArray value=nodes.getJSONArray("value");
                                    int k=0;
                                    for (int i = 0; i < value.length(); i++) {
                                        CharactersBean casket = CacheData.getManager(sessionId).getInfo().getCharacterById(value.getString(i));
                                        if (casket != null) {
                                            if(k>0)
                                                stringBuilder.append(",");
                                            stringBuilder.append(casket.getName());
                                            k++;
                                        }
                                    }
                                }else if("customize".equals(voteItemType)){
                                    JSONArray value=nodes.getJSONArray("value");
                                    JSONArray customizeItems=votePhase.optJSONArray("customizeItems");
                                    int k=0;
                                    for (int i = 0; i < value.length(); i++) {
                                        // Names follow the order of the votes, and an id matched
                                        // by several customize items adds each of their names.
                                        for (int j = 0; j < customizeItems.length(); j++) {
                                            if (value.getString(i).equals(customizeItems.getJSONObject(j).optString("id"))) {
                                                if(k>0)
                                                    stringBuilder.append(",");
                                                stringBuilder.append(customizeItems.getJSONObject(j).optString("name"));
                                                k++;
                                            }
                                        }
                                    }
                                }

                                // The entry is appended even when no name was resolved or the
                                // voteItemType is neither character nor customize, in which case
                                // the text is empty.
                                JSONObject jSONObject=new JSONObject();
                                jSONObject.put("text",stringBuilder.toString());
                                jSONObject.put("timestamp",nodes.get("timestamp"));
                                jSONObject.put("index",index);
                                jSONObject.put("name",name);
                                jSONArray.put(jSONObject);

                                //投票阶段完成
                                if (!nodes.isNull("end") && nodes.optBoolean("end")) {
                                    JSONObject jSONObject2=new JSONObject();
                                    jSONObject2.put("text","完成了【"+name+"】");
                                    jSONObject2.put("timestamp",nodes.get("timestamp"));
                                    jSONObject2.put("index",index);
                                    jSONObject2.put("name",name);
                                    jSONArray.put(jSONObject2);
                                }
                            }
                        }
                    }
                }
            }


            // The DM-tool step runs for every non-start record, whatever phase type was handled
            // above.
            if (!record.isNull("dmCharacters")) {
                JSONObject dm = record.getJSONObject("dmCharacters");
                List<String> dmCharacterList=new ArrayList<>();
                // The keys are copied into a list before any array is read.
                dm.keys().forEachRemaining(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        dmCharacterList.add(s);
                    }
                });
                for (String k : dmCharacterList) {
                        if (!dm.isNull(k)) {
                            JSONArray dmC = dm.getJSONArray(k);
                            for (int j = 0; j < dmC.length(); j++) {
                                JSONObject dmD = dmC.getJSONObject(j);
                                if (!dmD.isNull("value") ) {
                                    // An entry counts only when both its value and characters
                                    // objects hold a key for the viewed character.
                                    if(dmD.optJSONObject("value").isNull(characterId)||dmD.optJSONObject("characters").isNull(characterId))
                                        continue;
                                    //存在
                                    JSONArray toolItemSetting=gameInfo.optJSONObject("toolItemSetting").optJSONObject("dmCharacters").getJSONArray(k);
                                    JSONObject toolItem=null;
                                    for (int i = 0; i < toolItemSetting.length(); i++) {
                                        if(!dmD.optString("id").equals(toolItemSetting.getJSONObject(i).optString("id")))
                                            continue;
                                        toolItem=toolItemSetting.getJSONObject(i);
                                        break;
                                    }
                                    if(toolItem==null)
                                        continue;
                                    String text="";
                                    // select maps the character's chosen value to an item name,
                                    // read uses the tool's abstract, and paper and dice log the
                                    // character's raw value. Any other type, or a select value
                                    // with no item, leaves the text empty but still adds the
                                    // entry.
                                    if ("select".equals(toolItem.optString("type"))) {
                                        JSONArray items=toolItem.getJSONObject("data").getJSONArray("items");
                                        String value=dmD.optJSONObject("value").optJSONObject(characterId).optString("value");
                                        JSONObject select=null;
                                        for (int i = 0; i < items.length(); i++) {
                                            if(!items.getJSONObject(i).optString("id").equals(value))
                                                continue;
                                            select=items.getJSONObject(i);
                                            break;
                                        }
                                        if(select!=null){
                                            text="选择了"+select.optString("name");
                                        }
                                    } else if ("read".equals(toolItem.optString("type"))) {
                                        text="读完了"+toolItem.optJSONObject("data").optString("abstract");
                                    } else if ("paper".equals(toolItem.optString("type"))) {
                                        text= "输入了"+dmD.optJSONObject("value").optJSONObject(characterId).opt("value").toString();
                                    } else if ("dice".equals(toolItem.optString("type"))) {
                                        text= "掷出了"+dmD.optJSONObject("value").optJSONObject(characterId).opt("value").toString();
                                    }
                                    JSONObject jSONObject=new JSONObject();
                                    jSONObject.put("text",text);
                                    // Unlike the other entries, this timestamp comes from the
                                    // viewed character's own value object rather than from the DM
                                    // entry.
                                    jSONObject.put("timestamp",dmD.optJSONObject("value").optJSONObject(characterId).opt("timestamp"));
                                    jSONObject.put("index",index);
                                    jSONObject.put("name",name);
                                    jSONArray.put(jSONObject);
                                }

                            }
                        }
                    }

                }
        }

    }

    /**
     * The search is depth first and pre-order: the node itself is checked before its children,
     * children are checked in array order, and the first match is returned. Null means no node in
     * the subtree has the id.
     */
    private static JSONObject getTreeNodeById(JSONObject flowTree, String id) throws JSONException {
        if (flowTree.optString("id").equals(id)) {
            return flowTree;
        }
        // A node whose children key is absent or null ends the search along that path.
        if (!flowTree.isNull("children")) {
            JSONArray jSONArray = flowTree.getJSONArray("children");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject d = getTreeNodeById(jSONArray.getJSONObject(i), id);
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }
}
