package com.plugin.game.ob.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutObMainItemBinding;
import com.plugin.game.ob.holders.OBPanelItemHolder;

import java.util.ArrayList;
import java.util.List;

public class OBPanelItemAdapter extends RecyclerView.Adapter<OBPanelItemHolder> {

    /**
     * Owned by the adapter and only ever appended to. Nothing here removes entries.
     */
    private final List<ScriptNodeBean> nodeBeans = new ArrayList<>();
    private final String roomId;

    public OBPanelItemAdapter(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Appends the new beans and signals them as inserted, then refreshes a range that starts up to
     * four rows before the old end. For example, an old size of 10 plus 3 new inserts 10 to 12 and
     * refreshes from start 6 with count 3. scriptBeans must not be null.
     */
    public void setScriptBeans(List<ScriptNodeBean> scriptBeans) {
        nodeBeans.addAll(scriptBeans);
        int currentPosition = nodeBeans.size() - scriptBeans.size();
        int start = currentPosition > 4 ? currentPosition - 4 : 0 ;
        notifyItemRangeInserted(currentPosition, scriptBeans.size());
        notifyItemRangeChanged(start,scriptBeans.size());
    }

    /**
     * Refreshes the last four rows, or all rows when fewer. Size 10 gives start 6 and count 4;
     * size 2 gives start 0 and count 2.
     */
    public void setJustUpData(){
        int size = nodeBeans.size();
        int start = Math.max(size - 4, 0);
        int defaultSize = Math.min(size, 4);
        notifyItemRangeChanged(start,defaultSize);
    }

    @NonNull
    @Override
    public OBPanelItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OBPanelItemHolder(LayoutObMainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), roomId);
    }

    @Override
    public void onBindViewHolder(@NonNull OBPanelItemHolder holder, int position) {
        holder.setNodeData(nodeBeans.get(position));
    }


    @Override
    public int getItemCount() {
        return nodeBeans.size();
    }


}
