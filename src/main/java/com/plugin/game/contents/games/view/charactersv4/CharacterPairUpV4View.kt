/*
 * Shows a two-role pairing panel for a room: each script role sits beside the player who holds it,
 * and the local user can invite someone, open another player's profile, or ask to switch roles.
 * onScript and setCharacters fill both role cards from the script's role list. initCurrentPlayer
 * then seats the first two room users by matching each user's role id to a card, and clearSeat
 * blanks any side left empty. The click handlers and changeRole all read the shared fields
 * leftPreparePlayer and rightPreparePlayer. Cards must be filled before seating, because seating
 * compares role ids against leftCharacter and rightCharacter.
 */
package com.plugin.game.contents.games.view.charactersv4

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.PlayersBean
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.view.characters.ScriptPrepareView
import com.plugin.game.databinding.ScriptLayoutCharacterPairUpV4Binding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.ext.global.toast
import com.dornelia.interact.game.bean.RoomUser
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog

/**
 * The callbacks hand results back to the host. switchRole receives the name of the player in the
 * other seat, invite fires when an empty seat is tapped, and otherInfo receives the uid of the
 * player whose profile should open.
 */
class CharacterPairUpV4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                                      private val switchRole: (String) -> Unit,
                                                      private val invite: () -> Unit,
                                                      private val otherInfo: (Long) -> Unit
) : ScriptPrepareView(context, attrs, defStyleAttr) {
    /**
     * 2个角色的实体类
     */
    private var leftCharacter: SeriesScriptCharacter? = null
    private var rightCharacter: SeriesScriptCharacter? = null
    /**
     * 2个占位玩家的实体类
     */
    private var leftPreparePlayer: RoomUser? = null
    private var rightPreparePlayer: RoomUser? = null
    /**
     * Read once at construction, so later checks compare against the uid that was logged in at
     * that moment. The arrow handler reads ILoginInteract.uId directly instead.
     */
    private val currentUid = ILoginInteract.uId

    /**
     * The layout is inflated and attached to this view on first access, which happens in init when
     * the listeners are set up.
     */
    private val viewBinding: ScriptLayoutCharacterPairUpV4Binding by lazy {
        ScriptLayoutCharacterPairUpV4Binding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        private const val TAG = "ScriptTwoCharacterView"
    }

    override fun refreshBindInfo() {

    }

    override fun setPrice(isHave: Boolean, price: Double) {

    }

    init {
        refreshPrepare(false)
        //左侧玩家视图监听
        viewBinding.playerOneHeader.player.apply {
            // Every click moves this timestamp forward, even clicks that are ignored. With taps at
            // 0, 200 and 400 ms, only the first one acts: each later tap is under 300 ms after the
            // one before it.
            var timestamp = 0L
            setOnClickListener {
                val currentUs = System.currentTimeMillis()
                if (isClickable && currentUs - timestamp >= 300) {
                    //未选择角色,邀请好友
                    if (leftPreparePlayer == null) {
                        invite.invoke()
                    } else {
                        //查看他人资料
                        leftPreparePlayer?.let {
                            // Tapping your own avatar does nothing, because only other players'
                            // profiles are opened.
                            if (currentUid != it.getuId()) {
                                otherInfo.invoke(it.getuId())
                            }
                        }
                    }
                }
                timestamp = currentUs
            }
        }
        //右侧玩家视图监听
        viewBinding.playerTwoHeader.player.apply {
            var timestamp = 0L
            setOnClickListener {
                val currentUs = System.currentTimeMillis()
                if (isClickable && currentUs - timestamp >= 300) {
                    //未选择角色时候,邀请好友
                    if (rightPreparePlayer == null) {
                        invite.invoke()
                    } else {
                        //查看他人资料
                        rightPreparePlayer?.let {
                            if (currentUid != it.getuId()) {
                                otherInfo.invoke(it.getuId())
                            }
                        }
                    }
                }
                timestamp = currentUs
            }
        }
        //切换角色
        viewBinding.characterArrow.apply {
            var timestamp = 0L
            setOnClickListener {
                val currentUs = System.currentTimeMillis()
                if (isClickable && currentUs - timestamp >= 300) {
                    // The room state is looked up fresh on every click, so switching follows the
                    // room's current status rather than the status at construction.
                    val roomHost =
                        CacheData.getHallManager(roomId)
                    val roomData = roomHost?.roomData
                    //房间状态为4时不允许切换角色
                    if (roomData != null && roomData.status.toInt() != 4) {
                        //点击自己的左侧角色
                        leftPreparePlayer?.let {
                            // The local user holds the left role. A switch is attempted toward the
                            // right seat, unless the local user also appears in the right seat.
                            if (it.getuId() == ILoginInteract.uId) {
                                //检查右边是否也是自己
                                if (rightPreparePlayer == null || rightPreparePlayer?.getuId() != ILoginInteract.uId) {
                                    // If the right seat is empty, changeRole asks for the local
                                    // user to move onto the right role. If it is occupied, a
                                    // switch request is sent instead.
                                    changeRole(rightPreparePlayer, leftPreparePlayer, rightCharacter)
                                }
                            } else {
                                //点击对手的角色
                                changeRole(leftPreparePlayer, rightPreparePlayer, leftCharacter)
                            }
                        } ?: run {
                            //左侧无玩家
                            rightPreparePlayer?.let { changeRole(leftPreparePlayer, it, leftCharacter) }
                        }
                    }
                }
                timestamp = currentUs
            }
        }
    }


    /**
     * Order matters here. The prepare state and price are reset first, then the role cards are
     * filled, and seats come last because seat matching needs both role cards.
     */
    override fun onScript(scriptBean: SeriesScript) {
        super.onScript(scriptBean)
        refreshPrepare(false)
        setPrice(scriptBean.isHave, scriptBean.price)
        //剧本双角色
        val scriptCharacters = scriptBean.dramaRoleDTOS
        initScriptCharacters(scriptCharacters)
        //刷新玩家占位
        initCurrentPlayer(-1)
    }

    /**
     * selectC is not read. Seats are rebuilt only from the first two users in the room list, and
     * any further users are ignored. clearSeat runs last so that a side nobody matched shows the
     * empty-seat visuals.
     */
    override fun initCurrentPlayer(selectC: Int) {
        if (CacheData.getHallManager(roomId).roomData != null) {
            val roomData = CacheData.getHallManager(roomId).roomData!!
            val userList = roomData.getRoomUserList()
            if (ArrayUtils.isNotEmpty(userList)) {
                leftPreparePlayer = null
                rightPreparePlayer = null
                //有至少一个玩家进入房间
                userList?.let {
                    //先进来的
                    initPlayerSeat(it[0])
                    if (it.size > 1) {
                        //后进来的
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
        // The log text means "initialize role placeholders".
        Log.d(TAG, "**********************初始话角色占位***********************")
        // Without a room id there is no room data to read, so nothing is drawn.
        if (TextUtils.isEmpty(this.roomId)) {
            return
        }
        // The switch arrow is hidden while the room status is 4, matching the arrow handler, which
        // refuses to switch in that status.
        viewBinding.characterArrow.visibility =
            if (CacheData.getHallManager(roomId)?.roomData?.status?.toInt() == 4) View.INVISIBLE else View.VISIBLE
        CacheData.getHallManager(roomId)?.hallScriptInfo?.seriesScript
            ?.let { onScript(it) }
    }

    /**
     * Expects at least two roles. Index 0 becomes the left card and index 1 the right card, and a
     * shorter list throws. The drId stored as each image's tag is what identifies the card.
     */
    private fun initScriptCharacters(characters: List<SeriesScriptCharacter>) {
        leftCharacter = characters[0]
        leftCharacter?.let {
            SLog.d(TAG, "更新左侧玩家:${it.drId}")
            //头像
            ImageLoad.loadImage(
                viewBinding.characterOne,
                it.headImgUrl,
                ImageLoad.headerDefault(),
                ImageLoad.headerDefault()
            )
            //Tag
            viewBinding.characterOne.tag = it.drId
            //角色名
            viewBinding.characterOneName.text = it.name
            //角色简介
            viewBinding.characterOneSummary.text = it.brief
            //性别框
            setSelectSex(viewBinding.leftSelected, viewBinding.leftBg, it.sex)
        }
        rightCharacter = characters[1]
        rightCharacter?.let {
            SLog.d(TAG, "更新右侧玩家:${it.drId}")
            //头像
            ImageLoad.loadImage(
                viewBinding.characterTwo,
                it.headImgUrl,
                ImageLoad.headerDefault(),
                ImageLoad.headerDefault()
            )
            //Tag
            viewBinding.characterTwo.tag = it.drId
            //角色名
            viewBinding.characterTwoName.text = it.name
            //角色简介
            viewBinding.characterTwoSummary.text = it.brief
            //性别框
            setSelectSex(viewBinding.rightSelected, viewBinding.rightBg, it.sex)
        }
    }


    /**
     * 按性别设置角色背景和选中框颜色
     */
    private fun setSelectSex(imageView: ImageView, roleBg: View, sex: String) {
        // Only "1" selects the first background and tint; every other value, including an empty
        // string, gets the second pair.
        if (sex == "1") {
            roleBg.setBackgroundResource(R.drawable.script_bg_role_m)
            imageView.setColorFilter(Color.parseColor("#FF2D6E98"))
        } else {
            roleBg.setBackgroundResource(R.drawable.script_bg_role_f)
            imageView.setColorFilter(Color.parseColor("#FFED539A"))
        }
        // Marks the background as selected every time, whatever the sex value.
        roleBg.isSelected = true
    }

    /**
     * 更新进入房间的用户
     */
    private fun initPlayerSeat(roomUser: RoomUser) {
        //设置2个占位角色
        if (roomUser.drId == leftCharacter!!.drId) {
            //左侧用户
            leftPreparePlayer = roomUser
            ImageLoad.loadImage(viewBinding.playerOneHeader.player as ImageView, roomUser.headImgUrl)
            viewBinding.playerOneHeader.k1.setBackgroundResource(R.drawable.player_header_load_frame)
            viewBinding.leftSelected.visibility = View.VISIBLE
            // The prepared badge follows the user's isPrepared flag each time the seat is
            // refreshed.
            viewBinding.leftPrepare.visibility =
                if (roomUser.isPrepared) View.VISIBLE else View.GONE
        } else if (roomUser.drId == rightCharacter!!.drId) {
            //右侧用户
            rightPreparePlayer = roomUser
            ImageLoad.loadImage(
                viewBinding.playerTwoHeader.player as ImageView, roomUser.headImgUrl
            )
            viewBinding.playerTwoHeader.k1.setBackgroundResource(R.drawable.player_header_load_frame)
            viewBinding.rightSelected.visibility = View.VISIBLE
            viewBinding.rightPrepare.visibility = if (roomUser.isPrepared) View.VISIBLE else View.GONE
        }
        //判断是否准备
        if (roomUser.getuId() == currentUid) {
            refreshPrepare(roomUser.isPrepared)
        }
    }

    /**
     * Only sides whose player field is still null are reset here, so seats filled earlier in
     * initCurrentPlayer keep their avatar and badges.
     */
    private fun clearSeat() {
        if (leftPreparePlayer == null) {
            //左侧人物
            viewBinding.playerOneHeader.player.setImageResource(R.drawable.room_ic_no_player)
            viewBinding.playerOneHeader.k1.setBackgroundResource(R.drawable.player_header_empty_frame)
            viewBinding.leftSelected.visibility = View.GONE
            viewBinding.leftPrepare.visibility = View.GONE
        }
        if (rightPreparePlayer == null) {
            //右侧人物
            viewBinding.playerTwoHeader.player.setImageResource(R.drawable.room_ic_no_player)
            viewBinding.playerTwoHeader.k1.setBackgroundResource(R.drawable.player_header_empty_frame)
            viewBinding.rightSelected.visibility = View.GONE
            viewBinding.rightPrepare.visibility = View.GONE
        }
    }

    /**
     * Checks the left seat first. If both seats were flagged as host, the left player would be
     * returned.
     */
    private fun getRooHost(): RoomUser? {
        leftPreparePlayer?.let {
            if (it.isHost) {
                return leftPreparePlayer
            }
        }
        rightPreparePlayer?.let {
            if (it.isHost) {
                return rightPreparePlayer
            }
        }
        return null
    }

    /**
     * 切换角色
     */
    private fun changeRole(user: RoomUser?, other: RoomUser?, combType: SeriesScriptCharacter?) {
        // Switching onto your own seat is refused. The log text says it is already your seat and
        // nothing needs switching.
        if (user != null && user.getuId() == currentUid) {
            SLog.d(TAG, "自己的座位，不用切换！")
            return
        }
        // If any user in the room has prepared, no switch is requested, and a toast reports that a
        // player has already prepared.
        val hasPrepare =
            CacheData.getHallManager(roomId)?.roomData?.roomUserList?.firstOrNull { it.isPrepared }
        if (hasPrepare != null) {
            toast("已有玩家准备,")
            return
        }
        val stateCallBack: DataCallBack<Any?> = object : DataCallBack<Any?> {
            override fun onSuccess(t: Any?) {
                // Only the request for an occupied seat passes the other player's name to
                // switchRole. When the target seat was empty, user is null and success triggers
                // nothing.
                user?.let { switchRole.invoke(it.name) }
            }

            override fun onFailed(errorCode: Int, errorMsg: String) {
            }
        }
        // Target seat is empty. callSwitchRoleG receives the uid of the player in the other seat
        // and the drId of the role to take, followed by two zero arguments.
        if (user == null) {
            ScriptDrameConn.callSwitchRoleG(
                roomId, other!!.getuId(), combType!!.drId, 0, 0, stateCallBack
            )
        } else {
            // Target seat is held by another player, so only the room id is sent.
            ScriptDrameConn.callSwitchRoleSend(roomId, stateCallBack)
        }
    }

    override fun onPrepared(prepare: Boolean) {

    }

    override fun playerJoin(player: PlayersBean, join: Boolean) {

    }
}
