/*
 * Turns a script node's attribute changes into a vertical stack of styled text chips. setContent
 * walks the node's modify entries and keeps only those flagged for feedback. Each kept entry
 * becomes one string: the attribute name, an operation symbol and a derived amount. When the
 * change belongs to a character other than the current player, one "来自<name>:" prefix is also
 * computed. addModifyItem then colors the prefix, label and message separately and appends each
 * chip to the binding's linear container.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.Modify;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemModifyBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.util.CalculationSymbolUtil;

import java.util.ArrayList;
import java.util.List;

public class NodeModifyView extends BaseNodeView<LayoutGameItemModifyBinding> {


    /**
     * Fixed label placed before every message; it is five characters long, and the hard-coded
     * offset of 5 in addModifyItem's span ranges depends on that length.
     */
    private final String autoType = "属性变化:";

    public NodeModifyView(Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemModifyBinding getViewBinding() {
        return LayoutGameItemModifyBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean nodeBean) {
        super.setContent(nodeBean);
        if (nodeBean.getModify() == null || nodeBean.getModify().isEmpty()) return;

        CharactersBean characters;
        String characterId = nodeBean.getCharacterId();
        List<String> list = new ArrayList<>();
        // Entries without feedback produce no text, so a list containing only such entries ends at
        // the empty check below with no chips.
        for (Modify modify : nodeBean.getModify()) {
            if (modify.isHasFeedback()) {
                StringBuilder value = new StringBuilder(modify.getName() +
                        CalculationSymbolUtil.getAttributeChange(modify.getOperation()));
                // The amount depends on the operation: "=" shows the new value, "*" shows new/old,
                // "/" shows old/new, and any other symbol shows the absolute difference. For
                // example, old 4 and new 12 with "*" gives 3, old 12 and new 4 with "/" gives 3,
                // and old 10 and new 7 otherwise gives 3. Both values pass through the int
                // getRidOf, so this is integer division: old 4 and new 10 with "*" shows 2.
                if ("=".equals(modify.getOperation())) {
                    value.append(modify.getNewValue());
                } else if ("*".equals(modify.getOperation())) {
                    value.append(modify.getNewValue() / getRidOf(modify.getOldValue()));
                } else if ("/".equals(modify.getOperation())) {
                    value.append(modify.getOldValue() / getRidOf(modify.getNewValue()));
                } else {
                    value.append(Math.abs(modify.getNewValue() - modify.getOldValue()));
                }

                list.add(value.toString());
                // In the all-records view the node itself may carry no character id, so the first
                // feedback entry's character id is used to decide whether the prefix is needed.
                if (TextUtils.isEmpty(characterId) && nodeBean.isShowAllRecords()) {
                    characterId = modify.getCharacterId();
                }
            }
        }
        GameDataManager manager = CacheData.getManager(roomId);
        String extraMsg = null;
        if (manager != null) {
            // The prefix is built only when a room manager exists, the resolved id differs from
            // the current player's, and the node's character id maps to a known character. It is
            // computed once and shared by every chip of this node.
            if (!manager.getInfo().getCurrentPlayer().getCharacterId().equals(characterId) && (characters = manager.getInfo().getCharacterById(nodeBean.getCharacterId())) != null) {
                extraMsg = "来自" + characters.getName() + ":";
            }
        }

        if (ArrayUtils.isEmpty(list)) return;

        for (String message : list) {
            addModifyItem(extraMsg, message);
        }
    }

    /**
     * Builds one chip with a 12dp size span and a separate color for each part. With a 3-character
     * prefix and a 4-character message, the spans cover 0-3, 3-8 and 8-12.
     */
    private void addModifyItem(String extraMsg, String msg) {
        boolean isExtra = !TextUtils.isEmpty(extraMsg);
        SpannableString spannableString;
        if (isExtra) {
            spannableString = new SpannableString(extraMsg + autoType + msg);
        } else {
            spannableString = new SpannableString(autoType + msg);
        }

        int index = 0;
        if (isExtra) {
            index = extraMsg.length();
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4A351C")), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(new AbsoluteSizeSpan(12, true), index, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), index, index + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // index += 5 is evaluated as the start argument before the end argument, so the end is the
        // updated index plus the message length; the next line then reuses the updated index.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), index += 5, index + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB48F4A")), index, index + msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setBackground(ViewUtils.getRectangleShape(Color.parseColor("#FFFFF6E4"), 12));
        textView.setText(spannableString);
        textView.setMinHeight(ViewUtils.dp2px(24));
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(ViewUtils.dp2px( 15), ViewUtils.dp2px( 2), ViewUtils.dp2px( 15), ViewUtils.dp2px( 2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewUtils.dp2px( 8), 0, ViewUtils.dp2px( 8));
        viewBinding.linearModify.addView(textView, params);
    }

    /**
     * 判断是否能够和上一个节点合并
     *
     * @param lastNodeBean 上一个节点
     * @return true 能 /   false 不能
     */
    @Override
    public boolean nextCanAdd(ScriptNodeBean lastNodeBean) {
        // Returns false only when the previous node has both the same id and the same timestamp; a
        // difference in either one lets this view be added.
        return !nodeBean.getId().equals(lastNodeBean.getId()) || nodeBean.getTimestamp() != lastNodeBean.getTimestamp();
    }

    @Override
    public void reLoadNodeBg() {
        //do nothing
    }

    /**
     * 为0无法被正常运算
     *
     * @param i 需要被运算的数字
     * @return 为0使用 1 否则正常返回
     */
    private int getRidOf(int i) {
        // Substitutes 1 for 0 so the "*" and "/" branches never divide by zero; old 0 and new 5
        // with "*" displays 5.
        return i == 0 ? 1 : i;
    }

}
