/*
 * Binds one row of the invite-friend list from a GameSearchUserListResp: avatar, name, gender
 * icon, a level badge, up to three mutual tags and an Invite/Invited button pair. The owner fills
 * invitedUidList with uids that were already invited, and each bind reads it to pick which button
 * shows. Tapping Invite passes the row's uid to the invite callback from the constructor and
 * switches that row's views to the Invited state.
 */
package com.plugin.game.adapters

import android.text.TextUtils
import android.view.View

import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.GameSearchUserListResp
import com.plugin.game.databinding.GameDialogInviteFriendItemBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter

class GameInviteFriendAdapter(private val invite: (uid: Long) -> Unit) :
    BaseListAdapter<GameDialogInviteFriendItemBinding, GameSearchUserListResp>() {

    /**
     * Uids whose rows bind in the Invited state; it is read only in onBindListViewHolder, so an
     * entry added later shows on the row's next bind.
     */
    val invitedUidList = ArrayList<Long>()

    // 0 1 2
    private val levelListBg = intArrayOf(
        R.drawable.game_gradient_red_bg,
        R.drawable.game_gradient_blue_bg,
        R.drawable.game_gradient_yellow_bg,
    )

    override val headerViewCount: Int
        get() = super.headerViewCount


    override fun onBindListViewHolder(
        holder: BaseViewHolder<GameDialogInviteFriendItemBinding>,
        resp: GameSearchUserListResp
    ) {

        ImageLoad.loadImage(holder.vb.imgHeader, resp.headimgUrl)
        holder.vb.tvName.text= resp.nickName
        holder.vb.tvFriendLevel.text= resp.levelDesc
        holder.vb.imgGender.setImageResource(if (resp.gender == "M") com.common.script.R.drawable.my_boy else com.common.script.R.drawable.my_girl)
        if (!TextUtils.isEmpty(resp.levelDesc)) {
            // The badge colour cycles through the three backgrounds by rlevel, e.g. rlevel 4 gives
            // 4 % 3 = 1, the blue one; with no level text the background is cleared.
            holder.vb.tvFriendLevel.setBackgroundResource(levelListBg[resp.rlevel % 3]);
        } else {
            holder.vb.tvFriendLevel.setBackgroundResource(0);
        }
        // All three tag views are hidden first because rows are reused, so a row with fewer tags
        // never keeps text from an earlier bind.
        holder.vb.tvTagItem1.visibility = View.GONE
        holder.vb.tvTagItem2.visibility = View.GONE
        holder.vb.tvTagItem3.visibility = View.GONE
        if (!TextUtils.isEmpty(resp.mutualTag)) {
            // Trailing empty pieces are dropped, so "a,b," yields two tags, and pieces past the
            // third, as in "a,b,c,d", are not shown.
            val split =
                resp.mutualTag.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            split.forEachIndexed { index, s ->
                if (index == 0) {
                    holder.vb.tvTagItem1.visibility = View.VISIBLE
                    holder.vb.tvTagItem1.text = s
                }
                if (index == 1) {
                    holder.vb.tvTagItem2.visibility = View.VISIBLE
                    holder.vb.tvTagItem2.text = s
                }
                if (index == 2) {
                    holder.vb.tvTagItem3.visibility = View.VISIBLE
                    holder.vb.tvTagItem3.text = s
                }
            }
        }


        if (invitedUidList.contains(resp.uid)) {
            holder.vb.tvInvite.visibility = View.GONE
            holder.vb.tvInvited.visibility = View.VISIBLE
        } else {
            holder.vb.tvInvite.visibility = View.VISIBLE
            holder.vb.tvInvited.visibility = View.GONE
            holder.vb.tvInvite.setOnClickListener {
                invite.invoke(resp.uid)
                holder.vb.tvInvite.visibility = View.GONE
                holder.vb.tvInvited.visibility = View.VISIBLE
            }
        }

    }
}
