/*
 * A leaving player triggers exit(1); otherwise only the exit dialog is hidden.
 */
package com.plugin.game.contents.games.vps.games

/**
 * 处理玩家变更：离开则退出，否则隐藏退出弹窗
 */
internal fun HallGameScript.handlePlayerChange(leave: Boolean) {
    if (leave) {
        exit(1)
    } else {
        dialogManager.hideExit()
    }
}
