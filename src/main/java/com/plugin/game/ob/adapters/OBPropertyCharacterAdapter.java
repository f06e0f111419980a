/*
 * RecyclerView adapter for a list of character beans in a property view. Each bean is bound
 * through OBPropertyCharacterItemHolder.
 */
package com.plugin.game.ob.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutPropertyPublicItemBinding;
import com.plugin.game.ob.holders.OBPropertyCharacterItemHolder;

import java.util.List;

public class OBPropertyCharacterAdapter extends RecyclerView.Adapter<OBPropertyCharacterItemHolder> {
    private List<CharactersBean> beans;
    /**
     * Stores the caller's list as is and redraws every row. A null list shows nothing.
     */
    public void setBeans(List<CharactersBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public OBPropertyCharacterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OBPropertyCharacterItemHolder(LayoutPropertyPublicItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OBPropertyCharacterItemHolder holder, int position) {
        holder.onItemData(beans.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setBeans is first called, because beans starts out null.
        return beans == null? 0 : beans.size();
    }
}
