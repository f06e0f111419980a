/*
 * Feeds a RecyclerView list of region dial codes. A caller builds the adapter with a country
 * string, pushes a list through upPhoneData and may register an OnItemClick listener. Each row is
 * inflated from a view binding and filled by RegionPhoneHolder, which picks the label language
 * from that country string. A tapped row reports its RegionPhone back through the listener.
 */
package com.dornelia.login.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.login.adapters.holders.RegionPhoneHolder;
import com.dornelia.login.databinding.LayoutCountryPhoneItemBinding;
import com.service.access.beans.WorldRegion;

import java.util.List;

public class RegionPhoneAdapter extends RecyclerView.Adapter<RegionPhoneHolder> {
    private final String currentCountry;
    private List<WorldRegion.RegionPhone> phones;
    private OnItemClick itemClick;

    public RegionPhoneAdapter(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    /**
     * Replaces the list reference and rebinds every row; passing null shows an empty list because
     * getItemCount then returns 0.
     */
    public void upPhoneData(List<WorldRegion.RegionPhone> phones) {
        this.phones = phones;
        this.notifyDataSetChanged();
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RegionPhoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutCountryPhoneItemBinding itemBinding = LayoutCountryPhoneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new RegionPhoneHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionPhoneHolder holder, int position) {
        holder.setCountryPhone(currentCountry,phones.get(position));
        // itemClick is read at tap time, so a listener set after binding still fires, and a null
        // listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if(itemClick != null) itemClick.onItemClick(phones.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return phones == null ? 0 : phones.size();
    }

    public interface OnItemClick{
        void onItemClick(WorldRegion.RegionPhone phone);
    }
}
