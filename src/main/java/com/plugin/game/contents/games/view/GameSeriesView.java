/*
 * Lays out one page of series as a four-column grid, binding each item's name, cover image and a
 * tag derived from its series type. setSeries builds the adapter, grid layout and spacing once and
 * afterwards only swaps the list. Tapping an item reports that Series to the listener set through
 * setItemClick.
 */
package com.plugin.game.contents.games.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.Series;
import com.plugin.game.databinding.ScriptLayoutGameBottomSeriesItemBinding;
import com.plugin.game.gamedata.typs.SeriesType;
import com.plugin.game.interfaces.OnItemClick;

import java.util.List;

public class GameSeriesView extends RecyclerView {
    private List<Series> series;
    private SeriesAdapter seriesAdapter;
    private OnItemClick<Series> itemClick;

    public GameSeriesView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSeries(List<Series> series) {
        this.series = series;
        // Setup runs on the first call only, so later calls do not stack extra spacing
        // decorations; every call still replaces the list and refreshes the whole grid.
        if (seriesAdapter == null) {
            seriesAdapter = new SeriesAdapter();
            setLayoutManager(new GridLayoutManager(getContext(), 4));
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every item gets 10dp above it and 6dp on the right. Only the first column
                    // (positions 0, 4, 8, ...) also gets 6dp on the left. A view with no adapter
                    // position yields -1, whose remainder is -1, so it gets no left inset.
                    int pos = parent.getChildAdapterPosition(view);
                    outRect.top = ViewUtils.dp2px(10);
                    if (pos % 4 == 0) {
                        outRect.left = ViewUtils.dp2px(6);
                    }
                    outRect.right = ViewUtils.dp2px(6);
                }
            });
            setAdapter(seriesAdapter);
        }
        seriesAdapter.setSeries(series);
    }

    public static class SeriesHolder extends RecyclerView.ViewHolder {
        public ScriptLayoutGameBottomSeriesItemBinding itemBinding;

        public SeriesHolder(ScriptLayoutGameBottomSeriesItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    public class SeriesAdapter extends RecyclerView.Adapter<SeriesHolder> {
        private List<Series> series;

        public SeriesAdapter() {
        }

        public void setSeries(List<Series> series) {
            this.series = series;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SeriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SeriesHolder(ScriptLayoutGameBottomSeriesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SeriesHolder holder, int position) {
            // The listener below captures this bind's Series and is replaced on every bind, so a
            // recycled holder reports its current item. itemClick is read at tap time, so a later
            // setItemClick also applies.
            Series s = series.get(position);
            holder.itemBinding.tvSeriesName.setText(s.getSeriesName());
            ImageLoad.loadImage(holder.itemBinding.ivSeriesCover, s.getSeriesCoverUrl());
            holder.itemBinding.tvTag.setText(SeriesType.getSeriesTag(s.getSeriesType()));
            holder.itemView.setOnClickListener(v -> {
                if (null != itemClick) {
                    itemClick.item(s);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, as before setSeries is called, shows an empty grid.
            return series == null ? 0 : series.size();
        }
    }
}
