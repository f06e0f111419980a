/*
 * RecyclerView adapter that shows a fixed list of character beans. Each row is inflated from its
 * own layout and bound through OBCharacterItemHolder.
 */
package com.plugin.game.ob.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutObCharacterItemBinding;
import com.plugin.game.ob.holders.OBCharacterItemHolder;

import java.util.List;

public class OBCharacterAdapter extends RecyclerView.Adapter<OBCharacterItemHolder> {
    /**
     * The list is taken by reference and never copied. If the caller changes it, the caller must
     * also notify the adapter.
     */
    private final List<CharactersBean> beans;
    private final String roomId;
    public OBCharacterAdapter(List<CharactersBean> beans, String roomId) {
        this.beans = beans;
        this.roomId = roomId;
    }
    @NonNull
    @Override
    public OBCharacterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OBCharacterItemHolder(LayoutObCharacterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OBCharacterItemHolder holder, int position) {
        // The room id given at construction goes to every row along with its bean.
        holder.onItemData(beans.get(position),roomId);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so onBindViewHolder is not called and the list is not read.
        return beans == null? 0 : beans.size();
    }
}
