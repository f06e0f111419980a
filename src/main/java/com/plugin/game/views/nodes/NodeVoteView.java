/*
 * Shows a vote node whose options are either every character in the room or the node's custom
 * items. A player may pick up to maxVoteNum of them and submit with the vote button. setContent
 * either restores a vote already cast (a non-empty List value) or builds tappable rows that add
 * ids to or remove them from inputId. refreshSelected updates the button style and the "chosen"
 * summary after each change. Submitting registers this view with the vote utility as a callback
 * and sends the ids over the socket. onVoteResult then turns the result map into text according to
 * resultType and hands it to onFailureResult for a tie value or a failure message.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ResUtil;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.NodeItem;
import com.plugin.game.databinding.LayoutGameItemVoteBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.gamedata.GameNodeUtil;
import com.plugin.game.interfaces.OnVoteResultCallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NodeVoteView extends BaseNodeView<LayoutGameItemVoteBinding> implements OnVoteResultCallBack {

    /**
     * Maximum number of ids that may be chosen; it is set only when the rows are built, so it
     * stays at its earlier value for a restored vote.
     */
    private int size = 0;
    /**
     * Ids chosen so far, in tap order; it is cleared on every bind and sent as the vote.
     */
    private final List<String> inputId = new ArrayList<>();
    /**
     * Copied from the node detail: 1 and 2 choose how onVoteResult formats the result, and 3 is
     * passed to setVoteResult as isExclusive.
     */
    private int resultType = 0;

    public NodeVoteView(Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemVoteBinding getViewBinding() {
        return LayoutGameItemVoteBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean bean) {
        super.setContent(bean);
        Log.d("GameVoteItemHolder a ", "nodeBean.getPhaseIndex = " + bean.getPhaseIndex());
        // Clearing is needed because a recycled view would otherwise carry the selection of the
        // previous node.
        inputId.clear();
        viewBinding.voteTitle.setText(bean.getDetail().getTitle());

        resultType = bean.getDetail().getResultType();

        Object value = bean.getValue();
        // A non-empty list value means this player has already voted; the view shows that vote and
        // returns before any row or button listener is set up.
        if (value != null && value instanceof List && ArrayUtils.isNotEmpty((List<String>) bean.getValue())) {
            inputId.addAll((List<String>) bean.getValue());
            refreshSelected(inputId, false);
            viewBinding.tvResultTitle.setVisibility(VISIBLE);
            viewBinding.btnVote.setVisibility(GONE);
            viewBinding.voteItems.setVisibility(GONE);
            viewBinding.sizePrompt.setVisibility(GONE);
            isNoAction = false;
            // Without a result yet the wait text is shown; a result already on the bean is
            // rendered right away.
            if (bean.getResult() == null) {
                viewBinding.voteResult.setVisibility(VISIBLE);
                viewBinding.voteResult.setText(ResUtil.getString(R.string.game_vote_wait));
            } else {
                Log.e("GameVoteItemHolder", bean.getResult().toString());
                onVoteResult(bean);
            }
            return;
        }
        size = bean.getDetail().getMaxVoteNum();

        // equals is called on the item type itself, so the item type must be non-null here.
        if (bean.getDetail().getVoteItemType().equals("character")) {
            addCharacterItems();
        } else {
            List<NodeItem> items = bean.getDetail().getCustomizeItems();
            for (int i = 0; i < items.size(); i++) {
                addSelectedItem(items.get(i).getName(), items.get(i).getId());
            }
        }
        // Read-only views show the rows (which have no listeners) but no vote button.
        if (isJustRead) {
            viewBinding.btnVote.setVisibility(GONE);
            return;
        }
        viewBinding.btnVote.setOnClickListener(v -> {
            GameDataManager manager = CacheData.getManager(roomId);
            // A tap with nothing chosen, or with no manager for the room, does nothing.
            if (manager != null && ArrayUtils.isNotEmpty(inputId)) {
                viewBinding.tvResultTitle.setVisibility(VISIBLE);
                viewBinding.voteResult.setVisibility(VISIBLE);
                viewBinding.voteResult.setText(ResUtil.getString(R.string.game_vote_wait));
                viewBinding.btnVote.setVisibility(GONE);
                viewBinding.voteItems.setVisibility(GONE);
                // The callback is registered before the vote is sent, so a quick reply can reach
                // onVoteResult.
                manager.getGameVoteUtil().addCallBack(bean.getPhaseIndex(), bean.getId(), this);
                manager.getSocketManager().onVote(bean.getId(), bean.getIndex(), inputId.toArray(new String[]{}));
                isNoAction = false;
            }
        });
        reLoadNodeBg();
    }


    /**
     * Lists every character in the room; with forbidVoteSelf set, the current player's own
     * character is left out.
     */
    private void addCharacterItems() {
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager == null) return;
        List<CharactersBean> characters = manager.getInfo().getAllCharacters();
        PlayersBean selfPlayer = manager.getInfo().getCurrentPlayer();
        for (CharactersBean character : characters) {
            if (nodeBean.getDetail().isForbidVoteSelf() && character.getIdX().equals(selfPlayer.getCharacterId())) {
                continue;
            }
            addSelectedItem(character.getName(), character.getIdX());
        }
    }

    /**
     * Adds one option row; outside read-only mode, each tap on it toggles its id in inputId.
     */
    private void addSelectedItem(String name, String id) {
        TextView textView = GameNodeUtil.createSelectItem(viewBinding.voteItems, name);
        if (!isJustRead) {
            textView.setOnClickListener(v -> {
                GameDataManager manager = CacheData.getManager(roomId);
                if (manager == null) return;

                // Own-character choices are refused again at tap time, using the current player as
                // it is when tapped.
                if (nodeBean.getDetail().isForbidVoteSelf() && id.equals(manager.getInfo().getCurrentPlayer().getCharacterId())) {
                    return;
                }
                // 更新选中范围
                if (inputId.contains(id)) {
                    inputId.remove(id);
                    textView.setBackgroundResource(R.drawable.game_ic_vote_unselect);
                    textView.setTextColor(getResources().getColor(R.color.vote_item_unselect, null));
                    refreshSelected(inputId, true);
                } else if (inputId.size() < size) {
                    inputId.add(id);
                    textView.setBackgroundResource(R.drawable.game_ic_vote_select);
                    textView.setTextColor(getResources().getColor(R.color.vote_item_selected, null));
                    refreshSelected(inputId, true);
                }
            });
        }
    }

    /**
     * Greys the vote button when nothing is chosen, then builds the summary of chosen names;
     * showChoose adds a count such as "1/3".
     */
    private void refreshSelected(List<String> selectIds, boolean showChoose) {
        String characterName;

        if (ArrayUtils.isEmpty(selectIds)) {
            viewBinding.btnVote.setBackgroundResource(R.drawable.bg_vote_gary); // 按钮背景置灰
            viewBinding.btnVote.setTextColor(viewBinding.btnVote.getResources().getColor(com.common.script.R.color.home_card_text, null));
        } else {
            viewBinding.btnVote.setBackgroundResource(R.drawable.game_bg_node_vote);
            viewBinding.btnVote.setTextColor(viewBinding.btnVote.getResources().getColor(com.common.script.R.color.white, null));
        }

        String voteItemType = nodeBean.getDetail().getVoteItemType();

        GameDataManager manager = CacheData.getManager(roomId);
        // Without a manager the button style is still updated, but the summary is not.
        if (manager == null) return;

        //已选择的角色名
        characterName = "";
        if ("character".equals(voteItemType)) {
            for (String id : selectIds) {
                if (!TextUtils.isEmpty(characterName)) characterName += ",";
                // Each character is shown with its player, and entries are joined by commas: ids
                // c1 and c2 give "A(p1),B(p2)".
                characterName += manager.getInfo().getCharacterById(id).getName();
                characterName += "(" + manager.getInfo().getPlayerByCharacterId(id).getName() + ")";
            }
        } else {
            List<NodeItem> ids = nodeBean.getDetail().getCustomizeItems();
            // Names follow tap order; an id that matches no custom item adds nothing.
            for (String id : selectIds) {
                for (NodeItem value : ids) {
                    if (value.getId().equals(id)) {
                        if (!TextUtils.isEmpty(characterName)) characterName += ",";
                        characterName += value.getName();
                    }
                }
            }
        }
        setVoteResult(characterName, showChoose ? inputId.size() + "/" + size : null, resultType == 3);
    }

    /**
     * The size parameter is the formatted count text, not the field; null hides the count prompt.
     */
    private void setVoteResult(String characterName, String size, boolean isExclusive) {
        viewBinding.selfResult.setText(ResUtil.getString(R.string.game_vote_chose, characterName));
        if (size == null) {
            viewBinding.sizePrompt.setVisibility(GONE);
        } else {
            viewBinding.sizePrompt.setVisibility(VISIBLE);
            viewBinding.sizePrompt.setText(ResUtil.getString(R.string.game_vote_select, size));
        }
    }


    @Override
    public void onVoteResult(ScriptNodeBean bean) {
        // A callback without a result is ignored, so the view stays in its waiting state.
        if (bean.getResult() == null) return;
        Log.d("GameVoteItemHolder:", "getVoteType :" + nodeBean.getDetail().getVoteType());
        Log.d("GameVoteItemHolder:", "getVoteItemType :" + nodeBean.getDetail().getVoteItemType());
        Log.d("GameVoteItemHolder:", "resultType :" + resultType);
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager == null) return;
        // The callback is dropped by node id once a result arrives, so the result is handled only
        // once.
        manager.getGameVoteUtil().removeCallBack(nodeBean.getId());

        if (resultType == 1) {
            String characterName = manager.getGameVoteUtil().getVoteItemsResult(nodeBean.getDetail().getVoteItemType(),
                    bean.getResult(), nodeBean.getDetail().getCustomizeItems());
            setVoteResultToView(characterName);
        } else if (resultType == 2) {
            String characterName = manager.getGameVoteUtil().getVoteResult(nodeBean.getDetail().getVoteItemType(),
                    bean.getResult(), nodeBean.getDetail().getCustomizeItems());
            setVoteResultToView(characterName);
        }

        // Runs for every resultType, after any result text from the branches above.
        onFailureResult(bean, manager);
    }

    /**
     * Stores the result on this view's bean and then overrides the displayed text when a failure
     * case applies.
     */
    private void onFailureResult(ScriptNodeBean bean, GameDataManager manager) {
        if (bean.getResult() != null) {
            nodeBean.setResult(bean.getResult());
        }
        // A "value" entry is formatted with no decimals, so 2.0 becomes "2", and the formatted
        // text replaces whatever result text was shown before.
        if (bean.getResult().containsKey("value")) {
            DecimalFormat df = new DecimalFormat("0");
            String text = ResUtil.getString(R.string.game_vote_same_result, df.format(bean.getResult().get("value")));
            setVoteResultToView(text);
        } else if (bean.getPhaseGlobalSetting() != null && !"dm".equals(bean.getPhaseGlobalSetting().getFeedbackTarget())) {
            if (bean.getConditions() != null) {
                nodeBean.getDetail().setConditions(bean.getConditions());
            }
            if (bean.getPhaseGlobalSetting() != null) {
                nodeBean.setPhaseGlobalSetting(bean.getPhaseGlobalSetting());
            }
            String result = manager.getGameVoteUtil().getFailureResult(nodeBean);
            if (!TextUtils.isEmpty(result)) {
                // An empty failure text leaves the failure block hidden.
                viewBinding.voteFailure.post(() -> {
                    viewBinding.voteFailure.setText(result);
                    viewBinding.failure.setVisibility(VISIBLE);
                });
            }
            Log.e("GameVoteItemHolder", "回溯：" + result);
        }
    }

    /**
     * Posted to voteResult so the change runs on that view's message queue, and it hides the count
     * prompt at the same time.
     */
    private void setVoteResultToView(String characterName) {
        viewBinding.voteResult.post(() -> {
            viewBinding.sizePrompt.setVisibility(GONE);//隐藏提示
            viewBinding.voteResult.setText(characterName);
            viewBinding.voteResult.setVisibility(VISIBLE);
        });

    }

    @Override
    public void reLoadNodeBg() {
        reLoadNodeBg(viewBinding.body);
        // The failure block gets the node background only while it is visible.
        if (ViewUtils.isVisibility(viewBinding.failure)) {
            reLoadNodeBg(viewBinding.failure);
        }
    }

    /**
     * Allows the next node only if the base check passes and either a result is stored or the vote
     * utility reports that it is waiting for a result.
     */
    @Override
    public boolean nextCanAdd(ScriptNodeBean bean) {
        boolean nextCanAdd = super.nextCanAdd(bean);
        if (!nextCanAdd) return false;
        if (nodeBean.getResult() != null) {
            return true;
        }
        return CacheData.getManager(roomId) != null && CacheData.getManager(roomId).getGameVoteUtil().isVoteWaitResult();
    }
}
