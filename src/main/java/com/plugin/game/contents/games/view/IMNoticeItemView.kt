/*
 * A text view that, once start() is called, removes itself from its parent after a 3000 delay
 * unless clear() cancels that pending removal first.
 */
package com.plugin.game.contents.games.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ext.global.removeGlobalRunnable

class IMNoticeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun start() {
        postMainDelayed(3000, run)
    }

    fun clear() {
        removeGlobalRunnable(run)
    }

    /**
     * Kept as a single lambda instance so that clear() can cancel the same object start() posted.
     */
    private val run = {
        if (parent != null) (parent as ViewGroup).removeView(this@IMNoticeItemView)
    }

}
