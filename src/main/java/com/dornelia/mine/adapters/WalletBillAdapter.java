/*
 * Shows wallet bill records in a RecyclerView, one row per WalletBillBean. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder passes the item at the position to
 * ViewHolder.setItemData. setItemData writes the same coin value into two views, one with a fixed
 * suffix and one with a leading plus sign, and writes the formatted creation time into a third.
 */
package com.dornelia.mine.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.DateUtil;
import com.dornelia.mine.beans.WalletBillBean;
import com.dornelia.mine.databinding.LayoutWalletBillItemBinding;

import java.util.List;

public class WalletBillAdapter extends RecyclerView.Adapter<WalletBillAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, so the adapter must be notified after the list
     * changes.
     */
    private final List<WalletBillBean> itemList;

    public WalletBillAdapter(List<WalletBillBean> itemList) {
        this.itemList = itemList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutWalletBillItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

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
        LayoutWalletBillItemBinding viewBinding;

        public ViewHolder(@NonNull LayoutWalletBillItemBinding itemView) {
            super(itemView.getRoot());
            this.viewBinding = itemView;
        }


        public void setItemData(WalletBillBean itemData) {
            // The same coin value feeds both views. A coin of 50 shows here as 50 plus the fixed
            // suffix, and on the next line as "+50".
            viewBinding.amountGold.setText(itemData.getCoin() + "\u65e6\u661f\u5e01");
            viewBinding.amountPrice.setText("+" + itemData.getCoin());
            viewBinding.createTime.setText(DateUtil.getCrashYMDHMS(itemData.getCreateTime()));
        }

    }

}
