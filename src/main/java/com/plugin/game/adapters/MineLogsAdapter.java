/*
 * Shows a paged list of play records, each with a cover image, a name read from the record's JSON
 * data and the creation time. setItems replaces the list on a refresh or the first load and
 * otherwise appends a page. A tap passes the record to the click listener, if one is set.
 */
package com.plugin.game.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.DateUtil;
import com.common.script.utils.ImageLoad;
import com.plugin.game.beans.PlayRecord;
import com.plugin.game.databinding.LayoutMyGameLogsItemBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:游戏记录适配器
 */

public class MineLogsAdapter extends RecyclerView.Adapter<MineLogsAdapter.MyViewHolder> {

    /**
     * Held by reference: appended pages are added into the first list passed in, so that list must
     * support addAll.
     */
    private List<PlayRecord> items;
    private final Context context;

    private OnItemClickListener itemClickListener;

    public MineLogsAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClick) {
        this.itemClickListener = itemClick;
    }

    /**
     * Follows the paging rule: with 8 rows held and a page of 4, the list grows to 12 and rows 8
     * to 11 are reported as inserted.
     */
    public void setItems(boolean isRefresh, List<PlayRecord> items) {
        if (this.items == null || isRefresh) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    @NonNull
    @Override
    public MineLogsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutMyGameLogsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineLogsAdapter.MyViewHolder holder, int position) {
        holder.setItemData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutMyGameLogsItemBinding viewBinding;

        public MyViewHolder(@NonNull LayoutMyGameLogsItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public void setItemData(PlayRecord item) {
            // The cover loads on every bind, whatever the data string holds.
            ImageLoad.loadImage(viewBinding.imgItemLogs, item.getCoverUrl());
            // dataStr is JSON whose "info" field is itself a JSON string, so it is parsed a second
            // time. A missing info gives an empty string, which fails to parse; that record, like
            // one with a missing name, shows empty text.
            if (item.getDataStr() != null) {
                try {
                    JSONObject infoBeanJson = new JSONObject(item.getDataStr());
                    JSONObject infoBean = new JSONObject(infoBeanJson.optString("info"));
                    viewBinding.tvItemNickname.setText(infoBean.optString("name"));
                } catch (JSONException e) {
                    viewBinding.tvItemNickname.setText("");
                }
            }

            // The time label and tap listener are set even when the data string is absent.
            viewBinding.tvItemDatetime.setText(DateUtil.getCrashYMDChina(item.getCreateTime()));
            itemView.setOnClickListener(view -> {
                // The listener is checked at tap time, so one set after binding still receives
                // taps.
                if (itemClickListener != null) {
                    itemClickListener.onItem(item);
                }
            });
        }
    }

    /**
     * Implemented by the host to act on a tapped record.
     */
    public interface OnItemClickListener {
        void onItem(PlayRecord item);
    }

}
