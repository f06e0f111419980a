/*
 * Stores a new black state for a user config, then re-reads the row and posts it to
 * userConfigUpdate observers.
 */
package com.dornelia.im.chat.manager

import com.dornelia.base.ext.obs.smartPost

internal suspend fun postBlackStateUpdate(targetUId: Long, blackState: Short) {
    MsgManagerImpl.db.msgUserConfigDao.updateBlackState(targetUId, blackState)
    val config = MsgManagerImpl.db.msgUserConfigDao.getConfigByUId(targetUId)
    // A missing config means nothing is posted.
    if (config != null) {
        MsgManagerImpl.userConfigUpdate.smartPost(listOf(config.toResp()))
    }
}
