/*
 * Lists one character's name and each of its attributes as "name: value" lines. These lines are
 * built as new TextViews at bind time inside the binding's linearBody container.
 */
package com.plugin.game.ob.holders;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.AttributeBean;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutPropertyPublicItemBinding;

import java.util.List;

public class OBPropertyCharacterItemHolder extends RecyclerView.ViewHolder {

    private final LayoutPropertyPublicItemBinding characterBinding;

    public OBPropertyCharacterItemHolder(LayoutPropertyPublicItemBinding itemBinding) {
        super(itemBinding.getRoot());
        characterBinding = itemBinding;
    }

    public void onItemData(CharactersBean charactersBean) {
        characterBinding.tvCharacterName.setText(charactersBean.getName());
        List<AttributeBean> props = charactersBean.getProps();
        // Views from the previous bind are cleared first, because holders are recycled and
        // setAttribute only appends. Without this, attributes of several characters would stack
        // up.
        characterBinding.linearBody.removeAllViews();
        for (AttributeBean attribute : props) {
            setAttribute(attribute);
        }
    }


    /**
     * Each attribute becomes a new 12sp TextView in a fixed ARGB color. It spans the full width,
     * wraps its height, and has a 10dp top margin converted to pixels for this context. A call
     * made outside onItemData appends to the list without clearing it.
     */
    public void setAttribute(AttributeBean attribute) {
        TextView textView = new TextView(itemView.getContext());
        textView.setText(attribute.getName() + ": " + attribute.getValue());
        textView.setTextColor(Color.parseColor("#990B0B0B"));
        textView.setTextSize(12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtils.dp2px(itemView.getContext(), 10);
        characterBinding.linearBody.addView(textView, layoutParams);
    }
}
