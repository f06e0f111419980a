/*
 * RecyclerView adapter for a list of OBSingleItem rows. Runs of items with the same name are
 * grouped by telling each holder whether it starts a new group.
 */
package com.plugin.game.ob.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.databinding.LayoutObMainItemBinding;
import com.plugin.game.ob.beans.OBSingleItem;
import com.plugin.game.ob.holders.OBPanelSingleItemHolder;

import java.util.List;

public class OBPanelSingleItemAdapter extends RecyclerView.Adapter<OBPanelSingleItemHolder> {
    private List<OBSingleItem> singleItems;

    public void setSingleItems(List<OBSingleItem> singleItems) {
        this.singleItems = singleItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OBPanelSingleItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OBPanelSingleItemHolder(LayoutObMainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OBPanelSingleItemHolder holder, int position) {
        // The flag is true for row 0 and for any row whose name differs from the row above. For
        // names A, A, B, A the flags are true, false, true, true. Only neighbouring rows are
        // compared, so a repeated name later in the list starts a new group.
        holder.setNodeData(singleItems.get(position), position == 0 || !singleItems.get(position).name.equals(singleItems.get(position - 1).name));
    }


    @Override
    public int getItemCount() {
        return singleItems == null ? 0 : singleItems.size();
    }


}
