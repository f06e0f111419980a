/*
 * Shows a list of payment amounts, of which one is drawn as chosen. On bind, a row is drawn
 * selected if its PayList is checked, or if its index equals selectIndex while customer is false.
 * Every bind then clears checked, so checked only carries a click through to the rebind that
 * follows it. A tap clears customer, marks the item checked, sends the amount with "¥ " removed
 * plus the row index to the callback, and redraws every row.
 */
package com.dornelia.mine.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.mine.R;
import com.dornelia.mine.beans.PayList;
import com.dornelia.mine.databinding.LayoutPayListItemBinding;

import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.ViewHolder> {
    /**
     * When true, rows are not highlighted just for matching selectIndex.
     */
    private boolean customer = false;
    private int selectIndex = 0;
    private final List<PayList> itemList;
    private OnItemChangeCallBack callBack;

    /**
     * Sets the customer flag and the preselected index together, then redraws every row so the
     * change shows at once.
     */
    public void setCustomer(boolean customer, int index) {
        this.customer = customer;
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public PayListAdapter(List<PayList> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutPayListItemBinding viewBinding = LayoutPayListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItemData(itemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPayListItemBinding viewBinding;

        public ViewHolder(@NonNull LayoutPayListItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public void setItemData(PayList item, int index) {


            viewBinding.payItem.setBackgroundResource(item.getChecked() ? R.drawable.my_wallet_pay_item_select_radius : R.drawable.my_wallet_pay_item_radius);
            viewBinding.price.setTextColor(Color.parseColor(item.getChecked() ? "#6463FA" : "#000000"));

            //手动第一次进入设置
            if (selectIndex == index && !customer) {
                viewBinding.price.setTextColor(Color.parseColor("#6463FA"));
                viewBinding.payItem.setBackgroundResource(R.drawable.my_wallet_pay_item_select_radius);
                // This value is overwritten by the unconditional clear on the next line, so
                // selectIndex affects only how the row is drawn.
                item.setChecked(true);
            }
            item.setChecked(false);

            // A one-character price gets two trailing spaces written back into the item, for
            // example "5" becomes "5  ". Its length is then 3, so later binds leave it alone.
            if (item.getPrice().length() == 1) {
                item.setPrice(item.getPrice() + "  ");
            }
            viewBinding.price.setText(item.getPrice());
            viewBinding.priceRight.setText(item.getPriceRight());


            viewBinding.payItem.setOnClickListener(view -> {
                customer = false;
                item.setChecked(true);

                // The callback gets the right-hand text without its "¥ " prefix, for example "¥
                // 30" becomes "30". The callback must be set before any tap.
                callBack.onItemUpdate(item.getPriceRight().replace("¥ ", ""), index);
                notifyDataSetChanged();
            });

            if (customer) {
                item.setChecked(false);
            }
        }
    }

    public interface OnItemChangeCallBack {
        void onItemUpdate(String price, int index);
    }
}
