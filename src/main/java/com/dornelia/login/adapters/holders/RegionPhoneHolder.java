/*
 * Keeps one dial-code row's binding and fills its name and code text views from a RegionPhone.
 */
package com.dornelia.login.adapters.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.login.databinding.LayoutCountryPhoneItemBinding;
import com.service.access.beans.WorldRegion;

public class RegionPhoneHolder extends RecyclerView.ViewHolder {
    private final LayoutCountryPhoneItemBinding itemBinding;
    public RegionPhoneHolder(@NonNull LayoutCountryPhoneItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }

    public void setCountryPhone(String currentCountry,WorldRegion.RegionPhone phone){
        // A country of "cn" in any letter case shows getCountryName and any other value shows
        // getEn; a null currentCountry throws here.
        if(currentCountry.equalsIgnoreCase("cn")){
            itemBinding.tvCountryName.setText(phone.getCountryName());
        }
        else {
            itemBinding.tvCountryName.setText(phone.getEn());
        }
        // The code always gets a leading plus, so a tel of 1 is shown as "+1".
        itemBinding.tvCountryTel.setText("+"+phone.getTel());
    }
}
