/*
 * Search result pairing one room with a list of matching users. Every field has a default, so a
 * response missing any key still builds, with empty strings, zeros and an empty list.
 */
package com.plugin.game.kts.bean.resp

data class CommonSearchResp(
    val roomDTO: CommonSearchRoomResp = CommonSearchRoomResp(),
    val userList: List<CommonSearchUserResp> = emptyList()
) {
    data class CommonSearchRoomResp(
        val roomId: String = "",
        val roomNo: String = "",
        val coverUrl: String = "",
        val status: Short = 3,
        val title: String = ""
    )

    data class CommonSearchUserResp(
        val uid: Long = 0L,
        val id: Long = 0L,
        val audio: String = "",
        val audioTime: Int = 0,
        val gender: String = "",
        val headimgUrl: String = "",
        val nickName: String = "",
        val onlineStatus: Short = 0,
        val status: Short = 3
    )

}
