/*
 * Shows a two-seat room preparation screen: a card for the script's first role, the host in the
 * left seat and another player in the right seat. setCharacters loads the cached series script and
 * hands it to onScript, which fills the role card and then calls initCurrentPlayer.
 * initCurrentPlayer reads the room's users from the hall cache keyed by the inherited roomId and
 * places them with initPlayerLocal, then clearSeat shows placeholders in empty seats. Tapping the
 * right seat runs one of the constructor callbacks.
 */
package com.plugin.game.contents.games.view.charactersv4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.PlayersBean
import com.plugin.game.beans.SeriesScript
import com.plugin.game.contents.games.view.characters.ScriptPrepareView
import com.plugin.game.databinding.ScriptLayoutCharacterQmwyV4Binding
import com.plugin.game.gamedata.CacheData
import com.dornelia.interact.game.bean.RoomUser
import com.dornelia.interact.login.ILoginInteract

@SuppressLint("SetTextI18n","ClickableViewAccessibility,UseCompatLoadingForDrawables")
class CharacterQMWYV4View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,private val invite: () -> Unit,private val otherInfo: (Long) -> Unit
) : ScriptPrepareView(context, attrs, defStyleAttr) {
    /**
     * A null seat means empty, and clearSeat then shows the placeholder avatar and the
     * not-prepared indicator for it.
     */
    private var leftPlayer: RoomUser? = null//房主
    private var rightPlayer: RoomUser? = null//非房主
    /**
     * The binding inflates and attaches to this view on first access, which happens in init when
     * the click listener is set.
     */
    private val viewBinding by lazy {
        ScriptLayoutCharacterQmwyV4Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setPrice(isHave:Boolean,price: Double) {

    }

    override fun onScript(scriptBean: SeriesScript) {
        super.onScript(scriptBean)
        refreshPrepare(false)
        setPrice(isHave = scriptBean.isHave,scriptBean.price)
        val roles = scriptBean.dramaRoleDTOS
        //只处理第一个角色
        if (ArrayUtils.isNotEmpty(roles)) {
            // Only the first role is shown. Later roles in dramaRoleDTOS are ignored.
            roles[0].apply {
                ImageLoad.loadImage(
                    viewBinding.singleRole.roleImg, headImgUrl
                )
                viewBinding.singleRole.tvRoleName.text = name
                viewBinding.singleRole.tvSummary.maxLines = 2
                viewBinding.singleRole.tvSummary.text = brief
                viewBinding.singleRole.ivSelected.visibility = View.VISIBLE
                // A sex of "1" gets the m background with a blue tint. Any other value, null
                // included, gets the f background with a pink tint.
                if (sex == "1"){
                    viewBinding.singleRole.roleBg.setBackgroundResource(R.drawable.script_bg_role_m)
                    viewBinding.singleRole.ivSelected.setColorFilter(Color.parseColor("#FF2D6E98"))
                }else{
                    viewBinding.singleRole.roleBg.setBackgroundResource(R.drawable.script_bg_role_f)
                    viewBinding.singleRole.ivSelected.setColorFilter(Color.parseColor("#FFED539A"))
                }
                viewBinding.singleRole.roleBg.isSelected = true
            }
           
        }
        // This class never reads the -1 argument.
        initCurrentPlayer(-1)

    }

    init
    {
        initNotPrepare()
        viewBinding.playerRight.setOnClickListener(object :OnClickListener{
            // The last-click time lives in the listener object, so it persists across clicks on
            // this seat only.
            var timestamp: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Clicks less than 300 ms after the previous click are dropped, and timestamp is
                // updated even on dropped clicks. For example, with taps at 0, 250 and 500 ms
                // after a long pause, only the first passes: 250 − 0 < 300 and 500 − 250 < 300.
                if (viewBinding.playerRight.isClickable && now - timestamp >= 300) {
                    if (rightPlayer == null) {
                        //邀请
                        invite()
                    } else {
                        //查看对方信息
                        if (ILoginInteract.uId != rightPlayer!!.getuId()) {
                            otherInfo(rightPlayer!!.getuId())
                        }
                    }
                }
                timestamp = now
            }

        })

    }

    override fun onPrepared(prepare: Boolean) {
        if (prepare){
            checkGoldIsEnough()
        }else{
            initNotPrepare()
        }
    }

    override fun refreshBindInfo() {

    }

    /**
     * 初始化重置未准备
     */
    private fun initNotPrepare(){
        // userPrepared is inherited from ScriptPrepareView.
        userPrepared = false

    }

    override fun initCurrentPlayer(selectCid: Int) {
        val roomData = CacheData.getHallManager(roomId).roomData
        if (roomData != null) {
            val playerBeanList = roomData.roomUserList
            if (ArrayUtils.isNotEmpty(playerBeanList)) {
                // Both seats are cleared before reassigning, so a player who left the list does
                // not stay seated.
                leftPlayer =null
                rightPlayer =null
                // Only the first two room users are read, and each is seated by isHost rather than
                // by position. If two non-hosts are listed, the second overwrites the first in the
                // right seat.
                initPlayerLocal(playerBeanList[0])
                if (playerBeanList.size>1){
                    initPlayerLocal(playerBeanList[1])
                }
            }
        } else {
            leftPlayer = null
            rightPlayer =null
        }
        // This runs after placement so that only seats still null are reset.
        clearSeat()
    }

    private fun clearSeat(){
        // Occupied seats keep the name, avatar and indicators set by initPlayerLocal.
        if (leftPlayer == null) {
            viewBinding.leftName.text = ""
            viewBinding.playerLeft.setImageResource(R.drawable.room_ic_no_player)
            viewBinding.notPrepare.visibility = View.VISIBLE
            viewBinding.hasPrepare.visibility = View.GONE

        }
        if (rightPlayer == null) {
            viewBinding.rightName.text = ""
            viewBinding.playerRight.setImageResource(R.drawable.room_ic_no_player)
            viewBinding.playerNotPrepare.visibility = View.VISIBLE
            viewBinding.playerHasPrepare.visibility = View.GONE
        }
    }

    /**
     * The host goes to the left views and anyone else to the right views. The default header image
     * is used both as placeholder and on load error.
     */
    private fun initPlayerLocal(bean: RoomUser) {
        if (bean.isHost){
            leftPlayer = bean
           viewBinding. leftName.text = bean.name
            ImageLoad.loadImage(
                viewBinding.playerLeft, bean.headImgUrl,
                ImageLoad.headerDefault(), ImageLoad.headerDefault())
            // Exactly one of the two prepare indicators is made visible for the seat.
            if (bean.isPrepared) {
                viewBinding.hasPrepare.visibility = View.VISIBLE
                viewBinding.notPrepare.visibility = View.GONE
            } else {
                viewBinding.hasPrepare.visibility = View.GONE
                viewBinding.notPrepare.visibility = View.VISIBLE
            }
        }
        else{
           rightPlayer= bean
            viewBinding.rightName.text = bean.name
            ImageLoad.loadImage(
                viewBinding.playerRight, bean.headImgUrl,
                ImageLoad.headerDefault(), ImageLoad.headerDefault())
            if (bean.isPrepared) {
                viewBinding.playerHasPrepare.visibility = View.VISIBLE
                viewBinding.playerNotPrepare.visibility = View.GONE
            } else {
                viewBinding.playerHasPrepare.visibility = View.GONE
                viewBinding.playerNotPrepare.visibility = View.VISIBLE
            }
        }
        }
    

    override fun setCharacters() {
        // Without a room id or a cached series script, nothing on screen changes.
        if (TextUtils.isEmpty(roomId)) {
            return
        }
        val script = CacheData.getHallManager(roomId).hallScriptInfo.seriesScript ?: return
        onScript(script)
    }


    override fun playerJoin(player: PlayersBean, join: Boolean) {

    }
    companion object {
        private const val TAG = "ScriptSingleCharacterView"
    }


}
