/*
 * Maps a node's type string to an integer code from ItemType and builds the node view that renders
 * it. The code comes from the detail's type field, or from its vote item type when the type is
 * empty. The four-argument getItemView is the full path: it picks a view class by code, gives the
 * view the room id and read-only flag, then hands it the node.
 */
package com.plugin.game.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.views.nodes.BaseNodeView;
import com.plugin.game.views.nodes.NodeConditionView;
import com.plugin.game.views.nodes.NodeHypeLinkView;
import com.plugin.game.views.nodes.NodeModifyView;
import com.plugin.game.views.nodes.NodePhaseView;
import com.plugin.game.views.nodes.NodeReadView;
import com.plugin.game.views.nodes.NodeSelectView;
import com.plugin.game.views.nodes.NodeVoteView;
import com.plugin.game.views.nodes.NodeWaitView;
import com.plugin.game.views.nodes.NodecCommunicateView;

/**
 * Describe: 游戏内容条目显示核心控制
 */

public class GameHolderType {

    /**
     * Null and empty keys return UNKNOWN before the switch; this matters because switching on a
     * null String throws NullPointerException. Matching is exact and case-sensitive. Vote,
     * character and customize all share the VOTE code, and any other string gives UNKNOWN.
     */
    public static int getItemType(String key) {
        if (TextUtils.isEmpty(key)) {
            return ItemType.Value.UNKNOWN;
        }
        switch (key) {
            case ItemType.Key.START:
                return ItemType.Value.START;
            case ItemType.Key.READ:
                return ItemType.Value.READ;
            case ItemType.Key.WAIT:
                return ItemType.Value.WAIT;
            case ItemType.Key.SELECT:
                return ItemType.Value.SELECT;
            case ItemType.Key.CONDITION:
                return ItemType.Value.CONDITION;
            case ItemType.Key.MODIFY:
                return ItemType.Value.MODIFY;
            case ItemType.Key.VOTE:
            case ItemType.Key.CHARACTER:
            case ItemType.Key.CUSTOMIZE:
                return ItemType.Value.VOTE;
            case ItemType.Key.PHASE:
                return ItemType.Value.PHASE;
            case ItemType.Key.ASSIST:
                return ItemType.Value.ASSIST;
            case ItemType.Key.WINDOW:
                return ItemType.Value.WINDOW;
            case ItemType.Key.PAGE_TURN:
                return ItemType.Value.PAGE_TURN;
            case ItemType.Key.DROP:
                return ItemType.Value.DROP;
            case ItemType.Key.HYPER_LINK:
                return ItemType.Value.HYPER_LINK;
            case ItemType.Key.COMMUNICATE:
                return ItemType.Value.COMMUNICATE;
            default:
                return ItemType.Value.UNKNOWN;
        }
    }

    /**
     * A node without a detail is UNKNOWN, but the node itself must not be null. For example, an
     * empty type with a vote item type of character gives VOTE, which is 6.
     */
    public static int getItemType(ScriptNodeBean node) {
        if (node.getDetail() == null)
            return ItemType.Value.UNKNOWN;
        if (TextUtils.isEmpty(node.getDetail().getType()))
            return getItemType(node.getDetail().getVoteItemType());
        else
            return getItemType(node.getDetail().getType());
    }

    /**
     * True only when there is nothing to look up: no node, no detail, or both the type and the
     * vote item type empty. A type that is not empty but unrecognized still counts as not empty.
     */
    public static boolean isTypeEmpty(ScriptNodeBean node) {
        if (node == null || node.getDetail() == null)
            return true;
        if (TextUtils.isEmpty(node.getDetail().getType()))
            return TextUtils.isEmpty(node.getDetail().getVoteItemType());
        else
            return false;
    }

    /**
     * START, UNKNOWN and the codes without a view of their own (ASSIST, WINDOW, PAGE_TURN and
     * DROP) all fall back to a read view. Each call builds a new view.
     */
    public static BaseNodeView<?> getItemView(Context context, ScriptNodeBean node) {
        int type = getItemType(node);
        switch (type) {
            case ItemType.Value.READ:
                return new NodeReadView(context);
            case ItemType.Value.SELECT:
                return new NodeSelectView(context);
            case ItemType.Value.WAIT:
                return new NodeWaitView(context);
            case ItemType.Value.CONDITION:
                return new NodeConditionView(context);
            case ItemType.Value.MODIFY:
                return new NodeModifyView(context);
            case ItemType.Value.VOTE:
                return new NodeVoteView(context);
            case ItemType.Value.PHASE:
                return new NodePhaseView(context);
            case ItemType.Value.HYPER_LINK:
                return new NodeHypeLinkView(context);
            case ItemType.Value.COMMUNICATE:
                return new NodecCommunicateView(context);
            case ItemType.Value.START:
            default:
                return new NodeReadView(context);
        }
    }

    /**
     * The view gets its room id and read-only flag first and receives the node last.
     */
    public static BaseNodeView<?> getItemView(Context context, String roomId, ScriptNodeBean node, boolean justRead) {
        BaseNodeView nodeView = getItemView(context, node);
        nodeView.setRoomId(roomId);
        nodeView.setJustRead(justRead);
        nodeView.setContent(node);
        return nodeView;
    }


}
