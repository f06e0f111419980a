/*
 * Binds the inner items of a friend imprint row. Each item shows a series cover image and its
 * imprint coin amount followed by a fixed suffix, so an amount of 12 is shown as "12值".
 */
package com.dornelia.mine.adapters;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.resp.MyFriendBrandResp;
import com.dornelia.mine.databinding.MyAdapterFriendBrandContentBinding;

public class MyFriendBrandSecondAdapter extends BaseListAdapter<MyAdapterFriendBrandContentBinding, MyFriendBrandResp.ListBean.ImprintCoinInfoDTOSBean> {


    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterFriendBrandContentBinding> holder, MyFriendBrandResp.ListBean.ImprintCoinInfoDTOSBean resp) {
        ImageLoad.loadImage(holder.getVb().imgItemTitle, resp.getSeriesCoverUrl());
        String content = resp.getImprintCoins() + "值";
        holder.getVb().tvCount.setText(content);
    }
}
