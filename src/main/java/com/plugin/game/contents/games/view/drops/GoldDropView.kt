/*
 * Shows one gold drop as a dialog that cannot be cancelled. The caller first passes a DropItem to
 * setDropItem, then calls drop() to show it. When the amount is above one, the text counts up from
 * zero over one second while the coin icon scales in. Tapping the body ends a running count; a
 * later tap closes the dialog and asks the game's dropManager for the next drop. clear() ends any
 * running count and then closes the dialog.
 */
package com.plugin.game.contents.games.view.drops

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.script.dialogs.DialogBase
import com.plugin.game.beans.DropItem
import com.plugin.game.contents.games.interfaces.IDrop
import com.plugin.game.databinding.GameLayoutDropGoldBinding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 金币掉落view
 */
class GoldDropView(
    private val iuiContext: IUIContext,
    private val gameId: String
) : DialogBase(
    iuiContext.context ?: AppUtil.getInstance().context
), IDrop {
    internal val imprintBinding = GameLayoutDropGoldBinding.inflate(layoutInflater)
    private var valueAnim: ValueAnimator? = null
    /**
     * Set to false when a count starts, and true only once the animated value reaches number.
     */
    private var animing = false

    private var dropItem: DropItem? = null
    private var number = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(imprintBinding.root)
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        imprintBinding.conBody.setOnClickListener {

            // 没有在播放计数动画时关闭并展示下一个掉落，否则先结束动画
            if (valueAnim?.isRunning != true) {
                cancel()
                CacheData.getManager(gameId)?.dropManager?.next()
            } else {
                // end() jumps the animator to its final value, which also fires the update
                // listener, so the text shows the full amount. The dialog closes on the next tap.
                valueAnim?.end()
            }

        }
    }

    override fun setDropItem(item: DropItem) {
        dropItem = item
        // Copied from the item here because show() reads number, not dropItem.num.
        number = item.num
    }

    override fun drop() {
        show()
    }

    override fun clear() {
        // Ending first stops later update callbacks from writing to the view after the dialog has
        // closed.
        if (valueAnim?.isRunning == true) {
            valueAnim?.end()
        }
        cancel()
    }

    override fun show() {
        super.show()
        imprintBinding.goldOver.visibility = if (dropItem?.isOver == true) View.VISIBLE else View.GONE
        // Only amounts of two or more are animated. For 0 or 1 the final text, for example "+1",
        // is set at once.
        if (number > 1) {
            valueAnim = ValueAnimator.ofInt(0, number)
            animing = false
            valueAnim?.duration = 1000
            valueAnim?.addUpdateListener {
                val value = it.animatedValue as Int
                (iuiContext as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                        imprintBinding.goldDrop.text = "+$value"
                }
                animing = value == number
            }
            // Grows from half size to full size around the icon's centre, which is the 0.5 pivot
            // relative to itself, in 500 ms. It runs alongside the one-second count.
            val animation = ScaleAnimation(
                0.5f, 1f,
                0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
            )
            animation.duration = 500
            imprintBinding.gold.startAnimation(animation)
            valueAnim?.start()

        } else {
            imprintBinding.goldDrop.text = "+${number}"
        }
    }

}
