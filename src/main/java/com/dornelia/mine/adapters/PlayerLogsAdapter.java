/*
 * Lists play-log entries, each with its cover image, series name and creation time, the time
 * formatted by DateUtil.getCrashYMDChina. Tapping a row opens the log detail for that entry's
 * gameId through IGameInteract.
 */
package com.dornelia.mine.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.DateUtil;
import com.common.script.utils.ImageLoad;
import com.dornelia.interact.game.IGameInteract;
import com.dornelia.mine.beans.PlayerLogBean;
import com.dornelia.mine.databinding.LayoutPlayerLogsItemBinding;

import java.util.List;

public class PlayerLogsAdapter extends RecyclerView.Adapter<PlayerLogsAdapter.ViewHolder> {
    /**
     * Held by reference, so the owner must call a notify method after changing the list.
     */
    private final List<PlayerLogBean.ListBean> itemList;

    public PlayerLogsAdapter(List<PlayerLogBean.ListBean> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutPlayerLogsItemBinding viewBinding = LayoutPlayerLogsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
        LayoutPlayerLogsItemBinding viewBinding;

        public ViewHolder(@NonNull LayoutPlayerLogsItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public void setItemData(PlayerLogBean.ListBean item) {
            ImageLoad.loadImage(viewBinding.imgItemLogs, item.getCoverUrl());
            viewBinding.tvItemName.setText(item.getSeriesName());
            viewBinding.tvItemDatetime.setText(DateUtil.getCrashYMDChina(item.getCreateTime()));

            // The listener is replaced on every bind, so a recycled row always opens the item it
            // currently shows.
            viewBinding.layoutLogs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IGameInteract.Companion.openScriptLogDetail(view.getContext(),item.getGameId());
                }
            });
        }
    }
}
