/*
 * Loads stored system messages and posts them to singleMsgLiveData, posting nothing when it is
 * null or no messages exist.
 */
package com.dornelia.im.chat.manager

import com.dornelia.base.ext.obs.smartPost

internal suspend fun reloadSystemMsgs() {
    val datas = MsgManagerImpl.db.systemInfoDao.getSystemMsgs()
    val msgList = datas.map { it.toResp() }
    if (msgList.isNotEmpty()) {
        MsgManagerImpl.singleMsgLiveData?.ld?.smartPost(MsgDetailUpdateInfo(msgList))
    }
}
