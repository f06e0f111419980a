/*
 * Decides bottom-bar visibility from the collect data and the cached game info, then calls
 * hideShowWindow.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import com.plugin.game.beans.GameCollectBean
import com.plugin.game.gamedata.CacheData

/**
 * 刷新收藏入口与分割线显示状态
 */
internal fun HallGameScript.refreshCollectViews(bean: GameCollectBean) {
    viewBinding.linearCollect.visibility = if (bean.count > 0) View.VISIBLE else View.GONE
    // A null manager or info hides the room entry.
    viewBinding.linearRoom.visibility =
        if (CacheData.getManager(gameId)?.info?.isShowTabPage == true) View.VISIBLE else View.GONE
    // This is computed after both entries are set, so with a count of 0 the divider hides.
    viewBinding.line1.visibility =
        if (viewBinding.linearRoom.visibility == View.VISIBLE && viewBinding.linearCollect.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    hideShowWindow()
}
