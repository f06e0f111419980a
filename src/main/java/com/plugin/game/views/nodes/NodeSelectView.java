/*
 * Shows a single-choice script node: an optional HTML title and a list of option rows, or, once
 * answered, one line naming the chosen option. A non-empty String value on the node bean means it
 * is already answered, so the view goes straight to the answered state. Otherwise a tap stores the
 * option id in the bean, switches the view and sends the choice through the room's socket manager.
 * For nodes shown with all records, the selected id is fetched asynchronously from the room's
 * cached info and applied on the UI thread.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.common.script.utils.ImageLoad;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.NodeItem;
import com.plugin.game.databinding.LayoutGameItemSelectBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.gamedata.GameNodeUtil;

import java.util.List;

public class NodeSelectView extends BaseNodeView<LayoutGameItemSelectBinding> {


    public NodeSelectView(Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemSelectBinding getViewBinding() {
        return LayoutGameItemSelectBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }


    @Override
    public void setContent(ScriptNodeBean bean) {
        super.setContent(bean);
        // Without node data, nothing below is bound and only the background is reloaded.
        if (bean.getDetail().getNodeData() != null) {
            if (TextUtils.isEmpty(bean.getDetail().getNodeData().getTitle())) {
                viewBinding.tvItemContent.setVisibility(GONE);
            } else {
                viewBinding.tvItemContent.setVisibility(VISIBLE);
                // The title is parsed as HTML, so markup in it is rendered rather than shown as
                // text.
                viewBinding.tvItemContent.setText(Html.fromHtml(bean.getDetail().getNodeData().getTitle()));
            }
            List<NodeItem> items = bean.getDetail().getNodeData().getItems();
            Object value = bean.getValue();
            // Rows from an earlier bind are cleared first, so a recycled view does not stack
            // options from two nodes.
            viewBinding.llSelect.removeAllViews();
            // A non-empty String value counts as answered; null, an empty string or a value of any
            // other type falls through to the unanswered list.
            if (value instanceof String && !TextUtils.isEmpty(value.toString())) {
                hasSelected(value.toString(), items, bean);
            } else {
                viewBinding.llSelect.setVisibility(VISIBLE);
                viewBinding.tvSelectResult.setVisibility(GONE);
                for (int i = 0; i < items.size(); i++) {
                    TextView optionItem = GameNodeUtil.createSelectItem(viewBinding.llSelect, items.get(i).getName());
                    // Rows stay unclickable in read-only mode and for all-records nodes, so the
                    // stored value is changed only by a tap on a live node.
                    if (!isJustRead && !bean.isShowAllRecords()) {
                        // The loop index is copied into an effectively final local because the
                        // lambda cannot capture the changing i.
                        int finalI = i;
                        optionItem.setOnClickListener(v -> {
                            // The value is set before hasSelected runs, so nextCanAdd already sees
                            // a non-empty value when onNodeFinished fires.
                            bean.setValue(items.get(finalI).getId());
                            hasSelected(bean.getValue().toString(), items, bean);
                            onSelectedClick(bean, items.get(finalI).getId());
                        });
                    }
                }
            }
            if (bean.isShowAllRecords()) {
                // The header and name of the character whose record this is are shown only when
                // the character id resolves; otherwise the other block is left untouched.
                CharactersBean characterBean = CacheData.getManager(roomId).getInfo().getCharacterById(bean.getCharacterId());
                if (characterBean != null) {
                    viewBinding.other.setVisibility(VISIBLE);
                    ImageLoad.loadImageSize(viewBinding.otherHeader, characterBean.getHeadicon().getImage(), 50, 50);
                    viewBinding.otherName.setText(characterBean.getName() + "的视角");
                }
                // The selected id arrives through a callback; an empty id leaves the list as it
                // is.
                CacheData.getManager(roomId).getInfo().getShowAllRecordSelectResult(bean, selectId -> {
                    if (TextUtils.isEmpty(selectId)) return;
                    bean.setValue(selectId);
                    // The view update is posted to tvSelectResult, and the option list is read
                    // from the bean again when the posted task runs.
                    viewBinding.tvSelectResult.post(() -> {
                        List<NodeItem> items1 = bean.getDetail().getNodeData().getItems();
                        hasSelected(selectId, items1, bean);
                    });
                });
            }
        }
        reLoadNodeBg();

    }

    /**
     * Switches to the answered state and shows the first item whose id equals key.
     * If no item matches, tvSelectResult keeps its earlier text. Collect actions and
     * onNodeFinished run on every call, including when a stored answer is restored.
     */
    private void hasSelected(String key, List<NodeItem> selects, ScriptNodeBean bean) {
        // Clearing isNoAction marks the node as acted on.
        isNoAction = false;
        viewBinding.llSelect.setVisibility(GONE);
        viewBinding.tvSelectResult.setVisibility(VISIBLE);
        // The option rows are removed as well as hidden, so they cannot receive taps after an
        // answer.
        viewBinding.llSelect.removeAllViews();
        for (NodeItem select : selects) {
            if (!key.equals(select.getId())) continue;
            String prefix = ResUtil.getString(R.string.game_node_select_prefix);
            // The + 1 skips the space between the prefix and the name; with a 3-character prefix
            // and the name "Run", the text is 7 characters long and the spans cover indices 4 to
            // 7.
            int start = prefix.length() + 1;
            SpannableString spannableString = new SpannableString(prefix + " " + select.getName());
            // The second argument makes 12 a dip size, not a pixel size.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(absoluteSizeSpan, start, start + select.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, start + select.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A351C"));
            spannableString.setSpan(foregroundColorSpan, start, start + select.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewBinding.tvSelectResult.setText(spannableString);
            break;
        }
        setCollectAction(viewBinding.conBody, viewBinding.conBody, bean, true);
        setCollectAction(viewBinding.tvItemContent, viewBinding.conBody, bean, false);
        onNodeFinished();
    }

    /**
     * The choice is reported only when a manager exists for the room; otherwise it stays in the
     * bean alone.
     */
    private void onSelectedClick(ScriptNodeBean bean, String optionId) {
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager != null) {
            manager.getSocketManager().onNodeRecord(bean.getId(), bean.getIndex(), optionId);
        }
    }

    /**
     * Adds to the base rule: if the base check fails, the next node may still be added once this
     * view's own bean holds a non-empty answer. The answer is read from nodeBean, not from the
     * bean argument.
     */
    @Override
    public boolean nextCanAdd(ScriptNodeBean bean) {
        boolean nextCanAdd = super.nextCanAdd(bean);
        if (nextCanAdd) return true;
        Object value = nodeBean.getValue();
        if (value == null || TextUtils.isEmpty(value.toString())) return false;
        return true;
    }

    /**
     * All-records nodes keep their default background; the node background is applied to conBody
     * only on live nodes.
     */
    @Override
    public void reLoadNodeBg() {
        if (nodeBean.isShowAllRecords()) {
            return;
        }
        reLoadNodeBg(viewBinding.conBody);
    }
}
