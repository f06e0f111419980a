/*
 * Queues drop results for script nodes and shows them one drop at a time through
 * GameDataManager.showDropNode. Only the head of the queue is active: it yields its item list
 * first, then the achievement coin, then the friend imprint, one drop per call to next. When the
 * head has nothing left, its finish callback removes it from the queue and calls next again, so
 * the following node starts straight away. setDrop starts the queue only when it was empty;
 * otherwise advancing depends on further calls to next after each shown drop.
 */
package com.plugin.game.gamedata;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.DropItem;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.ItemData;
import com.plugin.game.beans.node.NodeDataBean;
import com.plugin.game.contents.games.beans.DropResult;
import com.dornelia.interact.login.ILoginInteract;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 节点掉落管理：
 * 依次显示物品掉落、成就币掉落和印记掉落，
 * 多个掉落节点按顺序排队执行。
 */
public class GameDropManager {
    private final GameDataManager manager;
    /**
     * FIFO queue; index 0 is the node whose drops are being shown.
     */
    private final List<DropWait> dropWaits = new ArrayList<>();

    public GameDropManager(GameDataManager manager) {
        this.manager = manager;
    }

    /**
     * 开始掉落
     */
    public void setDrop(ScriptNodeBean node, DropResult dropResult) {
        // A node without detail or node data is neither queued nor shown.
        if (node.getDetail() == null || node.getDetail().getNodeData() == null) {
            return;
        }

        DropWait dropWait = new DropWait(node, dropResult);
        dropWaits.add(dropWait);
        /* 正常执行掉落等待 */
        if (dropWaits.size() == 1) {
            next();
        }
        /* 等待前一个掉落完成 */
        else {
            SLog.d("GameDropManager", "等待前一个掉落节点执行完毕......");
        }
    }


    public void next() {
        if (dropWaits.size() > 0) {
            dropWaits.get(0).next(onNextDrop);
        } else {
            SLog.d("GameDropManager", "dropWaits");
        }
    }

    private static class DropWait {
        /* 标识是否是公共节点 */
        private boolean isPublic = false;
        /* 掉落的节点 */
        private ScriptNodeBean nodeBean;
        /* 物品掉落列表 */
        private List<DropItem> dropItems;

        private DropItem achievementCoin;

        private DropItem friendImprint;

        public DropWait(ScriptNodeBean node, DropResult dropResult) {
            // For a public node, each drop kind is kept only when its type is "public"; for a
            // non-public node, every kind is kept, so a public node with item type "x" gets null
            // dropItems and skips straight to the coin.
            isPublic = node.isShowAllRecords();
            this.nodeBean = node;
            final long uid = ILoginInteract.Companion.getUId();
            NodeDataBean nodeData = node.getDetail().getNodeData();
            /* 物品掉落 */
            ItemData itemData = nodeData.getItemData();
            if (!isPublic || isPublic && "public".equals(itemData.getType())) {
                dropItems = itemData.getList();
            }
            /* 成就币掉落 */
            DropItem achievementCoinData = nodeData.getAchievementCoinData();
            if (!isPublic || isPublic && "public".equals(achievementCoinData.getType())) {
                achievementCoin = achievementCoinData;
                // The DropItem from node data is modified in place, marked over the limit
                // according to DropResult for the current user.
                achievementCoin.setOver(dropResult.getAchievementCoin().isLimit(uid, isPublic));
            }
            /* 印记 */
            DropItem friendImprintData = nodeData.getFriendImprintData();
            if (!isPublic || isPublic && "public".equals(friendImprintData.getType())) {
                friendImprint = friendImprintData;
                friendImprint.setOver(dropResult.getFriendImprint().isLimit(uid, isPublic));
            }
        }

        /**
         * After clear nodeBean is null, so further calls on a finished wait do nothing.
         */
        public void next(OnNextDrop onNextDrop) {
            if (nodeBean == null) {
                return;
            }

            /* 优先显示道具掉落 */
            if (ArrayUtils.isNotEmpty(dropItems)) {
                // Items are taken from the head of the list and removed, so the list is consumed
                // one entry per call.
                DropItem dropItem = dropItems.get(0);
                // Drop type tells the receiver the kind: 0 for an item, 1 for the achievement
                // coin, 2 for the friend imprint.
                dropItem.setDropType(0);
                dropItems.remove(0);
                onNextDrop.dropNext(dropItem);
                return;
            } else if (achievementCoin != null && !achievementCoin.isDiscard()) {
                // The discard flag makes the coin and the imprint show only once each.
                achievementCoin.setDiscard(true);
                achievementCoin.setDropType(1);
                onNextDrop.dropNext(achievementCoin);
                return;
            } else if (friendImprint != null && !friendImprint.isDiscard()) {
                friendImprint.setDiscard(true);
                friendImprint.setDropType(2);
                onNextDrop.dropNext(friendImprint);
                return;
            }

            /* 节点执行结束成功 */
            onNextDrop.finish(isPublic, nodeBean.getId(), nodeBean.getIndex());
            // finish removes this wait and calls next, so the next wait's first drop is shown
            // before this clear runs.
            clear();
        }

        private void clear() {
            nodeBean = null;
            dropItems = null;
            achievementCoin = null;
            friendImprint = null;
        }
    }

    private interface OnNextDrop {
        void dropNext(DropItem dropItem);

        void finish(boolean isPublic, String nodeId, int nodeIndex);
    }

    private final OnNextDrop onNextDrop = new OnNextDrop() {

        @Override
        public void dropNext(DropItem dropItem) {
            manager.showDropNode(dropItem);
        }

        @Override
        public void finish(boolean isPublic, String nodeId, int nodeIndex) {
            // isPublic only changes the log message; both branches go on to dequeue and advance.
            if (isPublic) {
                SLog.d("GameDropManager", "来自公共节点的掉落节点不需要执行完成节点逻辑");
            } else {
                SLog.d("GameDropManager", "结束当前的掉落节点");
            }
            // Guards against an empty queue, leaving next to only log.
            if(ArrayUtils.isNotEmpty(dropWaits)){
                /* 移除已完成的掉落节点 */
                dropWaits.remove(0);
            }

            next();
        }
    };


}
