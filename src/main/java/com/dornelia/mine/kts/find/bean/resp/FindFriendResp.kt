/*
 * Holds the find-people home response: a tagged list and a recommended list of user entries, each
 * carrying profile, online, audio and tag fields plus a contentType code. Each entry turns its
 * comma-separated tag string into a list the first time tags is read and reuses that list
 * afterwards.
 */
package com.dornelia.mine.kts.find.bean.resp

/**
 * @Description 首页找人数据
 **/
data class FindFriendResp(
    /**标签列表*/
    val tagUseInfos: List<FindFriendListResp> =emptyList(),
    /**推荐列表*/
    val recommendUseInfos: List<FindFriendListResp> =emptyList(),
) {

    data class FindFriendListResp(
        /**用户昵称*/
        val nickName: String = "",
        /**用户头像*/
        val headimgUrl: String = "",
        /**用户roomId*/
        val roomId: String = "",
        /**在线描述*/
        val onlineDesc: String = "",
        /**用户标签*/
        val tag: String = "",
        /**音频*/
        val audio: String = "",
        /**音频时长*/
        val audioTime: Int = 0,
        /**用户id*/
        val uid: Long = 0L,
        /**性别*/
        val gender: String = "",
        /**用户状态*/
        val status: Short = 3,
        /**圈子Title*/
        val multiTitle: String = "",
        /**内容状态 0x00: 找人首页, 0x01: 找人标识, 0x02: 查看更多*/
        val contentType: Short= CONTENT_TYPE_FIND
    ) {
        companion object {
            /**找人首页*/
            const val CONTENT_TYPE_FIND: Short = 0x00
            /**找人标识*/
            const val CONTENT_TYPE_MORE_TITLE: Short = 0x01
            /**查看更多*/
            const val CONTENT_TYPE_MORE: Short = 0x02
        }

        /**
         * Declared in the class body, so it is left out of equals, hashCode and copy, and a copied
         * entry starts with no cached tags.
         */
        private var cachedTags: List<String>? = null
        val tags: List<String>
            get() {
                if (cachedTags == null) {
                    // Empty pieces are dropped, so "a,,b" gives [a, b] and an empty tag gives an
                    // empty list.
                    cachedTags = tag.split(",").filter { it.isNotEmpty() }
                }
                return cachedTags!!
            }
    }
}
