/*
 * Writes new content for msgId, re-reads the row and notifies the UI under its targetUId.
 */
package com.dornelia.im.chat.manager

internal suspend fun updateMsgContentAndNotify(msgId: Long, content: String) {
    MsgManagerImpl.db.msgInfoDao.updateContentByMsgId(msgId, content)
    // A missing row ends the call without notifying.
    val msgTab = MsgManagerImpl.db.msgInfoDao.getMsgByMsgId(msgId) ?: return
    val targetUId = msgTab.targetUId
    val info = MsgDetailUpdateInfo(listOf(msgTab.toResp()))
    MsgManagerImpl.notifyMsgDetailAndListChangedToUI(targetUId, false, info)
}
