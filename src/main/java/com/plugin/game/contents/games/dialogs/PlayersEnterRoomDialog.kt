/*
 * Shows a matching screen with the avatars of the first two users cached for roomId, and animates
 * them and a heart view while it is visible. show() starts the animations after the base show,
 * which runs onCreate on first display, so the views already exist by then. hideCancel() plays an
 * exit animation and cancels the dialog when it ends, and dismiss() stops the running animations
 * first. The user cannot close the dialog.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.common.script.dialogs.DialogBase
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.databinding.RoomDialogEnterRoomBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.interfaces.OnAnimListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

class PlayersEnterRoomDialog(context: IUIContext, private val roomId: String) :
    DialogBase(context.context ?: AppUtil.getInstance().context) {
    /**
     * Lazy, so show, hideCancel and dismiss reach the same inflated views that onCreate set as
     * content.
     */
    private val viewBinding: RoomDialogEnterRoomBinding by lazy {
        RoomDialogEnterRoomBinding.inflate(layoutInflater)
    }

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        windowSetting()
        setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val manager = CacheData.getHallManager(roomId)
        // With no hall manager, room data or user list, the dialog stays up with the layout's
        // default images.
        val data = manager?.roomData?.roomUserList ?: return
        // Index 0 goes to playerSelf and index 1 to playerOther, so a one-user list fills only the
        // first.
        if (data.size >= 1) {
            ImageLoad.loadImage(viewBinding.playerSelf, data[0].headImgUrl)
        }
        if (data.size >= 2) {
            ImageLoad.loadImage(viewBinding.playerOther, data[1].headImgUrl)
        }
    }

    override fun show() {
        super.show()
        val ka = AnimationUtils.loadAnimation(context, R.anim.mating_current_player)
        viewBinding.playerSelf.startAnimation(ka)
        val kb = AnimationUtils.loadAnimation(context, R.anim.mating_wait_player)
        viewBinding.playerOther.startAnimation(kb)
        val kc = AnimationUtils.loadAnimation(context, R.anim.room_mate_love)
        viewBinding.mateLove.startAnimation(kc)
    }

    fun hideCancel() {
        val hide = AnimationUtils.loadAnimation(context, R.anim.room_game_enter_out)
        // Keeps the last frame of the exit animation until cancel() runs, so the content does not
        // snap back.
        hide.fillAfter = true
        hide.setAnimationListener(object : OnAnimListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                cancel()
            }
        })
        viewBinding.conOut.startAnimation(hide)
    }

    override fun dismiss() {
        viewBinding.playerSelf.clearAnimation()
        viewBinding.playerOther.clearAnimation()
        viewBinding.mateLove.clearAnimation()
        super.dismiss()
    }
}
