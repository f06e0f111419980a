/*
 * Marks unread system messages read in storage and notifies the UI with the changed rows.
 */
package com.dornelia.im.chat.manager

internal suspend fun markSystemUnreadAsRead() {
    val unreadDatas = MsgManagerImpl.db.systemInfoDao.getSystemUnreadDatas()
    if (unreadDatas.isEmpty()) return
    MsgManagerImpl.db.systemInfoDao.updateSystemUnreadState()
    // Rows were fetched before the update, so the copies set readState 1 themselves.
    val list = unreadDatas.map { it.copy(readState = 1).toResp() }
    val info = MsgDetailUpdateInfo(list)
    // system messages are notified under a fixed target id
    MsgManagerImpl.notifyMsgDetailAndListChangedToUI(-99999L, true, info)
}
