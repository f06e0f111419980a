/*
 * Base room state; subclasses return a copy with new status values, and each value defaults to the
 * current one.
 */
package com.dornelia.im.chat.detail.data.chat

abstract class AbsChatRoomBean(
    val roomId: String = "",
    val roomStatus: Short = 0,
    val isAcceptInvitation:Short = 0
) {

    abstract fun copyByStatus(
        roomStatus: Short = this.roomStatus,
        isAcceptInvitation: Short = this.isAcceptInvitation
    ): AbsChatRoomBean


}
