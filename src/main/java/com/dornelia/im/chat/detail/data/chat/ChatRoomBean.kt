/*
 * Plain room state with no extra fields; copyByStatus builds a fresh instance that keeps roomId
 * and takes the new status values.
 */
package com.dornelia.im.chat.detail.data.chat

class ChatRoomBean(
    roomId: String = "",
    roomStatus: Short = 0,
    isAcceptInvitation: Short = 0
) : AbsChatRoomBean(roomId, roomStatus, isAcceptInvitation) {

    override fun copyByStatus(roomStatus: Short, isAcceptInvitation: Short): ChatRoomBean {
        return ChatRoomBean(
            roomId,
            roomStatus,
            isAcceptInvitation
        )
    }
}
