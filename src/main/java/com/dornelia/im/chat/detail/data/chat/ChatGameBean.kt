/*
 * Room state that also carries a game name and a cover URL, all defaulting to empty or zero.
 */
package com.dornelia.im.chat.detail.data.chat

class ChatGameBean(
    roomId: String = "",
    roomStatus: Short = 0,
    isAcceptInvitation: Short = 0,
    val gameName: String = "",
    val gameCoverUrl: String = "",
) : AbsChatRoomBean(roomId, roomStatus, isAcceptInvitation) {
    /**
     * Builds a new instance rather than changing this one: it keeps roomId, gameName and
     * gameCoverUrl and replaces only the two status fields; omitted arguments take the base
     * defaults, which are the current values.
     */
    override fun copyByStatus(roomStatus: Short, isAcceptInvitation: Short): ChatGameBean {
        return ChatGameBean(
            roomId,
            roomStatus,
            isAcceptInvitation,
            gameName,
            gameCoverUrl
        )
    }
}
