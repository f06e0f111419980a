/*
 * Lists tag categories, each with a nested MyHeadMakeTagSecondAdapter for its tags. This adapter
 * owns secondList, the chosen tag ids grouped by category title. Every nested adapter reads and
 * edits it through getSecondList, so selections are not lost when a nested list is rebound.
 * Updates from the nested adapters pass unchanged to this adapter's callback.
 */
package com.dornelia.mine.adapters;

import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.AiTagBean;
import com.dornelia.mine.beans.TagSelectBean;
import com.dornelia.mine.databinding.MyAdapterMakeTagFirstBinding;

import java.util.ArrayList;
import java.util.List;

public class MyHeadMakeTagFirstAdapter extends BaseListAdapter<MyAdapterMakeTagFirstBinding, AiTagBean> {



    private OnItemChangeCallBack callBack;
    /**
     * Shared by all nested adapters, which find entries by category title, so two categories with
     * the same title would share one entry.
     */
    private final List<TagSelectBean> secondList = new ArrayList<>();

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterMakeTagFirstBinding> holder, AiTagBean aiTagBean) {
        holder.getVb().tvTitle.setText(aiTagBean.getTitle());
        //初始化二级目录
        MyHeadMakeTagSecondAdapter tagSecondAdapter = new MyHeadMakeTagSecondAdapter(this);
        // single and series must be set before the data is supplied, because every tag bind reads
        // them.
        tagSecondAdapter.single = aiTagBean.isSingle();
        tagSecondAdapter.series = aiTagBean.getTitle();
        holder.getVb().recyclerTagItem.setAdapter(tagSecondAdapter);
        tagSecondAdapter.notifyDataSetChanged(aiTagBean.getContent());
        // The forwarding lambda calls callBack directly, so setCallBack must be called before any
        // tag is clicked.
        tagSecondAdapter.setCallBack((series, id, single, action) -> {
            callBack.onItemUpdate(series,id,single,action);
        });
    }

    public List<TagSelectBean> getSecondList() {
        return secondList;
    }

    @Override
    public int getHeaderViewCount() {
        return super.getHeaderViewCount();
    }

    public interface OnItemChangeCallBack {
        void onItemUpdate(String series,String id, boolean single, String action);
    }
}
