/*
 * Holds the game id, play start time, title, cover URL and comment type passed when jumping to
 * praise, where the comment type is one of the friend-selection modes defined below.
 */
package com.plugin.game.kts.interact.data

data class JumpPraiseBean(val gameId: String = "",
                          val playStartTime: Long = 0,
                          val commentType: Int = 0,
                          val title: String = "",
                          val coverUrl: String = "",) {

    /**
     * Returns a new bean with the given comment type and the same game id, start time and title,
     * but with an empty cover URL instead of the current one.
     */
    fun copyByCommentType(commentType: Int): JumpPraiseBean {
        return JumpPraiseBean(gameId, playStartTime, commentType, title, "")
    }


    companion object {
        /**
         * 不需要选中好友
         */
        const val COMMENT_TYPE_NONE: Int = 0

        /**
         * 弹出好友列表，只能选择对方好友留言
         */
        const val COMMENT_TYPE_ONLY_TARGET: Int = 1

        /**
         * 弹出好友列表，只能选择我的好友留言
         */
        const val COMMENT_TYPE_ONLY_MY: Int = 2

        /**
         * 弹出好友列表，可以选择两者好友留言
         */
        const val COMMENT_TYPE_OK: Int = 3
    }
}
