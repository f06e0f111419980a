/*
 * Lists DramaPorpDTOS entries, each drawn as its front image with its name below. setPorpDTOS
 * swaps the list reference and redraws every row, and a null list shows no rows.
 */
package com.plugin.game.contents.pairup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.contents.games.beans.DramaPorpDTOS;
import com.plugin.game.databinding.ScriptLayoutPopsItemBinding;

import java.util.List;

public class ScriptPopAdapter extends RecyclerView.Adapter<ScriptPopAdapter.PopHolder> {

    private List<DramaPorpDTOS> porpDTOS;

    public void setPorpDTOS(List<DramaPorpDTOS> dtos) {
        porpDTOS = dtos;
        // A full refresh is used because nothing here compares the new list with the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopHolder(ScriptLayoutPopsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopHolder holder, int position) {
        // Each bind reads the entry at the adapter position directly from the stored list, so the
        // list must match the count last reported.
        ImageLoad.loadImage(holder.itemBinding.pop, porpDTOS.get(position).getFrontImageUrl());
        holder.itemBinding.popName.setText(porpDTOS.get(position).getPorpName());
    }

    @Override
    public int getItemCount() {
        return porpDTOS == null ? 0 : porpDTOS.size();
    }

    public static class PopHolder extends RecyclerView.ViewHolder {
        ScriptLayoutPopsItemBinding itemBinding;

        public PopHolder(ScriptLayoutPopsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
