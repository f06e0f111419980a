/*
 * Game room invite entry of the chat detail bottom bar: it shows no panel, and before showing it
 * opens the games dialog. The room picked there is sent to targetUId as an invitation, and the
 * chat list scrolls to its end.
 */
package com.dornelia.im.chat.detail.bottom.game

import com.common.script.utils.ChatDetailUiAdapterHelper
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsChatDetailBottom
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.interact.game.IGameInteract

class GameRoomChatDetailBottom(
    ui: IUIContext,
    private val targetUId: Long,
    private val chatListUiHelper: ChatDetailUiAdapterHelper,
) : AbsChatDetailBottom(ui) {

    override val title = "房间邀请"
    override val resId = R.drawable.im_ic_msg_detail_bottom_game

    override fun getView(): Nothing? = null

    override fun onBeforeShow(isFirstShow: Boolean) {
        IGameInteract.showImGamesDialog(this) {
            // Both numeric fields after the room id are sent as 0.
            vm.sendGameInvitation(targetUId, ChatGameBean(it.roomId, 0, 0, it.seriesName, it.seriesCoverUrl))
            chatListUiHelper.scrollToLast(false)
        }
    }

    override fun onHided() {
    }
}
