/*
 * Pairs a target user id with a black-list state code.
 */
package com.dornelia.im.room.data.req

data class BlackStateReq(
    val toUId: Long,
    val blackState: Short,
)
