/*
 * Detail event carrying changed messages; mergeAll deduplicates its items by msgId.
 */
package com.dornelia.im.chat.manager

import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp

class MsgDetailUpdateInfo(
    val list: List<AbsMsgInfoResp>,
) : MsgDetailNotifyInfo()
