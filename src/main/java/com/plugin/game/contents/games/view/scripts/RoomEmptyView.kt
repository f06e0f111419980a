/*
 * Placeholder for a room with no series view. It fills body with its own layout as soon as it is
 * built. onInfoChange reads the room's user list from the hall manager in CacheData and puts the
 * host in the left seat and another user in the right seat. It then blanks any seat that was left
 * empty. The other interface callbacks do nothing here.
 */
package com.plugin.game.contents.games.view.scripts

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.databinding.RoomEmptyBinding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.log
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.interact.game.bean.RoomUser

/**
 * 没有玩家的时候显示占位
 */
class RoomEmptyView(
    context: IUIContext,
    private val body: ViewGroup,
    private val roomId: String
) : IRoomScript,
    IUIContext by context {
    override val seriesType: Int = -1
    private var leftPlayer: RoomUser? = null
    private var rightPlayer: RoomUser? = null
    /**
     * Inflated on first access through UILazyDelegate; the init block below makes that first
     * access.
     */
    private val emptyBinding by UILazyDelegate(this) {
        RoomEmptyBinding.inflate(layoutInflater)
    }

    init {
        // -1 is MATCH_PARENT, so the placeholder fills body in both directions.
        body.addView(emptyBinding.root, FrameLayout.LayoutParams(-1, -1))
    }

    override fun waitFindFriend(timer: Int) {
    }

    override fun onSeries(series: Series, script: SeriesScript, character: SeriesScriptCharacter) {
    }

    override fun onSelect(reload: Boolean?) {
    }

    override fun onInfoChange() {
        log("初始话空房间占位！", TAG)
        // Reset first so that users from an earlier call do not stay seated; clearSeat then blanks
        // any seat not filled again.
        leftPlayer = null
        rightPlayer = null
        if (CacheData.getHallManager(roomId).roomData != null) {
            val players = CacheData.getHallManager(roomId).roomData!!.roomUserList
            // Only the first two users are read. For [guest A, host B], B goes left and A goes
            // right. If neither is host, both go right, the second wins and the left seat is
            // blanked.
            if (ArrayUtils.isNotEmpty(players)) {
                val bean: RoomUser = players[0]
                initPlayerLocal(bean)
                if (players.size > 1) {
                    val bean2: RoomUser = players[1]
                    initPlayerLocal(bean2)
                }
            }
        }
        clearSeat()
    }

    private fun initPlayerLocal(userBean: RoomUser) {
        // The seat comes from isHost, not from the user's place in the list.
        if (userBean.isHost) {
            leftPlayer = userBean
            emptyBinding.leftName.text = userBean.name
            ImageLoad.loadImage(
                emptyBinding.playerLeft.player as ImageView?,
                userBean.headImgUrl,
                ImageLoad.headerDefault(),
                ImageLoad.headerDefault()
            )
        } else {
            rightPlayer = userBean

            emptyBinding.rightName.text = userBean.name
            ImageLoad.loadImage(
                emptyBinding.playerRight.player as ImageView?,
                userBean.headImgUrl,
                ImageLoad.headerDefault(),
                ImageLoad.headerDefault()
            )

        }
    }

    /**
     * An empty seat gets an empty name and the default head image.
     */
    private fun clearSeat() {
        if (leftPlayer == null) {
            emptyBinding.leftName.text = ""
            emptyBinding.playerLeft.player.setImageResource(ImageLoad.headerDefault())
        }
        if (rightPlayer == null) {
            emptyBinding.rightName.text = ""
            emptyBinding.playerRight.player.setImageResource(ImageLoad.headerDefault())
        }
    }

    companion object {
        private const val TAG = "RoomEmptyView"
    }
}
