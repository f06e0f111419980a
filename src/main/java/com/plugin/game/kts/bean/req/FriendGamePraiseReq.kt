/*
 * Request body for sendFriendGamePraise; its companion defines COMMENT_STATE_NO (0) and
 * COMMENT_STATE_OK (1) as values for commentState.
 */
package com.plugin.game.kts.bean.req

data class FriendGamePraiseReq(
    val comment: String,
    val commentState: Int,
    val gameId: String,
    val playStartTime: Long,
    val title: String,
    val coverUrl: String,
    val toUId: Long,
) {
    companion object {
        const val COMMENT_STATE_NO = 0
        const val COMMENT_STATE_OK = 1
    }
}
