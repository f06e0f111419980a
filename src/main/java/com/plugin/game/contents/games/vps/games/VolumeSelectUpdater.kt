/*
 * Selects the volume icon only when level equals zero, so a null or nonzero level deselects it.
 */
package com.plugin.game.contents.games.vps.games

/**
 * 音量为 0 时选中静音图标
 */
class VolumeSelectUpdater(
    private val script: HallGameScript,
    private val level: Int?
) {
    fun update() {
       script.viewBinding.volume.isSelected = level == 0
    }
}
