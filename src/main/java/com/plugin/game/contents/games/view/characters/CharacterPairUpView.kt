/*
 * Shows a two-character pairing screen: two script characters side by side, the room users seated
 * in them, and start/cancel buttons for the current user's ready state. Data comes from the hall
 * manager cached under roomId: setCharacters loads the series script, and onScript fills both
 * character cards and then seats users by matching each user's drId to a character. Tapping a card
 * either calls ScriptDrameConn to put the opposite occupant into an empty seat or sends a
 * seat-swap request, reporting the occupant's name through switchRole on success. Ready requests
 * go through onPrepared, while refreshPrepare redraws the button state.
 */
package com.plugin.game.contents.games.view.characters

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.PlayersBean
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.databinding.ScriptLayoutCharacterPairUpBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.interact.game.bean.RoomUser
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog

class CharacterPairUpView : ScriptPrepareView {

    constructor(context: Context, switchRole: (String) -> Unit) : this(context, null, switchRole)

    constructor(context: Context, set: AttributeSet?, switchRole: (String) -> Unit) :
            this(context, set, 0, switchRole)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        switchRole: (String) -> Unit
    ) :
            super(context, attrs, defStyleAttr) {
        // switchRole is assigned here because it arrives as a constructor argument;
        // refreshPrepare(false) is also the first access to viewBinding, so the layout is inflated
        // and attached at this point.
        this.switchRole = switchRole
        refreshPrepare(false)

        viewBinding.start.setOnClickListener {
            onPrepared(true)
        }
        viewBinding.cancel.setOnClickListener {
            onPrepared(false)
        }

        viewBinding.characterOne.setOnClickListener {
            // Card taps are ignored while the cached room status equals 4 or no room data is
            // cached.
            CacheData.getHallManager(roomId)?.roomData?.let {
                if (it.status.toInt() != 4) {
                    changeRole(leftPreparePlayer, rightPreparePlayer, leftCharacter)
                }
            }
        }

        viewBinding.characterTwo.setOnClickListener {
            CacheData.getHallManager(roomId)?.roomData?.let {
                if (it.status.toInt() != 4) {
                    changeRole(rightPreparePlayer, leftPreparePlayer, rightCharacter)
                }
            }
        }
    }

    /**
     * Inflated on first access with attachToParent true, so the layout is added as this view's
     * child exactly once.
     */
    private val viewBinding: ScriptLayoutCharacterPairUpBinding by lazy {
        ScriptLayoutCharacterPairUpBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    private var leftPreparePlayer: RoomUser? = null

    /**
     * Read once at construction; the comparisons in initPlayerSeat and changeRole use this
     * snapshot.
     */
    private val currentUid: Long = ILoginInteract.uId

    private lateinit var switchRole: (String) -> Unit

    // 角色占位信息
    private var leftCharacter: SeriesScriptCharacter? = null
    private var rightCharacter: SeriesScriptCharacter? = null
    private var rightPreparePlayer: RoomUser? = null

    override fun onScript(scriptBean: SeriesScript) {
        super.onScript(scriptBean)
        refreshPrepare(false)
        setPrice(scriptBean.isHave, scriptBean.price)
        // Order matters: leftCharacter and rightCharacter must be set before initCurrentPlayer,
        // whose seat matching dereferences both with !!.
        initScriptCharacters(scriptBean.dramaRoleDTOS)
        initCurrentPlayer(-1)
    }

    override fun onPrepared(prepare: Boolean) {
        // Does nothing until a lifecycle is attached; a ready request then goes through
        // checkGoldIsEnough first, while cancelling sends prepare value 0 directly.
        if (lifecycle == null) return
        if (prepare) {
            checkGoldIsEnough()
        } else {
            sendPrepare(0)
        }

    }

    override fun refreshPrepare(prepare: Boolean) {
        super.refreshPrepare(prepare)
        SLog.d(TAG, "玩家准备状态:$prepare")
        if (prepare) {
            userPrepared = true
            viewBinding.start.visibility = GONE
            viewBinding.cancel.visibility = VISIBLE
        } else {
            userPrepared = false
            viewBinding.start.visibility = VISIBLE
            viewBinding.cancel.visibility = GONE
        }
    }

    override fun playerJoin(player: PlayersBean, join: Boolean) {}

    /**
     * Empties both seats, then seats at most the first two entries of roomUserList; any seat still
     * null afterwards is painted empty by clearSeat. The selectC argument is not read.
     */
    public override fun initCurrentPlayer(selectC: Int) {
        val roomData = CacheData.getHallManager(roomId).roomData
        if (roomData != null) {
            roomData.roomUserList.let {
                if (ArrayUtils.isNotEmpty(it)) {
                    leftPreparePlayer = null
                    rightPreparePlayer = null
                    initPlayerSeat(it[0])
                    if (it.size > 1) {
                        initPlayerSeat(it[1])
                    }
                }
            }
        } else {
            leftPreparePlayer = null
            rightPreparePlayer = null
        }
        clearSeat()
    }

    override fun setCharacters() {
        Log.d(TAG, "**********************初始话角色占位***********************")
        // Returns early when roomId is empty or no series script is cached; otherwise rebuilds the
        // whole view through onScript.
        if (TextUtils.isEmpty(roomId)) return
        val seriesScript =
            CacheData.getHallManager(roomId).hallScriptInfo.seriesScript ?: return
        onScript(seriesScript)
    }

    override fun refreshBindInfo() {}

    /**
     * 价格 代币展示更新
     */
    override fun setPrice(isHave: Boolean, price: Double) {}

    /**
     * Index 0 fills the left card and index 1 fills the right, so the list needs at least two
     * entries; each card's tag stores the character's drId.
     */
    private fun initScriptCharacters(characters: List<SeriesScriptCharacter>) {
        leftCharacter = characters[0]
        leftCharacter!!.let {
            SLog.d(TAG, "更新左侧玩家:${it.drId}")
            viewBinding.characterOne.let { img ->
                ImageLoad.loadImage(
                    img, it.headImgUrl, ImageLoad.headerDefault(),
                    ImageLoad.headerDefault()
                )
            }
            viewBinding.characterOne.tag = it.drId
            viewBinding.characterOneName.text = it.name
            viewBinding.characterOneSummary.text = it.brief
        }

        rightCharacter = characters[1]
        rightCharacter!!.let {
            SLog.d(TAG, "更新右侧玩家:${it.drId}")
            viewBinding.characterTwo.let { img ->
                ImageLoad.loadImage(
                    img, it.headImgUrl, ImageLoad.headerDefault(),
                    ImageLoad.headerDefault()
                )
            }
            viewBinding.characterTwo.tag = it.drId
            viewBinding.characterTwoName.text = it.name
            viewBinding.characterTwoSummary.text = it.brief
        }

    }

    private fun initPlayerSeat(user: RoomUser) {
        // A user whose drId matches neither character takes no seat, but if it is the current user
        // its ready state is still applied below.
        if (user.drId == leftCharacter!!.drId) {
            leftPreparePlayer = user
            viewBinding.playerOneHeader.player.let {
                ImageLoad.loadImage(it, user.headImgUrl)
            }
            viewBinding.playerOneHeader.k1.setBackgroundResource(R.drawable.player_header_load_frame)
        } else if (user.drId == rightCharacter!!.drId) {
            rightPreparePlayer = user
            viewBinding.playerTwoHeader.player.let {
                ImageLoad.loadImage(it, user.headImgUrl)
            }
            viewBinding.playerTwoHeader.k1.setBackgroundResource(R.drawable.player_header_load_frame)
        }

        if (user.getuId() == currentUid) {
            refreshPrepare(user.isPrepared)
        }
    }

    /**
     * Shows the default header image and the empty frame for any seat that is still unfilled.
     */
    private fun clearSeat() {
        if (leftPreparePlayer == null) {
            viewBinding.playerOneHeader.player.setImageResource(ImageLoad.headerDefault())
            viewBinding.playerOneHeader.k1.setBackgroundResource(R.drawable.player_header_empty_frame)
        }

        if (rightPreparePlayer == null) {
            viewBinding.playerTwoHeader.player.setImageResource(ImageLoad.headerDefault())
            viewBinding.playerTwoHeader.k1.setBackgroundResource(R.drawable.player_header_empty_frame)
        }
    }

    private fun changeRole(
        user: RoomUser?,
        other: RoomUser?,
        character: SeriesScriptCharacter?
    ) {
        // 直接换角色
        if (user == null) {
            // When the tapped seat is empty and the opposite seat is occupied, the call passes
            // that occupant's uid with the tapped character's drId. For example, if uid 7 holds
            // the right seat and the left card is tapped, the call is callSwitchRoleG(roomId, 7,
            // leftCharacter.drId, 0, 0); both callbacks ignore the result.
            if (other == null) return
            ScriptDrameConn.callSwitchRoleG(
                roomId, other!!.getuId(),
                character!!.drId, 0, 0, object :
                    DataCallBack<Any> {
                    override fun onSuccess(data: Any?) {
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                }
            )
        } else if (user.getuId() == currentUid) {
            SLog.d(TAG, "自己的座位，不用切换！")
        } else {
            // 换座位需要对方同意
            ScriptDrameConn.callSwitchRoleSend(roomId, object : DataCallBack<Any> {
                // Only a successful send reaches switchRole, which receives the tapped seat
                // occupant's name; failures are dropped.
                override fun onSuccess(data: Any?) {
                    switchRole.invoke(user.name)
                }

                override fun onFailed(code: Int, msg: String) {
                }
            })

        }
    }


    /**
     * Returns the left occupant if it is flagged as host, else the right one if flagged, else
     * null; left wins when both are flagged.
     */
    private fun getRooHost(): RoomUser? {
        if (leftPreparePlayer != null && leftPreparePlayer!!.isHost) {
            return leftPreparePlayer
        }
        return if (rightPreparePlayer != null && rightPreparePlayer!!.isHost) {
            rightPreparePlayer
        } else null
    }

    companion object {
        private const val TAG = "ScriptTwoCharacterView"
    }
}
