/*
 * Holds one friend's praise entry for a game; hasPraise defaults to true.
 */
package com.plugin.game.contents.games.beans

class FriendPraise(
    val uid: Long,
    val gameId: String,
    val title: String,
    val createTime: Long,
    val img: String,
    var hasPraise: Boolean? = true
)
