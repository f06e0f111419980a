/*
 * Shows a matching-in-progress dialog with your own avatar and a default opponent avatar, both
 * animated while it is visible, plus a countdown text updated through setWaitTimer. It closes in
 * four ways. The stop button ends the search through stopFind. The outer area or a downward drag
 * of the card calls hide. A cancel, such as a tap outside, reaches hide through the cancel
 * listener. dismiss clears the avatar animations.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.script.dialogs.DialogBase
import com.common.script.utils.ImageLoad
import com.plugin.game.R
import com.plugin.game.databinding.RoomDialogQuickFindFriendBinding
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.login.ILoginInteract
import kotlin.math.abs

class RoomQuickFindDialog(
    context: IUIContext,
    val stopFind: () -> Unit,
    val hide: () -> Unit,
) : DialogBase(context.context ?: AppUtil.getInstance().context) {
    private val viewBinding: RoomDialogQuickFindFriendBinding by lazy {
        RoomDialogQuickFindFriendBinding.inflate(layoutInflater)
    }
    /**
     * This is the threshold in pixels of topMargin. A drag released beyond it closes the dialog.
     */
    private val REMOVE_MIN = 10//拖动这个值可以消失

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        setOnCancelListener { hide.invoke() }
        //加载玩家的头像
        ImageLoad.loadImage(viewBinding.playerSelf, ILoginInteract.avatar)
        viewBinding.playerOther.setImageResource(
            ImageLoad.headerDefault()
        )
        // dismiss does not fire the cancel listener, so this path calls only stopFind and not
        // hide.
        viewBinding.stopFind.setOnFastClickListener {
            dismiss()
            stopFind.invoke()
        }
        // hide is called explicitly because dismiss skips the cancel listener.
        viewBinding.conOut.setOnFastClickListener {
            dismiss()
            hide.invoke()
        }
        var startY: Float = 0f// 手指按下时的y轴位置
        var lastTY: Float = 0f
        viewBinding.conQuick.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY//记录起始y位置
                    lastTY = startY //记录最后的y的位置
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves of 10 px or less from the last applied position are ignored. topMargin
                    // is rawY minus startY, clamped at 0, so only downward drags move the card.
                    // For example, a press at 500 and a move to 530 give a margin of 30.
                    if (abs(event.rawY - lastTY) > 10) {
                        var toTMargin = event.rawY - startY//移动距离
                        if (toTMargin < 0) {
                            toTMargin = 0f
                        }
                        lastTY = event.rawY
                        (viewBinding.conQuick.layoutParams as ConstraintLayout.LayoutParams).also {
                            it.topMargin = toTMargin.toInt()
                            viewBinding.conQuick.layoutParams = it
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    (viewBinding.conQuick.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                        // The margin is reset to 0 after dismissing, so the card starts at the top
                        // on the next show.
                        if (it.topMargin > REMOVE_MIN) {
                            this.dismiss()
                            (viewBinding.conQuick.layoutParams as ConstraintLayout.LayoutParams).also {
                                it.topMargin = 0
                                viewBinding.conQuick.layoutParams = it
                            }
                            hide.invoke()
                        }
                    }
                }
            }
            // Returning true consumes the down event, so the following move and up events keep
            // arriving.
            true
        }
    }

    /**
     * Animations start after super.show, once the views are attached.
     */
    override fun show() {
        super.show()
        // 加载动画
        val animation1 = AnimationUtils.loadAnimation(context, R.anim.mating_current_player)
        // 开始动画
        viewBinding.playerSelf.startAnimation(animation1)

        // 加载动画
        val animation2 = AnimationUtils.loadAnimation(context, R.anim.mating_wait_player)
        // 开始动画
        viewBinding.playerOther.startAnimation(animation2)
        // 加载动画
        val animation3 = AnimationUtils.loadAnimation(context, R.anim.room_mate_love)
        viewBinding.mateLove.startAnimation(animation3)

    }

    override fun dismiss() {
        super.dismiss()
        viewBinding.playerSelf.clearAnimation()
        viewBinding.playerOther.clearAnimation()
    }

    /**
     * For example, 30 renders the count as "(30s)" at the end of the text.
     */
    fun setWaitTimer(timer: Int) {
        viewBinding.waitTimer.text = "一大波搭子正在等待你的加入(" + timer + "s)"
    }
}
