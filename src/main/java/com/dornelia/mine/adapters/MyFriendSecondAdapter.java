/*
 * Binds the friends inside one tier. Each cell combines the tier-wide frame and grade images from
 * the MyFriendResp given to the constructor with the friend's own avatar, score and nickname.
 */
package com.dornelia.mine.adapters;

import com.common.script.utils.ImageLoad;
import com.dornelia.base.adapter.holder.BaseViewHolder;
import com.dornelia.base.adapter.simple.BaseListAdapter;
import com.dornelia.mine.beans.resp.MyFriendResp;
import com.dornelia.mine.databinding.MyAdapterFriendSecondItemBinding;

public class MyFriendSecondAdapter extends BaseListAdapter<MyAdapterFriendSecondItemBinding, MyFriendResp.ListBean> {

    private final MyFriendResp resp;

    public MyFriendSecondAdapter(MyFriendResp resp) {
        this.resp = resp;
    }

    @Override
    public void onBindListViewHolder(BaseViewHolder<MyAdapterFriendSecondItemBinding> holder, MyFriendResp.ListBean resp) {
        // this.resp is the tier, while the parameter resp is the friend being bound.
        ImageLoad.loadImage(holder.getVb().imgHeadBg,this.resp.getImgUrl());
        ImageLoad.loadImage(holder.getVb().imgHead,resp.getHeadimgUrl());
        ImageLoad.loadImage(holder.getVb().imgGrade,this.resp.getGradeUrl());
        holder.getVb().tvGrade.setText(resp.getRvalue()+"分");
        // A null nickname skips setting the name text.
        if (resp.getNickName() != null) {
            // Names longer than six characters are cut to their first four characters plus "..",
            // so a seven-character name shows four characters and two dots.
            if (resp.getNickName().length() > 6) {
                String name = resp.getNickName().substring(0,4)+"..";
                holder.getVb().tvName.setText(name);
            } else {
                holder.getVb().tvName.setText(resp.getNickName());
            }
        }
    }
}
