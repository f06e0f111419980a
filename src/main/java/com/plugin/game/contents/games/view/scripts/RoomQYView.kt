/*
 * Shows a two-seat room screen: the layout is added to the given body, the host takes the left
 * seat and any other member the right, and the chosen script's cover and title are shown. Room
 * members and their ready state come from the cached hall manager for roomId each time
 * onInfoChange runs. The start and cancel buttons send a prepare request through IMateApiService,
 * and the reply sets hasPrepare, which decides which of the two buttons is visible.
 */
package com.plugin.game.contents.games.view.scripts

import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.common.script.utils.ArrayUtils
import com.common.script.utils.DataConversion
import com.common.script.utils.ImageLoad
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.mate.IMateApiService
import com.plugin.game.databinding.RoomQyBinding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.log
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.widget.shape.ShapeTextView
import com.dornelia.interact.game.bean.RoomUser
import com.dornelia.interact.login.ILoginInteract

class RoomQYView(
        private val context: IUIContext,
        private val body: ViewGroup,
        private val roomId: String,
) : IRoomScript, IUIContext by context {
    companion object {
        private const val TAG = "RoomQYView"
    }

    private val uid = ILoginInteract.uId
    private var series: Series? = null
    private var seriesScript: SeriesScript? = null
    /**
     * Inflated on first use through the context's layoutInflater; that first use is in init, which
     * attaches it to body.
     */
    private val roomQyBinding by UILazyDelegate(this) { RoomQyBinding.inflate(layoutInflater) }
    // 所用玩家信息
    private var leftPlayer: RoomUser? = null
    private var rightPlayer: RoomUser? = null

    init {
        // -1 for both sizes is MATCH_PARENT, so the layout fills body.
        body.addView(roomQyBinding.root, FrameLayout.LayoutParams(-1, -1))
        roomQyBinding.startGame.setOnClickListener(object : View.OnClickListener {
            var timestamp = 0L
            val clickInterval = 300L
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce: timestamp is updated even when a click is ignored, so taps at 0, 200
                // and 400 ms fire only once, because each later tap is within 300 ms of the one
                // before.
                if (v.isClickable && currentTimeMillis - timestamp >= clickInterval) {
                    // The cast assumes the button is a ShapeTextView.
                    onClick(v as ShapeTextView)

                }
                timestamp = currentTimeMillis
            }

            private fun onClick(view: ShapeTextView) {
                sendPrepare(1)
            }
        })

        roomQyBinding.cancel.setOnClickListener(object : View.OnClickListener {
            var timestamp = 0L
            val clickInterval = 300L
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (v.isClickable && currentTimeMillis - timestamp >= clickInterval) {
                    onClick(v as ShapeTextView)

                }
                timestamp = currentTimeMillis
            }

            private fun onClick(view: ShapeTextView) {
                sendPrepare(0)
            }
        })
    }

    /**
     * True when this user is marked ready. onInfoChange sets it from room data, and sendPrepare
     * sets it from the server reply.
     */
    private var hasPrepare = false

    override fun onInfoChange() {
        log("初始话空房间占位！", TAG)
        // Seats are reset first so that clearSeat blanks any seat whose user is no longer in the
        // list.
        leftPlayer = null
        rightPlayer = null
        if (CacheData.getHallManager(roomId).roomData != null) {
            CacheData.getHallManager(roomId).roomData!!.roomUserList.also {
                if (ArrayUtils.isNotEmpty(it)) {
                    // Only the first two users are read. Each one's seat depends on isHost, not on
                    // list order, so two non-hosts would both go to the right seat and the second
                    // would win.
                    val it0 = it[0]
                    initPlayerLocal(it0)
                    if (it.size > 1) {//两个人都在
                        val it1 = it[1]
                        initPlayerLocal(it1)
                    }
                }
            }
        }
        clearSeat()

        // If the room data is null or the current uid is not in the list, this user counts as not
        // ready.
        hasPrepare = (CacheData.getHallManager(roomId)?.roomData?.roomUserList?.find {
            it.getuId() == uid
        })?.isPrepared ?: false
        refreshPrepare()
    }

    private fun refreshPrepare() {
        // Exactly one of the two buttons is visible at any time.
        roomQyBinding.startGame.isVisible = !hasPrepare
        roomQyBinding.cancel.isVisible = hasPrepare
    }

    private fun initPlayerLocal(bean: RoomUser) {
        // A null isHost counts as not host and goes to the right seat.
        if (bean.isHost == true) {
            leftPlayer = bean
            roomQyBinding.leftName.text = bean.name
            ImageLoad.loadImage(roomQyBinding.playerLeft.player, bean.headImgUrl, ImageLoad.headerDefault(), ImageLoad.headerDefault())
        } else {
            rightPlayer = bean
            roomQyBinding.rightName.text = bean.name
            ImageLoad.loadImage(roomQyBinding.playerRight.player, bean.headImgUrl, ImageLoad.headerDefault(), ImageLoad.headerDefault())
        }
    }

    /**
     * Only seats left unfilled by this pass are reset to an empty name and the default head image.
     */
    private fun clearSeat() {
        if (leftPlayer == null) {
            roomQyBinding.leftName.text = ""
            roomQyBinding.playerLeft.player.setImageResource(ImageLoad.headerDefault())
        }
        if (rightPlayer == null) {
            roomQyBinding.rightName.text = ""
            roomQyBinding.playerRight.player.setImageResource(ImageLoad.headerDefault())
        }
    }

    override fun onSeries(series: Series, script: SeriesScript, character: SeriesScriptCharacter) {
        this.series = series
        this.seriesScript = script
        ImageLoad.loadImage(roomQyBinding.scriptCover, this.seriesScript?.coverUrl)
        roomQyBinding.scriptName.text = script.title
    }

    /**
     * A fixed type value reported to IRoomScript callers for this view.
     */
    override val seriesType: Int
        get() = 3

    /**
     * This view does nothing on select or friend-wait events.
     */
    override fun onSelect(reload: Boolean?) {
    }

    override fun waitFindFriend(timer: Int) {
    }

    internal fun sendPrepare(type: Int) {
        val arrayMapOf = ArrayMap<String, Any>()
        arrayMapOf["uId"] = ILoginInteract.uId
        arrayMapOf["type"] = type//0取消准备1==准备
        arrayMapOf["roomId"] = roomId
        // Message type 16 carries the serialized map, and the callback is bound to this view's
        // lifecycle.
        IMateApiService.sendMsg(lifecycle, 16, DataConversion.conToString(arrayMapOf)) {
            // A code of 200 or 20006 counts as success. Any other code sets hasPrepare to false,
            // even for a failed cancel, so the start button reappears.
            if (it.code == 200 || it.code == 20006) {
                hasPrepare = type == 1
                log("准备${hasPrepare}", TAG)
            } else {
                hasPrepare = false
                log("准备失败！请稍后再试", TAG)
            }
            refreshPrepare()
        }


    }

}
