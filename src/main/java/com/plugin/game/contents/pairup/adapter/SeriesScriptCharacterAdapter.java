/*
 * Shows a script's characters as role cards and lets the user pick at most one, reporting each
 * change to OnSelectedCallBack. The pick is tracked in two ways: selectedCharacter holds the data
 * object, and select holds the one holder currently drawn as selected. Because holders are
 * recycled, each bind brings the two back into line so the mark follows the character, not the
 * view. isDetail decides whether each card's bottom bar is shown.
 */
package com.plugin.game.contents.pairup.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.databinding.ScriptLayoutRoleInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色适配器
 */
public class SeriesScriptCharacterAdapter extends RecyclerView.Adapter<SeriesScriptCharacterAdapter.SeriesScriptCharacterHolder> {
    private final OnSelectedCallBack callBack;
    private List<SeriesScriptCharacter> scriptCharacters;
    /**
     * Holds zero or one holder, because every add is preceded by clearing the list.
     */
    private final List<SeriesScriptCharacterHolder> select = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so only the same object from the current list
     * matches.
     */
    private SeriesScriptCharacter selectedCharacter;
    private boolean isDetail;
    public SeriesScriptCharacterAdapter(OnSelectedCallBack callBack, boolean isDetail) {
        this.callBack = callBack;
        this.isDetail = isDetail;
    }

    public void setScriptCharacters(List<SeriesScriptCharacter> scriptCharacters) {
        this.scriptCharacters = scriptCharacters;
        // The old selection is cleared here before the new list is shown.
        selectedCharacter = null;
        if (!select.isEmpty()) {
            // The mark is removed here because, once select is empty and selectedCharacter is
            // null, no branch in onBindViewHolder would clear it from this holder.
            select.get(0).itemSelected(false);
            select.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeriesScriptCharacterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesScriptCharacterHolder(ScriptLayoutRoleInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesScriptCharacterHolder holder, int position) {
        holder.setCharacter(scriptCharacters.get(position),position);
        holder.setBottomShow(isDetail);
        SeriesScriptCharacter character = scriptCharacters.get(position);
        // Example: the marked holder is reused for another character, so it is unmarked and select
        // is emptied; later the holder bound to the selected character finds itself outside
        // select, unmarks any other holder, marks itself and joins select.
        if (select.contains(holder) && character != selectedCharacter) {
            holder.itemSelected(false);
            select.clear();
        } else if (!select.contains(holder) && character == selectedCharacter) {
            if (!select.isEmpty()) {
                select.get(0).itemSelected(false);
                select.clear();
            }
            holder.itemSelected(true);
            select.add(holder);
        }

        holder.itemView.setOnClickListener(v -> {
            // Tapping the marked card clears both kinds of tracking and reports null; tapping any
            // other card moves the mark to it and reports its character.
            if (select.contains(holder)) {
                // Here select.get(0) is this holder, since select holds at most one entry and
                // contains this one.
                select.get(0).itemSelected(false);
                select.clear();
                holder.infoBinding.roleBg.setSelected(false);
                holder.infoBinding.ivSelected.setVisibility(View.GONE);
                selectedCharacter = null;
                callBack.onSelected(null);
            } else {
                holder.infoBinding.roleBg.setSelected(true);
                holder.infoBinding.ivSelected.setVisibility(View.VISIBLE);
                if (!select.isEmpty()) {
                    select.get(0).itemSelected(false);
                    select.clear();
                }
                select.add(holder);
                // The character is read through the position captured at bind time.
                selectedCharacter = scriptCharacters.get(position);
                callBack.onSelected(scriptCharacters.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return scriptCharacters == null ? 0 : scriptCharacters.size();
    }

    /**
     * 角色布局操作
     */
    public static class SeriesScriptCharacterHolder extends RecyclerView.ViewHolder {
        protected ScriptLayoutRoleInfoBinding infoBinding;
        public SeriesScriptCharacterHolder(ScriptLayoutRoleInfoBinding infoBinding) {
            super(infoBinding.getRoot());
            this.infoBinding = infoBinding;
        }

        public void setCharacter(SeriesScriptCharacter character, int i) {
            // A sex value of "0", in any letter case, picks the _f drawables and the first tint;
            // any other value picks the _m drawables and the second tint.
            if (character.getSex().equalsIgnoreCase("0")) {
                infoBinding.roleBg.setBackgroundResource(R.drawable.script_bg_role_f);
                infoBinding.playS.setImageResource(R.drawable.game_ic_script_play_f_s);
                infoBinding.linearBottom.setBackgroundResource(R.drawable.game_ic_script_play_f);
                infoBinding.ivSelected.setColorFilter(Color.parseColor("#FFED539A"));
            } else {
                infoBinding.roleBg.setBackgroundResource(R.drawable.script_bg_role_m);
                infoBinding.playS.setImageResource(R.drawable.game_ic_script_play_m_s);
                infoBinding.linearBottom.setBackgroundResource(R.drawable.game_ic_script_play_m);
                infoBinding.ivSelected.setColorFilter(Color.parseColor("#FF2D6E98"));
            }
            ImageLoad.loadImage(infoBinding.roleImg, character.getHeadImgUrl());
            infoBinding.tvRoleName.setText(character.getName());
            infoBinding.tvSummary.setText(character.getBrief());
        }

        public void itemSelected(boolean isSelected) {
            infoBinding.roleBg.setSelected(isSelected);
            // Deselection uses INVISIBLE, so the check icon keeps its space in the layout.
            infoBinding.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        public void setBottomShow(boolean isDetail) {
            // The bottom bar is shown only in detail mode.
            infoBinding.linearBottom.setVisibility(isDetail ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnSelectedCallBack {
        void onSelected(SeriesScriptCharacter character);
    }
}
