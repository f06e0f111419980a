/*
 * Shows ScriptBean entries as rows with a cover and a title, and opens ScriptDetailActivity with
 * the tapped entry's diId. setItems either replaces the list or appends a page to it, issuing a
 * full redraw or an insert notice to match. The Context given at construction is the one used to
 * start the activity.
 */
package com.plugin.game.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.activitys.ScriptDetailActivity;
import com.plugin.game.beans.ScriptBean;
import com.plugin.game.databinding.LayoutScriptItemBinding;

import java.util.List;

public class ScriptAdapter extends RecyclerView.Adapter<ScriptAdapter.MyViewHolder> {

    public List<ScriptBean> items;

    private final Context mContext;

    public ScriptAdapter(List<ScriptBean> items, Context context) {
        this.items = items;
        this.mContext = context;
    }

    /**
     * With refresh true, or with no list held yet, the given list replaces the held one; otherwise
     * its entries are appended in place to the held list.
     */
    public void setItems(boolean refresh,List<ScriptBean> items) {
        if (this.items == null || refresh) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            this.items.addAll(items);
            // The inserted range starts at the old size. With 10 rows held and 5 added, size
            // becomes 15, so the notice is start 10, count 5.
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutScriptItemBinding.inflate(LayoutInflater.from(parent.getContext())
                ,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ScriptBean item = items.get(position);
        ImageLoad.loadImage(holder.viewBinding.ivTitle,item.getCoverUrl());
        holder.viewBinding.tvTitle.setText(item.getTitle());
        // A new listener is set on each bind and captures this position's item, so a recycled row
        // opens the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ScriptDetailActivity.class);
                intent.putExtra("diId",item.getDiId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutScriptItemBinding viewBinding;

        public MyViewHolder(@NonNull LayoutScriptItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
