/*
 * Holds one node definition of the game flow: its id, type, trigger, the node's content in a
 * NodeDataBean, the name of the node to go to next in transfer, vote settings, custom page data
 * and a nested DetailBean. Apart from plain accessors, only isAutoCollect combines state, reading
 * its own flag together with the flag inside nodeData. No field is validated or given a default
 * beyond Java's, so objects, lists and strings stay null until set.
 */
package com.plugin.game.beans.node;

import com.plugin.game.beans.Conditions;

import java.util.List;

public class DetailBean {
    private String id;//节点名称
    private String type;//节点类型(操作节点  killCards:杀牌节点   vote:投票节点, nodeData类型中有细分)
    private String trigger;//触发类型（角色操作  自动处理 系统/ 队友 分享/ 自定义按钮[只有一个按钮 或无边框灰色小按钮] self auto system custom teammate share）
    private NodeDataBean nodeData;//节点数据类型，存有当前节点相关数据
    private String transfer;//执行完之后跳转到的下一节点
    /**
     * Backs two accessor pairs, isOperatedByDm/setOperatedByDm and
     * isIsOperatedByDm/setIsOperatedByDm, which read and write this same field, so a value set
     * through one pair is reported by the other.
     */
    private boolean isOperatedByDm;//是否由dm操作

    private List<Conditions>  conditions;

    // 重置阶段index
    private int resetPhaseIndex;

    // 投票类型（vote 无限制  banUser 禁人  disableVoteTwice 不可重投）
    private String voteType;

    // 换底牌前能否自由选择
    private boolean autoCollect;

    // 投票折叠弹窗 .prompt
    private DetailBean detail;

    private Object customPage;
    private Object customPageParams;

    public int getResetPhaseIndex() {
        return resetPhaseIndex;
    }

    public void setResetPhaseIndex(int resetPhaseIndex) {
        this.resetPhaseIndex = resetPhaseIndex;
    }


    /**
     * Returns a DetailBean of this same class, so nodes can nest inside each other; it stays null
     * unless setDetail was called.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public Object getCustomPage() {
        return customPage;
    }

    public void setCustomPage(Object customPage) {
        this.customPage = customPage;
    }

    public Object getCustomPageParams() {
        return customPageParams;
    }

    public void setCustomPageParams(Object customPageParams) {
        this.customPageParams = customPageParams;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public boolean isOperatedByDm() {
        return isOperatedByDm;
    }

    public void setOperatedByDm(boolean operatedByDm) {
        isOperatedByDm = operatedByDm;
    }

    /**
     * Returns true if this node's own flag or its nodeData's flag is set. Example: own false and
     * nodeData true gives true; own true and nodeData null gives true; own false and nodeData null
     * gives false.
     */
    public boolean isAutoCollect() {
        if (nodeData == null){
            return autoCollect;
        }

        return autoCollect || nodeData.isAutoCollect();
    }

    public String getVoteType() {
        return voteType;
    }

    public void setVoteType(String voteType) {
        this.voteType = voteType;
    }


    //投票 最大投票数
    private int maxVoteNum;
    public int getMaxVoteNum() {
        return maxVoteNum;
    }

    public void setMaxVoteNum(int maxVoteNum) {
        this.maxVoteNum = maxVoteNum;
    }

    //投票 节点抬头
    private String title;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //投票 节点里的type
    private String voteItemType;
    public String getVoteItemType() {
        return voteItemType;
    }

    public void setVoteItemType(String voteItemType) {
        this.voteItemType = voteItemType;
    }

    //禁止投自己
    private boolean forbidVoteSelf;
    public boolean isForbidVoteSelf() {
        return forbidVoteSelf;
    }

    public void setForbidVoteSelf(boolean forbidVoteSelf) {
        this.forbidVoteSelf = forbidVoteSelf;
    }

    //自定义投票项
    private List<NodeItem> customizeItems;
    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<NodeItem> getCustomizeItems() {
        return customizeItems;
    }

    public void setCustomizeItems(List<NodeItem> customizeItems) {
        this.customizeItems = customizeItems;
    }

    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * Writes only this node's own flag, so setting false does not make isAutoCollect return false
     * while nodeData's flag is true.
     */
    public void setAutoCollect(boolean autoCollect) {
        this.autoCollect = autoCollect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public NodeDataBean getNodeData() {
        return nodeData;
    }

    /**
     * Changing or clearing the node data also changes what isAutoCollect reports, since that
     * method ORs in nodeData's flag.
     */
    public void setNodeData(NodeDataBean nodeData) {
        this.nodeData = nodeData;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public boolean isIsOperatedByDm() {
        return isOperatedByDm;
    }

    public void setIsOperatedByDm(boolean operatedByDm) {
        isOperatedByDm = operatedByDm;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

}
