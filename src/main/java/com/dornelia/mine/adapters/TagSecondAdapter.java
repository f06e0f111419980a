/*
 * Shows the tag chips of one group and records choices in the parent TagAdapter's shared
 * secondList, under this group's title (series). In multi mode a tap adds or removes the name
 * directly. In single mode a tap that selects only sets selectedName and redraws everything, and
 * the bind of the matching chip then replaces the group's entry with that single name. Names from
 * selectItems are recorded and reported as "insert" when their chip binds. Every change goes to
 * the callback with a type of "insert" or "del".
 */
package com.dornelia.mine.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.mine.R;
import com.dornelia.mine.beans.TagSelectBean;
import com.dornelia.mine.databinding.LayoutTagSecondBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TagSecondAdapter extends RecyclerView.Adapter<TagSecondAdapter.MyViewHolder> {
    private List<MyItem> items;

    /**
     * Preselected names. The first tap replaces them with an empty list, so after any tap, binds
     * no longer preload from them.
     */
    private List<String> selectItems; // 用于存储选中的项

    /**
     * Pending single-mode choice; an empty string means none. A tap or a preselection sets it, and
     * it is used up in onBindViewHolder.
     */
    private String selectedName = "";

    private OnItemChangeCallBack callBack;

    private boolean isSingle;

    private String series;

    private final TagAdapter tagAdapter;


    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public TagSecondAdapter(TagAdapter tagAdapter) {
        this.tagAdapter = tagAdapter;
    }

    /**
     * Must be called before the RecyclerView asks for items, since getItemCount reads items
     * directly.
     */
    public void setItems(List<MyItem> myItems, List<String> selectItems, String series, boolean isSingle) {
        this.items = myItems;
        this.selectItems = selectItems;
        this.isSingle = isSingle;
        this.series = series;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutTagSecondBinding viewBinding;

        public MyViewHolder(@NonNull LayoutTagSecondBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutTagSecondBinding viewBinding = LayoutTagSecondBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyItem item = items.get(position);
        holder.viewBinding.tvContent.setText(item.getName());

        holder.viewBinding.tvContent.setOnClickListener(view -> messageData(holder, item));

        //初始状态，按已选列表设置样式
        boolean held = (!isSingle || selectedName.isEmpty()) && tagAdapter.getSecondList().stream().anyMatch((bean) -> bean.getName().equals(series) && bean.getInnerList().contains(item.getName()));
        holder.viewBinding.tvContent.setBackgroundResource(held ? R.drawable.my_tag_select_radius : R.drawable.my_tag_defalut_radius);
        holder.viewBinding.tvContent.setTextColor(Color.parseColor(held ? "#BC63FA" : "#323232"));

        //加载初始数据
        if (!(selectItems.size() == 0 || selectItems.stream().filter(s -> s.equals(item.getName())).collect(Collectors.toList()).size() == 0)) {

            if (isSingle) {
                // In single mode nothing is stored here: the selectedName block below sees this
                // same name in this same bind and stores it.
                selectedName = item.getName();
            } else {
                //判断当前是否存在
                if (tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList()).size() == 0) {
                    List<String> innerList = new ArrayList<>();
                    innerList.add(item.getName());
                    tagAdapter.getSecondList().add(new TagSelectBean(innerList, series));

                } else {
                    tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList()).get(0).getInnerList().add(item.getName());
                }
            }

            //设置初始选中样式
            holder.viewBinding.tvContent.setBackgroundResource(R.drawable.my_tag_select_radius);
            holder.viewBinding.tvContent.setTextColor(Color.parseColor("#BC63FA"));
            callBack.onItemUpdate(series, item.getName(), isSingle, "insert");

        }


        // Uses up a pending single choice. For example, if group "Genre" holds ["A"] and the user
        // taps "B", selectedName becomes "B"; when "B" binds, the "Genre" entry is removed and
        // re-added as ["B"], and selectedName goes back to "".
        if (selectedName.equals(item.getName())) {

            selectedName = "";

            tagAdapter.getSecondList().removeIf((bean) -> bean.getName().equals(series));//清空所有相关的内容，数组中直接

            List<String> innerList = new ArrayList<>();
            innerList.add(item.getName());
            tagAdapter.getSecondList().add(new TagSelectBean(innerList, series));

            //设置初始选中样式
            holder.viewBinding.tvContent.setBackgroundResource(R.drawable.my_tag_select_radius);
            holder.viewBinding.tvContent.setTextColor(Color.parseColor("#BC63FA"));
            callBack.onItemUpdate(series, item.getName(), true, "insert");
        }


    }

    private void messageData(@NonNull MyViewHolder holder, MyItem item) {

        // Drops the preselected names so later binds stop adding them back.
        selectItems = new ArrayList<>();

        //统计已选中的总数
        int number = 0;

        // Counts the chosen names across all groups. For example, groups holding 3 and 6 names
        // give 9.
        if (tagAdapter.getSecondList().size() != 0) {
            for (int i = 0; i < tagAdapter.getSecondList().size(); i++) {
                number += tagAdapter.getSecondList().get(i).getInnerList().size();
            }
        }

        boolean isSelect = false;
        // A name counts as selected only if it is in this group's entry, found by matching its
        // title to series.
        List<TagSelectBean> myList = tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList());
        if (myList.size() != 0) {
            //判断是否选中
            isSelect = myList.get(0).getInnerList().contains(item.getName());
        }

        if (isSingle) {

            // Removes just this name and leaves the group's entry in place, even if it is now
            // empty.
            if (isSelect) {
                //取消选中
                tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList()).get(0).getInnerList().removeIf((s) -> s.equals(item.getName()));
                //单一选择的初始状态，正常情况下
                holder.viewBinding.tvContent.setBackgroundResource(R.drawable.my_tag_defalut_radius);
                holder.viewBinding.tvContent.setTextColor(Color.parseColor("#323232"));
                callBack.onItemUpdate(series, item.getName(), true, "del");
            } else {

                // Adding is refused once more than 8 names are chosen overall: at 8 a tap still
                // adds a ninth, and at 9 it is ignored.
                if (number > 8) return;

                selectedName = item.getName();
                // Redraws every chip so the bind logic can store the pending choice and clear the
                // others.
                notifyDataSetChanged();
            }

        } else {

            if (isSelect) {
                //取消选中
                tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList()).get(0).getInnerList().removeIf((s) -> s.equals(item.getName()));
                //单一选择的初始状态，正常情况下
                holder.viewBinding.tvContent.setBackgroundResource(R.drawable.my_tag_defalut_radius);
                holder.viewBinding.tvContent.setTextColor(Color.parseColor("#323232"));
                callBack.onItemUpdate(series, item.getName(), false, "del");
            } else {

                //超过8个不再添加
                if (number > 8) return;


                //不存在则新建，存在则追加
                if (tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList()).size() == 0) {
                    List<String> innerList = new ArrayList<>();
                    innerList.add(item.getName());
                    tagAdapter.getSecondList().add(new TagSelectBean(innerList, series));

                } else {
                    tagAdapter.getSecondList().stream().filter((bean) -> bean.getName().equals(series)).collect(Collectors.toList()).get(0).getInnerList().add(item.getName());
                }

                //设置选中样式
                holder.viewBinding.tvContent.setBackgroundResource(R.drawable.my_tag_select_radius);
                holder.viewBinding.tvContent.setTextColor(Color.parseColor("#BC63FA"));
                callBack.onItemUpdate(series, item.getName(), false, "insert");
            }
        }
    }


    @Override
    public int getItemCount() {
        // items is null until setItems is called.
        return items.size();
    }

    /**
     * Holds the display name of one chip.
     */
    public static class MyItem {
        private String name;

        public MyItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public interface OnItemChangeCallBack {
        void onItemUpdate(String series, String name, boolean isSingle, String type);
    }
}
