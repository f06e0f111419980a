/*
 * Update notification carrying one HomeMsgListData entry.
 */
package com.dornelia.im.chat.manager

import com.dornelia.im.chat.home.data.HomeMsgListData

class MsgListUpdateInfo(val data: HomeMsgListData) : MsgListCommonDatInfo() {
    override val targetUId: Long = data.targetUId
    /**
     * mergeAll compares this against same-target deletes.
     */
    override val lastSendTime: Long = data.lastMsgResp.sendTime
}
