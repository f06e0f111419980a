/*
 * Acts on the room status for a room message the user sent. Every status except 3 joins or opens
 * the room, and 3 shows the failure toast; unlike InJoinRoomAction, it records nothing and sends
 * no reply.
 */
package com.dornelia.im.chat.detail

import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.interact.game.IGameInteract

class OutJoinRoomAction(

    private val helper: ChatMessageDetailAdapterHelper,
    private val bean: ChatMessageBean<out AbsChatRoomBean>

) : Function1<Short, Unit> {

    override fun invoke(p1: Short) {

        if (p1 != 3.toShort()) {

            IGameInteract.joinOrOpenRoom(

                helper.activity ?: throw IllegalStateException("this $helper not attached to an activity."),
                bean.content.roomId

            )

        }

        else {

            helper.toastRoomFailed(p1)

        }

    }

}
