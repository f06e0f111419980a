/*
 * RecyclerView adapter for a panel of Modify entries. The list arrives later through setModifies,
 * and each entry is handed to OBCharacterPanelItemHolder.
 */
package com.plugin.game.ob.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.Modify;
import com.plugin.game.databinding.LayoutCharacterPanelItemBinding;
import com.plugin.game.ob.holders.OBCharacterPanelItemHolder;

import java.util.List;

public class OBCharacterPanelAdapter extends RecyclerView.Adapter<OBCharacterPanelItemHolder> {
    private List<Modify> modifies;

    /**
     * Replacing the list redraws every row through notifyDataSetChanged. Passing null empties the
     * panel, because getItemCount then returns 0.
     */
    public void setModifies(List<Modify> modifies) {
        this.modifies = modifies;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public OBCharacterPanelItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OBCharacterPanelItemHolder(LayoutCharacterPanelItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OBCharacterPanelItemHolder holder, int position) {
        holder.setData(modifies.get(position));
    }

    @Override
    public int getItemCount() {
        return modifies == null ? 0 :modifies.size();
    }
}
