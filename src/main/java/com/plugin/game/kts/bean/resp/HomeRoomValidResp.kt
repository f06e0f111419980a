/*
 * Carries the set of room numbers judged valid; duplicates collapse.
 */
package com.plugin.game.kts.bean.resp

data class HomeRoomValidResp(
    val roomNoList: Set<Long> = emptySet(),
)
