/*
 * Binds each series entry to a card with title, chapter count plus "集", and cover image,
 * shortening long titles first.
 */
package com.dornelia.mine.adapters;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.ScriptBean;
import com.dornelia.mine.databinding.LayoutMyScriptItemBinding;

public class ScriptMyAdapter extends BaseListAdapter<LayoutMyScriptItemBinding, ScriptBean.ListBean> {

    @Override
    public void onBindListViewHolder(BaseViewHolder<LayoutMyScriptItemBinding> holder, ScriptBean.ListBean listBean) {
        // Titles longer than 8 characters become their first 6 characters plus "..": a
        // 10-character title becomes 8 characters. The bean itself is changed, and since 8 is not
        // over 8, later rebinds leave it as is.
        if (listBean.getSeriesName().length()>8){
            String newString = listBean.getSeriesName().substring(0, 6)+"..";
            listBean.setSeriesName(newString);
        }

        holder.getVb().tvScriptTitle.setText(listBean.getSeriesName());
        holder.getVb().tvTime.setText(listBean.getChapterCount()+"集");
        ImageLoad.loadImage(holder.getVb().tvImgPicture, listBean.getSeriesCoverUrl());
    }
}
