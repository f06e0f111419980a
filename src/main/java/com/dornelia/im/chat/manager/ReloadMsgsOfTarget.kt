/*
 * Loads stored messages for targetUId and posts them to singleMsgLiveData when it is set and the
 * list is non-empty.
 */
package com.dornelia.im.chat.manager

import com.dornelia.base.ext.obs.smartPost

internal suspend fun reloadMsgsOfTarget(targetUId: Long) {
    val datas = MsgManagerImpl.db.msgInfoDao.getMsgsByUId(targetUId)
    val msgList = datas.map { it.toResp() }
    if (msgList.isNotEmpty()) {
        MsgManagerImpl.singleMsgLiveData?.ld?.smartPost(MsgDetailUpdateInfo(msgList))
    }
}
