/*
 * Shows a two-seat room placeholder inside `body` and fills the seats from the cached room data
 * for `roomId`. The binding is inflated lazily and attached in `init`, where the right seat's
 * click handler is also set up. Each `onInfoChange` call first empties both seats, then places the
 * host on the left and the other user on the right. It finishes with `clearSeat`, which resets any
 * seat still unassigned. Taps on the right seat call `inviteFriend` only while that seat has no
 * player.
 */
package com.plugin.game.contents.games.view.scriptsv4

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.view.scripts.IRoomScript
import com.plugin.game.databinding.RoomEmptyV4Binding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.log
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.interact.game.bean.RoomUser

class RoomEmpty4View(
    private val context: IUIContext,
    private val body: ViewGroup,
    private val roomId: String,
    private val inviteFriend: () -> Unit
) : IUIContext by context, IRoomScript {

    /**
     * Inflated on first access, which happens in `init`, so the layout exists before any seat
     * update.
     */
    private val emptyBindingDelegate = UILazyDelegate(this) {
        RoomEmptyV4Binding.inflate(context.layoutInflater)
    }

    private fun getEmptyBinding() = emptyBindingDelegate.value

    private var leftPlayer: RoomUser? = null
    private var rightPlayer: RoomUser? = null

    init {
        // -1 is MATCH_PARENT, so the placeholder fills the container in both directions.
        body.addView(getEmptyBinding().root, FrameLayout.LayoutParams(-1, -1))
        // Tapping the empty right seat invites a friend; clicks within 300 ms are ignored
        getEmptyBinding().playerRight.player.setOnClickListener(object : View.OnClickListener {
            // Updated on every tap, even ignored ones, so a steady stream of taps stays blocked.
            // Taps at t, t+200 and t+400 ms pass only the first, since each gap from the previous
            // tap is 200 ms.
            private var timestamp = 0L
            override fun onClick(v: View) {
                val current = System.currentTimeMillis()
                if (getEmptyBinding().playerRight.player.isClickable) {
                    if (current - timestamp >= 300) {
                        if (rightPlayer == null) {
                            inviteFriend.invoke()
                        }
                    }
                }
                timestamp = current
            }
        })
    }


    override fun onSelect(reload: Boolean?) {

    }

    override val seriesType: Int get() {
        return -1
    }

    override fun onSeries(
        series: Series,
        script: SeriesScript,
        character: SeriesScriptCharacter
    ) {

    }

    override fun onInfoChange() {
        log("初始话空房间占位！", TAG)
        // Seats are cleared first so that a user who has left is not kept from an earlier update.
        leftPlayer = null
        rightPlayer = null
        CacheData.getHallManager(roomId).roomData?.let {
            val roomUserList = it.roomUserList
            if (ArrayUtils.isNotEmpty(roomUserList)) {
                // Only the first two users are read. If both have the same host flag, the second
                // overwrites the seat the first was given.
                initPlayerLocal(roomUserList[0]!!)
                if (roomUserList.size > 1) {
                    initPlayerLocal(roomUserList!![1]!!)
                }
            }
        }
        // Runs after assignment, so only seats left null are reset; when `roomData` is null, both
        // seats are reset.
        clearSeat()
    }

    private fun initPlayerLocal(bean: RoomUser) {
        // Seat side comes from the host flag, not from list position.
        if (bean.isHost) {
            leftPlayer = bean
            getEmptyBinding().leftName.text = bean.name
            ImageLoad.loadImage(
                getEmptyBinding().playerLeft.player, bean.headImgUrl,
                ImageLoad.headerDefault(), ImageLoad.headerDefault()
            )
        } else {
            rightPlayer = bean
            getEmptyBinding().rightName.text = bean.name
            ImageLoad.loadImage(
                getEmptyBinding().playerRight.player, bean.headImgUrl,
                ImageLoad.headerDefault(), ImageLoad.headerDefault()
            )

            //占用后隐藏邀请图标
            getEmptyBinding().tagInvite.isGone = true
        }
    }


    private fun clearSeat() {
        if (leftPlayer == null) {
            getEmptyBinding().leftName.text = ""
            getEmptyBinding().playerLeft.player.setImageResource(R.drawable.room_ic_no_player)
        }
        if (rightPlayer == null) {
            getEmptyBinding().rightName.text = ""
            getEmptyBinding().playerRight.player.setImageResource(R.drawable.room_ic_no_player)
            // The invite tag is shown here only for an empty right seat; `initPlayerLocal` hides
            // it once the seat is taken.
            getEmptyBinding().tagInvite.isVisible = true
        }
    }

    override fun waitFindFriend(timer: Int) {
        //什么都不干
    }



    companion object {
        private const val TAG = "RoomEmptyView"
    }
}
