/*
 * Shows a dropped card in a dialog and lets the player flip it. drop() shows the dialog, fills
 * both faces from the DropItem given earlier through setDropItem, and picks an entry animation by
 * the item's effect: "t1" plays a three-stage fall and bounce, "t2" plays a scale-and-fade.
 * Tapping either face flips the card with TurnAnimation, which swaps which face is visible as the
 * angle passes set ranges. Tapping the body closes the dialog and asks the game's drop manager for
 * the next drop. The shared isAnimation flag blocks flips and closing while any animation runs.
 */
package com.plugin.game.contents.games.view.drops

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import com.common.script.dialogs.DialogBase
import com.common.script.utils.ImageLoad
import com.plugin.game.beans.DropItem
import com.plugin.game.contents.games.interfaces.IDrop
import com.plugin.game.contents.games.util.TurnAnimation
import com.plugin.game.databinding.GameLayoutDropViewBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.interfaces.OnAnimListener
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.simple.log.SLog

@SuppressLint("ViewConstructor")
class DropKdView(context: IUIContext, private val gameId: String) :
    DialogBase(context.context ?: AppUtil.getInstance().context), IDrop {

    /**
     * The back key and outside taps are disabled, so the body tap is the only way to close the
     * dialog, and that tap also advances the drop queue.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        viewBinding.kdBack.setOnFastClickListener {
            kdClick()
        }
        viewBinding.kdFront.setOnFastClickListener {
            kdClick()
        }
        viewBinding.conBody.setOnFastClickListener {
            // Closing is refused while a card is still falling or flipping, so the next drop is
            // never requested mid-animation.
            if (!isAnimation) {
                cancel()
                CacheData.getManager(gameId)?.getDropManager()?.next()
            }
        }
    }

    private var dropItem: DropItem? = null
    override fun setDropItem(item: DropItem) {
        dropItem = item
    }

    /**
     * True from the start of an entry or flip animation until it finishes; kdClick, turn and the
     * body tap all check it.
     */
    var isAnimation = false
    /**
     * Holds the flip angle in degrees across flips, so each flip continues from where the last one
     * stopped.
     */
    private var rotation = 0f
    private val viewBinding: GameLayoutDropViewBinding

    init {
        viewBinding = GameLayoutDropViewBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing while animating or before setDropItem has supplied an item.
     */
    fun kdClick() {
        if (isAnimation) {
            return
        }
        if (dropItem == null) {
            return
        }
        turn()
    }

    override fun drop() {
        show()

        // 图片，名字
        ImageLoad.loadImage(viewBinding.frontIv, dropItem!!.frontImageUrl)
        ImageLoad.loadImage(viewBinding.backIv, dropItem!!.oppositeImageUrl)
        viewBinding.frontName.text = dropItem!!.name
        viewBinding.backName.text = dropItem!!.name

        if (dropItem == null){
            Throwable(RuntimeException("未设置卡片掉落数据"))
        }
        // Any effect other than "t1" or "t2" is logged and shown as a toast; the card then gets no
        // entry animation and isAnimation stays unchanged.
        val effect = dropItem!!.effect
        when (effect) {
            "t1" -> {
                fromTop()
            }
            "t2" -> {
                big()
            }
            else -> {
                SLog.d(javaClass.name, "未定义卡片掉落类型")
                "未定义卡片掉落类型".toast()
            }
        }
    }

    override fun clear() {
        cancel()
    }

    private fun fromTop() {
        isAnimation = true
        startDrop()
    }

    private fun big() {
        isAnimation = true
        // Grows from zero to full size around the view's centre while fading in.
        val scale = ScaleAnimation(
            0f, 1f, 0f, 1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 500
        val alpha = AlphaAnimation(0f, 1f)
        alpha.duration = 500
        // Passing false lets each child animation keep its own interpolator.
        val set = AnimationSet(false)
        set.addAnimation(scale)
        set.addAnimation(alpha)
        set.setAnimationListener(object : OnAnimListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                viewBinding.kdFront.clearAnimation()
                isAnimation = false
            }
        })
        viewBinding.kdFront.startAnimation(set)
    }

    private fun turn() {
        if (isAnimation) {
            return
        }
        // Reset after a full turn, because the face-swap checks below only test the ranges 90..180
        // and 270..360.
        if (rotation >= 360) {
            rotation = 0f
        }
        // The callback's value is added to startRotate; e.g. a flip starting at 180 reaches 280
        // when value is 100, which falls in 270..360 and brings the front back.
        val startRotate = rotation
        val turnAnimation = TurnAnimation(startRotate) { value ->
            val rotation = startRotate + value
            this.rotation = rotation

            // At 90° the card is edge-on, so swapping faces there hides the switch; a first flip
            // from 0 shows the back once it passes 90.
            if (rotation >= 90 && rotation < 180) {
                viewBinding.kdBack.visibility = View.VISIBLE
                viewBinding.kdFront.visibility = View.INVISIBLE
            } else if (rotation >= 270 && rotation < 360) {
                viewBinding.kdBack.visibility = View.GONE
                viewBinding.kdFront.visibility = View.VISIBLE
            }

            // Releases the flag once half a turn has been added, which is the end of one 180°
            // flip.
            if (this.rotation >= startRotate + 180) {
                isAnimation = false
            }
        }

        turnAnimation.duration = 1000
        turnAnimation.repeatCount = 0
        turnAnimation.interpolator = AccelerateDecelerateInterpolator()
        turnAnimation.setAnimationListener(object : OnAnimListener() {
            override fun onAnimationStart(animation: Animation) {
                super.onAnimationStart(animation)
                // The flag is set when the animation actually starts, not in turn() before
                // startAnimation is called.
                isAnimation = true
            }
        })
        // Keeps turnBody at its final angle after the flip ends.
        turnAnimation.fillAfter = true
        viewBinding.turnBody.startAnimation(turnAnimation)
    }

    private fun startDrop() {
        // Stage one falls from 1900 px above to 200 px below the rest position while accelerating;
        // the three stages run -1900 → 200 → -250 → 0, a drop that overshoots and bounces.
        val animation = TranslateAnimation(0f, 0f, -1900f, 200f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 400
        animation.fillAfter = true
        animation.setAnimationListener(object : OnAnimListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                // Each stage clears its own animation before starting the next one from the offset
                // where it ended.
                viewBinding.turnBody.clearAnimation()
                step2()
            }
        })
        viewBinding.turnBody.startAnimation(animation)
    }

    private fun step2() {
        // Stage two bounces up 450 px in 100 ms, slowing as it rises.
        val animation = TranslateAnimation(0f, 0f, 200f, -250f)
        animation.duration = 100
        animation.interpolator = DecelerateInterpolator()
        animation.fillAfter = true
        animation.setAnimationListener(object : OnAnimListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                viewBinding.turnBody.clearAnimation()
                step3()
            }
        })
        viewBinding.turnBody.startAnimation(animation)
    }

    private fun step3() {
        // Stage three settles back to rest; it needs no fillAfter because it ends at offset zero,
        // and releasing the flag lets the card be flipped.
        val animation = TranslateAnimation(0f, 0f, -250f, 0f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 100
        animation.setAnimationListener(object : OnAnimListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                isAnimation = false
                viewBinding.turnBody.clearAnimation()
            }
        })
        viewBinding.turnBody.startAnimation(animation)
    }
}
