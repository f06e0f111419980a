/*
 * Types strings from a list one character at a time, pausing between them and then moving on. Each
 * onDraw calls changeText, which sets the prefix matching elapsed time and invalidates again, so
 * redrawing drives the animation. When a string is complete, nextIndexRun is posted to advance the
 * index and reset the clock. stop clears the state, cancels pending callbacks and hides the view.
 */
package com.plugin.game.kts.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.dornelia.base.widget.shape.ShapeTextView

/**
 * 打字机 View
 */
class TypewriterTextView : ShapeTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 是否开始
     */
    var isStarting = false
        private set

    private val nextListTextDelayMillis = 2000L
    private var listIndexStartMillis = 0L
    private val charDelayMillis = 100L
    private var postCancelCallback: (() -> Unit)? = null
    private var lastListIndex = -1
    private var textList: List<String> = emptyList()

    /**
     * Skipped while detached, which stops the cycle until start is called again.
     */
    private val nextIndexRun = Runnable {
        if (ViewCompat.isAttachedToWindow(this)) {
            lastListIndex++
            listIndexStartMillis = System.currentTimeMillis()
            changeText()
        }
    }

    /**
     * 设置list
     */
    fun setTexts(texts: List<String>) {
        textList = texts
        stop()
    }

    /**
     * 开始
     */
    fun start(delayMillis: Long) {
        // Cancels any earlier run or pending delayed start before starting over.
        stop()
        // A positive delay only schedules a later start(-1); its cancel hook is kept so stop can
        // remove it.
        if (delayMillis > 0) {
            val nextShowRun = DelayedStartRunnable(this, this)
            postDelayed(nextShowRun, delayMillis)
            postCancelCallback = PostCancelCallback(this, nextShowRun)
            return
        }

        if (textList.isEmpty()) {
            return
        }

        isStarting = true
        // Random first string; later steps just increment the index and changeText wraps it with
        // modulo.
        lastListIndex = textList.indices.random()
        listIndexStartMillis = System.currentTimeMillis()
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        changeText()
    }

    private fun changeText() {
        val nowMillis = System.currentTimeMillis()
        if (isStarting) {
            val str = textList[lastListIndex % textList.size]
            // Elapsed time over 100 ms per character, e.g. 350 ms elapsed shows 3 characters.
            val charIndex = ((nowMillis - listIndexStartMillis) / charDelayMillis).toInt()
            // Uses <= so the complete string is shown before the pause begins.
            if (charIndex <= str.length) {
                setText(str.substring(0, charIndex))
                invalidate()
            } else {
                removeCallbacks(nextIndexRun)
                // An empty string advances at once instead of waiting two seconds.
                if (text.isNullOrEmpty()) {
                    nextIndexRun.run()
                } else {
                    postDelayed(nextIndexRun, nextListTextDelayMillis)
                }
            }
        }
    }

    fun stop() {
        isStarting = false
        postCancelCallback?.invoke()
        removeCallbacks(nextIndexRun)
        text = ""
        visibility = INVISIBLE
    }
}
