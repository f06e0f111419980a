/*
 * Binds each achievement record into a list row showing the series and chapter names, the
 * formatted creation time, two avatar images and a signed coin amount. The sign comes from one
 * adapter-wide type field, so changing it through setCustomer changes the sign on every row at
 * once.
 */
package com.dornelia.mine.adapters;

import com.common.script.utils.DateUtil;
import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.resp.MyAchievementResp;
import com.dornelia.mine.databinding.MyAdapterAchieveMentItemBinding;

public class MyAchieveMentAdapter extends BaseListAdapter<MyAdapterAchieveMentItemBinding, MyAchievementResp.ListBean> {

    /**
     * Starts at 1, so rows show coin gains until setCustomer passes another value.
     */
    private int type = 1;

    /**
     * Stores the type and calls notifyDataSetChanged so rows already on screen are rebound with
     * the new sign; the list data itself stays unchanged.
     */
    public void setCustomer(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterAchieveMentItemBinding> holder, MyAchievementResp.ListBean resp) {
        // For series "A" and chapter "B" the row text reads "A B".
        String content = resp.getSeriesName() + " " + resp.getChapterName();
        holder.getVb().tvCenterLeft.setText(content);
        holder.getVb().tvBottom.setText(DateUtil.getCrashYMDHMS(resp.getCreateTime()));
        ImageLoad.loadImage(holder.getVb().tvImgItem1, resp.getUserHeadUrl());
        ImageLoad.loadImage(holder.getVb().tvImgItem2, resp.getOtherUserHeadUrl());
        // type 1 shows the coins as a gain, any other type as a loss
        if (type == 1) {
            holder.getVb().tvCenterRight.setText("+" + resp.getCoin());
        } else {
            holder.getVb().tvCenterRight.setText("-" + resp.getCoin());
        }
    }
}
