/*
 * Holds one game comment and its rating for a played game. Every field defaults to an empty string
 * or zero.
 */
package com.plugin.game.kts.bean.resp

data class FriendGamePraiseDetailResp(
    val comment: String = "",//评语
    val commentState: Int = 0,//评级
    val commentTime: Long = 0L,//评论时间
    val coverUrl: String = "",
    val gameId: String = "",//游戏id
    val playStartTime: Long = 0L,
    val title: String = "",//游戏名
    val toUId: Long = 0L
)
