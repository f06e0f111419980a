/*
 * Lays out a list of tag strings as round, tinted text bubbles inside a vertically scrolling area,
 * and keeps every bubble pulsing and drifting for as long as it is shown. setBubbles clears the
 * single inner FrameLayout and adds one square text view per entry. Each view is placed by margins
 * taken from a fixed 20-slot pattern, which is stacked lower for every further 20 entries. Each
 * view first runs a short pop-in animation (initAnim), whose end starts the endless loop
 * (loopAnim). Taps go through a per-bubble debounce to onItemClickListener, which is read at tap
 * time and so may be set before or after setBubbles.
 */
package com.dornelia.mine.kts.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.NestedScrollView

import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.mine.bean.UserTagResp
import com.dornelia.mine.R

class FindFriendBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Sole scroll child; bubbles are positioned only by margins in it, so its wrap_content height
     * grows with the largest top margin plus its padding.
     */
    private val frameLayout : FrameLayout = FrameLayout(context)

    /**
     * Sizes scale with screen width, e.g. at 1080 px: side 216, padding 10 (10.8 truncated), text
     * 32 px (32.4 truncated).
     */
    private val bubbleWidth = (SCREEN_WIDTH*0.2f).toInt()              //气泡宽度
    private val bubblePadding = (SCREEN_WIDTH*0.01f).toInt()             //气泡文字padding
    private val bubbleTextSize = (SCREEN_WIDTH*0.03f).toInt()
    private val maxBubbleScale = 1.3f          //气泡的最大缩放大小
    private val minBubbleScale = 1f                  //气泡的最小缩放大小
    /**
     * Drift amplitude in px, truncated before use: 1080 px gives 5.4, so 5f; translation swings
     * between +5 and -5 on both axes at once.
     */
    private val maxTrans = (SCREEN_WIDTH*0.005f).toInt().toFloat()                               //气泡的位移范围
    /**
     * Drawn at random per bubble, so neighbouring bubbles drift out of step.
     */
    private val transDurationRange = LongRange(2500L, 3500L)                     //气泡的位移时长范围

    /**
     * Vertical shift added for each full pass through the 20 slots: 1080 px gives 1792. The last
     * slot sits at 1.551 of the width, so the next pass starts 0.109 of the width below it.
     */
    private val bubbleLoopY = (SCREEN_WIDTH*1.66f).toInt()             //气泡的循环布局的高度

    //气泡的基础布局数据
    private data class BubbleData(
        val location : Point,                                                     //气泡的位置
        val isBig : Boolean)                                                                //气泡是否是大气泡
    /**
     * The isBig flag decides the phase: big bubbles start at 1.3 scale and shrink, small ones
     * start at 1 and grow, and the two kinds drift in opposite directions.
     */
    private val bubbleDefLoopLocations = arrayOf(
        BubbleData(Point((SCREEN_WIDTH*0.532f).toInt(),(SCREEN_WIDTH*0).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.055f).toInt(),(SCREEN_WIDTH*0.096f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.823f).toInt(),(SCREEN_WIDTH*0.071f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.336f).toInt(),(SCREEN_WIDTH*0.167f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.625f).toInt(),(SCREEN_WIDTH*0.262f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.056f).toInt(),(SCREEN_WIDTH*0.357f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.3f).toInt(),(SCREEN_WIDTH*0.442f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.584f).toInt(),(SCREEN_WIDTH*0.533f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.096f).toInt(),(SCREEN_WIDTH*0.639f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.808f).toInt(),(SCREEN_WIDTH*0.677f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.365f).toInt(),(SCREEN_WIDTH*0.729f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.608f).toInt(),(SCREEN_WIDTH*0.850f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.163f).toInt(),(SCREEN_WIDTH*0.918f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.421f).toInt(),(SCREEN_WIDTH*1.046f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.708f).toInt(),(SCREEN_WIDTH*1.161f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.055f).toInt(),(SCREEN_WIDTH*1.179f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.295f).toInt(),(SCREEN_WIDTH*1.271f).toInt()),false),
        BubbleData(Point((SCREEN_WIDTH*0.537f).toInt(),(SCREEN_WIDTH*1.362f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.000f).toInt(),(SCREEN_WIDTH*1.451f).toInt()),true),
        BubbleData(Point((SCREEN_WIDTH*0.260f).toInt(),(SCREEN_WIDTH*1.551f).toInt()),false),
    )
    init {
        overScrollMode = OVER_SCROLL_NEVER
        frameLayout.apply {
            // Clipping is off here and on the scroll view so that bubbles scaled to 1.3x or
            // shifted by drift are not cut at bounds or padding.
            clipChildren = false
            clipToPadding = false
            // Top padding of 0.3 of the screen width pushes the first row of slots below the top
            // edge.
            updatePaddingRelative(top = (SCREEN_WIDTH * 0.3f).toInt())
        }
        clipChildren = false
        clipToPadding = false
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(frameLayout, -1, -2)
    }

    /**
     * Adds room below the last bubble so it can be scrolled clear of anything covering the bottom.
     */
    fun setBottomPadding(px : Int) {
        frameLayout.updatePaddingRelative(bottom = px)
    }


    /**
     * 设置气泡数据，
     */
    fun setBubbles(list: List<UserTagResp>) {
        // The size limit is enforced only in debug builds; release builds accept any length.
        if (AppUtil.getInstance().isDebug) {
            require(list.size <= 1000) { "数据太大" }
        }
        // Old bubbles are dropped along with their running animations before the new list is
        // built.
        frameLayout.removeAllViews()
        list.withIndex().forEach {(i ,resp)->
            AppCompatTextView(context).apply {
                text = resp.tag
                // Codes 1–3 pick light blue, pink and red; any other value falls through to the
                // default blue style.
                when (resp.color.toInt()) {
                    1 -> {
                        setTextColor(ContextCompat.getColor(context, R.color.c_4e70be))
                        setBackgroundResource(R.drawable.mine_ic_find_home_friend_bubble_light_blue)
                    }
                    2 -> {
                        setTextColor(ContextCompat.getColor(context, R.color.c_ce56b9))
                        setBackgroundResource(R.drawable.mine_ic_find_home_friend_bubble_pink)
                    }
                    3 -> {
                        setTextColor(ContextCompat.getColor(context, R.color.c_c54d57))
                        setBackgroundResource(R.drawable.mine_ic_find_home_friend_bubble_red)
                    }
                    else -> {
                        setTextColor(ContextCompat.getColor(context, com.common.script.R.color.c_6463fa))
                        setBackgroundResource(R.drawable.mine_ic_find_home_friend_bubble_blue)
                    }
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX,bubbleTextSize.toFloat())
                gravity = Gravity.CENTER
                setPadding(bubblePadding,bubblePadding,bubblePadding,bubblePadding)

                // A tap counts only if at least 300 ms passed since the previous tap on this same
                // bubble. The timestamp also moves on rejected taps, so taps at 0, 200, 450 and
                // 800 ms fire at 0 and 800 only. isClickable here is the bubble's own flag.
                val clickListener= object: OnClickListener{
                    var timestamp: Long = 0
                    override fun onClick(v: View?) {
                        val currentTime = System.currentTimeMillis()
                        if (isClickable && (currentTime - timestamp) >= 300) {
                            onItemClickListener?.invoke(resp.tag ,i)
                        }
                        timestamp = currentTime
                    }
                }
                setOnClickListener(clickListener)
                typeface  = ResourcesCompat.getFont(context ,com.common.script.R.font.ding_talk_jin_bu_ti)
                // i % 20 picks the slot and i / 20 the pass: i = 23 uses slot 3 with y = 0.167W +
                // 1 × 1.66W.
                val data = bubbleDefLoopLocations[i % bubbleDefLoopLocations.size]
                val lp = FrameLayout.LayoutParams(bubbleWidth,bubbleWidth)
                lp.leftMargin  = data.location.x
                lp.topMargin = data.location.y + (i / bubbleDefLoopLocations.size) * bubbleLoopY   //根据i值的循环次数
                frameLayout.addView(this ,lp)
                initAnim(data)
            }
        }
    }

    /**
     * Pop-in over 300 ms: scale grows from 0 to the resting scale while translation moves from 0
     * to ±maxTrans. These end values equal loopAnim's start values, so the handover at
     * onAnimationEnd does not jump.
     */
    private fun View.initAnim(data: BubbleData) {
        AnimationSet(true).apply {
            interpolator = DecelerateInterpolator(2f)
            addAnimation(newScaleAnimation(0f ,if(data.isBig){ maxBubbleScale}else{minBubbleScale}))
            addAnimation(newTranslateAnimation(0f ,if(data.isBig){ maxTrans}else{-maxTrans}))
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@initAnim.loopAnim(data)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            // The set's duration is applied to both child animations.
            duration = 300
        }.let(::startAnimation)
    }

    /**
     * Endless loop. Scale swings between 1.3 and 1 every 3000 ms after a 300 ms offset, reversing
     * each time. Translation runs from the drift start to its mirror with the random duration,
     * also reversing, all under one shared accelerate-decelerate curve.
     */
    @SuppressLint("Range")
    private fun View.loopAnim(data: BubbleData) {
        AnimationSet(true).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addAnimation(newScaleAnimation((if(data.isBig){maxBubbleScale}else{minBubbleScale}),
                if(data.isBig){minBubbleScale}else{maxBubbleScale}).apply {
                startOffset = 300
                duration = 3000
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
            addAnimation(newTranslateAnimation(if(data.isBig){maxTrans}else{-maxTrans}).apply {
                duration = transDurationRange.random()
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        }.let(::startAnimation)
    }

    /**
     * Scales both axes equally about the view's centre (0.5 of its own size), so bubbles grow in
     * place rather than from a corner.
     */
    private fun newScaleAnimation(fromScale: Float, toScale: Float) =
        ScaleAnimation(fromScale,toScale,fromScale,toScale,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f)

    /**
     * The default end mirrors the start, so the swing is symmetric around the laid-out position;
     * equal x and y values make the motion diagonal.
     */
    private fun newTranslateAnimation(fromTrans: Float ,toTrans : Float = -fromTrans) =
        TranslateAnimation(fromTrans,toTrans,fromTrans,toTrans)

    /**
     * Receives the tapped bubble's tag and its index in the list passed to setBubbles.
     */
    var onItemClickListener: ((tag: String, index : Int) -> Unit)? = null
}
