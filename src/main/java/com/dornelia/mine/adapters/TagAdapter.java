/*
 * Builds a two-level tag picker. Each outer row shows a group title and holds a nested
 * TagSecondAdapter for that group's tag names. The outer adapter owns secondList, the selection
 * state shared by all groups: one TagSelectBean per group title, holding the names chosen in it.
 * Every nested adapter reads and changes it through getSecondList. Selection changes from any
 * group are passed on to the one outer callback.
 */
package com.dornelia.mine.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.mine.beans.TagBean;
import com.dornelia.mine.beans.TagSelectBean;
import com.dornelia.mine.databinding.LayoutTagFirstBinding;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    private final List<TagBean> itemList;
    //用户已经选中的Item数组
    private final List<String> selectItems;

    private OnItemChangeCallBack callBack;

    /**
     * Shared by every nested adapter and keyed by group title, so it keeps selections across
     * rebinds even though nested adapters are recreated.
     */
    private final List<TagSelectBean> secondList = new ArrayList<>();

    public TagAdapter(List<TagBean> itemList, List<String> selectItems) {
        this.itemList = itemList;
        this.selectItems = selectItems;
    }

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutTagFirstBinding viewBinding = LayoutTagFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    public List<TagSelectBean> getSecondList() {
        return secondList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TagBean tagBean = itemList.get(position);
        holder.viewBinding.tvTitle.setText(tagBean.getTitle());
        // A new nested adapter is made on every bind, so state the nested adapter keeps itself,
        // such as a pending single choice, is lost when the row rebinds.
        holder.adapter = new TagSecondAdapter(this);

        holder.viewBinding.recyclerTagItem.setAdapter(holder.adapter);

        List<TagSecondAdapter.MyItem> myItemList = new ArrayList<>();
        for (int i = 0; i < tagBean.getContent().size(); i++) {
            myItemList.add(new TagSecondAdapter.MyItem(tagBean.getContent().get(i).getName()));
        }

        // The group title is passed as the series key under which the nested adapter stores its
        // selections in secondList.
        holder.adapter.setItems(myItemList, selectItems, tagBean.getTitle(), tagBean.isSingle());
        // Nested binds report preselected names through this path, so the outer callback must be
        // set before rows are bound.
        holder.adapter.setCallBack((series, content, isSingle, type) -> callBack.onItemUpdate(series, content, isSingle, type));
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutTagFirstBinding viewBinding;
        TagSecondAdapter adapter;

        public ViewHolder(@NonNull LayoutTagFirstBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

    }

    public interface OnItemChangeCallBack {
        void onItemUpdate(String series, String name, boolean isSingle, String type);
    }

}
