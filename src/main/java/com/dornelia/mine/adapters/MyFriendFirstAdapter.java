/*
 * Binds one friend tier per row: background and title images, a caption with the tier's lower
 * bound, and a nested MyFriendSecondAdapter that holds the tier's friends. The tier itself is
 * passed to the nested adapter so that each friend cell can draw the tier's frame and grade
 * images.
 */
package com.dornelia.mine.adapters;

import android.view.View;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.resp.MyFriendResp;
import com.dornelia.mine.databinding.MyAdapterFriendFirstItemBinding;

public class MyFriendFirstAdapter extends BaseListAdapter<MyAdapterFriendFirstItemBinding, MyFriendResp> {

    /**
     * Overwritten on every bind, so it holds whichever tier was bound last.
     */
    private MyFriendResp resp;

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterFriendFirstItemBinding> holder, MyFriendResp resp) {
        this.resp = resp;
        ImageLoad.loadImage(holder.getVb().imgBg,resp.getBigBgUrl());
        ImageLoad.loadImage(holder.getVb().imgTitle,resp.getBgUrl());
        // A tier with lower value 50 gets a caption ending in "≥50".
        holder.getVb().tvTitle.setText("挚友值≥"+resp.getLowerValue());
        MyFriendSecondAdapter adapter = new MyFriendSecondAdapter(resp);
        holder.getVb().recyclerTagItem.setAdapter(adapter);
        adapter.notifyDataSetChanged(resp.getList());
        // An empty tier shows the default text; the else branch hides it again on recycled rows.
        if (resp.getList().size() == 0) holder.getVb().tvDefalutText.setVisibility(View.VISIBLE);
        else holder.getVb().tvDefalutText.setVisibility(View.GONE);
    }
}
