/*
 * Shows a list of tag names, each with a "#" in front, for example "drama" becomes "#drama"; rows
 * have no tap handling.
 */
package com.dornelia.mine.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.mine.beans.TagItemBean;
import com.dornelia.mine.databinding.LayoutTagItemBinding;

import java.util.List;

public class TagItemAdapter extends RecyclerView.Adapter<TagItemAdapter.ViewHolder> {
    /**
     * Held by reference; the owner must notify the adapter after changing it.
     */
    private final List<TagItemBean> itemList;

    public TagItemAdapter(List<TagItemBean> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutTagItemBinding viewBinding = LayoutTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItemData(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutTagItemBinding viewBinding;

        public ViewHolder(@NonNull LayoutTagItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public void setItemData(TagItemBean item) {
            viewBinding.btnTagItem.setText("#"+item.getName());
        }
    }
}
