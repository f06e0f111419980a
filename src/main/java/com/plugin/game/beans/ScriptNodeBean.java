/*
 * Mutable state for one script node: its type and message, condition and result data, phase
 * settings and several display flags, all reached through getters and setters. The only behaviour
 * is refreshAssist, which merges assist and tab-page data from another DetailBean into this node's
 * detail and delegates the node-level merge to NodeDataBean.refreshAssist. Fields hold no
 * invariants between them. Flags such as failure and failureIndex are set separately by callers.
 */
package com.plugin.game.beans;

import android.util.ArrayMap;

import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.beans.node.NodeDataBean;
import com.plugin.game.ob.beans.OBRecord;

import java.util.List;

public class ScriptNodeBean {

    /**
     * addViewTime, timestamp and recordTime are three separate long values that start at 0 and are
     * never derived from each other here.
     */
    private long addViewTime;
    private String id;
    private String next;
    private String prev;

    private String type;
    private String msg;
    private String characterId;
    private String recordType;
    private List<Params> params;
    private List<Conditions> conditions;
    /**
     * Android ArrayMap rather than a java.util map; it is null until setResult is called and is
     * returned by reference, so edits through getResult change this node.
     */
    private ArrayMap<String, Object> result;
    private boolean failure = false;

    private PhaseGlobalSettingBean phaseGlobalSetting;
    private List<Modify> modify;
    private boolean stop;
    /**
     * Starts at -1, below every list index, and is stored apart from the failure flag; setFailure
     * never changes it.
     */
    private int failureIndex = -1;

    private boolean nodeSelect = false;

    /**
     * index and phaseIndex are separate counters with no link between them.
     */
    private int index;

    private long timestamp;

    private long recordTime;

    /**
     * Untyped payload; callers decide what it holds and must cast.
     */
    private Object value;

    private int phaseIndex;

    private PhaseBean phase;

    /**
     * Boolean field named isLoadHistory whose accessors are isLoadHistory and setLoadHistory; the
     * setter assigns without this because the parameter name differs.
     */
    private boolean isLoadHistory = false;

    private OBRecord record;
    private boolean showAllRecords = false;//是否显示全部聊天记录

    private boolean end = false;

    /**
     * refreshAssist writes into this object, so it must be set before that call for any merge to
     * happen.
     */
    private DetailBean detail;

    private String waitMessage;
    private String waitPlayers;

    public String getRecordType() {
        return recordType;
    }

    public OBRecord getRecord() {
        return record;
    }

    public void setRecord(OBRecord record) {
        this.record = record;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public boolean isShowAllRecords() {
        return showAllRecords;
    }

    public void setShowAllRecords(boolean showAllRecords) {
        this.showAllRecords = showAllRecords;
    }

    public boolean isFailure() {
        return failure;
    }

    public PhaseBean getPhase() {
        return phase;
    }

    public void setPhase(PhaseBean phase) {
        this.phase = phase;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public List<Modify> getModify() {
        return modify;
    }

    public void setModify(List<Modify> modify) {
        this.modify = modify;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStop() {
        return stop;
    }

    public boolean isLoadHistory() {
        return isLoadHistory;
    }

    public void setLoadHistory(boolean loadHistory) {
        isLoadHistory = loadHistory;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public int getFailureIndex() {
        return failureIndex;
    }

    public void setFailureIndex(int failureIndex) {
        this.failureIndex = failureIndex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Params> getParams() {
        return params;
    }

    public void setParams(List<Params> params) {
        this.params = params;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public PhaseGlobalSettingBean getPhaseGlobalSetting() {
        return phaseGlobalSetting;
    }

    public void setPhaseGlobalSetting(PhaseGlobalSettingBean phaseGlobalSetting) {
        this.phaseGlobalSetting = phaseGlobalSetting;
    }

    public ArrayMap<String, Object> getResult() {
        return result;
    }

    public void setResult(ArrayMap<String, Object> result) {
        this.result = result;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Object getValue() {
        return value;
    }

    public int getPhaseIndex() {
        return phaseIndex;
    }

    public void setPhaseIndex(int phaseIndex) {
        this.phaseIndex = phaseIndex;
    }

    public String getCharacterId() {
        return characterId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public String getWaitMessage() {
        return waitMessage;
    }

    public long getAddViewTime() {
        return addViewTime;
    }

    public void setAddViewTime(long addViewTime) {
        this.addViewTime = addViewTime;
    }

    public boolean isNodeSelect() {
        return nodeSelect;
    }

    public void setNodeSelect(boolean nodeSelect) {
        this.nodeSelect = nodeSelect;
    }

    public String getWaitPlayers() {
        return waitPlayers;
    }

    public void setWaitPlayers(String waitPlayers) {
        this.waitPlayers = waitPlayers;
    }

    public void setWaitMessage(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }


    /**
     * 仅当 playWhat 为 "self" 或 "public" 时，从 dataBean 合并辅助数据；
     * 若其分页已打开，还一并复制分页与自定义页面数据。
     */
    public void refreshAssist(DetailBean dataBean, String playWhat) {
        // A null detail or null node data on either side ends the call with no change and no
        // error.
        if (getDetail() != null && dataBean != null) {
            if (getDetail().getNodeData() != null && dataBean.getNodeData() != null) {
                if ("self".equals(playWhat) || "public".equals(playWhat)) {
                    NodeDataBean src = dataBean.getNodeData();
                    // The node-level merge is delegated and receives playWhat unchanged, so
                    // NodeDataBean decides what each of self and public copies.
                    getDetail().getNodeData().refreshAssist(src, playWhat);

                    // Tab state is only ever raised here: when the source tab page is closed
                    // nothing is copied, so an open tab page on this node stays open with its old
                    // data.
                    if (src.isTabPageOpen()) {
                        // Passes src.isTabPageOpen(), which is always true inside this branch.
                        getDetail().getNodeData().setTabPageOpen(src.isTabPageOpen());
                        getDetail().getNodeData().setTabPageData(src.getTabPageData());

                        // Custom page fields come from the outer DetailBean, not from its node
                        // data, and whatever value it holds, null included, is passed on and
                        // replaces this node's value.
                        getDetail().setCustomPage(dataBean.getCustomPage());
                        getDetail().setCustomPageParams(dataBean.getCustomPageParams());
                    }
                }
            }
        }
    }
}
