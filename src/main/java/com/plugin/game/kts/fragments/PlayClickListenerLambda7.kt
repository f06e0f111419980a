package com.plugin.game.kts.fragments

import android.view.View
import com.plugin.game.kts.bean.resp.HomeListResp
import com.dornelia.base.widget.shape.ShapeLinearLayout

/**
 * Throttled click handler that calls togglePlay on the fragment's player with the bean's audioUrl.
 */
class PlayClickListenerLambda7(
    private val view: View,
    private val clickInterval: Long,
    private val fragment: HomeKtFragment,
    private val bean: HomeListResp
) : View.OnClickListener {
    var timestamp: Long = 0

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (view.isClickable && current - timestamp >= clickInterval) {
            (view as ShapeLinearLayout)
            fragment.player.togglePlay(bean.audioUrl)
        }
        // The time is recorded for every click, so rapid taps keep extending the lockout.
        timestamp = current
    }
}
