/*
 * RecyclerView adapter for the character list on the left of a panel. It highlights one row and
 * reports row taps to a listener. Tapping a row does not move the highlight by itself: the
 * listener's owner has to call setSelectedIndex, which redraws every row so the old highlight
 * clears and the new one appears.
 */
package com.plugin.game.ob.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutObPanelCharacterBinding;
import com.plugin.game.ob.holders.OBPanelCharacterItemHolder;

import java.util.List;

public class OBPanelLeftCharacterAdapter extends RecyclerView.Adapter<OBPanelCharacterItemHolder> {
    /**
     * Starts at 0, so the first row is highlighted until told otherwise. An index outside the list
     * simply matches no row.
     */
    private int selectedIndex = 0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OBPanelCharacterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OBPanelCharacterItemHolder(LayoutObPanelCharacterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final List<CharactersBean> beans;

    public OBPanelLeftCharacterAdapter(List<CharactersBean> beans) {
        this.beans = beans;
    }

    private OnOBPanelItemClick panelItemClick;

    public void setPanelItemClick(OnOBPanelItemClick panelItemClick) {
        this.panelItemClick = panelItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull OBPanelCharacterItemHolder holder, int position) {
        holder.onItemData(beans.get(position), position == selectedIndex);
        // The listener captures position at bind time. If rows are inserted or removed without a
        // full refresh, a tap can report a stale position. Taps are dropped while no listener is
        // set.
        holder.itemView.setOnClickListener(v -> {
            if (panelItemClick != null) {
                panelItemClick.onClick(position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public interface OnOBPanelItemClick {
        void onClick(int position);
    }
}
