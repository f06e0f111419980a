/*
 * Request body for getFriendGamePraiseDetail, selecting comments by toUId and gameId.
 */
package com.plugin.game.kts.bean.req

data class FriendGamePraiseDetailReq(
    val toUId: Long,
    val gameId: String,
) {
    companion object {
        const val COMMENT_STATE_NO = 0
        const val COMMENT_STATE_OK = 1
    }
}
