/*
 * Shows style thumbnails with a single selection, kept in the beans' isChecked flags. The checked
 * thumbnail gets a colored border and a check mark; the others get a transparent border. A click
 * moves the selection through the shared list helpers, rebinds only the previous and the new row,
 * and then reports the style id to the callback.
 */
package com.dornelia.mine.adapters;

import android.view.View;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.base.bean.ISelectedListBeanKt;
import com.dornelia.base.ext.global.ColorExtKt;
import com.dornelia.base.ext.view.ViewHolderExtKt;
import com.dornelia.mine.R;
import com.dornelia.mine.beans.resp.MyStylesAndTagResp;
import com.dornelia.mine.databinding.MyAdapterMakeStyleItemBinding;

public class MyHeadMakeStyleAdapter extends BaseListAdapter<MyAdapterMakeStyleItemBinding, MyStylesAndTagResp.StylesBean> {
    private OnItemChangeCallBack callBack;

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterMakeStyleItemBinding> holder, MyStylesAndTagResp.StylesBean resp) {
        ImageLoad.loadImage(holder.getVb().imgItemLogs, resp.getImageData());
        // Border color and check icon are both set from the flag on every bind, so recycled rows
        // always match the current selection.
        holder.getVb().imgItemLogs.setBorderColor(
                ColorExtKt.toColorInt(resp.isChecked ?
                        R.color.purple :
                        com.common.script.R.color.transparent));
        holder.getVb().imgStyleCheck.setVisibility(resp.isChecked ? View.VISIBLE : View.GONE);
        holder.getVb().tvStyleText.setText(resp.getName());
        holder.getVb().imgItemLogs.setOnClickListener(view -> {

            // When the clicked index differs from the selected one, setSelectedPosition updates
            // the flags and only those two rows are rebound; clicking the selected style rebinds
            // nothing.
            int prePosition = ISelectedListBeanKt.getSelectedPosition(getList());
            int curPosition = ViewHolderExtKt.getListPosition(holder);
            if (prePosition != curPosition) {
                ISelectedListBeanKt.setSelectedPosition(getList(), curPosition);
                notifyListItemChanged(prePosition);
                notifyListItemChanged(curPosition);
            }
            // Fires on every click, including a click on the style that is already selected, so
            // setCallBack must be called first.
            callBack.onItemSelect(resp.getId());
        });
    }

    public interface OnItemChangeCallBack {
        void onItemSelect(String id);
    }
}
