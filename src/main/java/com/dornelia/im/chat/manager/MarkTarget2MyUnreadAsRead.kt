package com.dornelia.im.chat.manager

/**
 * Marks targetUId's unread messages read, then notifies the UI under that id with read copies.
 */
internal suspend fun markTarget2MyUnreadAsRead(targetUId: Long) {
    val unreadDatas = MsgManagerImpl.db.msgInfoDao.getTarget2MyUnreadDatasByUId(targetUId)
    // An empty result skips both the write and the notification.
    if (unreadDatas.isEmpty()) return
    MsgManagerImpl.db.msgInfoDao.updateTarget2MyUnreadStateByUId(targetUId)
    val list = unreadDatas.map { it.copy(readState = 1).toResp() }
    val info = MsgDetailUpdateInfo(list)
    MsgManagerImpl.notifyMsgDetailAndListChangedToUI(targetUId, false, info)
}
