/*
 * Binds one script node row. It looks up the node's display data through the cached managers of
 * one room, turns that data into text, and styles the text around a marker character. The bound
 * node is kept so that justUpData can rebind it in place and equalsId can match the holder against
 * a node id. roomId is fixed at construction and selects which room's cache is queried.
 */
package com.plugin.game.ob.holders;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.R;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutObMainItemBinding;
import com.plugin.game.gamedata.CacheData;

public class OBPanelItemHolder extends RecyclerView.ViewHolder {

    private final LayoutObMainItemBinding itemBinding;
    private final String roomId;
    private ScriptNodeBean node;

    public OBPanelItemHolder(LayoutObMainItemBinding itemBinding, String mRoomId) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        roomId = mRoomId;
    }

    public void setNodeData(ScriptNodeBean node) {
        // The node is stored before the lookup, so justUpData and equalsId still work when no data
        // is found. If getItemData returns null, the text is left unchanged.
        this.node = node;
        itemBinding.tvContent.setBackgroundResource(R.drawable.bg_ob_main_item);

        ScriptNodeBean tag = CacheData.getManager(roomId).getObManager().getItemData(node);
        if (tag != null) {
            String text = CacheData.getManager(roomId).getObItemDataUtil().getOBItemText(tag);
            setValueText(text);
        }
    }

    /**
     * A '^' marker takes precedence over '#'. The marker's first position is recorded, and each
     * copy is replaced by a space, so the length and the index stay valid. With '^', the part
     * before the marker gets 13dp size, an underline and a fixed color. With '#', the size and
     * color run from the marker to the end, and the underline starts one character later. Example:
     * "ab#cd" gives index 2 and the text "ab cd", with size and color on " cd" and the underline
     * on "cd".
     */
    private void setValueText(String text) {
        int symbolIndex = -1;
        int symbolType = 0;
        if (text.contains("^")) {
            symbolIndex = text.indexOf("^");
            symbolType = 1;
            text = text.replace("^", " ");
        } else if (text.contains("#")) {
            symbolIndex = text.indexOf("#");
            text = text.replace("#", " ");
        }

        if (symbolIndex == -1) {
            itemBinding.tvContent.setText(text);
        } else {
            SpannableString spannableString = new SpannableString(text);
            if (symbolType != 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 0, symbolIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFB4443"));
                spannableString.setSpan(foregroundColorSpan, 0, symbolIndex, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), symbolIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), symbolIndex + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(itemView.getResources().getColor(R.color.game_ob_item_content, null));
                spannableString.setSpan(foregroundColorSpan, symbolIndex, text.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            itemBinding.tvContent.setText(spannableString);
        }
    }

    /**
     * Rebinds the stored node so that it picks up fresh cache data; does nothing before the first
     * setNodeData.
     */
    public void justUpData() {
        if (this.node == null) {
            return;
        }
        setNodeData(this.node);
    }

    public boolean equalsId(String id) {
        if (node == null || TextUtils.isEmpty(id)) {
            return false;
        }
        return id.equals(node.getId());
    }

}
