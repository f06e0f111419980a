/*
 * Marks the chat icon selected when the status is false.
 */
package com.plugin.game.contents.games.vps.games

/**
 * 应用底栏聊天状态
 */
internal fun HallGameScript.applyImStatus(status: Boolean) {
    viewBinding.mkf.isSelected = !status
}
