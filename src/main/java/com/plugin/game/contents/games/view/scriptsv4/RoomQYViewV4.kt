/*
 * A two-seat room screen: it adds its layout to body, puts the host in the left seat and another
 * user in the right seat, and switches between a matching button and a start/cancel pair of
 * prepare buttons. onInfoChange rebuilds both seats from the hall manager's room data and reads
 * this user's prepared flag. sendPrepare sends the prepare request and updates that flag from the
 * reply. Both paths end in refreshPrepare, which picks the visible button. Taps on the buttons and
 * the right avatar are ignored if they come within 300 ms of the previous tap.
 */
package com.plugin.game.contents.games.view.scriptsv4

import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.common.script.utils.ArrayUtils
import com.common.script.utils.DataConversion
import com.common.script.utils.ImageLoad
import com.common.script.views.CircleImageView
import com.plugin.game.R
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.view.scripts.IRoomScript
import com.plugin.game.contents.mate.IMateApiService
import com.plugin.game.contents.mate.MatingConditionDialog
import com.plugin.game.databinding.RoomQyV4Binding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.log
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.widget.shape.ShapeTextView
import com.dornelia.interact.game.bean.RoomUser
import com.dornelia.interact.login.ILoginInteract

class RoomQYViewV4(
    private val uiContext: IUIContext,//上下文对象
    private val body: ViewGroup,//根布局
    private val roomId: String,
    private val scriptName: (String) -> Unit,
    private val invite: () -> Unit,
    private val otherInfo: (uId: Long) -> Unit
) : IRoomScript, IUIContext by uiContext {

    override val seriesType: Int
        get() = 3
    /**
     * The binding is inflated on first access, which is the addView call in init.
     */
    private val roomQyBinding by UILazyDelegate(this) { RoomQyV4Binding.inflate(uiContext.layoutInflater) }

    private var series: Series? = null
    private var seriesScript: SeriesScript? = null
    private var leftPlayer: RoomUser? = null//房主
    private var rightPlayer: RoomUser? = null//对面
    /**
     * Set by onInfoChange from room data and by sendPrepare from the reply; refreshPrepare reads
     * it.
     */
    private var hasPrepare = false//是否准备
    /**
     * Read once at construction; sendPrepare reads ILoginInteract.uId again on each call.
     */
    private val uid = ILoginInteract.uId

    init {
        // -1 is MATCH_PARENT, so the layout fills body in both directions.
        body.addView(roomQyBinding.root, FrameLayout.LayoutParams(-1, -1))
        roomQyBinding.startMate.setOnFastClickListener {
            val activity = this.activity
                ?: throw IllegalStateException("this $this not attached to an activity.")
            MatingConditionDialog(activity) {
                // Whatever the dialog returns is passed to this room's hall manager.
                CacheData.getHallManager(roomId).exitToMate(it)
            }.show()
        }
        roomQyBinding.startGame.setOnFastClickListener {
            //开始
            sendPrepare(1)
        }
        roomQyBinding.cancel.setOnFastClickListener {
            //取消
            sendPrepare(0)
        }
        roomQyBinding.playerRight.player.setOnFastClickListener {
            //邀请
            if (rightPlayer == null) {
                invite.invoke()
            } else {
                otherInfo.invoke(rightPlayer!!.getuId())
            }
        }
    }

    // 防重复点击，间隔 300ms
    private fun ShapeTextView.setOnFastClickListener(callback: (view: ShapeTextView) -> Unit) {
        // Each button keeps its own timestamp in this closure.
        var timestamp = 0L
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                if (this@setOnFastClickListener.isClickable && nowTime - timestamp >= 300) {
                    callback.invoke(this@setOnFastClickListener)
                }
                // Updated even on ignored taps. Example: taps at 0, 200 and 400 ms fire only the
                // first, because each gap is 200 ms.
                timestamp = nowTime
            }
        })
    }

    /**
     * Same debounce for the avatar image view.
     */
    private fun CircleImageView.setOnFastClickListener(callback: (view: CircleImageView) -> Unit) {
        var timestamp = 0L
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                if (this@setOnFastClickListener.isClickable && nowTime - timestamp >= 300) {
                    callback.invoke(this@setOnFastClickListener)
                }
                timestamp = nowTime
            }
        })
    }

    override fun onInfoChange() {
        "初始话空房间占位！".log(TAG)
        // Both seats are cleared before reading, so a user who has left does not stay in a seat.
        leftPlayer = null
        rightPlayer = null
        val data = CacheData.getHallManager(roomId).roomData
        if (data != null) {
            val roomData = CacheData.getHallManager(roomId).roomData!!
            val roomUserList = roomData.roomUserList
            if (ArrayUtils.isNotEmpty(roomUserList)) {
                if (roomUserList.size < 2) {
                    //切换开始匹配
                    roomQyBinding.startMate.visibility = View.VISIBLE
                    roomQyBinding.startGame.visibility = View.GONE
                    roomQyBinding.cancel.visibility = View.GONE
                } else {
                    // Start and cancel are not set here; refreshPrepare chooses between them
                    // below.
                    roomQyBinding.startMate.visibility = View.GONE
                }
                //显示用户信息
                val bean = roomUserList[0]
                initPlayerLocal(bean)
                if (roomUserList.size > 1) {
                    val bean1 = roomUserList[1]
                    initPlayerLocal(bean1)
                }
            }
        }

        clearSeat()
        hasPrepare =
            CacheData.getHallManager(roomId)?.roomData?.roomUserList?.find { it.getuId() == uid }?.isPrepared == true

        refreshPrepare()
    }

    private fun initPlayerLocal(bean: RoomUser) {
        // Both seats use the default header image for the two fallback arguments of loadImage.
        if (bean.isHost) {//房主
            leftPlayer = bean
            roomQyBinding.leftName.text = leftPlayer?.name
            ImageLoad.loadImage(
                roomQyBinding.playerLeft.player,
                leftPlayer?.headImgUrl,
                ImageLoad.headerDefault(),
                ImageLoad.headerDefault()
            )
        } else {
            rightPlayer = bean
            roomQyBinding.rightName.text = rightPlayer?.name
            ImageLoad.loadImage(
                roomQyBinding.playerRight.player,
                rightPlayer?.headImgUrl,
                ImageLoad.headerDefault(),
                ImageLoad.headerDefault()
            )
            //隐藏邀请按钮
            roomQyBinding.tagInvite.visibility = View.GONE
        }
    }


    /**
     * 重置入座位
     */
    private fun clearSeat() {
        // Only seats left null by onInfoChange are reset; an empty right seat shows the invite tag
        // again.
        if (leftPlayer == null) {
            roomQyBinding.leftName.text = ""
            roomQyBinding.playerLeft.player.setImageResource(R.drawable.room_ic_no_player)
        }

        if (rightPlayer == null) {
            roomQyBinding.rightName.text = ""
            roomQyBinding.playerRight.player.setImageResource(R.drawable.room_ic_no_player)
            roomQyBinding.tagInvite.visibility = View.VISIBLE
        }
    }

    override fun onSelect(reload: Boolean?) {
    }

    override fun onSeries(
        series: Series,
        script: SeriesScript,
        character: SeriesScriptCharacter
    ) {
        this.series = series
        this.seriesScript = script
        // Example: seriesName "S", chapterName "2", title "T" give "S 2-T".
        scriptName.invoke("${series.seriesName} ${script.chapterName}-${script.title}")
    }

    private fun refreshPrepare() {
        // While matching is shown, start and cancel stay hidden. Otherwise exactly one is visible:
        // start when not prepared, cancel when prepared.
        if (roomQyBinding.startMate.visibility != View.VISIBLE) {
            roomQyBinding.startGame.visibility = if (!hasPrepare) View.VISIBLE else View.GONE
            roomQyBinding.cancel.visibility = if (!hasPrepare) View.GONE else View.VISIBLE
        }
    }

    override fun waitFindFriend(timer: Int) {

    }

    private fun sendPrepare(type: Int) {
        val map: ArrayMap<String, Any> = ArrayMap()
        // The request carries the current user's id, the type and the room id, converted to a
        // string by DataConversion.
        val uId = ILoginInteract.uId
        map["uId"] = uId
        map["type"] = type
        map["roomId"] = roomId
        IMateApiService.sendMsg(lifecycle, 16, DataConversion.conToString(map), {
            // 200 and 20006 both count as success. Any other code resets hasPrepare to false, even
            // for a cancel.
            if (it.code == 200 || it.code == 20006) {
                hasPrepare = type == 1
                "准备$hasPrepare".log(TAG)
            } else {
                hasPrepare = false
                "准备失败！请稍后再试".log(TAG)
            }
            refreshPrepare()
        })
    }

    companion object {
        /**
         * Tag for this class's log calls.
         */
        private const val TAG = "RoomQYView"
    }
}
