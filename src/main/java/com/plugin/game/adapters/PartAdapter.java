/*
 * Shows a list of ScriptDetail.DrameRoles entries in a RecyclerView, with one row per role showing
 * its head image and name. The list is held by reference. setItems swaps the list and redraws all
 * rows, and a null list counts as zero rows.
 */
package com.plugin.game.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.beans.ScriptDetail;
import com.plugin.game.databinding.LayoutScriptPartItemBinding;

import java.util.List;

public class PartAdapter extends RecyclerView.Adapter<PartAdapter.MyViewHolder> {

    public List<ScriptDetail.DrameRoles> items;

    public PartAdapter(List<ScriptDetail.DrameRoles> items) {
        this.items = items;
    }

    /**
     * Replaces the whole list and redraws every row, so even a partial change rebinds all visible
     * holders.
     */
    public void setItems(List<ScriptDetail.DrameRoles> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutScriptPartItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ScriptDetail.DrameRoles drameRole = items.get(position);
        ImageLoad.loadImage(holder.viewBinding.ivTitle,drameRole.getHeadImgUrl());
        holder.viewBinding.tvTitle.setText(drameRole.getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read it.
        return items==null?0:items.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LayoutScriptPartItemBinding viewBinding;

        public MyViewHolder(LayoutScriptPartItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
