/*
 * Detail event swapping oldMsgId for newData; copy lets mergeAll refresh newData.
 */
package com.dornelia.im.chat.manager

import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp

data class MsgDetailReplaceInfo(
    val oldMsgId: Long,
    val newData: AbsMsgInfoResp,
) : MsgDetailNotifyInfo()
