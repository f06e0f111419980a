/*
 * Shows a dialog with one room player's avatar, name, id, gender, level text and tags, plus chat,
 * profile and kick actions. onCreate first fills the avatar and name from the cached room user
 * list. It then asks for the player's profile by uid. A null profile closes the dialog. Otherwise
 * the profile's avatar, name and id replace the cached ones, and getUerInfo runs a one-result
 * search keyed by that id to fill gender, level and tags. Every view update goes through the
 * single lazily inflated binding.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.common.script.dialogs.DialogBase
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.GameSearchUserListResp
import com.plugin.game.beans.req.GameSearchUserReq
import com.plugin.game.databinding.RoomDialogPlayerInfoBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.views.ScriptTagView
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.im.IIMInteract
import com.dornelia.interact.mine.IMineInteract
import com.service.access.interfaces.DataCallBack

/**
 * The Android context comes from the IUIContext and falls back to the app context when it is null.
 * roomId keys every CacheData lookup, and uid selects the player to show.
 */
class RoomPlayerInfoDialog(
    val context: IUIContext,
    val uid: Long,
    val roomId: String,
) : DialogBase(context.context ?: AppUtil.getInstance().context) {
    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate, so
     * later callbacks reuse the same views.
     */
    private val viewBind: RoomDialogPlayerInfoBinding by lazy {
        RoomDialogPlayerInfoBinding.inflate(layoutInflater)
    }
    /**
     * Tag backgrounds are picked by index modulo 3 in itemBgRes, so tags 0, 1, 2 and 3 get red,
     * blue, yellow and red again.
     */
    val levelListBg = intArrayOf(
        R.drawable.game_gradient_red_bg,
        R.drawable.game_gradient_blue_bg,
        R.drawable.game_gradient_yellow_bg,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(viewBind.root)
        viewBind.out.setOnClickListener {
            this@RoomPlayerInfoDialog.cancel()
        }
        // The empty listener makes the body clickable, so taps on it are consumed there instead of
        // falling through.
        viewBind.conBody.setOnClickListener {

        }
        // The kick button shows only when the cached hall manager reports host. A missing manager
        // gives null, which is not equal to true, so the button is hidden.
        viewBind.playerKick.visibility =
            if (CacheData.getHallManager(roomId)?.isHost == true) View.VISIBLE else View.GONE
        // The title copies the button's visibility, so it must be set after the line above.
        viewBind.kickTitle.visibility =
            if (viewBind.playerKick.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // This prefills from the cache. If no room user matches uid, the header and name stay
        // empty until the profile arrives.
        val user = CacheData.getHallManager(roomId)?.roomData?.roomUserList?.find {
            it.getuId() == uid
        }
        if (user != null) {
            ImageLoad.loadImage(
                viewBind.playerHeader,
                user.headImgUrl,
                ImageLoad.headerDefault()
            )
            viewBind.playerName.text = user.name
        }
        viewBind.close.setOnClickListener {
            this@RoomPlayerInfoDialog.cancel()
        }
        viewBind.greeting.setOnClickListener {
            cancel()
            IIMInteract.startMsgDetailActivity(context, uid)
        }
        viewBind.playerInfo.setOnClickListener {
            cancel()
            IMineInteract.openUserPage(context.context ?: AppUtil.getInstance().context, uid)
        }
        viewBind.playerKick.setOnClickListener {
            "功能开发中,敬请期待".toast()
        }
        // On a null profile the dialog closes and the search never runs. On success the cached
        // avatar and name are overwritten.
        IMineInteract.mYUserInfo(uid) { it ->
            if (it == null) {
                cancel()
                "玩家详情获取失败".log("RoomPlayerInfoDialog")
            } else {
                //拿到玩家的图像,昵称.id
                ImageLoad.loadImage(
                    viewBind.playerHeader,
                    it.headimgUrl,
                    ImageLoad.headerDefault()
                )
                viewBind.playerName.text = it.nickName
                // getUerInfo receives the profile's id, not the constructor's uid.
                viewBind.playerId.text = it.id.toString()
                //拿到玩家的其他资料,男女.等级.带币标签
                getUerInfo(it.id)
            }
        }
    }

    /**
     * Searches with the id as keyword on page 1 with page size 1, so at most the first hit is
     * used.
     */
    private fun getUerInfo(id: Long) {
        val req = GameSearchUserReq()
        req.keyword = id.toString()
        req.pageNum = 1
        req.pageSize = 1
        ScriptDrameConn.inRoomSearchUser(req, object : DataCallBack<List<GameSearchUserListResp>> {
            override fun onSuccess(t: List<GameSearchUserListResp>) {
                // On an empty result, gender, level and tags keep their layout defaults.
                if (ArrayUtils.isEmpty(t)) {
                    "未搜索到该玩家".log("RoomPlayerInfoDialog")
                    return
                }
                val resp = t[0]
                // Only "M" selects the boy icon. Any other value, including null, shows the girl
                // icon.
                viewBind.imgGender.setImageResource(
                    if (resp.gender == "M")
                        com.common.script.R.drawable.my_boy
                    else
                        com.common.script.R.drawable.my_girl
                )
                // An empty level hides its view with INVISIBLE, which keeps its space. Empty tags
                // use GONE and collapse.
                if (TextUtils.isEmpty(resp.levelDesc)) {
                    viewBind.playerKk.visibility = View.INVISIBLE
                } else {
                    viewBind.playerKk.visibility = View.VISIBLE
                    viewBind.playerKk.text = resp.levelDesc
                }
                if (TextUtils.isEmpty(resp.mutualTag)) {
                    viewBind.playerTags.visibility = View.GONE
                } else {
                    viewBind.playerTags.visibility = View.VISIBLE
                    // The tags are not clickable, at most 3 are shown, text is 10f and height is
                    // 18.
                    viewBind.playerTags.setClickEnable(false)
                    viewBind.playerTags.setMaxSize(3)
                    viewBind.playerTags.setTagSize(10f)
                    viewBind.playerTags.setAutoHeight(18)
                    viewBind.playerTags.setItemSelect(object :
                        ScriptTagView.OnItemSelect<String> {
                        override fun onItem(t: String?) {
                        }

                        override fun itemBgRes(t: String?, index: Int): Int {
                            return levelListBg[index % levelListBg.size]
                        }

                        override fun getName(t: String): String {
                            return t
                        }

                        override fun isAutoSelect(t: String): Boolean {
                            return false
                        }
                    })
                    // For example, "a,b" splits into two tags with red and blue backgrounds.
                    viewBind.playerTags.setTags(resp.mutualTag.split(","))
                }
            }

            // Failure is only logged, and the profile fields already shown stay in place.
            override fun onFailed(code: Int, msg: String?) {
                "玩家的信息搜索失败".log("RoomPlayerInfoDialog")
            }

        })
    }
}
