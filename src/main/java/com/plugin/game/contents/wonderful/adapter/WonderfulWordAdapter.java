/*
 * RecyclerView adapter showing series scripts as cards with cover, title, brief and a price state,
 * and passing row clicks to an OnWonderfulItemClick. setScripts owns the backing list: it creates
 * it on first use, clears it on refresh and appends further pages, choosing a full or ranged
 * change notification. Each holder binds one SeriesScript into the item layout.
 */
package com.plugin.game.contents.wonderful.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.databinding.ScriptLayoutWonderfulWorldItemBinding;
import com.plugin.game.gamedata.typs.SeriesType;
import com.plugin.game.util.GameUtil;

import java.util.ArrayList;
import java.util.List;

public class WonderfulWordAdapter extends RecyclerView.Adapter<WonderfulWordAdapter.WonderfulWorldHolder> {
    private final OnWonderfulItemClick itemClick;

    public WonderfulWordAdapter(OnWonderfulItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Null until the first setScripts call; getItemCount treats that as zero rows.
     */
    private List<SeriesScript> scripts;

    public void setScripts( boolean isRefresh,List<SeriesScript> scripts) {
        if (this.scripts == null) {
            this.scripts = new ArrayList<>();
        }
        if(isRefresh){
            this.scripts.clear();
        }
        // An empty page still notifies, so a refresh with no data clears the rows already shown.
        if (ArrayUtils.isEmpty(scripts)){
            notifyDataSetChanged();
            return;
        }
        this.scripts.addAll(scripts);
        // A refresh replaces the rows. A further page is inserted from the old size: 30 existing
        // rows plus 30 new ones give start 30 and count 30.
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(this.scripts.size() - scripts.size(), scripts.size());
        }
    }

    @NonNull
    @Override
    public WonderfulWorldHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView adds
        // the item view itself.
        return new WonderfulWorldHolder(ScriptLayoutWonderfulWorldItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WonderfulWorldHolder holder, int position) {
        holder.setData(scripts.get(position));
        // The row is looked up again when clicked, at the position captured during this bind.
        holder.itemView.setOnClickListener(v -> itemClick.onItem(position, scripts.get(position)));
    }

    @Override
    public int getItemCount() {
        return scripts == null ? 0 : scripts.size();
    }

    /**
     * Keeps the inflated item binding so setData can reach its views without lookups.
     */
    public static class WonderfulWorldHolder extends RecyclerView.ViewHolder {
        private final ScriptLayoutWonderfulWorldItemBinding binding;

        public WonderfulWorldHolder(@NonNull ScriptLayoutWonderfulWorldItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Picks one of three price states: owned, free when the price is zero or below, or paid
         * with a discounted price beside the struck-through full price. Every branch sets all six
         * price views because holders are reused and would otherwise keep the last row's
         * visibility.
         */
        public void setData(SeriesScript script) {
            ImageLoad.loadImage(binding.civIcon, script.getIcon(), R.drawable.bg_placeholder_header, R.drawable.bg_placeholder_header);
            binding.tvItemTitle.setText(script.getTitle());
            if (script.isHave()) {
                binding.tvHave.setVisibility(View.VISIBLE);
                binding.tvPrice.setVisibility(View.GONE);
                binding.ivGold.setVisibility(View.GONE);
                binding.ivFree.setVisibility(View.GONE);
                binding.tvOriginalPrice.setVisibility(View.GONE);
                binding.tvOriginal.setVisibility(View.GONE);

            } else if (script.getPrice()<=0) {
                binding.tvHave.setVisibility(View.GONE);
                binding.tvPrice.setVisibility(View.GONE);
                binding.ivGold.setVisibility(View.GONE);
                binding.ivFree.setVisibility(View.VISIBLE);
                binding.tvOriginalPrice.setVisibility(View.GONE);
                binding.tvOriginal.setVisibility(View.GONE);

            }else {
                binding.tvHave.setVisibility(View.GONE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.ivGold.setVisibility(View.VISIBLE);
                binding.ivFree.setVisibility(View.GONE);
                binding.tvPrice.setText(GameUtil.getPrice(SeriesType.getDiscountPrice(script.getPrice(),2)));

                binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                binding.tvOriginal.setVisibility(View.VISIBLE);
                binding.tvOriginalPrice.setText(GameUtil.getPrice(script.getPrice()));
                binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                // setFlags replaces all paint flags, so anti-aliasing is switched back on after
                // the strike-through flag is set.
                binding.tvOriginalPrice.getPaint().setAntiAlias(true);
            }

            //设置简介
            binding.tvAuthor.setText(script.getBrief());
        }

    }


    /**
     * Receives the clicked row's adapter position and its script.
     */
    public interface OnWonderfulItemClick {
        void onItem(int position, SeriesScript script);
    }
}
