/*
 * Lists the scripts of a series for purchase and keeps a multi-selection of the ones the user
 * picks. Each row is bound in one of three states, owned, free or priced, and then gets its
 * selection mark from the selected list. Taps on priced rows that are not owned toggle them in
 * that list and pass the same live list to OnScriptSelect. upData replaces the data and empties
 * the selection, and showType picks the discount applied to the displayed prices.
 */
package com.plugin.game.contents.pairup.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.databinding.ScriptLayoutSeriesBuyItemBinding;
import com.plugin.game.gamedata.typs.SeriesType;
import com.plugin.game.util.GameUtil;

import java.util.ArrayList;
import java.util.List;

public class SeriesBuyAdapter extends RecyclerView.Adapter<SeriesBuyAdapter.SeriesBuyHolder> {

    private List<SeriesScript> scripts;
    /**
     * Holds SeriesScript objects rather than positions, so membership is checked with contains and
     * survives scrolling and rebinding.
     */
    private final List<SeriesScript> selected = new ArrayList<>();
    private final OnScriptSelect scriptSelect;
    /**
     * Passed to SeriesType.getDiscountPrice; setShowType does not refresh any rows, so a change
     * takes effect on the next bind.
     */
    private int showType = 0;

    public SeriesBuyAdapter(OnScriptSelect scriptSelect) {
        this.scriptSelect = scriptSelect;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void upData(List<SeriesScript> seriesScripts) {
        // The selection is emptied before the new list is shown, so no pick from the old data
        // carries over.
        selected.clear();
        this.scripts = seriesScripts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeriesBuyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesBuyHolder(ScriptLayoutSeriesBuyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Returns the internal list itself, the same instance later handed to OnScriptSelect, so it
     * reflects every later tap.
     */
    public List<SeriesScript> getSelected() {
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesBuyHolder holder, int position) {
        SeriesScript script = scripts.get(position);

        ImageLoad.loadImage(holder.itemBinding.ivCover, script.getCoverUrl(), R.drawable.script_pair_up_hot_item_cover, R.drawable.script_pair_up_hot_item_cover);

        holder.itemBinding.tvTitle.setText(script.getChapterName() + ":" + script.getTitle());
        // Owned rows show only the owned label; the price, free and selection views are hidden.
        if (script.isHave()) {
            holder.itemBinding.tvHave.setVisibility(View.VISIBLE);
            holder.itemBinding.ivFree.setVisibility(View.GONE);
            holder.itemBinding.priceGold.setVisibility(View.GONE);
            holder.itemBinding.tvPrice.setVisibility(View.GONE);
            holder.itemBinding.ivSelected.setVisibility(View.GONE);
            holder.itemBinding.tvOriginal.setVisibility(View.GONE);
            holder.itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            holder.itemBinding.itemBody.setSelected(false);
        } else {
            // Only an exact zero price counts as free; such rows show the free icon instead of a
            // price.
            if (script.getPrice() == 0.0) {
                holder.itemBinding.tvHave.setVisibility(View.GONE);
                holder.itemBinding.ivFree.setVisibility(View.VISIBLE);
                holder.itemBinding.priceGold.setVisibility(View.GONE);
                holder.itemBinding.tvPrice.setVisibility(View.GONE);
                holder.itemBinding.ivSelected.setVisibility(View.GONE);
                holder.itemBinding.itemBody.setSelected(false);
                holder.itemBinding.tvOriginal.setVisibility(View.GONE);
                holder.itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            } else {
                holder.itemBinding.tvHave.setVisibility(View.GONE);
                holder.itemBinding.ivFree.setVisibility(View.GONE);
                holder.itemBinding.priceGold.setVisibility(View.VISIBLE);
                holder.itemBinding.tvPrice.setVisibility(View.VISIBLE);
                // The main price is the discounted one for the current showType, and the
                // undiscounted price is shown struck through beside it.
                holder.itemBinding.tvPrice.setText(GameUtil.getPrice(SeriesType.getDiscountPrice(script.getPrice(), showType)));

                holder.itemBinding.tvOriginal.setVisibility(View.VISIBLE);
                holder.itemBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.itemBinding.tvOriginalPrice.setText(GameUtil.getPrice(script.getPrice()));
                // setFlags replaces every paint flag, so anti-aliasing is switched back on right
                // after the strike-through is set.
                holder.itemBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemBinding.tvOriginalPrice.getPaint().setAntiAlias(true);
            }
        }

        // This block runs for all three states and has the last word on the check icon and on the
        // itemBody selected state.
        if (selected.contains(script)) {
            holder.itemBinding.itemBody.setSelected(true);
            holder.itemBinding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.ivSelected.setVisibility(View.GONE);
            holder.itemBinding.itemBody.setSelected(false);
        }

        // The listener captures the script from this bind, so a tap toggles that object; owned or
        // free scripts ignore taps and fire no callback.
        holder.itemView.setOnClickListener(v -> {
            if (!script.isHave()) {
                if (script.getPrice() != 0.0D) {
                    if (selected.contains(script)) {
                        selected.remove(script);
                        holder.itemBinding.ivSelected.setVisibility(View.GONE);
                        holder.itemBinding.itemBody.setSelected(false);
                    } else {
                        selected.add(script);
                        holder.itemBinding.ivSelected.setVisibility(View.VISIBLE);
                        holder.itemBinding.itemBody.setSelected(true);
                    }
                    // Called after every toggle with the whole current selection, not just the
                    // script that changed.
                    scriptSelect.onSelect(selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return scripts == null ? 0 : scripts.size();
    }

    public static class SeriesBuyHolder extends RecyclerView.ViewHolder {
        public ScriptLayoutSeriesBuyItemBinding itemBinding;

        public SeriesBuyHolder(ScriptLayoutSeriesBuyItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    public interface OnScriptSelect {
        void onSelect(List<SeriesScript> seriesScripts);
    }
}
