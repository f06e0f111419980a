/*
 * Wraps one comment-type code that defaults to COMMENT_TYPE_NONE; the companion constants give the
 * values 0 to 3.
 */
package com.dornelia.im.chat.detail.data

data class JumpPraiseBean(
    val commentType: Int = COMMENT_TYPE_NONE
) {
    companion object{
        const val COMMENT_TYPE_NONE = 0
        const val COMMENT_TYPE_ONLY_TARGET = 1
        const val COMMENT_TYPE_ONLY_MY = 2
        const val COMMENT_TYPE_OK = 3
    }
}
