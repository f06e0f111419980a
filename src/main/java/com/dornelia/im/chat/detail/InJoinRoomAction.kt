/*
 * Handles the room status returned for an incoming room invitation. Status 0 or 4 joins the room
 * and, the first time only, marks the invitation accepted and replies to the inviter; any other
 * status shows a failure toast.
 */
package com.dornelia.im.chat.detail

import com.dornelia.base.json.Json
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.interact.game.IGameInteract

class InJoinRoomAction(

    private val helper: ChatMessageDetailAdapterHelper,
    private val bean: ChatMessageBean<out AbsChatRoomBean>

) : Function1<Short, Unit> {

    override fun invoke(p1: Short) {

        if (p1 == 0.toShort() || p1 == 4.toShort()) {

            // Throws IllegalStateException before any message update if helper has no activity.
            IGameInteract.joinOrOpenRoom(

                helper.activity ?: throw IllegalStateException("this $helper not attached to an activity."),
                bean.content.roomId

            )

            // The isAcceptInvitation check keeps repeated joins from rewriting the stored content
            // and sending the reply again.
            if (bean.content.isAcceptInvitation != 1.toShort()) {

                helper.vm.updateMsgContent(

                    bean.msgId, Json.toJson(

                        bean.content.copyByStatus(

                            isAcceptInvitation = 1

                        )

                    )

                )

                helper.vm.sendMessage(

                    helper.targetUId, "我已接受了你的进房邀请"

                )

            }

        }

        else {

            helper.toastRoomFailed(p1)

        }

    }

}
