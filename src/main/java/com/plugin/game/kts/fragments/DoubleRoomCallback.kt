package com.plugin.game.kts.fragments

/**
 * 双倍专区 进入房间回调
 */
internal val DoubleRoomCallback: (String?) -> Unit = { }
