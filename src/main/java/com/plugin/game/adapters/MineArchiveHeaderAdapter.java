/*
 * Shows a row of player head images, one image view for each URL in the list it is given.
 */
package com.plugin.game.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.databinding.LayoutMyGameArchiveHeadimgItemBinding;

import java.util.List;

/**
 * Describe:游戏存档剧本头像适配器
 */

public class MineArchiveHeaderAdapter extends RecyclerView.Adapter<MineArchiveHeaderAdapter.MyViewHolder> {

    private List<MyItem> items;

    /**
     * Only stores the list and sends no notification, so it must be called before the list is
     * first laid out or be followed by a notify call.
     */
    public void setItems(List<MyItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MineArchiveHeaderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutMyGameArchiveHeadimgItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineArchiveHeaderAdapter.MyViewHolder holder, int position) {
        MyItem item = items.get(position);
        ImageLoad.loadImage(holder.viewBinding.imgHeader, item.getImage());
    }

    @Override
    public int getItemCount() {
        // items must already be set, since there is no null guard here.
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LayoutMyGameArchiveHeadimgItemBinding viewBinding;

        public MyViewHolder(LayoutMyGameArchiveHeadimgItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    /**
     * Wraps one head image URL that onBindViewHolder passes to ImageLoad.
     */
    public static class MyItem {
        private final String image;

        public String getImage() {
            return image;
        }

        public MyItem(String image) {
            this.image = image;
        }
    }
}
