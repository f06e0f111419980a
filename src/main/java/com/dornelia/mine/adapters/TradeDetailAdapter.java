/*
 * Shows trade records in a RecyclerView, one row per TradeDetailBean, with a title, a formatted
 * time and a negative coin amount. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * passes the item at the position to ViewHolder.setItemData. setItemData first uses the trade
 * title, then parses the trade body into a DramaInfo. When that body has both a series name and a
 * chapter list, it replaces the title with the series name followed by the chapter names.
 */
package com.dornelia.mine.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.DataConversion;
import com.common.script.utils.DateUtil;
import com.dornelia.mine.beans.DramaInfo;
import com.dornelia.mine.beans.TradeDetailBean;
import com.dornelia.mine.databinding.LayoutTradeDetailItemBinding;

import java.util.List;

public class TradeDetailAdapter extends RecyclerView.Adapter<TradeDetailAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference rather than copied, so changes to it appear only
     * after the adapter is notified.
     */
    private final List<TradeDetailBean> itemList;

    public TradeDetailAdapter(List<TradeDetailBean> itemList) {
        this.itemList = itemList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutTradeDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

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
        LayoutTradeDetailItemBinding viewBinding;

        public ViewHolder(@NonNull LayoutTradeDetailItemBinding itemView) {
            super(itemView.getRoot());
            this.viewBinding = itemView;
        }


        public void setItemData(TradeDetailBean itemData) {
            // This default title stays unless the parsed body yields both a series name and a
            // chapter list.
            viewBinding.tvCenterLeft.setText(itemData.getTradeTitle());
            DramaInfo payAssetsBody = DataConversion.conversionData(itemData.getTradeBody(),DramaInfo.class);
            if (payAssetsBody.getDrama_info()!=null && payAssetsBody.getSeries_name()!=null) {
                String dramaString = payAssetsBody.getSeries_name()+" ";
                // Appends each chapter name followed by a comma, visiting indexes 0 through
                // size-1.
                for(int i = 0; i<= payAssetsBody.getDrama_info().size()-1; i++) {
                    dramaString = dramaString+ payAssetsBody.getDrama_info().get(i).getChapter_name()+",";
                }
                // Drops the last character. That is the comma after the final chapter, or the
                // space after the series name when the list is empty. Example: series "S" with
                // chapters "1" and "2" builds "S 1,2," and shows "S 1,2".
                dramaString = dramaString.substring(0,dramaString.length()-1);
                viewBinding.tvCenterLeft.setText(dramaString);
            }
            viewBinding.tvBottom.setText(DateUtil.getCrashYMDHMS(itemData.getCreateTime()));
            // A leading minus sign is added to the coin value, so 30 shows as "-30".
            viewBinding.tvCenterRight.setText("-"+itemData.getCoin());
        }

    }

}
