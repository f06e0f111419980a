/*
 * Holds two string codes that select the matching type when creating a room.
 */
package com.dornelia.interact.game

object CreateRoomType {
    const val TYPE_NOM = "1" //一般匹配
    const val TYPE_MATE = "2" //缪斯匹配
}
