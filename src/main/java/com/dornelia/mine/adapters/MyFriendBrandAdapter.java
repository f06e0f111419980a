/*
 * Binds one friend's imprint summary per row: avatar, nickname, a count of the series that hold
 * imprints, and an online indicator. Each bind also creates a fresh MyFriendBrandSecondAdapter for
 * the row and fills it with the same imprint entries that the description counts.
 */
package com.dornelia.mine.adapters;

import android.view.View;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.resp.MyFriendBrandResp;
import com.dornelia.mine.databinding.MyAdapterFriendBrandTitleBinding;

public class MyFriendBrandAdapter extends BaseListAdapter<MyAdapterFriendBrandTitleBinding, MyFriendBrandResp.ListBean> {

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterFriendBrandTitleBinding> holder, MyFriendBrandResp.ListBean resp) {
        ImageLoad.loadImage(holder.getVb().imgHeader, resp.getUserHeadUrl());
        holder.getVb().tvName.setText(resp.getNickName());
        // The count is the size of the imprint list, so a friend with imprints in three series
        // gets the number 3 in this text.
        String content = "累积" + resp.getImprintCoinInfoDTOS().size() + "个系列的好友印记";
        holder.getVb().tvDesc.setText(content);
        // Both online views are set in each branch, so a recycled row never keeps the previous
        // friend's state.
        if (resp.isOnlineState()) {
            holder.getVb().imgOnline.setVisibility(View.VISIBLE);
            holder.getVb().tvOnlineText.setVisibility(View.VISIBLE);
        } else {
            holder.getVb().imgOnline.setVisibility(View.GONE);
            holder.getVb().tvOnlineText.setVisibility(View.GONE);
        }
        // A new inner adapter is built on every bind instead of reused, so the inner list holds
        // only this row's entries.
        MyFriendBrandSecondAdapter adapter = new MyFriendBrandSecondAdapter();
        holder.getVb().recyclerSecondBrandContent.setAdapter(adapter);
        adapter.notifyDataSetChanged(resp.getImprintCoinInfoDTOS());
    }
}
