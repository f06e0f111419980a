/*
 * Feeds a RecyclerView whose position 0 is a search header and whose later positions are Series
 * rows, each one past its index in the backing list. Pages of data arrive through
 * setSeriesScripts, which either replaces or appends. Search text and row taps go to the
 * OnPairUpCallBack given at construction. setSearchName only stores the text, which reaches the
 * header on its next bind.
 */
package com.plugin.game.contents.pairup.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ArrayUtils;
import com.plugin.game.beans.Series;
import com.plugin.game.databinding.ScriptPairUpHeaderItemBinding;
import com.plugin.game.databinding.ScriptPairUpItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门配对界面适配器
 */
public class PairUpHotAdapter extends RecyclerView.Adapter<GameBaseHolder> {

    private List<Series> seriesScripts;
    private final OnPairUpCallBack itemClick;
    private String searchName;

    public PairUpHotAdapter(OnPairUpCallBack itemClick) {
        this.itemClick = itemClick;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    @NonNull
    @Override
    public GameBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ScriptPairUpHeaderItemBinding headerItemBinding = ScriptPairUpHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PairUpHeaderHolder(headerItemBinding);
        } else {
            ScriptPairUpItemBinding binding = ScriptPairUpItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PairUpHolder(binding);
        }
    }

    public void setSeriesScripts(boolean isRefresh, List<Series> scripts) {
        // The list is created on the first call, so even an empty first page makes getItemCount
        // report one item, the header.
        if (seriesScripts == null) {
            seriesScripts = new ArrayList<>();
        }

        // An empty page only matters on refresh, where it clears all rows; when appending it
        // changes nothing.
        if (ArrayUtils.isEmpty(scripts)) {
            if (isRefresh) {
                seriesScripts.clear();
                notifyDataSetChanged();
            }
            return;
        }

        if (isRefresh) {
            seriesScripts.clear();
            seriesScripts.addAll(scripts);
            notifyDataSetChanged();
        } else {
            // Example: 5 rows plus 3 new gives size 8, so the insertion starts at 8 - 3 + 1 = 6
            // and covers adapter positions 6 to 8.
            seriesScripts.addAll(scripts);
            // The header takes position 0, so the new rows start one after their list index.
            notifyItemRangeInserted(seriesScripts.size() - scripts.size() + 1, scripts.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GameBaseHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof PairUpHeaderHolder) {
            holder.setData(searchName);
            ((PairUpHeaderHolder) holder).setHeaderSearch(text -> itemClick.onSearch(text));
            // Setting a click listener, even an empty one, makes the header view clickable, so
            // taps on it stop there.
            holder.itemView.setOnClickListener(v -> {
            });
        } else {
            // Each row position is shifted back by one to skip the header, both when reading the
            // list and when reporting a click.
            holder.setData(seriesScripts.get(position - 1));
            holder.itemView.setOnClickListener(v -> itemClick.onItemClick(position - 1, seriesScripts.get(position -1)));
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setSeriesScripts is first called; after that, the list size plus one for the
        // header.
        return seriesScripts == null ? 0 : seriesScripts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public interface OnPairUpCallBack {
        void onItemClick(int i, Series series);
        void onSearch(String searchName);
    }
}
