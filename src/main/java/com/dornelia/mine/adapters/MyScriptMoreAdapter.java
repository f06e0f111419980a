/*
 * Binds each series entry to a cell showing its cover image, its name, and its chapter count
 * followed by "集" (for example 12 becomes "12集").
 */
package com.dornelia.mine.adapters;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.ScriptBean;
import com.dornelia.mine.databinding.LayoutMyScriptMoreItemBinding;

public class MyScriptMoreAdapter extends BaseListAdapter<LayoutMyScriptMoreItemBinding, ScriptBean.ListBean> {

    @Override
    public void onBindListViewHolder(BaseViewHolder<LayoutMyScriptMoreItemBinding> holder, ScriptBean.ListBean listBean) {
        ImageLoad.loadImage(holder.getVb().imgItemLogs, listBean.getSeriesCoverUrl());
        holder.getVb().tvTime.setText(listBean.getChapterCount() + "集");
        holder.getVb().tvName.setText(listBean.getSeriesName());
    }
}
