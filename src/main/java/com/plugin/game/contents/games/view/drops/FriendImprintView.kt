/*
 * Shows a pairing effect in a dialog. onCreate loads the first two role avatars from the hall
 * manager for roomId. drop() plays three resource animations on the avatars and a heart, and
 * counts the item's num up in a label over two seconds. After three seconds the dialog closes
 * itself and asks the game's drop manager for the next drop. The item comes from setDropItem,
 * which must be called before drop(), and dismiss stops the view animations.
 */
package com.plugin.game.contents.games.view.drops

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.common.script.dialogs.DialogBase
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.beans.DropItem
import com.plugin.game.contents.games.interfaces.IDrop
import com.plugin.game.databinding.GameLayoutDropFriendImprintBinding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class FriendImprintView(
    private val iuiContext: IUIContext,
    private val gameId: String,
    private val roomId : String
) :
    DialogBase(iuiContext.context ?: AppUtil.getInstance().context), IDrop {


    private var dropItem: DropItem? = null
    private val imprintBinding: GameLayoutDropFriendImprintBinding =
        GameLayoutDropFriendImprintBinding.inflate(layoutInflater)


    override fun setDropItem(item: DropItem) {
        this.dropItem = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(imprintBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // If the hall, its script info or the role list is missing, onCreate returns early and
        // both avatars stay empty.
        val dramaRoleDTOS = CacheData.getHallManager(roomId)?.hallScriptInfo?.seriesScript?.dramaRoleDTOS?: return

        // The first role fills the self slot and the second the other slot; any further roles are
        // ignored.
        if (dramaRoleDTOS.size >=1) {
            ImageLoad.loadImage(imprintBinding.playerSelf,dramaRoleDTOS[0].headImgUrl)
        }

        if (dramaRoleDTOS.size >=2) {
            ImageLoad.loadImage(imprintBinding.playerOther,dramaRoleDTOS[1].headImgUrl)
        }

    }

    override fun drop() {
        show()

        // goldOver is shown only when isOver is true; a null item or a null flag hides it.
        imprintBinding.goldOver.visibility =
            if (dropItem?.isOver == true) View.VISIBLE else View.GONE


        val tranSelf = AnimationUtils.loadAnimation(context, R.anim.mating_current_player)
        imprintBinding.playerSelf.startAnimation(tranSelf)

        val tranOther = AnimationUtils.loadAnimation(context, R.anim.mating_wait_player)
        imprintBinding.playerOther.startAnimation(tranOther)

        val tranLove = AnimationUtils.loadAnimation(context, R.anim.room_mate_love)
        imprintBinding.mateLove.startAnimation(tranLove)

        // The counter runs only for a positive num. ofInt with a single value animates from 0 up
        // to it, so num 5 shows "name +0" through "name +5".
        if ((dropItem?.num ?: 0) > 0) {
            val valueAnimator = ValueAnimator.ofInt(dropItem?.num ?: 0)
            valueAnimator.addUpdateListener{
                (iuiContext as LifecycleOwner).lifecycleScope.launch (Dispatchers.Main) {
                    imprintBinding.waitTimer.text = "${dropItem?.name?:""} +${it.animatedValue as Int}"
                }
            }
            valueAnimator.duration = 2000; //动画时长
            valueAnimator.start()
        }

        // The auto-close runs whether or not the counter ran, and its 3000 ms outlasts the 2000 ms
        // count.
        postMainDelayed(3000) {
            cancel()
            CacheData.getManager(gameId)?.getDropManager()?.next()
        }

    }

    override fun clear() {
        cancel()
    }

    private fun clearAnim() {
        imprintBinding.playerSelf.clearAnimation()
        imprintBinding.playerOther.clearAnimation()
        imprintBinding.mateLove.clearAnimation()
    }

    /**
     * Dialog.cancel() goes through dismiss, so clear() and the auto-close also stop the avatar and
     * heart animations here.
     */
    override fun dismiss() {
        clearAnim()
        super.dismiss()
    }
}
