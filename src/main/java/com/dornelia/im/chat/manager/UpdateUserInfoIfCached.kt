/*
 * Refreshes a user's stored info only when a row for that uId already exists, then posts it to
 * userUpdate observers.
 */
package com.dornelia.im.chat.manager

import com.dornelia.base.ext.obs.smartPost
import com.dornelia.im.ext.toTab
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

internal suspend fun updateUserInfoIfCached(userInfo: SimpleUserInfoResp) {
    // Unknown users are neither inserted nor posted.
    if (MsgManagerImpl.db.userDao.getUsersByUId(userInfo.uId) != null) {
        MsgManagerImpl.db.userDao.insert(listOf(userInfo.toTab()))
        MsgManagerImpl.userUpdate.smartPost(listOf(userInfo))
    }
}
