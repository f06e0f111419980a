/*
 * Shows SeriesScript items as cover images labelled with their chapter names, and lets callers
 * look up an item by position with bounds checking. The list is set by reference through
 * setScripts.
 */
package com.plugin.game.contents.pairup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.R;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ImageLoad;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.databinding.ScriptLayoutScriptCoverBinding;

import java.util.List;

public class ScriptFlowAdapter extends RecyclerView.Adapter<ScriptFlowAdapter.FlowHolder> {

    private List<SeriesScript> scripts;

    /**
     * Only stores the reference; no change notification is sent from here.
     */
    public void setScripts(List<SeriesScript> scripts) {
        this.scripts = scripts;
    }

    @NonNull
    @Override
    public FlowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScriptLayoutScriptCoverBinding binding = ScriptLayoutScriptCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FlowHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FlowHolder holder, int position) {
        SeriesScript seriesScript = scripts.get(position);
        ImageLoad.loadImage(holder.viewBing.scriptImage, seriesScript.getCoverUrl(), R.drawable.defulat_img);
        holder.viewBing.scriptJi.setText(seriesScript.getChapterName());
        // The chapter label is set visible on every bind, so a recycled row shows it whatever its
        // earlier state.
        holder.viewBing.scriptJi.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return scripts == null ? 0 : scripts.size();
    }

    /**
     * 获取选中
     *
     * @param i 选中
     * @return 剧本
     */
    public SeriesScript getSelected(int i) {
        // Returns null for a null or empty list or for an index at or past the end; for example,
        // with 4 items, i = 4 gives null.
        if (ArrayUtils.isEmpty(scripts) || scripts.size() <= i) {
            return null;
        }

        return scripts.get(i);
    }

    /**
     * 盘扣季
     */
    public static class FlowHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so the adapter can reach the cover image and the chapter label directly when
         * binding.
         */
        ScriptLayoutScriptCoverBinding viewBing;

        public FlowHolder(ScriptLayoutScriptCoverBinding viewBing) {
            super(viewBing.getRoot());
            this.viewBing = viewBing;
        }
    }
}
