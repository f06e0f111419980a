/*
 * Shows the tags of one category as chips and keeps their selection in the parent adapter's
 * secondList under the category title. In multi-select mode a click toggles the tag's id in that
 * entry, restyles the chip in place and reports "insert" or "del". In single mode deselecting
 * works the same way. Selecting, however, only records a pending id in selectedName and rebinds
 * the list. The bind of that tag then replaces the category's entry with just that id and reports
 * "insert", while the other chips are drawn unselected in that pass.
 */
package com.dornelia.mine.adapters;

import android.graphics.Color;

import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.R;
import com.dornelia.mine.beans.AiTagBean;
import com.dornelia.mine.beans.TagSelectBean;
import com.dornelia.mine.databinding.MyAdapterMakeTagSecondBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MyHeadMakeTagSecondAdapter extends BaseListAdapter<MyAdapterMakeTagSecondBinding, AiTagBean.Item> {

    /**
     * The parent adapter, used only to reach the shared secondList.
     */
    private final MyHeadMakeTagFirstAdapter tagAdapter;
    /**
     * Set by the parent before the data arrives; chooses single-select or multi-select handling.
     */
    public boolean single;
    /**
     * Category title, used as the key of this adapter's entry in secondList.
     */
    public String series;
    private OnItemChangeCallBack callBack;
    /**
     * Id of a single-mode pick that has not been applied yet; empty means nothing is pending, and
     * the bind of the matching tag clears it.
     */
    private String selectedName = "";

    public MyHeadMakeTagSecondAdapter(MyHeadMakeTagFirstAdapter tagAdapter) {
        this.tagAdapter = tagAdapter;
    }

    public void setCallBack(OnItemChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterMakeTagSecondBinding> holder, AiTagBean.Item item) {
        holder.getVb().tvContent.setText(item.getName());
        holder.getVb().tvContent.setOnClickListener(view -> {
            // is_select is true only when this category already has an entry and that entry holds
            // the clicked id.
            List<TagSelectBean> selectBeans1 = tagAdapter.getSecondList().stream()
                    .filter(bean -> bean.getName().equals(series))
                    .collect(Collectors.toList());
            boolean is_select = false;
            if (selectBeans1.size() != 0) {
                is_select = selectBeans1.get(0).getInnerList().contains(item.getId());
            }
            if (single) {
                if (is_select) {
                    // The entry is found again by the same filter; get(0) cannot fail here because
                    // is_select was true.
                    tagAdapter.getSecondList().stream()
                            .filter(bean -> bean.getName().equals(series))
                            .collect(Collectors.toList())
                            .get(0).getInnerList().removeIf(s -> s.equals(item.getId()));
                    holder.getVb().tvContent.setBackgroundResource(R.drawable.my_tag_radius);
                    holder.getVb().tvContent.setTextColor(Color.parseColor("#323232"));
                    // Only the id is removed, so the category keeps an entry, possibly an empty
                    // one.
                    callBack.onItemUpdate(series,item.getId(), true, "del");
                } else {
                    // Nothing is stored here; the rebind triggered next applies the pick in the
                    // bind code below and reports it there.
                    selectedName = item.getId();
                    notifyDataSetChanged();
                }
            } else {
                if (is_select) {
                    tagAdapter.getSecondList().stream()
                            .filter(bean -> bean.getName().equals(series))
                            .collect(Collectors.toList())
                            .get(0).getInnerList().removeIf(s -> s.equals(item.getId()));
                    holder.getVb().tvContent.setBackgroundResource(R.drawable.my_tag_radius);
                    holder.getVb().tvContent.setTextColor(Color.parseColor("#323232"));
                    callBack.onItemUpdate(series, item.getId(),false, "del");
                } else {
                    // With no entry yet the category gets a new one holding just this id;
                    // otherwise the id is appended, and since is_select was false it cannot be
                    // added twice.
                    List<TagSelectBean> selectBeans = tagAdapter.getSecondList().stream()
                            .filter(bean -> bean.getName().equals(series))
                            .collect(Collectors.toList());
                    if (selectBeans.size() == 0) {
                        List<String> strings = new ArrayList<>();
                        strings.add(item.getId());
                        tagAdapter.getSecondList().add(new TagSelectBean(strings, series));
                    } else {
                        tagAdapter.getSecondList().stream()
                                .filter(bean -> bean.getName().equals(series))
                                .collect(Collectors.toList())
                                .get(0).getInnerList().add(item.getId());
                    }
                    // Only the clicked chip is restyled; the others keep their styles until they
                    // are rebound.
                    holder.getVb().tvContent.setBackgroundResource(R.drawable.my_tag_radius_select);
                    holder.getVb().tvContent.setTextColor(Color.parseColor("#BC63FA"));
                    callBack.onItemUpdate(series, item.getId(),false, "insert");
                }
            }
        });
        // Every bind restyles the chip from the selections kept in secondList. In single mode a
        // pending pick overrides them, which is why the single-mode click path rebinds the whole list.
        boolean selected = (!single || selectedName.isEmpty()) && tagAdapter.getSecondList().stream()
                .anyMatch(bean -> bean.getName().equals(series) && bean.getInnerList().contains(item.getId()));
        if (selected) {
            holder.getVb().tvContent.setBackgroundResource(R.drawable.my_tag_radius_select);
            holder.getVb().tvContent.setTextColor(Color.parseColor("#BC63FA"));
        } else {
            holder.getVb().tvContent.setBackgroundResource(R.drawable.my_tag_radius);
            holder.getVb().tvContent.setTextColor(Color.parseColor("#323232"));
        }

        // in single mode a clicked item becomes the only selection of its series on rebind
        if (selectedName.equals(item.getId())) {
            selectedName = "";
            // Dropping the whole category entry before adding a new one leaves exactly one
            // selected id for this category, as single mode requires.
            tagAdapter.getSecondList().removeIf(bean -> bean.getName().equals(series));
            List<String> strings = new ArrayList<>();
            strings.add(item.getId());
            tagAdapter.getSecondList().add(new TagSelectBean(strings, series));
            holder.getVb().tvContent.setBackgroundResource(R.drawable.my_tag_radius_select);
            holder.getVb().tvContent.setTextColor(Color.parseColor("#BC63FA"));
            // The callback fires during binding, so setCallBack must be called before any
            // single-mode pick.
            this.callBack.onItemUpdate(series, item.getId(),true, "insert");
        }
    }

    @Override
    public int getHeaderViewCount() {
        return super.getHeaderViewCount();
    }


    /**
     * action is "insert" or "del" as sent by this adapter, and single tells which mode produced
     * the change.
     */
    public interface OnItemChangeCallBack {
        void onItemUpdate(String series, String id, boolean single, String action);
    }
}
