package com.plugin.game.kts.fragments

/**
 * 传说局 进入房间回调
 */
internal val TaleRoomCallback: (String?) -> Unit = { }
